/*
 * Fills a detail view for one material from the "matrialmodel" parcelable argument, choosing one
 * of three included sections by chest type. Type 3 shows the text section with up to five memo
 * lines and up to five pictures. Types 2, 4 and 5 show the voucher section with their own colour,
 * icon and type label. Type 6 shows the link section with a picture, and any other type leaves
 * every section as the layout has it. The model is read in onCreate, so onCreateView and the bind
 * methods depend on it being there.
 */
package cn.zalmera.app.discover.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.model.MaterialModel;
import cn.zalmera.app.util.DateUtil;
import cn.zalmera.app.util.ImageHelper;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DetailFragment extends Fragment {
    private View rootView;
    private MaterialModel model;
    private int chestType;
    /**
     * The title is always set; each memo view is made visible and filled only when its memo is
     * non-empty, so blank memos leave their view as laid out.
     */
    private void bindTextLayout(){
        TextView titleTv = (TextView) rootView.findViewById(R.id.title);
        TextView memo1Tv = (TextView) rootView.findViewById(R.id.activity_recentbrowse_tv_content);
        TextView memo2Tv = (TextView) rootView.findViewById(R.id.activity_recentbrowse_tv_content2);
        TextView memo3Tv = (TextView) rootView.findViewById(R.id.activity_recentbrowse_tv_content3);
        TextView memo4Tv = (TextView) rootView.findViewById(R.id.activity_recentbrowse_tv_content4);
        TextView memo5Tv = (TextView) rootView.findViewById(R.id.activity_recentbrowse_tv_content5);
        ImageView pic1 = (ImageView) rootView.findViewById(R.id.activity_recentbrowse_iv_pic);
        ImageView pic2 = (ImageView) rootView.findViewById(R.id.activity_recentbrowse_iv_pic2);
        ImageView pic3 = (ImageView) rootView.findViewById(R.id.activity_recentbrowse_iv_pic3);
        ImageView pic4 = (ImageView) rootView.findViewById(R.id.activity_recentbrowse_iv_pic4);
        ImageView pic5 = (ImageView) rootView.findViewById(R.id.activity_recentbrowse_iv_pic5);
        titleTv.setText(model.getTitle());
        String memo1 = model.getMemo1();
        String memo2 = model.getMemo2();
        String memo3 = model.getMemo3();
        String memo4 = model.getMemo4();
        String memo5 = model.getMemo5();
        // The list must be non-null, since its size picks how many pictures appear.
        ArrayList<String> piclist = model.getPicList();
        if(!TextUtils.isEmpty(memo1)){
            memo1Tv.setVisibility(View.VISIBLE);
            memo1Tv.setText(memo1);
        }
        if(!TextUtils.isEmpty(memo2)){
            memo2Tv.setVisibility(View.VISIBLE);
            memo2Tv.setText(memo2);
        }
        if(!TextUtils.isEmpty(memo3)){
            memo3Tv.setVisibility(View.VISIBLE);
            memo3Tv.setText(memo3);
        }
        if(!TextUtils.isEmpty(memo4)){
            memo4Tv.setVisibility(View.VISIBLE);
            memo4Tv.setText(memo4);
        }
        if(!TextUtils.isEmpty(memo5)){
            memo5Tv.setVisibility(View.VISIBLE);
            memo5Tv.setText(memo5);
        }
        // falls through so that every picture up to the list size is shown
        switch (piclist.size()) {
            // Size 3, for example, enters at case 3 and loads pictures 3, 2 and 1; a size of 0 or
            // above 5 matches no case and shows no picture.
            case 5:
                loadImage(piclist.get(4), pic5);
                pic5.setVisibility(View.VISIBLE);
            case 4:
                loadImage(piclist.get(3), pic4);
                pic4.setVisibility(View.VISIBLE);
            case 3:
                loadImage(piclist.get(2), pic3);
                pic3.setVisibility(View.VISIBLE);
            case 2:
                loadImage(piclist.get(1), pic2);
                pic2.setVisibility(View.VISIBLE);
            case 1:
                loadImage(piclist.get(0), pic1);
                pic1.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * The colour tints the type label, the title and the price. The gift label hides both price
     * views, makes the condition text invisible while keeping its space, and shows the model's
     * picture. The other two labels instead hide the picture and show the amount and minimum.
     */
    private void bindVoucherLayout(int color, int resid, String typeTitle) {
        TextView conponOilPrice = (TextView) rootView.findViewById(R.id.activty_get_tv_oilprice);
        TextView conponPrice = (TextView) rootView.findViewById(R.id.activty_get_tv_price);
        TextView faceTv = (TextView) rootView.findViewById(R.id.activity_get_tv_if);
        ImageView couponImage = (ImageView) rootView.findViewById(R.id.activty_get_iv_oil);
        if ("赠品券".equals(typeTitle)) {
            conponOilPrice.setVisibility(View.GONE);
            conponPrice.setVisibility(View.GONE);
            faceTv.setVisibility(View.INVISIBLE);
            ImageHelper.loadImage(couponImage, model.getPicUrl());
        } else {
            couponImage.setVisibility(View.GONE);
            conponOilPrice.setTextColor(color);
            conponPrice.setText(model.getAmt());
            conponPrice.setTextColor(color);
            String mimAmt = model.getMinamt();
            // A minimum of exactly "0" shows the unrestricted text; any other value is wrapped
            // into the threshold text, for example "50" gives 满50元可用.
            if ("0".equals(mimAmt)) {
                faceTv.setText("无限制使用");
            } else {
                faceTv.setText("满" + model.getMinamt() + "元可用");

            }
        }
        ImageView typeIcon = (ImageView) rootView.findViewById(R.id.item_includedtext_iv_icon);
        TextView typeText = (TextView) rootView.findViewById(R.id.item_includedtext_type);
        TextView titleTv = (TextView) rootView.findViewById(R.id.item_includedtext_name);
        TextView validTime = (TextView) rootView.findViewById(R.id.item_includedtext_tv_time);
        TextView remark = (TextView) rootView.findViewById(R.id.item_includedtext_tv_remark);
        typeIcon.setImageResource(resid);
        typeText.setTextColor(color);
        typeText.setText(typeTitle);
        titleTv.setTextColor(color);
        titleTv.setText(model.getTitle());
        // The validity line joins the formatted start and end times with "--".
        validTime.setText("有效期 " + DateUtil.formatDate(model.getStartTime()) + "--" + DateUtil.formatDate(model.getEndTime()));
        // An empty remark removes its view from the layout entirely rather than leaving a blank
        // line.
        if (TextUtils.isEmpty(model.getRemark())) {
            remark.setVisibility(View.GONE);
        } else {
            remark.setText(model.getRemark());
        }
    }
    private void loadImage(String url, ImageView imageView) {
        // A null or blank URL returns early and leaves the view as it was; otherwise Picasso loads
        // the image asynchronously and shows the default picture while loading and on error.
        if(url==null||url.trim().length()==0){
            return;
        }
        Picasso.with(getActivity())
                .load(url)
                .placeholder(R.drawable.default_bgpic)
                .error(R.drawable.default_bgpic)
                .into(imageView);
    }
    private void bindHtmlLayout(){
        TextView linkTv=(TextView)rootView.findViewById(R.id.activty_browser_carousel_tv);
        ImageView picIv=(ImageView)rootView.findViewById(R.id.activty_browser_carousel_iv);
        linkTv.setText("html5链接:"+model.getUrl());
        loadImage(model.getPicUrl(),picIv);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the model, because chestType is read from it right away.
        model=getArguments().getParcelable("matrialmodel");
        chestType=model.getChestType();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the bind methods find their views through rootView.
        rootView = inflater.inflate(R.layout.view_detail, null);
        switch (chestType) {
            case 3:
                rootView.findViewById(R.id.include_activity_recent_browse).setVisibility(View.VISIBLE);
                bindTextLayout();
                break;
            case 2:
                rootView.findViewById(R.id.include_activity_get).setVisibility(View.VISIBLE);
                // Each voucher type passes its own colour, icon and label, and the label also
                // selects the gift branch inside bindVoucherLayout, so only type 5 takes that
                // branch.
                bindVoucherLayout(Color.parseColor("#15c8be"), R.drawable.bottletimefloat_coupon_discountcoupon_icon, "优惠券");
                break;
            case 4:
                rootView.findViewById(R.id.include_activity_get).setVisibility(View.VISIBLE);
                bindVoucherLayout(Color.parseColor("#929aff"), R.drawable.bottletimefloat_coupon_organizecoupon_icon, "团购券");
                break;
            case 5:
                rootView.findViewById(R.id.include_activity_get).setVisibility(View.VISIBLE);
                bindVoucherLayout(Color.parseColor("#ff89be"), R.drawable.bottletimefloat_coupon_presentcoupon_icon, "赠品券");
                break;
            case 6:
                rootView.findViewById(R.id.include_activty_browser_carousel).setVisibility(View.VISIBLE);
                bindHtmlLayout();
                break;
        }
        return rootView;
    }
}
