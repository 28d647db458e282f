/*
 * Receives coupon-code check results for OrderListAdapter on the Looper of the thread that built
 * the adapter. Code 273 is a server answer whose arg1 is 0 for a valid code or 1 for an unknown
 * one, and code 274 is a failed request. Both first close the progress dialog if it is showing.
 */
package cn.zalmera.app.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 订单Handler
 */
@SuppressLint("HandlerLeak")
class OrderHandler extends Handler {
	final OrderListAdapter adapter;

	OrderHandler(OrderListAdapter orderListAdapter) {
		super();
		this.adapter = orderListAdapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 273:
			if (adapter.progressDialog.isShowing()) {
				adapter.progressDialog.dismiss();
			}
			if (msg.arg1 == 0) {
				Toast.makeText(adapter.context, "成功核对优妆码！", Toast.LENGTH_SHORT).show();
				// Calls the adapter's listener, so setListener must have run before a valid code
				// arrives. Other arg1 values only close the progress dialog.
				adapter.listener.onPaySuccess();
				adapter.dialog.dismiss();
			} else if (msg.arg1 == 1) {
				Toast.makeText(adapter.context, "无此优妆码,请检查优妆码是否输入正确！", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		case 274:
			if (adapter.progressDialog.isShowing()) {
				adapter.progressDialog.dismiss();
			}
			Toast.makeText(adapter.context, "请求数据失败！！!", Toast.LENGTH_SHORT).show();

			break;

		default:
			break;
		}
	}
}
