/*
 * Reports screen sizes in pixels and converts dp to px, reading metrics from the application's
 * resources or from the given context.
 */
package com.dralero.zmgy.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dralero.zmgy.MyApplication;

/**
 * 屏幕尺寸
 */
public class DisplayUtils {

    /**
     * 可用显示高度（不含导航栏）
     */
    public static int getDisplayHeight() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕真实高度
     */
    public static int getScreenHeight(Context context) {
        // getRealMetrics fills in the full display size including system bars, unlike
        // getDisplayHeight above.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The result is the system dimen's value, or 0 if it is not defined; it does not tell
        // whether a bar is shown.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * MyApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
