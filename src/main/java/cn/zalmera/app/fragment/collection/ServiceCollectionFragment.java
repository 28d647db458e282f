package cn.zalmera.app.fragment.collection;

import android.content.Intent;

import cn.zalmera.app.activity.ServiceImgActivity;

/**
 * 收藏的服务 (objecttype 301, as ServiceImgActivity stores them)
 */
public class ServiceCollectionFragment extends FavoriteListFragment {
	public ServiceCollectionFragment() {
		super(301, 1);
	}

	@Override
	void openItem(int id) {
		Intent intent = new Intent(getActivity(), ServiceImgActivity.class);
		intent.putExtra("serviceid", id);
		startActivity(intent);
	}
}
