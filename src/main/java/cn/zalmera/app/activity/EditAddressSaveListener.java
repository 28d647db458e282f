/*
 * Validates the edit-address form when save is tapped and, if every check passes, replaces the
 * activity's receiverInfo with the entered values and calls submitAddress. Checks run in order and
 * stop at the first failure with a toast: name letters, name length up to 15, phone pattern, then
 * empty area or detail. This listener does not close the screen itself.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.beans.GoodsReceiverInfo;

class EditAddressSaveListener implements View.OnClickListener  {

    final EditAddressActivity activity;

    EditAddressSaveListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String name = activity.nameEdit.getText().toString();
        if (!name.matches("^[A-Za-z\\u4e00-\\u9fa5]+$")) {
            Toast.makeText(activity, "姓名只能由中英文组成，请重新输入",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (name.length() > 15) {
            Toast.makeText(activity, "姓名最多只能输入15个汉字，请重新输入",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = activity.phoneEdit.getText().toString().trim();

        // Matches exactly eleven characters: a 1, one character from the bracketed set, then nine
        // digits.
        if (!phone.matches("^1[3|4|5|7|8][0-9]\\d{8}$")) {
            Toast.makeText(activity, "电话号码格式不对，请重新输入", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        String areaText = activity.areaText.getText().toString().trim();
        String editText = activity.detailEdit.getText().toString().trim();

        if (name.equals("") || phone.equals("") || areaText.equals("")
                || editText.equals("")) {
            Toast.makeText(activity, "不能存在空值哦", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.receiverInfo = new GoodsReceiverInfo();
        activity.receiverInfo.setName(name);
        activity.receiverInfo.setNumber(phone);
        activity.receiverInfo.setArea(areaText);
        activity.receiverInfo.setDetailaddress(editText);
        // isDefault becomes the bean's isNormalAddress flag as 1 or 0.
        if (activity.isDefault) {
            activity.receiverInfo.setIsNormalAddress(1);
        } else {
            activity.receiverInfo.setIsNormalAddress(0);
        }
        activity.submitAddress();
    }
}
