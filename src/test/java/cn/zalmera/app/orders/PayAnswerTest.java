/*
 * Robolectric tests of what the person is told after a payment answer. Checkout is opened with
 * Screens.checkout, given a new address and paid by Alipay or by WeChat. The WeChat answer is set
 * with WXAPIFactory.setPayAnswer. The tests change it, and the @After method puts it back to a
 * cancellation, so a later test is not left with a success answer.
 */
package cn.zalmera.app.orders;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.GoodsPayActivity;
import cn.zalmera.app.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the person is told after paying by Alipay or WeChat (the billing stand-ins answer "cancelled" unless set). */
@RunWith(RobolectricTestRunner.class)
public class PayAnswerTest {
    /**
     * Shared cancellation text, compared exactly in both tests.
     */
    static final String CANCELLED = "您取消了支付，可在我的订单进行查询付款哦";

    @After
    public void billingAnswersUnpaid() {
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Alipay signs the order with the app's key and the cancelled answer is told; the checkout closes. */
    @Test
    public void alipayCancelledIsTold() {
        Host.signUp();
        GoodsPayActivity pay = Screens.checkout();
        Screens.newAddress(pay, "天河路2号");
        // Choosing alipay before paying sends the payment to Alipay instead of WeChat.
        pay.findViewById(R.id.alipay).performClick();
        pay.findViewById(R.id.pay_button).performClick();
        assertTrue(Host.idleUntil(() -> CANCELLED.equals(Screens.toast())));
        assertTrue(pay.isFinishing());
    }

    /** WeChat's answer reaches the app's entry screen, which tells it and closes: cancelled, then paid. */
    @Test
    public void wechatAnswerIsTold() {
        Host.signUp();
        GoodsPayActivity pay = Screens.checkout();
        Screens.newAddress(pay, "天河路2号");
        // With no method chosen, paying goes to WeChat, whose answer opens WXPayEntryActivity.
        pay.findViewById(R.id.pay_button).performClick();
        Activity answer = Host.next(pay);
        assertEquals(WXPayEntryActivity.class, answer.getClass());
        assertEquals(CANCELLED, Screens.toast());
        assertTrue(answer.isFinishing());

        // The same checkout is used again. With the answer now ERR_OK, the entry screen tells of
        // success and closes.
        WXAPIFactory.setPayAnswer(BaseResp.ErrCode.ERR_OK);
        pay.findViewById(R.id.pay_button).performClick();
        Activity paid = Host.next(pay);
        assertEquals("支付成功", Screens.toast());
        assertTrue(paid.isFinishing());
    }
}
