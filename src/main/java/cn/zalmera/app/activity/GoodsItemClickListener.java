/*
 * Starts GoodsImgActivity for the tapped row, passing its goods id with the beauty-goods flag set.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped product.
 */
class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final BeautyParlorGoodsActivity activity;

    GoodsItemClickListener(BeautyParlorGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsImgActivity.class);
        // position indexes goodsData directly, so the rows must follow its order. The id is cast
        // and stored as an int extra.
        intent.putExtra("goodsid", (int) activity.goodsData.get(position).getGoodsid());
        intent.putExtra("isBeautyGoods", true);
        activity.startActivity(intent);
    }
}
