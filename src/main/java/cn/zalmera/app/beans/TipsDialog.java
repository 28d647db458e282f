/*
 * Static factories build a dialog with the tips_dialog theme, install the given layout, then set
 * the window animation, gravity and width; one overload also writes text into a view of that
 * layout. Each call replaces the static tipsDialog reference and, through the two-argument
 * constructor, the static inflater.
 */
package cn.zalmera.app.beans;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmera.app.R;

public class TipsDialog extends Dialog{

	private static LayoutInflater inflater;
	private Context context = null;
	private static TipsDialog tipsDialog = null;
	
	public TipsDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	/**
	 * Every factory uses this constructor. It stores a LayoutInflater for this context in the
	 * static field, replacing any earlier one, and leaves the context field null.
	 */
	public TipsDialog(Context context, int theme){
		
		super(context, theme);
		inflater = LayoutInflater.from(context);
	}
	public static TipsDialog creatTipsDialog(Context context, int Width, int layoutID){
		
		tipsDialog = new TipsDialog(context, R.style.tips_dialog);
		//设置窗口布局文件
		tipsDialog.setContentView(layoutID);
		Window window = tipsDialog.getWindow();
		//设置动画
		window.setWindowAnimations(R.style.tips_dialog_anim);
		//设置显示位置
		window.setGravity(Gravity.BOTTOM);
		//设置窗口宽度
		WindowManager.LayoutParams lp = tipsDialog.getWindow().getAttributes();
		// Width is in pixels, or a LayoutParams constant such as MATCH_PARENT (-1) or WRAP_CONTENT
		// (-2).
		lp.width = Width;
		
		return tipsDialog;
	}
	
	public static TipsDialog creatTipsDialog(Context context, int Width, int layoutID, int location, int aniamtionStyle){
		
		tipsDialog = new TipsDialog(context, R.style.tips_dialog);
		//设置窗口布局文件
		tipsDialog.setContentView(layoutID);
		Window window = tipsDialog.getWindow();
		//设置动画
		window.setWindowAnimations(aniamtionStyle);
		//设置显示位置
		window.setGravity(location);
		//设置窗口宽度
		WindowManager.LayoutParams lp = tipsDialog.getWindow().getAttributes();
		lp.width = Width;
		
		return tipsDialog;
	}
	
	public static TipsDialog creatTipsDialog(Context context, String text, int width, int layoutID){
		
		tipsDialog = new TipsDialog(context, R.style.tips_dialog);
		//设置窗口布局文件
		tipsDialog.setContentView(layoutID);
		Window window = tipsDialog.getWindow();
		//设置动画
		window.setWindowAnimations(R.style.tips_dialog_anim);
		//设置显示位置
		window.setGravity(Gravity.BOTTOM);
		//设置窗口宽度
		WindowManager.LayoutParams lp = tipsDialog.getWindow().getAttributes();
		lp.width = width;
		
		// findViewById runs after setContentView because the dialog has no views before that. If
		// the layout lacks txt_itd_TiaoxingCode, it returns null and setText throws
		// NullPointerException.
		TextView txtCode = (TextView)tipsDialog.findViewById(R.id.txt_itd_TiaoxingCode);
		txtCode.setText(text);
		
		return tipsDialog;
	}
}
