/*
 * Edits one kind of chest, chosen by the "which" intent extra. getTitleText maps 1 to 5 onto an
 * image-text, group-buying, coupon, gift-ticket or H5 editor fragment and a short type name, and
 * initViews then attaches that fragment and wires the three bottom buttons. Saving casts the
 * shared fragment field to its concrete editor, uploads any picked images under random UUID names,
 * and posts an insert-chest query that refers to them as "<uuid>.jpg". Releasing, or a successful
 * return from the image-text preview, hands the short type name back as the "str" extra with
 * result code 200 and finishes.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.base.BaseEditFragment;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.fragment.CouponFragment;
import cn.zalmera.app.discover.fragment.GiftTicketFragment;
import cn.zalmera.app.discover.fragment.GroupBuyingFragment;
import cn.zalmera.app.discover.fragment.H5EditFragment;
import cn.zalmera.app.discover.fragment.ImageTextFragment;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.BitmapUtil;
import cn.zalmera.app.util.BitmapUtil2;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 封面编辑
 */
public class CoverEditActivity extends BaseBackActivity implements View.OnClickListener {

    /**
     * Editor for the chosen type. It is assigned only in getTitleText, so it stays null when
     * "which" is outside 1 to 5.
     */
    private BaseEditFragment fragment;
    /**
     * Short type name such as "图文", returned to the caller as "str". getTitleText's local variable
     * of the same name holds the longer title instead.
     */
    private String title;
    /**
     * Value of the "which" extra, or 0 when the extra is missing; in that case save, preview and
     * the right-hand text all do nothing.
     */
    private int fragmentType;


    /**
     * Does nothing unless getTitleText has already created the fragment. Arguments are set before
     * the add, and lat and lng fall back to 0 when the caller did not send them.
     */
    private void initTitleBar() {
        if (fragment != null) {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putDouble("lat", intent.getDoubleExtra("lat",0));
            bundle.putDouble("lng", intent.getDoubleExtra("lng",0));
            bundle.putString("address", intent.getStringExtra("address"));
            fragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_edit, fragment)
                    .commit();
        }
    }

    private void initContentView() {

        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_empty).setOnClickListener(this);
        findViewById(R.id.tv_release).setOnClickListener(this);
    }

    /**
     * The coupon description joins three parts with '#': location, number and coupon info, e.g.
     * "<latLng>#3#<info>" for number 3. No image is uploaded, so every image field stays empty.
     */
    private void submitCoupon() {
        CouponFragment couponFragment = (CouponFragment) fragment;
        String couponInfo = couponFragment.getCouponInfo();
        String description = fragment.getLatLng().toString() + "#" + fragment.getNumber() + "#" + couponInfo;

        String query = RequestBuilder.insertChestQuery(BaseInfo.SHOPVENDORID, "优惠券宝箱", "", "", "", "", "", "", "", "", "", "",
                2, "", 20, 100, 50, 1, description);
        RequestManager.getInstance().postJson(true, query, new CoverSaveCallback(this, CoverEditActivity.this));
    }


    /**
     * The image is uploaded under a fresh UUID before the query is built, and the query names it
     * "<uuid>.jpg". The description is location#number#remark, and the value passed after the text
     * fields is 5 here, against 2 for coupons.
     */
    private void submitGiftTicket() {
        String coupTitle = ((GiftTicketFragment) fragment).getName();
        String latLngString = fragment.getLatLng().toString();
        int number = fragment.getNumber();
        Uri imguri = ((GiftTicketFragment) fragment).getImageUri();
        String couponURL = ((GiftTicketFragment) fragment).getRemark();


        UUID image_uuid = UUID.randomUUID();
        Bitmap compressBitmap = BitmapUtil2.decodeUri(CoverEditActivity.this, imguri);
        BitmapUtil.uploadBitmap(compressBitmap, CoverEditActivity.this, image_uuid);

        String giftticketInfo = latLngString + "#" + number + "#" + couponURL;
        String query = RequestBuilder.insertChestQuery(BaseInfo.SHOPVENDORID, coupTitle, image_uuid + ".jpg", "", "", "", "", "", "", "", "", "",
                5, "", 20, 100, 50, 1, giftticketInfo);
        RequestManager.getInstance().postJson(true, query, new CoverSaveCallbackSecond(CoverEditActivity.this, CoverEditActivity.this));

    }


    /**
     * Works like the gift-ticket path, but the editor's content text goes in the field right after
     * the value 6, and the description has only location and number.
     */
    private void submitH5() {

        String contentText = ((H5EditFragment) fragment).getContentText();
        Uri imageUri = ((H5EditFragment) fragment).getImageUri();
        String description = fragment.getLatLng().toString() + "#" + fragment.getNumber();

        UUID image_uuid = UUID.randomUUID();
        Bitmap compressBitmap = BitmapUtil2.decodeUri(CoverEditActivity.this, imageUri);
        BitmapUtil.uploadBitmap(compressBitmap, CoverEditActivity.this, image_uuid);
        String query = RequestBuilder.insertChestQuery(BaseInfo.SHOPVENDORID, "h5宝箱", image_uuid + ".jpg", "", "", "", "", "", "", "", "", "",
                6, contentText, 20, 100, 50, 1, description);
        RequestManager.getInstance().postJson(true, query, new CoverSaveCallbackThird(CoverEditActivity.this, CoverEditActivity.this));

    }

    /**
     * Incomplete input only shows a toast; nothing is uploaded or sent.
     */
    private void submitImageText() {

        if (((ImageTextFragment) fragment).isIncomplete()) {
            showToast("请完整录入图文");
        } else {
            String description = fragment.getLatLng().toString() + "#" + fragment.getNumber();

            // One UUID per image, in URI order, so imgList.get(i) names the upload of URI i.
            List<UUID> imgList = new ArrayList<>();
            for (int i = 0; i < ((ImageTextFragment) fragment).getImageUris().size(); i++) {
                imgList.add(UUID.randomUUID());
                LogUtil.debug(((ImageTextFragment) fragment).getImageUris().get(i).toString());
                Bitmap compressBitmap = BitmapUtil2.decodeUri(CoverEditActivity.this, ((ImageTextFragment) fragment).getImageUris().get(i));
                BitmapUtil.uploadBitmap(compressBitmap, CoverEditActivity.this, imgList.get(i));
            }

            ArrayList<String> textList = ((ImageTextFragment) fragment).getTexts();
            // Reads image names 0 to 4 and texts 0 to 5, so it needs at least five images and six
            // texts. Text 0 becomes the chest title and texts 1 to 5 fill the later text fields.
            // The trailing numbers (3, 3, 3, 0) also differ from the other types.
            String query = RequestBuilder.insertChestQuery(BaseInfo.SHOPVENDORID, textList.get(0), imgList.get(0) + ".jpg", imgList.get(1) + ".jpg", imgList.get(2) + ".jpg", imgList.get(3) + ".jpg", imgList.get(4) + ".jpg", textList.get(1), textList.get(2), textList.get(3), textList.get(4), textList.get(5), 3,
                    "", 3, 3, 3, 0, description);
            RequestManager.getInstance().postJson(true, query, new CoverEditJsonCallback(this, CoverEditActivity.this));
        }
    }

    /**
     * Unlike the other editors, the description is only the summary, with no location or number
     * prefix.
     */
    private void submitGroupBuying() {
        String title_str = ((GroupBuyingFragment) fragment).getTitleText();
        UUID uuid = UUID.randomUUID();
        Bitmap compressBitmap = BitmapUtil2.decodeUri(CoverEditActivity.this, ((GroupBuyingFragment) fragment).getImageUri());
        BitmapUtil.uploadBitmap(compressBitmap, CoverEditActivity.this, uuid);
        String summary = ((GroupBuyingFragment) fragment).getSummary();
        String query = RequestBuilder.insertChestQuery(BaseInfo.SHOPVENDORID, title_str, uuid + ".jpg", "", "", "", "", "", "", "", "", "",
                4, "", 20, 20, 50, 1, summary);
        RequestManager.getInstance().postJson(true, query, new CoverSaveSuccessCallback(this, CoverEditActivity.this));

    }


    /**
     * Only the image-text editor has a preview. It receives the current texts and image URIs, and
     * its request code 273 is matched in onActivityResult.
     */
    @Override
    protected void onRightClick() {
        if (fragmentType == 1) {
            Intent intent = new Intent(this, PreviewImgTxtActivity.class);
            ArrayList<String> list = ((ImageTextFragment) fragment).getTexts();
            ArrayList<Uri> imgUriList = ((ImageTextFragment) fragment).getImageUris();
            intent.putStringArrayListExtra("etTextList", list);
            intent.putExtra("imgUriList", imgUriList);
            startActivityForResult(intent, 273);
        }
    }

    @Override
    protected String getRightText() {
        LogUtil.info("which==" + fragmentType);
        // The right-hand title text reads "预览" (preview) only for image-text, which matches the
        // only type that onRightClick handles.
        return fragmentType == 1 ? "预览":"";
    }

    /**
     * Also sets up state: it reads "which", creates the matching fragment and stores the short
     * type name, then returns the longer title. An unknown value returns "" and creates nothing.
     */
    @Override
    protected String getTitleText() {
        fragmentType = getIntent().getIntExtra("which", 0);
        String title = "";
        switch (fragmentType) {
            case 1: // 图文
                fragment = new ImageTextFragment();
                this.title = "图文";
                title = "图文编辑";
                break;
            case 2: // 团购
                fragment = new GroupBuyingFragment();
                this.title = "团购";
                title = "编辑团购";
                break;
            case 3: // 优惠券
                fragment = new CouponFragment();
                this.title = "优惠券";
                title = "编辑优惠券";
                break;
            case 4: // 赠品券
                fragment = new GiftTicketFragment();
                this.title = "赠品券";
                title = "编辑赠品券";
                break;
            case 5:  //H5
                fragment = new H5EditFragment();
                this.title = "H5";
                title = "编辑H5链接";
                break;
        }
        return title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_edit;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        initContentView();
    }

    /**
     * A RESULT_OK from the preview is handled exactly like the release button: toast, result 200
     * with the short name, then finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 273 && resultCode == RESULT_OK) {
            showToast("放置成功");
            Intent intent = new Intent();
            intent.putExtra("str", title);
            setResult(200, intent);
            finish();
        }
    }

    /**
     * Save dispatches on fragmentType to that editor's submit method. Empty shows its toast and
     * then calls the fragment's onSubmit. Release returns the result without saving anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // 保存
                switch (fragmentType) {
                    case 1:
                        submitImageText();
                        break;
                    case 2:
                        submitGroupBuying();
                        break;
                    case 3:
                        //优惠券
                        submitCoupon();
                        break;
                    case 4:
                        //赠品券
                        submitGiftTicket();
                        break;
                    case 5:
                        submitH5();
                        break;

                }
                break;
            case R.id.tv_empty:
                showToast("清空成功");
                fragment.onSubmit();
                break;
            case R.id.tv_release:
                showToast("放置成功");
                Intent intent=new Intent();
                intent.putExtra("str",title);
                setResult(200,intent);
                finish();
                break;
        }
    }
}
