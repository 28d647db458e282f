/*
 * Shows one management list of the shop's materials, chosen by the "list_flag" extra from placed,
 * library and expired lists for each material kind. getTitleText turns the flag into a list type,
 * an expired state and a vendor type. loadData requests a page using the expired state, and
 * initAdapter picks the adapter mode from the list type once dataList is set. Paging goes through
 * ManageItemListener and replies go to ManageLoadCallback.
 */
package cn.zalmera.app.discover.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.adapter.ManageAdapter;
import cn.zalmera.app.discover.model.M_S_S_Model;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;

import java.util.List;

/**
 * 素材管理页面：图文管理(三种)、团购管理(三种)、优惠券管理(三种)、赠品券管理(三种)、H5管理(三种)
 *
 */
public class MaterialManageActivity extends BaseBackActivity {

    private RecyclerView recyclerView;
    private int listType;

    /**
     * These six constants are the possible listType values; coupons have their own three, and
     * every other kind uses the first three.
     */
    private int placementListType = 1;
    private int materialLibType = 2;
    private int expiredListType = 3;
    private int couponPlacementType = 4;
    private int couponLibType = 5;
    private int couponExpiredType = 6;

    /**
     * Must be filled before initAdapter runs, since the adapter is built from it.
     */
    List<M_S_S_Model> dataList;
    ManageAdapter adapter;

    int vendorType = -1;//图文：3 团购：4 优惠券：2 赠品券：5 H5：6
    /**
     * Stays -1 for library lists, which set no state, and is sent unchanged in the request.
     */
    private int expiredState = -1;//0:为未失效 1：已失效
    int pageNo = 1;//页码
    private final int pageSize = 10;//每页数量
    private boolean isFirstRequest = true;

    @Override
    protected String getTitleText() {
        String titleText = null;
        // Example: list_flag 8 gives listType couponExpiredType, expiredState 1 and vendorType 2.
        // A flag outside 0 to 14 returns a null title and leaves listType 0, which initAdapter
        // handles like a library list.
        int list_flag = getIntent().getIntExtra("list_flag", 0);
        switch (list_flag) {
            case 0://图文
                listType = placementListType;
                expiredState = 0;
                vendorType = 3;
                titleText = "图文埋置列表";
                break;
            case 1://图文
                listType = materialLibType;
                vendorType = 3;
                titleText = "图文素材库";
                break;
            case 2://图文
                listType = expiredListType;
                vendorType = 3;
                expiredState = 1;
                titleText = "图文失效列表";
                break;
            case 3://团购
                listType = placementListType;
                vendorType = 4;
                expiredState = 0;
                titleText = "团购埋置列表";
                break;
            case 4://团购
                listType = materialLibType;
                vendorType = 4;
                titleText = "团购素材库";
                break;
            case 5://团购
                listType = expiredListType;
                vendorType = 4;
                expiredState = 1;
                titleText = "团购失效列表";
                break;
            case 6://优惠券
                listType = couponPlacementType;
                expiredState = 0;
                vendorType = 2;
                titleText = "优惠券埋置列表";
                break;
            case 7://优惠券
                listType = couponLibType;
                vendorType = 2;
                titleText = "优惠券素材库";
                break;
            case 8://优惠券
                listType = couponExpiredType;
                expiredState = 1;
                vendorType = 2;
                titleText = "优惠券失效列表";
                break;
            case 9://赠品券
                listType = placementListType;
                vendorType = 5;
                expiredState = 0;
                titleText = "赠品券埋置列表";
                break;
            case 10://赠品券
                listType = materialLibType;
                vendorType = 5;
                titleText = "赠品券素材库";
                break;
            case 11://H5
                listType = placementListType;
                expiredState = 0;
                vendorType = 6;
                titleText = "H5埋置列表";
                break;
            case 12://H5
                listType = materialLibType;
                vendorType = 6;
                titleText = "H5素材库";
                break;
            case 13://H5
                listType = expiredListType;
                expiredState = 1;
                vendorType = 6;
                titleText = "H5失效列表";
                break;
            // Flag 14 is the expired list for gift coupons, numbered after the H5 flags rather
            // than next to flags 9 and 10.
            case 14://赠品券
                listType = expiredListType;
                expiredState = 1;
                vendorType = 5;
                titleText = "赠品券失效列表";
                break;
        }
        return titleText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_list;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        //这里用线性显示 类似于listview
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    final void loadData() {
        LogUtil.log("aaaaaaaaaaa");
        // The URL carries the shop vendor id, a fixed 0, the expired state, pageNo and the page
        // size of 10.
        String url = ApiUrls.getManageListUrl(BaseInfo.SHOPVENDORID, 0, expiredState, pageNo, pageSize);
        LogUtil.log(url);

        // Only the first call passes true, because isFirstRequest is cleared right after.
        RequestManager.getInstance().request(isFirstRequest, url, new ManageLoadCallback(this, this));
        isFirstRequest = false;
    }


    final void initAdapter() {
        // Adapter modes: 0 for placement lists of every kind except coupons, 2 for coupon
        // placement, 3 for expired coupons, and 1 for all the rest, which covers every library
        // list and the non-coupon expired lists.
        if (listType == placementListType) {
            adapter = new ManageAdapter(MaterialManageActivity.this, dataList, 0);
        } else if (listType == couponPlacementType) {
            adapter = new ManageAdapter(MaterialManageActivity.this, dataList, 2);
        } else if (listType == couponExpiredType) {
            adapter = new ManageAdapter(MaterialManageActivity.this, dataList, 3);
        } else {
            adapter = new ManageAdapter(MaterialManageActivity.this, dataList, 1);
        }

        adapter.setLoadMoreListener(new ManageItemListener(this));
        recyclerView.setAdapter(adapter);
    }

}
