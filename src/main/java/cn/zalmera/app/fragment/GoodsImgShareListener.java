package cn.zalmera.app.fragment;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsImg.GoodsPic;

/**
 * Shares the current product through ShareSDK's one-key share dialog.
 */
class GoodsImgShareListener implements View.OnClickListener {
    final GoodsImgFragment fragment;

    GoodsImgShareListener(GoodsImgFragment goodsimgfragment) {
        fragment = goodsimgfragment;
    }

    @Override
    public void onClick(View view) {
        ShareSDK.initSDK(fragment.getActivity());
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        // This relies on goodsInfo, which is set only by handler message 2. Clicking before the
        // details load would hit a null.
        String url = BaseInfo.SERVICE_URL.substring(0, BaseInfo.SERVICE_URL.indexOf("/", 8)) + "/shop/app/product/product!detail.action?id=" + fragment.goodsId;
        share.setTitle(fragment.goodsInfo.getName());
        share.setTitleUrl(url);
        share.setText(fragment.goodsInfo.getName());
        // The first picture is used as the share image, so the picture list must not be empty.
        share.setImageUrl(((GoodsPic) fragment.goodsInfo.getPicture().get(0)).getURL());
        share.setUrl(url);
        share.setSite(fragment.goodsInfo.getName());
        share.setSiteUrl(url);
        share.show(fragment.getActivity());
    }
}
