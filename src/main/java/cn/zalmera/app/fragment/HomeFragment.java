/*
 * Builds the home screen: a swipe-to-refresh goods list whose header holds an image banner, coupon
 * cards, a cash-ticket entry and advert slots. createContentView inflates the list and header
 * trees, initListeners looks up widgets in both, initAdapter attaches the header and initData
 * registers listeners. refreshData posts three service requests, each answered through its own
 * callback object built around this fragment. parseBannerResponse and parseHomeResponse turn reply
 * JSON into advertLinks, forSaleAdverts, floatAdverts and willSaleList, then post messages to the
 * handler for view work. openAdvertAt maps a list position onto those lists to open a goods or web
 * page.
 */
package cn.zalmera.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.AdvertWebViewActivity;
import cn.zalmera.app.activity.CashTicketActivity;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseFragment;
import cn.zalmera.app.beans.Advert;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.beans.WillSaleBean;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements View.OnClickListener, OnItemClickListener {

	

	
	/*
	 * Advert
	 */
	ArrayList<Advert> forSaleAdverts;
	
	/**
	 * Filled by parseHomeResponse from advert entries with position 1; each keeps its
	 * click-through link in advUrl and its image in URL.
	 */
	ArrayList<Advert> floatAdverts;
	
	ViewPager viewPager;
	
	/**
	 * Filled by parseHomeResponse from willsale entries whose position text is "0".
	 */
	List<WillSaleBean> willSaleList;
	
	/** int : 步骤 */
	private int loadStep = 0;

	private ImageLoader imageLoader;

	ConvenientBanner banner;
    List<String> bannerImages;

	int currentBannerIndex = 0;

    /**
     * Click-through links of banner adverts, in the same order as the image URLs that
     * parseBannerResponse sends to the handler, so onItemClick can use the banner index directly.
     */
    private List<String> advertLinks;

	/**
	 * Set true by parseBannerResponse when any advert has position 0; nothing here sets it back to
	 * false.
	 */
	private boolean hasBannerAdvert = false;

	/**
	 * Scratch bean used while parsing; after a parse it refers to the bean made for the last
	 * willsale entry, filled or not.
	 */
	private WillSaleBean currentWillSale;
	final String className = getClass().getName();

    /*
     * 优惠卡片和现金券
     */
    private View ticketCardOne;//优惠卡片一
    private View ticketCardTwo;//优惠卡片二
    TextView ticketTextOne;
    TextView ticketTextTwo;
    TextView ticketTextThree;
    TextView ticketAmountOne;
    TextView ticketAmountTwo;
    TextView ticketDateOne;
    TextView ticketDateTwo;
    TextView ticketStatusOne;
    TextView ticketStatusTwo;
    ImageView cashTicketIcon;
    FrameLayout advertContainer;
    /**
     * The click handlers read it at index 0 and 1, and the whole list is sent to
     * CashTicketActivity.
     */
    List<TicketBean> cashTickets;
    /* 领取优惠卡&现金券的卡片布局 */
    LinearLayout cashTicketLayout;
    LinearLayout willSaleLayout;

    ListView goodsList;
    SwipeRefreshLayout refreshLayout2;
	

	/**
	 * Handler
	 */
	Handler handler = new HomeHandler(this);

	/**
	 * Header View
	 */
	private View headerView;


	private View rootView;
	

	/**
	 * The header is inflated without a parent so it can later be added to the list as a header
	 * view; rootView and headerView must both exist before initListeners looks widgets up in them.
	 */
	@Override
	protected View createContentView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_list, container, false);
		headerView = inflater.inflate(R.layout.layout_home_header, null);
		return rootView;
	}

	@Override
	protected void initWidgets() {}



	@Override
	protected void initListeners() {
		
		// Header widgets are found in headerView and the list and refresh views in rootView,
		// because the header is a separate inflated tree.
		cashTicketLayout = (LinearLayout) headerView.findViewById(R.id.ll_scan);
		willSaleLayout = (LinearLayout) headerView.findViewById(R.id.ll_xgou);
        refreshLayout2 = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        goodsList = (ListView) rootView.findViewById(R.id.lvList);
		
		banner = (ConvenientBanner) headerView.findViewById(
				R.id.convenient_banner);
		
        /*
	     * 优惠卡片控件
	     */
	    ticketCardOne = headerView.findViewById(R.id.fl_ticket_one);
	    ticketCardTwo = headerView.findViewById(R.id.fl_ticket_two);
	    ticketTextOne = (TextView) headerView.findViewById(R.id.cash_ticket_text_1);
	    ticketTextTwo = (TextView) headerView.findViewById(R.id.cash_ticket_text_2);
	    ticketTextThree = (TextView) headerView.findViewById(R.id.cash_ticket_text_3);
	    ticketAmountOne = (TextView) headerView.findViewById(R.id.tv_ticket_one_amount);
	    ticketAmountTwo = (TextView) headerView.findViewById(R.id.tv_ticket_two_amount);
	    ticketDateOne = (TextView) headerView.findViewById(R.id.tv_date_one);
	    ticketDateTwo = (TextView) headerView.findViewById(R.id.tv_date_two);
	    ticketStatusOne = (TextView) headerView.findViewById(R.id.tv_status_one);
	    ticketStatusTwo = (TextView) headerView.findViewById(R.id.tv_status_two);
	    cashTicketIcon = (ImageView) headerView.findViewById(R.id.icon_cash_ticket);
        advertContainer = (FrameLayout) headerView.findViewById(R.id.fl_advert_container);
	    //设置控件初始的focus为控件
        rootView.findViewById(R.id.fl_home).setFocusable(true);
        rootView.findViewById(R.id.fl_home).setFocusableInTouchMode(true);
        rootView.findViewById(R.id.fl_home).requestFocus();
	}

	@Override
	protected void initAdapter() {
		// The header is added with isSelectable false, so it sits at list position 0 ahead of the
		// rows and is not selectable.
		goodsList.addHeaderView(headerView, null, false);
        refreshLayout2.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
	}

	@Override
	protected void initData() {
		
		// Listeners are set here, after initListeners has found the views; the two cards, the icon
		// and cashTicketLayout all share onClick.
		ticketCardOne.setOnClickListener(this);
	    ticketCardTwo.setOnClickListener(this);
	    cashTicketIcon.setOnClickListener(this);
        cashTicketLayout.setOnClickListener(this);
        refreshLayout2.setOnRefreshListener(new HomeRefreshListener(this));
        goodsList.setOnItemClickListener(new HomeItemClickListener(this));
        
	}
	
	
	/**
	 * 领取优惠卡
	 */
	public void receiveTicket(TicketBean t) {
		// The request body is one json parameter built by string concatenation, with memberid and
		// ticketid inserted as bare numbers; the ticket is passed with this fragment to
		// TicketExchangeCallback.
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", "{name:\"creatememberticket\", data:{memberid:"
				+ BaseInfo.Omemberid + ", ticketid:"
				+ t.getTicketid() + "}}");
		RequestManager.getInstance().startRequest(
				BaseInfo.SERVICE_URL, "POST",
				params.entrySet(),
				new TicketExchangeCallback(this, t));
	}

	@Override
	public void onClick(View view) {
	    switch (view.getId()){
	    case R.id.ll_scan://领取现金卷
	    	// The scan row and the first card both claim cashTickets index 0, and the second card
	    	// claims index 1. Nothing is sent when checkLoggedIn shows the login dialog instead.
	    	if (checkLoggedIn()) {
	    		receiveTicket(cashTickets.get(0));
		    }
	    	break;
	    case R.id.fl_ticket_one://领取现金卷1
		          if (checkLoggedIn()) {
				    	receiveTicket(cashTickets.get(0));
				    }
		          break;
	    case R.id.fl_ticket_two://领取现金卷2
		          if (checkLoggedIn()) {
				    	receiveTicket(cashTickets.get(1));
				    }
	    		  break;
	    case R.id.icon_cash_ticket://进入现金劵列表界面
           Intent intent =new Intent(getActivity(), CashTicketActivity.class);
           // The cast requires the runtime list to be Serializable, as ArrayList is.
           intent.putExtra("ticketList", (Serializable) cashTickets);
           startActivity(intent);
           break;
	    default:
		    break;
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A separate Volley queue is made for this fragment's ImageLoader, with BitmapCache as its
		// cache.
		RequestQueue requestQueue = Volley.newRequestQueue(getActivity()
				.getApplicationContext());
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only requests tagged imgrequest_HomeFragment on the application-wide queue are
		// cancelled.
		MyApplication.getRequestQueue().cancelAll("imgrequest_HomeFragment");
	}

	@Override
	public void onItemClick(int position) {
		// position is the banner index; because advertLinks keeps the order of the banner images,
		// the same index finds the link, and an empty link makes the tap do nothing.
		if (!TextUtils.isEmpty(advertLinks.get(position))) {
			Intent intent = new Intent(getActivity(),
					AdvertWebViewActivity.class);
			intent.putExtra("advertpath", advertLinks.get(position));
			startActivity(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume: it starts turning at 5000 ms per page and reports the page start,
		// and both are stopped here.
		banner.stopTurning();
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		banner.startTurning(5000);
		MobclickAgent.onPageStart("MainScreen");// 统计页面
	}


	final void showTicketDialog(TicketBean ticket, int code) {
		// The dialog is shown first and its content is then replaced with the inflated layout; a
		// tap anywhere on that layout goes to DismissClickListener.
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).show();
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ticket_dialog, null);// 得到加载view

		TextView titleTv = (TextView) v.findViewById(R.id.tv_dialog_title);
		TextView ticketTv = (TextView) v.findViewById(R.id.tv_dialog_hint);

		// Code 0 is a fresh claim and shows the amount; any other code shows the already-claimed
		// text.
		if (code == 0) {
			titleTv.setText("恭喜您成功领取" + ticket.getAmt() + "元现金券！");
		} else {
			titleTv.setText("您已领取过现金券啦！");
		}

		// Null times become empty strings, so the text still renders. Each time keeps what comes
		// before its first space and turns hyphens into dots, so a yyyy-MM-dd HH:mm:ss value shows
		// as yyyy.MM.dd.
		String startTime = ticket.getStarttime() == null ? "" : ticket.getStarttime();
		String endTime = ticket.getEndtime() == null ? "" : ticket.getEndtime();

		if (startTime.contains(" ")) {
			startTime = startTime.substring(0, startTime.indexOf(" "));
		}
		if (endTime.contains(" ")) {
			endTime = endTime.substring(0, endTime.indexOf(" "));
		}

		startTime = startTime.replace("-", ".");
		endTime = endTime.replace("-", ".");


		ticketTv.setText("请在" + startTime + "-" + endTime + "期间使用哦~");
		v.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.setContentView(v);
	}


	void parseBannerResponse(String response) {

		try {
			// Only a reply whose success flag is true is processed; a missing key or malformed
			// JSON throws JSONException, which is printed, leaving advertLinks unchanged or only
			// partly filled.
			JSONObject json = new JSONObject(response);
			boolean success = json.getBoolean("success");
			if (success) {
				JSONObject jo = json.getJSONObject("result");
				JSONObject data = jo.getJSONObject("data");
				JSONArray array = data.getJSONArray("advert");
				List<String> list = new ArrayList<String>();
				advertLinks = new ArrayList<String>();

				for (int i = 0; i < array.length(); i++) {
					JSONObject adJson = array.getJSONObject(i);
					int position = adJson.getInt("position");
					// Only position-0 adverts are banner items; each adds its first picture URL
					// and its URL link at the same index in the two lists.
					if (0 == position) {
						hasBannerAdvert = true;
					} else {
						continue;
					}
					JSONArray picArray = adJson.getJSONArray("picture");

					String url = picArray.getJSONObject(0).getString("url");
					String link = adJson.getString("URL"); // advert link
					advertLinks.add(link);
					list.add(url);

				}
				// The image URL list goes to the handler as message 291 even when it is empty.
				// Message 273 is also sent when no position-0 advert has been seen in this parse
				// or an earlier one.
				Message msg = handler.obtainMessage();
				msg.what = 291;
				msg.obj = list;
				handler.sendMessage(msg);

				if (!hasBannerAdvert) {
					handler.sendEmptyMessage(273);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 跳转到广告页
	 *
	 * @param position
	 */
	void openAdvertAt(int position) {
		long time = 0;
		// The position is checked against three ranges. For-sale items take positions 2 to
		// forSaleAdverts.size()+1, at index position-2. With 3 for-sale items, position 2 opens
		// index 0 and 4 opens index 2, while 0, 1 and 5 skip this block.
		if (position < 2 || position > forSaleAdverts.size() + 1) {

		} else {
			Intent intent = new Intent(getActivity().getApplicationContext(),
					GoodsImgActivity.class);
			int advertId = forSaleAdverts.get(position - 2).getAdvertId();
			int lGoodsID = forSaleAdverts.get(position - 2).getLGoodsID();

			intent.putExtra("goodsid", lGoodsID);
			intent.putExtra("advertid", advertId);
			intent.putExtra("memberid", BaseInfo.Omemberid);
			intent.putExtra("isforsale", "yes");

			// endtime is parsed in yyyy-MM-dd HH:mm:ss form into epoch milliseconds; if parsing
			// fails, time 0 is sent.
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			long certainTime;
			try {

				Date endTime = sd.parse(forSaleAdverts.get(position - 2).getEndTime());
				certainTime = endTime.getTime();

			} catch (ParseException e1) {

				e1.printStackTrace();
				certainTime = 0;
			}

			LogUtil.debug("goodsid: " + lGoodsID + "      advertid : " + advertId);
			intent.putExtra("time", certainTime);
			startActivity(intent);

		}

		// Will-sale items begin at forSaleAdverts.size()+3, at index position-size-3. With 3
		// for-sale and 2 will-sale items, positions 6 and 7 open indices 0 and 1, and position 5
		// falls in no range.
		if (position <= forSaleAdverts.size() + 2 || position > forSaleAdverts.size() + 2 + willSaleList.size()) {

		} else {
			Intent intent = new Intent(getActivity().getApplicationContext(), GoodsImgActivity.class);

			int advertid = willSaleList.get(position - forSaleAdverts.size() - 2 - 1).getAdvertid();
			int lgoodsid = willSaleList.get(position - forSaleAdverts.size() - 2 - 1).getLgoodsid();
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// For will-sale items the start time is sent instead; time stays 0 if parsing fails.
			try {
				Date startTime = sd.parse(willSaleList.get(position - forSaleAdverts.size() - 2 - 1).getStarttime());
				time = startTime.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}

			intent.putExtra("goodsid", lgoodsid);
			intent.putExtra("advertid", advertid);
			intent.putExtra("memberid", BaseInfo.Omemberid);
			intent.putExtra("iswillsale", "yes");
			intent.putExtra("time", time);
			startActivity(intent);
		}
		
		// Float adverts follow the will-sale range at index position minus both sizes minus 3.
		// With 3 for-sale and 2 will-sale items, position 8 opens floatAdverts index 0. Only a
		// non-empty advUrl opens the web view.
		if (position <= forSaleAdverts.size() + 2 + willSaleList.size() || position > forSaleAdverts.size() + willSaleList.size() + floatAdverts.size() + 3) {

		} else {
			String urlAdSt = floatAdverts.get(position - forSaleAdverts.size() - willSaleList.size() - 2 - 1).getAdvUrl();


			LogUtil.info("url==" + urlAdSt);

			if (!TextUtils.isEmpty(urlAdSt)) {
				Intent intent = new Intent(getActivity(), AdvertWebViewActivity.class);
				intent.putExtra("advertpath", urlAdSt);
				startActivity(intent);
			}
		}
	}

	/**
	 * 在售，广告等赋值
	 *
	 * @param s1
	 */
	void parseHomeResponse(String s1) {
		
		// The three lists are replaced before parsing. An unsuccessful or failing reply leaves
		// them empty or holding only the entries read before the failure, and openAdvertAt then
		// works with those sizes.
		forSaleAdverts = new ArrayList<Advert>();
		floatAdverts = new ArrayList<Advert>();
		willSaleList = new ArrayList<WillSaleBean>();
		
		try {

			JSONObject json = new JSONObject(s1);
			boolean success = json.getBoolean("success");
			if (success) {
				JSONObject jo = json.getJSONObject("result");
				JSONObject data = jo.getJSONObject("data");
				JSONArray forsaleAdverts = data.getJSONArray("forsale");
				JSONArray willSaleArray = data.getJSONArray("willsale");

				for (int i = 0; i < forsaleAdverts.length(); i++) {
					JSONObject adJson = forsaleAdverts.getJSONObject(i);//JSON 是指在售产品
					// Only position-0 for-sale entries are kept. limitqty uses optInt and becomes
					// 0 when absent; the other fields are required, and a missing one aborts the
					// whole parse.
					int position = adJson.getInt("position");
					if (position == 0) {

						Advert ad = new Advert();
						JSONObject adJson1 = adJson.getJSONArray("picture").getJSONObject(0);//IMG
						ad.setName(adJson.getString("name"));
						ad.setShowTime(adJson.getString("showtime"));
						ad.setLimitQty(adJson.optInt("limitqty"));
						ad.setPrice(adJson.getDouble("price"));
						ad.setDisc(adJson.getDouble("disc"));
						ad.setAdvertId(adJson.getInt("advertid"));
						ad.setLGoodsID(adJson.getInt("lgoodsid"));
						ad.setStartTime(adJson.getString("starttime"));
						ad.setEndTime(adJson.getString("endtime"));

						String url = adJson1.getString("url");
						ad.setURL(url);
						forSaleAdverts.add(ad);
					}
				}

			
				
				JSONArray adverts = data.getJSONArray("advert");
				for (int i = 0; i < adverts.length(); i++) {
					JSONObject adJson = adverts.getJSONObject(i);
					int position = adJson.getInt("position");
					
					// Position-1 entries of the advert array become float adverts; lgoodsid is
					// optional here and falls back to 0.
					if (1 == position) {
						Advert ad = new Advert();
						ad.setName(adJson.getString("name"));
						JSONArray picArray = adJson.getJSONArray("picture");
						
						ad.setLGoodsID(adJson.optInt("lgoodsid"));
						ad.setAdvUrl(adJson.getString("URL"));
						
						ad.setURL(picArray.getJSONObject(0).getString("url"));
						floatAdverts.add(ad);
						}
					}
				
				
				for (int i = 0; i < willSaleArray.length(); i++) {

					currentWillSale = new WillSaleBean();
					JSONObject json_Py= willSaleArray.getJSONObject(i);
					// A fresh bean is made for every entry, but only entries whose position reads
					// "0" are filled and added to willSaleList.
					if ("0".equals( json_Py.getString("position"))) {

						currentWillSale.setPosition(json_Py.getString("position"));
						currentWillSale.setAdvertid(json_Py.getInt("advertid"));
						currentWillSale.setName(json_Py.getString("name"));
						currentWillSale.setStarttime(json_Py.getString("starttime"));
						currentWillSale.setEndtime(json_Py.getString("endtime"));
						currentWillSale.setShowtime(json_Py.getString("showtime"));
						currentWillSale.setLgoodsid(json_Py.getInt("lgoodsid"));
						currentWillSale.setDisc(json_Py.getDouble("disc"));
						currentWillSale.setPrice(json_Py.getDouble("price"));
						currentWillSale.setLimitqty(json_Py.optInt("limitqty", 0));
						JSONObject piv_obj = json_Py.getJSONArray("picture").getJSONObject(0);
						currentWillSale.setPic_url(piv_obj.getString("url"));
						willSaleList.add(currentWillSale);

					}

				}


				// The handler is told only after all three lists are filled; no message is sent
				// when success is false or parsing throws.
				handler.sendEmptyMessage(123333);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 请求广告数据
	 */
	private void createRefreshView() {
		Map<String, String> params;
		params = new HashMap<String, String>();
		// Posts getadvert with isvendor 0, and the reply goes to HomeDataCallback.
		params.put("json", "{name:\"getadvert\",data:{isvendor:0}}");

		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new HomeDataCallback(this));
	}

	/**
	 * 优惠卡获取
	 */
	final void updateStateViews() {
		Map<String, String> params;

			params = new HashMap<String, String>();
			// getticketlist carries no member id; the reply goes to HomeTicketCallback.
			params.put("json", "{name:\"getticketlist\"}");

		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new HomeTicketCallback(this));
	}

	/**
	 * 请求首页广告
	 */
	final void requestHomeAdverts() {
		Map<String, String> params = new HashMap<String, String>();

			// Same getadvert payload as createRefreshView, but the reply goes to
			// HomeAdvertCallback, so each callback handles its own response.
			params.put("json", "{name:\"getadvert\",data:{isvendor:0}}");

		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
				"POST", params.entrySet(),
				new HomeAdvertCallback(this));
	}

	/**
	 * Check login
	 */
	private boolean checkLoggedIn() {
		// A member id of -1 counts as logged out. The login dialog is shown, its iv_log view gets
		// LoginRedirectClickListener, and returning false stops the caller from claiming a ticket.
		if (BaseInfo.Omemberid == -1) {// 未登录会员
			// 未登录，跳转到登录dialog
				AlertDialog.Builder ssBuilder = new AlertDialog.Builder(
						getActivity());
                LayoutInflater inflater = LayoutInflater.from(getActivity().getApplication());
                View dialogView = inflater.inflate(R.layout.popup_please_login_2, null);

                AlertDialog dialog = ssBuilder.show();
				dialog.getWindow().setContentView(dialogView);
                dialogView.findViewById(R.id.iv_log).setOnClickListener(new LoginRedirectClickListener(this, dialog));
				return false;
		}
		return true;
	}

	@Override
	protected void refreshData() {
		 setState(2);
		 // Issues the advert, ticket and home-advert requests one after another; each reply
		 // arrives through its own callback.
		 createRefreshView();
	     updateStateViews(); // 请求优惠卡
	     requestHomeAdverts();
	}

}
