/*
 * Runs the mall screen: a list with an inflated header that holds a banner and up to two ticket
 * cards, filled by four POST requests sent from onCreate. Each response goes to a callback built
 * with this activity; the parse methods fill the shared lists and post message codes to
 * messageHandler, which holds the activity too. List item clicks are mapped back to a section and
 * an index inside it by openItemAt, using the current sizes of the for-sale, will-sale and bottom
 * advert lists, so those sizes must match what the adapter shows. Ticket cards need a logged-in
 * member before a ticket request is sent.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.MallListAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.Advert;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.beans.WillSaleBean;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.ui.CustomSwipeToRefresh;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.LoginHelper;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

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

public class ShoppingMallActivity extends BaseActivity implements View.OnClickListener,OnItemClickListener{
    /**
     * bannerUrls and bannerLinks are parallel: parseBannerJson adds a picture URL and a link for
     * each banner entry in the same loop, so a banner page index also indexes its link.
     */
    private List<String> bannerUrls;
    private List<String> bannerLinks;
    /**
     * The handler is built with this activity and receives the message codes posted by the parse
     * methods.
     */
    Handler messageHandler = new ShoppingMallHandler(this);
    ListView listView;
    List<TicketBean> ticketList;
    List<WillSaleBean> willSaleList;
    List<Advert> bottomAdverts;
    ArrayList<Advert> forSaleAdverts;
    List<Goods> goodsList;
    List<BeautyParlorService> serviceList;
    ConvenientBanner banner;
    private CustomSwipeToRefresh customRefresh;
    SwipeRefreshLayout refreshLayout;
    private View headerView;
    MallListAdapter adapter;
    private FrameLayout ticketContainer;
    private LinearLayout singleTicketLayout;
    private LinearLayout doubleTicketLayout;
    private View singleTicketButton;
    private View secondTicketButton;
    private TextView singleTicketAmount;
    private TextView singleTicketName;
    private TextView singleTicketMinText;
    private TextView firstTicketAmount;
    private TextView secondTicketAmount;
    private TextView firstTicketName;
    private TextView secondTicketName;
    private TextView firstTicketMinText;
    private TextView secondTicketMinText;
    private ImageView moreTicketsIcon;
    private WillSaleBean currentWillSale;
    /**
     * Set to true by parseBannerJson and never set back to false in this class, so once one banner
     * entry has been seen, later responses with none do not send 0x122.
     */
    private boolean hasBannerAdvert;
    boolean goodsLoaded;
    boolean willSaleLoaded;
    boolean advertLoaded;
    boolean ticketsLoaded;
    boolean bannerLoaded;

    public ShoppingMallActivity() {
        this.hasBannerAdvert = false;
    }

    /**
     * List positions count the header as position 0, so index - 1 is the adapter position. Each
     * case then subtracts the sizes of the sections before it plus fixed offsets. Example with 3
     * for-sale, 2 will-sale and 1 bottom advert: list position 7 gives adapter position 6; if that
     * row is type 3, the will-sale index is 6 - 3 - 2 = 1. Types not listed do nothing.
     */
    void openItemAt(int index) {
        switch (adapter.getItemViewType(index - 1)) {
            case 2:
                this.openForSaleGoods(index - 1 - 1);
                break;
            case 3:
                this.openWillSaleGoods(index - 1 - forSaleAdverts.size() - 2);
                break;
            case 4:
                this.openAdvertPage(index - 1 - forSaleAdverts.size() - willSaleList.size() - 2);
                break;
            case 5:
                this.openGoodsDetail(index - 1 - forSaleAdverts.size() - 1 - willSaleList.size() - bottomAdverts.size() - 1);
                break;
        }
    }

    /**
     * Static forwarders take the activity as their first argument and call the matching instance
     * method on it.
     */
    static void access$3300(ShoppingMallActivity activity, int i) {
        activity.openItemAt(i);
    }

    static void access$3500(ShoppingMallActivity activity, String s) {
        activity.parseBannerJson(s);
    }

    static void access$3600(ShoppingMallActivity activity, List list) {
        activity.setupBanner(list);
    }

    /**
     * Shows the ticket-received dialog; the init object gets the activity, the position and the
     * ticket.
     */
    final void confirmTicketPurchase(TicketBean ticketBean, int position) {
        CustomDialog customDialog = new CustomDialog(this, R.layout.dialog_ticket_received);
        customDialog.show();
        customDialog.setOnViewInit(new TicketReceivedDialogInit(this, position, ticketBean));
    }

    /**
     * Keeps only advert entries whose position is 4, taking the first picture's url and the
     * entry's URL field. A new bannerLinks list is made on each call, while bannerUrls is replaced
     * only when setupBanner runs.
     */
    void parseBannerJson(String response) {
        try {
            JSONObject resultJSON = new JSONObject(response);
            if (resultJSON.getBoolean("success")) {
                JSONArray groupArray = resultJSON.getJSONObject("result")
                        .getJSONObject("data")
                        .getJSONArray("advert");
                List<String> pictureUrlList = new ArrayList<>();
                bannerLinks = new ArrayList<>();
                for (int i = 0; i < groupArray.length(); i++) {
                    JSONObject groupJson = groupArray.getJSONObject(i);
                    if (groupJson.getInt("position") == 4) {
                        hasBannerAdvert = true;
                        // Only the first element of the picture array is read; an empty array
                        // throws JSONException, which ends parsing before any message is sent.
                        String pictureJson = groupJson.getJSONArray("picture").getJSONObject(0).getString("url");
                        bannerLinks.add(groupJson.getString("URL"));
                        pictureUrlList.add(pictureJson);
                    }
                }

                // Message 0x119 carries the picture URL list as obj and is sent even when the list
                // is empty.
                Message message = messageHandler.obtainMessage();
                message.what = 0x119;
                message.obj = pictureUrlList;
                messageHandler.sendMessage(message);
                // 0x122 is sent as well only while no position-4 entry has ever been seen.
                if (!hasBannerAdvert) {
                    messageHandler.sendEmptyMessage(0x122);
                }
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    /**
     * Shows the banner and binds the pages to the given list; page clicks come back to onItemClick
     * with the page index.
     */
    void setupBanner(List<String> bannerList) {
        banner.setVisibility(View.VISIBLE);
        LogUtil.log("---------" + bannerList.size());
        bannerUrls = bannerList;
        banner.setPages(new ShoppingMallHolderCreator(this), bannerUrls)
                .setPageIndicator(
                        new int[]{R.drawable.icon_banner_indicator_disable,
                                R.drawable.icon_banner_indicator_hover})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    /**
     * Ticket cards and the more-tickets icon share onClick; list items and pull-to-refresh use
     * listener objects built with this activity.
     */
    private void bindListeners() {
        singleTicketLayout.setOnClickListener(this);
        singleTicketButton.setOnClickListener(this);
        secondTicketButton.setOnClickListener(this);
        moreTicketsIcon.setOnClickListener(this);

        listView.setOnItemClickListener(new ShoppingMallItemClickListener(this));
        refreshLayout.setOnRefreshListener(new ShoppingMallRefreshListener(this));
    }

    /**
     * The index is into bottomAdverts; an empty advert URL makes the click do nothing.
     */
    private void openAdvertPage(int index) {
        String advUrl = bottomAdverts.get(index).getAdvUrl();
        LogUtil.print("url==" + advUrl);
        if (!TextUtils.isEmpty(advUrl)) {
            Intent intent = new Intent(this, AdvertWebViewActivity.class);
            intent.putExtra("advertpath", advUrl);
            this.startActivity(intent);
        }
    }

    static void access$4000(ShoppingMallActivity activity, String s) {
        activity.parseAdvertsJson(s);
    }

    /**
     * This refills three lists in place. The handler gets one message per list (0x113, 0x111,
     * 0x112) as each list is finished, and a JSON error stops parsing before the later lists, then
     * sends all three messages so the adapter sees the current list sizes.
     */
    void parseAdvertsJson(String response) {
        try {
            JSONObject resultJSON = new JSONObject(response);
            // All three arrays are fetched before any list is cleared, so a response missing one
            // of them throws first and the lists keep their earlier contents.
            JSONObject dataJSON = resultJSON.getJSONObject("result").getJSONObject("data");
            JSONArray willSaleArray = dataJSON.getJSONArray("willsale");
            JSONArray forSaleArray = dataJSON.getJSONArray("forsale");
            JSONArray advertArray = dataJSON.getJSONArray("advert");
            bottomAdverts.clear();
            forSaleAdverts.clear();
            willSaleList.clear();
            // Only position 5 entries become bottom adverts; lgoodsid is optional and reads as 0
            // when absent.
            for (int i = 0; i < advertArray.length(); ++i) {
                JSONObject advert = advertArray.getJSONObject(i);
                if (advert.getInt("position") == 5) {
                    Advert advToAdd = new Advert();
                    advToAdd.setName(advert.getString("name"));
                    advToAdd.setLGoodsID(advert.optInt("lgoodsid"));
                    advToAdd.setAdvUrl(advert.getString("URL"));
                    advToAdd.setURL(advert.getJSONArray("picture").getJSONObject(0).getString("url"));
                    bottomAdverts.add(advToAdd);
                }
            }
            messageHandler.sendEmptyMessage(0x113);
            for (int i = 0; i < forSaleArray.length(); ++i) {
                JSONObject forsale = forSaleArray.getJSONObject(i);
                // For-sale entries need position 2 and every required field; a missing one throws
                // and stops parsing of the later lists.
                if (forsale.getInt("position") == 2) {
                    Advert advToAdd = new Advert();
                    advToAdd.setName(forsale.getString("name"));
                    advToAdd.setShowTime(forsale.getString("showtime"));
                    advToAdd.setStartTime(forsale.getString("starttime"));
                    advToAdd.setEndTime(forsale.getString("endtime"));
                    advToAdd.setLGoodsID(forsale.optInt("lgoodsid"));
                    advToAdd.setAdvertId(forsale.getInt("advertid"));
                    advToAdd.setDisc(forsale.getDouble("disc"));
                    advToAdd.setURL(forsale.getJSONArray("picture").getJSONObject(0).getString("url"));
                    forSaleAdverts.add(advToAdd);
                }
            }
            messageHandler.sendEmptyMessage(0x111);
            for (int i = 0; i < willSaleArray.length(); ++i) {
                // A new bean is made on every pass, even for entries that are skipped.
                currentWillSale = new WillSaleBean();
                JSONObject willsale = willSaleArray.getJSONObject(i);
                // Here position is compared as the string "2", while the for-sale loop reads it
                // with getInt.
                if ("2".equals(willsale.getString("position"))) {
                    currentWillSale.setPosition(willsale.getString("position"));
                    currentWillSale.setAdvertid(willsale.getInt("advertid"));
                    currentWillSale.setName(willsale.getString("name"));
                    currentWillSale.setStarttime(willsale.getString("starttime"));
                    currentWillSale.setEndtime(willsale.getString("endtime"));
                    currentWillSale.setShowtime(willsale.getString("showtime"));
                    currentWillSale.setLgoodsid(willsale.optInt("lgoodsid"));
                    currentWillSale.setDisc(willsale.getDouble("disc"));
                    currentWillSale.setPrice(willsale.getDouble("price"));
                    // limitqty defaults to 0 when absent; the other fields read with get calls are
                    // required.
                    currentWillSale.setLimitqty(willsale.optInt("limitqty", 0));
                    JSONObject picture = willsale.getJSONArray("picture").getJSONObject(0);
                    currentWillSale.setPic_url(picture.getString("url"));
                    willSaleList.add(currentWillSale);
                }
            }
            messageHandler.sendEmptyMessage(0x112);
        } catch (JSONException error) {
            error.printStackTrace();
            messageHandler.sendEmptyMessage(0x113);
            messageHandler.sendEmptyMessage(0x111);
            messageHandler.sendEmptyMessage(0x112);
        }
    }

    private void initViewsAll() {
        findListViews();
        findTicketViews();
    }

    /**
     * The index is into goodsList; the goods id is cast to int for the extra, and
     * BaseInfo.Type_Color is set to 1 before the detail screen opens.
     */
    private void openGoodsDetail(int index) {
        Intent intent = new Intent(this, GoodsImgActivity.class);
        int goodsId = (int)goodsList.get(index).getGoodsid();
        LogUtil.print(Integer.valueOf(goodsId));
        intent.putExtra("goodsid", goodsId);
        intent.putExtra("isCaiGou", true);
        BaseInfo.Type_Color = 1;
        this.startActivity(intent);
    }

    static void access$4300(ShoppingMallActivity activity, String s) {
        activity.parseGoodsJson(s);
    }

    /**
     * The four requests are started one after another; each response goes to its own callback.
     */
    private void loadAllData() {
        requestTicketList();
        requestGoodsList();
        requestVendorAdverts();
        requestAdverts();
    }

    /**
     * The index is into willSaleList. The "time" extra is end minus start in milliseconds, not a
     * start time: start 10:00:00 and end 12:00:00 on the same day give 7,200,000. If either time
     * fails to parse, it stays 0.
     */
    private void openWillSaleGoods(int index) {
        Intent intent = new Intent(this, GoodsImgActivity.class);
        int advertId = willSaleList.get(index).getAdvertid();
        int goodsId = willSaleList.get(index).getLgoodsid();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime = 0L;
        try {
        	Date date1, date2 = null;
        	date1 = timeFormat.parse(willSaleList.get(index).getStarttime());
            date2 = timeFormat.parse(willSaleList.get(index).getEndtime());
            startTime = date2.getTime() - date1.getTime();
        } catch (ParseException error) {
            error.printStackTrace();
        }
        intent.putExtra("goodsid", goodsId);
        intent.putExtra("advertid", advertId);
        intent.putExtra("iswillsale", "yes");
        intent.putExtra("time", startTime);
        BaseInfo.Type_Color = 1;
        this.startActivity(intent);
    }

    void parseGoodsJson(String response) {
        // A new list replaces the goods list on every fully parsed response, so a refresh does not
        // pile up duplicate goods. The service list is left empty.
        List<Goods> parsedGoods = new ArrayList<>();
        serviceList = new ArrayList<>();
        try {
            JSONObject resultJSON = new JSONObject(response);
            if (resultJSON.getBoolean("success")) {
                JSONObject dataJSON = resultJSON.getJSONObject("result").getJSONObject("data");
                JSONArray goodsArray = dataJSON.getJSONArray("goodsgroup");
                // the service group must be present, though it is not parsed here
                dataJSON.getJSONArray("servicegroup");
                // A missing required field in any one goods entry throws, so the whole response is
                // dropped and goodsList keeps its earlier contents; salecount is optional and
                // reads as 0 when absent.
                for (int i = 0; i < goodsArray.length(); ++i) {
                    Goods goodsBean = new Goods();
                    JSONObject goodsJSON = goodsArray.getJSONObject(i);
                    goodsBean.setName(goodsJSON.getString("name"));
                    goodsBean.setGoodsid(goodsJSON.getInt("goodsid"));
                    goodsBean.setSalepoint(goodsJSON.getString("salepoint"));
                    goodsBean.setPrice(goodsJSON.getDouble("price"));
                    goodsBean.setDiscprice(goodsJSON.getDouble("discprice"));
                    goodsBean.setCarriageprice(goodsJSON.getDouble("carriageprice"));
                    goodsBean.setQty(goodsJSON.optInt("salecount"));
                    goodsBean.setPicfile(goodsJSON.getString("picfile"));
                    goodsBean.setFavoritecount(goodsJSON.getInt("favoritecount"));
                    parsedGoods.add(goodsBean);
                }

                // 0x114 is sent only after goodsList points at the new list.
                goodsList = parsedGoods;
                messageHandler.sendEmptyMessage(0x114);
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }

    /**
     * Same as openWillSaleGoods but for forSaleAdverts: the intent gets the advert id, the goods
     * id, the isforsale flag and the end-minus-start duration in milliseconds, which stays 0 when
     * a time does not parse.
     */
    private void openForSaleGoods(int index) {
        Intent intent = new Intent(this, GoodsImgActivity.class);
        int advertId = forSaleAdverts.get(index).getAdvertId();
        int goodsId = forSaleAdverts.get(index).getLGoodsID();
        intent.putExtra("goodsid", goodsId);
        intent.putExtra("advertid", advertId);
        intent.putExtra("isforsale", "yes");
        LogUtil.log("advertid:" + advertId + ", goodsid:" + goodsId);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime = 0;
        try {
        	Date date1,date2 = null;
        	date1 = timeFormat.parse(forSaleAdverts.get(index).getStartTime());
            date2 = timeFormat.parse(forSaleAdverts.get(index).getEndTime());
            startTime = date2.getTime() - date1.getTime();
        } catch (ParseException error) {
            error.printStackTrace();
        }
        intent.putExtra("time", startTime);
        BaseInfo.Type_Color = 1;
        this.startActivity(intent);
    }

    /**
     * Sends the same request body as requestVendorAdverts; only the callback that gets the
     * response differs.
     */
    private void requestAdverts() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", "{name:\"getadvert\",data:{isvendor:1}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", paramsMap.entrySet(), new ShoppingMallMailViewpagerCallback(this));
    }

    final void requestVendorAdverts() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", "{name:\"getadvert\",data:{isvendor:1}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", paramsMap.entrySet(), new ShoppingMallAdvertCallback(this));
    }

    /**
     * The JSON body is built as a literal with typeid 0, forvendor 1 and an empty filter, and is
     * logged before sending.
     */
    final void requestGoodsList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", "{name:\"getgoodslist\", data:{typeid:0, forvendor:1,filter:\"\"}}");
        LogUtil.log("{name:\"getgoodslist\", data:{typeid:0, forvendor:1,filter:\"\"}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", paramsMap.entrySet(), new ShoppingMallGoodsCallback(this));
    }

    /**
     * The ticket list request has no data part; its response goes to the ticket list callback.
     */
    final void requestTicketList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", "{name:\"getticketlist\"}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", paramsMap.entrySet(), new ShoppingMallTicketListCallback(this));
    }

    /**
     * All ticket views and the banner are looked up inside headerView, so the header must be
     * inflated before this runs.
     */
    private void findTicketViews() {
        ticketContainer = (FrameLayout) headerView.findViewById(R.id.ticket_list_container);
        singleTicketLayout = (LinearLayout) headerView.findViewById(R.id.single_ticket_layout);
        doubleTicketLayout = (LinearLayout) headerView.findViewById(R.id.first_and_second_ticket_layout);
        singleTicketButton = headerView.findViewById(R.id.first_ticket_layout);
        secondTicketButton = headerView.findViewById(R.id.second_ticket_layout);
        singleTicketAmount = (TextView) headerView.findViewById(R.id.single_ticket_amount);
        singleTicketName = (TextView) headerView.findViewById(R.id.single_ticket_name);
        singleTicketMinText = (TextView) headerView.findViewById(R.id.text_single_ticket_min);
        firstTicketAmount = (TextView) headerView.findViewById(R.id.first_ticket_amount);
        secondTicketAmount = (TextView) headerView.findViewById(R.id.second_ticket_amount);
        firstTicketName = (TextView) headerView.findViewById(R.id.first_ticket_name);
        secondTicketName = (TextView) headerView.findViewById(R.id.second_ticket_name);
        firstTicketMinText = (TextView) headerView.findViewById(R.id.text_first_ticket_min);
        secondTicketMinText = (TextView) headerView.findViewById(R.id.text_second_ticket_min);
        moreTicketsIcon = (ImageView) headerView.findViewById(R.id.ticket_more_icon);
        banner = (ConvenientBanner) headerView.findViewById(R.id.banner);
    }

    /**
     * customRefresh and refreshLayout are the same view, found by one id and cast to two types.
     */
    private void findListViews() {
        listView = (ListView)findViewById(R.id.mall_list);
        findViewById(R.id.back_button).setOnClickListener(this);
        customRefresh = (CustomSwipeToRefresh)findViewById(R.id.third_swipe_refresh);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.third_swipe_refresh);
    }

    /**
     * Treats Omemberid -1 as not logged in and then shows the login dialog with the
     * "isShopingMall" tag.
     */
    private boolean checkLoggedIn() {
        if (BaseInfo.Omemberid == -1) {
            LoginHelper.showCustomDialog(this, "isShopingMall");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Picks the layout from the ticket count: 0 hides the whole container, 1 fills the single
     * card, 2 or more fill the double card from the first two tickets. With 3 tickets, the double
     * card shows tickets 0 and 1 and the more icon is shown.
     */
    final void refreshTicketViews() {
        if (ticketList.size() == 0) {
            ticketContainer.setVisibility(View.GONE);
            singleTicketLayout.setVisibility(View.GONE);
            doubleTicketLayout.setVisibility(View.GONE);
        } else if (ticketList.size() == 1) {
            ticketContainer.setVisibility(View.VISIBLE);
            singleTicketLayout.setVisibility(View.VISIBLE);
            doubleTicketLayout.setVisibility(View.GONE);
            int amt = ticketList.get(0).getAmt();
            singleTicketAmount.setText("¥" + String.valueOf(amt));
            singleTicketMinText.setText("满" + ticketList.get(0).getGoodsminamt() + "使用");
            // The label comes from the ticket kind: kind 1 uses the goods type name, kind 2 uses
            // the goods name, any other kind keeps the default text.
            String ticketKind = "通用劵";
            switch (ticketList.get(0).getTicketkind()) {
            case 1:
                ticketKind = ticketList.get(0).getGoodstypename() + "券";
                break;
            case 2:
                ticketKind = ticketList.get(0).getGoodsname() + "券";
                break;
            default:
                ticketKind = "通用劵";
            }
            singleTicketName.setText(ticketKind);
        } else if (ticketList.size() >= 2) {
            ticketContainer.setVisibility(View.VISIBLE);
            singleTicketLayout.setVisibility(View.GONE);
            doubleTicketLayout.setVisibility(View.VISIBLE);
            int firstAmount = ticketList.get(0).getAmt();
            int secondAmount = ticketList.get(1).getAmt();
            firstTicketAmount.setText("¥" + String.valueOf(firstAmount));
            secondTicketAmount.setText("¥" + String.valueOf(secondAmount));
            int firstKind = ticketList.get(0).getTicketkind();
            int secondKind = ticketList.get(1).getTicketkind();
            String firstTicketKind = "通用劵";
            String secondTicketKind = "通用劵";
            switch (firstKind) {
            case 1:
                firstTicketKind = ticketList.get(0).getGoodstypename() + "券";
                break;
            case 2:
                firstTicketKind = ticketList.get(0).getGoodsname() + "券";
                break;
            default:
                firstTicketKind = "通用劵";
            }
            switch (secondKind) {
            case 1:
                secondTicketKind = ticketList.get(1).getGoodstypename() + "券";
                break;
            case 2:
                secondTicketKind = ticketList.get(1).getGoodsname() + "券";
                break;
            default:
                secondTicketKind = "通用劵";
            }
            firstTicketName.setText(firstTicketKind);
            secondTicketName.setText(secondTicketKind);
            firstTicketMinText.setText("满" + ticketList.get(0).getGoodsminamt() + "使用");
            secondTicketMinText.setText("满" + ticketList.get(1).getGoodsminamt() + "使用");
        }
        // The more icon appears only when there are tickets beyond the two shown.
        if (ticketList.size() > 2) {
            moreTicketsIcon.setVisibility(View.VISIBLE);
        } else {
            moreTicketsIcon.setVisibility(View.GONE);
        }
    }

    final void showNetworkError() {
        // Type 1 is passed to the dialog constructor.
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, 1);
        // The confirm listener gets both the activity and this dialog.
        alertDialog.setContentText("网络错误！请检查您的网络")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDismissListener(this, alertDialog))
                .show();
    }

    /**
     * Adding the header makes it list position 0, which is why openItemAt subtracts one before
     * asking the adapter for a view type.
     */
    protected void initListView() {
        listView.addHeaderView(headerView);
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"),
                Color.parseColor("#ff64be"));
    }

    /**
     * The member id and ticket id are joined into the JSON text as they are; the response callback
     * gets this ticket.
     */
    public void createMemberTicket(TicketBean ticketBean) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("json", "{name:\"creatememberticket\", data:{memberid:"
                + BaseInfo.Omemberid + ", ticketid:"
                + ticketBean.getTicketid() + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", paramsMap.entrySet(), new TicketExchangeCallback(this, ticketBean));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.first_ticket_layout:
                // The first card and the single card both claim ticketList.get(0); the second card
                // claims get(1), which exists only when the double card is shown.
                if (checkLoggedIn()) {
                    createMemberTicket(ticketList.get(0));
                }
                break;
            case R.id.second_ticket_layout:
                if (checkLoggedIn()) {
                    createMemberTicket(ticketList.get(1));
                }
                break;
            case R.id.single_ticket_layout:
                if (checkLoggedIn()) {
                    createMemberTicket(ticketList.get(0));
                }
                break;
            case R.id.ticket_more_icon:
                Intent intent = new Intent(this, CashTicketActivity.class);
                // The whole ticket list is passed to the ticket list screen as a Serializable
                // extra.
                intent.putExtra("ticketList", (Serializable)ticketList);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        // The header is inflated with no parent; findTicketViews looks its children up, and
        // initListView adds it to the list.
        headerView = View.inflate(this, R.layout.view_shopping_mall_header, null);
        forSaleAdverts = new ArrayList<>();
        willSaleList = new ArrayList<>();
        bottomAdverts = new ArrayList<>();
        goodsList = new ArrayList<>();
        serviceList = new ArrayList<>();
        initViewsAll();
        initListView();
        // Requests are started before the listeners are bound; bindListeners only sets listeners
        // and sends nothing.
        loadAllData();
        bindListeners();
    }

    @Override
    public void onItemClick(int position) {
        // The banner page index is used directly on bannerLinks, which lines up with the page list
        // because both are filled in the same loop.
        LogUtil.log("........" + this.bannerLinks.get(position));
        // An empty link makes the banner click do nothing.
        if (!TextUtils.isEmpty(this.bannerLinks.get(position))) {
            Intent intent = new Intent(this, AdvertWebViewActivity.class);
            intent.putExtra("advertpath", this.bannerLinks.get(position));
            this.startActivity(intent);
        }
    }
}
