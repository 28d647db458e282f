/*
 * Builds a contact list row by inflating a fixed layout into itself and filling the avatar and
 * name from the custom XML attributes contact_image_draw and contact_name. The unread badge is
 * kept in a field so callers can later set its count and toggle it. Setting the count does not
 * make the badge visible, so showUnread has to be called separately.
 */
package cn.zalmera.app.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;

/**
 * 联系人列表项Item实现类
 */
public class ContactItemView extends LinearLayout {
	//未读消息显示view
	private TextView unreadView;
	
	public ContactItemView(Context context) {
		super(context);
		initView(context, null);
	}
	
	public ContactItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

    /**
     * 初始化View
     * @param context
     * @param attrs
     */
	private void initView(Context context, AttributeSet attrs) {
        /* 1.首先读取自定义属性，icon、title属性  */
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactItemView);
		// Both values are null when the attribute is missing, or when no attribute set is given,
		// as with the one-argument constructor.
		String contactName = typedArray.getString(R.styleable.ContactItemView_contact_name);
		Drawable contactImageDrawable = typedArray.getDrawable(R.styleable.ContactItemView_contact_image_draw);
		typedArray.recycle();
		
        /* 2.动态加载通信录列表子项的布局文件 */
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.contact_item_view, this);
		
        /* 3.获取布局文件内的联系人头像、未读消息显示view和联系人名字 */
		ImageView contactImage = (ImageView) findViewById(R.id.iv_contact_icon);
		unreadView = (TextView) findViewById(R.id.unread);
		TextView name = (TextView) findViewById(R.id.name);
		
        /* 4.设置联系人头像、和联系人名字 */
		if (contactImageDrawable != null) {
			contactImage.setImageDrawable(contactImageDrawable);			
		}
		name.setText(contactName);
	}
	
    /**
     * 显示未读消息
     */
	public void showUnread() {
		unreadView.setVisibility(View.VISIBLE);
	}

    /**
     * 隐藏消息数
     */
	public void hideUnread() {
		// INVISIBLE keeps the badge's space, so the row does not shift when the badge is hidden.
		unreadView.setVisibility(View.INVISIBLE);
	}

    /**
     * 显示新消息数
     * @param count
     */
	public void setUnreadCount(int count) {
		unreadView.setText(String.valueOf(count));
	}
}
