/*
 * Caches the picture, two icons and four text views of one college row so CollegeAdapter rebinds a
 * recycled row without new lookups.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for College
 */
class CollegeViewHolder {
    ImageView picture;
    ImageView leftIcon;
    ImageView rightIcon;
    TextView nameText;
    TextView leadText;
    TextView modifiedTimeText;
    TextView readCountText;

    final CollegeAdapter owner;

    CollegeViewHolder(CollegeAdapter collegeAdapter) {
        owner = collegeAdapter;
    }
}
