/*
 * List adapter that shows appraisal rows, each with member name, time, four labelled scores, text
 * and up to five pictures. setData replaces the rows and addData appends to them, and both refresh
 * the list. getView reuses row views through an AppraiseViewHolder stored as the row's tag and
 * picks score labels by the type given at construction. Pictures load through a Volley ImageLoader
 * whose bitmap cache belongs to this adapter alone. Each shown picture gets a PictureClickListener
 * carrying its index and the whole picture list of that appraisal.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.GoodsAppraise;
import cn.zalmera.app.beans.Picture;
import cn.zalmera.app.util.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.ArrayList;
import java.util.List;

public class AppraiseAdapter extends BaseAdapter {
	/**
	 * Kept package-visible so PictureClickListener can start the picture browser from it.
	 */
	Context context;
	private List<GoodsAppraise> appraises;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private int type; // 1：美容商城的Appraise；其他：商品的Appraise

	public AppraiseAdapter(Context context, int type) {
		this.context = context;
		appraises = new ArrayList<GoodsAppraise>();
		this.inflater = LayoutInflater.from(this.context);

		// Each adapter builds its own bitmap cache on the application's request queue, so separate
		// instances share no cached images.
		RequestQueue requestQueue = MyApplication.getRequestQueue();
		this.imageLoader = new ImageLoader(requestQueue, new BitmapCache());
		this.type = type;
	}

	/**
	 * A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
	 */
	public GoodsAppraise getAppraise(int position) {
		return appraises.get(position);
	}

	/**
	 * A fresh listener replaces any earlier one on the reused ImageView, so a recycled row opens
	 * the pictures of the appraisal it now shows.
	 */
	public void bindPictureClick(ImageView imageView, int position, List<Picture> pictures) {
		PictureClickListener orderClickListener = new PictureClickListener(this,
				position, pictures);
		imageView.setOnClickListener(orderClickListener);
	}

	// 设置数据
	public void setData(List<GoodsAppraise> data) {
		// Clearing first makes this a full replacement, and the elements are copied into the
		// adapter's own list, so later changes to the caller's list do not reach the adapter.
		appraises.clear();
		appraises.addAll(data);
		notifyDataSetChanged();
	}

	// 追加数据
	public void addData(List<GoodsAppraise> data) {
		// Appends after the current rows without checking for duplicates.
		appraises.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return appraises.size();
	}

	@Override
	public Object getItem(int position) {
		return getAppraise(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change when setData reorders or replaces the rows.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AppraiseViewHolder viewHolder;

		// Views are inflated and looked up only when there is no recycled row; otherwise the
		// holder saved in the tag gives the same views back without findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bp_appraise_list,
					null);
			viewHolder = new AppraiseViewHolder(this);

			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.user_name);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.appraisal_time);
			viewHolder.score1View = (TextView) convertView
					.findViewById(R.id.score1);
			viewHolder.score2View = (TextView) convertView
					.findViewById(R.id.score2);
			viewHolder.score3View = (TextView) convertView
					.findViewById(R.id.score3);
            viewHolder.score4View = (TextView) convertView.findViewById(R.id.score4);
            viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.tv_comment);
			viewHolder.picturesLayout = (LinearLayout) convertView.findViewById(R.id
					.pictures);
			viewHolder.picture1View = (ImageView) convertView
					.findViewById(R.id.img_goods);
            viewHolder.picture2View = (ImageView) convertView.findViewById(R.id.img_0);
            viewHolder.picture3View = (ImageView) convertView.findViewById(R.id.img_1);
            viewHolder.picture4View = (ImageView) convertView.findViewById(R.id.img_2);
            viewHolder.picture5View = (ImageView) convertView.findViewById(R.id.img_3);
            convertView.setTag(viewHolder);
		} else {
			viewHolder = (AppraiseViewHolder) convertView.getTag();
		}

		GoodsAppraise appraise = appraises.get(position);
		viewHolder.nameView.setText(appraise.getMembername());
		// Removes every ".0" in the time string, e.g. "12:30:00.0" becomes "12:30:00".
		String appraiseTime = appraise.getEvaluationtime().replace(".0", "");
		viewHolder.timeView.setText(appraiseTime);

		// 美容商城Appraise
		if (this.type == 1) {
			// Both branches set all four score views, so a recycled row never keeps labels from
			// the other type.
			viewHolder.score1View.setText("描述相符：" + appraise.getScore1());
			viewHolder.score2View.setText("环境评分：" + appraise.getScore2());
			viewHolder.score3View.setText("技师评分：" + appraise.getScore3());
			viewHolder.score4View.setText("效果评分：" + appraise.getScore4());
		} else {
			viewHolder.score1View.setText("描述相符：" + appraise.getScore1());
			viewHolder.score2View.setText("服务态度：" + appraise.getScore2());
			viewHolder.score3View.setText("发货速度：" + appraise.getScore3());
			viewHolder.score4View.setText("物流速度：" + appraise.getScore4());
		}

		viewHolder.contentView.setText(appraise.getContent());

		// The loops below toggle picturesLayout's children 0 to 4 by index while images go to
		// picture1View to picture5View, so the layout must keep those views in that order as its
		// first five children.
		List<Picture> pictures = appraise.getPictures();

		int picNum = pictures.size();

		// A recycled row may have shown a different picture count, so every slot's visibility is
		// set again here; with no pictures the whole strip is hidden.
		if (picNum > 0) {
			String picUrl;
			viewHolder.picturesLayout.setVisibility(View.VISIBLE);

			// Hides the unused slots, e.g. with 2 pictures children 2, 3 and 4 become GONE; with 5
			// pictures this loop does nothing.
			for (int i = picNum; i < 5; i++) {
				viewHolder.picturesLayout.getChildAt(i).setVisibility(
						View.GONE);

			}

			// Each index picks its ImageView below, and the final else branch serves every index
			// from 4 upward.
			for (int i = 0; i < picNum; i++) {
				viewHolder.picturesLayout.getChildAt(i).setVisibility(
						View.VISIBLE);
				picUrl = pictures.get(i).getFilename();

				// 设置图片的显示和对应的OnClick事件
				if (i == 0) {
					// The click is bound before the load starts, so tapping opens the browser even
					// while the placeholder is still showing.
					bindPictureClick(viewHolder.picture1View, i, pictures);

					// 设置加载中和加载失败时显示的图片
					ImageListener listener = ImageLoader
							.getImageListener(viewHolder.picture1View,
									R.drawable.pp_movie_placeholder,
									R.drawable.pp_movie_placeholder);
					imageLoader.get(picUrl, listener);
				} else if (i == 1) {
					bindPictureClick(viewHolder.picture2View, i, pictures);

					// 设置加载中和加载失败时显示的图片
					ImageListener listener = ImageLoader
							.getImageListener(viewHolder.picture2View,
									R.drawable.pp_movie_placeholder,
									R.drawable.pp_movie_placeholder);
					imageLoader.get(picUrl, listener);
				} else if (i == 2) {
					bindPictureClick(viewHolder.picture3View, i, pictures);

					// 设置加载中和加载失败时显示的图片
					ImageListener listener = ImageLoader
							.getImageListener(viewHolder.picture3View,
									R.drawable.pp_movie_placeholder,
									R.drawable.pp_movie_placeholder);
					imageLoader.get(picUrl, listener);
				} else if (i == 3) {
					bindPictureClick(viewHolder.picture4View, i, pictures);

					// 设置加载中和加载失败时显示的图片
					ImageListener listener = ImageLoader
							.getImageListener(viewHolder.picture4View,
									R.drawable.pp_movie_placeholder,
									R.drawable.pp_movie_placeholder);
					imageLoader.get(picUrl, listener);
				} else {
					bindPictureClick(viewHolder.picture5View, i, pictures);

					// 设置加载中和加载失败时显示的图片
					ImageListener listener = ImageLoader
							.getImageListener(viewHolder.picture5View,
									R.drawable.pp_movie_placeholder,
									R.drawable.pp_movie_placeholder);
					imageLoader.get(picUrl, listener);
				}
			}
		} else {
			viewHolder.picturesLayout.setVisibility(View.GONE);
		}

		return convertView;
	}
}
