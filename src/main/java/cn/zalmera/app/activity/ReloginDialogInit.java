/*
 * Fills the relogin dialog's layout once inflated: sets the title text and wires the confirm and
 * cancel buttons. It holds both the activity and the dialog so the two button listeners can
 * dismiss the dialog and start LoginActivity.
 */
package cn.zalmera.app.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;

class ReloginDialogInit implements CustomDialog.OnViewInit {
	
	final MyBeautyParlorActitvity activity;
	final CustomDialog dialog;

	ReloginDialogInit(MyBeautyParlorActitvity actitvity, CustomDialog customDialog){
		activity = actitvity;
		dialog = customDialog;
	}
	
	@Override
	public void initView(View arg0) {
				View dialog_confirm = arg0
						.findViewById(R.id.dialog_confirm);
				View dialog_calcel = arg0
						.findViewById(R.id.dialog_calcel);
				TextView textView = (TextView) arg0
						.findViewById(R.id.dialog_title);
				textView.setText("请重新登陆获取最新审核信息");
				dialog_confirm.setOnClickListener(new ReloginClickListener(this));
				dialog_calcel.setOnClickListener(new DialogCancelClickListener(this));
	}
}
