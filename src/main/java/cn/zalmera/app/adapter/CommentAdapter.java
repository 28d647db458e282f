/*
 * Renders article comments, where each list entry is a map whose "mainComment" key holds an
 * ArticleComment and whose "reply" key holds an ArrayList of ArticleComment replies. getView binds
 * the main comment into a recycled row held by CommentViewHolder and loads the avatar through
 * Volley. It then rebuilds the nested reply rows under the comment. When a CommentActionListener
 * has been set, tapping the reply text or a nested reply calls it with that comment's evaluation
 * id, member id and member name, through CommentClickListener or ReplyClickListener.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.ArticleComment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends BaseAdapter {
    private LayoutInflater inflater; // 渲染视图
    private List<Map<String, Object>> comments;
    private Context context;
    private RequestQueue queue;
    /**
     * Package-private so the click listeners can read it when a click happens. Set it before rows
     * are bound, because getView only attaches click handlers while it is non-null.
     */
    CommentActionListener listener;

    public CommentAdapter(Context context, List<Map<String, Object>> data) {

        this.context = context;
        // The maps are copied into a list the adapter owns, so later changes to the caller's list
        // have no effect until setComments is called.
        this.comments = new ArrayList<>();
        this.comments.addAll(data);
        inflater = LayoutInflater.from(context);

        // volley's request queue
        queue = MyApplication.getRequestQueue();
    }

    public void setListener(CommentActionListener listener) {

        this.listener = listener;
    }

    /**
     * Refills the owned list in place rather than keeping the caller's list, then redraws.
     */
    public void setComments(List<Map<String, Object>> data) {
        this.comments.clear();
        this.comments.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the ArticleComment of the entry, not the whole map with its replies.
        return comments.get(position).get("mainComment");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommentViewHolder holder;

        // A new row is inflated and its views are looked up once. Recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {

            holder = new CommentViewHolder(this);

            convertView = inflater.inflate(R.layout.item_comment, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.iv_comment_head_pic);
            holder.repliesLayout = (LinearLayout) convertView.findViewById(R.id.ll_comment_holder);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_comment_item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_comment_item_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_item_comment_content);
            holder.replyView = (TextView) convertView.findViewById(R.id.tv_comment_reply);

            convertView.setTag(holder);

        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // 主要的评论内容
        ArticleComment mainComment = (ArticleComment) comments.get(position).get("mainComment");

        // 评论成员的名字
        holder.nameView.setText(mainComment.getMembername());
        // 评论的内容
        holder.contentView.setText(mainComment.getContent());
        // 评论的时间
        holder.timeView.setText(mainComment.getEvaluationtime());

        // 回调评论监听 点击
        if (listener != null) {
            // The handler captures this row's comment, so a recycled row gets a fresh handler for
            // its new comment on each bind.
            holder.replyView.setOnClickListener(new CommentClickListener(this, mainComment));
        }

        // 图标
        loadPicture(holder.picView, mainComment.getPicfile());
        hideView(holder.replyView);

        // 绑定评论的回复
        bindReplies(position, holder, mainComment);

        return convertView;
    }

    private void hideView(TextView replyView) {
    }

    /**
     * 加载图标
     *
     * @param picView
     * @param path
     */
    private void loadPicture(ImageView picView, String path) {

        // A new ImageLoader backed by a new LruImageCache is built on every call, while requests
        // go on the shared application queue. The default_error drawable is shown both while
        // loading and on failure.
        ImageLoader loader = new ImageLoader(queue, new LruImageCache(this));
        loader.get(path, ImageLoader.getImageListener(picView, R.drawable.default_error,
                R.drawable.default_error));
    }

    /**
     * 绑定回复内容到条目里
     */
    private void bindReplies(int position, CommentViewHolder holder, ArticleComment mainComment) {

        // 子回复的评论
        ArrayList<ArticleComment> replies = (ArrayList<ArticleComment>) comments.get(position).get("reply");
        // The "reply" entry must be non-null. An empty list hides the reply container entirely.
        if (replies.size() > 0) {

            // 显示view
            holder.repliesLayout.setVisibility(View.VISIBLE);
            // A recycled row may still hold the previous comment's reply views. Without this
            // clearing, replies from different comments would pile up.
            holder.repliesLayout.removeAllViews();
            int count = replies.size();
            for (int i = 0; i < count; i++) {

                View replyView = inflater.inflate(R.layout.item_comment_reply, null);
                TextView name = (TextView) replyView.findViewById(R.id.tv_comment_reply_name);
                TextView parent = (TextView) replyView.findViewById(R.id.tv_comment_reply_parent_name);
                TextView content = (TextView) replyView.findViewById(R.id.tv_comment_reply_content);

                name.setText(((ArticleComment) replies.get(i)).getMembername());
                parent.setText(((ArticleComment) replies.get(i)).getParentmembername());
                // The full-width colon separates the content, so a row reads as replier,
                // replied-to name, then "：content".
                content.setText("：" + ((ArticleComment) replies.get(i)).getContent());

                holder.repliesLayout.addView(replyView);

                // 回调回复内容的监听
                if (listener != null) {
                    // The listener keeps the list and the index rather than the reply itself, and
                    // looks the reply up when clicked.
                    replyView.setOnClickListener(new ReplyClickListener(this, replies, i));
                }

            }
        } else {
            // 如果为空
            holder.repliesLayout.setVisibility(View.GONE);
        }
    }

}
