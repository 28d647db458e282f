/*
 * Toggles the favorite state of the shown goods: signed-out users are asked to log in, otherwise
 * the icon is swapped, removeFavorite or addFavorite is called, and isFavorite is flipped to
 * match.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LoginHelper;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsImgActivity

class FavoriteClickListener implements android.view.View.OnClickListener {
    final GoodsImgActivity activity;

    FavoriteClickListener(GoodsImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An Omemberid of -1 is treated as no logged-in member, the same check BuyClickListener
        // uses.
        if (BaseInfo.Omemberid == -1)
            LoginHelper.showCustomDialog(activity, "isbuy");
        else if (activity.isFavorite) {
            activity.arrowIcon.setImageResource(R.drawable.btn_favoryte_unselected);
            activity.removeFavorite();
            activity.isFavorite = false;
        } else {
            activity.addFavorite();
            activity.arrowIcon.setImageResource(R.drawable.btn_favoryte_selected);
            activity.isFavorite = true;
        }
    }
}
