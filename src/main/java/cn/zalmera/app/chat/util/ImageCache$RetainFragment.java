/*
 * Holds one arbitrary object in a fragment that asks to be retained, so the stored object survives
 * activity recreation such as a rotation; ImageCache keeps its instance here.
 */
package cn.zalmera.app.chat.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Retain the image cache object.
 */
public class ImageCache$RetainFragment extends Fragment {

    private Object cachedObject;

    public Object getCachedObject() {
        return cachedObject;
    }

    public void setCachedObject(Object obj) {
        cachedObject = obj;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
