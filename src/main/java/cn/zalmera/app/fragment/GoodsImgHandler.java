/*
 * Fills the goods detail screen from the GoodsImg parsed by GoodsImgCallback. Message 2 copies it
 * to goodsInfo, which GoodsImgShareListener reads, and builds the banner from the picture URLs. It
 * then writes the name, prices, discount ratio, freight, stock and sales, and hides each optional
 * attribute view whose value is empty. Finally it calls the fragment's callback.onComplete.
 * Message 1 moves the pager to the fragment's currentPage.
 */
package cn.zalmera.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.beans.GoodsImg.GoodsPic;
import cn.zalmera.app.util.LogUtil;

import com.bigkoo.convenientbanner.ConvenientBanner.PageIndicatorAlign;

import java.util.ArrayList;

class GoodsImgHandler extends Handler {
    final GoodsImgFragment fragment;

    GoodsImgHandler(GoodsImgFragment goodsimgfragment) {
        fragment = goodsimgfragment;
    }

    /**
     * Hides the view when the text is null or empty, and otherwise sets the text. It never makes
     * the view visible again, so a view hidden by one message stays hidden after a later non-empty
     * value.
     */
    private void setTextOrHide(TextView textview, String s) {
        if (TextUtils.isEmpty(s)) {
            textview.setVisibility(8);
            return;
        } else {
            textview.setText(s);
            return;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 2:
                fragment.goodsInfo = fragment.goodsImg;
                // A new list is built on each message 2, so the banner never receives URLs from
                // earlier goods.
                fragment.imageUrls = new ArrayList();
                for (int i = 0; i < fragment.goodsInfo.getPicture().size(); i++) {
                    fragment.imageUrls.add(((GoodsPic) fragment.goodsInfo.getPicture().get(i)).getURL());
                }

                LogUtil.logDebug((new StringBuilder()).append("pic size : ").append(fragment.imageUrls.size()).toString());
                // With exactly one picture the banner is set not to page by hand, is stopped, and
                // gets no indicator. Zero or several pictures get the centered page indicator.
                if (fragment.imageUrls.size() == 1) {
                    fragment.banner.setPages(new GoodsImgHolderCreator(this), fragment.imageUrls).setScrollDuration(1000000000);
                    fragment.banner.setManualPageable(false);
                    fragment.banner.stopTurning();
                } else {
                    fragment.banner.setPages(new GoodsImgBannerHolderCreator(this), fragment.imageUrls).setPageIndicator(new int[] {
                        R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused
                    }).setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
                }
                fragment.nameText.setText(fragment.goodsImg.getSalepoint());
                // The isCaiGou intent extra swaps where the two values go. True puts price in
                // marketPriceText and discprice in the struck-through saleCountText; false does
                // the reverse.
                if (fragment.getActivity().getIntent().getBooleanExtra("isCaiGou", false)) {
                    fragment.marketPriceText.setText((new StringBuilder()).append("\u00a5").append(fragment.goodsImg.getPrice()).toString());
                    LogUtil.logDebug((new StringBuilder()).append(fragment.goodsImg.getDiscprice()).append("=============================").toString());
                    fragment.saleCountText.setText((new StringBuilder()).append("\u00a5").append(fragment.goodsImg.getDiscprice()).toString());
                    // 17 is Paint.STRIKE_THRU_TEXT_FLAG (16) plus Paint.ANTI_ALIAS_FLAG (1), and
                    // it replaces the view's existing paint flags.
                    fragment.saleCountText.setPaintFlags(17);
                    if (fragment.goodsImg.getDiscprice() == fragment.goodsImg.getPrice()) {
                        fragment.sellerText.setText("10\u6298");
                    } else {
                        // The ratio is price divided by discprice, times ten, to one decimal
                        // place. Price 100 and discprice 80 give 12.5.
                        String s = String.format("%.1f", new Object[] {
                            Double.valueOf(((float) fragment.goodsImg.getPrice() / (float) fragment.goodsImg.getDiscprice()) * 10F)
                        });
                        fragment.sellerText.setText((new StringBuilder()).append(s).append("\u6298").toString());
                    }
                } else {
                    fragment.marketPriceText.setText((new StringBuilder()).append("\u00a5").append(fragment.goodsImg.getDiscprice()).toString());
                    LogUtil.logDebug((new StringBuilder()).append(fragment.goodsImg.getDiscprice()).append("=============================").toString());
                    fragment.saleCountText.setText((new StringBuilder()).append("\u00a5").append(fragment.goodsImg.getPrice()).toString());
                    fragment.saleCountText.setPaintFlags(17);
                    if (fragment.goodsImg.getDiscprice() == fragment.goodsImg.getPrice()) {
                        fragment.sellerText.setText("10\u6298");
                    } else {
                        // Here the ratio is discprice divided by price, times ten. Discprice 80
                        // and price 100 give 8.0, which is followed by the fixed suffix.
                        String s1 = String.format("%.1f", new Object[] {
                            Double.valueOf(((float) fragment.goodsImg.getDiscprice() / (float) fragment.goodsImg.getPrice()) * 10F)
                        });
                        fragment.sellerText.setText((new StringBuilder()).append(s1).append("\u6298").toString());
                    }
                }
                fragment.titleText.setText(fragment.goodsImg.getName());
                fragment.brandText.setText((new StringBuilder()).append("\u8FD0\u8D39 \u00a5").append(fragment.goodsImg.getCarriageprice()).append(" ").toString());
                fragment.stockText.setText((new StringBuilder()).append("\u5E93\u5B58\uFF1A").append(fragment.goodsImg.getQty()).toString());
                fragment.descText.setText((new StringBuilder()).append("\u9500\u91CF\uFF1A").append(fragment.goodsImg.getSaleqty()).toString());
                // Each optional field goes to a view with a different name, for example
                // getMarkettime to specText and getBrand to serviceText. Any change must keep this
                // pairing.
                setTextOrHide(fragment.specText, fragment.goodsImg.getMarkettime());
                setTextOrHide(fragment.addressText, fragment.goodsImg.getColortype());
                setTextOrHide(fragment.phoneText, fragment.goodsImg.getEffect());
                setTextOrHide(fragment.priceText, fragment.goodsImg.getSpec());
                setTextOrHide(fragment.serviceText, fragment.goodsImg.getBrand());
                setTextOrHide(fragment.timeText, fragment.goodsImg.getFitskin());
                setTextOrHide(fragment.originText, fragment.goodsImg.getOrginplace());
                setTextOrHide(fragment.weightText, fragment.goodsImg.getShelflife());
                // This is called only after every view has been filled, so the fragment's callback
                // sees a complete screen.
                fragment.callback.onComplete();
                break;

            case 1:
                // Message 1 carries no data. The target page comes from the fragment's currentPage
                // field, which must be set before the message is posted.
                fragment.pager.setCurrentItem(fragment.currentPage);
                break;
            }
    }
}
