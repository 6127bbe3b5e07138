/*
 * Starts the app through the package manager's launch intent, so the activity class comes from the
 * manifest rather than from this code. It then replays the comma-separated ids in the press
 * property. Each id is clicked, or sent as a back-key down and up pair when it is "back". The main
 * looper is idled after each step so that posted work has run before show reads the views.
 */
package com.elvovia.demo.sys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The demo app's start: mvn -q test -Dtest=DemoStart -Dpress=but_login,but_pay,back
 * It opens the launcher activity, presses the named buttons (or the back key) in order and prints
 * the labels and the latest toast after each.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {

    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to stdout, so SDK and app log lines appear between the
        // printed steps.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(activity, "start");
        // An unset property gives an empty string, which splits into one empty name; the next line
        // skips it, and skips the empty names left by doubled commas too.
        for (String name : System.getProperty("press", "").split(",")) {
            if (name.isEmpty()) continue;
            if (name.equals("back")) {
                // Down and up are sent as a pair, as a real key press delivers them.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // The name is looked up as an id in the app's package, so it must match a declared
                // view id such as but_login; getIdentifier gives 0 for an unknown name.
                activity.findViewById(activity.getResources().getIdentifier(name, "id", app.getPackageName()))
                        .performClick();
            }
            // ElvoViaVSDK.runOnMainThread posts its work to the main looper, so it only runs once
            // the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, name);
        }
    }

    private static void show(Activity activity, String step) {
        // After a confirmed back press the line ends with " | finishing", since isFinishing is
        // then true.
        System.out.println("== " + step + ": " + text(activity, R.id.tv_userid) + " | " + text(activity, R.id.tv_username)
                + " | " + text(activity, R.id.tv_token) + " | toast: " + ShadowToast.getTextOfLatestToast()
                + (activity.isFinishing() ? " | finishing" : ""));
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
