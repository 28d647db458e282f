/*
 * Message handler that coordinates the shopping mall screen. Load messages each set one flag on
 * the activity and post 278. Message 278 builds the MallListAdapter once the banner, advert, goods
 * and tickets flags are set. Other codes refresh the ticket views, confirm a ticket purchase, set
 * up or hide the banner, or show a network error.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.adapter.MallListAdapter;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.util.LogUtil;

import java.util.List;

/**
 * 商城活动消息接收器。
 */

class ShoppingMallHandler extends Handler {

    final ShoppingMallActivity activity;

    ShoppingMallHandler(ShoppingMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Codes 273 to 277 each mark one data set as loaded and re-run the readiness check
            // through 278. The list is built by whichever required load finishes last, in any
            // order.
            case 273:
                activity.bannerLoaded = true;
                activity.messageHandler.sendEmptyMessage(278);
                break;
            case 274:
                activity.advertLoaded = true;
                activity.messageHandler.sendEmptyMessage(278);
                break;
            case 275:
                activity.goodsLoaded = true;
                activity.messageHandler.sendEmptyMessage(278);
                break;
            case 276:
                activity.ticketsLoaded = true;
                activity.messageHandler.sendEmptyMessage(278);
                break;
            case 277:
                activity.willSaleLoaded = true;
                activity.messageHandler.sendEmptyMessage(278);
                break;
            case 278:
                // The adapter is rebuilt on each 278 that arrives once these four flags are true,
                // so any later load replaces the list's adapter with one over the current data.
                if (activity.bannerLoaded && activity.advertLoaded && activity.goodsLoaded && activity.ticketsLoaded) {
                    activity.adapter = new MallListAdapter(
                            activity,
                            activity.forSaleAdverts,
                            activity.willSaleList,
                            activity.bottomAdverts,
                            activity.goodsList,
                            activity.serviceList);
                    activity.listView.setAdapter(activity.adapter);
                    LogUtil.logMessage("aaaaaaaaaaaa");
                }
                break;
            case 279:
                activity.refreshTicketViews();
                break;
            case 280:
                // arg1 carries the exchange outcome set by TicketExchangeCallback: 0 when the
                // server's message was the success text, 1 otherwise.
                TicketBean bean = (TicketBean) msg.obj;
                activity.confirmTicketPurchase(bean, msg.arg1);
                break;
            case 281:
                // obj carries the list handed to setupBanner.
                List newsList = (List) msg.obj;
                activity.setupBanner(newsList);
                break;
            case 290:
                activity.banner.setVisibility(View.GONE);
                break;
            case 288:
                activity.showNetworkError();
                break;
        }
    }
}
