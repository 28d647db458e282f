/*
 * Shows orders in four swipeable tabs: one with all orders and three status buckets. initViews
 * finds the pager and tab strip, then starts the load. loadOrders shows a loading state and sends
 * the orders request with a callback built from this activity. parseOrders turns a JSON array into
 * BpOrderData items and sorts each into allList plus at most one bucket. It then either hands the
 * new lists to the existing fragments or builds four new fragments with the lists as arguments and
 * binds them to the pager and tabs.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.FragmentAdapter;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BpOrderData;
import cn.zalmera.app.fragment.BeautyParlor.BPAllOrderFragment;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManagerActivity extends BaseBackActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Given to the adapter alongside fragments; the four entries line up by position with
     * allOrderFragment, waitGetFragment, waitEvalFragment and finishFragment in the order
     * parseOrders adds them.
     */
    String[] tabTitles = new String[]{"全部", "已售出", "待评价", "已完成"};
    List<Fragment> fragments;

    /**
     * When true at the end of parseOrders and all four fragments exist, the new lists are pushed
     * into them instead of rebuilding the pager; it is cleared as soon as it is checked, so it
     * covers one parse only.
     */
    private boolean pendingRefresh = false;

    /**
     * Rebuilt from scratch on every parse; an order goes into allList plus at most one of the
     * other three, chosen by its orderStatus of 1, 2 or 3.
     */
    private ArrayList<BpOrderData> allList, waitGetList, waitEvalList, finishList;

    private BPAllOrderFragment allOrderFragment, waitGetFragment, waitEvalFragment, finishFragment;

    /**
     * Needs initViewPager to have run, since it clears fragments. Throws JSONException if an
     * order's goods array is missing or empty, because goods index 0 is read. Throws
     * ParseException if ordertime is missing or off-pattern, as optString then yields an empty
     * string that fails to parse. A null or empty array still ends with four empty tabs.
     */
    void parseOrders(JSONArray array) throws ParseException, JSONException {

        allList = new ArrayList<>();
        waitGetList = new ArrayList<>();
        waitEvalList = new ArrayList<>();
        finishList = new ArrayList<>();

        if (array != null) {

            int len = array.length();

            if (len > 0) {

                for (int i = 0; i < len; i++) {

                    JSONObject jsonObject = array.getJSONObject(i);
                    BpOrderData orderData = new BpOrderData();

                    // Type 0 is handled as a product order and any other value as a service, which
                    // changes the spec text and the status wording below.
                    int orderType = jsonObject.optInt("ordertype");

                    orderData.setOrderId(jsonObject.optInt("orderid"));
                    orderData.setOrderNum(jsonObject.optString("orderno"));
                    orderData.setOrderType(orderType);
                    orderData.setBtnSpec("查看详情");
                    orderData.setUfceNum(jsonObject.optString("serviceno"));
                    orderData.setClientName(jsonObject.optString("clientname"));
                    orderData.setClientPhone(jsonObject.optString("clientphoneno"));
                    orderData.setShopName(jsonObject.optString("vendorname"));

                    // Parsing and re-formatting with the same pattern stores ordertime in the same
                    // text form, with fields that lacked leading zeros coming back zero-padded.
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date date = format1.parse(jsonObject.optString("ordertime"));

                    orderData.setOrderTime(format2.format(date));

                    // Only the first goods entry is read, so an order with several goods shows the
                    // first one's name, price and picture.
                    JSONObject jsonObject1 = jsonObject.getJSONArray("goods").getJSONObject(0);

                    //处理商品数据
                    orderData.setSordergoodsid(jsonObject1.optInt("sordergoodsid"));
                    orderData.setGoodsId(jsonObject1.optInt("goodsid"));
                    orderData.setName(jsonObject1.optString("name"));

                    if (orderType == 0) {

                        orderData.setSpec(jsonObject1.optString("spec"));

                    } else {

                        // Service orders build spec from serviceminute plus the minute suffix,
                        // e.g. 60 becomes 60 followed by that suffix.
                        orderData.setSpec(jsonObject1.optString("serviceminute") + "分钟");

                    }

                    orderData.setPrice(jsonObject1.optString("price"));
                    orderData.setCount(jsonObject1.optString("qty"));
                    orderData.setAllPrice(jsonObject1.optString("payamt"));
                    orderData.setPicUrl(jsonObject1.optString("picfile"));

                    // optInt yields 0 for a missing key, so a missing flag counts as not set.
                    int isSend = jsonObject.optInt("issend");
                    int isPay = jsonObject.optInt("ispay");
                    int isReceive = jsonObject.optInt("isreceive");
                    int isEvaluation = jsonObject.optInt("isevaluation");
                    // Checked in order: closed gives 3; all five flags 0 gives 1 and new button
                    // text; sent but not evaluated gives 2; evaluated gives 3. Any other mix, such
                    // as paid but not sent, keeps the default 0 and shows only in the all tab.
                    int isClosed = jsonObject.optInt("closed");

                    //处理状态
                    if (isClosed == 1) {

                        orderData.setOrderStatus(3);
                        orderData.setOrderStatusSpec("已关闭");

                    } else if (isSend == 0 && isPay == 0 && isReceive == 0 && isEvaluation == 0 && isClosed == 0) {

                        orderData.setOrderStatus(1);
                        if (orderType == 0) {

                            orderData.setOrderStatusSpec("等待买家到店付款取货");

                        } else {

                            orderData.setOrderStatusSpec("等待买家到店付款使用");

                        }
                        // Only status 1 orders get this button text; all others keep the text set
                        // above.
                        orderData.setBtnSpec("输入优妆码");

                    } else if (isSend == 1 && isEvaluation == 0) {

                        orderData.setOrderStatus(2);
                        orderData.setOrderStatusSpec("待评价");

                        String noticeTime = jsonObject.optString("sendtime");

                        // sendtime is parsed only when non-empty, but a malformed value still
                        // throws ParseException; the computed difference is only logged, never
                        // stored on the order.
                        if (!TextUtils.isEmpty(noticeTime)) {

                            long time = (format2.parse(noticeTime).getTime() - System.currentTimeMillis()) / 3600 / 24;

                            LogUtil.log("评价==天数===" + time);

                        }

                    } else if (isEvaluation == 1) {

                        orderData.setOrderStatus(3);
                        orderData.setOrderStatusSpec("交易成功");

                    }

                    allList.add(orderData);

                    if (orderData.getOrderStatus() == 1) {

                        waitGetList.add(orderData);

                    } else if (orderData.getOrderStatus() == 2) {

                        waitEvalList.add(orderData);

                    } else if (orderData.getOrderStatus() == 3) {

                        finishList.add(orderData);

                    }

                }

            }

        }

        LogUtil.log("allList=====" + allList.size());
        LogUtil.log("waitGetList=====" + waitGetList.size());
        LogUtil.log("waitEvalList=====" + waitEvalList.size());
        LogUtil.log("finishList=====" + finishList.size());

        if (pendingRefresh){
            pendingRefresh = false;
            // All four must exist; otherwise it falls through to build new fragments even though
            // the flag has already been cleared.
            if (allOrderFragment != null
                    && waitGetFragment != null
                    && waitEvalFragment != null
                    && finishFragment != null){
                allOrderFragment.setOrders(allList);
                waitGetFragment.setOrders(waitGetList);
                waitEvalFragment.setOrders(waitEvalList);
                finishFragment.setOrders(finishList);
                LogUtil.log("ChangeDataChangeDataChangeData");
                hideLoading();
                return;
            }
        }

        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        Bundle bundle4 = new Bundle();

        // Each fragment receives its list under the key list; putParcelableArrayList needs an
        // ArrayList of Parcelable items, which is why the list fields are declared as ArrayList of
        // BpOrderData.
        bundle1.putParcelableArrayList("list", allList);
        bundle2.putParcelableArrayList("list", waitGetList);
        bundle3.putParcelableArrayList("list", waitEvalList);
        bundle4.putParcelableArrayList("list", finishList);

        allOrderFragment = new BPAllOrderFragment();
        waitGetFragment = new BPAllOrderFragment();
        waitEvalFragment = new BPAllOrderFragment();
        finishFragment = new BPAllOrderFragment();

        allOrderFragment.setArguments(bundle1);
        waitGetFragment.setArguments(bundle2);
        waitEvalFragment.setArguments(bundle3);
        finishFragment.setArguments(bundle4);

        // Clearing first keeps the pager at exactly four pages when a load repeats.
        fragments.clear();
        fragments.add(allOrderFragment);
        fragments.add(waitGetFragment);
        fragments.add(waitEvalFragment);
        fragments.add(finishFragment);

        // The cast holds because initViewPager assigns an ArrayList; a new adapter is set on every
        // full rebuild.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) fragments);
        adapter.setTitles(tabTitles);

        viewPager.setAdapter(adapter);

        // setupWithViewPager creates the tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        hideLoading();

    }

    private void initViewPager() {

        fragments = new ArrayList<>();

        viewPager = (ViewPager) findViewById(R.id.order_manager_viewpager_vp);

        // A limit of 4 keeps every page of the four-tab pager alive, so fragments are not
        // destroyed when swiping away from them.
        viewPager.setOffscreenPageLimit(4);

    }

    private void initTabLayout() {

        tabLayout = (TabLayout) findViewById(R.id.order_manager_tablayout);

    }

    @Override
    protected String getTitleText() {

        return "订单管理";

    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_order_manager;

    }

    @Override
    protected void initViews() {

        // The pager and tab strip must be found before loadOrders, since the parse step uses both.
        initViewPager();

        initTabLayout();

        loadOrders();

    }

    public void loadOrders() {

        // parseOrders hides this loading state at the end of both of its paths.
        showLoading();
        RequestManager.getInstance().request(false, ApiUrls.getOrdersUrl(), new OrderListCallback(this, this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this exact request and result code pair triggers a reload; any other result is
        // ignored.
        if (requestCode == 546 && resultCode == 273){

            loadOrders();

        }

    }

}
