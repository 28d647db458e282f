package cn.zalmera.app.orders;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.fragment.CollegeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** An article's page, opened from its row on the college page (which no screen of the app hosts: held in a bare screen). */
    private static InteractDetailsActivity open(String title) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollegeFragment()).commitNow();
        ListView list = (ListView) host.findViewById(R.id.listview_college_interact);
        assertTrue(Host.idleUntil(() -> list.getCount() > 3));
        Shop.tap(list, title);
        return (InteractDetailsActivity) Host.next(host);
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
        InteractDetailsActivity article = open("防晒的误区");
        assertEquals("防晒的误区", Host.text(article.findViewById(R.id.tv_article_title)).trim());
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
        InteractDetailsActivity article = open("今年流行的甲色");
        Host.idleUntil(() -> false, 300);
        article.findViewById(R.id.iv_collect).performClick();
        assertTrue(Host.idleUntil(() -> favourite(id, 403)));
        Host.close(article);
        InteractDetailsActivity again = open("今年流行的甲色");
        ImageView heart = (ImageView) again.findViewById(R.id.iv_collect);
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorite_icon));
        again.findViewById(R.id.iv_collect).performClick();
        assertTrue(Host.idleUntil(() -> !favourite(id, 403)));
    }

    /** A guest who wants to comment is asked to log in first. */
    @Test
    public void guestIsAskedToLogInToComment() {
        InteractDetailsActivity article = open("秋冬补水三步走");
        article.findViewById(R.id.iv_writecomment).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_go_login));
        assertEquals(View.GONE, article.findViewById(R.id.rl_comment_input).getVisibility());
    }
}
