/*
 * Shows one article: its title, time and cover image at the top, the article body in a WebView
 * loaded from a URL built from the article id, and a comment list below, with buttons to share,
 * favorite and write comments. Every server call is a POST through RequestManager to
 * BaseInfo.SERVICE_URL carrying a single "json" parameter, and its answer goes to a callback
 * object built with this activity. The package-private fields let those same-package helpers reach
 * the views and state. Posting depends on BaseInfo.Omemberid, where -1 means nobody is logged in,
 * and on isReplyMode, which decides whether the send button posts a reply or a new comment.
 */
package cn.zalmera.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.zalmera.app.R;
import cn.zalmera.app.adapter.CommentAdapter;
import cn.zalmera.app.base.BaseActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.MeasureListView;
import cn.zalmera.app.util.Base64Util;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.LoginHelper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Article id from the "articleid" extra; it is -1 when the extra is missing, and that value is
     * still used in every URL and payload.
     */
    int articleId;
    private String articleTitle;
    private String articleLead;
    private String lastModifiedTime;
    private String picUrl;

    /**
     * 界面
     */
    View bottomBar;
    private ScrollView scrollView;
    private WebView webView;
    private ImageView backButton, shareButton, toTopButton, writeCommentButton;
    ImageView favoriteButton;
    private ImageView coverImage;
    private TextView titleView, timeView;
    private TextView commentEntry;
    /**
     * 评论相关
     */
    LinearLayout commentLayout;
    private MeasureListView commentList;
    RelativeLayout commentInputLayout;
    private Button sendButton;
    EditText commentInput;


    /**
     * 评论数据集
     */
    List<Map<String, Object>> comments;
    CommentAdapter commentAdapter;

    private Context context = this;
    /**
     * Built once at construction by swapping the servlet path in SERVICE_URL for the article
     * detail path; the id is appended later, so id 12 gives "...article!detail.action?id=12". If
     * SERVICE_URL lacks that path, String.replace leaves it unchanged.
     */
    private String articleBaseUrl = BaseInfo.SERVICE_URL.replace("ypmz/app/appServlet", "demo/app/article/article!detail.action?id=");

    /**
     * 父评论id
     */
    int parentId;
    /**
     * 要回复别人的memberId
     */
    String parentMemberId;
    List<Integer> commentIds = new ArrayList<Integer>();
    boolean isLoadingComments = false;
    boolean isReplyMode;
    boolean isFavorited;
    boolean isFavoriteBusy = false;


    Handler handler = new InteractHandler(this);

    private void readExtras() {
        // The comment list is created here because setupViews hands it to the CommentAdapter and
        // it must not be null by then.
        comments = new ArrayList<Map<String, Object>>();
        articleId = getIntent().getIntExtra("articleid", -1);
        articleTitle = getIntent().getStringExtra("name");
        articleLead = getIntent().getStringExtra("lead");
        lastModifiedTime = getIntent().getStringExtra("lastmodifiedtime");
        picUrl = getIntent().getStringExtra("picfile");

        LogUtil.debug("----","memberId=="+ BaseInfo.Omemberid+"===articleId==="+articleId);
    }

    /**
     * 转义评论内容中的反斜杠和双引号
     */
    private static String escapeJson(String text) {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again; a"b\ becomes a\"b\\.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private void submitAnswer(String answerText) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Relaxed JSON with unquoted keys; only content is quoted and escaped, and parentMemberId
        // goes in as raw text. With article 12, member 5, parentId 3, parentMemberId "7" and text
        // hi it reads {articleid:12, memberid:5, content:"hi", parentid:3, parentmemberid:7}.
        String p = "{articleid:"+articleId+", memberid:" + BaseInfo.Omemberid + ", content:\"" + escapeJson(answerText)
                + "\"" + ", parentid:" + parentId+", parentmemberid:"+parentMemberId+"}";
        LogUtil.info("answerevaluationarticle==" + p);
        // The inner payload is Base64-encoded from its bytes in the default charset and placed as
        // a quoted string under data, so its own quotes need no further escaping in the outer
        // object.
        params.put("json", "{name:\"answerevaluationarticle\"" + ", data:\""
                + Base64Util.encode(p.getBytes()) + "\"}");
        // ReplyCallback handles the answer; nothing in this method clears the input or leaves
        // reply mode.
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(), new ReplyCallback(this));
    }

    private void initViews() {
        coverImage = (ImageView) findViewById(R.id.cover_image);
        titleView = (TextView) findViewById(R.id.tv_article_title);
        timeView = (TextView) findViewById(R.id.tv_article_time);
        backButton = (ImageView) findViewById(R.id.iv_backbutton);
        webView = (WebView) findViewById(R.id.wv_article);
        commentEntry = (TextView) findViewById(R.id.tv_writecomment);
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment_bar);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        toTopButton = (ImageView) findViewById(R.id.iv_totop);
        writeCommentButton = (ImageView) findViewById(R.id.iv_writecomment);
        favoriteButton = (ImageView) findViewById(R.id.iv_collect);
        commentList = (MeasureListView) findViewById(R.id.lv_comments);
        commentInputLayout = (RelativeLayout) findViewById(R.id.rl_comment_input);
        sendButton = (Button) findViewById(R.id.btn_ok);
        commentInput = (EditText) findViewById(R.id.et_comment);
        scrollView = (ScrollView) findViewById(R.id.sv_article);
        bottomBar = findViewById(R.id.ll_bottom_bar);
    }

    private void submitEvaluation(String content) {

        // post a new comment on the article
        Map<String, Object> params = new HashMap<String, Object>();
        // Same Base64 wrapping as submitAnswer, but under the name evaluationarticle and without
        // the parentid and parentmemberid fields.
        params.put("json", "{name:\"evaluationarticle\"" + ", data:\""
                + Base64Util.encode(("{articleid:" + articleId + ", memberid: " + BaseInfo.Omemberid + ", content:\"" + escapeJson(content)
                + "\"}").getBytes()) + "\"}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(), new CommentCallback(this));
    }

    /**
     * All these views route to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        toTopButton.setOnClickListener(this);
        writeCommentButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        commentEntry.setOnClickListener(this);
    }

    /**
     * Needs readExtras and initViews to have run, since it fills the views and wraps comments in
     * the adapter; the ReplyClickListener is set on the adapter before the adapter is attached to
     * the list.
     */
    private void setupViews() {
        titleView.setText(articleTitle);
        timeView.setText(lastModifiedTime);

        loadCoverImage();
        setupWebView();
        commentAdapter = new CommentAdapter(this,comments);
        commentAdapter.setListener(new ReplyClickListener(this));
        commentList.setAdapter(commentAdapter);
    }

    private void setupWebView() {
        // JavaScript is enabled before the page is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(articleBaseUrl+articleId);
        webView.setWebViewClient(new InteractWebViewClient(this));
    }

    private void loadCoverImage() {
        // A new Volley RequestQueue is made on each call, using the context field, which onCreate
        // has already replaced with the application context when setupViews runs.
        RequestQueue mQueue = Volley.newRequestQueue(context);
        ImageLoader imageLoader = new ImageLoader(mQueue, new ImageCacheImpl(this));
        ImageLoader.ImageListener listener = ImageLoader.getImageListener(coverImage,
                R.drawable.bg_small, R.drawable.bg_small);
        // picUrl comes straight from the "picfile" extra.
        imageLoader.get(picUrl, listener);
    }

    /**
     * 获取评论列表
     */
    final void loadComments() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Unlike the posting calls, data here is a plain object, not a Base64 string; for article
        // 12 the parameter is {name:"getarticleevaluation", data:{articleid:12}}.
        params.put("json",
                "{name:\"getarticleevaluation\"," + " data:{articleid:" + articleId + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(),
                new CommentListCallback(this));
    }

    private void share() {
        // The SDK is initialised on every share; title, text and image come from the extras, and
        // every URL is the same article page the web view shows.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(articleTitle);
        oks.setTitleUrl(articleBaseUrl+articleId);
        oks.setText(articleLead);
        oks.setImageUrl(picUrl);
        oks.setUrl(articleBaseUrl+articleId);
        oks.setSite("示例商城");
        oks.setSiteUrl(articleBaseUrl+articleId);
        oks.show(this);
    }

    private void checkFavorite() {
        Map<String, Object> params = new HashMap<String, Object>();
        // Sends the member id with objecttype 501, the same object type that addFavorite and
        // removeFavorite use; GoodsCheckCallback handles the answer.
        params.put("json",
                "{name:\"getfavorite\"," + " data:{memberid:" + BaseInfo.Omemberid + ", objecttype:501}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(),
                new GoodsCheckCallback(this));
    }


    private void addFavorite() {
        Map<String, Object> params = new HashMap<String, Object>();
        // favorite and unfavorite share one data shape: member id, objecttype 501 and the article
        // id as objectid.
        params.put("json",
                "{name:\"favorite\"," + " data:{memberid:" + BaseInfo.Omemberid + ", objecttype:501, objectid:" + articleId + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(),
                new CollectCallback(this));
    }

    private void removeFavorite() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("json",
                "{name:\"unfavorite\"," + " data:{memberid:" + BaseInfo.Omemberid + ", objecttype:501, objectid:" + articleId + "}}");
        RequestManager.getInstance().startRequest(BaseInfo.SERVICE_URL,
                "POST",
                params.entrySet(),
                new CancelCollectCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes the comment input panel, restores the comment bar and leaves reply
        // mode, so the next send posts a new comment; back leaves the activity only when the panel
        // is hidden.
        if (commentInputLayout.getVisibility()==View.VISIBLE){
            commentInputLayout.setVisibility(View.GONE);
            commentLayout.setVisibility(View.VISIBLE);
            isReplyMode=false;
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backbutton:
                this.finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_totop:
                // Scrolls the scroll view to the y offset of the web view's bottom edge.
                scrollView.smoothScrollTo(0, webView.getBottom());
                break;
            case R.id.tv_writecomment:
            case R.id.iv_writecomment:
                LogUtil.info("iv_writecomment");
                // A single space replaces any earlier hint in the input.
                commentInput.setHint(" ");
                // A member id of -1 means no login, so the login dialog is shown with the
                // "isArticle" tag instead of opening the input.
                if (BaseInfo.Omemberid == -1){
                    LoginHelper.showCustomDialog(this,"isArticle");
                }else {
                    // INVISIBLE keeps the comment bar's space in the layout while the input panel
                    // is shown.
                    commentLayout.setVisibility(View.INVISIBLE);
                    commentInputLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_collect:
                if (BaseInfo.Omemberid == -1) {
                    LoginHelper.showCustomDialog(this, "isArticle");
                } else {
                    // The icon and isFavorited flip at once, before the server replies, so the
                    // screen shows the requested state; a second tap sends the opposite request.
                    if (isFavorited) {
                        removeFavorite();
                        favoriteButton.setImageResource(R.drawable.heart);
                        isFavorited = false;
                    } else {
                        addFavorite();
                        favoriteButton.setImageResource(R.drawable.heart_red);
                        isFavorited = true;
                    }
                }
                break;
            case R.id.btn_ok:
                // Text is trimmed first, so input made only of spaces counts as empty.
                String content = commentInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    Toast.makeText(this,"评论内容不能为空",Toast.LENGTH_SHORT).show();
                }else {
                    // Reply mode sends parentId and parentMemberId with the text; otherwise a new
                    // comment is posted.
                    if (isReplyMode){
                        submitAnswer(content);
                    }else {
                        submitEvaluation(content);
                    }

                    // The keyboard is hidden after sending, using the window token of the view
                    // that has focus.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is inflated before views are looked up, readExtras sets the id
        // and comment list, and initViews runs before binding and setupViews, which dereference
        // the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactdetails);
        readExtras();
        // Swapped before setupViews, so the cover image request queue is built on the application
        // context.
        context = getApplicationContext();
        initViews();
        // The comment request goes out before the adapter is created; its result is handled by
        // CommentListCallback.
        loadComments();
        bindClickListeners();
        setupViews();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the article id stored under "articleid" by onSaveInstanceState.
        articleId = savedInstanceState.getInt("articleid");
        savedInstanceState.get("name");
        savedInstanceState.get("lead");
        savedInstanceState.get("lastmodifiedtime");
        savedInstanceState.get("picfile");
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Uses the same keys as the launching Intent's extras.
        savedInstanceState.putInt("articleid", articleId);
        savedInstanceState.putString("name", articleTitle);
        savedInstanceState.putString("lead", articleLead);
        savedInstanceState.putString("lastmodifiedtime", lastModifiedTime);
        savedInstanceState.putString("picfile", picUrl);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the favorite state is queried again each time the screen becomes
        // visible while someone is logged in.
        if (BaseInfo.Omemberid != -1) {
            checkFavorite();
        }

    }
}
