/*
 * Holds a private static flag, false at start, that checkFlag reads.
 */
package cn.zalmera.app.util;

public class AppInitializer {
    private static boolean flag = false;

    public static void checkFlag() {
        if (flag) return;
    }
}
