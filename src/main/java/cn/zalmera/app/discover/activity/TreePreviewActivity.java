/*
 * Preview before publishing a post. It reads text and an image URI from the intent and shows both.
 * The right-hand button blanks the TreeEditContent and TreeEditImgUri preferences, decrements
 * TreeSetCount and toasts success. It then opens TreeHoldActivity, finishes itself and asks
 * closeActivity to close TreeEditActivity.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.util.BitmapUtil;
import cn.zalmera.app.util.LogUtil;
import cn.zalmera.app.util.PrefsStore;

public class TreePreviewActivity extends BaseBackActivity {

    private TextView contentView2;
    private String imgUri;
    private String content;

    private ImageView imageView;

    /**
     * Reads only the "imgUri" and "content" extras; initViews calls it first because
     * initContentView uses both.
     */
    private void initTitleBar() {
        Intent it = getIntent();
        imgUri = it.getStringExtra("imgUri");
        content = it.getStringExtra("content");
    }

    private void initContentView() {
        contentView2 = (TextView) findViewById(R.id.tv_content);
        contentView2.setText(content);
        loadImage();
    }

    private void loadImage() {

        imageView = (ImageView) findViewById(R.id.img_tree);
        Uri uri = Uri.parse(imgUri);
        LogUtil.debug("uri==" + uri);
        Bitmap bmp;

        // Paths ending in jpg or png are decoded directly from the file with downsampling. Any
        // other URI, such as a content URI, is resolved through the content resolver to the DATA
        // column's file path and decoded at full size.
        if (uri.getPath().endsWith("jpg") || uri.getPath().endsWith("png")) {
            bmp = BitmapUtil.decodeSampledBitmap(uri.getPath());
        } else {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The null projection returns all columns. DATA's index is found afterwards, and the
            // first row is taken as the image.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            bmp = BitmapFactory.decodeFile(picturePath);
        }
        imageView.setImageBitmap(bmp);
    }

    @Override
    protected void onRightClick() {
        PrefsStore.getInstance(this).put("TreeEditContent", "");
        PrefsStore.getInstance(this).put("TreeEditImgUri", "");
        // A missing counter defaults to "3", so the first publish stores "2". Each publish
        // subtracts one with no lower bound, and a non-numeric stored value makes valueOf throw
        // NumberFormatException.
        int treeSetCount= Integer.valueOf(PrefsStore.getInstance(this).getString("TreeSetCount", "3"));
        PrefsStore.getInstance(this).put("TreeSetCount", (treeSetCount-1)+"");
        showToast("发布成功");
        Intent intent = new Intent(TreePreviewActivity.this, TreeHoldActivity.class);
        startActivity(intent);
        // finish removes this preview, and closeActivity is then asked to close the editor that
        // led here.
        finish();
        closeActivity(TreeEditActivity.class);
    }

    @Override
    protected String getRightText() {
        return "发布";
    }

    @Override
    protected String getTitleText() {
        return "树洞预览";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tree_preview;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        initContentView();
    }


}
