/*
 * Material list screen for one kind and one state, chosen by the "list_flag" intent extra.
 * getTitleText maps the flag to a title, materialKind and listType. initViews sets up a vertical
 * RecyclerView and posts a chest-list query for pageIndex, handled by TuwenListCallback.
 * setupAdapter builds the adapter mode from listType over dataList and attaches a
 * TuwenListPageLoadListener. pageIndex, dataList, adapter, materialKind, initContentView and
 * setupAdapter have package access, so other classes in this package can drive paging and adapter
 * setup.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.adapter.DiscoverItemAdapter;
import cn.zalmera.app.discover.model.M_S_S_Model;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;

import java.util.List;

public class Tuwen_Sucai_Shixiao_List_Activity extends BaseBackActivity {

    private RecyclerView recyclerView;
    /**
     * Types 1 to 3 are the placement, material and expired lists shared by image-text, group-buy,
     * gift-voucher and H5 kinds. Types 4 to 6 are the same three states for coupons. setupAdapter
     * maps type n to adapter mode n - 1.
     */
    private int typePlacement = 1;
    private int typeMaterial = 2;
    private int typeExpired = 3;

    private int typeCouponPlacement = 4;
    private int typeCouponMaterial = 5;
    private int typeCouponExpired = 6;

    private int listType;

    /**
     * The chest type of the flag's kind (图文 3, 团购 4, 优惠券 2, 赠品券 5, H5 6, as in
     * MaterialManageActivity); it stays -1 for an unknown flag.
     */
    int materialKind = -1;

    /**
     * Starts at the first page and is sent with every query that initContentView makes.
     */
    int pageIndex = 1;

    DiscoverItemAdapter adapter;

    List<M_S_S_Model> dataList;

    /**
     * Only the first request passes true to postJson; the flag is then cleared, so every later
     * call passes false.
     */
    private boolean firstLoad = true;

    private void initTitleBar() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    final void initContentView() {

        // The request carries the shop vendor ID, pageIndex and a fixed 2; neither listType nor
        // materialKind is part of it.
        String url = RequestBuilder.chestListQuery(BaseInfo.SHOPVENDORID, pageIndex, 2);
        // The activity is passed twice: once as the owning activity and once as the callback's
        // Context.
        RequestManager.getInstance().postJson(firstLoad, url, new TuwenListCallback(this, this));
        firstLoad = false;
    }

    final void setupAdapter() {

        // Types 1 to 6 give modes 0 to 5; for example, type 5 (coupon material) gives mode 4. If
        // listType matches no branch, adapter keeps the value it already had.
        if (listType == typePlacement) {
            adapter = new DiscoverItemAdapter(this, dataList, 0);

        } else if (listType == typeMaterial) {
            adapter = new DiscoverItemAdapter(this, dataList, 1);

        } else if (listType == typeExpired) {
            adapter = new DiscoverItemAdapter(this, dataList, 2);

        } else if (listType == typeCouponPlacement) {
            adapter = new DiscoverItemAdapter(this, dataList, 3);

        } else if (listType == typeCouponMaterial) {
            adapter = new DiscoverItemAdapter(this, dataList, 4);

        } else if (listType == typeCouponExpired) {
            adapter = new DiscoverItemAdapter(this, dataList, 5);
        }

        // Each call attaches a new page-load listener, and the RecyclerView takes whichever
        // adapter is current.
        adapter.setLoadMoreListener(new TuwenListPageLoadListener(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected String getTitleText() {
        String titleStr = null;
        Intent it = getIntent();
        // A missing flag defaults to 0. Besides the title, this switch assigns materialKind and
        // listType, which setupAdapter depends on. For example, flag 7 gives materialKind 2 and
        // listType 5. Gift-voucher flags are 9, 10 and 14, because 11 to 13 are taken by H5. A
        // flag outside 0 to 14 returns a null title and leaves listType at 0.
        int listFlag = it.getIntExtra("list_flag", 0);
        switch (listFlag) {
            case 0:
                titleStr = "图文埋置列表";
                materialKind = 3;
                listType = typePlacement;
                break;
            case 1:
                titleStr = "图文素材库";
                materialKind = 3;
                listType = typeMaterial;
                break;
            case 2:
                titleStr = "图文失效列表";
                materialKind = 3;
                listType = typeExpired;
                break;
            case 3:
                titleStr = "团购埋置列表";
                materialKind = 4;
                listType = typePlacement;
                break;
            case 4:
                titleStr = "团购素材库";
                materialKind = 4;
                listType = typeMaterial;
                break;
            case 5:
                titleStr = "团购失效列表";
                materialKind = 4;
                listType = typeExpired;
                break;
            case 6:
                titleStr = "优惠券埋置列表";
                materialKind = 2;
                listType = typeCouponPlacement;
                break;
            case 7:
                titleStr = "优惠券素材库";
                materialKind = 2;
                listType = typeCouponMaterial;
                break;
            case 8:
                titleStr = "优惠券失效列表";
                materialKind = 2;
                listType = typeCouponExpired;
                break;
            case 9:
                titleStr = "赠品券埋置列表";
                materialKind = 5;
                listType = typePlacement;
                break;
            case 10:
                titleStr = "赠品券素材库";
                materialKind = 5;
                listType = typeMaterial;
                break;
            case 11:
                titleStr = "H5埋置列表";
                materialKind = 6;
                listType = typePlacement;
                break;
            case 12:
                titleStr = "H5素材库";
                materialKind = 6;
                listType = typeMaterial;
                break;
            case 13:
                titleStr = "H5失效列表";
                materialKind = 6;
                listType = typeExpired;
                break;
            case 14:
                titleStr = "赠品券失效列表";
                materialKind = 5;
                listType = typeExpired;
                break;
        }
        return titleStr;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_list;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        initContentView();
    }
}
