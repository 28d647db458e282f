/*
 * Lists one kind of material for the shop in a RecyclerView, with the kind chosen by the "flag"
 * extra. getTitleText also sets materialType and vendorType from that flag. loadData requests a
 * page from the server and passes the reply to MaterialLoadCallback, and initAdapter builds the
 * adapter from materialList once that list is set. Tapping an item opens its statistics screen; a
 * long press opens an operations dialog.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.base.OnItemClickListener;
import cn.zalmera.app.base.OnItemLongClickListener;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.adapter.MaterialAdapter;
import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.BeauticianItemView;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;

import java.util.List;

/**
 * 图文素材库、团购素材库、优惠卷素材库、赠品券素材库、H5素材库Activity
 *
 */
public class MaterialActivity extends BaseBackActivity implements OnItemClickListener, OnItemLongClickListener {

    private RecyclerView recyclerView;
    private int materialType;
    List<MaterialModel> materialList;
    MaterialAdapter materialAdapter;

    /**
     * Stays -1 when the flag is not between 1 and 5.
     */
    int vendorType = -1;//图文：3 团购：4 优惠券：2 赠品券：5 H5：6
    int pageNo = 1;//页码
    private int pageSize = 5;//每页数量
    private boolean isFirstRequest = true;


    @Override
    protected String getTitleText() {
        String titleText = "";
        // Flags 1 to 5 become materialType unchanged; for example flag 3 gives materialType 3,
        // vendorType 2 and the coupon title. Any other flag gives an empty title and leaves
        // materialType 0 and vendorType -1.
        int flag = getIntent().getIntExtra("flag", 0);
        switch (flag) {
            case 1:
                materialType = 1;
                vendorType = 3;
                titleText = "图文素材库";
                break;
            case 2:
                materialType = 2;
                vendorType = 4;
                titleText = "团购素材库";
                break;
            case 3:
                materialType = 3;
                vendorType = 2;
                titleText = "优惠券素材库";
                break;
            case 4:
                materialType = 4;
                vendorType = 5;
                titleText = "赠品券素材库";
                break;
            case 5:
                materialType = 5;
                vendorType = 6;
                titleText = "H5素材库";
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
        recyclerView.setLayoutManager(new LinearLayoutManager(MaterialActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    final void loadData() {
        // The URL carries the shop vendor id, the current pageNo and a page size of 5.
        String url = ApiUrls.getMaterialListUrl(BaseInfo.SHOPVENDORID, pageNo, pageSize);
        // The first argument is true only on this activity's first request; isFirstRequest is
        // cleared right after, so every later call passes false.
        RequestManager.getInstance().request(isFirstRequest, url, new MaterialLoadCallback(this, this));
        isFirstRequest = false;
    }


    final void initAdapter() {
        // Reads materialList and the materialType chosen in getTitleText, so both must be set
        // before this runs.
        materialAdapter = new MaterialAdapter(MaterialActivity.this, materialList, materialType);
        materialAdapter.setOnItemClickListener((OnItemClickListener) this);
        materialAdapter.setOnItemLongClickListener((OnItemLongClickListener) this);
        // Load-more events go to MaterialItemListener, which receives this activity.
        materialAdapter.setLoadMoreListener(new MaterialItemListener(this));
        recyclerView.setAdapter(materialAdapter);
    }


    @Override
    public void onItemClick(BeauticianItemView holder, int position, Object data) {
        //打开统计详情页
        Intent intent = new Intent(MaterialActivity.this, MaterialStatisticsActivity.class);
        LogUtil.print("onItemClick===position==" + position + "==" + data);
        // The model goes under "matrialmodel", the key MaterialStatisticsActivity reads; data must
        // be a MaterialModel or the cast throws.
        intent.putExtra("matrialmodel", (MaterialModel)data);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(BeauticianItemView holder, int position, Object data) {
        LogUtil.print("onItemLongClick===position==" + position + "==" + data);
        showOperateDialog((MaterialModel)data, position);
    }

    /**
     * 显示长按操作对话框
     */
    private void showOperateDialog(final MaterialModel data, final int position) {
        CustomDialog operateDiag = new CustomDialog(this, R.layout.dialog_material_operate);
        operateDiag.show();
        // The listener receives the dialog, the long-pressed item and its position.
        operateDiag.setOnViewInit(new OperateDialogListener(this, operateDiag, data, position));
    }
}
