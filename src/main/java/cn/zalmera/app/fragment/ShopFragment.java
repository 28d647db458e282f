/*
 * A shop screen fragment that fires five POST requests to the service URL when data is refreshed:
 * tickets, goods and services, banner adverts, the sale adverts and member info. The JSON parsers
 * fill shared lists, then post numbered messages to a handler so the UI is updated on the main
 * thread. Taps on the list, the banner, the ticket cards and the header buttons are turned into
 * activity launches or ticket purchases. The views must be bound in initListeners before initData
 * registers listeners on them.
 */
package cn.zalmera.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.AdvertWebViewActivity;
import cn.zalmera.app.activity.CashTicketActivity;
import cn.zalmera.app.activity.GoodsImgActivity;
import cn.zalmera.app.activity.SearchActivity;
import cn.zalmera.app.activity.ServiceImgActivity;
import cn.zalmera.app.adapter.MallListAdapter;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseFragment;
import cn.zalmera.app.beans.Advert;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.beans.WillSaleBean;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.CustomListView;
import cn.zalmera.app.util.BannerViewHolder;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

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

/**
 * 商城界面
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener,OnItemClickListener {
	
    /**
     * Filled by parseAdvertData from "forsale" entries whose position is 1; handleItemClick and
     * openAdvertGoods index into it.
     */
    private ArrayList<Advert> adverts;   // 特卖广告
    private List<Advert> middleAdverts;   // 中间广告
    /**
     * Presale entries whose position is the string "1"; this list also sets the index offset for
     * the sections that follow it in handleItemClick.
     */
    private List<WillSaleBean> willSaleList;   // 预售
    private List<Goods> goodsList;  //商品
    private List<BeautyParlorService> serviceList; //服务
    /**
     * Holds the last WillSaleBean created in the presale loop, since the loop reassigns it on each
     * pass.
     */
    private WillSaleBean willsale;
    /**
     * Holds the last service created by parseGoodsAndServices.
     */
    private BeautyParlorService entry;
    
    /**
     * 当前界面的实例对象
     */
	public static ShopFragment instance;
	
	//优惠券
	List<TicketBean> ticketlist;
	/**
	 * Static, so the title view bound by bindTopViews is shared by every instance of this
	 * fragment.
	 */
	public static TextView titleView;
	ConvenientBanner banner;
	//下拉刷新
	SwipeRefreshLayout refreshLayout3;
	// 顶部搜索控件
	private TextView searchView;
	private ImageView scanButton;
	// drawer
	DrawerLayout drawerLayout;
	Button leftButton;
	Button rightButton;
	CircleImageView avatarView;
	TextView memberNameText;
	private LinearLayout memberLayout;
	// loading
	String loadingText;
	String emptyText;
	// image manager
	ImageLoader imageLoader;
	private RequestQueue requestQueue;
	FloatingActionButton floatingButton;
	// views
	private View headerView;
	private View rootView;
	CustomListView listView;
	// adapter
	private MallListAdapter adapter;

	private List<String> bannerImages;
	private List<String> bannerUrls;

	/**
	 * Readiness flags read by setupAdapterIfReady; the list adapter is built only when all five
	 * are true.
	 */
	boolean advertLoaded;
	boolean bannerLoaded;
	boolean ticketLoaded;
	boolean memberLoaded;
	boolean goodsLoaded;

	/**
	 * Receives the numbered messages that the parsers post after each section is parsed.
	 */
	Handler handler = new ShopHandler(this);

	// 是否解析到顶部轮播广告
	private boolean hasBannerAdverts = false;

	/**
	 * Shows the claimed-ticket dialog and passes the ticket count and bean to the initializer that
	 * fills its views.
	 */
	final void showTicketDialog(TicketBean ticketBean,final int ticketcount) {
		// 展示自定义的dialog
		CustomDialog dialog = new CustomDialog(getActivity(),
				R.layout.shop_dialog_claimed);
		dialog.show();
		dialog.setOnViewInit(new TicketDialogInitializer(this, ticketcount, ticketBean));
	}

	// 解析获取到的三种广告数据
	void parseAdvertData(String result) {
		// New lists are created before parsing, so a failed parse leaves them empty or partly
		// filled instead of keeping data from an earlier refresh.
		adverts = new ArrayList<Advert>();
		willSaleList = new ArrayList<WillSaleBean>();
		middleAdverts = new ArrayList<Advert>();
		try {
			JSONObject json_result = new JSONObject(result);
			JSONObject json_result2=json_result.getJSONObject("result");
			JSONObject json_result3=json_result2.getJSONObject("data");
			//预售json数组
			JSONArray json_data1=json_result3.getJSONArray("willsale");
		    JSONArray json_data=json_result3.getJSONArray("forsale");
			JSONArray json_data2=json_result3.getJSONArray("advert");
		    for (int i = 0; i < json_data2.length(); i++) {
		    	JSONObject json_jsonobj= json_data2.getJSONObject(i);
		        // Only adverts at position 3 go into the middle list; only the first picture's url
		        // is used, and an empty picture array throws and ends the whole parse.
		        if(json_jsonobj.getInt("position")==3){
		        	Advert advert=new Advert();
				    advert.setName(json_jsonobj.getString("name"));
				    advert.setLGoodsID(json_jsonobj.getInt("lgoodsid"));
				    advert.setAdvUrl(json_jsonobj.getString("URL"));
				    JSONArray advertimage=json_jsonobj.getJSONArray("picture");
				    JSONObject url=advertimage.getJSONObject(0);
				    advert.setURL(url.getString("url"));
				    middleAdverts.add(advert);
		        }		        
		     }
		    // 中间广告解析完成
		    handler.sendEmptyMessage(275);
		    for(int j=0; j < json_data.length(); j++){
		    	JSONObject json_jsonobj= json_data.getJSONObject(j);
		        if(json_jsonobj.getInt("position")==1){
		        	Advert advert=new Advert();
				    advert.setName(json_jsonobj.getString("name"));
				    advert.setShowTime(json_jsonobj.getString("showtime"));
				    advert.setStartTime(json_jsonobj.getString("starttime"));
				    advert.setEndTime(json_jsonobj.getString("endtime"));
				    advert.setLGoodsID(json_jsonobj.getInt("lgoodsid"));
				
				    advert.setAdvertId(json_jsonobj.getInt("advertid"));
				    advert.setDisc(json_jsonobj.getDouble("disc"));
				    JSONArray advertimage=json_jsonobj.getJSONArray("picture");
				    JSONObject url=advertimage.getJSONObject(0);
				    advert.setURL(url.getString("url"));
				    adverts.add(advert);
		        }
		     }
		    // 特卖广告解析完成
		    handler.sendEmptyMessage(273);
		    for (int k = 0; k < json_data1.length(); k++) {
		    	willsale= new WillSaleBean();
		    	JSONObject json_jsonobj = json_data1.getJSONObject(k);
				// Position is compared as a string; getString turns a numeric 1 into "1", so
				// numeric and string values both match.
				if ("1".equals(json_jsonobj.getString("position"))) {
					willsale.setPosition(json_jsonobj.getString("position"));
					willsale.setAdvertid(json_jsonobj.getInt("advertid"));
					willsale.setName(json_jsonobj.getString("name"));
					willsale.setStarttime(json_jsonobj.getString("starttime"));
					willsale.setEndtime(json_jsonobj.getString("endtime"));
					willsale.setShowtime(json_jsonobj .getString("showtime"));
					willsale.setLgoodsid(json_jsonobj.getInt("lgoodsid"));
					willsale.setDisc(json_jsonobj.getDouble("disc"));
					willsale.setPrice(json_jsonobj.getDouble("price"));
					// limitqty is optional and defaults to 0; every other field is required and
					// throws if it is absent.
					willsale.setLimitqty(json_jsonobj.optInt("limitqty", 0));
					JSONArray picture = json_jsonobj.getJSONArray("picture");
					JSONObject json_pic = picture.getJSONObject(0);
					willsale.setPic_url(json_pic.getString("url"));
					willSaleList.add(willsale);
				}
			}
		     // 预售解析完成
		     handler.sendEmptyMessage(274);
		}  catch (JSONException e) {	
			// A parse error is only printed, so the messages not yet sent are never delivered for
			// this response.
			e.printStackTrace();
		} 
	}
    
    		//上部轮播(广告)
    void setBannerPages(List<String> banners) {
		banner.setVisibility(View.VISIBLE);
		LogUtil.log("---------" + banners.size());
		// Keeps the image list so the banner pages and bannerUrls stay parallel by index.
		bannerImages = banners;
		// Each page is built by the holder creator from one image URL, and a tap reaches
		// onItemClick on this fragment with the page index.
		banner.setPages(new BannerHolderCreator2(this), bannerImages)
				.setPageIndicator(
						new int[] { R.drawable.ic_page_indicator,
								R.drawable.ic_page_indicator_focused })
				.setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL)
				.setOnItemClickListener(this);
	}
    
      void handleItemClick(int position) {
    	// Position 0 is the header view added in initAdapter, so one is taken off first.
    	position=position-1;//headview的view
    	// The view type chooses the section; each case then subtracts the sizes of the sections
    	// before it plus a fixed 2 (1 for type 2) to get an index into that section's list.
    	// Example: after the header step, position 6 with type 3 and three sale adverts gives
    	// 6-3-2 = 1, the second presale item.
    	int type=adapter.getItemViewType(position);
    	LogUtil.debug("onclick position=" +position);
    	switch (type) {//position为列表条数
			case 2:
				position=position-1;
				openAdvertGoods(position);
				break;
			case 3:
				position=position-adverts.size()-2;
				openWillSaleGoods(position);
				break;
			case 4:
				position=position-adverts.size()-willSaleList.size()-2;
				openAdvertUrl(position);
				break;
			case 5:
				position=position-middleAdverts.size()-willSaleList.size()-adverts.size()-2;
				openForSaleGoods(position);
				break;
			case 6:
				position=position-goodsList.size()-middleAdverts.size()-willSaleList.size()-adverts.size()-2;
				openServiceDetail(position);
				break;
			default:
				break;
			}
	}
    
    
		//解析后台获取的轮播广告数据
    void parseBannerAdverts(String result) {
		try {
			JSONObject json_result = new JSONObject(result);
			boolean bannerSuccess=json_result.getBoolean("success");
			// When success is false, nothing is parsed and no message is sent.
			if(bannerSuccess==true){
			JSONObject json_result2=json_result.getJSONObject("result");
			JSONObject json_result3=json_result2.getJSONObject("data");
			JSONArray json_data=json_result3.getJSONArray("advert");
			List<String> imageList = new ArrayList<String>();
			// bannerUrls and imageList are filled in the same step, so index i in each refers to
			// the same advert; onItemClick relies on this.
			bannerUrls = new ArrayList<String>();
			for (int i = 0; i < json_data.length(); i++) {
				JSONObject json_jsonobj = json_data.getJSONObject(i);
				if (json_jsonobj.getInt("position") == 2) {
					hasBannerAdverts = true;
					JSONArray advertimage = json_jsonobj
							.getJSONArray("picture");
					JSONObject url = advertimage.getJSONObject(0);
					String advURL = url.getString("url");
					bannerUrls.add(json_jsonobj.getString("URL"));
					imageList.add(advURL);
				}
			}

			// Message 281 is sent even when imageList is empty.
			Message msg = handler.obtainMessage();
			msg.what = 281;
			msg.obj = imageList;
			handler.sendMessage(msg);
			// Because the flag is never reset here, once one response has held a position-2
			// advert, later responses without one do not send 290.
			if (!hasBannerAdverts) {
				handler.sendEmptyMessage(290);
			}
		}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


    //点特卖商品进入购买界面
	private void openAdvertGoods(int position) {
			Intent intent = new Intent(
					ShopFragment.this.getActivity().getApplicationContext(),
					GoodsImgActivity.class);
			int advertid = adverts.get(position).getAdvertId();
			int goodsid = adverts.get(position).getLGoodsID();
			intent.putExtra("goodsid", goodsid);
			intent.putExtra("advertid", advertid);
			intent.putExtra("isforsale", "yes");
			LogUtil.log("advertid:" + advertid + ", goodsid:" + goodsid);
			// Pattern parsing uses the device's default time zone and locale.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date endDate = null;
			long time = 0;
			try {
				sdf.parse(sdf.format(new Date()));// 特定时间转换成date
				// The end time string is parsed into epoch milliseconds; if it cannot be parsed,
				// time stays 0 and is still passed on.
				endDate = sdf.parse(adverts.get(position).getEndTime());
				LogUtil.debug("getEndtime=" + adverts.get(position).getEndTime());
				long diff = endDate.getTime();
				time = diff;

			} catch (ParseException e) {

				e.printStackTrace();
			}
			LogUtil.log(time + "");
			intent.putExtra("time", time);
			// 重置头部框Type_Color
			BaseInfo.Type_Color = 0;
			startActivity(intent);
		}


	// 解析商品分类和服务数据，并发送通知到主线程更新界面
	void parseGoodsAndServices(String data) {
		try {
			JSONObject json = new JSONObject(data);
			boolean success = json.getBoolean("success");
			// On a failed response it returns before the lists are replaced, so data from an
			// earlier refresh stays in place.
			if (!success)
				return;
			goodsList = new ArrayList<Goods>();
			serviceList = new ArrayList<BeautyParlorService>();
			json = json.getJSONObject("result");
			JSONObject json_data = json.getJSONObject("data");
			JSONArray json_goods = json_data.getJSONArray("goodsgroup");
			JSONArray json_service = json_data.getJSONArray("servicegroup");
			
			for (int i = 0; i < json_goods.length(); i++) {
				Goods ads = new Goods();
				JSONObject json_jsonobj = json_goods.getJSONObject(i);
				ads.setName(json_jsonobj.getString("name"));
				ads.setGoodsid(json_jsonobj.getInt("goodsid"));
				ads.setSalepoint(json_jsonobj.getString("salepoint"));
				ads.setPrice(json_jsonobj.getDouble("price"));
				ads.setDiscprice(json_jsonobj.getDouble("discprice"));
				ads.setCarriageprice(json_jsonobj.getDouble("carriageprice"));
				// salecount is optional and becomes 0 when absent; the other goods fields are
				// required.
				ads.setQty(json_jsonobj.optInt("salecount"));
				ads.setPicfile(json_jsonobj.getString("picfile"));
				ads.setFavoritecount(json_jsonobj.getInt("favoritecount"));
				goodsList.add(ads);
			}
			// 商品解析完成
			handler.sendEmptyMessage(276);
			for (int j = 0; j < json_service.length(); j++) {
				entry = new BeautyParlorService();
				JSONObject json_jsonobj = json_service.getJSONObject(j);
				// The service id is read from the "goodsid" key.
				entry.setServiceid(json_jsonobj.getInt("goodsid"));
				entry.setName(json_jsonobj.getString("name"));
				entry.setSalepoint(json_jsonobj.getString("salepoint"));
				entry.setPrice(json_jsonobj.getDouble("price"));
				entry.setDiscprice(json_jsonobj.getDouble("discprice"));
				entry.setServiceminute(json_jsonobj.getString("serviceminute"));
				entry.setPicfile(json_jsonobj.getString("picfile"));
				serviceList.add(entry);
			}
			// 服务解析完成
			handler.sendEmptyMessage(277);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
    
       //点预售商品进入详情
	private void openWillSaleGoods(int position) {
		Intent intent = new Intent(ShopFragment.this.getActivity()
				.getApplicationContext(), GoodsImgActivity.class);
		int advertid = willSaleList.get(position).getAdvertid();
		int goodsid = willSaleList.get(position).getLgoodsid();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date endDate = null;
		long time = 0;
		try {
			sdf.parse(sdf.format(new Date()));// 特定时间转换成date
			endDate = sdf.parse(willSaleList.get(position).getStarttime());
			time = endDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		intent.putExtra("goodsid", goodsid);
		intent.putExtra("advertid", advertid);
		intent.putExtra("iswillsale", "yes");
		intent.putExtra("time", time);
		// 重置头部框Type_Color
		BaseInfo.Type_Color = 0;
		startActivity(intent);
	}

  
    /**
     * Opens the middle advert's URL in the web view; an empty or null URL does nothing.
     */
    private void openAdvertUrl(int position){
	  //点击纯中间广告时
	    String url=middleAdverts.get(position).getAdvUrl();
	    LogUtil.debug("url=="+url);
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(this.getActivity(),
					AdvertWebViewActivity.class);
			intent.putExtra("advertpath", url);
			startActivity(intent);
		}
    }
    
	/**
	 * Passes only the goods id; the id is cast to int before it goes into the intent.
	 */
	private void openForSaleGoods(int position) {
		Intent intent = new Intent(this.getActivity(),
				GoodsImgActivity.class);
		int cateid = (int) goodsList.get(position).getGoodsid();
		LogUtil.debug((cateid));
		intent.putExtra("goodsid",cateid);
		//重置头部框Type_Color
		BaseInfo.Type_Color = 0;
		startActivity(intent);
	}

	// 点服务条目时
	private void openServiceDetail(int position) {
		int id = serviceList.get(position).getServiceid();
		Intent intent = new Intent(getActivity(), ServiceImgActivity.class);
		intent.putExtra("serviceid", id);
		intent.putExtra("name", serviceList.get(position)
				.getName());
		intent.putExtra("price", serviceList.get(position).getDiscprice());
		intent.putExtra("serviceminute", serviceList.get(position)
				.getServiceminute());
		intent.putExtra("vendorname", serviceList.get(position)
				.getVendorname());
		intent.putExtra("picUrl", serviceList.get(position)
				.getPicfile());
		intent.putExtra("isShopService", true);
		// 重置头部框Type_Color
		BaseInfo.Type_Color = 0;
		startActivity(intent);
	}

	// 绑定头部视图内的控件
	private void updateStateViews() {
		ticketFrame = (FrameLayout) headerView
				.findViewById(R.id.shop_ticket_frame);
		singleTicketLayout = (LinearLayout) headerView
				.findViewById(R.id.shop_fragment_ticket_single);
		doubleTicketLayout = (LinearLayout) headerView
				.findViewById(R.id.shop_ticket_double_layout);

		ticketLeftView = (View) headerView
				.findViewById(R.id.shop_ticket_linear_rect1);
		ticketRightView = (View) headerView
				.findViewById(R.id.shop_ticket_linear_rect2);
		singleAmount = (TextView) headerView
				.findViewById(R.id.shop_ticket_single_amount);
		singleTitle = (TextView) headerView
				.findViewById(R.id.shop_ticket_single_title);
		singleMinAmount = (TextView) headerView
				.findViewById(R.id.shop_ticket_single_min_amount);

		doubleAmount1 = (TextView) headerView
				.findViewById(R.id.shop_ticket_double_amount1);
		doubleAmount2 = (TextView) headerView
				.findViewById(R.id.shop_ticket_double_amount2);
		doubleTitle1 = (TextView) headerView
				.findViewById(R.id.shop_ticket_double_title1);
		doubleTitle2 = (TextView) headerView
				.findViewById(R.id.shop_ticket_double_title2);
		doubleMinAmount1 = (TextView) headerView
				.findViewById(R.id.shop_ticket_double_min_amount1);
		doubleMinAmount2 = (TextView) headerView
				.findViewById(R.id.shop_ticket_double_min_amount2);
		moreTicketsButton = (ImageView) headerView
				.findViewById(R.id.shop_fragment_more_tickets_button);

		banner = (ConvenientBanner) headerView.findViewById(R.id.autoviewpage);

	}

	// drawer
	private void bindDrawerViews() {
		drawerLayout = (DrawerLayout) rootView
				.findViewById(R.id.shop_fragment_drawer_layout);
		menuButton = (ImageView) rootView
				.findViewById(R.id.title_layout_menu);
		searchView = (TextView) rootView
				.findViewById(R.id.fragment_one_search);
		scanButton = (ImageView) rootView
				.findViewById(R.id.shop_fragment_scan_image);
		listView = (CustomListView) rootView
				.findViewById(R.id.shop_fragment_listview);
		refreshLayout3 = (SwipeRefreshLayout) rootView
				.findViewById(R.id.shop_swiperefreshlayout);
		floatingButton = (FloatingActionButton) rootView
				.findViewById(R.id.shop_floating_action_button);
	}
    // 登陆、标题头部商品/服务Tab控件
	private void bindTopViews() {
		leftButton = (Button) rootView
				.findViewById(R.id.membershop_gooditem_bt);
		rightButton = (Button) rootView
				.findViewById(R.id.membershop_serviceitem_bt);
		avatarView = (CircleImageView) rootView
				.findViewById(R.id.shop_fragment_avatar_image);
		memberNameText = (TextView) rootView
				.findViewById(R.id.shop_fragment_member_name);
		memberLayout = (LinearLayout) rootView
				.findViewById(R.id.shop_fragment_member_layout);
		// 标题栏
		titleView = (TextView) rootView
				.findViewById(R.id.shop_fragment_title_layout_title);
		// Each call commits a new Slide_GoodFragment into the slide content container through the
		// fragment manager, replacing what was there.
		getFragmentManager().beginTransaction()
				.replace(R.id.slide_content_layout,
						new Slide_GoodFragment())
				.commit();
	}

	/**
	 * A member id of -1 counts as logged out: the name shows the login/register prompt and no
	 * request is sent.
	 */
	private void loadMemberInfo() {
		if (BaseInfo.Omemberid == -1) {
			memberNameText.setText("登陆 / 注册");
		} else {
			Map<String, String> params4 = new HashMap<String, String>();
			// The payload is built by string concatenation with unquoted keys and the member id
			// inserted directly.
			String shopData = "{name:\"getmember\", data:{memberid:"
					+ (BaseInfo.Omemberid) + "}}";
			params4.put("json", shopData);
			RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
					"POST", params4.entrySet(),
					new ShopInfoCallback(this));
		}
	}

	// 获取广告数据
	private void loadAdverts() {
		// Sends the same getadvert payload as loadBannerAdverts, but the response goes to a
		// different callback.
		Map<String, String> params2 = new HashMap<String, String>();
		String strdata2 = "{name:\"getadvert\",data:{isvendor:0}}";
		params2.put("json", strdata2);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				params2.entrySet(),
				new ShopViewpagerCallback(this));
	}

	// 获取优惠券数据，商城这里只显示两张
	final void loadTickets() {
		Map<String, String> params3 = new HashMap<String, String>();
		String strdata3 = "{name:\"getticketlist\"}";
		params3.put("json", strdata3);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				params3.entrySet(),
				new ShopTicketCallback(this));
	}
	//获取广告数据进行解析
	final void loadBannerAdverts() {
		Map<String, String> params2 = new HashMap<String, String>();
		String strdata2 = "{name:\"getadvert\",data:{isvendor:0}}";
		params2.put("json", strdata2);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				params2.entrySet(),
				new ShopAdvertCallback(this));
	}
    /*
         获取店内商品服务数据
     */
	final void loadGoodsList() {
		Map<String, String> params = new HashMap<String, String>();
		// typeid 0, forvendor 0 and an empty filter are fixed in the request.
		String strdata = "{name:\"getgoodslist\", data:{typeid:0, forvendor:0,filter:\"\"}}";
		params.put("json", strdata);
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				params.entrySet(),
				new ShopGoodsCallback(this));
	}

	// 优惠券布局数据展示（ticketlist.size()<=0不显示，=1只显示一张，>=2只显示两张）
	final void refreshTicketViews() {
		// ticketlist must be non-null here. Example: three tickets show the double layout with the
		// first two and make the more-tickets button visible.
		LogUtil.debug("ticketlist.size()=" + ticketlist.size());
		if (ticketlist.size() <= 0) {
			ticketFrame.setVisibility(View.GONE);
			singleTicketLayout.setVisibility(View.GONE);
			doubleTicketLayout.setVisibility(View.GONE);
		} else if (ticketlist.size() == 1) {
			ticketFrame.setVisibility(View.VISIBLE);
			singleTicketLayout.setVisibility(View.VISIBLE);
			doubleTicketLayout.setVisibility(View.GONE);

			int amt = ticketlist.get(0).getAmt();
			singleAmount.setText("¥"+String.valueOf(amt));
			singleMinAmount.setText("满"+ticketlist.get(0).getGoodsminamt()+"使用");

			// Kind 1 labels the ticket by goods type name, kind 2 by goods name; any other kind
			// keeps the generic label.
			int ticketkind = ticketlist.get(0).getTicketkind();
			String str_ticketkind = "通用劵";
			if (1 == ticketkind) {
				str_ticketkind = ticketlist.get(0).getGoodstypename()+"券";
			} else if (2 == ticketkind) {
				str_ticketkind = ticketlist.get(0).getGoodsname()+"券";
			} 
			singleTitle.setText(str_ticketkind);
		} else if (ticketlist.size() >= 2) {
			ticketFrame.setVisibility(View.VISIBLE);
			singleTicketLayout.setVisibility(View.GONE);
			doubleTicketLayout.setVisibility(View.VISIBLE);

			int amt1 = ticketlist.get(0).getAmt();
			int amt2 = ticketlist.get(1).getAmt();
			doubleAmount1.setText("¥"+String.valueOf(amt1));
			doubleAmount2.setText("¥"+String.valueOf(amt2));

			int ticketkind1 = ticketlist.get(0).getTicketkind();
			int ticketkind2 = ticketlist.get(1).getTicketkind();
			String str_ticketkind1 = "通用劵";
			String str_ticketkind2 = "通用劵";
			if (1 == ticketkind1) {
				str_ticketkind1 = ticketlist.get(0).getGoodstypename()+"券";
			} else if (2 == ticketkind1) {
				str_ticketkind1 = ticketlist.get(0).getGoodsname()+"券";
			} 
			if (1 == ticketkind2) {
				str_ticketkind2 = ticketlist.get(1).getGoodstypename()+"券";
			} else if (2 == ticketkind2) {
				str_ticketkind2 = ticketlist.get(1).getGoodsname()+"券";
			} 
			doubleTitle1.setText(str_ticketkind1);
			doubleTitle2.setText(str_ticketkind2);
			
			doubleMinAmount1.setText("满"+ticketlist.get(0).getGoodsminamt()+"使用");
			doubleMinAmount2.setText("满"+ticketlist.get(1).getGoodsminamt()+"使用");
		}
		// The more button appears only when more tickets exist than the two slots can show.
		if (ticketlist.size() > 2) {
			moreTicketsButton.setVisibility(View.VISIBLE);
		} else
			moreTicketsButton.setVisibility(View.GONE);
	}
	
	// 检测用户是否登录
	private boolean checkLogin() {
		// When logged out, it shows the login dialog and returns false, so callers skip the
		// purchase.
		if (BaseInfo.Omemberid == -1) {
			CustomDialog dialog = 	new CustomDialog(getActivity(), R.layout.shop_dialog_login);
			dialog.show();
			dialog.setOnViewInit(new ShopDialogInitializer(this, dialog));
			return false;
		}
		return true;
	}

	// 初始化商城adapter
	 final void setupAdapterIfReady() {
		// The five requests can finish in any order, so this does nothing until every flag is set;
		// each later call with all flags true builds a new adapter over the current lists.
		if (advertLoaded && bannerLoaded && ticketLoaded && memberLoaded
				&& goodsLoaded) {
			adapter = new MallListAdapter(
					ShopFragment.this.getActivity(),
					adverts, willSaleList,middleAdverts,goodsList, serviceList);
			listView.setAdapter(adapter);
		}
	}

	 final void showNetworkError() {
		// Error dialog with confirm and cancel; the confirm listener gets the dialog so it can act
		// on it.
		SweetAlertDialog dialog2 = new SweetAlertDialog(ShopFragment.this.getActivity(), 1);
		dialog2.setContentText("网络错误！请检查您的网络")
				.setConfirmText("确定").setCancelText("取消")
				.setConfirmClickListener(new DialogConfirmListener(this, dialog2)).show();
	}

	
	private ImageView moreTicketsButton;
	private FrameLayout ticketFrame;
	private LinearLayout singleTicketLayout;
	private LinearLayout doubleTicketLayout;
	private ImageView menuButton;
	private View ticketLeftView;
	private View ticketRightView;

	private TextView singleAmount;
	private TextView singleTitle;
	private TextView singleMinAmount;

	private TextView doubleAmount1;
	private TextView doubleAmount2;

	private TextView doubleTitle1;
	private TextView doubleTitle2;

	private TextView doubleMinAmount1;
	private TextView doubleMinAmount2;


	@Override
	protected View createContentView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root and the header are inflated without a parent; the header is attached to the
		// list later in initAdapter.
		rootView = inflater.inflate(R.layout.shop_fragment, null);
		headerView = inflater.inflate(R.layout.shop_fragment_head_item, null);
		return rootView;
	}

	
	@Override
	protected void initWidgets() {
		
	}

	// 用户购券
	public void buyTicket(TicketBean bean) {
		// Posts a creatememberticket request for the current member id and the ticket's id; the
		// callback keeps the bean for the response.
		Map<String, String> params = new HashMap<String, String>();
		String json = "{name:\"creatememberticket\", data:{memberid:"
				+ BaseInfo.Omemberid + ", ticketid:" + bean.getTicketid()
				+ "}}";
		params.put("json", json);
		LogUtil.debug("{name:\"creatememberticket\", data:{memberid:"
				+ BaseInfo.Omemberid + ", ticketid:" + bean.getTicketid()
				+ "}}");
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
				params.entrySet(),
				new TicketSubmitCallback(this, bean));
	}
	
	//初始化首部页面视图
	@Override
	protected void initListeners() {
		// Order matters only in that all three must run before initData, which sets listeners on
		// the views bound here.
		updateStateViews();
		bindDrawerViews();
		bindTopViews();
	}

	@Override
	protected void initAdapter() {
		//加入headerview
		listView.addHeaderView(headerView);
		// The header added here becomes list position 0, which handleItemClick allows for.
		refreshLayout3.setColorSchemeColors(Color.parseColor("#ff64be"),
				Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));
	}

	@Override
	public void initData() {
		// Ticket clicks go to onClick on this fragment; the list, refresh, drawer, tabs, login,
		// menu, scroll and back-to-top events each use their own listener object.
		singleTicketLayout.setOnClickListener(this);
		ticketLeftView.setOnClickListener(this);
		ticketRightView.setOnClickListener(this);
		moreTicketsButton.setOnClickListener(this);
		searchView.setOnClickListener(this);
		//点列表条目
		listView.setOnItemClickListener(new ShopItemClickListener(this));
        //下拉刷新
		refreshLayout3.setOnRefreshListener(new ShopRefreshListener(this));

		scanButton.setOnClickListener(new ShopDrawerOpenListener(this));
		drawerLayout.setDrawerListener(new ShopDrawerListener(this));
        //点商品
		leftButton.setOnClickListener(new GoodsTabClickListener(this));
        //点服务
		rightButton.setOnClickListener(new ServiceTabClickListener(this));
		//登陆
		memberLayout.setOnClickListener(new ShopLoginClickListener(this));
        //菜单
		menuButton.setOnClickListener(new ShopActionClickListener(this));
        //列表滚动
		listView.setOnScrollListener(new ShopScrollListener(this));
		//回到顶部点击事件
		floatingButton.setOnClickListener(new ShopBackToTopListener(this));
	}

	@Override
	protected void refreshData() {	
		setState(2);
		// All five requests start at once and their responses are independent, which is why the
		// adapter waits on the readiness flags.
		loadTickets();
		loadGoodsList();
		loadBannerAdverts();
		loadAdverts();
		loadMemberInfo();
	}
	
	// 重置商品/服务按钮背景
	public void createRefreshView() {
		leftButton.setBackgroundResource(R.drawable.shop_gt_left_bt_bg);
		rightButton.setBackgroundResource(R.drawable.shop_gt_right_bt_bg);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	
	//Button 检测登陆进入优惠券界面
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_one_search:
	    	Intent pIntent = new Intent(ShopFragment.this.getActivity(),
					SearchActivity.class);
			startActivity(pIntent);
			break;
		// The left and right rects take tickets 0 and 1 and the single card takes ticket 0; each
		// needs the list to hold that index.
		case R.id.shop_ticket_linear_rect1:
			if (checkLogin()) {
			 buyTicket(ticketlist.get(0));
			}
			break;
		case R.id.shop_ticket_linear_rect2:
			if (checkLogin()) {
			    buyTicket(ticketlist.get(1));
			}
			break;
		case R.id.shop_fragment_ticket_single:
			if (checkLogin()) {
			    buyTicket(ticketlist.get(0));
			}
			break;
		case R.id.shop_fragment_more_tickets_button:
		    Intent intent=new Intent(ShopFragment.this.getActivity(),CashTicketActivity.class);
		    // The cast succeeds only if the list's runtime class implements Serializable.
		    intent.putExtra("ticketList", (Serializable) ticketlist);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
	
	//初始化创建一些组件
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static instance points at the latest created fragment.
		instance = this;

		// Volley.newRequestQueue starts a queue private to this fragment, which the image loader
		// uses together with a bitmap cache.
		requestQueue = Volley.newRequestQueue(getActivity()
				.getApplicationContext());
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels requests tagged for this fragment on the application-wide queue, not on this
		// fragment's own queue, and stops pending banner image loads.
		MyApplication.getRequestQueue().cancelAll("request_shopfragment");
		BannerViewHolder.cancelImageRequests();
	}

	//BannerItem
	@Override
	public void onItemClick(int position) {
		LogUtil.debug("...baner position....." + position + "==url=="
				+ bannerUrls.get(position));
		// The banner index maps straight into bannerUrls, which parseBannerAdverts fills in step
		// with the images.
		String url = bannerUrls.get(position);
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(this.getActivity(),
					AdvertWebViewActivity.class);
			intent.putExtra("advertpath", url);
			startActivity(intent);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// Stops banner auto-scroll and ends page tracking while the screen is not in the
		// foreground.
		banner.stopTurning();
		MobclickAgent.onPageEnd("MainScreen");
	}
	@Override
	public void onResume() {
		super.onResume();
		// Auto-scrolls the banner every 5000 ms while resumed.
		banner.startTurning(5000);
		MobclickAgent.onPageStart("MainScreen");
	}
	
	//输入法的对准处理
	@Override
	public void onStart() {
        super.onStart();
        //输入法方面的对准处理
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
		// Stops this fragment's own Volley queue; the application-wide queue is not affected.
		requestQueue.stop();
	}

}
