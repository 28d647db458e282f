/*
 * Exercises the two wheel dialogs of the profile screen by dragging their wheels and reading the
 * selected texts. The location dialog chains province, city and area wheels, and each is refilled
 * when the wheel above it changes. The birthday dialog keeps the day wheel within the days of the
 * chosen month and year. Each test confirms its dialog and reads the text the profile screen then
 * shows.
 */
package cn.zalmera.app.core;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zalmera.app.Host;
import cn.zalmera.app.R;
import cn.zalmera.app.activity.OrganizingDataActivity;
import cn.zalmera.app.ui.ScrollerNumberPicker;

import static org.junit.Assert.assertEquals;

/** The wheel pickers of the profile screen: CityPicker (area.json) and DatePicker. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** The profile screen, from the My tab's portrait. */
    private static OrganizingDataActivity profile() {
        Core.signedIn();
        // Host.my taps the given view on the My tab and returns the screen that opens; the cast
        // fails if that is not the profile screen.
        return (OrganizingDataActivity) Host.my(R.id.profile_avatar_circle_image);
    }

    private static ScrollerNumberPicker wheel(Dialog d, int id) {
        return (ScrollerNumberPicker) d.findViewById(id);
    }

    /** Choosing a province refills the cities and areas; choosing a city refills the areas; confirm shows the choice. */
    @Test
    public void choosingAProvinceRefillsItsCitiesAndAreas() {
        OrganizingDataActivity screen = profile();
        screen.findViewById(R.id.rl_personal_location).performClick();
        // The latest dialog is the one the tap just opened; the wheels are looked up inside it,
        // not in the screen.
        Dialog d = ShadowDialog.getLatestDialog();
        ScrollerNumberPicker province = wheel(d, R.id.np_privince), city = wheel(d, R.id.np_city),
                area = wheel(d, R.id.np_conty);
        // Before any drag, each wheel shows the first entry of its level.
        assertEquals("北京市 北京市 东城区", province.getSelectedText() + " " + city.getSelectedText() + " "
                + area.getSelectedText());

        Core.drag(province, "广东省", true);
        // A new province resets the city and area wheels to that province's first entries.
        assertEquals("广州市", city.getSelectedText());
        assertEquals("越秀区", area.getSelectedText());
        Core.drag(city, "深圳市", true);
        assertEquals("福田区", area.getSelectedText());
        Core.drag(area, "南山区", true);
        d.findViewById(R.id.dialog_button).performClick();
        assertEquals("广东省 深圳市 南山区",
                ((TextView) screen.findViewById(R.id.tv_personal_location_information)).getText().toString());
    }

    /** The birthday wheels: the day stays within the chosen month and year; confirm shows the date. */
    @Test
    public void theBirthdayDayStaysWithinTheChosenMonth() {
        OrganizingDataActivity screen = profile();
        screen.findViewById(R.id.rl_personal_skin).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ScrollerNumberPicker year = wheel(d, R.id.year_picker), month = wheel(d, R.id.month_picker),
                day = wheel(d, R.id.day_picker);
        // The day is set to 31 first, so the month change below must pull it down.
        Core.drag(day, "31", true);
        Core.drag(month, "02", true);
        // The test expects 29, the last day of February in the year wheel's starting year, so the
        // selected day is clamped rather than kept.
        assertEquals("29", day.getSelectedText());
        // Dragging down goes to earlier years; 2015 has no 29 February, so the day clamps again,
        // to 28.
        Core.drag(year, "2015", false);
        assertEquals("28", day.getSelectedText());
        d.findViewById(R.id.date_picker_confirm_btn).performClick();
        // The confirmed date is written year-month-day, with two-digit month and day.
        assertEquals("2015-02-28",
                ((TextView) screen.findViewById(R.id.tv_personal_birthday_information)).getText().toString());
    }
}
