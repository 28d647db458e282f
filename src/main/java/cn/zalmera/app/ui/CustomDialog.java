/*
 * Wraps a Dialog around a layout inflated once in the constructor. The window is full width,
 * content height and centered, with the dialog_bottom_anim animation. Callers fill the view
 * through setOnViewInit, can move it with setDialogPosition, and then show or dismiss it.
 */
package cn.zalmera.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.zalmera.app.R;

public class CustomDialog {
    private View view;
    private Dialog customDialog;

    public CustomDialog(Context context, int viewId){
        // Uses R.style.CustomDialog as the default theme.
        this(context, viewId, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int viewId, int dialogStyle){
        this.view = View.inflate(context, viewId, null);
        this.customDialog = createBaseDialog(context, view, dialogStyle);
    }

    private Dialog createBaseDialog(Context context, View view, int style){
        Dialog customDialog = new Dialog(context, style);
        customDialog.setContentView(view);
        Window dialogWindow = customDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_anim);
        return customDialog;
    }

    public void dismiss(){
        customDialog.dismiss();
    }

    public boolean isShow(){
        return customDialog.isShowing();
    }

    /**
     * Replaces the centered gravity set at creation; it also works while the dialog is showing.
     */
    public Dialog setDialogPosition(int position){
        Window dialogWindow = customDialog.getWindow();
        dialogWindow.setGravity(position);
        return customDialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        customDialog.setOnDismissListener(onDismissListener);
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener){
        customDialog.setOnShowListener(onShowListener);
    }

    /**
     * Runs the callback at once against the inflated view, so it can be used before show.
     */
    public void setOnViewInit(OnViewInit init){
        init.initView(view);
    }

    public Dialog show(){
        customDialog.show();
        return customDialog;
    }

    public interface OnViewInit {
        void initView(View view);
    }
}
