/*
 * Collects a receiver's name, phone, region and detail address and posts them to the service as a
 * new address. On create it finds the views, reads the member id from BaseInfo, requests the
 * member's current default address and reads the pay-screen flag, then wires listeners. Edits to
 * the three text boxes enable or grey out the save button, and the two option rows pick the value
 * of isDefault. submitNewAddress, when isDefault is 1, first sends an update that marks the loaded
 * default address as non-default and then sends the new address. Server replies go to callback
 * classes built with this activity.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsReceiverInfo;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建地址界面
 *
 */
public class AddNewAddressActivity extends BaseActivity implements TextWatcher, OnClickListener, OnFocusChangeListener {

    EditText nameEdit;
    EditText phoneEdit;
    EditText detailEdit;
    TextView regionText;

    private LinearLayout defaultOptionLayout;
    private LinearLayout otherOptionLayout;

    private ImageView defaultOptionIcon;
    private ImageView otherOptionIcon;

    private Button saveButton;

    GoodsReceiverInfo receiverInfo;
    boolean defaultSelected;
    private int memberId;
    GoodsReceiverInfo defaultAddress;
    private View backView;

    private final String TAG = "AddNewAddressActivity";
    /**
     * 1 means the new address becomes the default and 0 means it does not. It starts at 1, so the
     * new address is the default unless the other option row is clicked.
     */
    private int isDefault = 1;

    /**
     * 是否从商品支付界面跳转
     */
    private boolean fromGoodsPay = false;

    Handler handler = new AddNewAddressHandler(this);

    /**
     * 初始化数据
     */
    private void initFromIntent() {
        // memberId must be set before loadDefaultAddress runs, because that request embeds it.
        memberId = BaseInfo.Omemberid;
        loadDefaultAddress();

        // The extra key is "GoodsPayActivity", the same key AddressManageActivity uses. It falls
        // back to false when the extra is absent.
        fromGoodsPay = getIntent().getBooleanExtra(
                "GoodsPayActivity", false);
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        defaultOptionLayout.setOnClickListener(this);
        otherOptionLayout.setOnClickListener(this);

        // All three edit boxes share onTextChanged below. regionText is not registered, so the
        // save button's state is re-checked only when one of these three boxes changes.
        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        detailEdit.addTextChangedListener(this);
    }

    private void bindButtonListeners() {
        // 地址选择框
        regionText.setOnClickListener(new AddAddressClickListener(this));

        saveButton.setOnClickListener(new AddAddressSaveListener(this));
    }

    /**
     * 提交新建地址到服务器端
     */
    final void submitNewAddress() {
        // The update of the old default is issued before the insert request is built, so both
        // requests go out from this one call.
        if (isDefault == 1) {
            // 将原默认地址改为非默认
            updateAddress();
        }

        Map<String, String> params = new HashMap<String, String>();

        StringBuilder buf = new StringBuilder();
        // The outer wrapper names the "editaddress" action, and its data is the Base64 of an inner
        // object with edittype 0, which is the insert case here. updateAddress uses 1 for an edit.
        // Each user string passes through RequestBuilder.escape before it is wrapped in quotes.
        // The address field joins region and detail with one space, for example "RegionX" and
        // "Room 5" give "RegionX Room 5". getBytes uses the platform default charset.
        buf.append("{name:\"editaddress\", data:\"")
                .append(cn.zalmera.app.util.Base64Util
                        .encode(("{edittype:0, memberid:" + memberId + ", name:\""
                                + RequestBuilder.escape(nameEdit.getText().toString()) + "\", phoneno:\""
                                + RequestBuilder.escape(phoneEdit.getText().toString()) + "\", address:\""
                                + RequestBuilder.escape(regionText.getText().toString()) + " "
                                + RequestBuilder.escape(detailEdit.getText().toString()) + "\", isdefault:"
                                + isDefault + "}").getBytes())).append("\"}");

        // The whole request travels as the single form field "json".
        params.put("json", buf.toString());

        Log.i(TAG, params.toString());

        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
                new AddNewAddressCallback(this));
    }

    private void updateAddress() {
        Map<String, String> params = new HashMap<String, String>();

        StringBuilder buf = new StringBuilder();
        // This resends the stored default address under its own addressid with isdefault forced to
        // 0. Its fields are whatever the default-address callback has filled into defaultAddress
        // by the time this runs.
        buf.append("{name:\"editaddress\", data:\"")
                .append(cn.zalmera.app.util.Base64Util.encode(("{ edittype:1, addressid:"
                        + defaultAddress.getId()
                        + ", memberid:"
                        + memberId
                        + ", name:\"" + RequestBuilder.escape(defaultAddress.getName()) + "\", "
                        + "phoneno:\"" + RequestBuilder.escape(defaultAddress.getNumber())
                        + "\", address:\"" + RequestBuilder.escape(defaultAddress.getDetailaddress())
                        + "\", isdefault:" + "0}").getBytes()))
                .append("\"}");

        params.put("json", buf.toString());
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
                new EmptyAddressCallback(this));
    }

    private void loadDefaultAddress() {
        // A fresh object is created before the request starts, so defaultAddress is never null
        // when updateAddress reads it.
        defaultAddress = new GoodsReceiverInfo();
        Map<String, String> params = new HashMap<String, String>();
        // Unlike the editaddress requests, the data here is a plain nested object and is not
        // Base64-encoded.
        params.put("json", "{name:\"getdefaultaddress\", data:{memberid:"
                + memberId + "}}");

        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
                new AddressCallback(this));
    }

    /**
     * 初始化所有控件
     */
    private void findViews() {
        nameEdit = (EditText) findViewById(R.id.add_new_address_myname_et);
        phoneEdit = (EditText) findViewById(R.id.add_new_address_phone_et);
        regionText = (TextView) findViewById(R.id.add_new_address_addressregion_tv);
        detailEdit = (EditText) findViewById(R.id.add_new_address_detailaddress_et);

        defaultOptionLayout = (LinearLayout) findViewById(R.id.add_new_address_normal_lin);
        otherOptionLayout = (LinearLayout) findViewById(R.id.add_new_address_other_lin);

        saveButton = (Button) findViewById(R.id.add_newaddress_save);

        defaultOptionIcon = (ImageView) findViewById(R.id.add_new_address_normal_image);
        otherOptionIcon = (ImageView) findViewById(R.id.add_new_address_other_image);
    }

    final void showCustomDialog() {
        // The dialog is shown first and the AddressPickerInitializer is attached after it.
        CustomDialog dialog = new CustomDialog(this, R.layout.item_addressdialog);
        dialog.show();
        dialog.setOnViewInit(new AddressPickerInitializer(this, dialog));
    }

    /**
     * This puts the save state in its disabled look: grey text in all four fields, the
     * nextbutton_bg background, and a button that ignores clicks. enableInputs is the exact
     * reverse.
     */
    public void disableInputs() {
        nameEdit.setTextColor(Color.GRAY);
        phoneEdit.setTextColor(Color.GRAY);
        regionText.setTextColor(Color.GRAY);
        detailEdit.setTextColor(Color.GRAY);

        saveButton.setBackgroundResource(R.drawable.nextbutton_bg);

        saveButton.setClickable(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void enableInputs() {
        nameEdit.setTextColor(Color.BLACK);
        phoneEdit.setTextColor(Color.BLACK);
        regionText.setTextColor(Color.BLACK);
        detailEdit.setTextColor(Color.BLACK);

        saveButton.setBackgroundResource(R.drawable.bottombutton_bg);

        saveButton.setClickable(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onClick(View lin) {
        Log.i("AddNewAddressActivity", "onclicck" + lin.getId());
        disableInputs();
        enableInputs();
        // Each option case swaps the two icons, so exactly one row shows option_done, matching the
        // value of isDefault.
        switch (lin.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.add_new_address_other_lin:
                isDefault = 0;
                defaultOptionIcon.setImageResource(R.drawable.option_empty);
                otherOptionIcon.setImageResource(R.drawable.option_done);
                break;
            case R.id.add_new_address_normal_lin:
                isDefault = 1;
                defaultSelected = true;
                otherOptionIcon.setImageResource(R.drawable.option_empty);
                defaultOptionIcon.setImageResource(R.drawable.option_done);
                break;
            case R.id.add_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call. findViews must also run before the
        // two bind methods, which dereference the view fields.
        setContentView(R.layout.activity_add_new_address);

        backView = findViewById(R.id.title_left);
        backView.setOnClickListener(new AddNewAddressCloseListener(this));

        findViews();
        initFromIntent();
        bindButtonListeners();
        bindListeners();
    }

    @Override
    public void onFocusChange(View editTextView, boolean hasFocus) {


    }

    /**
     * All four fields must be non-empty. For example, name "A", phone "1" and detail "x" with an
     * empty region still take the disableInputs branch.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //只要有一个信息输入框为空,则保存按钮就灰化(不可用)
        if (!(TextUtils.isEmpty(regionText.getText()))
                && !(TextUtils.isEmpty(nameEdit.getText()))
                && !(TextUtils.isEmpty(phoneEdit.getText()))
                && !(TextUtils.isEmpty(detailEdit.getText()))) {
            enableInputs();
        } else {
            disableInputs();
        }
    }
}
