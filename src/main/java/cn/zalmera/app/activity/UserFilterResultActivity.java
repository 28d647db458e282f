/*
 * Starts with a gettypelist request for typekind 0, answered by UserFilterTypeCallback. loadGoods
 * sends a getgoodslist request for one type id and one filter text, answered by
 * UserFilterGoodsCallback. Both requests go by POST to BaseInfo.SERVICE_URL as a single json form
 * field.
 */
package cn.zalmera.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.GoodsAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.net.RequestManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Goods matching the filter drawer of the shop (GoodsFilterClickListener,
 * ServiceFilterClickListener). The type name of extra "type" is looked up in the type list, then
 * the goods of that type are loaded (UserFilterTypeCallback, UserFilterResultHandler).
 */
public class UserFilterResultActivity extends BaseActivity {
    final String logTag = "UserFilterResultActivity";
    int memberId;
    /**
     * The chosen type name; UserFilterTypeCallback turns it into a type id in sortOrder.
     */
    String typeId;
    String sortOrder = "0";
    String filterCondition = "";
    List<Goods> goodsList;
    GoodsAdapter goodsAdapter;
    ListView goodsListView;
    View loadingLayout;
    /**
     * Built during construction of the activity on the UI thread, so the messages it gets are
     * handled on that thread.
     */
    Handler handler = new UserFilterResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_filter_result);
        // Read once at creation, so a later change to BaseInfo.Omemberid is not seen here.
        memberId = BaseInfo.Omemberid;
        typeId = getIntent().getStringExtra("type");
        findViewById(R.id.back_button).setOnClickListener(new UserFilterResultBackListener(this));
        loadingLayout = findViewById(R.id.loading_layout);
        goodsListView = (ListView) findViewById(R.id.goods_list);
        goodsListView.setOnItemClickListener(new UserFilterResultItemClickListener(this));
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", "{name:\"gettypelist\", data:{typekind:0}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
                params.entrySet(), new UserFilterTypeCallback(this));
    }

    /**
     * The parameters shadow the fields, so the request uses the arguments, not the activity's
     * typeId.
     */
    final void loadGoods(String typeId, String filter) {
        Map<String, String> params = new HashMap<String, String>();
        // typeId is inserted as it is, without quotes, while filter goes through JSONObject.quote.
        // For example, loadGoods("5", "") gives data:{typeid:5, forvendor:0,filter:""}.
        params.put("json", "{name:\"getgoodslist\", data:{typeid:" + typeId + ", forvendor:0,filter:"
                + JSONObject.quote(filter) + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
                params.entrySet(), new UserFilterGoodsCallback(this));
    }
}
