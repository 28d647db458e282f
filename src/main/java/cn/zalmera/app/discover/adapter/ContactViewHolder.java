/*
 * Holds a contact row's views so getView finds them once per inflated row.
 */
package cn.zalmera.app.discover.adapter;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 联系人ViewHolder
 */
class ContactViewHolder {
    CircleImageView avatar;
    TextView badge;
    TextView nickText;
    TextView detailText;
}
