/*
 * Shows short toasts through one shared Toast, so new text replaces whatever is on screen instead
 * of queueing. init must run before the first showToast, because the Toast is created from the
 * stored context.
 */
package com.dralero.zmgy.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具类
 */
public class ToastUtils {

	// 上下文
	private static Context mContext = null;

	// 单例Toast
	private static Toast sToast = null;

	private static Toast getInstance() {
		synchronized (ToastUtils.class) {
			if (sToast == null) {
				sToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
			}
			return sToast;
		}
	}

	/**
	 * 初始化Toast
	 */
	public static void init(Context context) {
		mContext = context;
	}

	/**
	 * Toast
	 */
	public static void showToast(String text) {
		getInstance().setText(text);
		getInstance().setDuration(Toast.LENGTH_SHORT);
		getInstance().show();
	}

}
