/*
 * Keeps the chosen city in the "loactionArea" preferences, shows it in the title and hosts
 * PeripheryFragment in periphery_container. Tapping the title opens a CustomDialog picker whose
 * grid lists the current city and its districts from the asset area.json. Its listeners, handler
 * and receiver reach the package-private fields directly, and releaseResources clears the picker
 * fields when the dialog closes.
 */
package cn.zalmera.app.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.zalmera.app.R;
import cn.zalmera.app.ui.CustomDialog;
import cn.zalmera.app.util.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近: title bar with the city and its picker, over the nearby salons list (PeripheryFragment).
 */
public class PeripheryMainFragment extends Fragment {
	TextView cityText;
	CustomDialog cityDialog;
	GridView cityGrid;
	/**
	 * Index 0 is always currentCity; its districts follow in file order.
	 */
	List<String> cityNames;
	CityListAdapter cityAdapter;
	String currentCity;
	/**
	 * Title text: the saved district when there is one, otherwise the city.
	 */
	String selectedCity;
	String selectedDistrict;
	/**
	 * Holds the child PeripheryFragment; setArea on it is how a new city reaches the list.
	 */
	PeripheryFragment cityDbHelper;
	Handler handler = new PeripheryMainHandler(this);
	private CityChangeReceiver cityChangeReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences sp = getActivity().getSharedPreferences("loactionArea", 0);
		// "广州市" is used when no city has been saved yet.
		currentCity = sp.getString("cityName", "广州市");
		selectedDistrict = sp.getString("districtName", null);
		// TextUtils.isEmpty treats both null and "" as no district, so the title then shows
		// currentCity.
		selectedCity = TextUtils.isEmpty(selectedDistrict) ? currentCity : selectedDistrict;
		cityChangeReceiver = new CityChangeReceiver(this);
		// Registered here and unregistered in onDestroy; the pair must stay balanced, or the
		// receiver stays registered or unregistering throws IllegalArgumentException.
		getActivity().registerReceiver(cityChangeReceiver, new IntentFilter("com.intent.getloaction"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_periphery_main, container, false);
		cityText = (TextView) view.findViewById(R.id.tv_periphery_city);
		cityText.setText(selectedCity);
		cityText.setOnClickListener(new PeripheryMainClickListener(this));
		if (cityDbHelper == null) {
			// After a configuration change the child fragment manager restores the child, so it is
			// looked up first to avoid stacking a second one in the container.
			cityDbHelper = (PeripheryFragment) getChildFragmentManager().findFragmentById(R.id.periphery_container);
		}
		if (cityDbHelper == null) {
			cityDbHelper = new PeripheryFragment();
			// commit() is asynchronous; the child is attached after this method returns.
			getChildFragmentManager().beginTransaction().add(R.id.periphery_container, cityDbHelper).commit();
		}
		return view;
	}

	void showCityPicker() {
		cityDialog = new CustomDialog(getActivity(), R.layout.dialog_city_picker);
		cityDialog.setOnShowListener(new PeripheryMainShowListener(this));
		cityDialog.setOnDismissListener(new PeripheryMainDismissListener(this));
		cityDialog.show();
		cityDialog.setOnViewInit(new CityPickerViewInit(this));
	}

	/** Redraws the grid so the selected city is marked. */
	void refreshCityList() {
		if (cityAdapter != null) {
			// The adapter is null while the picker is closed, so this is skipped then.
			cityAdapter.notifyDataSetChanged();
		}
	}

	/** Drops the picker's views when its dialog closes. */
	void releaseResources() {
		// Cleared so nothing keeps the closed dialog's views; the next showCityPicker builds new
		// ones.
		cityGrid = null;
		cityNames = null;
		cityAdapter = null;
		cityDialog = null;
	}

	String readCityData() {
		return AssetReader.readAssetFile(getActivity(), "area.json");
	}

	/** Row 0 is the current city, then its districts; the grid is filled on message 273. */
	void parseCityList(String json) {
		// Expected shape: an array of provinces, each with a "city" array of objects holding
		// "name" and an "area" array of strings.
		List<String> names = new ArrayList<String>();
		names.add(currentCity);
		try {
			JSONArray provinces = new JSONArray(json);
			for (int i = 0; i < provinces.length(); i++) {
				JSONArray cities = provinces.getJSONObject(i).getJSONArray("city");
				for (int c = 0; c < cities.length(); c++) {
					JSONObject city = cities.getJSONObject(c);
					// The file's name plus "市" must equal currentCity exactly, e.g. "广州" + "市"
					// matches "广州市".
					if (currentCity.equals(city.getString("name") + "市")) {
						JSONArray areas = city.getJSONArray("area");
						for (int d = 0; d < areas.length(); d++) {
							names.add(areas.getString(d));
						}
					}
				}
			}
		} catch (JSONException e) {
			// On a malformed file, the names gathered so far, at least currentCity, are still used
			// and the message is still sent.
			e.printStackTrace();
		}
		cityNames = names;
		// The message waits in the handler's queue, so the grid is filled after this method
		// returns.
		handler.sendEmptyMessage(273);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result with request code 273, result code 290 and a data Intent is applied;
		// anything else is ignored.
		if (requestCode == 273 && resultCode == 290 && data != null) {
			// Adds "市" so the stored name has the same form as the default and the match in
			// parseCityList, e.g. "深圳" becomes "深圳市".
			String city = data.getStringExtra("cityName") + "市";
			SharedPreferences.Editor ed = getActivity().getSharedPreferences("loactionArea", 0).edit();
			ed.putString("cityName", city);
			// Clearing the district makes the city, not an old district, the title on the next
			// onCreate.
			ed.putString("districtName", null);
			// commit() writes synchronously, so the new city is saved before the list reloads.
			ed.commit();
			selectedCity = currentCity = city;
			cityText.setText(city);
			// sqlEscapeString quotes the name, so "广州市" becomes SCity.Name = '广州市' and any quote
			// inside a name is doubled.
			cityDbHelper.setArea("SCity.Name = " + DatabaseUtils.sqlEscapeString(city));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		getActivity().unregisterReceiver(cityChangeReceiver);
	}
}
