/*
 * Stand-in for bingoogolapple photopicker's BGAPhotoPickerPreviewActivity: the photo preview with a
 * "选择" switch for the photo shown (up to the handed count) and "完成". However it is left, it
 * answers RESULT_OK with the chosen paths under EXTRA_SELECTED_PHOTOS. Built with IntentBuilder.
 */
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    private ArrayList<String> selected;
    private TextView choose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        ArrayList<String> handed = getIntent().getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        selected = handed == null ? new ArrayList<String>() : new ArrayList<>(handed);
        final int max = getIntent().getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, 1);
        choose = text();
        choose.setOnClickListener(v -> {
            String photo = photos.get(pager.getCurrentItem());
            // As in the grid, a choice past max is ignored without the toast the library shows.
            if (!selected.remove(photo) && selected.size() < max) selected.add(photo);
            showChosen(photo);
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showChosen(photos.get(position));
            }
        });
        showChosen(photos.get(pager.getCurrentItem()));
        TextView done = text();
        done.setText("完成");
        done.setOnClickListener(v -> finish());
        LinearLayout bar = new LinearLayout(this);
        bar.addView(choose, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
    }

    private TextView text() {
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 24, 0, 24);
        text.setTextColor(0xFFFFFFFF);
        return text;
    }

    private void showChosen(String photo) {
        choose.setText(selected.contains(photo) ? "已选择" : "选择");
    }

    @Override
    public void finish() {
        // Leaving with back also answers RESULT_OK here, whereas the library answers
        // RESULT_CANCELED on back and RESULT_OK only from "完成".
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selected));
        super.finish();
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** Kept for the callers; this stand-in previews a taken photo like any other. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
