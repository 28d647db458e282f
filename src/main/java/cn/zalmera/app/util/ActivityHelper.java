/*
 * Static shortcuts that act on a caller's Activity. They open the shop filter drawer, switch tabs
 * by clicking a view, start IntegralGradeRemarkActivity, or show the ShareSDK one-key share panel.
 * None of them keeps state, and each expects the current content view to hold the ids it uses.
 */
package cn.zalmera.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.IntegralGradeRemarkActivity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ActivityHelper {
    //商城菜单：打开商城页的筛选抽屉
    public static void start(Activity activity) {
        ((DrawerLayout) activity.findViewById(R.id.shop_fragment_drawer_layout)).openDrawer(Gravity.LEFT);
    }

    //找美容院：切到主页的周边（附近美容院）页
    public static void openFindSalon(Activity activity) {
        // Simulating a click lets the periphery view's own listener do the tab switch. The view
        // must be in the Activity's current layout, or findViewById returns null.
        activity.findViewById(R.id.periphery).performClick();
    }

    //积分规则
    public static void openRulesPage(Activity activity) {
        activity.startActivity(new Intent(activity, IntegralGradeRemarkActivity.class));
    }

    //分享
    public static void showShare(Context context) {
        // The SDK is initialised on every call, before the OnekeyShare is built.
        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

        // Title, text, image and the three link fields are fixed values, so the share content
        // never depends on the caller's context.
        oks.setTitle("星选好物");

        oks.setTitleUrl("http://www.app.example/onload/onload.html");

        // text是分享文本
        oks.setText("上星选好物，缤纷好礼送不停");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://pp.myapp.com/ma_icon/0/icon_12138753_1449742352/256");

        //app地址
         oks.setUrl("http://www.app.example/onload/onload.html");
        // site是分享此内容的网站名称
        oks.setSite("星选好物");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.app.example/onload/onload.html");
        // 启动分享GUI
        oks.show(context);
    }

}
