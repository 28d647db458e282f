/*
 * Shows one order's details and runs the actions that fit its state, including paying, confirming
 * receipt and rating. onCreate reads a status flag from the launching Intent to set the status
 * text, what is visible and which listener the action button gets. It then posts a JSON query for
 * the order; the callback receives this activity. For an unpaid order, showPayTypeDialog offers
 * Alipay or WeChat Pay. The WeChat path builds a signed XML body from orderInfo and outTradeNo,
 * and startWxPay then signs payReq with the prepay_id in unifiedOrderResult; the Alipay path
 * builds a quoted key=value string signed with RSA.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.OrderData;
import cn.zalmera.app.beans.OrderInfo;
import cn.zalmera.app.beans.ZhiFuBaoBean;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.RsaUtil;
import cn.zalmera.app.wxapi.Md5Util;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class OrderPayDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "orderid" Intent extra and defaults to -1 when it is absent, so the detail
     * query then filters on id=-1.
     */
    int orderId;
    int loadedOrderId;
    String signedOrderInfo;
    String alipaySign;
    String alipayOrderInfo;
    /**
     * Null until the order detail has loaded. onClick checks for null, but buildUnifiedOrderXml
     * reads the first order's payamt without a check.
     */
    OrderInfo orderInfo;

    WindowManager windowManager;

    int screenWidth;
    int screenHeight;

    /**
     * Must hold the parsed unified-order reply before startWxPay runs, because its prepay_id is
     * read with no null check.
     */
    Map<String, String> unifiedOrderResult;

    CountdownView countdownView;
    private TextView statusText;
    TextView priceText;
    TextView amountText;
    private TextView shopNameText;
    TextView addressText;
    TextView phoneText;
    TextView receiverText ;
    TextView deliveryText;
    TextView payTypeText;
    private TextView payMethodText;
    TextView couponText;
    TextView remarkText;

    TextView goodsTitleText;
    TextView goodsCountText;
    TextView goodsPriceText;
    TextView goodsSpecText;

    TextView totalText;

    ImageView thumbImage;

    ImageLoader imageLoader;
    private RequestQueue mRequestQueue;

    LinearLayout detailLayout;
    TextView detailText;
    Button actionButton;

    /**
     * Used as the merchant order number in both the WeChat XML body and the Alipay order string,
     * so it must be set before either is built.
     */
    String outTradeNo;

    SwipeRefreshLayout refreshLayout;
    private ImageView backImage;

    //////////////微信支付/////////////////////////////////////////////////////////////
    private final String tag = "OrderPayDetailActivity";

    /**
     * Created during field initialization with this activity as its context. It is registered with
     * the app id in onCreate before any payment request is built.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

    /**
     * Collects each signing string and signature in turn; nothing here clears it, so entries from
     * repeated payments pile up.
     */
    StringBuffer signLog;

    /**
     * A single instance reused for every payment; startWxPay overwrites all its fields on each
     * call.
     */
    PayReq payReq;

    /**
     * Built with this activity, like the listeners and callbacks below.
     */
    Handler handler = new OrderPayDetailHandler2(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // Registering here, before any listener can start a payment, ties wxApi to the app id.
        wxApi.registerApp("YOUR_WX_APP_ID");

        payReq = new PayReq();
        signLog = new StringBuffer();

        mRequestQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(mRequestQueue, new BitmapCache());

        initViews();

        //等待卖家发货
        Intent intent = getIntent();
        // The flag checks are independent ifs, not else-ifs, so when several flags are "yes" the
        // later block wins. For example, with isWait and issended both set, the status reads
        // "seller has shipped" and the button says confirm receipt. The button stays hidden,
        // though, because issended never makes it visible again.
        if ((intent.getStringExtra("iswaitsend") != null) && (intent.getStringExtra("iswaitsend").equals("yes"))) {
            statusText.setText("等待卖家发货");
            countdownView.setVisibility(View.GONE);
            // Every branch reads orderId the same way, so it is filled no matter which flag
            // matched.
            orderId = intent.getIntExtra("orderid", -1);
            actionButton.setVisibility(View.GONE);
        }

        //等待买家到店付款取货
        if ((intent.getStringExtra("isWait") != null) && (intent.getStringExtra("isWait").equals("yes"))) {
            statusText.setText("等待买家到店付款取货");
            payMethodText.setText("支付方式：到店付款");
            countdownView.setVisibility(View.GONE);
            orderId = intent.getIntExtra("orderid", -1);
            shopNameText.setText(intent.getStringExtra("shopName"));
            actionButton.setVisibility(View.GONE);
            deliveryText.setVisibility(View.GONE);
            payTypeText.setVisibility(View.GONE);
            remarkText.setVisibility(View.GONE);
            couponText.setVisibility(View.GONE);


        }


        //等待买家付款
        if ((intent.getStringExtra("iswaitpay") != null) && (intent.getStringExtra("iswaitpay").equals("yes"))) {
            statusText.setText("等待买家付款");
            countdownView.setVisibility(View.VISIBLE);
            orderId = intent.getIntExtra("orderid", -1);
            // Only the awaiting-payment state opens the pay-type dialog. States without a branch
            // keep the layout's default button.
            actionButton.setOnClickListener(new PayTypeDialogClickListener(OrderPayDetailActivity.this));
        }

        //卖家已发货
        if ((intent.getStringExtra("issended") != null) && (intent.getStringExtra("issended").equals("yes"))) {
            statusText.setText("卖家已发货");
            countdownView.setVisibility(View.GONE);
            orderId = intent.getIntExtra("orderid", -1);
            actionButton.setText("确认收货");
            actionButton.setOnClickListener(new ReceiveGoodsClickListener(OrderPayDetailActivity.this));
        }

        //交易成功
        if ((intent.getStringExtra("issuccess") != null) && (intent.getStringExtra("issuccess").equals("yes"))) {
            statusText.setText("交易成功");
            countdownView.setVisibility(View.GONE);
            orderId = intent.getIntExtra("orderid", -1);
            actionButton.setVisibility(View.GONE);
        }

        //等待评价
        if ((intent.getStringExtra("isappraise") != null) && (intent.getStringExtra("isappraise").equals("yes"))) {
            statusText.setText("等待评价");
            countdownView.setVisibility(View.GONE);
            orderId = intent.getIntExtra("orderid", -1);
            LogUtil.logObject("isappraise  mOrderid=" + orderId);
            actionButton.setText("评价");
            actionButton.setOnClickListener(new AppraiseClickListener(OrderPayDetailActivity.this));
        }

        // The screen size must be known before showPayTypeDialog runs, because the dialog's size
        // comes from these fields.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        // Runs after the flag blocks so the query uses the orderId they read.
        requestOrderDetail();

        bindRefreshListener();

        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only when both the request and result codes match. Any other result
        // is ignored.
        if (resultCode == 0x111 && requestCode == 123) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_imageflag:
                if (orderInfo == null) {
                    break;
                }
                Intent intent = new Intent(OrderPayDetailActivity.this, GoodsImgActivity.class);
                // Opens the image screen for the first item of the first order. It assumes both
                // lists hold at least one entry.
                OrderData.OrderGoods orderGoods = orderInfo.getData().get(0).getGoods().get(0);
                int _id = orderGoods.getGoodsid();
                LogUtil.logObject(_id);
                intent.putExtra("goodsid", _id);
                // Resets the shared static BaseInfo.Type_Color before the image screen starts.
                BaseInfo.Type_Color = 0;
                startActivity(intent);
                break;
        }

    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.img_back);
        countdownView = (CountdownView) findViewById(R.id.count_down_minute);

        statusText = (TextView) findViewById(R.id.tv_status_hint);
        priceText = (TextView) findViewById(R.id.tv_price);
        amountText = (TextView) findViewById(R.id.tv_amount);
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);
        addressText = (TextView) findViewById(R.id.tv_shop_address);
        phoneText = (TextView) findViewById(R.id.tv_shop_phone);
        receiverText = (TextView) findViewById(R.id.tv_receiver);
        deliveryText = (TextView) findViewById(R.id.tv_delivery_method);
        payTypeText = (TextView) findViewById(R.id.tv_pay_type);
        payMethodText = (TextView) findViewById(R.id.tv_pay_method);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        remarkText = (TextView) findViewById(R.id.tv_remark);

        goodsTitleText = (TextView) findViewById(R.id.tv_goods_title);
        goodsCountText = (TextView) findViewById(R.id.tv_goods_count);
        goodsPriceText = (TextView) findViewById(R.id.tv_goods_price);
        goodsSpecText = (TextView) findViewById(R.id.tv_goods_spec);

        thumbImage = (ImageView) findViewById(R.id.img_thumb);

        detailLayout = (LinearLayout) findViewById(R.id.layout_detail);
        detailText = (TextView) findViewById(R.id.tv_detail);

        actionButton = (Button) findViewById(R.id.btn_action);

        totalText = (TextView) findViewById(R.id.tv_total);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        // The same colour is passed three times, so the refresh spinner shows a single colour.
        refreshLayout.setColorSchemeColors(Color.parseColor("#ff64be"), Color.parseColor("#ff64be"), Color.parseColor("#ff64be"));

        findViewById(R.id.tv_imageflag).setOnClickListener(this);

    }

    /**
     * Posts an sorderclose request for the given id. OrderStatusCallback handles the reply.
     */
    final void closeOrder(final int mOrderid) {
        Map<String, String> params = new HashMap<>();
        params.put("json", "{name:\"sorderclose\", data:{orderid:" + mOrderid + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new OrderStatusCallback(OrderPayDetailActivity.this));

    }

    final String buildUnifiedOrderXml() {
        StringBuffer sb = new StringBuffer();
        // The fee is sent in cents: payamt 12.5 gives 1250. Rounding absorbs floating error, so
        // 0.1 × 100 = 10.000000000000002 becomes 10.
        String total_fee = String.valueOf(Math.round(orderInfo.getData().get(0).getPayamt() * 100));
        String xmlstring = null;
        try {
            String nonceStr = genNonceStr();

            sb.append("</xml>");
            List<NameValuePair> packageParams = new LinkedList<>();
            // The fields are added in ascending name order. createSignature joins them in list
            // order without sorting, so a new field must go in at its sorted place or the
            // signature string changes.
            packageParams.add(new BasicNameValuePair("appid", "YOUR_WX_APP_ID"));
            packageParams.add(new BasicNameValuePair("body", new String(goodsTitleText.getText().toString().getBytes(), "UTF-8")));
            packageParams.add(new BasicNameValuePair("mch_id", "YOUR_WX_MCH_ID"));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", "http://203.0.113.10:8080/shop/app/tencent/notifyUrlServlet.do"));
            packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            packageParams.add(new BasicNameValuePair("total_fee", total_fee));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            // The signature is computed before the sign field is added, so sign is never part of
            // its own signed string.
            String sign = createSignature(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));

            xmlstring = buildXmlBody(packageParams);
            xmlstring = new String(xmlstring.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {
            Log.e("=====err", "genProductArgs fail, ex = " + e.getMessage());
            xmlstring = null;
        }

        return xmlstring;
    }

    /**
     * Writes one element per pair, in list order, inside an xml root. Values are copied as they
     * are, so the appid pair becomes an appid element holding that text.
     */
    private String buildXmlBody(List<NameValuePair> params) {
        StringBuilder xmlStr = new StringBuilder();
        xmlStr.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            xmlStr.append("<" + params.get(i).getName() + ">");
            xmlStr.append(params.get(i).getValue());
            xmlStr.append("</" + params.get(i).getName() + ">");
        }
        xmlStr.append("</xml>");
        Log.e("orion", xmlStr.toString());
        return xmlStr.toString();
    }

    /**
     * Builds a fresh nonce and a timestamp in seconds on every call, so two calls give different
     * signatures even for the same prepay_id.
     */
    final void startWxPay() {
        payReq.appId = "YOUR_WX_APP_ID";
        payReq.partnerId = "YOUR_WX_MCH_ID";
        payReq.prepayId = unifiedOrderResult.get("prepay_id");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = genNonceStr();
        payReq.timeStamp = String.valueOf(currentTimeSeconds());

        // These six lowercase names are listed in ascending order, since createSignatureLogged
        // signs them in list order.
        List<NameValuePair> signParams = new LinkedList<>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        // This path uses the logging variant, so the exact signed string is recorded in signLog
        // before the signature.
        payReq.sign = createSignatureLogged(signParams);

        signLog.append("sign\n" + payReq.sign + "\n\n");
        Log.e("orion", signParams.toString());
    }

    /**
     * Passes the decimal text of a random integer from 0 to 9999 through Md5Util.md5Hex, so only
     * 10,000 distinct nonces can come out.
     */
    private String genNonceStr() {
        Random random = new Random();
        return Md5Util.md5Hex(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Integer division drops the milliseconds. For example, 1500 ms gives 1 second.
     */
    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Joins each pair as name=value& and appends key= with the API key. For example, the pairs
     * appid=A and noncestr=N give "appid=A&noncestr=N&key=K", whose hash is then uppercased. It
     * matches createSignature except that it also records the signing string in signLog.
     */
    private String createSignatureLogged(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WX_API_KEY");

        this.signLog.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = Md5Util.md5Hex(sb.toString().getBytes());
        appSign = appSign.toUpperCase();

        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * Same algorithm as createSignatureLogged but without writing to signLog. The unified-order
     * body uses it.
     */
    private String createSignature(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WX_API_KEY");

        String appSign = Md5Util.md5Hex(sb.toString().getBytes());
        appSign = appSign.toUpperCase();

        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * Returns a quoted fragment meant to be appended to an Alipay order string alongside its
     * signature.
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Signs content through RsaUtil with the private key held by ZhiFuBaoBean.
     */
    public String signWithRsa(String content) {
        return RsaUtil.signWithRsa(content, ZhiFuBaoBean.getRSA_PRIVATE());
    }

    /**
     * Each value is wrapped in double quotes and the pairs are joined with &. cost is inserted
     * unchanged, so the caller decides its format. The local orderInfo string hides the field of
     * the same name inside this method.
     */
    public String buildAlipayOrderInfo(String productName, String productIntro, String cost) {

        String orderInfo = "partner=" + "\"" + ZhiFuBaoBean.getPARTNER() + "\"";

        orderInfo += "&seller_id=" + "\"" + ZhiFuBaoBean.getSELLER() + "\"";

        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

        orderInfo += "&subject=" + "\"" + productName + "\"";

        orderInfo += "&body=" + "\"" + productIntro + "\"";

        orderInfo += "&total_fee=" + "\"" + cost + "\"";

        orderInfo += "&notify_url=" + "\"" + "http://203.0.113.10:8080/shop/app/alipay/notifyUrlServlet.do" + "\"";

        // These trailing pairs are fixed for every order; only the first six depend on the
        // arguments and outTradeNo.
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        orderInfo += "&payment_type=\"1\"";

        orderInfo += "&_input_charset=\"utf-8\"";

        orderInfo += "&it_b_pay=\"30m\"";

        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;

    }

    /**
     * Turns a flat XML reply into a map. Every start tag except the root xml becomes a key holding
     * its text, and a repeated tag keeps its last value.
     */
    public Map<String, String> parseXmlResponse(String xmlStr) {
        Map<String, String> xml = null;
        try {
            xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xmlStr));

            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText moves the parser to the matching end tag, so the following
                            // next() goes on to the sibling element. A nested child makes nextText
                            // throw, and the whole result then becomes null.
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                }
                event = parser.next();
            }

        } catch (Exception e) {
            Log.e("orion", e.toString());
            xml = null;
        }

        return xml;
    }

    private void bindListeners() {
        // The back button gets its own listener built with this activity.
        backImage.setOnClickListener(new CloseClickListener(OrderPayDetailActivity.this));
    }

    final void showPayTypeDialog() {
        // The dialog is shown first, and its window is then resized and given its content.
        final AlertDialog dialog = new AlertDialog.Builder(OrderPayDetailActivity.this).show();
        View mview = View.inflate(this, R.layout.dialog_paytype_select, null);

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the screen and the height 20%. On a 1080×1920 screen that is 1080 −
        // 216 = 864 by 1920 − 1536 = 384.
        int dialogwidth = screenWidth - (int) (screenWidth * 0.2);
        int dialogheight = screenHeight - (int) (screenHeight * 0.8);
        layoutParams.width = dialogwidth;
        layoutParams.height = dialogheight;
        window.setAttributes(layoutParams);

        dialog.setContentView(mview);
        TextView aliPayTX = (TextView) mview.findViewById(R.id.tv_alipay);
        TextView wechatTX = (TextView) mview.findViewById(R.id.tv_wechat_pay);
        // Each payment option's listener receives the dialog as well as this activity.
        aliPayTX.setOnClickListener(new AlipayClickListener(OrderPayDetailActivity.this, dialog));
        wechatTX.setOnClickListener(new WechatPayClickListener(OrderPayDetailActivity.this, dialog));
    }

    private void bindRefreshListener() {
        // Swipe-to-refresh is handled by a listener built with this activity.
        refreshLayout.setOnRefreshListener(new PayDetailRefreshListener(OrderPayDetailActivity.this));
    }

    final void requestOrderDetail() {
        Map<String, String> params = new HashMap<>();
        // The request JSON is built by string concatenation with unquoted keys. It filters by this
        // order id and the shared BaseInfo.Omemberid, and the same string is logged on the next
        // line.
        params.put("json", "{name:\"getsorderlist\", data:{memberid:"+ BaseInfo.Omemberid+", filter:\"id=" + orderId + "\"}}");
        LogUtil.log("{name:\"getsorderlist\", data:{memberid:"+ BaseInfo.Omemberid+", filter:\"id=" + orderId + "\"}}");
        // OrderInfoCallback receives this activity to handle the order list reply.
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), new OrderInfoCallback(OrderPayDetailActivity.this));
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue created in onCreate, the one that serves image loading, so its
        // queued requests are no longer processed once the screen is gone.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

}
