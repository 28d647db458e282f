/*
 * Sends the user from a home dialog to the login screen. The dialog is dismissed first, then
 * LoginActivity is started, and then the hosting activity is finished so it is not left in the
 * back stack.
 */
package cn.zalmera.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.LoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    final AlertDialog dialog;

    LoginRedirectClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
