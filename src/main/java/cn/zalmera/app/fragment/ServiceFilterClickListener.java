/*
 * Builds a service search from the filter drawer and opens UserFilterResultActivity with type and
 * price extras plus isservice set to "yes". When neither a price nor a type is chosen, it only
 * shows a toast.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.activity.UserFilterResultActivity;

class ServiceFilterClickListener implements View.OnClickListener {

	final Slide_ServiceFragment fragment;

	ServiceFilterClickListener(Slide_ServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.isPriceUnselected() && fragment.isTypeUnselected()) {
			Toast.makeText(fragment.getActivity(), "请至少选择一项",
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(fragment.getActivity(),
					UserFilterResultActivity.class);
			// Later checks overwrite the same key, so with face and other both set, type ends as
			// 其它. A group with nothing selected adds no extra.
			if (fragment.fiber) {
				intent.putExtra("type", "纤体类");
			}
			if (fragment.shape) {
				intent.putExtra("type", "塑形类");
			}
			if (fragment.face) {
				intent.putExtra("type", "面部");
			}
			if (fragment.body) {
				intent.putExtra("type", "身体");
			}
			if (fragment.whitening) {
				intent.putExtra("type", "美白");
			}
			if (fragment.other) {
				intent.putExtra("type", "其它");
			}
			if (fragment.priceZero) {
				intent.putExtra("price", "0");
			}
			if (fragment.price100) {
				intent.putExtra("price", "100");
			}
			if (fragment.price160) {
				intent.putExtra("price", "160");
			}
			if (fragment.price260) {
				intent.putExtra("price", "260");
			}
			if (fragment.price360) {
				intent.putExtra("price", "360");
			}
			if (fragment.price500) {
				intent.putExtra("price", "500");
			}
			intent.putExtra("isservice", "yes");
			fragment.startActivity(intent);
		}
	}
}
