/*
 * Feeds one ListView from five lists shown in order: a placeholder, countdown adverts, a second
 * placeholder, upcoming-sale items, bottom adverts, goods and beauty services. getCount adds the
 * list sizes and the two placeholders. getItemViewType maps each position to a type from 1 to 6 by
 * running offsets, and getView subtracts the same offsets to reach a list index. getView inflates
 * or recycles a view per type, keeps its holder in the view's tag, binds the data and fades the
 * row in. All rows load images through one Volley ImageLoader.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.Advert;
import cn.zalmera.app.beans.BeautyParlorService;
import cn.zalmera.app.beans.Goods;
import cn.zalmera.app.beans.WillSaleBean;
import cn.zalmera.app.util.BitmapCache;
import cn.zalmera.app.util.LogUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Section order and offsets must agree across getCount, getItemViewType and the index arithmetic
 * in getView; adding or moving a section means changing all three together.
 */
public class MallListAdapter extends BaseAdapter {
    /**
     * Countdown adverts, shown at positions 1 to adverts.size() right after the first placeholder.
     */
    private List<Advert> adverts;
    /**
     * Adverts shown after the upcoming-sale rows; each row reads only the name and image URL.
     */
    private List<Advert> bottomAdverts;

    /**
     * Upcoming-sale items, placed just after the second placeholder.
     */
    private List<WillSaleBean> willSaleList;
    private List<Goods> goodsList;
    private List<BeautyParlorService> beautyServices;

    private ImageLoader imageLoader;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Highest position that has faded in; starting at -1 lets the first animated row qualify.
     */
    private int lastAnimatedPosition = -1;

    /**
     * The lists are kept as given, not copied, so changes to them appear after
     * notifyDataSetChanged; none may be null, since getCount reads every size.
     */
    public MallListAdapter(Context context, List<Advert> adverts, List<WillSaleBean> willSaleList,
                           List<Advert> bottomAdverts,
                           List<Goods> goodsList, List<BeautyParlorService> beautyServices) {
        this.context = context;
        this.adverts = adverts;
        this.willSaleList = willSaleList;
        this.bottomAdverts = bottomAdverts;
        this.goodsList = goodsList;
        this.beautyServices = beautyServices;
        this.inflater = LayoutInflater.from(context);

        // Adapters share the application's Volley queue, and images go through the BitmapCache held
        // by this ImageLoader.
        RequestQueue mRequestQueue = MyApplication.getRequestQueue();
        imageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
    }

    private void startItemAnimation(View view, int position) {
        // Rows at or above the furthest one already animated are skipped, so scrolling back up
        // shows them without the fade.
        if (position > lastAnimatedPosition) {
            Animation fadein = AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_in);
            view.startAnimation(fadein);
            // Raised only after an animation starts and never lowered here, even when the lists
            // change.
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getCount() {
        // Five sizes plus 2 for the placeholder rows. With 2 adverts, 1 upcoming sale, 2 bottom
        // adverts, 3 goods and 1 service the count is 11.
        return adverts.size() + willSaleList.size() + bottomAdverts.size() + goodsList.size()
                + beautyServices.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        // The switch has only a default branch, so every position yields null; getView reads rows
        // straight from the lists instead.
        switch (getItemViewType(position)) {
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow places in the list rather than data.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Types used are 1 to 6, and a ListView needs each type below this count, so 7 fits type 6
        // and leaves type 0 unused.
        return 7;
    }

    // 1: placeholder rows, 2-6: the sections in list order, -1 past the end
    @Override
    public int getItemViewType(int position) {
        // With the example counts (2, 1, 2, 3, 1): positions 0 and 3 are placeholders, 1 to 2
        // countdown adverts, 4 the upcoming sale, 5 to 6 bottom adverts, 7 to 9 goods and 10 the
        // service.
        if (position == 0 || position == adverts.size() + 1) {
            return 1;
        } else if (position > 0 && position <= adverts.size()) {
            return 2;
        } else if (position > adverts.size() + 2 - 1 &&
                position <= adverts.size() + 2 + willSaleList.size() - 1) {
            return 3;
        } else if (position > adverts.size() + 2 + willSaleList.size() - 1 &&
                position <= adverts.size() + willSaleList.size() + bottomAdverts
                .size() + 2 - 1) {
            // Each lower bound is the previous section's last position, the sum of earlier sizes
            // plus 2 minus 1, so the ranges touch without overlap.
            return 4;
        } else if (position > adverts.size() + willSaleList.size() + bottomAdverts
                .size() + 2 - 1 && position <= adverts.size() + willSaleList.size() + bottomAdverts
                .size() + goodsList.size() + 2 - 1) {
            return 5;
        } else if (position > adverts.size() + willSaleList.size() + bottomAdverts
                .size() + goodsList.size() + 2 - 1 &&
                position <= adverts.size() + willSaleList.size() + bottomAdverts
                        .size() + goodsList.size() + beautyServices.size() + 2 - 1) {
            return 6;
        }
        return -1;
    }

    //    占位符View
    PlaceholderHolder placeholderHolder = null;
    //    多灵特卖条目
    CountdownHolder countdownHolder = null;
    //    即将销售条目
    WillSaleHolder willSaleHolder = null;
    //    两栏广告视图
    AdvertHolder advertHolder = null;
    //    商品列表
    GoodsHolder goodsHolder = null;
    //    养美服务视图
    BeautyServiceHolder beautyServiceHolder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no recycled view, the layout for this position's type is inflated and its children
        // are looked up once into a new holder kept in the tag.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 1:
                    placeholderHolder = new PlaceholderHolder(this);
                    // With a null root, layout attributes on the root of each row layout are not
                    // applied against the ListView.
                    convertView = inflater.inflate(R.layout.placeholder, null);
                    convertView.setTag(placeholderHolder);
                    break;
                case 2:
                    countdownHolder = new CountdownHolder(this);
                    convertView = inflater.inflate(R.layout.item_duolingtemai, null);
                    countdownHolder.title = (TextView) convertView.findViewById(R.id.titleTextView);
                    countdownHolder.subtitle = (TextView) convertView.findViewById(R.id.nameTextView);
                    countdownHolder.countdown = (
                            CountdownView) convertView.findViewById(R.id.countdownView);

                    countdownHolder.image = (NetworkImageView) convertView.findViewById(R.id.image);
                    countdownHolder.lineTop = convertView.findViewById(R.id.lineTop);
                    countdownHolder.lineMiddle = convertView.findViewById(R.id.lineMiddle);
                    countdownHolder.lineBottom = convertView.findViewById(R.id.lineBottom);
                    convertView.setTag(countdownHolder);
                    break;
                case 3:
                    willSaleHolder = new WillSaleHolder(this);
                    convertView = inflater.inflate(R.layout.item_will_sale_list, null);
                    willSaleHolder.discount = (TextView) convertView.findViewById(R.id.discountTextView);
                    willSaleHolder.name = (TextView) convertView.findViewById(R.id.merchantNameTextView);
                    willSaleHolder.timeLabel = (TextView) convertView.findViewById(R.id.time_label);
                    willSaleHolder.image = (NetworkImageView) convertView.findViewById(R.id.willSaleImage);
                    willSaleHolder.lineTop = convertView.findViewById(R.id.lineTop);
                    willSaleHolder.lineMiddle = convertView.findViewById(R.id.lineMiddle);
                    willSaleHolder.lineBottom = convertView.findViewById(R.id.lineBottom);
                    willSaleHolder.image = (NetworkImageView) convertView.findViewById(R.id.willSaleImage);
                    convertView.setTag(willSaleHolder);
                    break;
                case 4:
                    advertHolder = new AdvertHolder(this);
                    convertView = inflater.inflate(R.layout.item_two_advert, null);
                    advertHolder.title = (TextView) convertView.findViewById(R.id.title);
                    advertHolder.image = (NetworkImageView) convertView.findViewById(R.id.advertImage);
                    advertHolder.divider = convertView.findViewById(R.id.lineMiddle);
                    convertView.setTag(advertHolder);
                    break;
                case 5:
                    goodsHolder = new GoodsHolder(this);
                    convertView = inflater.inflate(R.layout.item_recycler, null);
                    goodsHolder.image = (NetworkImageView) convertView.findViewById(R.id.goodsImage);
                    goodsHolder.name = (TextView) convertView.findViewById(R.id.nameTextView);
                    goodsHolder.salePoint = (TextView) convertView.findViewById(R.id.salePointTextView);
                    goodsHolder.originalPrice = (TextView) convertView.findViewById(R.id.originalPriceTextView);
                    goodsHolder.price = (TextView) convertView.findViewById(R.id.titleTextView);
                    goodsHolder.sales = (TextView) convertView.findViewById(R.id.salesTextView);
                    goodsHolder.shipping = (TextView) convertView.findViewById(R.id.shippingTextView);
                    goodsHolder.discountLabel = (TextView) convertView.findViewById(R.id.discountLabelTextView);
                    goodsHolder.badge = (ImageView) convertView.findViewById(R.id.badgeImageView);
                    goodsHolder.divider = convertView.findViewById(R.id.divider);
                    convertView.setTag(goodsHolder);
                    break;
                case 6:
                    beautyServiceHolder = new BeautyServiceHolder(this);
                    convertView = inflater.inflate(R.layout.item_beauty_service, null);
                    beautyServiceHolder.name = (TextView) convertView.findViewById(R.id.nameTextView);
                    beautyServiceHolder.salePoint = (TextView) convertView.findViewById(R.id.serviceSalePointTextView);
                    beautyServiceHolder.price = (TextView) convertView.findViewById(R.id.titleTextView);
                    beautyServiceHolder.originalPrice = (TextView) convertView.findViewById(R.id.badgeTextView);
                    beautyServiceHolder.serviceMinutes = (TextView) convertView.findViewById(R.id.timeTextView);
                    beautyServiceHolder.image = (ImageView) convertView.findViewById(R.id.serviceImage);
                    beautyServiceHolder.bookButton = (Button) convertView.findViewById(R.id.bookButton);
                    convertView.setTag(beautyServiceHolder);
                    break;
            }
        } else {
            // ListView hands back only a view of the same type, because types are kept apart by
            // getItemViewType and getViewTypeCount, so the tag casts to the matching holder.
            switch (getItemViewType(position)) {
                case 1:
                    placeholderHolder = (PlaceholderHolder) convertView.getTag();
                    break;
                case 2:
                    countdownHolder = (CountdownHolder) convertView.getTag();
                    break;
                case 3:
                    willSaleHolder = (WillSaleHolder) convertView.getTag();
                    break;
                case 4:
                    advertHolder = (AdvertHolder) convertView.getTag();
                    break;
                case 5:
                    goodsHolder = (GoodsHolder) convertView.getTag();
                    break;
                case 6:
                    beautyServiceHolder = (BeautyServiceHolder) convertView.getTag();
                    break;
            }
        }
        // The holder field for this type now points at this row's holder, set just above, and the
        // binding below writes through it.
        switch (getItemViewType(position)) {
            case 1:
                // Placeholder rows get no data and no animation.
                break;
            case 2:
                // Countdown rows begin at position 1, so position - 1 indexes adverts from 0.
                countdownHolder.subtitle.setText(adverts.get(position - 1).getName());
                countdownHolder.image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                countdownHolder.image.setImageUrl(adverts.get(position - 1).getURL(), imageLoader);
                countdownHolder.title.setText(adverts.get(position - 1).getDisc() + "折");
                if (position - 1 + 1 == adverts.size()) {
                }

                // Start and end times must match this pattern; if a parse fails, only the stack
                // trace is printed and the countdown is not restarted.
                SimpleDateFormat sdf_ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date enddate;
                Date startdate;

                try {
                    enddate = sdf_.parse(adverts.get(position - 1).getEndTime());
                    // startdate is only logged, yet a bad start time still skips the countdown,
                    // since both parses run before start.
                    startdate = sdf_.parse(adverts.get(position - 1).getStartTime());
                    LogUtil.log("enddate:" + enddate);
                    LogUtil.log("startdate" + startdate);
                    // Milliseconds left until the end time, measured at bind time, so each rebind
                    // restarts the countdown from the current remainder.
                    long miao = enddate.getTime() - System.currentTimeMillis();
                    countdownHolder.countdown.start(miao);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                startItemAnimation(convertView, position);
                break;
            case 3:
                // position - adverts.size() - 2 indexes willSaleList: with 2 adverts, position 4
                // maps to index 0.
                willSaleHolder.name.setText(willSaleList.get(position - adverts.size() - 2).getName());
                willSaleHolder.discount.setText(willSaleList.get(position - adverts.size() - 2).getDisc() + "折");
                willSaleHolder.name.setText(willSaleList.get(position - adverts.size() - 2).getName());
                // Only the day is compared, formatted in the device's default time zone, against
                // the text before the first space in starttime.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                LogUtil.log("------" + sdf.format(System.currentTimeMillis()));
                // On the same day the label shows the part after the space, otherwise the date
                // part, each followed by 开抢; starttime must contain a space, since index 1 of the
                // split is read.
                if (sdf.format(System.currentTimeMillis()).equals(willSaleList.get(position - adverts.size() - 2)
                        .getStarttime().split(" ")[0])) {
                    willSaleHolder.timeLabel.setText(willSaleList.get(position - adverts.size() - 2).getStarttime().split(" ")[1] + "开抢");
                } else {
                    willSaleHolder.timeLabel.setText(willSaleList.get(position - adverts.size() - 2).getStarttime().split(" ")[0] + "开抢");
                }
                willSaleHolder.image.setScaleType(android.widget.ImageView.ScaleType.CENTER);
                willSaleHolder.image.setImageUrl(willSaleList.get(position - adverts.size() - 2).getPic_url(), imageLoader);
                if (position - adverts.size() - 2 + 1 == willSaleList.size()) {
                }
                startItemAnimation(convertView, position);
                break;
            case 4:
                // The index skips the adverts, the upcoming sales and both placeholders: with the
                // example counts, position 5 maps to index 0.
                advertHolder.title.setText(bottomAdverts.get(position - adverts.size() -
                        willSaleList.size() - 2).getName());
                advertHolder.image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                advertHolder.image.setImageUrl(bottomAdverts.get(position - adverts.size() -
                        willSaleList.size() - 2).getURL(), imageLoader);
                if (position - adverts.size() - willSaleList.size() - 2 + 1 ==
                        bottomAdverts.size()) {
                }
                startItemAnimation(convertView, position);
                break;
            case 5:
                // With the example counts, positions 7 to 9 map to goods 0 to 2.
                Goods goods = goodsList.get(position - bottomAdverts.size() -
                        willSaleList.size() -
                        adverts.size() - 2);
                goodsHolder.name.setText(goods.getName());
                goodsHolder.salePoint.setText(goods.getSalepoint());
                goodsHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // In goods rows, price is the struck-through original price and discprice the
                // current one.
                goodsHolder.originalPrice.setText("原价:" + goods.getPrice());
                goodsHolder.price.setText("¥" + goods.getDiscprice());
                goodsHolder.sales.setText("销量:" + goods.getQty());
                goodsHolder.shipping.setText("邮费:" + goods.getCarriageprice() + " 元");
                // Default and error images fill the slot while the URL loads or if it fails; a
                // NetworkImageView tracks its own request, so no tag handling is needed, unlike
                // the service rows.
                goodsHolder.image.setDefaultImageResId(R.drawable.default_goods_img);
                goodsHolder.image.setErrorImageResId(R.drawable.default_goods_img);
                goodsHolder.image.setImageUrl(goods.getPicfile(), imageLoader);
                // Equal prices print 10折. Otherwise discprice divided by price, times ten, to one
                // decimal: discprice 68 and price 80 give 8.5折.
                if (goods.getDiscprice() == goods.getPrice()) {
                    goodsHolder.discountLabel.setText("10折");
                } else {
                    // Both prices are cast to float before dividing, so 59 against 99 gives 5.96,
                    // printed as 6.0折, and a zero price with a nonzero discprice prints Infinity
                    // rather than throwing.
                    String string = String.format("%.1f", (double) ((float) goods.getDiscprice() / (float) goods.getPrice() * 10));
                    goodsHolder.discountLabel.setText(string + "折");
                }

                LogUtil.log(goodsList.size() + "<<-------------->>" + (position - (adverts.size() + willSaleList.size() + bottomAdverts.size() + 2 - 1)));

                // position minus (earlier sizes + 1) is the 1-based place in goodsList; it equals
                // goodsList.size() on the last goods row, position 9 in the example, whose divider
                // is hidden.
                if (goodsList.size() == position - (adverts.size() + willSaleList.size() + bottomAdverts.size() + 2 - 1)) {
                    goodsHolder.divider.setVisibility(View.INVISIBLE);
                }
                startItemAnimation(convertView, position);
                break;
            case 6:
                // Subtracting all four earlier sizes and both placeholders gives the index:
                // position 10 maps to service 0 in the example.
                BeautyParlorService service = beautyServices.get(position -
                        goodsList.size() - bottomAdverts.size() - willSaleList.size() -
                        adverts.size() - 2);
                beautyServiceHolder.name.setText(service.getName());
                beautyServiceHolder.salePoint.setText(service.getSalepoint());
                // Here price is the struck-through value and discprice the current one, as in
                // the goods rows.
                beautyServiceHolder.originalPrice.setText("院线价" + service.getPrice());
                // setFlags replaces all paint flags, so anti-aliasing is named next to
                // strike-through to keep it.
                beautyServiceHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                beautyServiceHolder.price.setText("¥" + service.getDiscprice());
                beautyServiceHolder.serviceMinutes.setText(service.getServiceminute() + "分钟");
                // A new listener is attached on each bind, replacing the one a recycled button
                // held.
                beautyServiceHolder.bookButton.setOnClickListener(new ServiceButtonClickListener(this));
                // The request an earlier bind stored in the tag is cancelled, so a slow reply for
                // the previous service cannot land in this reused row.
                Object previousRequest = beautyServiceHolder.image.getTag();
                if (previousRequest instanceof ImageLoader.ImageContainer) {
                    ((ImageLoader.ImageContainer) previousRequest).cancelRequest();
                }
                // bg_userinfo is shown both while the picture loads and if it fails.
                ImageLoader.ImageListener listener = ImageLoader.getImageListener(beautyServiceHolder.image,
                        R.drawable.bg_userinfo, R.drawable.bg_userinfo);
                // The returned ImageContainer goes into the tag for the next bind of this view to
                // cancel.
                beautyServiceHolder.image.setTag(imageLoader.get(service.getPicfile(), listener));
                startItemAnimation(convertView, position);
                break;
        }
        return convertView;
    }
}
