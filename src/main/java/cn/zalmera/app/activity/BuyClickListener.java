/*
 * Guards the buy button on the goods page: sold-out goods get a toast, a signed-out user gets the
 * login dialog, and only otherwise does the spec dialog open.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LoginHelper;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsImgActivity

class BuyClickListener implements android.view.View.OnClickListener {
    final GoodsImgActivity activity;

    BuyClickListener(GoodsImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A goodsStatus of zero or less blocks purchase; IncreaseClickListener uses the same field
        // as the quantity ceiling.
        if (activity.goodsStatus <= 0) {
            // Duration 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(activity, "\u6B64\u5546\u54C1\u5DF2\u552E\u5B8C,\u656C\u8BF7\u671F\u5F85", 0).show();
        } else if (BaseInfo.Omemberid == -1) {
            LoginHelper.showCustomDialog(activity, "isbuy");
        } else {
            activity.showSpecDialog();
        }
    }
}
