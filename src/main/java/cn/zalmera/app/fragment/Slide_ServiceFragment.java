/*
 * Tracks the service filter panel's type and price checkboxes. Every id in CHECK_IDS reports to
 * onCheckedChanged, which copies its state into a boolean field, and isTypeUnselected and
 * isPriceUnselected tell whether a group has nothing ticked. ServiceFilterClickListener gets this
 * fragment for the filter button.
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
 * 商城侧滑筛选: service filter panel (type, price) of ShopFragment's drawer.
 */
public class Slide_ServiceFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
	boolean fiber, shape, face, body, whitening, other;
	boolean priceZero, price100, price160, price260, price360, price500;

	/**
	 * Keep this array in step with the switch in onCheckedChanged. Boxes not listed here, or ids
	 * without a case, leave the flags unchanged.
	 */
	private static final int[] CHECK_IDS = { R.id.cb_fiber, R.id.cb_shape, R.id.cb_face,
			R.id.cb_body, R.id.cb_whitening, R.id.cb_other, R.id.cb_price_0, R.id.cb_price_100,
			R.id.cb_price_160, R.id.cb_price_260, R.id.cb_price_360, R.id.cb_price_500 };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.slide_service_fragment, container, false);
		for (int id : CHECK_IDS) {
			((CheckBox) view.findViewById(id)).setOnCheckedChangeListener(this);
		}
		view.findViewById(R.id.btn_filter).setOnClickListener(new ServiceFilterClickListener(this));
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		switch (button.getId()) {
		case R.id.cb_fiber: fiber = checked; break;
		case R.id.cb_shape: shape = checked; break;
		case R.id.cb_face: face = checked; break;
		case R.id.cb_body: body = checked; break;
		case R.id.cb_whitening: whitening = checked; break;
		case R.id.cb_other: other = checked; break;
		case R.id.cb_price_0: priceZero = checked; break;
		case R.id.cb_price_100: price100 = checked; break;
		case R.id.cb_price_160: price160 = checked; break;
		case R.id.cb_price_260: price260 = checked; break;
		case R.id.cb_price_360: price360 = checked; break;
		case R.id.cb_price_500: price500 = checked; break;
		}
	}

	/**
	 * True when all six type flags are false, which is also the state before any box is toggled.
	 */
	boolean isTypeUnselected() {
		return !(fiber || shape || face || body || whitening || other);
	}

	/**
	 * With only price500 ticked this returns false.
	 */
	boolean isPriceUnselected() {
		return !(priceZero || price100 || price160 || price260 || price360 || price500);
	}
}
