/*
 * Edits an existing delivery address. onCreate finds the views and reads the address passed in the
 * intent: its id, default flag, name, combined address and phone number. It then requests the
 * member's current default address, fills the form, and wires the listeners. Text changes enable
 * saving only while all four fields hold text. submitAddress sends an editaddress request with
 * Base64-encoded JSON. When this address is being made default and another address is the current
 * default, that other address is first sent as non-default. Server replies arrive through callback
 * classes that are given this activity.
 */
package cn.zalmera.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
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
import cn.zalmera.app.ui.ScrollerNumberPicker;
import cn.zalmera.app.util.Base64Util;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is itself the text watcher for the three edit fields and the click listener for the
 * two default toggles and the back view.
 */
public class EditAddressActivity extends BaseActivity implements TextWatcher, OnClickListener {
	
	//地址名称输入框
	EditText nameEdit;
	//电话号码确认框
	EditText phoneEdit;
	//省市区提示文本
	TextView areaText;
	//详细地址输入框
	EditText detailEdit;
	//是默认的布局
	private LinearLayout defaultYesLayout;
	//非默认的布局
	private LinearLayout defaultNoLayout;
	//是默认按钮
	private ImageView defaultYesIcon;
	//非默认按钮
	private ImageView defaultNoIcon;
	
	//保存按钮
	private Button saveButton;
	//返回按钮
	private View backView;
	//接收的
	GoodsReceiverInfo receiverInfo;
	
	//是否为默认
	boolean isDefault;
	
	//省市县级联选择弹出框
	AlertDialog pickerDialog;
	//初始默认地址
	GoodsReceiverInfo defaultAddress;
	/**
	 * Filled by loadIntentData. addressId is -1 when the id extra is missing. initialIsDefault is
	 * 1 when the isDefault extra is missing, which fillViews treats as default.
	 */
	private int memberId;
	private int addressId;
	private String receiverName;
	private String area;
	private String detailAddress;
	private String phoneNumber;
	private int initialIsDefault;
	private final  String logTag = "AddNewAddressActivity";

	//默认地址标记
	private int defaultFlag = 0;

	/**
	 * Created at field initialization with this activity, before any view exists.
	 */
	Handler handler = new EditAddressHandler(this);

	private void loadIntentData(){
		// memberId is read first because loadDefaultAddress, called next, puts it into the
		// getdefaultaddress request.
		memberId = BaseInfo.Omemberid;
		//载入默认地址信息
		loadDefaultAddress();
		//获取传递数据
		Intent intent = getIntent();
		addressId = intent.getIntExtra("id", -1);
		initialIsDefault = intent.getIntExtra("isDefault", 1);
		receiverName = intent.getStringExtra("name");
		String address = intent.getStringExtra("address");
		// The area that the region pickers write is province, city and district joined by spaces,
		// so the address extra is split at its third space: area before it, detail after it. With
		// no space, indexOf returns -1 and substring(0, -1) throws.
		int index = address.indexOf(" ", address.indexOf(" ", address.indexOf(" ") + 1) + 1);
		// Example: for "A B C 5 Road" the third space is at index 5, so area is "A B C" and
		// detailAddress is "5 Road".
		area = address.substring(0, index);
		detailAddress = address.substring(index+1);
		phoneNumber = intent.getStringExtra("number");
	}
	
	//填充需要修改信息
	private void fillViews() {
		nameEdit.setText(receiverName);
		phoneEdit.setText(phoneNumber);
		areaText.setText(area);
		detailEdit.setText(detailAddress);
		//是否默认地址
		if(initialIsDefault==0){
			// Only 0 means not default; any other value selects default, including the 1 used when
			// the extra is missing. Only the yes icon is changed here; the no icon keeps its
			// layout image.
			defaultYesIcon.setImageResource(R.drawable.common_circle_button);
			defaultFlag = 0;
			isDefault = false;
		}else{
			defaultYesIcon.setImageResource(R.drawable.common_circle_button_click);
			defaultFlag = 1;
			isDefault = true;
		}
	}
	
	/**
	 * Because this activity is both the click listener and the text watcher, onClick and
	 * onTextChanged below receive these events. areaText has no watcher, so a change to the area
	 * alone does not re-run the save check.
	 */
	private void bindTextWatchers() {
		//绑定单项选择的听事件
		defaultYesLayout.setOnClickListener(this);
		defaultNoLayout.setOnClickListener(this);
		backView.setOnClickListener(this);
		
		//绑定负责人
		nameEdit.addTextChangedListener(this);
		//绑定电话号码
		phoneEdit.addTextChangedListener(this);
		//绑定详细区域
		detailEdit.addTextChangedListener(this);
	}
	
	/**
	 * The area and save clicks go to separate listener classes, so they never reach onClick in
	 * this activity.
	 */
	private void bindClickListeners() {
		//绑定区域选择事件自定义类
		areaText.setOnClickListener(new EditAddressClickListener(this));
		
		//绑定保存按钮
		saveButton.setOnClickListener(new EditAddressSaveListener(this));
	}
	
	final void submitAddress() {
		// When this address is being made default, the current default (if it is another address)
		// is first sent as isdefault:0. The two requests go out independently, with no wait between
		// them, so a demotion of this same address could land after the save and undo it.
		if(defaultFlag == 1 && defaultAddress!=null && defaultAddress.getId() != addressId){//判断是否为默认地址
			submitDefaultAddress();
		}
		// receiverInfo must be non-null before this runs; nothing in this class assigns it. The
		// address value is sent as area, a space, then the detail address. This is the same form
		// that loadIntentData splits at its third space.
		Map<String,String> params = new HashMap<String,String>();
		// Quotes and backslashes in the field values are escaped before they are placed in the JSON
		// text. The whole text is Base64-encoded and wrapped in an
		// editaddress envelope.
		String plainJson = "{ edittype:1, addressid:"+addressId+", memberid:"+memberId+", name:\""+RequestBuilder.escape(receiverInfo.getName())+"\", phoneno:\""+RequestBuilder.escape(receiverInfo.getNumber())+
				"\", address:\""+RequestBuilder.escape(receiverInfo.getArea())+" "+RequestBuilder.escape(receiverInfo.getDetailaddress())+"\", isdefault:"+defaultFlag+"}";
		// getBytes uses the platform default charset, which is UTF-8 on Android.
		String cipherData = Base64Util.encode(plainJson.getBytes());
		params.put("json","{name:\"editaddress\", data:\""+cipherData+"\"}");
		//请求服务端
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new EditAddressSuccessCallback(this));
	}
	
	//修改默认地址为非默认地址
	private void submitDefaultAddress() {
		// Only called after submitAddress has checked that defaultAddress is non-null. The record
		// is rebuilt from defaultAddress with isdefault set to 0, and the reply goes to
		// EditAddressNoopCallback.
		Map<String,String> params = new HashMap<String,String>();
		String plainJson = "{ edittype:1, addressid:"+defaultAddress.getId()+", memberid:"+memberId+", name:\""+RequestBuilder.escape(defaultAddress.getName())+"\", phoneno:\""+RequestBuilder.escape(defaultAddress.getNumber())+
				"\", address:\""+RequestBuilder.escape(defaultAddress.getDetailaddress())+"\", isdefault:0}";
		String cipherData = Base64Util.encode(plainJson.getBytes());
		params.put("json","{name:\"editaddress\", data:\""+cipherData+"\"}");
		
		//请求服务端
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new EditAddressNoopCallback(this));
	}
	
	//载入默认地址
	private void loadDefaultAddress() {
		// Set to an empty object before the request, so defaultAddress is non-null from onCreate
		// on. Until EditAddressLoadCallback handles the reply, its id is whatever a new
		// GoodsReceiverInfo holds. Unlike the edit requests, this data is sent as plain JSON, not
		// Base64.
		defaultAddress = new GoodsReceiverInfo();
		Map<String,String> params = new HashMap<String,String>();
		//构建载入默认收货地址信息
		params.put("json", "{name:\"getdefaultaddress\", data:{memberid:"+memberId+"}}");
		
		//请求服务端
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(),
				new EditAddressLoadCallback(this));
	}
	
	/**
	 * Must run before every other setup step in onCreate, since they all use these fields.
	 */
	private void findViews() {
		nameEdit = (EditText) findViewById(R.id.name_editor);
		phoneEdit = (EditText) findViewById(R.id.phone_editor);
		areaText = (TextView) findViewById(R.id.province_area);
		detailEdit = (EditText) findViewById(R.id.detailed_address);
		defaultYesLayout = (LinearLayout) findViewById(R.id.default_yes);
		defaultNoLayout = (LinearLayout) findViewById(R.id.default_no);
		saveButton = (Button) findViewById(R.id.address_save);
		defaultYesIcon = (ImageView) findViewById(R.id.defult_yes_image);
		defaultNoIcon = (ImageView) findViewById(R.id.defult_no_image);
		backView = findViewById(R.id.iv_back);
	}
	
	//显示省市区级联选择框
	final void showPickerDialog() {
		//实例化一个地址选择器
		pickerDialog = new AlertDialog.Builder(this).show();
		// The dialog is already shown when its content is replaced with this inflated picker
		// layout.
		View view = View.inflate(this, R.layout.select_province_city, null);
		Button confirmButton = (Button) view.findViewById(R.id.btn_dpicker_confirm);
		
		saveButton = (Button) findViewById(R.id.address_save);
		defaultYesIcon = (ImageView) findViewById(R.id.defult_yes_image);
		defaultNoIcon = (ImageView) findViewById(R.id.defult_no_image);
		//adjust dialog
		pickerDialog.setContentView(view);
		Window window = pickerDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// The dialog is sized from the screen. For a 1080×1920 screen the width is 1080 − 216 =
		// 864 (80%) and the height is 1920 − 960 = 960 (half).
		lp.width = screenWidth - (int)(screenWidth*0.2);
		lp.height = screenHeight - (int)(screenHeight*0.5);
		window.setAttributes(lp);
		
		// The three pickers are the ones inside the layout's CityPicker, which fills and links them.
		ScrollerNumberPicker provincePicker = (ScrollerNumberPicker) view.findViewById(R.id.np_privince);
		ScrollerNumberPicker cityPicker = (ScrollerNumberPicker) view.findViewById(R.id.np_city);
		ScrollerNumberPicker districtPicker = (ScrollerNumberPicker) view.findViewById(R.id.np_conty);
		// The confirm listener receives this activity and the three pickers from the dialog's
		// layout.
		confirmButton.setOnClickListener(new RegionPickerConfirmListener(this, provincePicker, cityPicker, districtPicker));
	}
	
	/**
	 * Greys out the fields and makes the save button unclickable; enableSave is its
	 * inverse.
	 */
	public void disableSave() {
		nameEdit.setTextColor(Color.GRAY);
		phoneEdit.setTextColor(Color.GRAY);
		areaText.setTextColor(Color.GRAY);
		detailEdit.setTextColor(Color.GRAY);
		saveButton.setBackgroundResource(R.drawable.address_save_corner);
		saveButton.setClickable(false);
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	//启用保存按钮
	public void enableSave() {
		nameEdit.setTextColor(Color.BLACK);
		phoneEdit.setTextColor(Color.BLACK);
		areaText.setTextColor(Color.BLACK);
		detailEdit.setTextColor(Color.BLACK);
		saveButton.setBackgroundResource(R.drawable.login_button_confirm);
		saveButton.setClickable(true);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onClick(View v) {
		// Called in this order, the pair leaves the fields black and the save button clickable
		// after any click handled here, whatever the text fields contain.
		disableSave();
		enableSave();
		switch (v.getId()) {
			case R.id.default_yes:
				// defaultFlag is the value submitAddress sends as isdefault, and it decides
				// whether the old default is demoted first.
				defaultFlag = 1;
				isDefault = true;
				defaultNoIcon.setImageResource(R.drawable.common_circle_button);
				defaultYesIcon.setImageResource(R.drawable.common_circle_button_click);
				break;
			case R.id.default_no:
				defaultFlag = 0;
				defaultYesIcon.setImageResource(R.drawable.common_circle_button);
				defaultNoIcon.setImageResource(R.drawable.common_circle_button_click);
				break;
		}
		
		switch (v.getId()) {
			// A second switch on the same id: the default toggles never match here, so only the
			// back view finishes the activity.
			case R.id.iv_back:
				finish();
				break;
			case R.id.txt_save:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);

		// findViews must come first, and loadIntentData must run before fillViews, which copies
		// the fields that loadIntentData sets into the views.
		findViews();
		//获取传递信息
		loadIntentData();
		//绑定点击事件
		bindClickListeners();
		//绑定输入事件
		bindTextWatchers();
		//读取信息
		fillViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// All four values must be non-empty, including the area text set by the picker, for saving
		// to be enabled; otherwise the fields are greyed and save is made unclickable.
		if (!TextUtils.isEmpty(areaText.getText()) && !TextUtils.isEmpty(nameEdit.getText())
				&& !TextUtils.isEmpty(phoneEdit.getText()) && !TextUtils.isEmpty(detailEdit.getText())) {
				enableSave();
		}else{
			disableSave();
		}
	}
}
