/*
 * Applies the two beauty-parlor replies to the activity. what = 1 starts a Volley request for the
 * parlor picture, and what = 2 fills the invite code, name and local phone views. The picture
 * comes back through BitmapResponseListener2, which reaches the activity through this handler's
 * activity field.
 */
package cn.zalmera.app.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.application.MyApplication;

import com.android.volley.toolbox.ImageRequest;

import org.json.JSONException;
import org.json.JSONObject;

class BeautyParlorHandler extends Handler {
	final MyBeautyParlorActitvity activity;
	
	BeautyParlorHandler(MyBeautyParlorActitvity actitvity){
		activity = actitvity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			JSONObject jsonobject = (JSONObject) msg.obj;
			try {
				// picfile is kept in vendorName and also used directly as the image URL.
				activity.vendorName = jsonobject.getString("picfile");

				// Volley scales the decoded picture to fit 100 by 100 and uses RGB_565, which has
				// no alpha and takes two bytes per pixel.
				ImageRequest imagerequest = new ImageRequest(
						activity.vendorName,
						new BitmapResponseListener2(this),
						100,
						100,
						Bitmap.Config.RGB_565,
						new BitmapErrorListener(this));
				// The tag lets the queue's cancelAll remove this request by tag.
				imagerequest.setTag("imageRequest_mybeauty");
				MyApplication.getRequestQueue().add(imagerequest);
				MyApplication.getRequestQueue().start();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			JSONObject jsono = (JSONObject) msg.obj;
			try {
				String code = jsono.getString("invitecode");
				// Splits the code after its fourth character, so ABCD1234 shows as ABCD 1234;
				// insert requires at least four characters.
				StringBuilder sb = new StringBuilder(code);  
				sb.insert(4, " ");  
				activity.detailView.setText("邀请码 : "+sb.toString());
				activity.nameView.setText(jsono.getString("name"));
				activity.phoneView.setText(jsono.getString("localphoneno"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
