/*
 * Runs a nearby-people search with the filters passed in the intent, then routes to a next screen
 * based on the results. initViews reads sex, age, distance and which, keeps them in fields, and
 * posts the searchnearby query with SearchCallback. handleResult parses the person list and opens
 * one of three screens: the not-found page with the original filters, the group-send page, or the
 * nearby page. It always finishes this screen.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.model.NearbyPerson;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 搜索附近的人（searchnearby）。找到时打开附近的人（"groupsend"时打开群发），没找到时打开“找不到”页面。
 */
public class SearchActivity extends BaseBackActivity {

    private int sex;
    private int age;
    private float distance;
    private String which;

    @Override
    protected String getTitleText() {
        return "附近的人";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_search;
    }

    @Override
    protected void initViews() {
        sex = getIntent().getIntExtra("sex", 0);
        age = getIntent().getIntExtra("age", 0);
        distance = getIntent().getFloatExtra("dis", 0.0f);
        which = getIntent().getStringExtra("which");
        // The member id and coordinates come from the global BaseInfo values, not from the intent.
        String query = RequestBuilder.searchNearbyQuery(BaseInfo.Omemberid, sex, BaseInfo.LongTitude,
                BaseInfo.LatTitude, 20, distance, age);
        RequestManager.getInstance().postJson(true, query, new SearchCallback(this, this));
    }

    /**
     * {result:{resultcode, data:[{memberid, name, picfile, distance, label}]}}
     */
    final void handleResult(String response) {
        LogUtil.log(response);
        // The list starts empty, so a parse error or a non-zero resultcode leads to the not-found
        // page.
        ArrayList<NearbyPerson> persons = new ArrayList<NearbyPerson>();
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            JSONArray data = result.optJSONArray("data");
            if (result.optInt("resultcode") == 0 && data != null) {
                persons = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<NearbyPerson>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent;
        // The filters are passed to the not-found page under the same keys they arrived with.
        if (persons.isEmpty()) {
            intent = new Intent(this, CantfindActivity.class);
            intent.putExtra("sex", sex);
            intent.putExtra("age", age);
            intent.putExtra("dis", distance);
        } else if ("groupsend".equals(which)) {
            intent = new Intent(this, GroupSendDetailActivity.class);
            intent.putExtra("persons", persons);
        } else {
            intent = new Intent(this, NearbyActivity.class);
            intent.putExtra("persons", persons);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the next screen skips
        // it.
        finish();
    }
}
