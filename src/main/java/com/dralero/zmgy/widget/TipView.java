/*
 * Shows one line from a list of tips and, when there are two or more, moves to the next one every
 * 3 seconds, wrapping to the first. A Runnable posted on the view's own queue drives the rotation,
 * and it reposts itself each time.
 */
package com.dralero.zmgy.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销提示：一行文字，多条时每 3 秒换下一条
 */
public class TipView extends AppCompatTextView {
    private final List<String> tips = new ArrayList<>();
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Runs only when at least two tips are held, since setTipList schedules it only then.
            // This keeps the modulo clear of a zero size. With 3 tips, the index goes 0, 1, 2, 0.
            index = (index + 1) % tips.size();
            setText(tips.get(index));
            postDelayed(this, 3000);
        }
    };

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTipList(List<String> list) {
        // Removing the old callback first keeps a second call from running two rotations at once.
        removeCallbacks(next);
        tips.clear();
        tips.addAll(list);
        index = 0;
        setText(tips.isEmpty() ? "" : tips.get(0));
        if (tips.size() > 1) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rotation once the view leaves the window, so no callback keeps running for it.
        removeCallbacks(next);
    }
}
