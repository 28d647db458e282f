/*
 * Starts checkout from the confirm button of the goods spec dialog. It picks
 * BeautyParlorGoodsPayActivity or GoodsPayActivity according to isBeautyGoods, then packs the
 * item's picture, name, spec, price, the chosen quantity, carriage price, member, vendor, goods
 * and advert ids, and location into the intent extras before launching it. Everything is read from
 * the GoodsImgActivity and its loaded goodsImg at click time.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsImg.GoodsPic;
import cn.zalmera.app.util.LogUtil;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsDialogInitializer, BeautyParlorGoodsPayActivity, GoodsPayActivity, GoodsImgActivity

class PayClickListener implements android.view.View.OnClickListener {
    final GoodsDialogInitializer initializer;
    final TextView countView;

    PayClickListener(GoodsDialogInitializer initializer, TextView view) {
        this.initializer = initializer;
        this.countView = view;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only the beauty-parlor path also carries shopName; both paths share every other extra.
        if (initializer.activity.isBeautyGoods) {
            intent = new Intent(initializer.activity, BeautyParlorGoodsPayActivity.class);
            intent.putExtra("shopName", initializer.activity.shopName);
        } else {
            intent = new Intent(initializer.activity, GoodsPayActivity.class);
        }
        // Only the first picture's URL is passed on, read from goodsImg's picture list.
        intent.putExtra("picurl", ((GoodsPic) initializer.activity.goodsImg.getPicture()
                .get(0)).getURL());
        intent.putExtra("name", initializer.activity.goodsImg.getName());
        intent.putExtra("size", initializer.activity.goodsImg.getSpec());
        // A launching intent with isCaiGou true sends the full price, otherwise the discount
        // price; for example price 100 and discprice 80 send "100" in the first case and "80" in
        // the second.
        if (initializer.activity.getIntent()
                .getBooleanExtra("isCaiGou", false))
            intent.putExtra("price", (new StringBuilder()).append(
                    initializer.activity.goodsImg.getPrice()).toString());
        else
            intent.putExtra("price", (new StringBuilder()).append(
                    initializer.activity.goodsImg.getDiscprice()).toString());
        // The quantity is the dialog's number text, already bounded by the plus and minus
        // listeners, passed on as a String extra.
        intent.putExtra("number", (new StringBuilder()).append(
                countView.getText()
                        .toString()).toString());
        intent.putExtra("carriageprice", (new StringBuilder()).append(
                initializer.activity.goodsImg.getCarriageprice()).toString());
        // memberid is put with the static field's own type, unlike the price extras, which are
        // converted to strings.
        intent.putExtra("memberid", BaseInfo.Omemberid);
        Log.i("----", (new StringBuilder()).append("putExtravendorid==")
                .append(initializer.activity.vendorId)
                .toString());
        intent.putExtra("vendorid", initializer.activity.vendorId);
        intent.putExtra("goodsid", initializer.activity.goodsId);
        intent.putExtra("advertid", initializer.activity.advertId);
        intent.putExtra("lat", initializer.activity.goodsImg.getLat());
        intent.putExtra("lng", initializer.activity.goodsImg.getLng());
        LogUtil.debug((new StringBuilder()).append("----------")
                .append(initializer.activity.goodsImg.getLat())
                .toString());
        intent.putExtra("address", initializer.activity.goodsImg.getAddress());
        initializer.activity.startActivity(intent);
    }
}
