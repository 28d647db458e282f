/*
 * Offline version of the search screen. It shows a counter that starts at 12. Each tap on
 * searchView either stops a running wave animation or, while searches remain, spends one and
 * starts the wave; once none are left, a toast is shown instead. No request or map is involved.
 */
package cn.zalmera.app.discover.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.wheel.widget.CircleWaveView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 挖宝的mainActivity
 */
public class SearchGoldActivity2 extends BaseBackActivity implements View.OnClickListener {

    private CircleWaveView waveView;
    private LatLng location;
    private TextView countText;
    /**
     * Held only in memory, so each new instance starts again at 12.
     */
    private int remainCount = 12;

    /**
     * 宝箱的BitmapDescriptor
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_chest);

    private void initTitleBar() {
        location = new LatLng(Double.valueOf(BaseInfo.LatTitude), Double.valueOf(BaseInfo.LongTitude));
    }

    @Override
    protected String getTitleText() {
        return "搜宝贝";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_gold_2;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        countText = (TextView) findViewById(R.id.countText);
        countText.setText("" + remainCount);
        waveView = (CircleWaveView) findViewById(R.id.sep_wv);
        waveView.setFillCircle(true);
        findViewById(R.id.searchView).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchView:
                // A tap during the animation only stops it and spends no search.
                if (waveView.isStarted()) {
                    waveView.stop();
                    break;
                }
                if (remainCount <= 0) {
                    showToast("你今天挖宝次数已用完！");
                    remainCount = 0;
                    break;
                }
                // Twelve taps that each start a wave bring the count to 0, and the next starting
                // tap shows the toast.
                remainCount--;
                countText.setText("" + remainCount);
                waveView.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the chest bitmap loaded when the activity was constructed.
        markerIcon.recycle();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
