/*
 * Error listener for the parlor picture request; a failed download changes nothing, and the avatar
 * keeps its current image.
 */
package cn.zalmera.app.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BitmapErrorListener implements Response.ErrorListener {

	private final BeautyParlorHandler handler;
	
	BitmapErrorListener(BeautyParlorHandler beautyParlorHandler){
		handler = beautyParlorHandler;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		
	}
	
}
