/*
 * Checks that the push handler the app registers at its start turns a tapped message into a screen
 * start. A main screen is built so the app and its registration exist, and the record of started
 * activities is cleared. A message whose body asks to open MyIntegralActivity is then handed to
 * PushAgent, and the next started activity must name that class.
 */
package cn.zalmera.app.core;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.activity.MyIntegralActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push that arrives reaches the notification handler that the app registers at its start. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A tapped push naming a screen (after_open go_activity) opens that screen from the app. */
    @Test
    public void aTappedPushOpensTheScreenItNames() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops any activities the main screen's own set-up started, so the next started activity
        // can only come from the push.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JSONObject body = new JSONObject().put("after_open", "go_activity").put("activity", MyIntegralActivity.class.getName());
        // The body sits under the key "body", with after_open set to go_activity and the target's
        // full class name under activity.
        PushAgent.getInstance(main).receive(new UMessage(new JSONObject().put("body", body)));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyIntegralActivity.class.getName(), opened.getComponent().getClassName());
    }
}
