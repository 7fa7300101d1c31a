/*
 * A DialogFragment that inflates a layout given by resource id and gives it to the subclass's
 * convertView to fill in. It also sets the dialog window to a transparent background and places it
 * at the bottom across the full width, or centred at its content's size. The layout id and
 * showBottom are plain fields, so set them before show.
 */
package com.dralero.zmgy.widget.dialog.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 用布局显示的弹窗，居中或在底部
 */
public abstract class BaseDialog extends DialogFragment {
    private int layoutId;
    private boolean showBottom;

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    public BaseDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated each time the view is created, and convertView runs again on each
        // new view. Any wiring done in convertView must therefore be safe to repeat.
        View view = inflater.inflate(layoutId, container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so there is no window to
        // adjust.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The transparent background lets the layout's own background and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(showBottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(showBottom ? Gravity.BOTTOM : Gravity.CENTER);
    }

    public BaseDialog show(FragmentManager manager) {
        // The tag is the current time in milliseconds, so separate calls usually get distinct tags
        // and do not replace each other in the FragmentManager.
        show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }
}
