/*
 * Handles a tap on one nested reply row by passing that reply's evaluation id, member id and
 * member name to the adapter's CommentActionListener.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.ArticleComment;

import java.util.ArrayList;

// 回复内容的点击监听
class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    /**
     * A raw ArrayList, so every element read below needs a cast to ArticleComment.
     */
    final ArrayList replies;
    final int index;

    ReplyClickListener(CommentAdapter owner, ArrayList replies, int index) {
        this.owner = owner;
        this.replies = replies;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The reply is looked up by index when the click happens. The list is the same object held
        // in the comment's map, so changing it before a click changes which reply is reported.
        owner.listener.onClick(((ArticleComment) replies.get(index)).getEvaluationid(),
                ((ArticleComment) replies.get(index)).getMemberid(), ((ArticleComment) replies.get(index)).getMembername());
    }
}
