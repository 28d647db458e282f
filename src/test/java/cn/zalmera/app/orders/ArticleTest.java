/*
 * Robolectric tests of an article's page, opened from the My tab's 收藏 → 文章 list: posting a comment
 * and a reply under it, and toggling the article as a favourite. open makes the article a
 * favourite through a server call so that it appears in that list, and then taps its row. send
 * types into the page's comment box and presses its send button. favourite reads the server's
 * favourites to check the toggle.
 */
package cn.zalmera.app.orders;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.Screens;
import cn.zalmera.app.activity.InteractDetailsActivity;
import cn.zalmera.app.fragment.collection.ArticleCollectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** An article's page, opened from its row on the My tab's 收藏 → 文章 (the article is made the member's favourite on the server: no reachable screen makes it one). */
    private static InteractDetailsActivity open(int member, int articleId, String title) {
        // The server call uses object type 501 with the article id; favourite below reads the
        // member's favourites with the same type.
        Shop.call("favorite", "{memberid:" + member + ", objecttype:501, objectid:" + articleId + "}");
        FragmentActivity collection = (FragmentActivity) Host.my(R.id.collection_button);
        collection.findViewById(R.id.rl_tab_article).performClick();
        // The list belongs to the article tab's fragment inside the collection screen, so it is
        // reached through that fragment's view.
        ListView list = (ListView) Screens.page(collection, ArticleCollectionFragment.class).getView().findViewById(R.id.lv_collection);
        return (InteractDetailsActivity) Screens.tapRow(collection, list, title);
    }

    private static void send(InteractDetailsActivity article, String content) {
        EditText input = (EditText) article.findViewById(R.id.et_comment);
        input.requestFocus();
        // Focus is set on the input and also recorded on the activity's shadow, so code that asks
        // the activity for its focused view finds the input.
        shadowOf(article).setCurrentFocus(input);
        input.setText(content);
        article.findViewById(R.id.btn_ok).performClick();
    }

    private static boolean favourite(int memberId, int articleId) {
        // The server's answer is matched as raw JSON text with the id quoted; for article 403 the
        // text searched for is "goodsid":"403".
        return Shop.data("getfavorite", "{memberid:" + memberId + ", objecttype:501}").toString()
                .contains("\"goodsid\":\"" + articleId + "\"");
    }

    /** A member comments on an article, then answers the comment: both show in the list, the answer under its comment. */
    @Test
    public void commentAndReplyShowUnderTheArticle() {
        InteractDetailsActivity article = open(Shop.member(), 402, "防晒的误区");
        article.findViewById(R.id.iv_writecomment).performClick();
        assertEquals(View.VISIBLE, article.findViewById(R.id.rl_comment_input).getVisibility());
        send(article, " ");
        // A single space counts as empty and is refused with this toast, before anything is sent.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the comment unique, so a comment from an earlier run cannot
        // satisfy the waits below.
        String comment = "补水很有用" + System.nanoTime();
        send(article, comment);
        ListView comments = (ListView) article.findViewById(R.id.lv_comments);
        assertTrue(Host.idleUntil(() -> Host.text(comments).contains(comment)));
        // Once a comment is sent, the input area is hidden again.
        assertEquals(View.GONE, article.findViewById(R.id.rl_comment_input).getVisibility());

        // The last visible row that shows the comment is used; the wait above ensures that at
        // least one row shows it.
        View row = null;
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (Host.text(comments.getChildAt(i)).contains(comment)) {
                row = comments.getChildAt(i);
            }
        }
        row.findViewById(R.id.tv_comment_reply).performClick();
        String reply = "同意" + System.nanoTime();
        send(article, reply);
        // A reply is shown after a full-width colon, so the search includes it to avoid matching
        // the text box or the comment itself.
        assertTrue(Host.idleUntil(() -> Host.text(comments).contains("：" + reply)));
        // Exactly one row must hold both the comment and the reply, which proves that the reply is
        // drawn inside its comment's row.
        int rows = 0;
        for (int i = 0; i < comments.getChildCount(); i++) {
            String text = Host.text(comments.getChildAt(i));
            rows += text.contains(comment) && text.contains("：" + reply) ? 1 : 0;
        }
        assertEquals(1, rows);
    }

    /** The favourite article's heart shows it; tapped, it takes the article out of the member's favourites, tapped again, puts it back. */
    @Test
    public void favouriteToggles() {
        int id = Shop.member();
        InteractDetailsActivity article = open(id, 403, "今年流行的甲色");
        ImageView heart = (ImageView) article.findViewById(R.id.iv_collect);
        // The heart's image comes from favorite_icon once the page has loaded the article's
        // favourite state.
        assertTrue(Host.idleUntil(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.favorite_icon));
        heart.performClick();
        // Each tap is checked on the server, not on the icon, so the toggle must have been saved.
        assertTrue(Host.idleUntil(() -> !favourite(id, 403)));
        heart.performClick();
        assertTrue(Host.idleUntil(() -> favourite(id, 403)));
    }
}
