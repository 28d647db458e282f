/*
 * Opens the share dialog for the current goods. ShareSDK is initialized, then one OnekeyShare is
 * filled in. The goods name is used as title, text and site name, and the first picture as the
 * image. The same detail-page URL, built from goodsId, serves as the title, content and site link.
 */
package cn.zalmera.app.fragment;

import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.zalmera.app.beans.GoodsImg.GoodsPic;

class GoodsImgShareListener implements View.OnClickListener {
    final GoodsImgFragment fragment;

    GoodsImgShareListener(GoodsImgFragment goodsimgfragment) {
        fragment = goodsimgfragment;
    }

    @Override
    public void onClick(View view) {
        // goodsInfo must already have been set by GoodsImgHandler with at least one picture,
        // because its name and first picture are read here.
        ShareSDK.initSDK(fragment.getActivity());
        OnekeyShare share = new OnekeyShare();
        share.disableSSOWhenAuthorize();
        share.setTitle(fragment.goodsInfo.getName());
        share.setTitleUrl((new StringBuilder()).append("http://203.0.113.10:8080/shop/app/product/product!detail.action?id=").append(fragment.goodsId).toString());
        share.setText(fragment.goodsInfo.getName());
        share.setImageUrl(((GoodsPic) fragment.goodsInfo.getPicture().get(0)).getURL());
        share.setUrl((new StringBuilder()).append("http://203.0.113.10:8080/shop/app/product/product!detail.action?id=").append(fragment.goodsId).toString());
        share.setSite(fragment.goodsInfo.getName());
        share.setSiteUrl((new StringBuilder()).append("http://203.0.113.10:8080/shop/app/product/product!detail.action?id=").append(fragment.goodsId).toString());
        share.show(fragment.getActivity());
    }
}
