/*
 * Runs a timed treasure search on a Baidu map around the user's stored position. initViews reads
 * the distance extra and the coordinates, builds the map, and posts a query whose callback
 * receives this activity. A search click checks remainCount, clears the map, starts a spinning
 * image and posts a second query handled by ChestOpenCallback. handleChestResponse parses that
 * reply, refreshes the counters and schedules a ChestMarkerTask so the spinner shows for at least
 * minInterval milliseconds. Marker taps go through MarkerClickListener, and the package-private
 * handlers here pick a dialog and a new marker icon from values kept in the marker's extra-info
 * Bundle.
 */
package cn.zalmera.app.discover.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.activity.CashCouponActivity;
import cn.zalmera.app.activity.MyIntegralActivity;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.discover.model.ChestData;
import cn.zalmera.app.net.RequestBuilder;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.LogUtil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 挖宝的mainActivity
 */
public class SearchGoldActivity extends BaseBackActivity implements View.OnClickListener {

    private MapView mapView;
    BaiduMap baiduMap;
    UiSettings uiSettings;
    View searchButton;
    View resultView;
    ImageView rotateImage;
    int dayCount = 0;
    int realCount = 0;
    View countLayout;
    TextView countText;
    private LatLng location;
    /**
     * Read from the "dis" extra (0.5 by default) and sent unchanged in both search queries.
     */
    private float distance;
    /**
     * Wall-clock time the search animation started; openChestDelayed measures elapsed time from
     * it.
     */
    private long startTime;
    /**
     * Minimum milliseconds the spinner stays visible before chest results are handed to
     * ChestMarkerTask.
     */
    private long minInterval = 2000;
    /**
     * Set in handleChestResponse as dayCount minus realCount; while it is 0 or less, a search
     * click shows the exhausted dialog instead of searching.
     */
    int remainCount;
    /**
     * 宝箱的BitmapDescriptor
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_chest);


    /**
     * Each dialog helper creates a CustomDialog on its own layout, shows it, and passes view
     * binding to a separate initializer object along with the dialog.
     */
    private void showRewardDialog(int rewardType) {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_show_markerinfo);
        dialog.show();
        dialog.setOnViewInit(new PointsOrCouponDialogInitializer(this, rewardType, dialog));
    }

    private void openChestDelayed(final ChestData chestData) {
        long offset = System.currentTimeMillis();
        // The delay is whatever remains of minInterval since startTime: started at 10000 and now
        // 10500 gives 2000 - 10500 + 10000 = 1500 ms; once more than 2000 ms have passed it is 0
        // and the task runs at once.
        long time = offset - startTime > minInterval ? 0L : minInterval - offset + startTime;
        LogUtil.debug("time==" + time);
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new ChestMarkerTask(this, chestData), time);
    }

    void handleMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Bundle.getInt yields 0 when "pushid" is absent, so markers without it take the empty
        // branch.
        int pushId = extraInfo.getInt("pushid");
        // Zero means there is nothing to collect: the marker is greyed out locally and no request
        // is sent.
        if (pushId == 0) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_no_map_chest));
            showEmptyDialog();
        } else {
            String json = RequestBuilder.chestQuery(pushId);
            // Otherwise the server is queried for that push id, and the marker is passed to the
            // callback with the request.
            RequestManager.getInstance().postJson(true, json, new MarkerCollectCallback(this, this, marker));
        }
    }

    private void showPointDialog(String point) {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_show_points);
        dialog.show();
        dialog.setOnViewInit(new PointsDialogInitializer(this, point, dialog));
    }

    private void showTicketDialog(String imageUrl, String name, final String detailUrl) {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_ticket_coupon);
        dialog.show();
        dialog.setOnViewInit(new AdvertDialogInitializer(this, name, imageUrl, dialog, detailUrl));
    }

    private void showTicketDetailDialog(String amount, String minAmount, String startStr, String endStr) {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_detail_coupon);
        dialog.show();
        dialog.setOnViewInit(new CouponDialogInitializer(this, amount, minAmount, startStr, endStr, dialog));
    }

    private void showUrlDialog(String imgUrl, String ticketGoods, String ticketStartTime, String ticketEndTime, String ticketProviderId) {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_hold_view);
        dialog.show();
        dialog.setOnViewInit(new ImageCouponDialogInitializer(this, imgUrl, ticketGoods, ticketStartTime, ticketEndTime, dialog));
    }

    /**
     * Chooses a dialog and a new icon from "chesttype": 1 shows the point dialog, 2 branches on
     * "ticketkind", 3 shows the ticket dialog with a detail link; any other value changes nothing
     * but the hadClick flag.
     */
    void handleChestClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        int chestType = extraInfo.getInt("chesttype");
        LogUtil.debug("chesttype=" + chestType);
        if (chestType == 1) {
            String point = extraInfo.getString("point");
            showPointDialog(point);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_point_chest));
        } else if (chestType == 2) {

            // "ticketkind" is stored as a string and parsed here; a null or non-numeric value
            // makes parseInt throw NumberFormatException.
            int ticketKind = Integer.parseInt(extraInfo.getString("ticketkind"));
            if (ticketKind == 0) {
                String ticketgoodsminamt = extraInfo.getString("ticketgoodsminamt");
                String ticketamt = extraInfo.getString("ticketamt");
                String ticketstarttime = extraInfo.getString("ticketstarttime");
                String ticketendtime = extraInfo.getString("ticketendtime");
                // The arguments go in amount, minimum amount, start, end order, which differs from
                // the order the keys are read above.
                showTicketDetailDialog(ticketamt, ticketgoodsminamt, ticketstarttime, ticketendtime);
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_open_map_chest));
            } else if (ticketKind == 1) {
                // kind 1 shows no dialog
            } else if (ticketKind == 2) {
                String ticketstarttime = extraInfo.getString("ticketstarttime");
                String ticketendtime = extraInfo.getString("ticketendtime");
                String ticketProviderId = extraInfo.getString("lticketproviderid");
                String ticketGoods = extraInfo.getString("ticketgoods");
                String imgUrl = extraInfo.getString("URL");
                showUrlDialog(imgUrl, ticketGoods, ticketstarttime, ticketendtime, ticketProviderId);
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_goods_map_chest));
            }
        } else if (chestType == 3) {

            String h5Url = extraInfo.getString("h5");
            // With no "h5" link, the detail URL is built from SERVICE_URL by replacing
            // "appServlet" with the chest detail action and appending chestid, so chestid 42 ends
            // in "market/chest!detail.action?id=42".
            String advertPath = TextUtils.isEmpty(h5Url) ? BaseInfo.SERVICE_URL.replace("appServlet", "market/chest!detail.action?id=") + extraInfo.getInt("chestid") : h5Url;
            showTicketDialog(extraInfo.getString("URL"), extraInfo.getString("name"), advertPath);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_open_map_chest));
        }
        // Set on every path, including unknown chest types, and written back with setExtraInfo so
        // the flag stays with the marker.
        extraInfo.putBoolean("hadClick", true);
        marker.setExtraInfo(extraInfo);
    }

    /**
     * Expects a body shaped like {"result":{"resultcode":..,"data":{..}}}; any other result code
     * shows the empty dialog, and a JSON error is only printed, leaving the screen unchanged.
     */
    void handleChestResponse(String response) {
        try {
            JSONObject result = new JSONObject(response).getJSONObject("result");
            if (result.getInt("resultcode") == 0) {
                JSONObject data = result.getJSONObject("data");
                String dayCountStr = data.getString("chestdaygetcount");
                String realCountStr = data.getString("chestrealgetcount");
                // Both counts must be non-empty, or remainCount keeps its old value, which is
                // still displayed below. With chestdaygetcount "5" and chestrealgetcount "2",
                // remainCount becomes 3.
                if (!(TextUtils.isEmpty(dayCountStr) || TextUtils.isEmpty(realCountStr))) {
                    dayCount = Integer.parseInt(dayCountStr);
                    realCount = Integer.parseInt(realCountStr);
                    remainCount = dayCount - realCount;
                }
                // The whole data object is mapped to ChestData with Gson and handed to the delayed
                // open, whether or not the counts were present.
                openChestDelayed(new Gson().fromJson(data.toString(), ChestData.class));
                countLayout.setVisibility(View.VISIBLE);
                countText.setText("" + remainCount);
            } else {
                showEmptyDialog();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    private void initContentView() {
        countLayout = findViewById(R.id.countLayout);
        countText = (TextView) findViewById(R.id.countText);
        // Posts the same search query as a search click, but routed to SearchGoldCountCallback;
        // countLayout and countText are bound first because handleChestResponse writes to them.
        String searchChestQuery = RequestBuilder.searchChestQuery(distance);
        RequestManager.getInstance().postJson(false, searchChestQuery, new SearchGoldCountCallback(this, this));
    }

    @Override
    protected String getTitleText() {
        return "搜宝贝";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_gold;
    }

    @Override
    protected void initViews() {
        // readIntentExtras must precede initMap, which reads location to centre the map.
        readIntentExtras();
        initMap();
        searchButton = findViewById(R.id.search_tv);
        // The button starts disabled at half opacity; nothing in this class enables it.
        searchButton.setEnabled(false);
        searchButton.setAlpha(0.5f);
        searchButton.setOnClickListener(this);
        resultView = findViewById(R.id.sep_rl);
        rotateImage = (ImageView) findViewById(R.id.sep_iv);
        initContentView();
    }

    public void initTitleBar() {
        // Spins from 0 to 359 degrees about the image's own centre (type 1 is relative to self,
        // with pivot 0.5), one turn per 800 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(800L);
        // -1 repeats the spin without end.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Map panning is turned off while a search runs.
        uiSettings.setScrollGesturesEnabled(false);
        // Recorded before the request is sent so the minInterval delay counts from the start of
        // the animation.
        startTime = System.currentTimeMillis();
        rotateImage.startAnimation(rotateAnimation);
        String chestDetailQuery = RequestBuilder.searchChestQuery(distance);
        RequestManager.getInstance().postJson(false, chestDetailQuery, new ChestOpenCallback(this, this));
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        distance = intent.getFloatExtra("dis", 0.5f);
        // The coordinates come from BaseInfo values parsed with Double.valueOf, not from the
        // intent.
        location = new LatLng(Double.valueOf(BaseInfo.LatTitude), Double.valueOf(BaseInfo.LongTitude));
    }

    private void initMap() {
        mapView = (MapView) findViewById(R.id.map_mapview);
        baiduMap = mapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        mapView.removeViewAt(1);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        // Places the location dot at the stored coordinates with zero accuracy and heading.
        MyLocationData build = new MyLocationData.Builder().accuracy(0.0f).direction(0.0f).latitude(location.latitude).longitude(location.longitude).build();
        baiduMap.setMyLocationData(build);
        baiduMap.showMapPoi(true);
        // NORMAL mode with direction enabled and a null custom icon, so the SDK's default location
        // icon is used.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(myLocationConfiguration);
        MapStatus.Builder builder = new MapStatus.Builder();
        LogUtil.info(baiduMap.getMinZoomLevel() + "----------" + baiduMap.getMaxZoomLevel());
        // The first view centres on the user at zoom 14; the min and max zoom levels are only
        // logged.
        builder.target(location).zoom(14.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    /**
     * 显示用完了的dialog
     */
    final void showExhaustedDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_no_map_chest);
        dialog.show();
        dialog.setOnViewInit(new CouponUsedDialogInitializer(this));

    }

    /**
     * Uses the same layout as showExhaustedDialog but sets no initializer, so the layout is shown
     * without extra binding.
     */
    private void showEmptyDialog() {
        CustomDialog dialog = new CustomDialog(this, R.layout.dialog_no_map_chest);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                // No search starts once the count is used up.
                if (remainCount <= 0) {
                    showExhaustedDialog();
                    break;
                }
                searchButton.setVisibility(View.GONE);
                rotateImage.setVisibility(View.VISIBLE);
                resultView.setVisibility(View.VISIBLE);
                // Removes markers from any earlier search before new results are placed.
                baiduMap.clear();
                MapStatus.Builder builder = new MapStatus.Builder();
                // Only the target is set, so the current zoom is kept while the map recentres.
                builder.target(location);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // Despite its name, this starts the spinner and sends the chest search.
                initTitleBar();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chest bitmap is released here. The location layer is switched off before mapView is
        // destroyed and dropped.
        markerIcon.recycle();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view's lifecycle follows the activity's, as the Baidu SDK requires.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 打开领到的奖励列表：1积分，2优惠券
     */
    static void openListActivity(SearchGoldActivity activity, int list) {
        // 1 opens the integral list; any other value opens the cash coupon list.
        if (list == 1) {
            activity.startActivity(new Intent(activity, MyIntegralActivity.class));
        } else {
            activity.startActivity(new Intent(activity, CashCouponActivity.class));
        }
    }
}
