/*
 * Login-button handler: it dismisses the dialog first, then starts LoginActivity from the stored
 * context with the stored extra key set to "yes".
 */
package cn.zalmera.app.util;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.LoginActivity;

class LoginClickListener implements android.view.View.OnClickListener {
	final DialogViewInitializer parent;

	LoginClickListener(DialogViewInitializer initializer) {
		parent = initializer;
	}

	@Override
	public void onClick(View v) {
		parent.dialog.dismiss();
		Intent intent2 = new Intent(parent.context, LoginActivity.class);
		intent2.putExtra(parent.extraKey, "yes");
		parent.context.startActivity(intent2);
	}
}
