/*
 * Loads all goods once in onCreate through a getgoodslist request with type 0 and an empty filter,
 * and SearchGoodsCallback appends the reply into goodsList. Each tap on the search button filters
 * that in-memory list by name substring, rebuilds the adapter from the matches and shows the empty
 * view when nothing matches. Row taps index into results, which is the same list the adapter
 * shows.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.zalmera.app.R;
import cn.zalmera.app.adapter.GoodsAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.net.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods search of the shop tab (ShopFragment's search box). The goods list is loaded once; a search
 * shows the goods whose name holds the typed text, and a row opens GoodsImgActivity.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    EditText keywordEdit;
    ListView resultListView;
    View emptyView;
    /**
     * Filled by SearchGoodsCallback.
     */
    List<Goods> goodsList = new ArrayList<Goods>();
    /**
     * Replaced, not cleared, on each search; onItemClick reads it by position, so it always
     * matches the adapter built from it.
     */
    private List<Goods> results = new ArrayList<Goods>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);
        keywordEdit = (EditText) findViewById(R.id.search_edit);
        resultListView = (ListView) findViewById(R.id.search_list);
        emptyView = findViewById(R.id.search_empty);
        resultListView.setOnItemClickListener(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", "{name:\"getgoodslist\", data:{typeid:0, forvendor:0,filter:\"\"}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST",
                params.entrySet(), new SearchGoodsCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
            return;
        }
        // A search made before the reply has arrived sees an empty goodsList and shows the empty
        // view.
        String keyword = keywordEdit.getText().toString().trim();
        results = new ArrayList<Goods>();
        for (Goods goods : goodsList) {
            // String.contains is case-sensitive, and an empty keyword matches every name, so
            // searching "" lists all goods.
            if (goods.getName().contains(keyword)) {
                results.add(goods);
            }
        }
        resultListView.setAdapter(new GoodsAdapter(results, this, 0));
        emptyView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GoodsImgActivity.class);
        // The goodsid is put as an int extra, so the receiving screen has to read it as an int.
        intent.putExtra("goodsid", (int) results.get(position).getGoodsid());
        startActivity(intent);
    }
}
