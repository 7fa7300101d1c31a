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
        int size = (int) (getResources().getDisplayMetrics().density * 90);
        for (int i = 0; i < mPhotos.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(0xFFEEEEEE);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(0, 0, size / 15, size / 15);
            addView(imageView, params);
            Glide.with(imageView).load(mPhotos.get(i)).into(imageView);
            imageView.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onClickNinePhotoItem(this, v, position, mPhotos.get(position), mPhotos);
                }
            });
        }
        setVisibility(mPhotos.isEmpty() ? GONE : VISIBLE);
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
