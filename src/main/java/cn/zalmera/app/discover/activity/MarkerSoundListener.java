/*
 * Once its SoundPool finishes loading, plays the stored sound ID with volume 2 on each side,
 * priority 0, no repeat and rate 1.
 */
package cn.zalmera.app.discover.activity;

import android.media.SoundPool;

class MarkerSoundListener implements SoundPool.OnLoadCompleteListener{

	final MarkerClickListener listener;

	final int soundId;
	
	MarkerSoundListener(MarkerClickListener listener, int soundId){
		this.listener = listener;
		this.soundId = soundId;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		soundPool.play(soundId, 2, 2, 0, 0, 1);
	}

}
