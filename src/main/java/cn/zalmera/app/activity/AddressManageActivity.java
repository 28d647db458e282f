/*
 * Shows the member's saved receiver addresses and opens the add-address screen. onCreate creates
 * the empty list and reads the member id and the pay-screen flag, then finds views. It then
 * requests the list through RequestManager.postJson with an AddressManageCallback and binds the
 * click handlers. Row clicks are handled only when the screen was opened from the pay screen.
 * parseAddressList turns a server reply into GoodsReceiverInfo entries appended to addressList,
 * and onRestart asks the adapter to refetch once it exists.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.GoodsReceiverAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.GoodsReceiverInfo;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址管理界面
 *
 */
public class AddressManageActivity extends BaseActivity implements OnClickListener {

    ListView listView;
    List<GoodsReceiverInfo> addressList;
    GoodsReceiverAdapter addressAdapter;

    private Button addButton;
    private ImageView backImage;

    int memberId;

    Handler handler = new AddressManageHandler(this);

    /**
     * 是否从商品支付界面跳转
     */
    private boolean fromGoodsPay;

    private void initData() {
        // The list is created here, before loadAddressList runs, so parseAddressList always has a
        // target to append to.
        addressList = new ArrayList<GoodsReceiverInfo>();
        memberId = BaseInfo.Omemberid;

        readFromGoodsPay();
    }

    /**
     * Expects result.data to be an array whose elements carry addressid, name, address, phoneno
     * and isdefault. Entries are appended without clearing the list, so each call adds to what is
     * already there. A JSONException stops at the failing element, keeps the entries already
     * added, and is only printed.
     */
    void parseAddressList(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            JSONArray addressArray = responseObj.getJSONObject("result")
                    .getJSONArray("data");

            for (int i = 0; i < addressArray.length(); i++) {
                JSONObject object = addressArray.getJSONObject(i);
                GoodsReceiverInfo info = new GoodsReceiverInfo();
                info.setId(object.getInt("addressid"));
                info.setName(object.getString("name"));
                info.setDetailaddress(object.getString("address"));
                info.setNumber(object.getString("phoneno"));
                info.setIsNormalAddress(object.getInt("isdefault"));

                addressList.add(info);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void readFromGoodsPay() {
        fromGoodsPay = getIntent().getBooleanExtra("GoodsPayActivity",
                false);
    }

    private void bindListeners() {
        addButton.setOnClickListener(this);
        backImage.setOnClickListener(this);

        // Row clicks get a listener only in the pay-screen case; otherwise tapping a row does
        // nothing here.
        if(fromGoodsPay)
            listView.setOnItemClickListener(new AddressManageItemClickListener(this));
    }

    private void findViews() {
        listView = (ListView) findViewById(R.id.addressmanage_lv);
        addButton = (Button) findViewById(R.id.addressmanage_add_bn);
        backImage = (ImageView) findViewById(R.id.title_left);
    }

    /**
     * This opens the add screen without the pay-screen extra and closes this screen. The add
     * button in onClick instead keeps this screen open and forwards the flag.
     */
    final void openAddNewAddress() {
        startActivity(new Intent(this, AddNewAddressActivity.class));
        finish();
    }

    /**
     * 加载地址列表
     */
    private void loadAddressList() {
        RequestManager.getInstance().postJson(true, RequestBuilder.addressQuery(),
                new AddressManageCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressmanage_add_bn:
                // 添加地址
                Intent intent = new Intent(AddressManageActivity.this, AddNewAddressActivity.class);
                // The key matches what AddNewAddressActivity.initFromIntent reads.
                intent.putExtra("GoodsPayActivity",fromGoodsPay);
                intent.setAction("cn.zalmera.addressmanageActivity");
                startActivity(intent);
                break;
            case R.id.title_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);

        initData();
        findViews();
        loadAddressList();
        bindListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // addressAdapter is not assigned by this class's own methods. Until something sets it, it
        // stays null and the refresh on return is skipped.
        if (addressAdapter != null)
            addressAdapter.fetchAddresses();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
