/*
 * Sends the user to LoginActivity when Omemberid is -1, and otherwise to MainActivity with
 * gotomyfragment set to "yes". In both cases it then finishes the current activity.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.LoginActivity;
import cn.zalmera.app.activity.MainActivity;
import cn.zalmera.app.beans.BaseInfo;

class ShopLoginClickListener implements View.OnClickListener {

	final ShopFragment fragment;

	ShopLoginClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (BaseInfo.Omemberid == -1) {// 还没有登录
			Intent intent = new Intent(fragment.getActivity(),
					LoginActivity.class);
			fragment.startActivity(intent);
		} else {// 登陆过了
			Intent intent = new Intent(fragment.getActivity(),
					MainActivity.class);
			intent.putExtra("gotomyfragment", "yes");
			fragment.startActivity(intent);
		}
		// Finishing after startActivity takes this screen off the back stack, so pressing back
		// does not return to it.
		fragment.getActivity().finish();
	}
}
