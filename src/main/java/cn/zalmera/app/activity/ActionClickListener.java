/*
 * Forwards a click on whatever view it is attached to straight to the owning GoodsImgActivity's
 * callVendor, and holds no state of its own.
 */
package cn.zalmera.app.activity;

import android.view.View;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsImgActivity

class ActionClickListener implements android.view.View.OnClickListener {
    final GoodsImgActivity activity;

    ActionClickListener(GoodsImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callVendor();
    }
}
