package cn.zalmera.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.zalmera.app.activity.WelcomeActivity;

/**
 * Starts the app as its host would (README: `mvn -B test -Dtest=AppRun`): the server stand-in and the host
 * setting come from TestApp; the launcher opens, a person pages through the guide and taps its start button,
 * then the app moves on by itself (splash, main). Each screen's picture and visible text go to target/app-run/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private static final File OUT = new File("target/app-run");
    private int shot;

    @Test
    public void run() throws IOException {
        OUT.mkdirs();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager guide = (ViewPager) welcome.findViewById(R.id.viewpager);
        for (int page = 0; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            save(welcome);
        }
        welcome.findViewById(R.id.start_button).performClick();
        Activity load = Host.next(welcome);
        save(load);
        Activity main = Host.next(load);
        Host.idleUntil(() -> false, 3000);
        save(main);
        System.out.println("Screens written to " + OUT.getAbsolutePath());
    }

    private void save(Activity activity) throws IOException {
        Host.idleUntil(() -> false, 300);
        View root = activity.getWindow().getDecorView();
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
