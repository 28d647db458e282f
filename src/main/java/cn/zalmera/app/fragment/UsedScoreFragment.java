/*
 * Shows two fixed rows of spent points, one for goods and one for services, read from the
 * PointBean argument; no request is made.
 */
package cn.zalmera.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.IntegralAdapter;
import cn.zalmera.app.beans.Intergral;
import cn.zalmera.app.beans.PointBean;

import java.util.ArrayList;

/**
 * 已用积分: the points spent, one row per use (tab of MyIntegralActivity, argument "PointBean").
 */
public class UsedScoreFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_integral, container, false);
		ListView listView = (ListView) view.findViewById(R.id.lv_integral);
		// The arguments must hold a serializable PointBean under "PointBean". Without arguments,
		// or without that key, the next lines fail with a null pointer.
		PointBean point = (PointBean) getArguments().getSerializable("PointBean");
		ArrayList<Intergral> integrals = new ArrayList<Intergral>();
		integrals.add(new Intergral("购买商品", point.getGoodsusepoint()));
		integrals.add(new Intergral("购买服务", point.getServiceusepoint()));
		// The third argument 1 goes to IntegralAdapter. The row list is built once here and never
		// changes afterwards.
		listView.setAdapter(new IntegralAdapter(getActivity(), integrals, 1));
		return view;
	}
}
