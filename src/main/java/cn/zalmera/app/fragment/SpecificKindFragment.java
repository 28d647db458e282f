/*
 * Lists the articles of one kind. Every onCreateView posts getarticlelist with the "typeId"
 * argument and passes a CollegeListCallback bound to this fragment; item taps go to a
 * CollegeItemClickListener that also holds it.
 */
package cn.zalmera.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.CollegeAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.College;
import cn.zalmera.app.net.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One article kind's articles (page of SpecificKindActivity, argument "typeId").
 */
public class SpecificKindFragment extends Fragment {
	Context context;
	ListView listView;
	CollegeAdapter adapter;
	ArrayList<College> colleges = new ArrayList<College>();
	Handler handler = new SpecificKindHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_specific_kind, container, false);
		listView = (ListView) view.findViewById(R.id.lv_specific_kind);
		listView.setOnItemClickListener(new CollegeItemClickListener(this));
		Map<String, String> map = new HashMap<String, String>();
		// The "typeId" argument is required: with no bundle this throws a NullPointerException,
		// and a bundle without the key sends typeid:0.
		map.put("json", "{name:\"getarticlelist\", data:{typeid:" + getArguments().getInt("typeId") + "}}");
		// Sent on each view creation, so recreating the view fetches the list again.
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", map.entrySet(),
				new CollegeListCallback(this));
		return view;
	}
}
