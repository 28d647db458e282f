/*
 * Runnable that ends a chest search on SearchGoldActivity's map. It enables scroll gestures, stops
 * and hides the rotate image and the result view, and shows the search button again. It then
 * starts loading a sound that ChestSoundListener plays once ready, and adds one drop-animated
 * marker per chest in the given ChestData. Each marker carries a Bundle of its chest's fields,
 * which a marker click handler such as MarkerClickListener reads back through getExtraInfo. It
 * changes the activity's views directly, so it has to run on the UI thread.
 */
package cn.zalmera.app.discover.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.model.ChestData;
import cn.zalmera.app.discover.model.ChestData.ChestEntity;
import cn.zalmera.app.util.LogUtil;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

class ChestMarkerTask implements Runnable{
	
	final SearchGoldActivity activity;
	
	final ChestData chestData;
	
	ChestMarkerTask(SearchGoldActivity activity, ChestData chestData){
		this.activity = activity;
		this.chestData = chestData;
	}
	
	@Override
	public void run() {

		activity.uiSettings.setScrollGesturesEnabled(true);

		// The animation is cleared and the image and result view are hidden, so only the search
		// button stays visible.
		activity.rotateImage.clearAnimation();
		activity.searchButton.setVisibility(View.VISIBLE);
		activity.resultView.setVisibility(View.GONE);
		activity.rotateImage.setVisibility(View.GONE);

		// Up to 10 streams on the system stream; playback is left to the load-complete listener
		// because a sample cannot play until loading finishes.
		SoundPool sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		// load returns the sample ID at once while loading goes on in the background; that ID is
		// handed to the listener that plays it.
		final int sound = sp.load(activity, R.raw.treasure_appear, 0);
		sp.setOnLoadCompleteListener(new ChestSoundListener(this, sound));

		List<ChestEntity> chestEntityList = chestData.getChest();
		int count = chestEntityList.size();

		for (int i = 0; i < count; i++) {
			ChestEntity chestEntity = chestEntityList.get(i);

			LogUtil.debug("i==" + i + "=chestEntity.getLat()=" + chestEntity.getLat() + "==chestEntity.getLng()==" + chestEntity.getLng());

			// Latitude comes first, then longitude, as LatLng expects.
			LatLng point = new LatLng(chestEntity.getLat(), chestEntity.getLng());
			//构建MarkerOption，用于在地图上添加Marker
			MarkerOptions option = new MarkerOptions()
					.position(point)
					.icon(activity.markerIcon);
			//设置Markerde 弹出动画
			option.animateType(MarkerOptions.MarkerAnimateType.drop);
			//在地图上添加Marker，并显示
			Marker marker = (Marker) activity.baiduMap.addOverlay(option);

			// The Bundle copies the chest's fields onto its marker, so a later click can act on
			// that chest from the marker alone.
			Bundle bundle = new Bundle();

			bundle.putInt("pushid", chestEntity.getPushid());
			bundle.putInt("chestid", chestEntity.getChestid());
			bundle.putInt("chesttype", chestEntity.getChesttype());
			bundle.putString("name", chestEntity.getName());
			bundle.putString("point", chestEntity.getPoint());
			bundle.putString("lticketproviderid", chestEntity.getLticketproviderid());
			bundle.putString("h5", chestEntity.getH5());
			bundle.putString("ticketamt", chestEntity.getTicketamt());
			bundle.putString("ticketkind", chestEntity.getTicketkind());
			bundle.putString("ticketgoodstype", chestEntity.getTicketgoodstype());
			bundle.putString("ticketgoods", chestEntity.getTicketgoods());
			bundle.putString("ticketstarttime", chestEntity.getTicketstarttime());
			bundle.putString("ticketendtime", chestEntity.getTicketendtime());
			bundle.putString("ticketgoodsminamt", chestEntity.getTicketgoodsminamt());
			bundle.putString("ticketinstructions", chestEntity.getTicketinstructions());

			// Only the first picture-text entry is stored, under "Memo" and "URL"; with a null or
			// empty list these keys are absent and getString returns null for them.
			List<ChestData.ChestEntity.PicturetextEntity> picturetext = chestEntity.getPicturetext();
			LogUtil.debug("picturetext==" + picturetext);
			if(picturetext != null && picturetext.size() > 0){
				bundle.putString("Memo", chestEntity.getPicturetext().get(0).getMemo());
				bundle.putString("URL", chestEntity.getPicturetext().get(0).getURL());
			}

			// The coordinates are stored as doubles, so the click handler also has the chest's
			// position from the bundle.
			bundle.putDouble("lat", chestEntity.getLat());
			bundle.putDouble("lng", chestEntity.getLng());

			marker.setExtraInfo(bundle);
		}
	}

}
