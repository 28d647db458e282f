package cn.zalmera.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BPDetailData;
import cn.zalmera.app.util.ImageHelper;

/**
 * 美容院简介
 */
public class BeautyParlorIntroductionFragment extends Fragment {

	// 根布局对象
	private View rootView;
	private TextView descriptionText;
	private ImageView image;
	/**
	 * Created when the field is initialized, before any view exists.
	 */
	private Handler handler = new BeautyParlorIntroductionHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	// onCreateView
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The views are inflated once and then kept for later calls.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.beautyparlor_bottomitem_beautyparlorintroducation,null);

			// 获取控件
			image = (ImageView) rootView.findViewById(R.id.image);
			descriptionText = (TextView) rootView.findViewById(R.id.description);
		}

		// 防止多窗口处理
		ViewGroup parent = (ViewGroup) rootView.getParent();

		// The cached root must be detached before it is returned again, or attaching it fails.
		if (parent != null) {
			parent.removeView(rootView);
		}
  
		return rootView;
	}
	

	// onDestroy
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// onPause
	@Override
	public void onPause() {
		super.onPause();
	}

	// onResume
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Called when the fragment's activity has been created and this
	 * fragment's view hierarchy instantiated.  It can be used to do final
	 * initialization once these pieces are in place, such as retrieving
	 * views or restoring state.  It is also useful for fragments that use
	 * {@link #setRetainInstance(boolean)} to retain their instance,
	 * as this callback tells the fragment when it is fully associated with
	 * the new activity instance.  This is called after {@link #onCreateView}
	 * and before {@link #onViewStateRestored(Bundle)}.
	 *
	 * @param savedInstanceState If the fragment is being re-created from
	 *                           a previous saved state, this is the state.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Reads the parlor data from the "detaidata" argument, which the caller has to supply.
		BPDetailData bpDetailData = (BPDetailData)getArguments().get("detaidata");
		String descrip = bpDetailData.getDescrip();
		String picfile= bpDetailData.getPicfile();
		descriptionText.setText(descrip);
		// FIT_XY stretches the image to fill the view without keeping its aspect ratio.
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageHelper.loadImage(image,picfile);
	}
}
