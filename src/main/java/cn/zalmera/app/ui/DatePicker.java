/*
 * A date-and-hour picker built from four ScrollerNumberPicker columns, bounded by minDate and
 * maxDate strings in "yyyy-MM-dd HH" form. initData parses the bounds and the starting date, then
 * builds the year, month, day and hour lists in that order, since each list depends on the already
 * clamped value above it and each clamps its own current value into range. onFinishInflate
 * inflates the layout, hands the lists to the pickers and wires listeners: a new year rebuilds
 * months, days and hours, a new month rebuilds days and hours, and a new day rebuilds hours. The
 * selection lives in the curYear to curHour strings, which getSelectedDate joins.
 */
package cn.zalmera.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.zalmera.app.R;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePicker extends LinearLayout {

    /**
     * Year labels are plain numbers from minYear to maxYear, while the other lists hold two-digit
     * labels and hourList entries end in ":00".
     */
    private List<String> yearList;

    List<String> monthList;

    List<String> dayList;

    List<String> hourList;

    private ScrollerNumberPicker yearPicker;

    ScrollerNumberPicker monthPicker;

    ScrollerNumberPicker dayPicker;

    ScrollerNumberPicker hourPicker;

    /**
     * Rows each picker shows; passed to setItemNumber on every inflation, default 5.
     */
    private int itemNum = 5;

    /**
     * Column visibility flags read from XML, true when the attribute is absent; hourVisiable also
     * decides whether getSelectedDate appends the hour.
     */
    private boolean yearVisiable;

    private boolean monthVisiable;

    private boolean dayVisiable;

    private boolean hourVisiable;

    /**
     * Bounds parsed by initData; initDayList may lower maxDay to the length of the month it is
     * building.
     */
    private int minYear = 0;

    private int maxYear = 0;

    private int minMonth = 0;

    private int maxMonth = 0;

    private int minDay = 0;

    private int maxDay = 0;

    private int minHour = 0;

    private int maxHour = 0;

    /**
     * Defaults in "yyyy-MM-dd HH" form. init() overwrites each one that is set as a styled
     * attribute in XML.
     */
    private String minDate = "1970-01-01 00";

    private String maxDate = "2050-12-31 24";

    private String curDate = "2016-01-01 00";

    /**
     * Current selection as text, taken from curDate and replaced by a list entry whenever clamped;
     * curHour carries the ":00" suffix of hourList so setDefault can match it.
     */
    String curYear;

    String curMonth;

    String curDay;

    String curHour;

    /**
     * Row containers for each column, hidden by onFinishInflate or setVisible; null until the
     * layout is inflated.
     */
    private View llYear;

    private View llMonth;

    private View llDay;

    private View llHour;

    private static final int REFRESH_VIEW = 0x001;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }

    };

    /**
     * Unlike the other constructors it neither reads attributes nor runs initData, so the
     * visibility flags keep their false defaults and the lists stay unbuilt until invaliView runs
     * initData.
     */
    public DatePicker(Context context) {
        super(context, null);

    }

    /**
     * init must run before initData so dates set in XML replace the defaults before they are
     * parsed.
     */
    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs, 0);
        initData();
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context, attrs, defStyle);
        initData();
    }

    /**
     * 获得指定月的天数
     */
    private int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's fields so a current day such as the 31st cannot roll the date into
        // the next month before the maximum is read.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so month 2 becomes February; getMonthDays(2016, 2) returns
        // 29.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Each date string replaces its default only when the attribute is present, and each
     * visibility flag defaults to true.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.DatePicker);
        if (array.hasValue(R.styleable.DatePicker_minDate)) {
            minDate = array.getString(R.styleable.DatePicker_minDate);
        }
        if (array.hasValue(R.styleable.DatePicker_maxDate)) {
            maxDate = array.getString(R.styleable.DatePicker_maxDate);
        }
        if (array.hasValue(R.styleable.DatePicker_curDate)) {
            curDate = array.getString(R.styleable.DatePicker_curDate);
        }
        yearVisiable = array.getBoolean(R.styleable.DatePicker_yearVisiable,
                true);
        monthVisiable = array.getBoolean(R.styleable.DatePicker_monthVisiable,
                true);
        dayVisiable = array.getBoolean(R.styleable.DatePicker_dayVisiable,
                true);
        hourVisiable = array.getBoolean(R.styleable.DatePicker_hourVisiable,
                true);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Splitting on "-" leaves day and hour together: "2016-03-08 14" gives ["2016", "03", "08
        // 14"], and the third part is split again on the space.
        String[] minDateArray = minDate.split("-");
        String[] maxDateArray = maxDate.split("-");
        String[] curDateArray = curDate.split("-");
        minYear = Integer.parseInt(minDateArray[0]);
        minMonth = Integer.parseInt(minDateArray[1]);
        minDay = Integer.parseInt(minDateArray[2].split(" ")[0]);
        minHour = Integer.parseInt(minDateArray[2].split(" ")[1]);
        maxYear = Integer.parseInt(maxDateArray[0]);
        maxMonth = Integer.parseInt(maxDateArray[1]);
        maxDay = Integer.parseInt(maxDateArray[2].split(" ")[0]);
        maxHour = Integer.parseInt(maxDateArray[2].split(" ")[1]);
        curYear = curDateArray[0];
        curMonth = curDateArray[1];
        curDay = curDateArray[2].split(" ")[0];

        // The ":00" suffix matches the labels built by initHourList, so "14" becomes "14:00".
        curHour = curDateArray[2].split(" ")[1] + ":00";
        yearList = new ArrayList<String>();
        monthList = new ArrayList<String>();
        dayList = new ArrayList<String>();
        hourList = new ArrayList<String>();
        // Order matters: each list is built against values already clamped by the list before it,
        // and initDayList and initHourList read curMonth and curDay.
        initYearList();
        initMonthList();
        initDayList();
        initHourList();
    }


    /**
     * 初始化某一天的数据
     */
    final void initDayList() {
        dayList.clear();
        // Four cases, tried in order: the whole range inside one month gives minDay to maxDay; the
        // current month equal to the minimum month gives minDay to month end; the current month
        // equal to the maximum month gives 1 to maxDay; any other month gives its full length.
        if (minYear == maxYear && minMonth == maxMonth) {
            int monthdays = getMonthDays(minYear, minMonth);
            // Caps maxDay at the real month length, changing the field, so a maximum of the 31st
            // in a 30-day month yields days 01 to 30.
            if (monthdays < maxDay) {
                maxDay = monthdays;
            }
            for (int i = minDay; i <= maxDay; i++) {
                dayList.add(String.format("%02d", i));
            }
        } else if (Integer.parseInt(curYear) == minYear && Integer.parseInt(curMonth) == minMonth) {
            int monthdays = getMonthDays(minYear, minMonth);
            for (int i = minDay; i <= monthdays; i++) {
                dayList.add(String.format("%02d", i));
            }
        } else if (Integer.parseInt(curYear) == maxYear && Integer.parseInt(curMonth) == maxMonth) {
            int monthdays = getMonthDays(maxYear, maxMonth);
            if (monthdays < maxDay) {
                maxDay = monthdays;
            }
            for (int i = 1; i <= maxDay; i++) {
                dayList.add(String.format("%02d", i));
            }
        } else {
            int monthdays = getMonthDays(Integer.parseInt(curYear),Integer.parseInt(curMonth));
            for (int i = 1; i <= monthdays; i++) {
                dayList.add(String.format("%02d", i));
            }
        }
        // Clamps curDay into the list: with minDate 2016-02-10 and a current date of 2016-02-05,
        // the list runs 10 to 29 and curDay becomes "10".
        if (Integer.parseInt(curDay) < Integer.parseInt(dayList.get(0))) {
            curDay = dayList.get(0);
        } else if (dayList.size() > 0
                && Integer.parseInt(curDay) > Integer.parseInt(dayList.get(dayList.size() - 1))) {
            curDay = dayList.get(dayList.size() - 1);
        }
    }

    /**
     * 初始化小时
     */
    final void initHourList() {
        hourList.clear();
        // Same four-case scheme as initDayList one level down: range inside one day, the minimum
        // day, the maximum day, or a full day 00 to 23.
        if (minYear == maxYear && minMonth == maxMonth && minDay == maxDay) {
            for (int i = minHour; i <= maxHour; i++) {
                hourList.add(String.format("%02d", i)+":00");
            }
        } else if (Integer.parseInt(curYear) == minYear && Integer.parseInt(curMonth) == minMonth&& Integer.parseInt(curDay) == minDay) {
            for (int i = minHour; i <= 23; i++) {
                hourList.add(String.format("%02d", i)+":00");
            }
        } else if (Integer.parseInt(curYear) == maxYear && Integer.parseInt(curMonth) == maxMonth&& Integer.parseInt(curDay) == maxDay) {
            for (int i = 0; i <= maxHour; i++) {
                hourList.add(String.format("%02d", i)+":00");
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hourList.add(String.format("%02d", i)+":00");
            }
        }
        // Compares only the first two characters, the hour digits of "HH:00": a curHour of "05:00"
        // on the minimum day with minHour 8 becomes "08:00".
        if (Integer.parseInt(curHour.substring(0,2)) < Integer.parseInt(hourList.get(0).substring(0,2))) {
            curHour = hourList.get(0);
        } else if (hourList.size() > 0
                && Integer.parseInt(curHour.substring(0,2)) > Integer.parseInt(hourList.get(hourList.size() - 1).substring(0,2))) {
            curHour = hourList.get(hourList.size() - 1);
        }
    }

    /**
     * 初始化月份
     */
    final void initMonthList() {
        monthList.clear();
        // Months follow the same scheme: a one-year range gives minMonth to maxMonth, the minimum
        // year minMonth to 12, the maximum year 1 to maxMonth, any other year 1 to 12.
        if (minYear == maxYear) {
            for (int i = minMonth; i <= maxMonth; i++) {
                monthList.add(String.format("%02d", i));
            }
        } else if (Integer.parseInt(curYear) == minYear) {
            for (int i = minMonth; i <= 12; i++) {
                monthList.add(String.format("%02d", i));
            }
        } else if (Integer.parseInt(curYear) == maxYear) {
            for (int i = 1; i <= maxMonth; i++) {
                monthList.add(String.format("%02d", i));
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                monthList.add(String.format("%02d", i));
            }
        }
        // Clamps curMonth: with maxDate 2050-06-30 and curMonth "09" in 2050, the list ends at 06
        // and curMonth becomes "06".
        if (Integer.parseInt(curMonth) < Integer.parseInt(monthList.get(0))) {
            curMonth = monthList.get(0);
        } else if (monthList.size() > 0
                && Integer.parseInt(curMonth) > Integer.parseInt(monthList.get(monthList.size() - 1))) {
            curMonth = monthList.get(monthList.size() - 1);
        }
    }

    /**
     * 初始化年份
     */
    private void initYearList() {
        yearList.clear();
        // Years are not zero-padded; minYear 1970 and maxYear 2050 give 81 entries.
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(String.valueOf(i));
        }
        // A curYear before or after the range is moved to the first or last year.
        if (Integer.parseInt(curYear) < Integer.parseInt(yearList.get(0))) {
            curYear = yearList.get(0);
        } else if (yearList.size() > 0
                && Integer.parseInt(curYear) > Integer.parseInt(yearList.get(yearList.size() - 1))) {
            curYear = yearList.get(yearList.size() - 1);
        }
    }

    private void setNewDay() {
        if (Integer.parseInt(curYear) != minYear
                && Integer.parseInt(curMonth) != minMonth) {
            maxDay = getMonthDays(Integer.parseInt(curYear),Integer.parseInt(curMonth));
            if (Integer.parseInt(curDay) > maxDay) {
                curDay = String.valueOf(maxDay);
            }
            initDayList();
            dayPicker.setData(dayList);
            dayPicker.setDefault(curDay);
        }
    }



    /**
     * Joins the selection as "yyyy-MM-dd HH:00", or without the hour when the hourVisiable
     * attribute flag is false; hiding the hour row through setVisible does not change this.
     */
    public String getSelectedDate() {
        LogUtil.log("itemnum="+itemNum);
        if(hourVisiable){
            return curYear + "-" + curMonth + "-" + curDay +" " + curHour;
        }else{
            return curYear + "-" + curMonth + "-" + curDay ;
        }

    }

    /**
     * Re-parses the dates after the setters and inflates the layout again in place of the
     * current copy of layout_data_picker.
     */
    public void invaliView() {
        initData();
        // Without removeAllViews the new inflation would add a second layout after the first, with
        // duplicate ids for the lookups.
        removeAllViews();
        onFinishInflate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LogUtil.log("itemNum="+itemNum);
        // Inflates with this view as parent, so the layout's views become children of this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(
                R.layout.layout_data_picker, this);
        llYear = findViewById(R.id.llYear);
        llMonth = findViewById(R.id.llMonth);
        llDay = findViewById(R.id.llDay);
        llHour = findViewById(R.id.llHour);
        yearPicker = (ScrollerNumberPicker) findViewById(R.id.year_picker);
        monthPicker = (ScrollerNumberPicker) findViewById(R.id.month_picker);
        dayPicker = (ScrollerNumberPicker) findViewById(R.id.day_picker);
        hourPicker = (ScrollerNumberPicker) findViewById(R.id.hour_picker);
        // Hides the row container rather than the picker, so the column takes no space.
        if (!yearVisiable) {
            llYear.setVisibility(View.GONE);
        }
        if (!monthVisiable) {
            llMonth.setVisibility(View.GONE);
        }
        if (!dayVisiable) {
            llDay.setVisibility(View.GONE);
        }
        if (!hourVisiable) {
            llHour.setVisibility(View.GONE);
        }
        yearPicker.setData(yearList);
        monthPicker.setData(monthList);
        dayPicker.setData(dayList);
        hourPicker.setData(hourList);
        yearPicker.setItemNumber(itemNum);
        monthPicker.setItemNumber(itemNum);
        dayPicker.setItemNumber(itemNum);
        hourPicker.setItemNumber(itemNum);
        yearPicker.setDefault(curYear);
        monthPicker.setDefault(curMonth);
        dayPicker.setDefault(curDay);
        hourPicker.setDefault(curHour);
        yearPicker
                .setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                    @Override
                    public void selected(int position, String text) {
                        // A new year can change which months, days and hours are allowed, so all
                        // three lists are rebuilt parent first and each picker is reloaded with
                        // the possibly clamped value; with maxDate 2050-06-30, choosing 2050 while
                        // "09" is selected shrinks months to 01-06 and selects "06".
                        curYear = text;
                        initMonthList();
                        initDayList();
                        initHourList();
                        monthPicker.setData(monthList);
                        dayPicker.setData(dayList);
                        hourPicker.setData(hourList);
                        monthPicker.setDefault(curMonth);
                        dayPicker.setDefault(curDay);
                        hourPicker.setDefault(curHour);
                    }
                });


        monthPicker
                .setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                    @Override
                    public void selected(int position, String text) {
                        // The month list stays; days are rebuilt before hours, since day bounds
                        // depend on the month and hour bounds on the day.
                        curMonth = text;
                        initDayList();
                        initHourList();
                        dayPicker.setData(dayList);
                        hourPicker.setData(hourList);

                        dayPicker.setDefault(curDay);
                        hourPicker.setDefault(curHour);
                    }
                });

        dayPicker
                .setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                    @Override
                    public void selected(int position, String text) {
                        // Only the hour list depends on the chosen day.
                        curDay = text;
                        initHourList();
                        hourPicker.setData(hourList);
                        hourPicker.setDefault(curHour);
                    }
                });

        hourPicker
                .setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                    @Override
                    public void selected(int position, String text) {
                        // Hour is the last level, so nothing else is rebuilt.
                        curHour = text;
                    }
                });

    }
    /**
     * Stores the text only; like setItemNum, setMaxDate and setMinDate, it takes effect when
     * invaliView reparses and re-inflates.
     */
    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    /**
     * Takes View visibility constants such as View.VISIBLE or View.GONE, and needs the layout
     * already inflated because the row views are only found in onFinishInflate.
     */
    public void setVisible(int yearVisiable, int monthVisiable,
                           int dayVisiable, int hourVisiable) {
        llYear.setVisibility(yearVisiable);
        llMonth.setVisibility(monthVisiable);
        llDay.setVisibility(dayVisiable);
        llHour.setVisibility(hourVisiable);
    }
}
