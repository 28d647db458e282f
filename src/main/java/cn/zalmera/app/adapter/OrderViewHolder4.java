/*
 * Keeps one order row's views, looked up once in OrderAdapter3.getView and stored as the row tag.
 * The adapter separately uses imageView's own tag for the pending image request.
 */
package cn.zalmera.app.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder4 {

    TextView orderNoView;   //订单编号
    TextView statusView;    //订单状态
    TextView goodsNameView; //商品名
    TextView specView; //规格
    TextView priceView;
    TextView qtyView;
    TextView totalView;     //总价
    ImageView imageView;

    Button actionButton;   //相关按钮

    LinearLayout goodsRow;
    final OrderAdapter3 adapter;

    OrderViewHolder4(OrderAdapter3 adapter) {
        this.adapter = adapter;
    }
}
