/*
 * Opens GoodsImgActivity for the tapped goods item, passing its goodsid and the activity's
 * memberId as extras.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UserFilterResultItemClickListener implements AdapterView.OnItemClickListener {

    final UserFilterResultActivity activity;

    UserFilterResultItemClickListener(UserFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GoodsImgActivity.class);
        // position indexes goodsList directly, so the list must match what the adapter shows. The
        // cast keeps the extra an int.
        intent.putExtra("goodsid", (int) activity.goodsList.get(position).getGoodsid());
        intent.putExtra("memberid", activity.memberId);
        activity.startActivity(intent);
    }
}
