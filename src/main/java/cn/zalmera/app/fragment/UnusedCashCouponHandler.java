/*
 * Pushes the parsed unused coupons into the fragment's adapter when the callback posts what 273.
 * Other message codes are ignored.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 未使用现金券handler
 */
class UnusedCashCouponHandler extends Handler {
    private final UnUsedCashCouponFragment fragment;

    UnusedCashCouponHandler(UnUsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 273:
                fragment.adapter.setTickets(fragment.tickets);
                break;
        }
    }
}
