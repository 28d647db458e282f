/*
 * Keeps one comment row's views, found once at inflation and stored as the row's tag.
 * repliesLayout is cleared and refilled on every bind.
 */
package cn.zalmera.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 评论条目的视图
 */
class CommentViewHolder {

    ImageView picView;//图标
    TextView nameView;//名字
    TextView timeView;//时间
    TextView contentView;//内容
    TextView replyView;//回复
    LinearLayout repliesLayout;//回复
    final CommentAdapter adapter;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
