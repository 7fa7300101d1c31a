/*
 * Switches the status bar icons between dark and light on Android 6.0 (API 23) and above; on older
 * versions it does nothing.
 */
package com.dralero.zmgy.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusBarUtil {

    /**
     * @param dark true 深色文字（浅色状态栏），false 浅色文字
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Reads the current flags and changes only the light-status-bar bit, so any other
            // system UI flags already set are kept.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
