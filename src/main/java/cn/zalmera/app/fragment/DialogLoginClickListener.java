/*
 * Handles the login button in the shop dialog. It dismisses the dialog, starts LoginActivity and
 * finishes the current activity, so pressing back from login does not return to that activity.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.LoginActivity;

class DialogLoginClickListener implements View.OnClickListener {
    final ShopDialogInitializer holder;

    DialogLoginClickListener(ShopDialogInitializer init) {
        holder = init;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
        Intent jumpIntent = new Intent(holder.fragment.getActivity(), LoginActivity.class);
        holder.fragment.startActivity(jumpIntent);
        holder.fragment.getActivity().finish();
    }
}
