/*
 * Static helpers that show two dialogs. showQrDialog shows an AlertDialog with the given text and
 * a QR code of that text, drawn with the launcher icon; empty text hides the image.
 * showCustomDialog shows the go-login CustomDialog and registers DialogViewInitializer to wire its
 * buttons. It returns the dialog so the caller can keep or dismiss it.
 */
package cn.zalmera.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.zxing.encoding.QrCodeEncoder;

public class LoginHelper {
	public static void showQrDialog(Context context, String data) {
		// 显示二维码窗口
		AlertDialog dailog = new AlertDialog.Builder(context).show();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_qr,
				null);
		TextView hint = (TextView) view.findViewById(R.id.tv_hint);
		hint.setText(data);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_qr);
		// 把dp转为px
		if (!TextUtils.isEmpty(data)) {
			LogUtil.log("context.getResources().getDisplayMetrics()="+context.getResources().getDisplayMetrics());
			// Converts 180dp to pixels, and adding 0.5 before truncation rounds to nearest; at
			// density 1.5, 270 + 0.5 gives 270.
			int size = (int) (TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 180,
					context.getResources().getDisplayMetrics()) + 0.5f);
			LogUtil.log("size="+size);
			iv.setImageBitmap(QrCodeEncoder.encode(data, size, size,
					BitmapFactory.decodeResource(context.getResources(),
							R.drawable.ic_launcher)));
		} else {
			iv.setVisibility(View.GONE);
		}
		// The dialog was already shown when created, so this replaces its content on the live
		// window.
		dailog.setContentView(view);
	}

	public static CustomDialog showCustomDialog(Context context,
			final String extraKey) {
		final CustomDialog dialog = new CustomDialog(context,
				R.layout.dialog_go_login);
		dialog.show();
		dialog.setOnViewInit(new DialogViewInitializer(dialog, context, extraKey));
		return dialog;
	}
}
