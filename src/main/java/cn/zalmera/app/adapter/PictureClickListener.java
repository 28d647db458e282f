/*
 * Opens PictureBrowseActivity with the tapped picture's position and the whole picture list of one
 * appraisal. The position is sent one-based, e.g. the first picture sends 1. The list goes as a
 * Serializable extra, so its elements must be serializable too.
 */
package cn.zalmera.app.adapter;

import android.content.Intent;
import android.view.View;

import cn.zalmera.app.activity.PictureBrowseActivity;

import java.io.Serializable;
import java.util.List;

class PictureClickListener implements View.OnClickListener {

	final AppraiseAdapter adapter;
	final int position;
	final List pictures;

	PictureClickListener(AppraiseAdapter adapter, int position,
			List picList) {
		this.adapter = adapter;
		this.position = position;
		this.pictures = picList;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				PictureBrowseActivity.class);
		intent.putExtra("position", position + 1);
		intent.putExtra("picList", (Serializable) pictures);
		adapter.context.startActivity(intent);
	}

}
