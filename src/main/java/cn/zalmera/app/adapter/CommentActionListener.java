/*
 * Callback through which comment rows report which comment a new reply should answer.
 */
package cn.zalmera.app.adapter;

/**
 * 监听回复内容是回复谁的
 */
public interface CommentActionListener {
    void onClick(int parentEvaluationId, String parentMemberId, String parentMemberName);
}
