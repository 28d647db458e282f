/*
 * A Handler bound to the service fragment whose switch has no cases, so every message it receives
 * is ignored.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {
    final ServiceFragment fragment;

    ServiceHandler(ServiceFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        }
    }
}
