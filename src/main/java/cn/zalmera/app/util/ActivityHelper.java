package cn.zalmera.app.util;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ActivityHelper {
    //分享
    public static void showShare(Context context) {
        ShareSDK.initSDK(context);

        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();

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
