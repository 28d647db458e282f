/*
 * Handles a tap on a comment's reply button by passing the main comment's evaluation id, member id
 * and member name to the adapter's CommentActionListener.
 */
package cn.zalmera.app.adapter;

import android.view.View;

import cn.zalmera.app.beans.ArticleComment;

// 回调评论监听
class CommentClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final ArticleComment mainComment;

    CommentClickListener(CommentAdapter owner, ArticleComment mainComment) {
        this.owner = owner;
        this.mainComment = mainComment;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read when the click happens. CommentAdapter only attaches this
        // handler while that listener is non-null.
        owner.listener.onClick(mainComment.getEvaluationid(), mainComment.getMemberid(), mainComment.getMembername());
    }
}
