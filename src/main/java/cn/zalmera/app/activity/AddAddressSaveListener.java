/*
 * Validates the new-address form when save is tapped and, if every check passes, stores it as the
 * activity's receiverInfo and submits it. Checks run in order, and the first failure shows a toast
 * and returns, leaving receiverInfo untouched: name letters, name length, phone pattern, then
 * empty region or detail. After submitNewAddress the screen closes, handing the fields back as a
 * result unless it was opened with the address-manage action.
 */
package cn.zalmera.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zalmera.app.beans.GoodsReceiverInfo;

class AddAddressSaveListener implements View.OnClickListener {
	final AddNewAddressActivity activity;

	AddAddressSaveListener(AddNewAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.nameEdit.getText().toString();
		// The name is not trimmed, so a leading or trailing space fails this check.
		if (!name.matches("^[A-Za-z\\u4e00-\\u9fa5]+$")) {
			Toast.makeText(activity, "姓名只能由中英文组成，请重新输入", Toast.LENGTH_SHORT).show();
			return;
		}
		if (name.length() > 15) {
			Toast.makeText(activity, "姓名最多只能输入15个汉字，请重新输入", Toast.LENGTH_SHORT).show();
			return;
		}

		String phone = activity.phoneEdit.getText().toString().trim();

		// Accepts exactly eleven characters: a 1, one character from the bracketed set, then nine
		// digits, for example "13812345678".
		if (!phone.matches("^1[3|4|5|7|8][0-9]\\d{8}$")) {
			Toast.makeText(activity, "电话号码格式不对，请重新输入", Toast.LENGTH_SHORT).show();
			return;
		}
		String area = activity.regionText.getText().toString().trim();
		String address = activity.detailEdit.getText().toString().trim();

		if (name.equals("") || phone.equals("") || area.equals("") || address.equals("")) {
			Toast.makeText(activity, "不能存在空值哦", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.receiverInfo = new GoodsReceiverInfo();
		activity.receiverInfo.setName(name);
		activity.receiverInfo.setNumber(phone);
		activity.receiverInfo.setArea(area);
		activity.receiverInfo.setDetailaddress(address);
		if (activity.defaultSelected) {
			activity.receiverInfo.setIsNormalAddress(1);
		} else {
			activity.receiverInfo.setIsNormalAddress(0);
		}
		activity.submitNewAddress();

		Intent intent = new Intent();
		if (activity.getIntent().getAction() != null && activity.getIntent().getAction().equals("cn.zalmera.addressmanageActivity")) {
			intent.setClass(activity, AddressManageActivity.class);
			activity.finish();
		} else {
			intent.putExtra("person_name", name);
			intent.putExtra("phonenumber", phone);
			intent.putExtra("personarea", area);
			intent.putExtra("personaddress", address);
			activity.setResult(2, intent);
			activity.finish();
		}
	}
}
