/*
 * Shows a form anchored to the bottom of the screen for placing a chest. The user picks a location
 * on a map screen, sets the quantity with a number widget, can tap the start time, and then
 * submits. onCreate sets the content, sizes the window, reads chestId and wires the views. The
 * location comes back through onActivityResult, and submit sends everything in one request handled
 * by SubmitCallback.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.discover.widget.ChangeNumberView;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 埋置页面-dialog样式
 *
 */
public class MaterialPlaceDialogActivity extends BaseActivity implements View.OnClickListener {
    private int chestId;
    private double longitude;//经度
    private double latitude;//纬度
    /**
     * Longitude, latitude and address stay 0, 0 and null until a location result arrives.
     */
    private String address;

    TextView startTimeView;
    TextView endTimeView;
    String startTime;
    String endTime;

    int quantity = 200;//数量
    private int maxQuantity = 200;//最大埋置数量为200

    int validHours = 24;//有效时间为24小时
    private ChangeNumberView numberView;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private TextView addressView;
    private TextView coordinateView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_place);
        initWindow();
        readIntent();
        initViews();
    }

    private void readIntent() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        chestId = intent.getIntExtra("chestId", 0);
    }

    private void initViews() {
        addressView = (TextView) findViewById(R.id.txt_address);
        coordinateView = (TextView) findViewById(R.id.txt_coordinate);
        numberView = (ChangeNumberView) findViewById(R.id.cn_number);
        // The widget starts at 200, which is also the maximum, and its changes go to
        // NumberChangeListener.
        numberView.setCount(quantity);
        numberView.setMax(maxQuantity);
        numberView.setOnChangeListener(new NumberChangeListener(this));

        //选择放置位置
        findViewById(R.id.iv_select_location).setOnClickListener(this);
        //  取消
        findViewById(R.id.txt_cancel).setOnClickListener(this);
        //    确定
        findViewById(R.id.txt_ok).setOnClickListener(this);

        initTimeViews();
    }

    /**
     * 初始化对话框
     */
    private void initWindow() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Full width, a height that wraps the content and bottom gravity make the window sit as a
        // sheet along the screen's bottom edge.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(wl);
    }

    private void initTimeViews() {
        startTimeView = (TextView) findViewById(R.id.txt_start_time);

        Calendar calendar = Calendar.getInstance();
        startTime = dateFormat.format(calendar.getTime());
        startTimeView.setText(startTime);
        startTimeView.setOnClickListener(new DateClickListener(this));

        endTimeView = (TextView) findViewById(R.id.txt_end_time);
        //结束时间默认起始时间+24小时
        calendar.add(Calendar.HOUR_OF_DAY, validHours);
        endTime = dateFormat.format(calendar.getTime());
        // Only the start view gets a click listener; the end text is prefixed with the separator "
        // 至 ".
        endTimeView.setText(" 至 " + endTime);
    }

    final void showSelectDialog() {
        CustomDialog selectDialog = new CustomDialog(this, R.layout.dialog_select_valid_time);
        selectDialog.show();
        selectDialog.setDialogPosition(Gravity.BOTTOM);
        selectDialog.setOnViewInit(new DialogViewListener(this, selectDialog));
    }


    private void submit() {
        //提交数据
        String location = coordinateView.getText().toString().trim();
        // Only a location result fills the coordinate text, so submitting before a location is
        // picked stops here.
        if (TextUtils.isEmpty(location)) {
            showToast("请输入放置位置");
            return;
        }
        // The coordinates are sent as the String.valueOf text of the full doubles; address can be
        // null if the result carried none.
        RequestManager.getInstance().request(true, ApiUrls.getPlaceUrl(chestId, String.valueOf(longitude), String.valueOf(latitude), startTime, endTime, quantity, address), new SubmitCallback(this, this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 290 returning result code 291 with non-null data is accepted; any other
        // result keeps the previous location.
        if (data != null && requestCode == 290 && resultCode == 291) {
            latitude = data.getDoubleExtra("lat", 0);
            longitude = data.getDoubleExtra("lng", 0);
            address = data.getStringExtra("address");
            // The display rounds to two decimals, so 12.346 shows as "12.35", while the full
            // values are kept for submit.
            coordinateView.setText("经度(" + String.format("%.2f", longitude) + "),纬度(" + String.format("%.2f", latitude) + ")");
            addressView.setText(address);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_location:
                Intent intent = new Intent(this, LocPlaceAddressActivity.class);
                // 290 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 290);
                break;
            case R.id.txt_ok:
                submit();
                break;
            case R.id.txt_cancel:
                finish();
                break;
        }
    }


}
