/*
 * Lists one shop's goods in a RecyclerView. The data comes from a BPDetailData object serialized
 * into the arguments, and the fragment keeps the goods list, shop name and vendor id from it.
 * Tapping a row opens GoodsImgActivity with that row's goods id and the shop details. The root
 * view is built once, but the arguments are reread and the adapter rebuilt on every onCreateView.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.adapter.BpDetailGoodsAdapter;
import cn.zalmera.app.base.OnItemClickListener2;
import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.beans.BPDetailGoods;
import cn.zalmera.app.util.BeauticianItemView;
import cn.zalmera.app.util.LogUtil;

import java.util.List;

public class GoodsFragment extends Fragment implements OnClickListener,
		OnItemClickListener2 {
	private Context context;
	private View rootView;
	private BpDetailGoodsAdapter goodsAdapter;
	private RecyclerView recyclerView;
	private BPDetailData detailData;
	private List<BPDetailGoods> goods;
	private String shopName;
	private int vendorId;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The attached activity is kept as the context for building the adapter.
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_goods,
					container, false);
			recyclerView = (RecyclerView) rootView
					.findViewById(R.id.recyclerview_bpdetail_goods);
		}
		// A reused view may still have its previous parent, which must be removed before the view
		// can be returned again.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		// Must run before the adapter is built, because it fills goods, which the adapter
		// receives.
		readArguments();
		goodsAdapter = new BpDetailGoodsAdapter(context, goods);
		goodsAdapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(goodsAdapter);
		return rootView;
	}

	private void readArguments() {
		// Reads under the key exactly as spelled, so the sender must use the same key.
		detailData = (BPDetailData) getArguments().getSerializable("detaidata");
		goods = detailData.getGoods();
		shopName = detailData.getName();
		vendorId = (int) detailData.getVendorid();
	}

	@Override
	public void onItemClick(BeauticianItemView bitem, int position) {
		Intent intent = new Intent(getActivity(), GoodsImgActivity.class);
		// The position indexes the same goods list that was handed to the adapter, so row and item
		// line up.
		intent.putExtra("goodsid", (int) goods.get(position).getGoodsid());
		intent.putExtra("isBeautyGoods", true);
		intent.putExtra("shopName", shopName);
		intent.putExtra("vendorid", vendorId);
		LogUtil.log("goodfragvendorid=="+vendorId);
		startActivity(intent);
		
	}

}
