/*
 * Shows a service order at checkout and lets the user set the quantity, enter contact details and
 * pick one of three payment options, then submits the order and prepares payment. onCreate runs
 * readIntent, bindViews, showOrderInfo and bindListeners in that order, and onStart then
 * preselects the store option each time the screen starts. The pay button calls validateAndCommit,
 * which checks the name and phone and posts a Base64-wrapped order through commitOrder. Separate
 * methods build either a signed Alipay order string, run on a worker thread, or a WeChat
 * unified-order XML body and a signed PayReq. Both success paths open
 * ServiceOrderSuccessPaymentActivity and finish this screen.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.ZhiFuBaoBean;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PayResult;
import cn.zalmera.app.util.RsaUtil;
import cn.zalmera.app.wxapi.Md5Util;

import com.android.volley.toolbox.ImageRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class ServicePayActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener {
    /**
     * Trimmed contact name and phone, set by validateAndCommit only after both pass their format
     * checks.
     */
    private String contactName;
    private String contactPhone;
    /**
     * The unsigned Alipay parameter string and its URL-encoded RSA signature, both rebuilt on
     * every startAlipayPay call.
     */
    private String alipayParams;
    private String alipaySignature;
    /**
     * The complete Alipay order string: params, then sign, then sign_type. It is assigned before
     * the payment thread starts.
     */
    String signedOrderInfo;
    String orderId;
    String orderNumber;
    String priceString;
    String serviceNo;
    /**
     * Order fields sent by commitOrder; validateAndCommit fills them only while firstCommit is
     * true.
     */
    private int advertId;
    private int orderType;
    private int memberId;
    private int vendorId;
    /**
     * 1 when either online option (first or second) is selected, 0 when store payment is selected.
     */
    private int payKind;
    /**
     * Starts true; validateAndCommit refills the order fields only while it stays true.
     */
    private boolean firstCommit = true;
    private String serviceTime;
    /**
     * Starts empty rather than null, so the order JSON carries an empty clientaddress string.
     */
    private String clientAddress = "";
    private String remark = "";
    private int usePoint;
    private int ticketId;
    /**
     * unitPrice times buyCount. It is recomputed by showOrderInfo and updateBuyCount and feeds
     * both the Alipay price and the WeChat fee.
     */
    private double totalPrice;
    private int buyCount;
    private String picUrl;
    private int serviceId;
    /**
     * Amount in fen as a decimal string, set by buildUnifiedOrderBody.
     */
    private String totalFee;
    /**
     * Collects each WeChat signing input and result; created in onCreate, so signWechatParams must
     * not run before it.
     */
    StringBuffer signLog;
    PayReq payRequest;
    /**
     * Parsed WeChat unified-order reply; startWechatPay reads its prepay_id, so it must be set
     * first.
     */
    Map<String, String> prepayResponse;

    /**
     * The WeChat API handle is created while the activity is being constructed and registered with
     * the app id in onCreate.
     */
    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    /**
     * Receives the payment results that handlePayResult interprets.
     */
    Handler resultHandler = new ServicePayHandler(this);

    /**
     * Joins the pairs as name=value& in list order and appends key=, then returns the uppercase
     * MD5 hex. The list is not sorted here, so callers must add entries in ascending name order
     * for the signature to match.
     */
    private String signParams(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        // getBytes uses the platform default charset, so non-ASCII values such as a Chinese body
        // are hashed in that encoding.
        String appSign = Md5Util.md5Hex(sb.toString().getBytes());
        appSign = appSign.toUpperCase();
        Log.e("orion", appSign);

        return appSign;
    }

    /**
     * msg.obj must be the raw result string from the payment call. Only the status code is
     * inspected, and only the matching status opens the success screen and finishes.
     */
    void handlePayResult(Message msg) {
        PayResult payResult = new PayResult((String) msg.obj);
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(ServicePayActivity.this, "支付成功", Toast.LENGTH_SHORT)
                    .show();
            // 跳到支付成功界面
            Intent intent = new Intent(ServicePayActivity.this,
                    ServiceOrderSuccessPaymentActivity.class);
            // priceString, orderNumber and serviceNo are forwarded as the fields currently hold
            // them; this path does not set isShopPay, unlike jumpToSuccessPage.
            intent.putExtra("price", priceString);
            intent.putExtra("servicename", serviceName);
            intent.putExtra("shopName", vendorName);
            intent.putExtra("buyCount", buyCount);
            intent.putExtra("Ordernumber", orderNumber);
            intent.putExtra("serviceno", serviceNo);
            Log.i("----", "service---->getdata---" + "price" + unitPrice
                    + "servicename" + serviceName + "shopName" + vendorName
                    + "Ordernumber" + orderNumber + "buyCount" + buyCount
                    + "serviceno" + serviceNo);
            startActivity(intent);
            ServicePayActivity.this.finish();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(ServicePayActivity.this, "支付结果确认中",
                    Toast.LENGTH_SHORT).show();

        } else {
            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
            Toast.makeText(ServicePayActivity.this,
                    "支付取消或错误" + resultStatus, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Wraps each pair as <name>value</name> inside a root <xml> element. Values are not escaped,
     * so a value containing < or & produces malformed XML.
     */
    private String buildXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            sb.append("<" + params.get(i).getName() + ">");
            sb.append(params.get(i).getValue());
            sb.append("</" + params.get(i).getName() + ">");
        }
        sb.append("</xml>");
        Log.e("orion", sb.toString());
        return sb.toString();
    }

    /**
     * Same signing as signParams but also records the signing input in signLog; used for the
     * client PayReq signature.
     */
    private String signWechatParams(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        // Throws a NullPointerException if signLog was never created, which is why onCreate builds
        // it first.
        this.signLog.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = Md5Util.md5Hex(sb.toString().getBytes());
        appSign = appSign.toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * 获取购买数量等订单信息
     */
    private void readIntent() {
        Intent intent = this.getIntent();

        // Missing extras fall back to 0 or null; a count of 0 stays until the user presses plus or
        // minus.
        buyCount = intent.getIntExtra("buyCount", 0);
        serviceId = intent.getIntExtra("serviceid", 0);

        orderTime = intent.getStringExtra("orderTime");
        serviceName = intent.getStringExtra("name");
        serviceMinute = intent.getStringExtra("serviceminute");
        unitPrice = intent.getDoubleExtra("price", 0);
        vendorName = intent.getStringExtra("vendorname");
        // The vendor id is read as a double and truncated, so the sender must put a double extra;
        // an int extra is not returned by getDoubleExtra, which yields the default 0.
        vendorId = (int) intent.getDoubleExtra("vendorid", 0);
        picUrl = intent.getStringExtra("picUrl");

        Log.i("----", "getData----->" + "Ovendorid==" + vendorId + "shopName=="
                + vendorName + "buyCount==" + buyCount + "serviceid=="
                + serviceId + "orderTime==" + orderTime + "name=="
                + serviceName + "serviceminute==" + serviceMinute + "price=="
                + unitPrice);
        // The member id comes from the static BaseInfo field at the moment the screen is created.
        memberId = BaseInfo.Omemberid;
    }

    /*
     * find ui objects.
     */
    private void bindViews() {
        // Must run after setContentView and before showOrderInfo and bindListeners, which
        // dereference these views.
        backButton = (ImageView) findViewById(R.id.back_btn);
        payButton = (Button) findViewById(R.id.sure_btn);

        phoneEdit = (EditText) findViewById(R.id.client_phone_value);
        nameEdit = (EditText) findViewById(R.id.client_name_value);
        messageEdit = (EditText) findViewById(R.id.client_desc_value);

        avatarView = (ImageView) findViewById(R.id.client_avatar_iv);

        serviceMinuteText = (TextView) findViewById(R.id.service_minutes_tv);
        serviceNameText = (TextView) findViewById(R.id.service_way_tv);
        orderTimeText = (TextView) findViewById(R.id.service_time_tv);
        priceText = (TextView) findViewById(R.id.price_value);
        showPanelButton = (TextView) findViewById(R.id.price_tv);
        vendorNameText = (TextView) findViewById(R.id.food_store_name);
        buyCountText = (TextView) findViewById(R.id.qty_value);
        totalPriceText = (TextView) findViewById(R.id.total_price_value);
        totalCountText = (TextView) findViewById(R.id.total_qty);
        minusButton = (ImageView) findViewById(R.id.reduce_qty);
        plusButton = (ImageView) findViewById(R.id.extend_qty);
        quantityText = (TextView) findViewById(R.id.quantity);

        paymentPanel = (RelativeLayout) findViewById(R.id.pay_way);
        hidePanelButton = (TextView) findViewById(R.id.cancle_way);

        // The three payment rows are plain Views; their ids drive the matching cases in onClick.
        firstPayOption = findViewById(R.id.wechat_pay_way);
        secondPayOption = findViewById(R.id.alipay_way);
        storePayOption = findViewById(R.id.tostore_pay_way);

        firstPayCheck = (ImageView) findViewById(R.id.wechat_iv_selected);
        secondPayCheck = (ImageView) findViewById(R.id.alipay_iv_selected);
        storePayCheck = (ImageView) findViewById(R.id.tostore_iv_selected);
    }

    /**
     * 装载订单详细数据，设置图片
     */
    private void showOrderInfo() {
        vendorNameText.setText(vendorName);
        serviceNameText.setText(serviceName);
        orderTimeText.setText("预约时间：" + orderTime);
        priceText.setText("￥" + unitPrice);

        serviceMinuteText.setText(serviceMinute + "分钟");
        buyCountText.setText("x" + buyCount);

        // For example, a unit price of 50.0 and a count of 2 gives 100.0, shown as ￥100.0 through
        // double-to-string conversion.
        totalPrice = unitPrice * buyCount;
        totalPriceText.setText("￥" + totalPrice);
        totalCountText.setText("共" + buyCount + "件,总金额");

        // The image loads asynchronously, so text fields appear before the picture.
        loadProductImage();
    }

    /*
     * bind listeners to ui objects.
     */
    private void bindListeners() {
        // onClick listeners
        backButton.setOnClickListener(this);
        // All clicks route to this activity's onClick, which dispatches by view id.
        payButton.setOnClickListener(this);
        showPanelButton.setOnClickListener(this);

        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        hidePanelButton.setOnClickListener(this);

        // text changed listeners
        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);

        firstPayOption.setOnClickListener(this);
        secondPayOption.setOnClickListener(this);
        storePayOption.setOnClickListener(this);
    }

    /**
     * 加载商品图片
     */
    private void loadProductImage() {
        // Volley scales the image to fit within 200 by 200 pixels and decodes as RGB_565; both
        // listeners receive this activity.
        ImageRequest req = new ImageRequest(picUrl,
                new ServicePayImageResponseListener(this), 200, 200,
                Bitmap.Config.RGB_565, new ServicePayErrorListener(this));
        MyApplication.getRequestQueue().add(req);
        MyApplication.getRequestQueue().start();
    }

    /**
     * 核实支付方式是否选定到，更新提交按钮
     */
    private void updatePayButton() {
        // The button is enabled only when a payment option is chosen and both name and phone are
        // non-empty; format is checked later, in validateAndCommit.
        if (payOptionChosen && !TextUtils.isEmpty(nameEdit.getText())
                && !TextUtils.isEmpty(phoneEdit.getText())) {
            payButton.setEnabled(true);
            payButton.setBackgroundResource(R.drawable.corner_button_bg);
            nameEdit.setTextColor(getResources().getColor(R.color.dark_grey));
            phoneEdit.setTextColor(getResources().getColor(R.color.dark_grey));
        } else {
            payButton.setEnabled(false);
            payButton.setBackgroundResource(R.drawable.corner_button_bg_h);
            nameEdit.setTextColor(getResources().getColor(R.color.grey));
            phoneEdit.setTextColor(getResources().getColor(R.color.grey));
        }
    }

    /**
     * 监听了点击加减按钮是否合法，更新购买信息
     */
    private void updateBuyCount() {
        // Clamps the lower bound only: with a count of 1, pressing minus makes it 0, shows the
        // toast and restores 1. There is no upper limit.
        if (buyCount < 1) {
            Toast.makeText(ServicePayActivity.this, "购买数量不能小于1",
                    Toast.LENGTH_SHORT).show();
            buyCount = 1;
        }
        quantityText.setText("" + buyCount);
        buyCountText.setText("x" + buyCount);
        totalCountText.setText("共" + buyCount + "件,总金额");
        // The total is recomputed from unitPrice, so the display always follows the current count.
        totalPrice = unitPrice * buyCount;
        totalPriceText.setText("￥" + totalPrice);
    }

    /**
     * 检查收款人姓名和收取信息合法性.生成提交订单要求的一些数据
     */
    private boolean validateAndCommit() {
        String nameContent = nameEdit.getText().toString();

        if (!nameContent.matches("^[A-Za-z\\u4e00-\\u9fa5]+$")) {
            Toast.makeText(ServicePayActivity.this, "姓名只能由中英文组成，请重新输入",
                    Toast.LENGTH_SHORT).show();
        } else if (nameContent.length() > 15) {
            Toast.makeText(ServicePayActivity.this, "姓名最多只能输入15个汉字，请重新输入",
                    Toast.LENGTH_SHORT).show();
        } else if (!phoneEdit.getText().toString().trim()
                .matches("^1[3|4|5|7|8][0-9]\\d{8}$")) {
            Toast.makeText(ServicePayActivity.this, "电话号码格式不对，请重新输入",
                    Toast.LENGTH_SHORT).show();
        } else {
            contactName = nameEdit.getText().toString().trim();
            contactPhone = phoneEdit.getText().toString().trim();

            if ((TextUtils.isEmpty(contactName) == false)
                    && (TextUtils.isEmpty(contactPhone) == false)) {
                // On later calls while the flag is false, the previously stored order fields are
                // resent unchanged.
                if (firstCommit) {
                    advertId = 0;
                    orderType = 1;
                    // Both online options map to the same payKind value; only store payment
                    // differs.
                    if (firstPaySelected || secondPaySelected) {
                        payKind = 1;
                    } else {
                        payKind = 0;
                    }
                    serviceTime = orderTime;
                    remark = messageEdit.getText().toString().trim();
                    usePoint = 0;
                    ticketId = 0;
                }
                // The arguments come from fields and the trimmed inputs; the server reply is
                // handled by ServicePayOrderCallback.
                commitOrder(advertId, orderType, memberId, vendorId, payKind,
                        serviceTime, contactName, contactPhone, clientAddress,
                        remark, serviceId, buyCount, usePoint, ticketId);
                return false;
            } else {
                Toast.makeText(ServicePayActivity.this, "预约人和联系方式不能为空哦",
                        Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }

    // ui objects
    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText messageEdit;
    ImageView avatarView;
    private TextView serviceMinuteText;
    private TextView serviceNameText;
    private TextView orderTimeText;
    private TextView priceText;
    private TextView vendorNameText;
    private TextView buyCountText;
    private TextView totalPriceText;
    private TextView totalCountText;
    private TextView quantityText;
    private TextView showPanelButton;
    private TextView hidePanelButton;
    private ImageView minusButton;
    private ImageView plusButton;

    private RelativeLayout paymentPanel;

    private View firstPayOption;
    private View secondPayOption;
    private View storePayOption;
    private ImageView firstPayCheck;
    private ImageView secondPayCheck;
    private ImageView storePayCheck;
    private Button payButton;
    private ImageView backButton;
    private String serviceName;
    private String serviceMinute;
    private String vendorName;
    private String orderTime;
    private double unitPrice;
    /**
     * True once any payment row has been chosen; resetPayOptions leaves it untouched, so callers
     * set it themselves.
     */
    private boolean payOptionChosen;
    /**
     * At most one of these three flags is true after resetPayOptions followed by one selection.
     */
    boolean firstPaySelected;
    boolean secondPaySelected;
    boolean storePaySelected;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the layout is set, so the handle is ready before any payment
        // request is built.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        setContentView(R.layout.payment_info);

        // payRequest and signLog are created before readIntent and the view setup, so the signing
        // code can rely on them.
        payRequest = new PayReq();
        signLog = new StringBuffer();
        readIntent();
        bindViews();
        showOrderInfo();
        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returning from another screen, so the selection always
        // reverts to store payment.
        resetPayOptions();
        storePaySelected = true;
        payOptionChosen = true;
        updatePayButton();
        storePayCheck.setImageResource(R.drawable.circle_selected);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Each payment case clears all options first, then marks one, so the checks stay mutually
        // exclusive.
        case R.id.wechat_pay_way:
            resetPayOptions();
            firstPaySelected = true;
            payOptionChosen = true;
            updatePayButton();
            firstPayCheck.setImageResource(R.drawable.circle_selected);
            break;

        case R.id.alipay_way:
            resetPayOptions();
            secondPaySelected = true;
            payOptionChosen = true;
            updatePayButton();
            secondPayCheck.setImageResource(R.drawable.circle_selected);
            break;

        case R.id.tostore_pay_way:
            LogUtil.debug("-----", "到店");
            resetPayOptions();
            storePaySelected = true;
            payOptionChosen = true;
            updatePayButton();
            storePayCheck.setImageResource(R.drawable.circle_selected);
            break;

        case R.id.back_btn:
            this.finish();
            break;

        case R.id.extend_qty:
            // Changing the count in place and then calling updateBuyCount lets that method correct
            // a value below 1.
            buyCount++;
            updateBuyCount();
            break;

        case R.id.reduce_qty:
            buyCount--;
            updateBuyCount();
            break;

        case R.id.price_tv:
            // The payment option panel is shown and hidden only through these two views.
            paymentPanel.setVisibility(View.VISIBLE);
            break;

        case R.id.cancle_way:
            paymentPanel.setVisibility(View.GONE);
            break;

        case R.id.sure_btn:
            LogUtil.debug("-----", "sure_btn " + "payMoney===" + totalPrice);
            // Validation, toasts and order submission all happen inside; the boolean result is not
            // used here.
            validateAndCommit();
            break;

        default:
            break;
        }
    }

    /**
     * call alipay sdk to pay.
     */
    final void startAlipayPay() {
        // Price is formatted with Locale.US and two decimals, so 100.0 becomes 100.00 with a dot
        // on any device locale.
        alipayParams = buildAlipayParams(serviceName,
                "共" + buyCount + "件,总金额" + ":" + "¥" + totalPrice,
                String.format(Locale.US, "%.2f", totalPrice));
        alipaySignature = rsaSign(alipayParams);

        // encode url
        try {
            // If encoding fails, the stack trace is printed and the unencoded signature is used.
            alipaySignature = URLEncoder.encode(alipaySignature, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The signature is quoted and placed between the parameters and sign_type, for example
        // ...&sign="abc%2B"&sign_type="RSA".
        signedOrderInfo = alipayParams + "&sign=" + "\"" + alipaySignature
                + "\"" + "&" + buildSignTypeParam();

        // The payment call runs on a new thread, which keeps it off the UI thread; the runnable is
        // given this activity.
        Runnable payRunnable = new ServicePayAlipayRunnable(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Success path for store payment: unlike handlePayResult, it sets isShopPay and adds the
     * service time and coordinates.
     */
    final void jumpToSuccessPage() {
        // 跳到支付成功界面
        Intent intent = new Intent(ServicePayActivity.this,
                ServiceOrderSuccessPaymentActivity.class);
        intent.putExtra("isShopPay", true);
        intent.putExtra("price", priceString);
        intent.putExtra("servicename", serviceName);
        intent.putExtra("shopName", vendorName);
        intent.putExtra("buyCount", buyCount);
        intent.putExtra("Ordernumber", orderNumber);
        intent.putExtra("serviceno", serviceNo);
        // The key serviceminute carries serviceTime, the booked time, not the service duration.
        intent.putExtra("serviceminute", serviceTime);
        // Coordinates are copied from the incoming intent and default to 0 when absent.
        intent.putExtra("lat", getIntent().getDoubleExtra("lat", 0));
        intent.putExtra("lng", getIntent().getDoubleExtra("lng", 0));
        LogUtil.printTagged(
                "----",
                "service---->getdata---" + "price" + unitPrice
                        + "servicename" + serviceName + "shopName" + vendorName
                        + "Ordernumber" + orderNumber + "buyCount" + buyCount
                        + "serviceno" + serviceNo + "   servicemin"
                        + serviceTime + "  or "
                        + getIntent().getStringExtra("servicemin"));
        startActivity(intent);
        // Finishing removes the checkout from the back stack so Back does not return to it.
        ServicePayActivity.this.finish();
    }

    /**
     * build wechat pay request.
     */
    final void startWechatPay() {
        // Build pay request
        payRequest.appId = "YOUR_WECHAT_APP_ID";
        payRequest.partnerId = "YOUR_WECHAT_MCH_ID";
        payRequest.prepayId = prepayResponse.get("prepay_id");
        payRequest.packageValue = "Sign=WXPay";
        // A fresh nonce and timestamp are generated on each call, so the signature changes on
        // every call.
        payRequest.nonceStr = genNonceStr();
        payRequest.timeStamp = String.valueOf(genTimeStamp());

        // Pairs are added in ascending name order because signWechatParams joins them without
        // sorting.
        List<NameValuePair> signParams = new LinkedList();
        signParams.add(new BasicNameValuePair("appid", payRequest.appId));
        signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
        signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
        payRequest.sign = signWechatParams(signParams);

        this.signLog.append("sign\n" + payRequest.sign + "\n\n");
        Log.e("orion", signParams.toString());
    }

    /**
     * Build unified order body.
     */
    final String buildUnifiedOrderBody() {
        String xmlString = null;

        StringBuffer sb = new StringBuffer();

        try {
            String nonceStr = genNonceStr();

            sb.append("</xml>");


            List<NameValuePair> packageParams = new LinkedList();
            packageParams.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
            // Encodes with the default charset and decodes as UTF-8, which leaves the name
            // unchanged when the default is UTF-8.
            packageParams.add(new BasicNameValuePair("body", new String(serviceName.getBytes(), "UTF-8")));
            packageParams.add(new BasicNameValuePair("mch_id", "YOUR_WECHAT_MCH_ID"));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url",
                    "http://203.0.113.10:8080/ypmz/app/tencent/notifyUrlServlet.do"));
            // Parameters are listed in ascending name order because signParams does not sort them.
            packageParams.add(new BasicNameValuePair("out_trade_no", orderNumber));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));

            // amount in fen, rounded to avoid floating point truncation
            totalFee = String.valueOf((int) Math.round(this.totalPrice * 100));
            packageParams.add(new BasicNameValuePair("total_fee", totalFee));

            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            // The signature covers every parameter added so far; sign itself is added afterwards
            // and is not part of its own input.
            String packageSign = signParams(packageParams);
            packageParams.add(new BasicNameValuePair("sign", packageSign));
            String xmlstring = buildXml(packageParams);

            // Each byte of the default-encoded XML becomes one char, so writing the string as
            // ISO-8859-1 reproduces the original bytes.
            xmlString = new String(xmlstring.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {
            Log.e("=====err", "genProductArgs fail, ex = " + e.getMessage());
            return null;
        }

        return xmlString;
    }

    /*
     * generate nonce string.
     */
    private String genNonceStr() {
        Random random = new Random();
        // The nonce is the 32-character MD5 hex of a random integer from 0 to 9999.
        return Md5Util.md5Hex(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /*
     * generate time stamp.
     */
    private long genTimeStamp() {
        // Whole seconds since the epoch, as a PayReq timestamp.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * create the order info. 创建订单信息
     */
    public String buildAlipayParams(String name, String desc, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + ZhiFuBaoBean.getPARTNER() + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + ZhiFuBaoBean.getSELLER() + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderNumber + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + name + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + desc + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url="
                + "\""
                + "http://203.0.113.10:8080/ypmz/app/alipay/notifyUrlServlet.do"
                + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        return orderInfo;
    }

    /**
     * Returned separately because it is appended after the signature and must not be part of the
     * signed content.
     */
    public String buildSignTypeParam() {
        // 签名方式
        String orderInfo = "sign_type=\"RSA\"";
        return orderInfo;
    }

    /**
     * Signs the exact parameter string with the private key from ZhiFuBaoBean; any change to the
     * string after signing invalidates it.
     */
    public String rsaSign(String content) {
        return RsaUtil.signWithRsa(content, ZhiFuBaoBean.getRSA_PRIVATE());
    }

    /**
     * Reads a flat reply into a map from tag name to text, skipping the root xml element.
     * Duplicate tags keep the last value. Any parse error, including nextText on an element with
     * children, returns null instead of a partial map.
     */
    public Map<String, String> parseXmlResponse(String xml) {
        Map<String, String> map = null;

        try {
            XmlPullParser parser = Xml.newPullParser();
            map = new HashMap<String, String>();
            parser.setInput(new StringReader(xml));

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null on non-tag events, but the key is used only for START_TAG.
                String key = parser.getName();
                switch (event) {
                case XmlPullParser.START_TAG:
                    if (!"xml".equals(key)) {
                        map.put(key, parser.nextText());
                    }
                    break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            Log.e("orion", e.toString());
            map = null;
        }

        return map;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Re-evaluates the pay button on every keystroke in the name or phone field.
        updatePayButton();
    }

    /**
     * Clears all three selection flags and icons; callers then set one flag and its icon.
     */
    public void resetPayOptions() {
        firstPayCheck.setImageResource(R.drawable.circle_normal);
        secondPayCheck.setImageResource(R.drawable.circle_normal);
        storePayCheck.setImageResource(R.drawable.circle_normal);

        firstPaySelected = false;
        secondPaySelected = false;
        storePaySelected = false;
    }

    /**
     * Sends the order as a JSON-like string with unquoted keys and a single goods entry,
     * Base64-encoded and wrapped in an outer object named createsorder under the form field json,
     * by POST to BaseInfo.SERVICE_URL.
     */
    public void commitOrder(int advertId, int orderType, int memberId,
            int vendorId, int payKind, String serviceTime,
            String clientName, String clientPhone, String clientAddress,
            String message, int goodsId, int qty, int usePoint,
            int ticketId) {
        LogUtil.print("servicepay commitOrder....");

        Map<String, String> params = new HashMap();
        // String values go through escapeJson, so a remark such as say "hi" is sent as say \"hi\".
        String reqstr = "{" + "advertid:" + advertId + ", " + "ordertype:"
                + orderType + ", " + "memberid:" + memberId + ", "
                + "vendorid:" + vendorId + ", " + "paykind:" + payKind
                + ", " + "servicetime:\"" + escapeJson(serviceTime) + "\", "
                + "clientname:\"" + escapeJson(clientName) + "\", " + "clientphoneno:\""
                + escapeJson(clientPhone) + "\", " + "clientaddress:\"" + escapeJson(clientAddress)
                + "\", " + "message:\"" + escapeJson(message) + "\", " + "goods:["
                + "{goodsid:" + goodsId + ", " + "qty:" + qty + ", "
                + "usepoint:" + usePoint + ", " + "ticketid:" + ticketId
                + "}" + "]" + "}";
        // getBytes uses the default charset, so Chinese text is encoded in that charset before
        // Base64.
        String encoded = Base64Util.encode(reqstr.getBytes());
        params.put("json", "{" + "name:\"createsorder\"," + "data:\""
                + encoded + "\"" + "}");
        LogUtil.print("commitOrder---->jsonstr==" + reqstr);
        LogUtil.print("commitOrder---->jsonstrencode==" + encoded);
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
                params.entrySet(), new ServicePayOrderCallback(this));
    }

    // Escapes backslashes and quotes so user text cannot break the request JSON.
    private static String escapeJson(String value) {
        // A null value stays null, and string concatenation then writes the text null inside the
        // quotes.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
