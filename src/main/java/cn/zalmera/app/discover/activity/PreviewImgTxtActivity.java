/*
 * Builds a read-only preview of the image and text content passed in the intent, then reports back
 * when the user confirms. Either list may be absent, and null counts as empty. Confirming only
 * returns RESULT_OK and closes, so any placing has to happen in the caller on that result.
 */
package cn.zalmera.app.discover.activity;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;

import java.util.ArrayList;

/**
 * 图文预览：按顺序显示每段文字和图片，“放置”确认后返回编辑页
 */
public class PreviewImgTxtActivity extends BaseBackActivity {

    @Override
    protected String getTitleText() {
        return "图文预览";
    }

    @Override
    protected String getRightText() {
        return "放置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_img_txt;
    }

    @Override
    protected void initViews() {
        ArrayList<String> texts = getIntent().getStringArrayListExtra("etTextList");
        ArrayList<Uri> imageUris = getIntent().getParcelableArrayListExtra("imgUriList");
        LinearLayout content = (LinearLayout) findViewById(R.id.ll_preview_content);
        // Rows run to the longer of the two lists. For example, 3 texts and 2 images give 3 rows,
        // and the last row holds text only.
        int count = Math.max(texts == null ? 0 : texts.size(), imageUris == null ? 0 : imageUris.size());
        for (int i = 0; i < count; i++) {
            // Within a row the image comes before the text. Null image entries are skipped without
            // shifting later rows.
            if (imageUris != null && i < imageUris.size() && imageUris.get(i) != null) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageURI(imageUris.get(i));
                content.addView(imageView);
            }
            if (texts != null && i < texts.size()) {
                TextView textView = new TextView(this);
                textView.setText(texts.get(i));
                // Padding is in raw pixels, 16 above and 16 below.
                textView.setPadding(0, 16, 0, 16);
                content.addView(textView);
            }
        }
    }

    @Override
    protected void onRightClick() {
        setResult(RESULT_OK);
        finish();
    }
}
