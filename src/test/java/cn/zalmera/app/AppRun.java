/*
 * Runs one scripted session of the app under Robolectric with native graphics, from the launcher
 * through the guide pages, splash and main screen to the periphery tab. Each step waits through
 * Host until the next screen or text appears. save then draws the window into a PNG and writes its
 * visible text beside it, and the files are numbered in the order taken.
 */
package cn.zalmera.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.zalmera.app.activity.WelcomeActivity;
import cn.zalmera.app.service.LocService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would (README: `mvn -B test -Dtest=AppRun`): the server stand-in and the host
 * setting come from TestApp; the phone's GPS has a position (in Guangzhou, near the catalogue's salons); the
 * launcher opens, a person pages through the guide and taps its start button, then the app moves on by itself
 * (splash, main), and Android runs the location service that the main screen starts; the person then opens the
 * Nearby tab. Each screen's picture and visible text go to target/app-run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private static final File OUT = new File("target/app-run");
    /**
     * Counts shots so that each file name carries its place in the run.
     */
    private int shot;

    @Test
    public void run() throws IOException {
        OUT.mkdirs();
        // A GPS-type fix is set on LocationClient before any screen is built, so it is in place
        // when location is first asked for.
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        fix.setProvince("广东省");
        fix.setCity("广州市");
        fix.setDistrict("越秀区");
        LocationClient.setLocation(fix);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager guide = (ViewPager) welcome.findViewById(R.id.viewpager);
        // Takes one shot per guide page; passing false switches pages without animation.
        for (int page = 0; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            save(welcome);
        }
        welcome.findViewById(R.id.start_button).performClick();
        // Host.next waits for the screen the tap started and builds it. The next call then waits
        // for that screen to start the main screen by itself.
        Activity load = Host.next(welcome);
        save(load);
        Activity main = Host.next(load);
        // Robolectric records a service start without running it, so the test builds LocService
        // from that intent and delivers one start command.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LocService.class, service).create().startCommand(0, 1);
        // The condition never holds, so this only runs the looper for about 3 s.
        Host.idleUntil(() -> false, 3000);
        save(main);
        main.findViewById(R.id.periphery).performClick();
        // Waits up to 15 s for a distance to show; the shot is taken even if none does.
        Host.idleUntil(() -> Host.text(main.getWindow().getDecorView()).contains("km"));
        save(main);
        System.out.println("Screens written to " + OUT.getAbsolutePath());
    }

    private void save(Activity activity) throws IOException {
        Host.idleUntil(() -> false, 300);
        View root = activity.getWindow().getDecorView();
        // For example, the third shot of WelcomeActivity is named 03-WelcomeActivity.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(OUT, name + ".txt").toPath(), Host.text(root).getBytes(StandardCharsets.UTF_8));
        System.out.println(name + ":\n" + Host.text(root));
    }
}
