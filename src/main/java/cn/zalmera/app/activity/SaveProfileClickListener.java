/*
 * Saves the edited profile when the save button is tapped. With nickname and sex filled in, it
 * shows a progress alert and starts a portrait upload if a picture stream is held. It then sends
 * one editMember call per filled field, posts the area as a Base64 payload, and finally starts
 * SaveProfileThread. Otherwise it shows an error dialog and sends nothing. The alert it stores on
 * the activity is cancelled later when OrganizingDataHandler receives 328.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.EncodeUtil;
import cn.zalmera.app.util.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class SaveProfileClickListener implements View.OnClickListener {

    final OrganizingDataActivity activity;

    SaveProfileClickListener(OrganizingDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //校验必填是否为空
        if (!activity.personalNickNameTv.getText().toString().equals("") && !activity.personalSexTv.getText().toString().equals("")){
            // Stored on the activity and not in a local, so the handler can cancel it.
            // setCancelable(false) keeps back presses from dismissing it while the save is
            // running.
            activity.alert = new SweetAlertDialog(activity, 5);
            activity.alert.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
            activity.alert.setTitleText("资料完善中");
            activity.alert.setCancelable(false);
            activity.alert.show();

            Boolean b = ("mInputStream=======>>" + String.valueOf(activity.portraitStream) == null);
            LogUtil.log(b);

            // The upload file name is a random UUID plus ".jpg". It is set on pictureGuid before
            // UploadTask starts, and a new name is made on every save.
            if (activity.portraitStream != null) {
				/* 上传头像 */
                //生成GUIS
                UUID uuid = UUID.randomUUID();
                activity.pictureGuid.setMember_guid(uuid.toString() + ".jpg");

                new UploadTask(this).start();
            }

            // Each editMember call sends one field as a {memberid, field, value} string. The
            // nickname is escaped with RequestBuilder.escape, while birthday and skin are inserted
            // as raw text.
            if (!activity.personalNickNameTv.getText().toString().equals(""))//昵称不能为空
                activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"name\",value:\"" + RequestBuilder.escape(activity.personalNickNameTv.getText().toString()) + "\"}");

            if (!activity.personalSexTv.getText().toString().equals("")){//校验性别不能为空
                // Sex is sent as 0 for 男 and 1 for any other text, the reverse of the mapping
                // OrganizingDataHandler uses to show it.
                int mGender = activity.personalSexTv.getText().toString().equals("男") ? 0 : 1;
                activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"sex\",value:\"" + mGender + "\"}");
            }

            if (!activity.personalBirthdayTv.getText().toString().equals(""))
                activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"birthday\",value:\"" + activity.personalBirthdayTv.getText().toString() + "\"}");

            if (!activity.personalHeightTv.getText().toString().equals("")) {
                // Height and weight go through EncodeUtil.encode before sending. Their text may
                // still carry the "cm" or "kg" suffix that OrganizingDataHandler adds when
                // loading.
                String strEmailEn = EncodeUtil.encode(activity.personalHeightTv.getText().toString());
                activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"height\",value:\"" + strEmailEn + "\"}");
            }

            if (!activity.personalWeightTv.getText().toString().equals("")) {
                String strBirthdayEn = EncodeUtil.encode(activity.personalWeightTv.getText().toString());
                activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"weight\",value:\"" + strBirthdayEn + "\"}");
            }

            if (!activity.personalSkinTv.getText().toString().equals(""))
                activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"skin\",value:\"" + activity.personalSkinTv.getText().toString() + "\"}");

            // The label is always sent after EncodeUtil.encodeLabel, even when the tag view is
            // empty.
            String strLabel = EncodeUtil.encodeLabel(activity.personalTagTv.getText().toString());
            activity.editMember("{memberid:" + BaseInfo.Omemberid + ", field:\"label\",value:\"" + strLabel + "\"}");

            if (!activity.personalLocationTv.getText().toString().equals("")) {
                // Splits the location on spaces into province, city and an optional district; for
                // example, "P C D" gives province P, city C and district D. With only one part, no
                // area request is sent.
                String[] strLocationArray = activity.personalLocationTv.getText().toString().split(" ");
                if (strLocationArray.length > 1) {
                    String jsonData = "{memberid:" + BaseInfo.Omemberid + ", province:\"" + strLocationArray[0] + "\", city:\"" + strLocationArray[1] + "\", district:\"" + (strLocationArray.length > 2 ? strLocationArray[2] : "") + "\"}";
                    LogUtil.log(jsonData);
                    // The area JSON is Base64-encoded from its default-charset bytes and embedded
                    // as a quoted string in the "data" field. AddressUpdateCallback handles the
                    // reply.
                    jsonData = Base64Util.encode(jsonData.getBytes());

                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("json", "{name:\"editmemberarea\", data:\"" + jsonData + "\"}");
                    RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                            "POST", paramMap.entrySet(),
                            new AddressUpdateCallback(this));
                }
            }

            // Started once all the requests above have been issued; this method does not wait for
            // their callbacks.
            new SaveProfileThread(this).start();

        } else {
            // Shown when nickname or sex is empty. Back presses cannot dismiss it, and nothing is
            // saved.
            SweetAlertDialog LDialog2 = new SweetAlertDialog(activity, 3);
            LDialog2.getProgressHelper().setBarColor(Color.parseColor("#FF64BE"));
            LDialog2.getProgressHelper().setRimColor(Color.parseColor("#FF64BE"));
            LDialog2.setTitleText("必填内容不能为空");
            LDialog2.setCancelable(false);
            LDialog2.show();
        }
    }
}
