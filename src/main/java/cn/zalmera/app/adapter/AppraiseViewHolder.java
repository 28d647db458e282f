/*
 * Holds the row views that AppraiseAdapter looks up once when it inflates a row, so recycled rows
 * reuse them; picture1View to picture5View are the picture slots in display order.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AppraiseViewHolder {
	final AppraiseAdapter adapter;

	TextView nameView;
	TextView timeView;
	TextView score1View;
	TextView score2View;
	TextView score3View;
    TextView score4View;
    TextView contentView;
	LinearLayout picturesLayout;
	ImageView picture1View;
    ImageView picture2View;
    ImageView picture3View;
    ImageView picture4View;
    ImageView picture5View;

	AppraiseViewHolder(AppraiseAdapter adapter) {
		this.adapter = adapter;
	}

}
