/*
 * Click handler bound to a DistanceDialog: it reads the chosen distance, opens SearchGoldActivity
 * with that distance as the float extra "dis", then dismisses the dialog.
 */
package cn.zalmera.app.discover.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zalmera.app.discover.activity.SearchGoldActivity;
import cn.zalmera.app.discover.widget.DistanceDialog;
import cn.zalmera.app.util.LogUtil;

class GoldSearchClickListener implements OnClickListener {
    final DisCoverFragment fragment;
    final DistanceDialog goldFilter;

    GoldSearchClickListener(DisCoverFragment disCoverFragment, DistanceDialog distanceDialog) {
        fragment = disCoverFragment;
        goldFilter = distanceDialog;
    }

    public void onClick(View view) {
         float dis =  goldFilter.getDistance();
        LogUtil.debug("dis=" +dis );
        Intent intent = new Intent(fragment.getActivity(),SearchGoldActivity.class);
        intent.putExtra("dis", dis);
        fragment.startActivity(intent);
        // The dialog is dismissed only after the activity has been started, so its distance has
        // already been read.
        goldFilter.dismiss();
    }
}
