/*
 * Shows one chest's trigger records in two views: a paged list and a line chart of how many
 * triggers fell in each hour of the day. onCreate reads the chest id from the fragment arguments.
 * onCreateView then inflates the layout, sets up the list, its adapter and load-more listener, and
 * styles the chart. Only after that does it start two requests: one page of records for the list,
 * and one wide time-range query whose results go to the chart. The callbacks and the load-more
 * listener are given this fragment. They can reach the package-visible members page, showRecords
 * and loadRecords.
 */
package cn.zalmera.app.discover.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalmera.app.R;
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

public class TriggerRecordFragment extends Fragment {

    private View rootView;
    private LineChart chart;
    RecordListAdapter adapter;
    List<TriggerModel> triggerList;
    RecyclerView recyclerView;

    /**
     * Read in onCreate from the "chestid" argument and put into both request URLs.
     */
    private int chestId;
    /**
     * The page number and page size sent with each list request. page starts at 1 and is
     * package-visible, so code in this package can advance it before calling loadRecords again.
     */
    private int pageSize = 10;
    int page = 1;

    /**
     * The fill colour is always the fixed pink, whatever color is passed in. color only sets the
     * line and its circles.
     */
    private LineDataSet createDataSet(ArrayList<Entry> entries, String label, int color) {
        LineDataSet set = new LineDataSet(entries, label);
        set.setFillColor(0xFFFF64BE);
        set.setColor(color);
        set.setCircleColor(color);
        set.setCubicIntensity(0.2f);
        set.setLineWidth(2f);
        set.setCircleRadius(3.5f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(9f);

        set.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 折线显示方式为曲线
        set.setDrawValues(false);

        return set;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires an arguments bundle, because getArguments() returning null would throw here.
        // Bundle.getInt returns 0 when the key is absent.
        chestId = bundle.getInt("chestid");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_trigger_record, null);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new RecordListAdapter(getActivity());
        adapter.reset();
        adapter.setLoadMoreListener(new TriggerLoadMoreListener(this));

        // Must run before either request is sent, since showRecords uses the chart field that
        // initChart assigns.
        initChart();
        loadRecords();
        loadAllRecords();
        return rootView;
    }

    private void initChart() {
        chart = (LineChart) rootView.findViewById(R.id.chart);
        chart.setDescription("");
        // Placeholder text shown while the chart has no data. showRecords replaces it once results
        // arrive.
        chart.setNoDataTextDescription("正在加载中......");
        chart.setBackgroundColor(Color.WHITE);
        chart.setPinchZoom(true); // 设置手势缩放

        ChartMarkerView markerView = new ChartMarkerView(getActivity(), R.layout.layout_markerview, "触发了", "次");
        chart.setMarkerView(markerView);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5, false);
        xAxis.setDrawGridLines(false);

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new HourAxisFormatter(this));


        chart.getAxisRight().setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        // Whole-number steps on a 0 to 15 scale. showRecords can raise the top when any hour count
        // exceeds 15.
        leftAxis.setGranularity(1f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setAxisMaximum(15f);

        Legend legend = chart.getLegend();

        legend.setForm(Legend.LegendForm.LINE); // 折线样式
    }

    /**
     * Buckets the records by hour and plots one entry per hour, with x as the hour (0 to 23) and y
     * as its count. It then lifts the y-axis top to max(15, largest count). For example, a busiest
     * hour of 20 gives a top of 20, while a busiest hour of 7 keeps it at 15. The chart animates
     * along x over 2500 ms.
     */
    final void showRecords(List<TriggerModel> recordList){
        List<Integer> records = countByHour(recordList);

        ArrayList<ILineDataSet> dataSetList = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        int maxCount = 0;
        for(int i=0; i< records.size(); i++) {
            Integer count = records.get(i);
            entries.add(new Entry(i, count));
            maxCount = Math.max(maxCount, count);
        }

        LineDataSet lineDataSet = createDataSet(entries, "所有", 0xFFFF64BE );
        dataSetList.add(lineDataSet);
        LineData data = new LineData(dataSetList);
        chart.setNoDataTextDescription("没有数据");
        chart.getAxisLeft().setAxisMaximum(Math.max(15f, maxCount));
        chart.setData(data);
        chart.animateX(2500);
    }

    // 按一天24小时统计触发次数
    private List<Integer> countByHour(List<TriggerModel> recordList){
        List<Integer> countList = new ArrayList<>();
        for(int i=0; i<24; i++) {
            countList.add(0);
        }
        for(TriggerModel record : recordList) {
            String time = DateUtil.toHourString(record.getGettime());
            // Everything from index 11 to the end of the string must parse as an int from 0 to 23,
            // as with a 'yyyy-MM-dd HH' pattern where index 11 begins the hour. A shorter string,
            // or one with more after the hour, throws. An hour outside 0 to 23 makes countList.set
            // throw.
            int hour = Integer.parseInt(time.substring(11));
            LogUtil.debug(hour);
            countList.set(hour,  countList.get(hour)+1);
        }
        LogUtil.debug(countList);
        return countList;
    }


    /**
     * Requests only the current page, using page and pageSize. The paged callback receives this
     * fragment and the hosting activity.
     */
    final void loadRecords() {
        RequestManager.getInstance().request(false, ApiUrls.getTriggerRecords(chestId, page, pageSize),
                new TriggerRecordPageCallback(this, getActivity()));
    }

    /**
     * Fetches every record from a fixed start timestamp up to now in one request: page 1 with a
     * size of 10000. Any records beyond the first 10000 are not fetched, so the chart does not
     * count them.
     */
    private void loadAllRecords(){
        String startTime = "2016-01-01 00:00:00";
        String endtime = DateUtil.now();

        LogUtil.debug("startTime--2016-01-01 00:00:00--endtime--" + endtime);
        RequestManager.getInstance().request(false, ApiUrls.getTriggerRecordsByTime(chestId, 1, 10000, startTime, endtime),
                new TriggerChartCallback(this, getActivity()));
    }
}
