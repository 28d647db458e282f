/*
 * Lists nearby vendors with paging, pull-to-refresh, four sort tabs and an area filter. The
 * lifecycle sets things up in order: onCreate starts location updates, onCreateView binds views
 * and the adapter, and onActivityCreated reads the saved area, creates the backing list and loads
 * page 1 by distance. Every query goes through loadPeripheries (first page) or loadMorePeripheries
 * (next page). Both Base64-encode a JSON of position, page, area and sort order inside a
 * getvendorlist envelope. The is* flags record the sort that was last picked, so onLoad can
 * request the next page in that same order. parsePeripheries refills the shared list and signals
 * the handler.
 */
package cn.zalmera.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.PeripheryAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.Periphery;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadListView;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.LocationUtil;
import cn.zalmera.app.util.LogUtil;

import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeripheryFragment extends Fragment implements View.OnClickListener, LoadListView.ILoadListener {

	LoadListView loadListView;
	PeripheryAdapter adapter;
	Context context;
	private LinearLayout distanceLayout;
	private LinearLayout salecountLayout;
	private LinearLayout scoreLayout;
	private LinearLayout aptitudeLayout;
	/**
	 * Each tab has an upward-arrow icon and a separate descending-arrow icon. The arrow in red
	 * marks the direction currently sorted.
	 */
	ImageView distanceIcon; // 距离升降序标志
	ImageView distanceDescIcon;
	ImageView salecountIcon;
	ImageView salecountDescIcon;
	ImageView scoreIcon;
	ImageView scoreDescIcon;
	ImageView aptitudeIcon;
	ImageView aptitudeDescIcon;
	SwipeRefreshLayout refreshLayout;
	View footerView;
	View emptyLayout;
	TextView distanceText;
	TextView salecountText;
	TextView scoreText;
	TextView aptitudeText;
	ArrayList<Periphery> peripheries;
	/**
	 * 1-based. Reset to 1 by a tab click or setArea, and incremented by onLoad before each
	 * next-page request.
	 */
	int pageStart = 1; // 服务端页码
	int refreshFlag; // 1: 缓存本次刷新结果
	private int pageCount = 10; // 每页大小
	/**
	 * 1 distance, 2 salecount, 3 score, 4 aptitude, matching the tabs in onClick. It drives
	 * updateTabColors and updateIcons.
	 */
	private int sortType = 1; // 排序类型

	String cityName;
	private String districtName;

	// 确认哪个数据项已加载过
	private boolean isDistance;
	private boolean isDistanceDesc;
	private boolean isSalecount;
	private boolean isSalecountDesc;
	private boolean isScore;
	private boolean isScoreDesc;
	private boolean isAptitude;
	private boolean isAptitudeDesc;
	/**
	 * Remember the last direction of each tab separately and are never reset. A tab's next click
	 * flips from its own last direction, even after other tabs were used.
	 */
	boolean distanceDesc; // 是否升降序
	boolean salecountDesc; // 是否升降序
	boolean scoreDesc; // 是否升降序
	boolean aptitudeDesc; // 是否升降序
	/**
	 * Created with the fragment, so it is ready when onCreate passes it to
	 * LocationUtil.startLocation.
	 */
	private BDLocationListener locationListener = new PeripheryLocationListener(this);
	/**
	 * A filter clause sent as the area field of each request. initArea or setArea replace it.
	 */
	String area = "SCity.Name = '广州市'"; // 当前位置

	/**
	 * A saved district takes priority over a saved city. With districtName "X" the clause becomes
	 * " SDistrict.Name = 'X'", with a leading space. When neither is saved, only cityName gets the
	 * default and area keeps its field default.
	 */
	private void initArea() {
		SharedPreferences preferences = getActivity().getSharedPreferences("loactionArea",
				getActivity().MODE_PRIVATE);
		cityName = preferences.getString("cityName", null);
		districtName = preferences.getString("districtName", null);

		if (!TextUtils.isEmpty(districtName)) {
			area = " SDistrict.Name = '" + districtName + "'";
		} else if (!TextUtils.isEmpty(cityName)) {
			area = "SCity.Name = '" + cityName + "'";
		} else {
			cityName = "广州市";
		}
	}

	/**
	 * 注册下拉刷新监听，并按距离排序加载数据
	 */
	private void setupRefresh() {

		// Registered only after initItems has created peripheries, so a refresh cannot reach a
		// null list.
		refreshLayout.setOnRefreshListener(new PeripheryRefreshListener(this));
		// 加载数据
		loadPeripheries("distance");
	}

	/**
	 * Colours the active tab's text with the same value used for the refresh spinner and turns the
	 * other three black. A sortType outside 1–4 changes nothing.
	 */
	private void updateTabColors() {
		switch (sortType) {
		case 1:
			distanceText.setTextColor(0xFFFF64BE);
			salecountText.setTextColor(Color.BLACK);
			scoreText.setTextColor(Color.BLACK);
			aptitudeText.setTextColor(Color.BLACK);
			break;
		case 2:
			salecountText.setTextColor(0xFFFF64BE);
			distanceText.setTextColor(Color.BLACK);
			scoreText.setTextColor(Color.BLACK);
			aptitudeText.setTextColor(Color.BLACK);
			break;
		case 3:
			scoreText.setTextColor(0xFFFF64BE);
			distanceText.setTextColor(Color.BLACK);
			salecountText.setTextColor(Color.BLACK);
			aptitudeText.setTextColor(Color.BLACK);
			break;
		case 4:
			aptitudeText.setTextColor(0xFFFF64BE);
			distanceText.setTextColor(Color.BLACK);
			salecountText.setTextColor(Color.BLACK);
			scoreText.setTextColor(Color.BLACK);
			break;
		}
	}

	/**
	 * Resets the three inactive tabs to a black up arrow and an empty descending icon. The active
	 * tab is left for onClick to set to red up or red down.
	 */
	private void updateIcons() {
		switch (sortType) {
		case 1:
			aptitudeIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			salecountDescIcon.setImageResource(R.drawable.empty_icon);
			aptitudeDescIcon.setImageResource(R.drawable.empty_icon);

			salecountIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			scoreIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			scoreDescIcon.setImageResource(R.drawable.empty_icon);
			break;
		case 2:
			distanceIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			distanceDescIcon.setImageResource(R.drawable.empty_icon);
			aptitudeDescIcon.setImageResource(R.drawable.empty_icon);

			aptitudeIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			scoreIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			scoreDescIcon.setImageResource(R.drawable.empty_icon);
			break;
		case 3:
			distanceIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			distanceDescIcon.setImageResource(R.drawable.empty_icon);

			salecountIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			salecountDescIcon.setImageResource(R.drawable.empty_icon);

			aptitudeIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			aptitudeDescIcon.setImageResource(R.drawable.empty_icon);
			break;
		case 4:
			distanceIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			distanceDescIcon.setImageResource(R.drawable.empty_icon);

			salecountIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			salecountDescIcon.setImageResource(R.drawable.empty_icon);

			scoreDescIcon.setImageResource(R.drawable.empty_icon);
			scoreIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
			break;
		}
	}

	Handler handler = new PeripheryHandler(this);

	/**
	 * Clears the list first, so a response with success false leaves it empty but still sends
	 * message 1. A JSONException skips the message, and whatever items were added before the bad
	 * entry stay in the list.
	 */
	final void parsePeripheries(String dataRecord) {

		peripheries.clear();
		try {
			JSONObject json = new JSONObject(dataRecord);
			boolean successBool = json.getBoolean("success");
			if (successBool) {
				JSONObject resultObj = json.getJSONObject("result");
				JSONArray jsonArray = resultObj.getJSONArray("data");

				Gson gson = new Gson();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// Each element is turned back into a string so Gson can map it onto Periphery.
					// Fields not present in Periphery are ignored.
					Periphery periphery = gson.fromJson(jsonObject.toString(), Periphery.class);
					peripheries.add(periphery);
				}
			}
			handler.sendEmptyMessage(1);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Must run before setupRefresh or any load, since parsePeripheries calls clear() on this list.
	 */
	private void initItems() {
		peripheries = new ArrayList<Periphery>();

		loadListView.setOnItemClickListener(new PeripheryItemClickListener(this));
	}

	private void resetLoadFlags() {
		isDistance = false;
		isDistanceDesc = false;
		isSalecount = false;
		isSalecountDesc = false;
		isScore = false;
		isScoreDesc = false;
		isAptitude = false;
		isAptitudeDesc = false;
	}

	/**
	 * True after startup, setArea or a pull-to-refresh. In that case onLoad asks for the next page
	 * by distance.
	 */
	private boolean isNoFilterSet() {
		return !isDistance && !isDistanceDesc && !isSalecount && !isSalecountDesc && !isScore && !isScoreDesc
				&& !isAptitude && !isAptitudeDesc;
	}

	/**
	 * Starts a first-page load and shows the spinner. Its result goes to PeripheryDataCallback,
	 * separate from the load-more callback.
	 */
	public void loadPeripheries(String orderType) {
		refreshLayout.setRefreshing(true);

		Map<String, String> params = new HashMap<String, String>();

		// With pageStart 1, pageCount 10 and orderType "distance desc", this ends in pagestart:1,
		// pagecount:10, ... orderby:"distance desc"}. area keeps its single quotes inside the
		// double-quoted value.
		String jsonStr = "{lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + ", pagestart:" + pageStart
				+ ", pagecount:" + pageCount + ",filter:\"\", area:\"" + area + "\",orderby:\"" + orderType + "\"}";
		LogUtil.info("{lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + ", pagestart:" + pageStart
				+ ", pagecount:" + pageCount + ",filter:\"\",area:\"" + area + "\",orderby:\"" + orderType + "\"}");
		// The inner JSON is Base64-encoded with the platform default charset and sent as a quoted
		// string, so area and sort text never break the outer envelope's quoting.
		String json = "{name:\"getvendorlist\", data:\"" + Base64Util.encode(jsonStr.getBytes()) + "\"}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new PeripheryDataCallback(this));

	}

	/**
	 * Builds the same request as loadPeripheries with the current pageStart but does not show the
	 * spinner. The result goes to PeripheryListCallback, so a next page is handled apart from a
	 * first load.
	 */
	public void loadMorePeripheries(String orderType) {
		Map<String, String> params = new HashMap<String, String>();

		String jsonStr = "{lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + ", pagestart:" + pageStart
				+ ",pagecount:" + pageCount + ",filter:\"\",area:\"" + area + "\",orderby:\"" + orderType + "\"}";
		LogUtil.info("{lat:" + BaseInfo.LatTitude + ", lng:" + BaseInfo.LongTitude + ", pagestart:" + pageStart
				+ ", pagecount:" + pageCount + ",filter:\"\",area:\"" + area + "\",orderby:\"" + orderType + "\"}");
		String json = "{name:\"getvendorlist\", data:\"" + Base64Util.encode(jsonStr.getBytes()) + "\"}";
		params.put("json", json);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new PeripheryListCallback(this));
	}

	/**
	 * Starts again at page 1 with no sort flag set, so this first page and later pages are all in
	 * ascending distance order, whichever tab was last chosen.
	 */
	public void setArea(String area) {
		pageStart = 1;
		resetLoadFlags();
		this.area = area;
		loadPeripheries("distance");
	}

	/**
	 * 排序标签的点击事件处理
	 */
	@Override
	public void onClick(View v) {
		// Every tab click starts over at page 1 and clears the flags, so exactly one flag is set
		// below for onLoad to follow.
		pageStart = 1;
		resetLoadFlags();
		switch (v.getId()) {
		case R.id.distance_layout:
			sortType = 1;
			updateTabColors();
			updateIcons();

			// The first click on a tab sorts descending, and each later click on it flips
			// direction. Two clicks on distance send "distance desc" and then "distance".
			if (distanceDesc) {
				distanceIcon.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				distanceDescIcon.setImageResource(R.drawable.empty_icon);
				refreshLayout.setRefreshing(true);

				// The flag is set after the request is sent. Load-more then depends on it, not on
				// the finished response.
				loadPeripheries("distance");
				isDistance = true;
				distanceDesc = false;
			} else {
				distanceDescIcon.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				distanceIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
				refreshLayout.setRefreshing(true);

				loadPeripheries("distance desc");
				isDistanceDesc = true;
				distanceDesc = true;
			}
			break;
		case R.id.salecount_layout:
			sortType = 2;
			updateTabColors();
			updateIcons();

			if (salecountDesc) {
				salecountIcon.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				salecountDescIcon.setImageResource(R.drawable.empty_icon);
				refreshLayout.setRefreshing(true);

				loadPeripheries("salecount");
				isSalecount = true;
				salecountDesc = false;

			} else {
				salecountDescIcon.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				salecountIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
				refreshLayout.setRefreshing(true);

				loadPeripheries("salecount desc");
				isSalecountDesc = true;
				salecountDesc = true;
			}
			break;
		case R.id.score_layout:
			sortType = 3;
			updateTabColors();
			updateIcons();
			if (scoreDesc) {
				scoreIcon.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				scoreDescIcon.setImageResource(R.drawable.empty_icon);
				refreshLayout.setRefreshing(true);

				loadPeripheries("score");
				isScore = true;
				scoreDesc = false;

			} else {
				scoreDescIcon.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				scoreIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
				refreshLayout.setRefreshing(true);

				loadPeripheries("score desc");
				isScoreDesc = true;
				scoreDesc = true;
			}
			break;
		case R.id.aptitude_layout:
			sortType = 4;
			updateTabColors();
			updateIcons();

			if (aptitudeDesc) {
				aptitudeIcon.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				aptitudeDescIcon.setImageResource(R.drawable.empty_icon);
				refreshLayout.setRefreshing(true);

				loadPeripheries("aptitude");
				isAptitude = true;
				aptitudeDesc = false;
			} else {
				aptitudeIcon.setImageResource(R.drawable.sharp_arrow_upward_black_36);
				aptitudeDescIcon.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				refreshLayout.setRefreshing(true);

				loadPeripheries("aptitude desc");
				isAptitudeDesc = true;
				aptitudeDesc = true;
			}
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The application context outlives this fragment, so keeping it does not hold the
		// activity.
		context = getActivity().getApplicationContext();
		// Order matters: area must be set before the first request, and initItems must create the
		// list before setupRefresh loads into it.
		initArea();
		initItems();
		setupRefresh();
	}

	/**
	 * 注册定位监听器
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any view exists. The listener can update location state before the first
		// vendor request.
		LocationUtil.startLocation(locationListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_periphery, container, false);
		loadListView = (LoadListView) v.findViewById(R.id.load_listView);
		distanceIcon = (ImageView) v.findViewById(R.id.distance_icon);
		distanceDescIcon = (ImageView) v.findViewById(R.id.distance_desc_Icon);
		salecountIcon = (ImageView) v.findViewById(R.id.salecount_icon);
		salecountDescIcon = (ImageView) v.findViewById(R.id.salecount_desc_icon);
		scoreIcon = (ImageView) v.findViewById(R.id.score_icon);
		scoreDescIcon = (ImageView) v.findViewById(R.id.score_desc_icon);
		aptitudeIcon = (ImageView) v.findViewById(R.id.aptitude_icon);
		aptitudeDescIcon = (ImageView) v.findViewById(R.id.aptitude_desc_icon);
		emptyLayout = v.findViewById(R.id.listview_empty);

		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.periphery_refresh);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"));

		distanceText = (TextView) v.findViewById(R.id.distance_text);
		salecountText = (TextView) v.findViewById(R.id.salecount_text);
		scoreText = (TextView) v.findViewById(R.id.score_text);
		aptitudeText = (TextView) v.findViewById(R.id.aptitude_text);

		distanceLayout = (LinearLayout) v.findViewById(R.id.distance_layout);

		salecountLayout = (LinearLayout) v.findViewById(R.id.salecount_layout);

		scoreLayout = (LinearLayout) v.findViewById(R.id.score_layout);

		aptitudeLayout = (LinearLayout) v.findViewById(R.id.aptitude_layout);

		footerView = v.findViewById(R.id.footer_layout);

		distanceLayout.setOnClickListener(this);
		salecountLayout.setOnClickListener(this);
		scoreLayout.setOnClickListener(this);
		aptitudeLayout.setOnClickListener(this);
		// This fragment becomes the list's ILoadListener, so scrolling the list to load more calls
		// onLoad.
		loadListView.setInterface(this);
		adapter = new PeripheryAdapter(getActivity());
		loadListView.setAdapter(adapter);
		return v;
	}

	@Override
	public void onLoad() {
		// Incremented before the request, so the first load-more after a tab click asks for page
		// 2.
		pageStart++;
		LogUtil.info("isDistance=" + isDistance + ",isDistance_desc=" + isDistanceDesc + ",isSalecount=" + isSalecount
				+ ",isSalecount_desc=" + isSalecountDesc + ",isScore=" + isScore + ",isScore_desc=" + isScoreDesc
				+ ",isAptitude=" + isAptitude + ",isAptitude desc=" + isAptitudeDesc);

		// Only one flag can be true at a time, so exactly one next-page request is sent, in the
		// order of the last tab click.
		if (isDistance) {
			loadMorePeripheries("distance");
		}
		if (isDistanceDesc) {
			loadMorePeripheries("distance desc");
		}
		if (isSalecount) {
			loadMorePeripheries("salecount");
		}
		if (isSalecountDesc) {
			loadMorePeripheries("salecount desc");
		}
		if (isScore) {
			loadMorePeripheries("score");
		}
		if (isScoreDesc) {
			loadMorePeripheries("score desc");
		}
		if (isAptitude) {
			loadMorePeripheries("aptitude");
		}
		if (isAptitudeDesc) {
			loadMorePeripheries("aptitude desc");
		}

		if (isNoFilterSet()) {
			loadMorePeripheries("distance");
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// onStart follows onActivityCreated, so this runs after the first page request has been
		// sent, and again on each restart.
		loadListView.loadComplete();
	}
}
