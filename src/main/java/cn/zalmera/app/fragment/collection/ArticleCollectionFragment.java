/*
 * Favourite-articles tab: it lists objecttype 501 and opens InteractDetailsActivity for the tapped
 * item.
 */
package cn.zalmera.app.fragment.collection;

import android.content.Intent;

import org.json.JSONObject;

import cn.zalmera.app.activity.InteractDetailsActivity;

/**
 * 收藏的文章 (objecttype 501)
 */
public class ArticleCollectionFragment extends FavoriteListFragment {
	public ArticleCollectionFragment() {
		// Kind -1 is only compared with items that have a kind field; items without one always
		// pass the filter.
		super(501, -1);
	}

	@Override
	void openItem(JSONObject item) {
		Intent intent = new Intent(getActivity(), InteractDetailsActivity.class);
		// The article id is read from the item's goodsid field. Name, lead, lastmodifiedtime and
		// picfile are passed as strings, which optString makes empty when a field is absent.
		intent.putExtra("articleid", item.optInt("goodsid"));
		for (String extra : new String[]{"name", "lead", "lastmodifiedtime", "picfile"}) {
			intent.putExtra(extra, item.optString(extra));
		}
		startActivity(intent);
	}
}
