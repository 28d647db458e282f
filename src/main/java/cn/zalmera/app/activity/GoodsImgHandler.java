/*
 * Applies messages to the goods screen. Message 291 copies the loaded goodsImg into the display
 * fields, 290 and 292 toast a favourite added or removed, and 293 marks the countdown as ended.
 * The divider is hidden only when both isCountdownEnded and isCountdownStarted are true, and
 * whichever of this handler and GoodsImgLoadedCallback sets its flag second does the hiding.
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.GoodsImg;

class GoodsImgHandler extends Handler {

	final GoodsImgActivity activity;

	GoodsImgHandler(final GoodsImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 291:
			activity.goodsTitle = activity.goodsImg.getName();
			// 判断当前商铺是否是采购商铺，如果是采购商铺就显示原价，如果是专卖商铺就显示专卖商铺的价格
			boolean intent = activity.getIntent().getBooleanExtra("isCaiGou", false);
			if (intent) {
				// 采购商铺
				activity.goodsPrice = activity.goodsImg.getPrice() + "";

			} else {
				activity.goodsPrice = activity.goodsImg.getDiscprice() + "";
			}

			// Numbers become display strings by concatenation with "", so 12 becomes "12".
			activity.goodsDesc = activity.goodsImg.getSaleqty() + "";// 在售
			activity.goodsCover = activity.goodsImg.getSpec();// 规格
			// Takes the first picture only, when the picture list has one.
			if (!activity.goodsImg.getPicture().isEmpty()) {
				activity.goodsUrl = ((GoodsImg.GoodsPic) activity.goodsImg.getPicture().get(0)).getURL();
			}
			activity.goodsStatus = activity.goodsImg.getQty();
			break;

		case 290:
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_LONG).show();
			break;

		case 292:
			Toast.makeText(activity, "取消收藏", Toast.LENGTH_LONG).show();
			break;
		case 293:

			if (activity.isFavorite) {
				// The arrow icon is looked up once and reused on later 293 messages.
				if (activity.arrowIcon == null) {
					activity.arrowIcon = (ImageView) activity.findViewById(R.id.iv_arrow);
				}

				activity.arrowIcon.setImageResource(R.drawable.icon_favorite_pressed);
			}
			activity.isCountdownEnded = true;

			if (activity.isCountdownStarted) {
				activity.divider.setVisibility(View.INVISIBLE);
			}
			break;
		}
	}
}
