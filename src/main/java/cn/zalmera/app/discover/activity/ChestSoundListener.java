/*
 * Once the SoundPool finishes loading, plays the sound ID given at construction with left and
 * right volume 2, priority 0, no loop and rate 1.
 */
package cn.zalmera.app.discover.activity;

import android.media.SoundPool;

class ChestSoundListener implements SoundPool.OnLoadCompleteListener{
	
	final ChestMarkerTask task;

	final int soundId;
	
	ChestSoundListener(ChestMarkerTask task, int soundId){
		this.task = task;
		this.soundId = soundId;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		soundPool.play(soundId, 2, 2, 0, 0, 1);
	}

}
