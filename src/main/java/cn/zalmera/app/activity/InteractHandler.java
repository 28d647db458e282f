/*
 * Applies the outcomes of InteractDetailsActivity's network callbacks, each identified by a
 * message code. The codes cover the favorite toasts (290, 292), the favorite icon (293), the
 * refreshed comment list (295), and the reset of the comment input after a comment (294) or a
 * reply (296).
 */
package cn.zalmera.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.zalmera.app.R;

class InteractHandler extends Handler {
    final InteractDetailsActivity activity;

    InteractHandler(InteractDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 290:
                Toast.makeText(this.activity, "收藏成功", Toast.LENGTH_SHORT).show();
                return;
            case 293:
                if (this.activity.isFavorited) {
                    if (this.activity.favoriteButton == null) {
                        // The favorite view is looked up the first time it is needed and then kept
                        // in the activity field.
                        this.activity.favoriteButton = (ImageView) this.activity.findViewById(R.id.favorite);
                    }
                    this.activity.favoriteButton.setImageResource(R.drawable.favorite_icon);
                }
                return;
            case 295:
                this.activity.commentAdapter.setComments(this.activity.comments);
                // This flag works together with isLoadingComments, which InteractWebViewClient
                // sets when the page finishes. The bottom bar is hidden only once both the
                // comments and the page are done, whichever comes last.
                this.activity.isFavoriteBusy = true;
                if (this.activity.isLoadingComments) {
                    this.activity.bottomBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 296:
                // Cases 296 and 294 restore the same layout: the input is emptied and hidden, and
                // the comment bar is shown again. This undoes what ReplyClickListener set up.
                this.activity.commentInput.setText("");
                this.activity.commentLayout.setVisibility(View.VISIBLE);
                this.activity.commentInputLayout.setVisibility(View.GONE);
                Toast.makeText(this.activity, "回复成功", Toast.LENGTH_SHORT).show();
                return;
            case 292:
                Toast.makeText(this.activity, "取消收藏", Toast.LENGTH_SHORT).show();
                return;
            case 294:
                this.activity.commentInput.setText("");
                this.activity.commentLayout.setVisibility(View.VISIBLE);
                this.activity.commentInputLayout.setVisibility(View.GONE);
                Toast.makeText(this.activity, "发表评论成功", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
