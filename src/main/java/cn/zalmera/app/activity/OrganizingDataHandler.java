/*
 * Applies results for the profile-editing screen on its handler thread, switching on the message
 * code. 327 opens MainActivity, closes the login activity and finishes this one. 328 dismisses the
 * save alert and finishes. 273 shows the member id and dismisses the progress dialog. 329 fills
 * the profile fields from a server response. 1 copies the values of an FTP-info object onto the
 * activity.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.LogUtil;

import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

class OrganizingDataHandler extends Handler{

    final OrganizingDataActivity activity;

    OrganizingDataHandler(OrganizingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 327:
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.closeActivity(LoginActivity.class);
                ActivityCompat.finishAfterTransition(activity);
                break;
            case 328:
                // alert is the SweetAlertDialog that SaveProfileClickListener creates and shows.
                // It must exist before 328 arrives, or cancel() fails on null.
                activity.alert.cancel();
                ActivityCompat.finishAfterTransition(activity);
                break;
            case 273:
                activity.personalIdTv.setText("" + BaseInfo.Omemberid);
                activity.progressDialog.dismiss();
                break;

            case 329:
                // msg.obj is the whole response object; the profile sits under "result"."data".
                JSONObject response = (JSONObject) msg.obj;
                JSONObject data;
                try {
                    data = response.getJSONObject("result").getJSONObject("data");
                    // A JSON null reads back as the text "null" here, so such fields keep their
                    // current text. A key that is absent throws and abandons every field after it.
                    if (!data.getString("name").equals("null"))
                        activity.personalNickNameTv.setText(data.getString("name"));
                    if (!data.getString("height").equals("null"))
                        activity.personalHeightTv.setText(data.getString("height") + "cm");

                    // Sex "0" shows 男, and any other value, including null, shows 女. This matches
                    // the 男 to 0 mapping used when saving.
                    if (data.getString("sex").equals("0")) {
                        activity.personalSexTv.setText("男");
                    } else {
                        activity.personalSexTv.setText("女");
                    }

                    if (!data.getString("birthday").equals("null"))
                        activity.personalBirthdayTv.setText(data.getString("birthday"));
                    if (!data.getString("weight").equals("null"))
                        activity.personalWeightTv.setText(data.getString("weight") + "kg");
                    if (!data.getString("skin").equals("null"))
                        activity.personalSkinTv.setText(data.getString("skin"));
                    // Location is shown as province, city and district joined by single spaces,
                    // the form SaveProfileClickListener splits on when saving.
                    if (!data.getString("province").equals("null"))
                        activity.personalLocationTv.setText(data.getString("province") + " " + data.getString("city") + " " + data.getString("district"));

                    // labels1 is stored even when it is empty or "null"; only the label view is
                    // guarded against those values.
                    activity.labels1 = data.getString("label");
                    LogUtil.trace("handler label==" + activity.labels1);
                    if (!TextUtils.isEmpty(activity.labels1) && !"null".equals(activity.labels1))
                        activity.personalTagTv.setText(activity.labels1);

                    // An empty picfile keeps the current portrait. Picasso shows the default
                    // avatar while loading and on failure.
                    String portrait = data.getString("picfile");
                    if (!TextUtils.isEmpty(portrait)) {
                        Picasso.with(activity)
                                .load(portrait)
                                .placeholder(R.drawable.ic_def_avatar)
                                .error(R.drawable.ic_def_avatar)
                                .into(activity.portraitImage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    // msg.obj is a "data" object like the one FtpInfoCallback2 posts. Its ftpurl,
                    // ftpport, ftpuser, ftppassword and ftppath values go into memberName, gender,
                    // birthday, location and signature, in that order. A missing key or a
                    // non-integer port stops the copy at that field.
                    JSONObject akey = (JSONObject) msg.obj;
                    activity.memberName = akey.getString("ftpurl");
                    activity.gender = akey.getInt("ftpport");
                    activity.birthday = akey.getString("ftpuser");
                    activity.location = akey.getString("ftppassword");
                    activity.signature = akey.getString("ftppath");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
