package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.BeauticianDetailActivity;
import cn.zalmera.app.adapter.BeauticianDetailAdapter;
import cn.zalmera.app.base.OnItemClickListener2;
import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.beans.BPDetailbeautician;
import cn.zalmera.app.util.BeauticianItemView;

import java.util.List;

/**
 * 美容顾问
 */
public class BeauticianFragment extends Fragment implements OnItemClickListener2 {


	// 上下文对象
	private Context context;

	// 根布局对象
	private View rootView;
	private RecyclerView recyclerView;
	private BeauticianDetailAdapter beauticianAdapter;
	/**
	 * Taken from the arguments in onActivityCreated; it stays null if that call has not run.
	 */
	private List<BPDetailbeautician> beauticians;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	// onCreateView
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The root view and the RecyclerView lookup are created only once and then reused.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.beautyparlor_bottomitem_beautician,null);
			// 获取控件
			recyclerView = (RecyclerView) rootView.findViewById(R.id.beautician_content);
		}

		// 防止多窗口处理
		ViewGroup parent = (ViewGroup) rootView.getParent();

		// Removes the reused root from its previous parent so it can be attached again.
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onItemClick(BeauticianItemView v, int position) {
		Intent intent = new Intent(getActivity(),BeauticianDetailActivity.class);
		// The position indexes into the same list that was handed to the adapter, so the two must
		// not diverge.
		int ids= beauticians.get(position).getBeauticianid();
		intent.putExtra("beauticianid",ids);
		Log.i("======",""+ids);
		startActivity(intent);
	}

	/**
	 * Called when the fragment's activity has been created and this
	 * fragment's view hierarchy instantiated.  It can be used to do final
	 * initialization once these pieces are in place, such as retrieving
	 * views or restoring state.  It is also useful for fragments that use
	 * {@link #setRetainInstance(boolean)} to retain their instance,
	 * as this callback tells the fragment when it is fully associated with
	 * the new activity instance.  This is called after {@link #onCreateView}
	 * and before {@link #onViewStateRestored(Bundle)}.
	 *
	 * @param savedInstanceState If the fragment is being re-created from
	 *                           a previous saved state, this is the state.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Expects a BPDetailData under the key "detaidata" in the arguments; if it is absent, the
		// next line throws.
		BPDetailData bpDetailData = (BPDetailData)getArguments().get("detaidata");
		beauticians= bpDetailData.getBeautician();
		// With an empty list, no adapter or layout manager is set and the RecyclerView stays
		// blank.
		if(beauticians.size()>0) {
			beauticianAdapter = new BeauticianDetailAdapter(context, beauticians);
			beauticianAdapter.setOnItemClickListener(this);
			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			recyclerView.setAdapter(beauticianAdapter);
		}
	}
}
