/*
 * Shows a list of articles under a header grid of category labels, with pull-to-refresh and
 * load-more. Building the view starts two POST requests to the service URL: one for the category
 * list and one for the articles. Their callbacks pass the response text to parseTypeList and
 * parseArticles. Each parser turns the JSON into model objects and then sends a Message to
 * handler, which does the UI work. typeMap is static and rebuilt before every category request.
 * startIndex and endIndex record how far the local article slice has been taken, counting back
 * from the end of the server array.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.adapter.CollegeAdapter;
import cn.zalmera.app.adapter.LabelIconAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.College;
import cn.zalmera.app.beans.CollegeArticleKind;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadListView;
import cn.zalmera.app.ui.LoadListView.ILoadListener;
import cn.zalmera.app.util.LogUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollegeFragment extends Fragment implements OnClickListener,
		ILoadListener {
	private View rootView;
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Keyed by top-level category name in server order, since LinkedHashMap keeps insertion order.
	 * Each value lists the parent entry first, then its children.
	 */
	public static Map<String, List<CollegeArticleKind>> typeMap;
	private View headerView;
	GridView gridView;
	CollegeAdapter adapter;
	ArrayList<College> colleges;
	LoadListView listView;
	View topBar;
	LabelIconAdapter kindAdapter;
	/**
	 * Nine entries, and the last one reuses the first icon.
	 */
	int[] iconResIds;
	private final String tag = "CollegeActivity";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_college, container, false);
		// Inflated without a parent because it is attached to the list as a header, not to the
		// container.
		headerView = inflater.inflate(R.layout.fragment_college_header, null);
		// Views are bound before either request starts, so a response that arrives later finds the
		// list, grid and listeners already in place.
		initIcons();
		initViews();
		requestTypeList();
		requestArticles();
		return rootView;
	}

	private void initIcons() {
		this.iconResIds = new int[] { R.drawable.college_icon1,
				R.drawable.college_icon2, R.drawable.college_icon3,
				R.drawable.college_icon4, R.drawable.college_icon5,
				R.drawable.college_icon6, R.drawable.college_icon7,
				R.drawable.college_icon8, R.drawable.college_icon1 };
	}

	private void initViews() {
		topBar = rootView.findViewById(R.id.include_topbar);
		swipeRefreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.swiperefreshlayout_college);
		swipeRefreshLayout.setColorSchemeColors(
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"));
		swipeRefreshLayout.setOnRefreshListener(new CollegeRefreshListener(this));
		listView = (LoadListView) rootView
				.findViewById(R.id.listview_college_interact);
		listView.setInterface(this);
		// 添加headerview到listview首项
		listView.addHeaderView(headerView);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position counts the header row, and openArticle subtracts it.
				openArticle(position);
			}
		});
		gridView = (GridView) headerView
				.findViewById(R.id.gridview_college_kind);
		gridView.setOnItemClickListener(new CollegeItemClickListener2(this));
	}

	/**
	 * Created together with the fragment, so it exists before any callback can post to it; what 34
	 * carries the label list and CMD_LOAD_MORE follows parsed articles.
	 */
	Handler handler = new CollegeMessageHandler(this);

	/* 此方法用于请求标签分类列表 */
	private void requestTypeList() {
		// A fresh map is created before each request, so parseTypeList never merges into groups
		// from an earlier response.
		typeMap = new LinkedHashMap<String, List<CollegeArticleKind>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("json", "{name:\"gettypelist\", data:{typekind:" + 1 + "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new CollegeTypeCallback(this));
	}

	private void openArticle(int position) {
		Intent intent = new Intent(getActivity(), InteractDetailsActivity.class);
		int articleid;
		String name, lead, lastmodifiedtime, picfile;
		// Position 0 is the header and opens nothing; otherwise the list row maps to colleges
		// index position - 1, so position 3 opens colleges.get(2).
		if (position > 0) {
			College c = colleges.get(position - 1);
			articleid = c.getArticleid();
			name = c.getName();
			lead = c.getLead();
			lastmodifiedtime = c.getLastmodifiedtime();
			picfile = c.getPicfile();
			intent.putExtra("articleid", articleid);
			intent.putExtra("name", name);
			intent.putExtra("lead", lead);
			intent.putExtra("lastmodifiedtime", lastmodifiedtime);
			intent.putExtra("picfile", picfile);
			startActivity(intent);
		}
	}

	/**
	 * Three articles per page; after each parse, endIndex points just below the slice already
	 * shown.
	 */
	int pageSize = 3;
	int startIndex, endIndex;


	/**
	 * Groups a flat array in which each top-level entry is followed by its children, so A, a1, a2,
	 * B, b1 becomes {A:[A,a1,a2], B:[B,b1]}. The result is stored in typeMap, and its keys are
	 * sent to handler with what 34.
	 */
	final void parseTypeList(String response) {
		try {
			JSONObject jo = new JSONObject(response);
			if (jo.getBoolean("success")) {
				JSONArray dataArray = jo.getJSONObject("result").getJSONArray(
						"data");
				JSONObject o;
				int kindid;
				String kindName, parentName;
				List<CollegeArticleKind> kindList = new ArrayList<CollegeArticleKind>();
				String fatherName = null;
				for (int i = 0; i < dataArray.length(); i++) {
					o = dataArray.getJSONObject(i);
					kindid = o.getInt("typeid");
					kindName = o.getString("name");
					parentName = o.getString("parentname");
					if (parentName == "null") {
						// A new top-level entry closes the previous group; on the first one
						// fatherName is still null, so nothing is stored yet.
						if (fatherName != null) {
							typeMap.put(fatherName, kindList);
							kindList = new ArrayList<CollegeArticleKind>();
						}
						fatherName = kindName;
					}
					// The top-level entry itself also goes into its own list, as the first
					// element.
					CollegeArticleKind kind = new CollegeArticleKind(kindid,
							kindName, parentName);
					kindList.add(kind);
				}
				// The last group has no following top-level entry to close it, so it is stored
				// here. With an empty array this puts an empty list under a null key.
				typeMap.put(fatherName, kindList);

				List<String> list = new ArrayList<String>(typeMap.keySet());
				/* 发消息显示各分类标签 */
				Message m1 = Message.obtain();
				m1.obj = list;
				m1.what = 34;
				LogUtil.log("typeMap" + typeMap);
				LogUtil.log("list" + list);
				handler.sendMessage(m1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	final void requestArticles() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("json", "{name:\"getarticlelist\", data:{ typeid:0}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new CollegeArticleCallback(this));
	}

	/**
	 * Keeps only the last pageSize entries of the array and reads them backwards. With 5 entries,
	 * endIndex is 4 and startIndex is 2, so items 4, 3 and 2 are added and endIndex becomes 1.
	 * With 3 or fewer entries, startIndex is 0. An empty array adds nothing and leaves endIndex at
	 * -1.
	 */
	final void parseArticles(String response) {
		try {
			JSONObject jo = new JSONObject(response);
			if (jo.getBoolean("success")) {
				// Replaces the list rather than appending, so each successful parse starts again
				// from the end of the array.
				colleges = new ArrayList<College>();
				JSONArray dataArray = jo.getJSONObject("result").getJSONArray(
						"data");
				JSONObject o;
				endIndex = dataArray.length() - 1;
				if (dataArray.length() > pageSize) {
					startIndex = dataArray.length() - pageSize;
				} else {
					startIndex = 0;
				}
				LogUtil.log("startIndex==" + startIndex + "endIndex==" + endIndex);
				for (int i = endIndex; i >= startIndex; i--) {
					College article = new College();
					o = dataArray.getJSONObject(i);
					article.setArticleid(o.getInt("articleid"));
					article.setName(o.getString("name"));
					article.setPraisecount(o.getString("praisecount"));
					article.setReadcount(o.getString("readcount"));
					article.setSharecount(o.getString("sharecount"));
					article.setPicfile(o.getString("picfile"));
					article.setFavoritecount(o.getString("favoritecount"));
					article.setLead(o.getString("lead"));
					article.setLastmodifiedtime(o.getString("lastmodifiedtime"));
					colleges.add(article);
				}
				// Moves the end marker just below the slice just consumed, ready for the next
				// page.
				endIndex=startIndex-1;
				handler.sendEmptyMessage(CMD_LOAD_MORE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.listview_college_interact:

			break;
		case R.id.gridview_college_kind:
		}
	}

	// 定义加载更多命令的接收标志
	private static final int CMD_LOAD_MORE = 0x123;

	@Override
	public void onLoad() {
		LogUtil.log("onLoad");
		Map<String, String> map = new HashMap<String, String>();
		map.put("json", "{name:\"getarticlelist\", data:{ typeid:0}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				map.entrySet(), new CollegeArticleResponseCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so each visible period is
		// counted once.
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen"); // "MainScreen"为页面名称
	}
}
