// Stand-in for ShareSDK: start-up of the share SDK. The stand-in needs no set-up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }
}
