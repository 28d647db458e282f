/*
 * Base for the favourite tabs: each subclass fixes an object type and a kind, and decides what a
 * tap opens. onCreateView builds the list and posts a getfavorite request with this fragment as
 * its callback. onSuccess fills two parallel lists with the matching items and their names. Both
 * success and error then post run to the main looper, which binds the names to a plain
 * ArrayAdapter and shows or hides the empty text.
 */
package cn.zalmera.app.fragment.collection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of CollectionActivity: the member's favourites of one object type (getfavorite), of one goods kind
 * (0 goods, 1 services: both are objecttype 301) where the items carry one.
 */
abstract class FavoriteListFragment extends Fragment implements ResponseCallback, Runnable,
		AdapterView.OnItemClickListener {
	private final int objectType;
	private final int kind;
	/**
	 * Bound to the main looper, so run always executes on the UI thread, whatever thread delivers
	 * the response.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ListView listView;
	private TextView emptyText;
	/**
	 * names and items stay index-aligned: row n of the list shows names.get(n) and opens
	 * items.get(n).
	 */
	private final List<String> names = new ArrayList<String>();
	private final List<JSONObject> items = new ArrayList<JSONObject>();

	FavoriteListFragment(int objectType, int kind) {
		this.objectType = objectType;
		this.kind = kind;
	}

	/** Opens the detail screen of the favourite (its id is goodsid). */
	abstract void openItem(JSONObject item);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collection, container, false);
		listView = (ListView) view.findViewById(R.id.lv_collection);
		emptyText = (TextView) view.findViewById(R.id.tv_collection_empty);
		listView.setOnItemClickListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("json", "{name:\"getfavorite\", data:{memberid:" + BaseInfo.Omemberid
				+ ", objecttype:" + objectType + "}}");
		// The request goes out on every view creation, so each visit reloads the favourites.
		RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL, "POST", params.entrySet(), this);
		return view;
	}

	@Override
	public void onSuccess(String res) {
		try {
			JSONArray data = new JSONObject(res).getJSONObject("result").getJSONArray("data");
			// The lists are cleared only after the outer result parses. A failure there keeps the
			// old lists; a failure partway through the loop keeps the items read so far.
			names.clear();
			items.clear();
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				// optInt falls back to kind itself, so an item without a kind field always passes.
				// For example, with kind 0 an item of kind 1 is skipped and one with no kind is
				// kept.
				if (item.optInt("kind", kind) != kind) {
					continue;
				}
				items.add(item);
				names.add(item.optString("name"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posted even after a parse failure, so the view still updates and shows the empty text
		// when nothing was read.
		handler.post(this);
	}

	@Override
	public void onError(Object e) {
		// On error the lists stay as they were; run then shows whatever they hold, which is
		// nothing on a first load.
		handler.post(this);
	}

	/** Shows the list on the UI thread once the answer is in. */
	@Override
	public void run() {
		// getActivity is null once the fragment is detached; the posted result is then dropped
		// instead of building an adapter without a context.
		if (getActivity() == null) {
			return;
		}
		// A fresh adapter is made on each result, backed by the same names list object.
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has no header, so position is a direct index into items.
		openItem(items.get(position));
	}
}
