package cn.zalmera.app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import cn.zalmera.app.Host;
import cn.zalmera.app.activity.SettingActivity;
import cn.zalmera.app.beans.BaseInfo;
import cn.zalmera.app.util.BitmapUtil;

import static org.junit.Assert.assertTrue;

/** BitmapUtil/FtpUploadThread/FtpUploader: a picture goes by FTP, with the settings the start fetched, to the server's folder. */
@RunWith(RobolectricTestRunner.class)
public class FtpUploadTest {

    @Test
    public void aPictureArrivesInTheServersFolder() {
        assertTrue(Host.idleUntil(() -> !BaseInfo.ftpurl.isEmpty()));
        Activity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.MAGENTA);
        UUID name = UUID.randomUUID();
        BitmapUtil.uploadBitmap(picture, screen, name);
        Path file = Host.server().ftpRoot.resolve("1101").resolve(name + ".jpg");
        assertTrue(Host.idleUntil(() -> Files.exists(file) && file.toFile().length() > 0));
    }
}
