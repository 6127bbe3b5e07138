/*
 * Plays a host's use of ElvoviaChannelSDK from start to end on a bare activity: init, wait,
 * resume, login, pay, player upload, exit and teardown. Log output is printed and nothing is
 * asserted. sampleOrder and samplePlayer are shared with ElvoviaChannelSDKTest, which fixes the
 * values they are expected to reach the SDK with.
 */
package com.selnovex.sdk.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.selnovex.sdk.channel.entity.GamePlayerInfo;
import com.selnovex.sdk.channel.entity.OrderInfo;
import com.selnovex.sdk.channel.formwork.BaseAdChannelSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The host's part, as the aggregator does it: mvn -q test -Dtest=ChannelHostExample -Delvovia.user=alice
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelHostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseAdChannelSDK sdk = new ElvoviaChannelSDK();
        sdk.init(activity);
        // Three seconds of looper time lets the delayed init callback fire before login;
        // ElvoviaChannelSDKTest expects it at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        sdk.onResume(activity);
        // Without -Delvovia.user, ElvoVia login fails and the failure path runs instead.
        sdk.login();

        sdk.pay(sampleOrder());
        sdk.uploadGamePlayerInfo(samplePlayer());

        sdk.exit();
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onDestroy(activity);
    }

    static OrderInfo sampleOrder() {
        OrderInfo order = new OrderInfo();
        // ElvoviaChannelSDKTest expects this order to reach the SDK as price=6, buyNum=1,
        // coinNum=100, with orderId used for both extension and orderID.
        order.amount = 650;
        order.productId = "60";
        order.productName = "60 gems";
        order.orderId = "order-1";
        order.roleId = "22";
        order.roleName = "tester";
        order.roleLevel = 10;
        order.serverId = "1";
        order.serverName = "S1";
        return order;
    }

    static GamePlayerInfo samplePlayer() {
        GamePlayerInfo player = new GamePlayerInfo();
        // Expected to be submitted as dataType 3, with roleCreateTime passed through as
        // mroleCTime=1700000000.
        player.eventType = 3;
        player.serverId = "1";
        player.serverName = "S1";
        player.roleId = "22";
        player.roleName = "tester";
        player.roleLevel = 10;
        player.roleCreateTime = 1700000000L;
        return player;
    }
}
