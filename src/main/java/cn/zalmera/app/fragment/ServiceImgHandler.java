/*
 * Fills the service detail screen on the main thread. Message 1 moves the view pager to the
 * fragment's currentPosition. Message 2 reads serviceImg, which ServiceImgCallback sets before
 * posting, and fills the image banner and the price, discount, sales, schedule and distance texts.
 * It then notifies the fragment's callback if one is set.
 */
package cn.zalmera.app.fragment;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

import cn.zalmera.app.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;

class ServiceImgHandler extends Handler {
    final ServiceImgFragment fragment;

    ServiceImgHandler(ServiceImgFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.viewPager.setCurrentItem(fragment.currentPosition);
                break;

            case 2:
                // A new list is built for each message 2, so a repeated load replaces the earlier
                // image URLs instead of adding to them.
                fragment.imageUrls = new ArrayList<>();
                for (int i = 0; i < fragment.serviceImg.getPicture().size(); i++) {
                    fragment.imageUrls.add(fragment.serviceImg.getPicture().get(i).getURL());
                }

                // A single image is shown as a still page: auto-turning is stopped, the scroll
                // duration is made very long, manual paging is disabled, and no indicator is
                // added.
                if (fragment.serviceImg.getPicture().size() == 1) {
                    fragment.banner.setPages(new ServiceImgHolderCreator(this), fragment.imageUrls);
                    fragment.banner.stopTurning();
                    fragment.banner.setScrollDuration(1000000);
                    fragment.banner.setManualPageable(false);//设置不能手动影响
                } else {
                    // Several images get a centred two-image page indicator, and taps on a page go
                    // to the fragment as the item click listener.
                    fragment.banner.setPages(new ServiceImgHolderCreatorAlt(this), fragment.imageUrls)
                            .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})//设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setOnItemClickListener(fragment);
                }

                fragment.salepointText.setText(fragment.serviceImg.getSalepoint());
                fragment.discountPriceText.setText("¥" + fragment.serviceImg.getDiscprice());//现价
                fragment.priceText.setText("¥" + fragment.serviceImg.getPrice());//原价
                // Strikes through the original price while keeping anti-aliasing; setPaintFlags
                // replaces all the paint's existing flags with these two.
                fragment.priceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                fragment.nameText.setText(fragment.serviceImg.getName());//名字
                if (fragment.serviceImg.getAddress() != null) {
                    fragment.addressText.setText(fragment.serviceImg.getAddress());
                }

                // The discount is the discounted price divided by the original, times ten, shown
                // with two decimals: 80 and 100 give 0.8, shown as 8.00 before the suffix.
                double pri = Double.valueOf(fragment.serviceImg.getDiscprice()) / Double.valueOf(fragment.serviceImg.getPrice());
                String d = String.format("%.2f", pri * 10);
                fragment.discountText.setText(d + "折");//几折

                fragment.monthSalesText.setText("月销量：" + fragment.serviceImg.getSaleqty());
                fragment.vendorText.setText(fragment.serviceImg.getVendorname());
                fragment.serviceMinuteText.setText("约" + fragment.serviceImg.getServiceminute() + "分钟");
                fragment.scoreText.setText(String.valueOf(String.format("%.2f", fragment.serviceImg.getScore())));
                fragment.worktimeText.setText(fragment.serviceImg.getWorktime());
                fragment.addressText.setText(fragment.serviceImg.getAddress());
                //发现距离
                String distance = String.valueOf(fragment.serviceImg.getDistance());
                // A distance of exactly 0.0 leaves the distance text unchanged.
                if (!"0.0".equals(distance)) {
                    String[] split = distance.split("\\.");
                    // Under 1 km the fraction is kept (0.356 shows as 0.35km, 0.5 as 0.5km); from
                    // 1 km up only the whole part is shown, so 12.78 shows as 12km.
                    if (split[0].equals("0")) {
                        // at most two decimal places; shorter fractions are shown as they are
                        String decimals = split[1].length() > 2 ? split[1].substring(0, 2) : split[1];
                        fragment.distanceText.setText("0." + decimals + "km");
                    } else {
                        fragment.distanceText.setText(split[0] + "km");
                    }
                }

                // Runs only after every view above has been set, and only if the fragment has a
                // callback.
                if (fragment.callback != null) {
                    fragment.callback.onComplete();
                }
                break;
        }
    }
}
