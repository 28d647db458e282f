/*
 * Sends the buyer on the pay screen to an address screen and waits for its result. With no
 * receivers yet it opens AddNewAddressActivity under request code 1; otherwise it opens
 * AddressManageActivity under code 2, so GoodsPayActivity can tell the two replies apart. Both
 * screens get the member id as "Omemberid" and a true "GoodsPayActivity" flag.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;

class AddressButtonListener implements View.OnClickListener {
    final GoodsPayActivity activity;

    AddressButtonListener(GoodsPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.receivers.size() == 0) {
            Intent intent = new Intent(this.activity, AddNewAddressActivity.class);
            intent.putExtra("Omemberid", this.activity.memberId);
            intent.putExtra("GoodsPayActivity", true);
            this.activity.startActivityForResult(intent, 1);
            return;
        }
        Intent intent = new Intent(this.activity, AddressManageActivity.class);
        intent.putExtra("GoodsPayActivity", true);
        intent.putExtra("Omemberid", this.activity.memberId);
        this.activity.startActivityForResult(intent, 2);
    }
}
