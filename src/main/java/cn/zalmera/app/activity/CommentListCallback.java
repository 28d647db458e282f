/*
 * Rebuilds InteractDetailsActivity's comment list from a server reply, grouping entries that share
 * an evaluation id into one map with a "mainComment" and a "reply" list. Each array item is read
 * with Gson and matched against existing groups through findCommentIndex; it then either opens a
 * new group or joins one. Message 295 is sent afterwards whether or not parsing worked, so the
 * adapter is always refreshed.
 */
package cn.zalmera.app.activity;

import android.text.TextUtils;

import cn.zalmera.app.beans.ArticleComment;
import cn.zalmera.app.net.ResponseCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentListCallback implements ResponseCallback {
    final InteractDetailsActivity activity;

    CommentListCallback(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Linear scan that returns the position of the group whose main comment has this evaluation
     * id, or -1. Groups holding only replies have no main comment, so they are never matched here.
     */
    private int findCommentIndex(int evalationId) {
        int size = this.activity.comments.size();
        for (int i = 0; i < size; i++) {
            ArticleComment content = (ArticleComment) ((Map) this.activity.comments.get(i)).get("mainComment");
            if (content != null && evalationId == content.getEvaluationid()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONArray array = new JSONObject(result).getJSONObject("result").getJSONArray("data");
            Gson gson = new Gson();
            // The list is cleared only after the data array was found. A reply missing "result" or
            // "data" leaves the old list untouched, while a bad item part-way through leaves a
            // partial list.
            this.activity.comments.clear();
            int len = array.length();
            for (int i = 0; i < len; i++) {
                ArticleComment content = (ArticleComment) gson.fromJson(array.getJSONObject(i).toString(), ArticleComment.class);
                int commentId = content.getEvaluationid();
                if (commentId != 0) {
                    String replyName = content.getMembername();
                    String parentName = content.getParentmembername();
                    // Items with an evaluation id of 0, or with both names empty, are dropped.
                    if (!TextUtils.isEmpty(replyName) || !TextUtils.isEmpty(parentName)) {
                        int index = findCommentIndex(commentId);
                        if (index == -1) {
                            Map<String, Object> comment = new HashMap();
                            List<ArticleComment> replies = new ArrayList();
                            // An item without a parent name becomes the group's main comment.
                            // Otherwise it becomes the first reply, and the group has no main
                            // comment.
                            if (TextUtils.isEmpty(parentName)) {
                                comment.put("mainComment", content);
                            } else {
                                replies.add(content);
                            }
                            comment.put("reply", replies);
                            this.activity.comments.add(comment);
                        } else {
                            // Example: an item with id 5 and no parent, followed by an item with
                            // id 5 and a parent name, gives one group with the first item as main
                            // and the second as its only reply.
                            List<ArticleComment> replys = (List) ((Map) this.activity.comments.get(index)).get("reply");
                            replys.add(content);
                            ((Map) this.activity.comments.get(index)).put("reply", replys);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.handler.sendEmptyMessage(295);
    }

    @Override
    public void onError(Object errorInfo) {
    }
}
