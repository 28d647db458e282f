/*
 * Builds the home list from sections laid out in one flat position range: a header, the countdown
 * adverts, a second header, the upcoming sales, then the banners. getItemViewType maps a position
 * to its section, and both getItem and getView subtract that section's start to index into its
 * list. getView reuses rows per type through holder objects kept in the row tag and fills pictures
 * with an ImageLoader on the application's request queue. Countdown rows also parse the advert's
 * end time and start a timer for the time left.
 */
package cn.zalmera.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.zalmera.app.R;
import cn.zalmera.app.application.MyApplication;
import cn.zalmera.app.beans.Advert;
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

public class HomeListAdapter extends BaseAdapter {

    private Context context;
    private List<Advert> countdownAdverts;
    private List<WillSaleBean> sales;
    private List<Advert> banners;
    private String title;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    final private int headerType = 1;
    final private int countdownType = 2;
    final private int saleType = 3;
    final private int bannerType = 4;
    /**
     * -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so a position outside every section gets a view
     * the list does not recycle.
     */
    final private int noType = -1;
    /**
     * Types 1 to 4 are used and each must be below this count, which is why it is 5 rather than 4;
     * type 0 is never returned.
     */
    final private int viewTypeTotal = 5;

    public HomeListAdapter(Context context, List<Advert> countdownAdverts, List<Advert> banners, List<WillSaleBean> sales, String title) {
        this.context = context;
        this.banners = banners;
        this.sales = sales;
        this.countdownAdverts = countdownAdverts;
        this.title = title;
        inflater = LayoutInflater.from(this.context);
        RequestQueue mRequestQueue = MyApplication.getRequestQueue();
        imageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
    }

    @Override
    public int getCount() {
        // Two extra rows for the two headers. For example, 2 countdown adverts, 3 sales and 1
        // banner give 1 + 1 + 1 + 2 + 3 = 8 rows.
        return banners.size() + 1 + 1 + countdownAdverts.size() + sales.size();
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        // With 2 countdown adverts and 3 sales, position 4 is sales index 0 (4 - 2 - 2) and
        // position 7 is banner index 0 (7 - 2 - 3 - 2); both header positions return the title.
        switch (getItemViewType(position)) {
            case headerType:
                return title;
            case countdownType:
                return countdownAdverts.get(position - 1);
            case saleType:
                return sales.get(position - countdownAdverts.size() - 2);
            case bannerType:
                return banners.get(position - countdownAdverts.size() - sales.size() - 2);
        }
        // Reached only for noType, so an out-of-range position yields null.
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = noType;
        // Headers sit at 0 and right after the last countdown row, at countdownAdverts.size() + 1;
        // with no countdown adverts the two headers are positions 0 and 1.
        if (position == 0 || position == countdownAdverts.size() + 1) {
            type = headerType;
        } else if (position > 0 && position <= countdownAdverts.size()) {
            type = countdownType;
        } else if (position > (countdownAdverts.size() + 2 - 1) && position <= (countdownAdverts.size() + 2 + sales.size() - 1)) {
            type = saleType;
        } else if (position > (countdownAdverts.size() + 2 + sales.size() - 1) && position <= (countdownAdverts.size() + sales.size() + banners.size() + 2 - 1)) {
            type = bannerType;
        }
        return type;
    }

    /**
     * These shared holder fields are overwritten on every getView call and only refer to the row
     * being bound in that call.
     */
    CountdownViewHolder countdownHolder = null;
    SaleItemViewHolder saleHolder = null;
    AdvertViewHolder advertHolder = null;
    HeaderViewHolder headerHolder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its views looked up per type; the list hands back a recycled
        // row only for a position of the same type, so the casts in the other branch match.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case headerType: {
                    headerHolder = new HeaderViewHolder(this);
                    // Header rows bind no data; the title is only returned by getItem.
                    convertView = inflater.inflate(R.layout.item_home_header, null);
                    convertView.setTag(headerHolder);
                    break;
                }
                case saleType: {
                    saleHolder = new SaleItemViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_sales_home, null);

                    saleHolder.discountText = (TextView) convertView.findViewById(R.id.discountText);
                    saleHolder.nameText = (TextView) convertView.findViewById(R.id.sale_name_text);
                    saleHolder.startTimeText = (TextView) convertView.findViewById(R.id.start_time_text);
                    saleHolder.picture = (NetworkImageView) convertView.findViewById(R.id.image);

                    saleHolder.leftBar = convertView.findViewById(R.id.hor_left_bar);
                    saleHolder.midBar = convertView.findViewById(R.id.hor_mid);
                    saleHolder.rightBar = convertView.findViewById(R.id.hor_right_bar);

                    saleHolder.picture = (NetworkImageView) convertView.findViewById(R.id.image);

                    convertView.setTag(saleHolder);
                    break;
                }
                case bannerType: {
                    advertHolder = new AdvertViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_list_adv, null);
                    advertHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
                    advertHolder.bannerImage = (NetworkImageView) convertView.findViewById(R.id.itemIcon);

                    advertHolder.divider = convertView.findViewById(R.id.hor_mid);

                    convertView.setTag(advertHolder);
                    break;
                }
                case countdownType:
                    countdownHolder = new CountdownViewHolder(this);
                    convertView = inflater.inflate(R.layout.item_countdown, null);
                    countdownHolder.titleText = (TextView) convertView.findViewById(R.id.sales_view);
                    countdownHolder.subtitleText = (TextView) convertView.findViewById(R.id.price_text);
                    countdownHolder.countdown = (CountdownView) convertView.findViewById(R.id.countdownView);
                    countdownHolder.image = (NetworkImageView) convertView.findViewById(R.id.countdown_image);
                    countdownHolder.leftBar = convertView.findViewById(R.id.hor_left_bar);
                    countdownHolder.midBar = convertView.findViewById(R.id.hor_mid);
                    countdownHolder.rightBar = convertView.findViewById(R.id.hor_right_bar);
                    convertView.setTag(countdownHolder);
                    break;
            }

        } else {
            switch (getItemViewType(position)) {
                case bannerType:
                    advertHolder = (AdvertViewHolder) convertView.getTag();
                    break;
                case headerType:
                    headerHolder = (HeaderViewHolder) convertView.getTag();
                    break;
                case countdownType:
                    countdownHolder = (CountdownViewHolder) convertView.getTag();
                    break;
                case saleType:
                    saleHolder = (SaleItemViewHolder) convertView.getTag();
                    break;
            }
        }
        // Binding runs for recycled and fresh rows alike; header and noType rows get no data here.
        switch (getItemViewType(position)) {
            case saleType:
                saleHolder.nameText.setText(sales.get(position - countdownAdverts.size() - 2).getName());

                saleHolder.discountText.setText(sales.get(position - countdownAdverts.size() - 2).getDisc() + "折");
                saleHolder.nameText.setText(sales.get(position - countdownAdverts.size() - 2).getName());
                saleHolder.startTimeText.setText(sales.get(position - countdownAdverts.size() - 2).getStarttime() + "开抢");
                saleHolder.picture.setScaleType(ImageView.ScaleType.FIT_XY);
                saleHolder.picture.setImageUrl(sales.get(position - countdownAdverts.size() - 2).getPic_url(), imageLoader);

                if (position - countdownAdverts.size() - 2 + 1 != sales.size()) {
                } else {
                }
                break;
            case bannerType:
                advertHolder.titleText.setText(banners.get(position - countdownAdverts.size() - sales.size() - 2).getName());
                advertHolder.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                advertHolder.bannerImage.setImageUrl(banners.get(position - countdownAdverts.size() - sales.size() - 2).getURL(), imageLoader);

                if (position - countdownAdverts.size() - sales.size() - 2 + 1 != banners.size() && banners.size() == 1) {
                }
                break;
            case countdownType:
                // Countdown index is position - 1, since position 0 is the first header.
                countdownHolder.subtitleText.setText(countdownAdverts.get(position - 1).getName());
                countdownHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
                countdownHolder.image.setImageUrl(countdownAdverts.get(position - 1).getURL(), imageLoader);
                countdownHolder.titleText.setText(countdownAdverts.get(position - 1).getDisc() + "折");

                if (position - 1 + 1 != countdownAdverts.size()) {
                } else {
                }
                // The value given to the countdown is the time remaining from now until the end, in
                // milliseconds. An unparseable time is
                // logged and leaves the countdown untouched.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date enddate = sdf.parse(countdownAdverts.get(position - 1).getEndTime());
                    // The start time is parsed only for the log below, yet a malformed start time
                    // still throws and leaves the countdown unstarted.
                    Date startdate = sdf.parse(countdownAdverts.get(position - 1).getStartTime());

                    LogUtil.debug("enddate:" + enddate);
                    LogUtil.debug("startdate" + startdate);
                    // For an end time 90 seconds after now, endlong is 90000; an end time already
                    // past gives a negative value.
                    long endlong = enddate.getTime() - System.currentTimeMillis();

                    countdownHolder.countdown.start(endlong);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeTotal;
    }
}
