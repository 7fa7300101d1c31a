/*
 * Shows a layout as a CommonDialog, which the listener fills in; it returns the dialog so the
 * caller can dismiss it later.
 */
package com.dralero.zmgy.widget.dialog;

import androidx.fragment.app.FragmentManager;

import com.dralero.zmgy.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.zmgy.widget.dialog.dialogfragment.CommonDialog;

/**
 * 弹窗
 */
public class DialogUtils {

    /**
     * The short form centres the dialog; it is the same as passing showBottom false.
     */
    public static BaseDialog showDialog(FragmentManager manager, int layoutId, CommonDialog.ViewConvertListener listener) {
        return showDialog(manager, false, layoutId, listener);
    }

    /**
     * @param showBottom true 从底部显示
     */
    public static BaseDialog showDialog(FragmentManager manager, boolean showBottom, int layoutId, CommonDialog.ViewConvertListener listener) {
        // The layout and position are set before show, because onCreateView and onStart read them
        // once the dialog is shown.
        return CommonDialog.newInstance()
                .setConvertListener(listener)
                .setLayoutId(layoutId)
                .setShowBottom(showBottom)
                .show(manager);
    }
}
