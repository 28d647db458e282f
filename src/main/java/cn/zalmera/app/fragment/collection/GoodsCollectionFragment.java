/*
 * Favourite-goods tab: it lists objecttype 301 items of kind 0 and opens GoodsImgActivity with the
 * item's goodsid.
 */
package cn.zalmera.app.fragment.collection;

import android.content.Intent;

import org.json.JSONObject;

import cn.zalmera.app.activity.GoodsImgActivity;

/**
 * 收藏的商品 (objecttype 301)
 */
public class GoodsCollectionFragment extends FavoriteListFragment {
	public GoodsCollectionFragment() {
		// Shares objecttype 301 with the services tab; kind 0 keeps the goods apart, while items
		// without a kind appear in both tabs.
		super(301, 0);
	}

	@Override
	void openItem(JSONObject item) {
		Intent intent = new Intent(getActivity(), GoodsImgActivity.class);
		intent.putExtra("goodsid", item.optInt("goodsid"));
		startActivity(intent);
	}
}
