/*
 * Fills the spec and quantity dialog for a goods item when CustomDialog inflates its view. It
 * copies title, price, stock and cover text from GoodsImgActivity, loads the item image through
 * the activity's Volley ImageLoader, and attaches the plus, minus, close and confirm listeners.
 * Those listeners reach back through this object to the activity and the dialog. The plus, minus
 * and confirm listeners share the number view, which is the only place the chosen quantity is
 * kept.
 */
package cn.zalmera.app.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.toolbox.ImageLoader;

// Referenced classes of package cn.zalmera.app.activity:
//            GoodsImgActivity, IncreaseClickListener, DecreaseClickListener, CloseDialogListener, 
//            PayClickListener

class GoodsDialogInitializer implements CustomDialog.OnViewInit {
    /**
     * The dialog this initializer fills; CloseDialogListener dismisses it through this field.
     */
    final CustomDialog dialog;
    final GoodsImgActivity activity;

    GoodsDialogInitializer(GoodsImgActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void initView(View view) {
        ImageView dialogITem = (ImageView) view.findViewById(R.id.image);
        TextView dialiogItemTitle = (TextView) view.findViewById(R.id.title);
        TextView dialogItemPrice = (TextView) view.findViewById(R.id.price);
        TextView dialogItemInventory = (TextView) view.findViewById(R.id.inventory);
        TextView dialogItemContent = (TextView) view.findViewById(R.id.content);
        ImageView dialogItemSub = (ImageView) view.findViewById(R.id.subtraction);
        TextView dialogItemNumber = (TextView) view.findViewById(R.id.number);
        ImageView dialogItemAdd = (ImageView) view.findViewById(R.id.addition);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);

        // A Type_Color of 1 recolours the confirm button, content area and price with an alternate
        // accent; any other value keeps the layout's own colours.
        if (BaseInfo.Type_Color == 1) {
            confirm.setBackgroundColor(Color.parseColor("#c13c9d"));
            dialogItemContent.setBackgroundColor(Color.parseColor("#c13c9d"));
            dialogItemPrice.setTextColor(Color.parseColor("#c13c9d"));
        }
        dialiogItemTitle.setText(activity.goodsTitle);
        dialogItemPrice.setText("\u00A5 " + activity.goodsPrice + "\u5143");
        LogUtil.info("goods_inventory==" + dialogItemInventory + ",goodsImg=" + activity.goodsImg);
        // Stock is read from goodsImg, so goodsImg must already be set by the time the dialog view
        // is initialised or this call dereferences null.
        dialogItemInventory.setText("\u5E93\u5B58" + ": " + activity.goodsImg.getQty());
        dialogItemContent.setText(activity.goodsCover);
        // The same placeholder drawable is used while loading and on a load error.
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(dialogITem, R.drawable.choice_default, R.drawable.choice_default);
        activity.imageLoader.get(activity.goodsUrl, listener);
        // New listener objects are created on every initialisation, each bound to this dialog's
        // own number view.
        dialogItemAdd.setOnClickListener(new IncreaseClickListener(this,dialogItemNumber));
        dialogItemSub.setOnClickListener(new DecreaseClickListener(this,dialogItemNumber));
        close.setOnClickListener(new CloseDialogListener(this));
        confirm.setOnClickListener(new PayClickListener(this,dialogItemNumber));
    }
}
