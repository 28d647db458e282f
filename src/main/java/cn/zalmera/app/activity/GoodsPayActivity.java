/*
 * Takes the goods details passed in the launching Intent, shows an order summary and lets the user
 * change quantity, deduct points, pick a coupon and pick a delivery address before posting a
 * Base64-wrapped "createsorder" request to BaseInfo.SERVICE_URL. onCreate must run readExtras
 * before initViews, because initViews parses the price, count and carriage strings into
 * totalAmount. onStart shows the loading dialog and starts the coupon and address requests again
 * each time the screen becomes visible. The payable amount lives in totalAmount: updateQuantity
 * rebuilds it from scratch, and the points toggle in onClick shifts it in place. The WeChat Pay
 * helpers (signature, XML body, PayReq) and the Alipay helpers (order string, RSA signature) read
 * outTradeNo, totalFee and prepayResult, which the listener, callback and handler objects given to
 * the views and requests are expected to fill.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.CashTicketSpinnerAdapter;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsReceiverInfo;
import cn.zalmera.app.beans.TicketBean;
import cn.zalmera.app.beans.ZhiFuBaoBean;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.NetLoadingDialog;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.RsaUtil;
import cn.zalmera.app.wxapi.Md5Util;

import com.android.volley.toolbox.ImageRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class GoodsPayActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout wechatLayout;
    private LinearLayout alipayLayout;
    private ImageView wechatCheckView;
    private ImageView alipayCheckView;
    private ImageView backView;
    ImageView goodsImageView;
    TextView goodsNameView;
    private EditText messageInput;
    Spinner ticketSpinner;
    private TextView goodsSizeView;
    private TextView priceView;
    private TextView carriageView;
    private TextView summaryView;
    TextView countView;
    TextView totalView;
    TextView receiverView;
    TextView addressView;
    TextView addressHintView;
    private RelativeLayout addressLayout;
    View spinnerLayout;
    private Button payButton;
    /**
     * Request codes for onActivityResult: REQUEST_ADDRESS is only accepted with result code 2, and
     * REQUEST_NEW_ADDRESS only with result code 3.
     */
    private final int REQUEST_ADDRESS = 1;
    private final int REQUEST_NEW_ADDRESS = 2;
    private String picUrl;
    String goodsName;
    private String goodsPrice;
    private String goodsSize;
    private String carriagePrice;
    /**
     * Amount shown as payable, in yuan. Discount and points can push it to zero or below; the
     * display then shows "¥0元" while the field keeps the negative value.
     */
    double totalAmount;
    private String receiverName;
    private String receiverArea;
    private String receiverAddress;
    private String receiverPhone;
    TextView statusView;
    String tag = "GoodsPayActivity";
    /**
     * Built while the field initialisers run, with the activity as context; onCreate registers the
     * app id on it.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * The three delivery fields stay empty until onActivityResult or an address callback sets
     * them, and validateAndPay refuses to submit while any of them is empty.
     */
    String clientName = "";
    String clientPhone = "";
    String clientAddress = "";
    boolean addressPicked;
    /**
     * Sent as "ticketid" in the order JSON, so the initial 0 goes out unless a coupon selection
     * replaces it.
     */
    int ticketId = 0;
    List<GoodsReceiverInfo> receivers = new ArrayList<GoodsReceiverInfo>();
    private TextView detailToggleView;

    /**
     * Joins the pairs in list order as name=value&, appends key=<api key>, then takes the MD5 hex
     * and upper-cases it. The caller must supply the pairs already sorted by name, because no
     * sorting happens here. For example, [appid=a, body=b] gives MD5("appid=a&body=b&key=…") in
     * upper case. Empty values are joined like any other value.
     */
    private String generateSign(List<NameValuePair> params) {
        StringBuilder buf = new StringBuilder();
        ;
        for (int i = 0; i < params.size(); i++) {
            buf.append(params.get(i).getName());
            buf.append('=');
            buf.append(params.get(i).getValue());
            buf.append('&');
        }

        buf.append("key=");
        buf.append("YOUR_WECHAT_API_KEY");
        String sign = Md5Util.md5Hex(buf.toString().getBytes()).toUpperCase();
        Log.e("orion", sign);
        return sign;
    }

    String totalFee;
    /**
     * Coupon amount taken off in updateQuantity; because it is an int, only whole yuan are
     * subtracted.
     */
    int discount;
    // Alipay order info, its signature and the signed payload (PayResultHandler, PayRunnable).
    String alipayOrderInfo;
    String alipaySign;
    String signedOrderInfo;

    /**
     * Writes each pair as <name>value</name> inside a single <xml> root, keeping list order;
     * values are copied without escaping.
     */
    private String buildXml(List<NameValuePair> params) {
        StringBuilder builder = new StringBuilder();
        builder.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            builder.append("<" + params.get(i).getName() + ">");
            builder.append(params.get(i).getValue());
            builder.append("</" + params.get(i).getName() + ">");
        }
        builder.append("</xml>");
        Log.e("orion", builder.toString());
        return builder.toString();
    }

    /**
     * Collects the string to be signed and the resulting signature from buildPayRequest. It is
     * created in onCreate, so generateSignLogged needs onCreate to have run first.
     */
    StringBuffer logBuffer;

    /**
     * Builds the same signature as generateSign, and also appends the string that was signed to
     * logBuffer.
     */
    private String generateSignLogged(List<NameValuePair> params) {
        StringBuilder buf = new StringBuilder();
        ;
        for (int i = 0; i < params.size(); i++) {
            buf.append(params.get(i).getName());
            buf.append('=');
            buf.append(params.get(i).getValue());
            buf.append('&');
        }
        buf.append("key=");
        buf.append("YOUR_WECHAT_API_KEY");
        logBuffer.append("sign str\n" + buf.toString() + "\n\n");
        String sign = Md5Util.md5Hex(buf.toString().getBytes()).toUpperCase();
        Log.e("orion", sign);
        return sign;
    }

    /**
     * Assigned in onCreate, so it holds the most recently created instance for code that has no
     * other reference to it.
     */
    public static GoodsPayActivity instance;


    /**
     * The address row and the pay button get their own listener objects, while the two pay-method
     * rows go through onClick.
     */
    private void setListeners() {
        addressLayout.setOnClickListener(new AddressButtonListener(this));
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        payButton.setOnClickListener(new SubmitButtonListener(this));
    }

    String goodsNumber;

    private void initViews() {
        addressLayout = (RelativeLayout) findViewById(R.id.address_rl);
        goodsNameView = (TextView) findViewById(R.id.goods_name);
        goodsSizeView = (TextView) findViewById(R.id.goods_size);
        priceView = (TextView) findViewById(R.id.price_total);
        countView = (TextView) findViewById(R.id.count);
        carriageView = (TextView) findViewById(R.id.carriage);
        totalView = (TextView) findViewById(R.id.total);
        messageInput = (EditText) findViewById(R.id.message);
        wechatLayout = (LinearLayout) findViewById(R.id.wechat_pay);
        alipayLayout = (LinearLayout) findViewById(R.id.alipay);
        addressView = (TextView) findViewById(R.id.get_address);
        receiverView = (TextView) findViewById(R.id.get_person);
        addressHintView = (TextView) findViewById(R.id.add_address);
        payButton = (Button) findViewById(R.id.pay_button);
        goodsImageView = (ImageView) findViewById(R.id.goods_image);
        wechatCheckView = (ImageView) findViewById(R.id.wechat_check_iv);
        alipayCheckView = (ImageView) findViewById(R.id.alipay_check_iv);
        backView = (ImageView) findViewById(R.id.back_btn);
        backView.setOnClickListener(this);
        spinnerLayout = findViewById(R.id.spinner_rl);
        statusView = (TextView) findViewById(R.id.status);
        pointsCheckView = (ImageView) findViewById(R.id.check_box);
        pointsCheckView.setOnClickListener(this);
        detailToggleView = (TextView) findViewById(R.id.detail_toggle);
        detailToggleView.setOnClickListener(this);
        wechatLayout = (LinearLayout) findViewById(R.id.wechat_pay);
        alipayLayout = (LinearLayout) findViewById(R.id.alipay);
        summaryView = (TextView) findViewById(R.id.summary);
        ticketSpinner = (Spinner) findViewById(R.id.spinner);
        ticketSpinner.setOnItemSelectedListener(new TicketSpinnerListener(this));

        goodsNameView.setText(goodsName);
        goodsSizeView.setText(goodsSize);
        priceView.setText("¥" + goodsPrice + "元");
        countView.setText("x" + goodsNumber);
        carriageView.setText("¥" + carriagePrice);

        // Total = unit price × count + carriage, parsed from the Intent strings; for example "30",
        // "2" and "10" give 70.0, shown as "¥70.0元". A null or non-numeric extra throws
        // NumberFormatException here.
        totalAmount = Double.parseDouble(goodsPrice) * Double.parseDouble(goodsNumber)
                + Double.parseDouble(carriagePrice);
        totalView.setText("¥" + totalAmount + "元");
        summaryView.setText("共" + goodsNumber + "件,总金额");

        // Asks Volley for the goods picture scaled to at most 100×100 in RGB_565. The tag set
        // below is the one onDestroy cancels.
        ImageRequest imgRequest = new ImageRequest(picUrl, new BitmapResponseListener(this),
                100, 100, Bitmap.Config.RGB_565, new VolleyErrorListener(this)
        );
        imgRequest.setTag("goodsimgReq_Goodspay");
        MyApplication.getRequestQueue().add(imgRequest);
        MyApplication.getRequestQueue().start();

        //初始化优惠券相关
        ticketPanel = findViewById(R.id.ticket_pl);
        minusView = findViewById(R.id.goods_edit);
        plusView = findViewById(R.id.plus_goods_edit);
        goodsNum = (TextView) findViewById(R.id.goods_num);
        goodsNum.setText(goodsNumber);
        ticketQuitBtn = findViewById(R.id.ticket_quit_fly);
        ticketQuitBtn.setOnClickListener(this);
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
    }

    NetLoadingDialog loadingDialog5;
    boolean ticketsLoaded;
    boolean addressesLoaded;

    /**
     * Integer extras that are missing fall back to 0, and an advertid of -1 (absent) is turned
     * into 0. quantity is parsed from the "number" string, so a missing or non-numeric value
     * throws here.
     */
    public void readExtras() {
        Intent i = getIntent();
        picUrl = i.getStringExtra("picurl");
        goodsName = i.getStringExtra("name");
        goodsPrice = i.getStringExtra("price");
        goodsSize = i.getStringExtra("size");
        goodsNumber = i.getStringExtra("number");
        carriagePrice = i.getStringExtra("carriageprice");
        memberId = i.getIntExtra("memberid", 0);
        vendorId = i.getIntExtra("vendorid", 0);
        goodsId = i.getIntExtra("goodsid", 0);
        int temp = i.getIntExtra("advertid", -1);
        if (temp != -1) {
            advertId = i.getIntExtra("advertid", -1);
        } else {
            advertId = 0;
        }
        quantity = Integer.parseInt(goodsNumber);
    }

    /**
     * Puts together a single-item order as JSON text. String fields go through JSONObject.quote,
     * which adds quotes and escapes them; numbers are written raw. The text is Base64-encoded and
     * sent as the "data" of {"name":"createsorder"} in the form field "json", and OrderCallback
     * receives the reply.
     */
    public void submitCreateOrder(int advertId, int orderType, int memberId, int vendorId, int payKind,
            String serviceTime, String clientName, String clientPhone, String clientAddress, String message,
            int goodsId, int quantity, int usePoint, int ticketId) {
        Map<String, String> map = new HashMap<String, String>();
        String orderJson = "{\"advertid\":" + advertId + ", \"ordertype\":" + orderType + ", \"memberid\":" + memberId
                + ", \"vendorid\":" + vendorId + ", \"paykind\":" + payKind
                + ", \"servicetime\":" + JSONObject.quote(serviceTime)
                + ", \"clientname\":" + JSONObject.quote(clientName)
                + ", \"clientphoneno\":" + JSONObject.quote(clientPhone)
                + ", \"clientaddress\":" + JSONObject.quote(clientAddress)
                + ", \"message\":" + JSONObject.quote(message)
                + ", \"goods\":[{\"goodsid\":" + goodsId + ", \"qty\":" + quantity + ", \"usepoint\":" + usePoint
                + ", \"ticketid\":" + ticketId + "}]}";
        LogUtil.logWithTag("----", "order String==" + orderJson);
        // String.getBytes() uses the platform default charset, which is UTF-8 on Android, so the
        // Chinese text reaches Base64 as UTF-8.
        byte[] bytes = orderJson.getBytes();
        LogUtil.log("转码前:======>>>" + orderJson);
        String encoded = Base64Util.encode(bytes);
        LogUtil.log("转码后：======>>" + encoded);
        map.put("json", "{\"name\":\"createsorder\",\"data\":\"" + encoded + "\"}");
        LogUtil.log("{\"name\":\"createsorder\",\"data\":\"" + encoded + "\"}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST", map.entrySet(), new OrderCallback(this));
    }

    // 把 xml 中除根元素外的各节点读入 map，解析失败返回 null
    public Map<String, String> parseXml(String content) {
        Map<String, String> xml;
        try {
            xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Skips the root element. nextText reads the text of a leaf element; for
                        // example, <xml><prepay_id>p1</prepay_id></xml> gives {prepay_id=p1}. If a
                        // name repeats, the later value overwrites the earlier one. A nested
                        // element makes nextText throw, and the catch then returns null.
                        if (!"xml".equals(nodeName)) {
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    default:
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

    ImageView pointsCheckView;
    /**
     * Raises a quantity below 1 back to 1, with a toast, then recomputes the total from scratch:
     * price × quantity + carriage − discount − usePoint (the points only while usingPoints is
     * set). For example, 30 × 2 + 10 − 5 − 20 = 45.
     */
    private void updateQuantity() {
        if (quantity < 1) {
            Toast.makeText(this, "购买数量不能小于1", Toast.LENGTH_SHORT).show();
            quantity = 1;
        }
        Log.i("---", "goods_edit==" + goodsNum);
        goodsNum.setText(quantity + "");
        countView.setText("x" + quantity);
        summaryView.setText("共" + quantity + "件,总金额");

        totalAmount = Double.parseDouble(goodsPrice) * Double.parseDouble(quantity + "")
                + Double.parseDouble(carriagePrice);

        totalAmount -= discount;

        if (usingPoints) {
            totalAmount -=usePoint;
        }
        if(totalAmount <= 0){
            totalView.setText("¥0元");
        }else{
            totalView.setText("¥" + totalAmount + "元");
        }
    }

    /**
     * True while usePoint is deducted from totalAmount. When it is false, validateAndPay sends
     * usePoint as 0.
     */
    private boolean usingPoints;
    private boolean fromTicket;

    /**
     * Clears both radio images and both flags, so after a pay-method click exactly one method is
     * marked.
     */
    public void clearPayTypeSelection() {
        wechatCheckView.setImageResource(R.drawable.radio_btn);
        alipayCheckView.setImageResource(R.drawable.radio_btn);
        wechatSelected = false;
        alipaySelected = false;
    }

    String serviceTime;
    String message;
    int goodsId;
    int quantity;
    int orderType;
    int memberId;
    int vendorId;
    int payKind;
    int advertId;
    int usePoint;
    boolean alipaySelected;
    boolean wechatSelected;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
            // Checking subtracts usePoint and unchecking adds it back, so usePoint must not change
            // while the box is checked, or the restored total will drift. The subtraction uses
            // BigDecimal built from the decimal string forms, so the difference is rounded only
            // once when it is turned back into a double.
            case R.id.check_box:
                if (!usingPoints) {
                    LogUtil.log("num=" + totalAmount + "==OrealUsePoint==" + usePoint);
                    BigDecimal b1 = new BigDecimal(""+totalAmount);
                    BigDecimal b2 = new BigDecimal(""+usePoint);
                    totalAmount = b1.subtract(b2).doubleValue();
                    LogUtil.log("num=" + totalAmount + "==OrealUsePoint==" + usePoint);
                    usingPoints = true;
                    pointsCheckView.setImageResource(R.drawable.radio_selected_btn);


                    if(totalAmount < 0){
                        totalView.setText("¥0元");
                    }else{
                        totalView.setText("¥" + totalAmount + "元");
                    }
                } else {
                    LogUtil.log("num=" + totalAmount + "OrealUsePoint==" + usePoint);
                    totalAmount += usePoint;
                    if(totalAmount < 0){
                        totalView.setText("¥0元");
                    }else{
                        totalView.setText("¥" + totalAmount + "元");
                    }
                    usingPoints = false;
                    pointsCheckView.setImageResource(R.drawable.check_nomark);
                }
                break;
            // Choosing either pay method also clears fromTicket.
            case R.id.wechat_pay:
                fromTicket = false;
                clearPayTypeSelection();
                wechatSelected = true;
                wechatCheckView.setImageResource(R.drawable.radio_selected_btn);
                break;
            case R.id.alipay:
                fromTicket = false;
                clearPayTypeSelection();
                alipaySelected = true;
                alipayCheckView.setImageResource(R.drawable.radio_selected_btn);
                break;
            case R.id.detail_toggle:
                ticketPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.ticket_quit_fly:
                ticketPanel.setVisibility(View.GONE);
                break;
            // The minus and plus buttons change quantity by one and let updateQuantity clamp it
            // and refresh every amount.
            case R.id.goods_edit:
                quantity--;
                updateQuantity();
                break;
            case R.id.plus_goods_edit:
                quantity++;
                updateQuantity();
                break;
        }
    }

    PayReq payReq;

    String orderId;
    String outTradeNo;
    String payAmount;
    /**
     * Response map from the WeChat order request. buildPayRequest reads "prepay_id" from it, so it
     * must be set before that call.
     */
    Map<String, String> prepayResult;
    String subject;
    String body;
    String price;

    Handler handler = new PayResultHandler(this);
    private View ticketPanel;
    private View minusView;
    private TextView goodsNum;
    private View plusView;

    private View ticketQuitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        loadingDialog5 = new NetLoadingDialog(this);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        payReq = new PayReq();
        logBuffer = new StringBuffer();
        setContentView(R.layout.goodspay_activity);
        initialized = true;
        readExtras();
        initViews();
        wechatSelected = true;
        wechatCheckView.setImageResource(R.drawable.radio_selected_btn);
        setListeners();
    }

    private boolean initialized;


    /**
     * Runs on every return to the screen, including after the address picker closes. It resets
     * both load flags, shows the dialog and asks again for coupons and addresses.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadingDialog5.show();
        ticketsLoaded = false;
        addressesLoaded = false;
        loadTickets();
        fetchAddress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the goods image request by the tag set in initViews, so the response does not
        // reach a destroyed activity.
        MyApplication.getRequestQueue().cancelAll("goodsimgReq_Goodspay");
    }

    /**
     * Returns true when it refused to submit (a toast explains why) and false once the order
     * request has been started. Before sending it fixes the order fields at orderType 0, payKind
     * 1, an empty service time and the trimmed message.
     */
    final boolean validateAndPay() {
        boolean fail;
        if (!clientName.equals("") && !clientAddress.equals("") && !clientPhone.equals("")) {
            if (initialized) {
                orderType = 0;
                payKind = 1;
                serviceTime = "";
                message = messageInput.getText().toString().trim();
            }

            if (!usingPoints) {
                usePoint = 0;
            }
            if (!clientName.equals("") && !clientAddress.equals("") && !clientPhone.equals("")) {
                loadingDialog5.show();
                submitCreateOrder(advertId, orderType, memberId, vendorId, payKind, serviceTime, clientName, clientPhone, clientAddress, message, goodsId, quantity, usePoint, ticketId);
                fail = false;
            } else {
                Toast.makeText(this, "号码、地址、手机号码不能为空哦", Toast.LENGTH_SHORT).show();
                fail = true;
            }
        } else {
            Toast.makeText(this, "号码、地址、手机号码不能为空哦", Toast.LENGTH_SHORT).show();
            fail = true;
        }
        return fail;
    }

    /**
     * Builds the WeChat unified-order XML. The pairs are added in ascending name order because
     * generateSign concatenates them as given. The signature is appended last, so it is not part
     * of what it signs. outTradeNo and totalFee must be set first. The XML is re-read as ISO8859-1
     * so that converting it back with that charset gives the original bytes. Any exception returns
     * null.
     */
    final String buildProductArgs() {
        String entity = null;
        StringBuffer sb = new StringBuffer();
        try {
            String nonceStr = generateNonceStr();
            sb.append("</xml>");
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
            packageParams.add(new BasicNameValuePair("body", new String(goodsName.getBytes(), "UTF-8")));
            packageParams.add(new BasicNameValuePair("mch_id", "YOUR_MCH_ID"));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url",
                    "http://203.0.113.10:8080/shop/app/tencent/notifyUrlServlet.do"));
            packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            packageParams.add(new BasicNameValuePair("total_fee", totalFee));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));
            String sign = generateSign(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));
            String xmlstring = buildXml(packageParams);
            entity = new String(xmlstring.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {
            Log.e("=====err", "genProductArgs fail, ex = " + e.getMessage());
            return null;
        }
        return entity;
    }

    /**
     * Returns the MD5 hex, from Md5Util, of a random integer between 0 and 9999.
     */
    private String generateNonceStr() {
        String nonceStr;
        Random random = new Random();
        nonceStr = Md5Util.md5Hex(String.valueOf(random.nextInt(10000)).getBytes());
        return nonceStr;
    }

    /**
     * Fills the PayReq for the WeChat client and signs appid, noncestr, package, partnerid,
     * prepayid and timestamp, using those lower-case names in alphabetical order. It uses a fresh
     * nonce, not the one from buildProductArgs. Calling it before prepayResult is set throws
     * NullPointerException.
     */
    final void buildPayRequest() {
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = "YOUR_MCH_ID";
        payReq.prepayId = prepayResult.get("prepay_id");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = generateNonceStr();
        payReq.timeStamp = String.valueOf(getTimeStamp());
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        payReq.sign = generateSignLogged(signParams);
        logBuffer.append("sign\n" + payReq.sign + "\n\n");
        Log.e("orion", signParams.toString());
    }

    /**
     * Unix time in whole seconds; for example, 1234567 ms becomes 1234.
     */
    private long getTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Asks for the saved addresses of the memberid from the Intent, and PaymentCallback handles
     * the reply. Unlike submitCreateOrder, the JSON here uses unquoted keys.
     */
    private void fetchAddress() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("json", "{name:\"getaddress\", data:{memberid:" + memberId + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST", map.entrySet(), new PaymentCallback(this));
    }

    public String rsaSign(String content) {
        return RsaUtil.signWithRsa(content, ZhiFuBaoBean.getRSA_PRIVATE());
    }

    /**
     * Builds the Alipay request string as key="value" pairs joined by "&", with values inserted as
     * given. outTradeNo must already be set. it_b_pay="30m" gives the order a 30-minute payment
     * window. The result is what rsaSign signs, before the sign and getSignType fragments are
     * appended.
     */
    public String buildAlipayOrderInfo(String subject, String body, String price) {
        String orderInfo = "partner=\"" + ZhiFuBaoBean.getPARTNER() + "\"";
        orderInfo += "&seller_id=\"" + ZhiFuBaoBean.getSELLER() + "\"";
        LogUtil.print(outTradeNo);
        orderInfo += "&out_trade_no=\"" + outTradeNo + "\"";
        orderInfo += "&subject=\"" + subject + "\"";
        orderInfo += "&body=\"" + body + "\"";
        orderInfo += "&total_fee=\"" + price + "\"";
        orderInfo += "&notify_url=\"" + "http://203.0.113.10:8080/shop/app/alipay/notifyUrlServlet" + ".do" + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    List<TicketBean> tickets;
    CashTicketSpinnerAdapter ticketAdapter;

    /**
     * Each call replaces tickets with a new empty list before the request. The member id sent is
     * BaseInfo.Omemberid, not the memberid extra, and TicketListCallback handles the reply.
     */
    public void loadTickets() {
        tickets = new ArrayList<>();
        // 获取优惠券
        Map<String, String> map = new HashMap<String, String>();
        Log.i("----", "Ogoodsid==" + goodsId);

        map.put("json", "{name:\"getgoodsticket\", data:{memberid:" + BaseInfo.Omemberid+ ", goodsid:"+ goodsId +"}}");

        LogUtil.log("{name:\"getgoodsticket\", data:{memberid:" + BaseInfo.Omemberid+ ", goodsid:"+ goodsId +"}}");

        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST", map.entrySet(), new TicketListCallback(this));
    }

    /**
     * Result 2 from the address list joins area and street into clientAddress. Result 3 from the
     * new-address screen uses the address alone and sets addressPicked. data is read without a
     * null check, so a matching code must come with extras. Any other pair of codes leaves the
     * previous delivery fields as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == 2) {
            receiverName = data.getStringExtra("person_name");
            receiverArea = data.getStringExtra("personarea");
            receiverAddress = data.getStringExtra("personaddress");
            receiverPhone = data.getStringExtra("phonenumber");
            receiverView.setText("收货人: " + receiverName + "  " + receiverPhone);
            addressView.setText("收获地址: " + receiverArea + receiverAddress);
            addressHintView.setText("");

            clientName = receiverName;
            clientAddress = receiverArea + receiverAddress;
            clientPhone = receiverPhone;
        }

        if (requestCode == REQUEST_NEW_ADDRESS && resultCode == 3) {
            receiverName = data.getStringExtra("name");
            receiverAddress = data.getStringExtra("address");
            receiverPhone = data.getStringExtra("number");
            receiverView.setText("收货人: " + receiverName + "  " + receiverPhone);
            addressView.setText("地址: " + receiverAddress);
            addressHintView.setText("");

            clientName = receiverName;
            clientAddress = receiverAddress;
            clientPhone = receiverPhone;
            addressPicked = true;
        }
    }
}
