/*
 * Stand-in for bingoogolapple photopicker's BGANinePhotoLayout: the handed photos in a grid of
 * three columns; a tap on one tells the delegate which.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends GridLayout {
    protected ArrayList<String> mPhotos = new ArrayList<>();
    protected Delegate mDelegate;

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setData(ArrayList<String> photos) {
        mPhotos = photos == null ? new ArrayList<String>() : photos;
        removeAllViews();
        for (int i = 0; i < mPhotos.size(); i++) {
            addView(tile(i), tileParams());
        }
        setVisibility(mPhotos.isEmpty() ? GONE : VISIBLE);
    }

    /** The square cell that a tile takes in the grid. */
    protected LayoutParams tileParams() {
        int size = (int) (getResources().getDisplayMetrics().density * 90);
        LayoutParams params = new LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(0, 0, size / 15, size / 15);
        return params;
    }

    /** The photo at the position; a tap on it tells the delegate. */
    protected View tile(final int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0xFFEEEEEE);
        Glide.with(imageView).load(mPhotos.get(position)).into(imageView);
        imageView.setOnClickListener(v -> {
            if (mDelegate != null) {
                mDelegate.onClickNinePhotoItem(this, v, position, mPhotos.get(position), mPhotos);
            }
        });
        return imageView;
    }

    public ArrayList<String> getData() {
        return mPhotos;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
