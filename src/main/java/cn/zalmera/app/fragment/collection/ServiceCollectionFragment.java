/*
 * Favourite-services tab: it lists objecttype 301 items of kind 1 and opens ServiceImgActivity for
 * the tapped one.
 */
package cn.zalmera.app.fragment.collection;

import android.content.Intent;

import org.json.JSONObject;

import cn.zalmera.app.activity.ServiceImgActivity;

/**
 * 收藏的服务 (objecttype 301, as ServiceImgActivity stores them)
 */
public class ServiceCollectionFragment extends FavoriteListFragment {
	public ServiceCollectionFragment() {
		super(301, 1);
	}

	@Override
	void openItem(JSONObject item) {
		Intent intent = new Intent(getActivity(), ServiceImgActivity.class);
		// The service id is read from goodsid, the id field used by every favourite here, and
		// passed on as serviceid.
		intent.putExtra("serviceid", item.optInt("goodsid"));
		startActivity(intent);
	}
}
