package cn.zalmera.app.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalmera.app.util.PreferenceUtil;
import cn.zalmera.app.util.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** PrefsStore, the disk key/value store: a value written with a time-to-live header is gone once it expires. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void aValueWithATimeToLiveExpires() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore store = PrefsStore.getInstance(app);
        long now = System.currentTimeMillis();
        store.putString("fresh", now + "-60 {\"goods\":[1,2]}");
        store.putString("stale", (now - 61000) + "-60 {\"goods\":[3]}");
        store.putString("plain", "3");

        assertEquals("{\"goods\":[1,2]}", store.getString("fresh"));
        assertNull(store.getString("stale"));
        assertEquals("none", store.getString("stale", "none"));
        // the tree screens read the same store through PreferenceUtil
        assertEquals("3", PreferenceUtil.getInstance(app).getString("plain", "0"));
    }
}
