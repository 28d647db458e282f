/*
 * Base fragment for edit pages: onCreateView wraps a location header and the subclass layout in a
 * vertical container inside an OverScrollView. The header shows latitude, longitude and address
 * taken from the fragment arguments. It also holds a ChangeNumberView whose count getNumber
 * reports, while getLatLng returns the stored coordinates.
 */
package cn.zalmera.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.widget.ChangeNumberView;
import cn.zalmera.app.ui.OverScrollView;

import com.baidu.mapapi.model.LatLng;

/**
 * 编辑页面基类
 */
public abstract class BaseEditFragment extends Fragment {

	private LinearLayout container;
	private OverScrollView scrollView;
	private ChangeNumberView numberView;
	private View headerView, contentView;
	private double latitude, longitude;
	private Context context;

	private void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		scrollView = new OverScrollView(context);
		scrollView.setLayoutParams(params);
		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(-1, -2);
		this.container = new LinearLayout(context);
		this.container.setOrientation(LinearLayout.VERTICAL);
		this.container.setLayoutParams(containerParams);
		headerView = LayoutInflater.from(context).inflate(R.layout.navigation_header, null);
		contentView = createContentView(inflater, container, savedInstanceState);
		this.container.addView(headerView);
		scrollView.addView(this.container);
		this.container.addView(contentView);
		// Both views are attached before showLocation and initNumberView read the header, and
		// initData runs last so subclasses can use findViewById and the arguments there.
		showLocation();
		initNumberView();
		initData();
	}

	private View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = null;
		if (contentView == null) {
			contentView = inflater.inflate(getLayoutId(), null);
		}
		return contentView;
	}

	protected abstract int getLayoutId();

	/**
	 * Searches only the subclass content view, not the header, and works only after onCreateView
	 * has built it.
	 */
	protected View findViewById(int id) {
		return contentView.findViewById(id);
	}

	protected void initNumberView() {
		numberView = (ChangeNumberView) headerView.findViewById(R.id.num_view);
	}

	protected void showLocation() {
		// Arguments must be set before the view is created, since null arguments throw here; a
		// missing lat or lng reads as 0.0 and a missing address as null.
		Bundle bundle = getArguments();
		latitude = bundle.getDouble("lat");
		longitude = bundle.getDouble("lng");
		// Coordinates are shown to two decimals, longitude first; for example, latitude 39.9087 is
		// displayed as 39.91.
		String address = bundle.getString("address");
		((TextView) headerView.findViewById(R.id.tv_location)).setText("经度(" + String.format("%.2f", longitude)
				+ "),纬度(" + String.format("%.2f", latitude) + ")");
		((TextView) headerView.findViewById(R.id.tv_address)).setText(address);
	}

	protected abstract void initData();

	public abstract void onSubmit();

	public LatLng getLatLng() {
		return new LatLng(latitude, longitude);
	}

	/**
	 * numberView is set in initNumberView, so this throws if called before onCreateView or if a
	 * subclass override leaves it null.
	 */
	public int getNumber() { return numberView.getCount(); }

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		initViews(inflater, container, savedInstanceState);
		return scrollView;
	}
}
