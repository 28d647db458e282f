/*
 * Updates the used coupon page when the callback posts what 273. The hint shows an empty notice
 * for zero tickets and a recent-use heading otherwise, and then the adapter receives the list.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 已使用现金券handler
 */
class UsedCashCouponHandler extends Handler {
    private final UsedCashCouponFragment fragment;

    UsedCashCouponHandler(UsedCashCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 273:
                if (fragment.tickets.size() <= 0) {
                    fragment.hintText.setText("你还没有使用优惠券");
                } else {
                    fragment.hintText.setText("近期使用的优惠券");
                }
                fragment.adapter.setTickets(fragment.tickets);
                break;
        }
    }
}
