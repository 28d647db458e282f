/*
 * Holds the checked state of the goods filter panel's checkboxes. onCreateView registers this
 * fragment as the change listener for every id in CHECK_IDS, and onCheckedChanged copies each new
 * state into the matching boolean field. The is...Unselected methods report, per group (type,
 * skin, price, brand), whether nothing is ticked. The filter button's GoodsFilterClickListener
 * receives this fragment so it can read that state.
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.zalmera.app.R;

/**
 * 商城侧滑筛选: goods filter panel (type, skin, price, brand) of ShopFragment's drawer.
 */
public class Slide_GoodFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
	/**
	 * All flags start false and change only through onCheckedChanged, so they reflect a checkbox
	 * only after it has been toggled.
	 */
	boolean cleanser, toner, essence, lotion, cream, eyeCare, protection, mask;
	boolean skinDry, skinOily, skinNeutral, skinSensitive, skinAging, skinAny;
	boolean priceZero, price100, price160, price260, price360, price500;
	boolean brandThatPerson, brandNaran, brandQuality, brandXiangyi;

	/**
	 * Each id here needs a matching case in onCheckedChanged and a field. A box left out of this
	 * array gets no listener and never updates a flag.
	 */
	private static final int[] CHECK_IDS = { R.id.cb_cleanser, R.id.cb_toner, R.id.cb_essence,
			R.id.cb_lotion, R.id.cb_cream, R.id.cb_eye_care, R.id.cb_protection, R.id.cb_mask,
			R.id.cb_skin_dry, R.id.cb_skin_oily, R.id.cb_skin_neutral, R.id.cb_skin_sensitive,
			R.id.cb_skin_aging, R.id.cb_skin_any, R.id.cb_price_0, R.id.cb_price_100,
			R.id.cb_price_160, R.id.cb_price_260, R.id.cb_price_360, R.id.cb_price_500,
			R.id.cb_brand_thatperson, R.id.cb_brand_naran, R.id.cb_brand_quality,
			R.id.cb_brand_xiangyi };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.slide_good_fragment, container, false);
		for (int id : CHECK_IDS) {
			((CheckBox) view.findViewById(id)).setOnCheckedChangeListener(this);
		}
		view.findViewById(R.id.btn_filter).setOnClickListener(new GoodsFilterClickListener(this));
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// There is no default case, so an id without a case is ignored.
		switch (button.getId()) {
		case R.id.cb_cleanser: cleanser = checked; break;
		case R.id.cb_toner: toner = checked; break;
		case R.id.cb_essence: essence = checked; break;
		case R.id.cb_lotion: lotion = checked; break;
		case R.id.cb_cream: cream = checked; break;
		case R.id.cb_eye_care: eyeCare = checked; break;
		case R.id.cb_protection: protection = checked; break;
		case R.id.cb_mask: mask = checked; break;
		case R.id.cb_skin_dry: skinDry = checked; break;
		case R.id.cb_skin_oily: skinOily = checked; break;
		case R.id.cb_skin_neutral: skinNeutral = checked; break;
		case R.id.cb_skin_sensitive: skinSensitive = checked; break;
		case R.id.cb_skin_aging: skinAging = checked; break;
		case R.id.cb_skin_any: skinAny = checked; break;
		case R.id.cb_price_0: priceZero = checked; break;
		case R.id.cb_price_100: price100 = checked; break;
		case R.id.cb_price_160: price160 = checked; break;
		case R.id.cb_price_260: price260 = checked; break;
		case R.id.cb_price_360: price360 = checked; break;
		case R.id.cb_price_500: price500 = checked; break;
		case R.id.cb_brand_thatperson: brandThatPerson = checked; break;
		case R.id.cb_brand_naran: brandNaran = checked; break;
		case R.id.cb_brand_quality: brandQuality = checked; break;
		case R.id.cb_brand_xiangyi: brandXiangyi = checked; break;
		}
	}

	/**
	 * True only when no type box is ticked; with just cream checked it returns false.
	 */
	boolean isTypeUnselected() {
		return !(cleanser || toner || essence || lotion || cream || eyeCare || protection || mask);
	}

	boolean isSkinUnselected() {
		return !(skinDry || skinOily || skinNeutral || skinSensitive || skinAging || skinAny);
	}

	/**
	 * Ticking cb_price_100 and then unticking it sets price100 to true and then false, so this
	 * returns true again.
	 */
	boolean isPriceUnselected() {
		return !(priceZero || price100 || price160 || price260 || price360 || price500);
	}

	boolean isBrandUnselected() {
		return !(brandThatPerson || brandNaran || brandQuality || brandXiangyi);
	}
}
