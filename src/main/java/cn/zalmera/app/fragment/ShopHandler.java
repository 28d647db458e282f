/*
 * Coordinates the shop screen's asynchronous loads on the main thread. Messages 273 to 277 each
 * set one loaded flag (banner, advert, ticket, member or goods) and then queue 278, which asks the
 * fragment to set up its adapter if it is ready and sets state 3. The other messages refresh the
 * ticket views, show a ticket dialog, set the banner pages, show company info, report a network
 * error or hide the banner.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.TicketBean;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

class ShopHandler extends Handler {
    final ShopFragment fragment;

    ShopHandler(ShopFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 273:
                fragment.bannerLoaded = true;
                // Posting 278 instead of calling setupAdapterIfReady directly runs the check after
                // this message is done, and each load that finishes triggers exactly one check.
                fragment.handler.sendEmptyMessage(278);
                break;

            case 274:
                fragment.advertLoaded = true;
                fragment.handler.sendEmptyMessage(278);
                break;

            case 275:
                fragment.ticketLoaded = true;
                fragment.handler.sendEmptyMessage(278);
                break;

            case 276:
                fragment.memberLoaded = true;
                fragment.handler.sendEmptyMessage(278);
                break;

            case 277:
                fragment.goodsLoaded = true;
                fragment.handler.sendEmptyMessage(278);
                break;

            case 278:
                fragment.setupAdapterIfReady();
                fragment.setState(3);
                break;

            case 279:
                fragment.refreshTicketViews();
                break;

            case 280:
                fragment.showTicketDialog((TicketBean) msg.obj, msg.arg1);
                break;

            case 281:
                fragment.setBannerPages((List<String>) msg.obj);
                break;

            case 289:
                // 设置公司简介、头像
                fragment.memberNameText.setText( fragment.loadingText);
                // 使用Volly加载图片
                ImageLoader.ImageListener listener = ImageLoader.getImageListener(fragment.avatarView,
                        R.drawable.ic_default_icon,
                        R.drawable.ic_default_icon);
                // ShopInfoCallback stores the company name in loadingText and the picture file in
                // emptyText, so emptyText is the image address here; the default icon is shown
                // while the image loads and if loading fails.
                fragment.imageLoader.get(fragment.emptyText, listener);
                break;

            case 288:
                fragment.showNetworkError();
                break;

            case 290:
                fragment.banner.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }
}
