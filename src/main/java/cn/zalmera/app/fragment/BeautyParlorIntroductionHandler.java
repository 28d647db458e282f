/*
 * Handler bound to the introduction fragment that currently acts on no message: every what value
 * falls to the default branch and is ignored.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 服务介绍handler
 */
class BeautyParlorIntroductionHandler extends Handler {
    private final BeautyParlorIntroductionFragment fragment;

    BeautyParlorIntroductionHandler(BeautyParlorIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                break;
        }
    }
}
