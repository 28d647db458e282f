// Stand-in for the Baidu map SDK: start-up of the map SDK. The stand-in needs no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * The real Baidu SDK loads and starts its map engine here; this stub does nothing, so no
     * set-up is needed before maps are used.
     */
    public static void initialize(Context appContext) {
    }
}
