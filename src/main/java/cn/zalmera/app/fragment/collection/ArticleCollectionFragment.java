package cn.zalmera.app.fragment.collection;

import android.content.Intent;

import cn.zalmera.app.activity.InteractDetailsActivity;

/**
 * 收藏的文章 (objecttype 501)
 */
public class ArticleCollectionFragment extends FavoriteListFragment {
	public ArticleCollectionFragment() {
		super(501, -1);
	}

	@Override
	void openItem(int id) {
		Intent intent = new Intent(getActivity(), InteractDetailsActivity.class);
		intent.putExtra("articleid", id);
		startActivity(intent);
	}
}
