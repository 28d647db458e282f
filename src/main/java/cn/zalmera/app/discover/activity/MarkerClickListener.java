/*
 * Marker click handler for SearchGoldActivity. A marker not flagged "hadClick" in its extra info
 * takes the click: with no openings left it shows the exhausted dialog, otherwise it starts
 * loading the open sound and passes the marker to handleMarkerClick. A flagged marker returns
 * false, leaving the click to the map's default handling.
 */
package cn.zalmera.app.discover.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;

import cn.zalmera.app.R;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener{
	
	final SearchGoldActivity activity;
	
	MarkerClickListener(SearchGoldActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		Bundle bundle = marker.getExtraInfo();
		// A bundle without this key yields false, so a newly added marker counts as unclicked.
		boolean hadClick = bundle.getBoolean("hadClick");

		if (!hadClick) {
			// A remaining count of zero or below blocks opening, and the click is still reported
			// as handled.
			if (activity.remainCount <= 0) {
				activity.showExhaustedDialog();
				return true;
			}

			SoundPool sp = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
			final int sound = sp.load(activity, R.raw.treasure_open, 0);
			sp.setOnLoadCompleteListener(new MarkerSoundListener(this, sound));
			activity.handleMarkerClick(marker);
			return true;
		} else {
			return false;
		}
	}

}
