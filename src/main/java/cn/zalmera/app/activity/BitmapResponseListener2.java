/*
 * Puts the decoded parlor picture into the activity's avatar view, reached through the owning
 * BeautyParlorHandler.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;

class BitmapResponseListener2 implements Response.Listener {

	private final BeautyParlorHandler handler;
	
	BitmapResponseListener2(BeautyParlorHandler beautyParlorHandler){
		handler = beautyParlorHandler;
	}
	
	@Override
	public void onResponse(Object arg0) {
		// The raw Listener hands over Object; the ImageRequest using this listener delivers a
		// Bitmap.
		showBitmap((Bitmap) arg0);
	}
	
	public void showBitmap(Bitmap bitmap){
		handler.activity.avatarView.setImageBitmap(bitmap);
	}
}
