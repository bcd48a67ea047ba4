package utils;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowInsetsController;

public final class DimensionUtils {
    /** The screen's width in pixels. */
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A light status bar has dark icons; false gives light ones. */
    public static void setLightStatusBar(Window window, boolean light) {
        final int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        window.getInsetsController().setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
