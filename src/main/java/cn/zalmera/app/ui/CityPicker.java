/*
 * Three-column province, city and county picker view. Construction reads area.json from assets
 * into a province list and two maps: province name to city names, and city name to county names.
 * onFinishInflate inflates the pickers, shows the first entry of each column and registers
 * cascading listeners. Picking a province reloads cities and counties at their first items, and
 * picking a city reloads counties. getSelected joins the three current picks with spaces, and the
 * map keys are the same suffixed strings the pickers display.
 */
package cn.zalmera.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zalmera.app.R;
import cn.zalmera.app.util.AssetReader;
import cn.zalmera.app.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPicker extends LinearLayout {
    private Context context;
    private ScrollerNumberPicker provincePicker;
    ScrollerNumberPicker cityPicker;
    ScrollerNumberPicker counyPicker;

    /**
     * Keyed by the suffixed province name; each value is that province's city names with "市"
     * appended.
     */
    Map<String, List> privinceMap;
    /**
     * Keyed by city name alone across all provinces, so a later city with the same name replaces
     * the earlier county list.
     */
    Map<String, List> cityMap;
    private List<String> privinceList;
    String selectedPrivince;
    String selectedCity;
    String selectedArea;

    public CityPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    private void getaddressinfo() {
        String json = AssetReader.readAssetFile(this.context, "area.json");
        privinceMap = new HashMap<>();
        cityMap = new HashMap<>();
        privinceList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject privilenceObj = array.getJSONObject(i);
                String privilenceName = privilenceObj.getString("name");
                // The four names here get "市", the five in the next branch stay unchanged, and
                // every other name gets "省"; for example "河北" becomes "河北省".
                if ("北京".equals(privilenceName) || "上海".equals(privilenceName) || "天津".equals(privilenceName) || "重庆".equals(privilenceName)) {
                    privilenceName += "市";
                } else if ("台湾".equals(privilenceName) || "澳门".equals(privilenceName) || "香港".equals(privilenceName) || "钓鱼岛".equals(privilenceName) || "广西壮族自治区".equals(privilenceName)) {
                    //nonthing to do
                } else {
                    privilenceName += "省";
                }
                privinceList.add(privilenceName);
                JSONArray cityArray = privilenceObj.getJSONArray("city");
                List cityList = new ArrayList();

                int subLength = cityArray.length();
                for (int c = 0; c < subLength; c++) {
                    JSONObject cityObj = cityArray.getJSONObject(c);
                    // Every city name gets "市", whatever its source form.
                    String cityName = cityObj.getString("name") + "市";
                    cityList.add(cityName);
                    JSONArray countyArray = cityObj.getJSONArray("area");
                    List countyList = new ArrayList();

                    int l = countyArray.length();
                    for (int d = 0; d < l; d++) {
                        countyList.add(countyArray.getString(d));
                    }

                    cityMap.put(cityName, countyList);
                }

                privinceMap.put(privilenceName, cityList);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before onFinishInflate has run, this returns "null null null".
     */
    public String getSelected() {
        LogUtil.log(this.selectedPrivince + " " + this.selectedCity + " " + this.selectedArea);
        return this.selectedPrivince + " " + this.selectedCity + " " + this.selectedArea;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Pickers are only created here, so the view must be inflated from XML before they exist.
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_city, this);
        provincePicker = (ScrollerNumberPicker) this.findViewById(R.id.np_privince);
        cityPicker = (ScrollerNumberPicker) this.findViewById(R.id.np_city);
        counyPicker = (ScrollerNumberPicker) this.findViewById(R.id.np_conty);
        provincePicker.setData(privinceList);
        provincePicker.setDefault(0);
        // Assumes the first province has at least one city and that this city has an entry in
        // cityMap.
        List cityList = privinceMap.get(privinceList.get(0));
        cityPicker.setData(cityList);
        cityPicker.setDefault(0);
        List countyList = cityMap.get(cityList.get(0));
        counyPicker.setData(countyList);
        counyPicker.setDefault(0);
        // Seeds the selection with the first items so getSelected is valid before any scroll.
        selectedPrivince = privinceList.get(0);
        selectedCity = (String) cityList.get(0);
        selectedArea = (String) countyList.get(0);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selected(int i, String s) {
                // The displayed string is the map key, so it must match the suffixed name stored
                // during parsing.
                List cityList = privinceMap.get(s);
                List countyList = cityMap.get(cityList.get(0));
                selectedPrivince = s;
                selectedCity = (String) cityList.get(0);
                selectedArea = (String) countyList.get(0);
                cityPicker.setData(cityList);
                cityPicker.setDefault(0);
                counyPicker.setData(countyList);
                counyPicker.setDefault(0);
            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selected(int i, String s) {
                // Changing the city leaves selectedPrivince unchanged and resets the area to the
                // new city's first county.
                List countyList = cityMap.get(s);
                selectedCity = s;
                selectedArea = (String) countyList.get(0);
                LogUtil.log(cityMap.get(s));
                counyPicker.setData(countyList);
                counyPicker.setDefault(0);
            }
        });
        counyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void selected(int i, String s) {
                selectedArea = s;
            }
        });
    }
}
