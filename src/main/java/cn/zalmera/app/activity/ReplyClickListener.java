/*
 * Switches InteractDetailsActivity into reply mode when a comment's reply action fires. It records
 * the parent comment id and member id for the next post, then swaps the comment bar for the input
 * box with an "@ name" hint.
 */
package cn.zalmera.app.activity;

import android.view.View;

import cn.zalmera.app.adapter.CommentActionListener;

class ReplyClickListener implements CommentActionListener {
    final InteractDetailsActivity activity;

    ReplyClickListener(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int raiseId, String respondentId, String respondent) {
        this.activity.isReplyMode = true;
        this.activity.parentId = raiseId;
        this.activity.parentMemberId = respondentId;
        this.activity.commentLayout.setVisibility(View.INVISIBLE);
        this.activity.commentInputLayout.setVisibility(View.VISIBLE);
        this.activity.commentInput.setHint("@ " + respondent);
    }
}
