/*
 * Tab that only inflates the shared empty-list layout and writes its own hint into tv_empty_hint;
 * it keeps no state and builds the view anew each time.
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalmera.app.R;

/**
 * 全部采购订单 (tab of ProcurementOrderActivity). No request for this page is known; it shows its empty state.
 */
public class AllProcurementOrderFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to container itself.
		View view = inflater.inflate(R.layout.fragment_empty_list, container, false);
		((TextView) view.findViewById(R.id.tv_empty_hint)).setText("暂无采购订单");
		return view;
	}
}
