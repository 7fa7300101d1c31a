/*
 * Stand-in for bingoogolapple photopicker's BGASortableNinePhotoLayout: the nine-photo grid made
 * editable. While editable each photo has a delete mark, and while the plus is on and the grid is not
 * full a "+" tile follows the photos; taps on a photo, its mark or the "+" tell the delegate. Photos
 * are not reordered by dragging here. Both switches start off, so a grid that is only handed photos
 * just shows them.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends BGANinePhotoLayout {
    private int maxItemCount = 9;
    private boolean editable;
    private boolean plusEnable;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        setData(mPhotos);
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        setData(mPhotos);
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        setData(mPhotos);
    }

    /** Kept for the callers; this stand-in does not reorder photos by dragging. */
    public void setSortable(boolean sortable) {
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public int getItemCount() {
        return mPhotos.size();
    }

    public void addMoreData(ArrayList<String> photos) {
        ArrayList<String> all = new ArrayList<>(mPhotos);
        if (photos != null) all.addAll(photos);
        setData(all);
    }

    public void removeItem(int position) {
        mPhotos.remove(position);
        setData(mPhotos);
    }

    @Override
    public void setData(ArrayList<String> photos) {
        super.setData(photos);
        if (plusEnable && mPhotos.size() < maxItemCount) {
            TextView plus = mark("+", 0xFFDDDDDD, 0xFF666666);
            plus.setTextSize(36);
            plus.setOnClickListener(v -> {
                if (delegate != null) delegate.onClickAddNinePhotoItem(this, v, mPhotos.size(), mPhotos);
            });
            addView(plus, tileParams());
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected View tile(final int position) {
        View photo = super.tile(position);
        photo.setOnClickListener(v -> {
            if (delegate != null) delegate.onClickNinePhotoItem(this, v, position, mPhotos.get(position), mPhotos);
        });
        if (!editable) return photo;
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(photo);
        TextView delete = mark("×", 0x99000000, 0xFFFFFFFF);
        delete.setOnClickListener(v -> {
            if (delegate != null) delegate.onClickDeleteNinePhotoItem(this, v, position, mPhotos.get(position), mPhotos);
        });
        int size = (int) (getResources().getDisplayMetrics().density * 24);
        frame.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return frame;
    }

    private TextView mark(String text, int background, int color) {
        TextView mark = new TextView(getContext());
        mark.setText(text);
        mark.setGravity(Gravity.CENTER);
        mark.setBackgroundColor(background);
        mark.setTextColor(color);
        return mark;
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
