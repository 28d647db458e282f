package cn.zalmera.app.orders;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.beans.BaseInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static InteractDetailsActivity open(int articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InteractDetailsActivity.class)
                .putExtra("articleid", articleId).putExtra("name", "秋冬补水三步走").putExtra("lastmodifiedtime", "2016-10-01")
                .putExtra("picfile", "");
        return Robolectric.buildActivity(InteractDetailsActivity.class, intent).setup().get();
    }

    private static void send(InteractDetailsActivity article, String content) {
        EditText input = (EditText) article.findViewById(R.id.et_comment);
        input.requestFocus();
        shadowOf(article).setCurrentFocus(input);
        input.setText(content);
        article.findViewById(R.id.btn_ok).performClick();
    }

    private static boolean favourite(int memberId, int articleId) {
        return Shop.data("getfavorite", "{memberid:" + memberId + ", objecttype:501}").toString()
                .contains("\"goodsid\":\"" + articleId + "\"");
    }

    /** A member comments on an article, then answers the comment: both show in the list, the answer under its comment. */
    @Test
    public void commentAndReplyShowUnderTheArticle() {
        Shop.member();
        int articleId = 402;
        InteractDetailsActivity article = open(articleId);
        assertEquals("秋冬补水三步走", Host.text(article.findViewById(R.id.tv_article_title)).trim());
        article.findViewById(R.id.iv_writecomment).performClick();
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_comment_input).getVisibility());
        send(article, " ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        String comment = "补水很有用" + System.nanoTime();
        send(article, comment);
        ListView comments = (ListView) article.findViewById(R.id.lv_comments);
        assertTrue(Host.idleUntil(() -> Host.text(comments).contains(comment)));
        assertEquals(View.GONE, article.findViewById(R.id.rl_comment_input).getVisibility());

        View row = null;
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (Host.text(comments.getChildAt(i)).contains(comment)) {
                row = comments.getChildAt(i);
            }
        }
        row.findViewById(R.id.tv_comment_reply).performClick();
        String reply = "同意" + System.nanoTime();
        send(article, reply);
        assertTrue(Host.idleUntil(() -> Host.text(comments).contains("：" + reply)));
        int rows = 0;
        for (int i = 0; i < comments.getChildCount(); i++) {
            String text = Host.text(comments.getChildAt(i));
            rows += text.contains(comment) && text.contains("：" + reply) ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    /** The heart adds the article to the member's favourites; opened again, it is known and the heart takes it out. */
    @Test
    public void favouriteToggles() {
        int id = Shop.member();
        InteractDetailsActivity article = open(403);
        Host.idleUntil(() -> false, 300);
        article.findViewById(R.id.iv_collect).performClick();
        assertTrue(Host.idleUntil(() -> favourite(id, 403)));
        InteractDetailsActivity again = open(403);
        ImageView heart = (ImageView) again.findViewById(R.id.iv_collect);
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorite_icon));
        again.findViewById(R.id.iv_collect).performClick();
        assertTrue(Host.idleUntil(() -> !favourite(id, 403)));
    }

    /** A guest who wants to comment is asked to log in first. */
    @Test
    public void guestIsAskedToLogInToComment() {
        BaseInfo.Omemberid = -1;
        InteractDetailsActivity article = open(401);
        article.findViewById(R.id.iv_writecomment).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_go_login));
        assertEquals(View.GONE, article.findViewById(R.id.rl_comment_input).getVisibility());
    }
}
