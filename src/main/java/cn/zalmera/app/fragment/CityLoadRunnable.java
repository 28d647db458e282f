/*
 * Runs on the thread CityPickerViewInit starts: it reads the city data and passes the JSON
 * directly to parseCityList.
 */
package cn.zalmera.app.fragment;

class CityLoadRunnable implements Runnable {
    final CityPickerViewInit viewInit;

    CityLoadRunnable(CityPickerViewInit viewInit) {
        this.viewInit = viewInit;
    }

    @Override
    public void run() {
        String json = viewInit.fragment.readCityData();
        viewInit.fragment.parseCityList(json);
    }
}
