/*
 * Runs a payment/login SDK inside a demo activity and exercises it from buttons. Each lifecycle,
 * permission, activity-result, back-press and new-intent callback goes to the SDK singleton before
 * the framework's default handling. onCreate sets two static debug flags and finds the views.
 * bindEvents then registers the SDK's callbacks and calls init, and initData wires the buttons.
 * Taps call login, switch, pay or sendExtraData. The SDK callbacks that change the three user
 * TextViews post that work through runOnMainThread.
 */
package com.elvovia.demo.sys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elvovia.rh.sdk.aa.ElvoViaVSDK;
import com.elvovia.rh.sdk.b.ElvoViaChPayBean;
import com.elvovia.rh.sdk.b.ElvoViaLoginBean;
import com.elvovia.rh.sdk.b.ElvoViaPayParamsBean;
import com.elvovia.rh.sdk.b.ElvoViaUserExtraBean;
import com.elvovia.rh.sdk.i.IElvoViaOverallCallInter;
import com.elvovia.rh.sdk.i.IElvoViaPayStateByGone;
import com.elvovia.rh.sdk.p.ElvoViaVPay;
import com.elvovia.rh.sdk.p.ElvoViaVUser;
import com.elvovia.rh.sdk.u.LogUtils;
import com.elvovia.rh.sdk.u.TestLog;

/**
 * Demo host activity. It forwards lifecycle, permission and activity-result events to the
 * ElvoViaVSDK singleton and drives login, pay, account switch and role-data submission from
 * buttons.
 */
public class SCMainDemoActivity extends Activity{
	

    /**
     * These five buttons each submit role data. initData gives each one a fixed sendExtraData type
     * from 1 to 5.
     */
    private Button btnExit,btnGame,btnLevel,btnRole,btnServer;

    private Button mButtonLogin, mButtonPay, mButtonSwitch;

    /**
     * Written only on the main thread: by initView at start-up, by onTruthResult after login, and
     * reset to bare labels by onLogout and onSwitchoverAccount.
     */
    TextView tv_userid,tv_username,tv_token;
    
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	// The SDK sees the event before the superclass does. Every forwarding override below keeps
    	// this same order.
    	ElvoViaVSDK.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	ElvoViaVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_test);
        // Both flags are static, so they stay on for the whole process and not just for this
        // activity.
        TestLog.TESTLOGPRINT = true;
        LogUtils.DEBUG_MODES = true;
        // initView must come first because the SDK callbacks registered in bindEvents write the
        // TextViews. initData comes last, so no button can reach the SDK before su.init has run.
        initView();
        bindEvents();
        initData();
    }

    @Override
    protected void onResume()
    {
    	ElvoViaVSDK.getInstance().onResume();
        super.onResume();
    }
    
    @Override
    protected void onRestart() {
    	ElvoViaVSDK.getInstance().onRestart();
    	super.onRestart();
    }
    
    @Override
    protected void onStart() {
    	ElvoViaVSDK.getInstance().onStart();
    	super.onStart();
    }
    
    @Override
    protected void onPause()
    {
    	ElvoViaVSDK.getInstance().onPause();
        super.onPause();
    }
    
    @Override
    protected void onStop() {
    	ElvoViaVSDK.getInstance().onStop();
        super.onStop();
    }
    
    @Override
    protected void onDestroy()
    {
    	ElvoViaVSDK.getInstance().onDestroy();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
    	ElvoViaVSDK.getInstance().onBackPressed();
        super.onBackPressed();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
    	ElvoViaVSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	ElvoViaVSDK.getInstance().onKeyDown(keyCode, event);
    	// The back key triggers the SDK exit flow and is consumed here, so cancelling the SDK's exit
    	// dialog keeps the activity open. The SDK's onKeyDown result is ignored.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		ElvoViaVUser.getInstance().exit();
    		return true;
		}
        return super.onKeyDown(keyCode, event);
    }
    
    private void bindEvents() {
        // The anonymous classes below capture this local, so it is never reassigned.
        ElvoViaVSDK su = ElvoViaVSDK.getInstance();
        // The overall callback is registered before su.init(this), so it is already in place while
        // init runs.
        su.setOverallCall(new IElvoViaOverallCallInter() {
			@Override
			public void onLogout() {
				// The TextViews may only be changed on the main thread, so each update is posted
				// through the SDK's runOnMainThread.
				su.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						LogUtils.getInstance().i("个人中心退出帐号成功");
						// The reset labels use lower-case "id"/"token", while initView uses
						// "ID"/"TOKEN", so the label text changes after a logout.
						tv_userid.setText("示例用户id：");
	                    tv_username.setText("示例用户名称：");
	                    tv_token.setText("示例token：");
					}
				});
			}

			@Override
			public void onSwitchoverAccount() {
				su.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						LogUtils.getInstance().i("退出当前游戏界面，切换帐号成功");
						tv_userid.setText("示例用户id：");
	                    tv_username.setText("示例用户名称：");
	                    tv_token.setText("示例token：");
					}
				});
			}

			@Override
			public void onTruthResult(final ElvoViaLoginBean bean) {
				su.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						// On failure the views keep their previous values; only a log line is
						// written.
						if (bean.isSuc()) {
							String token = bean.getToken();
							String suid = bean.getSuid();
							String userName = bean.getUsername();
							LogUtils.getInstance().d("获取Token成功");
							LogUtils.getInstance().d("获取suid成功:" + suid);
							LogUtils.getInstance().d("获取username成功:" + userName);
							tv_userid.setText("示例用户id：" + suid);
							tv_token.setText("示例token：" + token);
							tv_username.setText("示例用户名称：" + userName);
						} else {
							LogUtils.getInstance().d("获取Token失败");
						}
					}
				});
			}

			// Only the no-argument onSwitchoverAccount clears the views; this overload does
			// nothing.
			@Override
			public void onSwitchoverAccount(String str) {
			}

			@Override
			public void onAffirmQuit() {
				// Confirming quit submits data type 5, the same as the exit button. The activity
				// itself is not finished here.
				sendExtraData(5);
			}

			@Override
			public void onCancelQuit() {
			}

			@Override
			public void onCallResult(final int code, final String info) {
				su.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						LogUtils.getInstance().d("->>>: " + info);
						// Every code first hits the generic "->>>" log above. For example, code 8
						// logs twice, code 1 also shows a Toast, and unlisted codes get only the
						// generic line.
						switch (code) {
						case 4:
							LogUtils.getInstance().d("result info:登录成功:" + info);
							break;
						case 5:
							LogUtils.getInstance().d("result info:登录失败:" + info);
							break;
						case 8:
							LogUtils.getInstance().d("result info:退出成功:" + info);
							break;
						case 23:
							LogUtils.getInstance().d("result info:分享成功:" + info);
							break;
						case 24:
							LogUtils.getInstance().d("result info:分享失败:" + info);
							break;
						case 1:
							LogUtils.getInstance().d("result info:初始化成功 :" + info);
							Toast.makeText(SCMainDemoActivity.this, "测试：初始化成功", Toast.LENGTH_SHORT).show();
							break;
						case 2:
							LogUtils.getInstance().d("result info:初始化失败:" + info);
							break;
						}
					}
				});
			}

			@Override
			public void onKeyDowns(int keyCode, KeyEvent event) {
			}

			// Left empty; in this demo, pay outcomes are seen only through the setGoPay callbacks.
			@Override
			public void onPayResult(ElvoViaChPayBean bean) {

			}

			@Override
			public void onLoginCallResult(final String loginResult) {
				su.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						LogUtils.getInstance().d("The sdk login result is : SDK 登录成功:" + loginResult);
					}
				});
			}
		});
		// The SDK's onCreate is forwarded from here, not from an override, so it runs after init
		// and after the callback is registered.
		su.init(this);
		su.onCreate();
		// These pay callbacks only log and touch no views, so they do not post to the main thread.
		su.setGoPay(new IElvoViaPayStateByGone() {
			@Override
			public void getPayResultBySuc(ElvoViaPayParamsBean params) {
				LogUtils.getInstance().d("----支付状态----" + "支付成功");
			}

			@Override
			public void getPayResultByFailed(Object bean) {
				LogUtils.getInstance().d("----支付状态----" + "支付失败");
			}

			// The failure and exception paths log the same text, and the exception itself is not
			// logged, so the log cannot tell the two apart.
			@Override
			public void getPayResultByErrCatch(Exception e) {
				LogUtils.getInstance().d("----支付状态----" + "支付失败");
			}
		});
    }
    

    /**
     * Must run after setContentView, or every findViewById here returns null and the later setText
     * and listener calls fail.
     */
    private void initView()
    {

        // 登录支付切换按钮
        mButtonLogin = findViewById(R.id.but_login);
        mButtonPay = findViewById(R.id.but_pay);
        mButtonSwitch = findViewById(R.id.but_switch);
        // 提交游戏数据按钮
        btnServer = findViewById(R.id.but_selectServer);
        btnRole = findViewById(R.id.but_createRole);
        btnGame = findViewById(R.id.but_enterGame);
        btnLevel = findViewById(R.id.but_levelUp);
        btnExit = findViewById(R.id.but_exitGame);

        // 用户信息展示文本
        tv_userid = findViewById(R.id.tv_userid);
        tv_username = findViewById(R.id.tv_username);
        tv_token = findViewById(R.id.tv_token);

        // 文本显示
        tv_userid.setText("示例用户ID：");
        tv_username.setText("示例用户名称：");
        tv_token.setText("示例TOKEN：");

    }

    private void initData()
    {
        // 登录
        mButtonLogin.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // login() returns nothing used here; the user views are filled only when
                // onTruthResult reports success.
                ElvoViaVUser.getInstance().login();
            }
        });


        // 支付
        mButtonPay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                paySdk();

            }

        });

        // 切换
        mButtonSwitch.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // After a switch, onSwitchoverAccount clears the user views.
                ElvoViaVUser.getInstance().switchLogin();
            }

        });

        // 选择服务器
        btnServer.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Each game-data button passes the fixed type that the sendExtraData javadoc lists
                // for its action.
                sendExtraData(1);
            }
        });

        // 创建角色
        btnRole.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                sendExtraData(2);
            }
        });

        // 进入游戏
        btnGame.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                sendExtraData(3);
            }
        });
        // 角色升级
        btnLevel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                sendExtraData(4);
            }
        });

        //游戏退出
        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendExtraData(5);
            }
        });
    }


    /**
     * Builds a fixed sample order on each tap; none of the values depend on the logged-in user or
     * on the TextViews.
     */
    private void paySdk(){

		ElvoViaPayParamsBean bean = new ElvoViaPayParamsBean();
		bean.setBuyNum(1);    //购买数量
		bean.setCoinNum(100);          //货币数量
		bean.setExtension("可传入订单号");
		bean.setPrice(1);               //价格
		bean.setProductId("51");         //产品(物品)Id
		bean.setProductName("充值");    //产品名称
		bean.setProductDesc("购买100元宝");    //产品(物品)描述
		bean.setRoleId("1");           //玩家角色id
		bean.setRoleLevel(1);        //玩家角色等级
		bean.setRoleName("sz-绵");      //玩家角色名称
		bean.setServerId("45");         //区服id
		bean.setServerName("一区");     //区服名称
		bean.setVip("vip1");
        bean.setOrderID("");
		// The result is reported only through the IElvoViaPayStateByGone callbacks set in
		// bindEvents.
		ElvoViaVPay.getInstance().pay(bean);
    }

    /**
     * 角色数据提交功能
     *
     * @param type 数据类型
     *          1 选择服务器
     *          2 创建角色
     *          3 进入游戏
     *          4 角色等级提升
     *          5 游戏退出
     */
    private void sendExtraData(int type){

        ElvoViaUserExtraBean extraBean = new ElvoViaUserExtraBean();
        // Every branch, default included, passes type through unchanged; for example
        // sendExtraData(7) sets data type 7.
        switch (type){
            case 1://选择服务器
                extraBean.setDataType(1);
                break;
            case 2:// 创建角色
                extraBean.setDataType(2);
                break;
            case 3: // 进入游戏
                extraBean.setDataType(3);
                break;
            case 4: // 角色等级提升
                extraBean.setDataType(4);
                break;
            case 5: // 游戏退出
                extraBean.setDataType(5);
                break;
            default:
                extraBean.setDataType(type);
                break;
        }
        // All fields from here on are fixed sample values, so only the data type differs between
        // calls. Role level is passed as a string, while server ID is passed as an int.
        extraBean.setServerID(1);    //区服id
        extraBean.setServerName("霸者无敌天下");      //区服名称
        extraBean.setRoleID("22");           //玩家角色id
        extraBean.setRoleName("sz-tester");         //玩家角色名称
        extraBean.setRoleLevel("100");           //玩家角色等级
        extraBean.setMoneyNum(19999);         //玩家货币总数
        extraBean.setRoleGameName("剑灵");   //游戏角色名称
        extraBean.setOthers("1");
        extraBean.setGameName("功夫");       //游戏名称,产品名称
        extraBean.setMroleCTime("");          //角色创建时间
        extraBean.setRoleLevelMTime("");     //角色等级变化时间
        ElvoViaVUser.getInstance().submitExtraData(extraBean);
    }

}
