/*
 * On message 273, posted by ExpireCashCouponCallback, passes the fragment's newly built tickets
 * list to its coupon adapter. All other codes are ignored.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;

class ExpireCashCouponHandler extends Handler {
    final ExpireCashCouponFragment fragment;

    ExpireCashCouponHandler(ExpireCashCouponFragment expirecashcouponfragment) {
        fragment = expirecashcouponfragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            case 273:
                fragment.couponAdapter.setTickets(fragment.tickets);
                break;
            }
    }
}
