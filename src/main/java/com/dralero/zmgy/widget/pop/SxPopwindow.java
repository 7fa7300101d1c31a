/*
 * Offers three mutually exclusive options as text views, reports the tapped one as 1, 2 or 3
 * through OnSureClickListener, then closes. The field position holds the current choice across
 * openings, and setSelectPos restyles the views from it so the chosen one is selected and
 * enlarged. The constructor inflates and wires the views, configures the window, then calls
 * setListener. The popup opens either as a drop-down under an anchor or at a vertical offset as a
 * toggle. Neither path dims the window, while dismiss still sets the host Activity's alpha to 1.0.
 */
package com.dralero.zmgy.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dralero.zmgy.R;

public class SxPopwindow extends PopupWindow {
    private Context mContext;
    private View mMenuView;
    private OnSureClickListener onSureClickListener;
    private TextView tv1,tv2,tv3;

    /**
     * Current choice, from 1 to 3. It starts at 1, so the first view is styled as chosen before
     * any tap, and it persists if the same instance is shown again.
     */
    private int position=1;

    public  SxPopwindow(Context mContext, OnSureClickListener onSureClickListener){
        super(mContext);
        this.mContext=mContext;
        this.onSureClickListener=onSureClickListener;
        bindView();
        initPop();
        setListener();
    }

    private void bindView() {
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = mInflater.inflate(R.layout.layout_sx, null);
        tv1=mMenuView.findViewById(R.id.tv1);
        tv2=mMenuView.findViewById(R.id.tv2);
        tv3=mMenuView.findViewById(R.id.tv3);
        // Applies the initial styling from position before any tap.
        setSelectPos();
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler sets position first because setSelectPos reads it, then sends the
                // same number to the caller and closes.
                position=1;
               setSelectPos();
               onSureClickListener.onSure(1);
               dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=2;
                setSelectPos();
                onSureClickListener.onSure(2);
                dismiss();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position=3;
                setSelectPos();
                onSureClickListener.onSure(3);
                dismiss();
            }
        });
    }
    private void setSelectPos() {
        tv1.setSelected(this.position==1);
        tv2.setSelected(this.position==2);
        tv3.setSelected(this.position==3);
        // The chosen text is 17 and the others 14, in scaled pixels, since setTextSize(float)
        // takes sp.
        tv1.setTextSize(this.position==1?17:14);
        tv2.setTextSize(this.position==2?17:14);
        tv3.setTextSize(this.position==3?17:14);
    }
    private void initPop() {
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT is the default; the three-argument show replaces it with an explicit height
        // on each opening.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Like the other show, this does not dim the window.
     */
    public void show(View view) {
        // Opens below the given view with zero x and y offsets.
        this.showAsDropDown(view,0,0, Gravity.BOTTOM);
    }
    /**
     * Acts as a toggle: calling it while showing closes the popup. y is the offset from the
     * window's top, and the height is reapplied on every open.
     */
    public void show(View view,int y,int height){
        if (!isShowing()) {
            this.setHeight(height);
            this.showAtLocation(view,Gravity.NO_GRAVITY,0,y);
        }else{
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Resets the Activity window alpha to 1.0 on every close, which requires mContext to be an
        // Activity.
        super.dismiss();
        setBackgroundAlpha(1.0f);
    }
    public void setBackgroundAlpha(float f) {
        Activity localActivity = (Activity) mContext;
        WindowManager.LayoutParams localLayoutParams = localActivity.getWindow().getAttributes();
        localLayoutParams.alpha = f;
        localActivity.getWindow().setAttributes(localLayoutParams);
    }

    private void setListener() {

    }

    public interface OnSureClickListener {
        void onSure(int po);
    }
}
