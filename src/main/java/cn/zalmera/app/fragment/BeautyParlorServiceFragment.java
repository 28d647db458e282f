/*
 * Lists beauty-parlor services near the stored coordinates, ten per page, with four sort tabs:
 * distance, readcount, score and aptitude. onCreateView binds the views and listeners.
 * onActivityCreated then builds the list and requests page 1 ordered by distance. Every request
 * goes through loadServices to the server with a BeautyParlorServiceCallback that holds this
 * fragment. A tab click resets paging, empties the services list and switches that tab between
 * descending and ascending; onLoad fetches the next page in the active order, and onRefresh goes
 * back to page 1 by distance with every tab cleared.
 */
package cn.zalmera.app.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.BeautyParlorAdapter;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.LoadListView;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 美容院服务列表
 */
public class BeautyParlorServiceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadListView.ILoadListener {

	// 上下文对象
	Context context;

	BeautyParlorAdapter adapter;

	/**
	 * Created in setupList and emptied in place by onClick and onRefresh, so it stays the same
	 * list object that was given to the adapter.
	 */
	ArrayList<BeautyParlorService> services;

	// 服务器地址
	private final String serverUrl = BaseInfo.SERVICE_URL;

	/**
	 * Each tab has a top and a bottom arrow. show_address on top with categary_down below marks a
	 * tab as unselected, and a red up or down arrow marks the active direction.
	 */
	private ImageView distanceIconTop;

	private ImageView distanceIconBottom;

	private ImageView readcountIconTop;

	private ImageView readcountIconBottom;

	private ImageView scoreIconTop;

	private ImageView scoreIconBottom;

	private ImageView aptitudeIconTop;

	private ImageView aptitudeIconBottom;
	LoadListView listView;

	SwipeRefreshLayout refreshLayout;

	private LinearLayout distanceTab;

	private LinearLayout readcountTab;

	private LinearLayout scoreTab;

	private LinearLayout aptitudeTab;

	private TextView distanceText;

	private TextView readcountText;

	private TextView scoreText;

	private TextView aptitudeText;

	/**
	 * A tab's Toggled flag chooses its next direction. When false, the next click sorts descending
	 * and sets it true; when true, the next click sorts ascending and sets it false.
	 */
	private boolean distanceToggled;

	private boolean readcountToggled;

	private boolean scoreToggled;

	private boolean aptitudeToggled;

	/**
	 * The Asc and Desc flags record the order onLoad must repeat. onClick sets one pair for the
	 * clicked tab and resetSortFlags clears the other tabs, so at most one of the eight is true.
	 */
	private boolean distanceAscActive;

	private boolean readcountAscActive;

	private boolean readcountDescActive;

	private boolean distanceDescActive;

	private boolean scoreAscActive;

	private boolean scoreDescActive;

	private boolean aptitudeAscActive;

	private boolean aptitudeDescActive;

	/**
	 * 1-based page number sent as pagestart. It is reset to 1 by a tab click or a refresh and
	 * raised by one in onLoad.
	 */
	int pageStart =1;
	/**
	 * Page size sent as pagecount.
	 */
	private int pageCount =10;
	/**
	 * Selected tab: 1 distance, 2 readcount, 3 score, 4 aptitude. The three helpers below switch
	 * on it, so it has to be set before they run.
	 */
	private int sortTab = 1;

	Handler handler = new BeautyParlorServiceHandler(this);

	/**
	 * Needs listView from onCreateView, which is why it is called from onActivityCreated.
	 */
	private void setupList() {
		services = new ArrayList<BeautyParlorService>();
		adapter = new BeautyParlorAdapter(context, services);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new BeautyParlorServiceItemClickListener(this));
	}

	/**
	 * orderBy is a field name, optionally followed by " desc", and is passed through unchanged as
	 * orderby.
	 */
	private void loadServices(String orderBy) {
		LogUtil.log("{name:\"getservicelist\", data:{lat:" + BaseInfo.LatTitude
				+ ",lng:" + BaseInfo.LongTitude + ",pagestart:" + pageStart
				+ ",pagecount:" + pageCount + ",orderby:\"" + orderBy + "\"}}");
		Map<String, String> map = new HashMap<String, String>();
		// For example, with pageStart 2 and orderBy "score desc", the data part ends with
		// pagestart:2,pagecount:10,orderby:"score desc" after the current lat and lng.
		String sendjson = "{name:\"getservicelist\", data:{lat:" + BaseInfo.LatTitude
				+ ",lng:" + BaseInfo.LongTitude + ",pagestart:" + pageStart
				+ ",pagecount:" + pageCount + ",orderby:\"" + orderBy + "\"}}";
		map.put("json", sendjson);
		// Posted as the single form field "json"; the reply goes to BeautyParlorServiceCallback,
		// which holds this fragment.
		RequestManager.getInstance().startRequest(serverUrl, "POST", map.entrySet(),new BeautyParlorServiceCallback(this));
	}

	/**
	 * Colours the selected tab's label opaque pink 0xFFFF64BE, the colour also used for the
	 * refresh spinner, and the other three opaque black. A sortTab outside 1 to 4 changes nothing.
	 */
	private void updateTextColors() {
		switch (sortTab) {
		case 1:
			distanceText.setTextColor(0xFFFF64BE);
			readcountText.setTextColor(0xFF000000);
			scoreText.setTextColor(0xFF000000);
			aptitudeText.setTextColor(0xFF000000);
			break;
		case 2:
			distanceText.setTextColor(0xFF000000);
			readcountText.setTextColor(0xFFFF64BE);
			scoreText.setTextColor(0xFF000000);
			aptitudeText.setTextColor(0xFF000000);
			break;
		case 3:
			distanceText.setTextColor(0xFF000000);
			readcountText.setTextColor(0xFF000000);
			scoreText.setTextColor(0xFFFF64BE);
			aptitudeText.setTextColor(0xFF000000);
			break;
		case 4:
			distanceText.setTextColor(0xFF000000);
			readcountText.setTextColor(0xFF000000);
			scoreText.setTextColor(0xFF000000);
			aptitudeText.setTextColor(0xFFFF64BE);
			break;
		default:
			break;
		}
	}

	// 重置其它排序按钮的箭头图标
	private void updateIcons() {
		// The selected tab's own arrows are not touched here; onClick sets them after this call.
		switch (sortTab) {
		case 1:
			readcountIconTop.setImageResource(R.drawable.show_address);
			readcountIconBottom.setImageResource(R.drawable.categary_down);
			scoreIconBottom.setImageResource(R.drawable.categary_down);
			scoreIconTop.setImageResource(R.drawable.show_address);
			aptitudeIconTop.setImageResource(R.drawable.show_address);
			aptitudeIconBottom.setImageResource(R.drawable.categary_down);
			break;
		case 2:
			distanceIconTop.setImageResource(R.drawable.show_address);
			distanceIconBottom.setImageResource(R.drawable.categary_down);
			scoreIconBottom.setImageResource(R.drawable.categary_down);
			scoreIconTop.setImageResource(R.drawable.show_address);
			aptitudeIconTop.setImageResource(R.drawable.show_address);
			aptitudeIconBottom.setImageResource(R.drawable.categary_down);
			break;
		case 3:
			distanceIconTop.setImageResource(R.drawable.show_address);
			distanceIconBottom.setImageResource(R.drawable.categary_down);
			readcountIconTop.setImageResource(R.drawable.show_address);
			readcountIconBottom.setImageResource(R.drawable.categary_down);
			aptitudeIconTop.setImageResource(R.drawable.show_address);
			aptitudeIconBottom.setImageResource(R.drawable.categary_down);
			break;
		case 4:
			distanceIconTop.setImageResource(R.drawable.show_address);
			distanceIconBottom.setImageResource(R.drawable.categary_down);
			readcountIconTop.setImageResource(R.drawable.show_address);
			readcountIconBottom.setImageResource(R.drawable.categary_down);
			scoreIconBottom.setImageResource(R.drawable.categary_down);
			scoreIconTop.setImageResource(R.drawable.show_address);
			break;
		default:
			break;
		}
	}

	/**
	 * Clears the Toggled, Asc and Desc flags of the three tabs other than sortTab and keeps the
	 * selected tab's flags. Going back to a tab after using another therefore starts again at
	 * descending, while clicking the same tab repeatedly keeps alternating.
	 */
	private void resetSortFlags() {
		switch (sortTab) {
		case 1:
			readcountToggled = false;
			scoreToggled = false;
			aptitudeToggled = false;
			readcountDescActive = false;
			readcountAscActive = false;
			scoreAscActive = false;
			scoreDescActive = false;
			aptitudeAscActive = false;
			aptitudeDescActive = false;
			break;
		case 2:
			distanceToggled = false;
			scoreToggled = false;
			aptitudeToggled = false;
			distanceAscActive = false;
			distanceDescActive = false;
			scoreAscActive = false;
			scoreDescActive = false;
			aptitudeAscActive = false;
			aptitudeDescActive = false;
			break;
		case 3:
			readcountToggled = false;
			distanceToggled = false;
			aptitudeToggled = false;
			distanceAscActive = false;
			distanceDescActive = false;
			readcountAscActive = false;
			readcountDescActive = false;
			aptitudeAscActive = false;
			aptitudeDescActive = false;
			break;
		case 4:
			readcountToggled = false;
			distanceToggled = false;
			scoreToggled = false;
			distanceAscActive = false;
			distanceDescActive = false;
			readcountAscActive = false;
			readcountDescActive = false;
			scoreAscActive = false;
			scoreDescActive = false;
			break;
		default:
			break;
		}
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
		// The application context is what setupList passes to the adapter.
		this.context = getActivity().getApplicationContext();

		setupList();
		// The first page is ascending distance without setting distanceAscActive, so onLoad
		// reaches its final else and still pages by distance.
		loadServices("distance");
		// Shows the spinner while the first request runs.
		refreshLayout.setRefreshing(true);
	}

	// onCreateView
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new view is inflated on every call; attachToRoot is false, so the framework adds it to
		// container later.
		View view = inflater.inflate(R.layout.beautyparlor_bottomitem_servicev2, container, false);
		listView = (LoadListView) view.findViewById(R.id.firstListView);

		distanceIconTop = (ImageView) view
				.findViewById(R.id.product_imageView_distance_top);
		distanceIconBottom = (ImageView) view
				.findViewById(R.id.product_imageView_distance_bottom);
		readcountIconTop = (ImageView) view
				.findViewById(R.id.product_imageView_readcount_top);
		readcountIconBottom = (ImageView) view
				.findViewById(R.id.product_imageView_readcount_bottom);
		scoreIconTop = (ImageView) view
				.findViewById(R.id.product_imageView_score_top);
		scoreIconBottom = (ImageView) view
				.findViewById(R.id.product_imageView_score_bottom);
		aptitudeIconTop = (ImageView) view
				.findViewById(R.id.product_imageView_aptitude_top);
		aptitudeIconBottom = (ImageView) view
				.findViewById(R.id.product_imageView_aptitude_bottom);

		// 注册监听事件
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.btitian_swipeRefreshLayout);
		refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));

		// This fragment handles pull-to-refresh through its own onRefresh.
		refreshLayout.setOnRefreshListener(this);

		distanceText = (TextView) view.findViewById(R.id.product_imageView_distance);
		readcountText = (TextView) view.findViewById(R.id.product_imageView_readcount);
		scoreText = (TextView) view.findViewById(R.id.product_imageView_score);
		aptitudeText = (TextView) view.findViewById(R.id.product_imageView_aptitude);

		distanceTab = (LinearLayout) view.findViewById(R.id.product_search_distance);
		readcountTab = (LinearLayout) view
				.findViewById(R.id.product_searchproduct_readcount);
		scoreTab = (LinearLayout) view.findViewById(R.id.product_searchproduct_score);
		aptitudeTab = (LinearLayout) view
				.findViewById(R.id.product_searchproduct_aptitude);

		// All four tabs share onClick, which tells them apart by view id.
		distanceTab.setOnClickListener(this);
		readcountTab.setOnClickListener(this);
		scoreTab.setOnClickListener(this);
		aptitudeTab.setOnClickListener(this);

		// Hands this fragment to the list as its ILoadListener, which is the interface onLoad
		// implements.
		listView.setInterface(this);

		return view;
	}

	@Override
	public void onClick(View view) {
		// Each case follows the same order: reset paging, select the tab, clear the other tabs,
		// recolour, reset the arrows, empty the list, show the spinner, then request in the new
		// direction.
		switch (view.getId()) {
			// 点击距离
		case R.id.product_search_distance:
			// pageStart and sortTab are set first because loadServices reads pageStart and the
			// three helpers below switch on sortTab.
			pageStart = 1;
			sortTab = 1;
			resetSortFlags();
			updateTextColors();
			updateIcons();
			// Emptied before the request so the first page in the new order starts from an empty
			// list.
			services.clear();
			refreshLayout.setRefreshing(true);
			// From a fresh state the first click sees false and asks for "distance desc"; a second
			// click sees true and asks for "distance" ascending; a third goes back to descending.
			if (distanceToggled) {
				distanceIconBottom
						.setImageResource(R.drawable.categary_down);
				distanceIconTop.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				loadServices("distance");
				distanceAscActive = true;
				distanceDescActive = false;
				distanceToggled = false;
			} else {
				distanceIconTop.setImageResource(R.drawable.show_address);
				distanceIconBottom.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				loadServices("distance desc");
				distanceDescActive = true;
				distanceAscActive = false;
				distanceToggled = true;
			}
			break;

		// Same steps as the distance case, for the readcount tab with sortTab 2.
		case R.id.product_searchproduct_readcount:
			pageStart = 1;
			sortTab = 2;
			resetSortFlags();
			updateTextColors();
			updateIcons();
			services.clear();
			refreshLayout.setRefreshing(true);
			if (readcountToggled) {
				readcountIconBottom.setImageResource(R.drawable.categary_down);
				readcountIconTop.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				loadServices("readcount");
				readcountAscActive = true;
				readcountDescActive = false;
				readcountToggled = false;
			} else {
				readcountIconTop.setImageResource(R.drawable.show_address);
				readcountIconBottom.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				loadServices("readcount desc");
				readcountDescActive = true;
				readcountAscActive = false;
				readcountToggled = true;
			}
			break;
		// Same steps for the score tab with sortTab 3.
		case R.id.product_searchproduct_score:
			pageStart = 1;
			sortTab = 3;
			resetSortFlags();
			updateTextColors();
			updateIcons();
			services.clear();
			refreshLayout.setRefreshing(true);
			if (scoreToggled) {
				scoreIconTop.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				scoreIconBottom.setImageResource(R.drawable.categary_down);
				loadServices("score");
				scoreAscActive = true;
				scoreDescActive = false;
				scoreToggled = false;
			} else {
				scoreIconBottom.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				scoreIconTop.setImageResource(R.drawable.show_address);
				loadServices("score desc");
				scoreDescActive = true;
				scoreAscActive = false;
				scoreToggled = true;
			}
			break;
		// Same steps for the aptitude tab with sortTab 4; this case, being last, needs no break.
		case R.id.product_searchproduct_aptitude:
			pageStart = 1;
			sortTab = 4;
			resetSortFlags();
			updateTextColors();
			updateIcons();
			services.clear();
			refreshLayout.setRefreshing(true);
			if (aptitudeToggled) {
				aptitudeIconTop.setImageResource(R.drawable.sharp_arrow_upward_red_36);
				aptitudeIconBottom.setImageResource(R.drawable.categary_down);
				loadServices("aptitude");
				aptitudeAscActive = true;
				aptitudeDescActive = false;
				aptitudeToggled = false;
			} else {
				aptitudeIconTop.setImageResource(R.drawable.show_address);
				aptitudeIconBottom
						.setImageResource(R.drawable.sharp_arrow_downward_red_36);
				loadServices("aptitude desc");
				aptitudeAscActive = false;
				aptitudeDescActive = true;
				aptitudeToggled = true;
			}
		}

	}

	@Override
	public void onLoad() {
		// Raised before the request, so with pageCount 10 the first call after page 1 asks for
		// pagestart 2, the next ten rows.
		pageStart += 1;
		// At most one flag is true, so the order of these tests does not change the result. When
		// none is set, as after the first load or after onRefresh, paging continues by ascending
		// distance.
		if (distanceAscActive) {
			loadServices("distance");
		} else if (distanceDescActive) {
			loadServices("distance desc");
		} else if (readcountAscActive) {
			loadServices("readcount");
		} else if (readcountDescActive) {
			loadServices("readcount desc");
		} else if (scoreAscActive) {
			loadServices("score");
		} else if (scoreDescActive) {
			loadServices("score desc");
		} else if (aptitudeAscActive) {
			loadServices("aptitude");
		} else if (aptitudeDescActive) {
			loadServices("aptitude desc");
		} else {
			loadServices("distance");
		}

	}

	/**
	 * Resets to page 1 sorted by distance. The toggles and the Asc and Desc flags are cleared, so
	 * a later onLoad pages by distance as well.
	 */
	@Override
	public void onRefresh() {
		Log.i("---", "onRefresh");
		pageStart = 1;
		services.clear();
		loadServices("distance");
		// Every tab's arrows go back to the unselected pair.
		distanceIconTop.setImageResource(R.drawable.show_address);
		distanceIconBottom.setImageResource(R.drawable.categary_down);
		readcountIconTop.setImageResource(R.drawable.show_address);
		readcountIconBottom.setImageResource(R.drawable.categary_down);
		scoreIconTop.setImageResource(R.drawable.show_address);
		scoreIconBottom.setImageResource(R.drawable.categary_down);
		aptitudeIconTop.setImageResource(R.drawable.show_address);
		aptitudeIconBottom.setImageResource(R.drawable.categary_down);
		distanceToggled = false;
		readcountToggled = false;
		scoreToggled = false;
		aptitudeToggled = false;
		distanceAscActive = distanceDescActive = readcountAscActive = readcountDescActive = scoreAscActive = scoreDescActive = aptitudeAscActive = aptitudeDescActive = false;
		// All four labels turn black, so no tab shows as selected after a refresh.
		distanceText.setTextColor(0xFF000000);
		readcountText.setTextColor(0xFF000000);
		scoreText.setTextColor(0xFF000000);
		aptitudeText.setTextColor(0xFF000000);

	}
}
