/*
 * Edits a tree hole draft. initViews reads latitude, longitude and address from the intent, shows
 * them, and restores the draft text and image URI kept in preferences under TreeEditContent and
 * TreeEditImgUri. The picture view opens a photo picker whose result replaces the image, and
 * delete resets text and image. Publish clears both draft keys, lowers TreeSetCount by one and
 * finishes; the location button saves the draft and hands over to TreeHoldActivity. Preview passes
 * the current URI and trimmed text to TreePreviewActivity.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.util.BitmapUtil2;
import cn.zalmera.app.util.CallUtil;
import cn.zalmera.app.util.PreferenceUtil;

/**
 * 编辑树洞
 */
public class TreeEditActivity extends BaseBackActivity implements View.OnClickListener {

    private String address;
    private ImageView imageView;
    private double latitude;
    private double longitude;
    private TextView coordView;
    private TextView addressView;
    private EditText contentInput;
    private String imageUri;

    private void initTitleBar() {
        Intent intent = getIntent();

        // Missing extras default to 0.0, and the label then shows 0.00 for both.
        latitude = intent.getDoubleExtra("lat", 0.0);
        longitude = intent.getDoubleExtra("lng", 0.0);
        address = intent.getStringExtra("address");
    }

    private void initContentView() {
        coordView = (TextView) findViewById(R.id.tree_edit_coord_tv);
        // Longitude is written first, and each value is rounded to two places, so 116.404 becomes
        // "116.40"; the format follows the default locale.
        coordView.setText("经度(" + String.format("%.2f", longitude) + "),纬度(" + String.format("%.2f", latitude) + ")");
        addressView = (TextView) findViewById(R.id.tree_edit_area_tv);
        addressView.setText(address);
        // These restore calls also look up contentInput and imageView, which onClick relies on.
        restoreContent();
        restoreImage();
        findViewById(R.id.tree_edit_del_iv).setOnClickListener(this);
        findViewById(R.id.tree_edit_publish_tv).setOnClickListener(this);
        findViewById(R.id.tree_edit_location_tv).setOnClickListener(this);
    }



    private void restoreContent() {
        contentInput = (EditText) findViewById(R.id.tree_edit_content_et);
        String content = PreferenceUtil.getInstance(this).getString("TreeEditContent", "");
        // An empty saved value leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            contentInput.setText(content);
        }
    }

    private void restoreImage() {
        imageView = (ImageView) findViewById(R.id.tree_edit_pic_iv);
        imageView.setOnClickListener(this);
        // An empty string when no draft image was stored; it is passed to preview as is.
        imageUri = PreferenceUtil.getInstance(this).getString("TreeEditImgUri", "");
        if (!TextUtils.isEmpty(imageUri)) {
            Uri uri = Uri.parse(imageUri);
            // The saved URI is decoded through BitmapUtil2 each time the editor opens.
            imageView.setImageBitmap(BitmapUtil2.decodeUri(this, uri));
        }
    }

    @Override
    protected void onRightClick() {
        Intent intent = new Intent(this, TreePreviewActivity.class);
        intent.putExtra("imgUri", imageUri);
        // The text is trimmed before preview; the image URI may be empty.
        intent.putExtra("content", contentInput.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    protected String getRightText() {
        return "预览";
    }

    @Override
    protected String getTitleText() {
        return "编辑树洞";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_edit;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        initContentView();
    }

    /**
     * Request code 273 matches the one passed to CallUtil.pickPhoto. A null data (e.g. the
     * pick was cancelled) leaves the image unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // image picked
            case 273:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // Kept as a string so preview and the location button can pass it on or
                    // persist it.
                    imageUri = uri.toString();
                    imageView.setImageBitmap(BitmapUtil2.decodeUri(this, uri));
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tree_edit_pic_iv:
                CallUtil.pickPhoto(this, 273);
                break;
            case R.id.tree_edit_del_iv:
                // This clears the stored image URI but not TreeEditContent, so saved text remains
                // in preferences until publish or the next location save.
                contentInput.setText("");
                imageView.setImageResource(R.drawable.icon_good_default);
                imageUri = "";
                PreferenceUtil.getInstance(this).putString("TreeEditImgUri", "");
                break;
            case R.id.tree_edit_publish_tv:
                PreferenceUtil.getInstance(this).putString("TreeEditContent", "");
                PreferenceUtil.getInstance(this).putString("TreeEditImgUri", "");
                // TreeSetCount is kept as a string: "3" becomes 2 and is stored back as "2". A
                // stored value that is not an integer makes Integer.valueOf throw.
                int count = Integer.valueOf(PreferenceUtil.getInstance(this).getString("TreeSetCount", "3")) - 1;
                PreferenceUtil.getInstance(this).putString("TreeSetCount", "" + count);
                showToast("发布成功");
                finish();
                break;
            case R.id.tree_edit_location_tv:
                PreferenceUtil.getInstance(this).putString("TreeEditContent", contentInput.getText().toString().trim());
                // An empty imageUri leaves any earlier stored URI in place.
                if (!TextUtils.isEmpty(imageUri)) {
                    PreferenceUtil.getInstance(this).putString("TreeEditImgUri", imageUri);
                }
                startActivity(new Intent(this, TreeHoldActivity.class));
                // The editor closes here and relies on the saved preferences to bring the draft
                // back when it is reopened.
                finish();
                break;
        }
    }
}
