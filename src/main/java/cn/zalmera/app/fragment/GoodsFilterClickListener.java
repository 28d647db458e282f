/*
 * Builds a goods search from the filter drawer's selections and opens UserFilterResultActivity
 * with them as type, skin, price and brand extras. If brand, price, type and skin are all
 * unselected, it only shows a short toast asking for at least one choice.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.activity.UserFilterResultActivity;

class GoodsFilterClickListener implements View.OnClickListener {

	final Slide_GoodFragment fragment;

	GoodsFilterClickListener(Slide_GoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if(fragment.isBrandUnselected() && fragment.isPriceUnselected() && fragment.isTypeUnselected() && fragment.isSkinUnselected()){
			Toast.makeText(fragment.getActivity(), "请至少选择一项", Toast.LENGTH_SHORT).show();
		}else {
			Intent intent = new Intent(fragment.getActivity(), UserFilterResultActivity.class);
			// Every check in a group writes the same extra key, so when several flags are true the
			// last one wins; for example, with cleanser and mask both set, type ends as 面膜类.
			if (fragment.cleanser) {
				intent.putExtra("type", "洁肤类");
			}
			if (fragment.toner) {
				intent.putExtra("type", "爽肤类");
			}
			if (fragment.essence) {
				intent.putExtra("type", "精华类");
			}
			if (fragment.lotion) {
				intent.putExtra("type", "乳液类");
			}
			if (fragment.cream) {
				intent.putExtra("type", "面霜类");
			}
			if (fragment.eyeCare) {
				intent.putExtra("type", "眼部");
			}
			if (fragment.protection) {
				intent.putExtra("type", "防护类");
			}
			if (fragment.mask) {
				intent.putExtra("type", "面膜类");
			}
			// Skin follows the same rule, and skinAny is checked last, so when it is set it
			// replaces any other skin choice.
			if (fragment.skinDry) {
				intent.putExtra("skin", "干性肤质");
			}
			if (fragment.skinOily) {
				intent.putExtra("skin", "油性肤质");
			}
			if (fragment.skinNeutral) {
				intent.putExtra("skin", "中性肤质");
			}
			if (fragment.skinSensitive) {
				intent.putExtra("skin", "敏感性肤质");
			}
			if (fragment.skinAging) {
				intent.putExtra("skin", "衰老性肤质");
			}
			if (fragment.skinAny) {
				intent.putExtra("skin", "");
			}
			// Prices go out as strings such as "160". A group with nothing selected adds no extra,
			// so that key is absent from the intent.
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
			if (fragment.brandThatPerson) {
				intent.putExtra("brand", "伊奴/THATPERSON");
			}
			if (fragment.brandNaran) {
				intent.putExtra("brand", "伊奴然美");
			}
			if (fragment.brandQuality) {
				intent.putExtra("brand", "优品美妆");
			}
			if (fragment.brandXiangyi) {
				intent.putExtra("brand", "相宜本草");
			}
			fragment.startActivity(intent);
		}
	}
}
