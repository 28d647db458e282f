/*
 * Shows receive records for one push, identified by the "pushid" intent extra (0 when absent).
 * initViews prepares a paged list adapter and the line chart, then sends two requests: one for the
 * current page of records and one for every record from a fixed start time until now, capped at
 * 10000 rows. setChartData turns a trigger list into 24 hourly counts and plots them as a single
 * curve. It raises the left axis above its starting top of 15 when any hour has more triggers than
 * that. initChart must run before setChartData, because the chart field is assigned there.
 */
package cn.zalmera.app.discover.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.zalmera.app.R;
import cn.zalmera.app.base.BaseBackActivity;
import cn.zalmera.app.discover.adapter.RecordListAdapter;
import cn.zalmera.app.discover.model.TriggerModel;
import cn.zalmera.app.discover.widget.ChartMarkerView;
import cn.zalmera.app.net.ApiUrls;
import cn.zalmera.app.net.RequestManager;
import cn.zalmera.app.util.DateUtil;
import cn.zalmera.app.util.LogUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ReceiveRecordActivity extends BaseBackActivity {
    RecyclerView recyclerView;
    RecordListAdapter adapter;
    List<TriggerModel> triggers;
    /**
     * Page number sent by loadRecords together with pageSize, starting at 1.
     */
    int page = 1;
    private int pageSize = 10;
    private LineChart chart;
    private int pushId;

    /**
     * Draws a pink-filled cubic curve with the given line and point colour; value labels are off,
     * so counts are read through the marker view set in initChart.
     */
    private LineDataSet createDataSet(ArrayList<Entry> countArr, String title, int color) {
        LineDataSet dataSet = new LineDataSet(countArr, title);
        dataSet.setFillColor(0xffff64be);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * Hour index 0–23 becomes the x value and its count the y value. maxCount starts at 15, so the
     * axis never drops below its initial top: an hourly peak of 22 sets the maximum to 22, while a
     * peak of 9 keeps it at 15.
     */
    final void setChartData(List<TriggerModel> triggers) {
        List<Integer> countArr = countByHour(triggers);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        ArrayList<Entry> all = new ArrayList<>();
        float maxCount = 15f;
        for (int i = 0; i < countArr.size(); i++) {
            all.add(new Entry(i, countArr.get(i)));
            maxCount = Math.max(maxCount, countArr.get(i));
        }
        chart.getAxisLeft().setAxisMaximum(maxCount);
        dataSets.add(createDataSet(all, "所有", 0xffff64be));
        LineData data = new LineData(dataSets);

        // setData replaces whatever the chart showed before, and the x animation then draws the
        // curve in over 2.5 seconds.
        chart.setData(data);
        chart.animateX(2500);
    }
    // counts the triggers for each of the 24 hours of the day
    private List<Integer> countByHour(List<TriggerModel> triggers) {
        // Pre-filling 24 zeros lets set() address any hour directly and leaves hours without
        // triggers at 0.
        List<Integer> cntArr = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            cntArr.add(0);
        }
        for (TriggerModel model : triggers) {
            String s = DateUtil.toHourString(model.getGettime());

            // The text from index 11 onward must parse as an integer from 0 to 23, since it
            // indexes the 24-slot list; for example, a trailing "09" adds one to slot 9.
            int hour = Integer.parseInt(s.substring(11));
            LogUtil.log(hour);
            cntArr.set(hour, cntArr.get(hour) + 1);
        }
        LogUtil.log(cntArr);
        return cntArr;
    }

    private void initChart() {
        chart = (LineChart) findViewById(R.id.chart);
        // The empty description hides the chart's corner label, and the no-data text shows until
        // setChartData supplies data.
        chart.setDescription("");
        chart.setNoDataTextDescription("正在加载中......");
        chart.setBackgroundColor(0xFFFFFFFF);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        //设置座标值
        ChartMarkerView mv = new ChartMarkerView(this, R.layout.chart_marker_view, "触发了","次");
        chart.setMarkerView(mv);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The label count is not forced, so the chart may adjust it to land on round values.
        xAxis.setLabelCount(5, false);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ChartAxisFormatter(this));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        // Granularity 1 keeps y labels on whole numbers, as the values are trigger tallies.
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0f);
        // Left axis is pinned to start at 0 and has an initial upper value of 15, raised in
        // setChartData when an hour has more triggers.
        leftAxis.setAxisMaximum(15f);


        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
    }

    final void loadRecords() {
        // Fetches only the page given by page and pageSize; the response goes to RecordCallback,
        // which is built with this activity.
        RequestManager.getInstance().request(false, ApiUrls.receiveRecords(pushId, page, pageSize), new RecordCallback(this, this));
    }

    private void loadAllRecords(){
        // The range runs from a fixed start time to now as page 1 with up to 10000 rows, so the
        // chart sees all records in that span only while there are no more than 10000.
        String  endtime= DateUtil.now();
        String startTime="2016-01-01 00:00:00";
        LogUtil.log("startTime--"+startTime+"--endtime--"+endtime);
        RequestManager.getInstance().request(false, ApiUrls.receiveRecordsInRange(pushId, 1, 10000, startTime,endtime), new AllRecordCallback(this, this));
    }

    @Override
    protected String getTitleText() {
        return "统计列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiverecord;
    }

    @Override
    protected void initViews() {
        // A missing extra gives push id 0, which is then used in both requests.
        pushId = getIntent().getIntExtra("pushid", 0);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordListAdapter(this);
        adapter.reset();
        adapter.setLoadMoreListener(new AdapterClickListener(this));
        // The chart is built before the requests go out, so setChartData has a chart to draw on
        // whenever it is called afterwards.
        initChart();
        loadRecords();
        loadAllRecords();
    }


}
