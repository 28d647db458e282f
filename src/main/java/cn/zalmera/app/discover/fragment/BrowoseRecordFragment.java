/*
 * Shows browse or use records for one chest, taking "chestid" and "chestType" from the fragment
 * arguments in onCreate. onCreateView inflates the layout and, for types 3 and 6, swaps the
 * time-column title and the chart marker to browsing wording; other types use the use wording. It
 * then sets up a paged adapter and the chart and sends two requests: one page of records, and
 * every record from the last 24 hours. setChartData counts only checked triggers per hour. It
 * draws them as two curves, a grey one for yesterday's remaining hours and a pink one for today's
 * hours up to now.
 */
package cn.zalmera.app.discover.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.discover.adapter.BrowseRecordAdapter;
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
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BrowoseRecordFragment extends Fragment{
    private  int chestId ;
    private  int chestType;
    RecyclerView recyclerView;
    BrowseRecordAdapter adapter;
    List<TriggerModel> triggers;
    int page = 1;
    private int pageSize = 10;
    private LineChart chart;
    /**
     * Kept because initChart looks the chart up through the inflated view rather than through an
     * activity.
     */
    private View rootView;
    /**
     * Same style as the curve in ReceiveRecordActivity: pink fill, given line colour, cubic
     * smoothing and no value labels.
     */
    private LineDataSet createDataSet(ArrayList<Entry> countArr, String title, int color) {
        LineDataSet dataSet = new LineDataSet(countArr, title);
        dataSet.setFillColor(0xffff64be);
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3.5f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(9f);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    /**
     * Needs rootView, so it can only run after inflation in onCreateView, and needs chestType,
     * already read in onCreate, to pick the marker wording.
     */
    private void initChart() {
        chart = (LineChart) rootView.findViewById(R.id.chart);
        chart.setDescription("");
        chart.setNoDataTextDescription("没有数据");
        chart.setBackgroundColor(0xFFFFFFFF);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        //设置座标值
        ChartMarkerView mv;
        // Types 3 and 6 get the browse wording; every other type, including 0 when the argument is
        // missing, gets the use wording.
        if(3==chestType||6==chestType){
            mv = new ChartMarkerView(getActivity(), R.layout.chart_marker_view, "浏览", "分");
        }else{
            mv = new ChartMarkerView(getActivity(), R.layout.chart_marker_view, "使用", "次");
        }
        chart.setMarkerView(mv);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(5, false);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new AxisFormatter(this));
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setAxisMaximum(15f);
        leftAxis.setGranularity(1f);
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
    }

    final void setChartData(List<TriggerModel> triggers) {
        List<Integer> countArr = countByHour(triggers);
        // Collections.max cannot fail here because countByHour always returns 24 entries; the axis
        // top is the larger of 15 and the busiest hour.
        chart.getAxisLeft().setAxisMaximum(Math.max(15f, Collections.max(countArr)));
        // When the triggers span the last 24 hours, as loadAllRecords requests, slots after the
        // current hour belong to yesterday. With nowHour 10, yesterday is hours 10–23 (14 values)
        // plotted at x = i + 11 - 1, i.e. 10–23. Today is hours 0–10 plotted at x 0–10. Hour 10
        // appears in both, joining the curves at that point.
        int nowHour = DateUtil.currentHour();
        List<Integer> yesterday = countArr.subList(nowHour, countArr.size());
        List<Integer> today = countArr.subList(0, nowHour+1);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        ArrayList<Entry> yester = new ArrayList<>();
        ArrayList<Entry> tody = new ArrayList<>();
        for (int i = 0; i < yesterday.size(); i++) {
            yester.add(new Entry(i + today.size() - 1, yesterday.get(i)));
        }
        for (int i = 0; i < today.size(); i++) {
            tody.add(new Entry(i, today.get(i)));
        }
        // Yesterday is drawn grey and today pink, and the legend lists both labels with a line
        // marker.
        LineDataSet ysDs = createDataSet(yester, "昨天", 0xffdcdcdc);
        LineDataSet tyDs = createDataSet(tody, "今天", 0xffff64be);
        dataSets.add(ysDs);
        dataSets.add(tyDs);
        LineData data = new LineData(dataSets);
        chart.setData(data);
        chart.animateX(2500);
    }
    // counts the checked triggers for each of the 24 hours of the day
    private List<Integer> countByHour(List<TriggerModel> triggers) {
        List<Integer> cntArr = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            cntArr.add(0);
        }
        for (TriggerModel model : triggers) {
            String s = DateUtil.toHourString(model.getGettime());
            int hour = Integer.parseInt(s.substring(11));
            LogUtil.log(hour);
            if(model.getChecked()==1) {
                cntArr.set(hour, cntArr.get(hour) + 1);
            }
        }
        LogUtil.log(cntArr);
        return cntArr;
    }
    final void loadRecords() {
        // Requests the current page of browse records for chestId; it passes getActivity(), so the
        // fragment must be attached when this runs.
        RequestManager.getInstance().request(false, ApiUrls.browseRecords(chestId, page, pageSize), new RecordCallback(this, getActivity()));
    }
    private void loadAllRecords(){
        // The range is the 24 hours before now, matching the yesterday and today split in
        // setChartData, requested as page 1 with up to 10000 rows.
        String  starttime= DateUtil.minusHours(new Date(),24);
        String  endtime= DateUtil.now();
        LogUtil.log("startTime--"+starttime+"--endtime--"+endtime);
        RequestManager.getInstance().request(false, ApiUrls.browseRecordsInRange(chestId, 1, 10000, starttime,endtime), new AllRecordCallback(this, getActivity()));
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present; a missing int key reads as 0.
        chestId = getArguments().getInt("chestid");
        chestType=getArguments().getInt("chestType");
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and kept in rootView for initChart and the view lookups
        // below.
        rootView = inflater.inflate(R.layout.activity_browsrecord, null);
        TextView biaoti= (TextView)rootView.findViewById(R.id.activity_browsrecord_btn_shijian);
        // Only types 3 and 6 retitle the time column; other types keep the text from the layout.
        if(3==chestType||6==chestType) {
            biaoti.setText("浏览时长");
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BrowseRecordAdapter(getActivity());
        adapter.setChestType(chestType);
        adapter.reset();
        adapter.setLoadMoreListener(new AdapterClickListener(this));
        // initChart runs after rootView is assigned and before either request is sent.
        initChart();
        loadRecords();
        loadAllRecords();
        return rootView;
    }
}
