/*
 * Updates this install's push tags on a background thread, using the Umeng PushAgent's TagManager.
 */
package cn.zalmera.app.util;

import android.content.Context;

import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

public class PushRegistrar {
    private Context context;

    public PushRegistrar(Context context){
        this.context = context;
    }
    public void updateTags(){
        // 在后台线程中更新推送标签
        PushAgent mPushAgent = PushAgent.getInstance(context);

        // The TagManager is fetched on the calling thread; only the tag update in TagUpdateTask
        // runs on the new thread.
        TagManager tm = mPushAgent.getTagManager();

        Thread asyncThread = new Thread(new TagUpdateTask(this, tm));

        asyncThread.start();
    }
}
