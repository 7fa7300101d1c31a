/*
 * Stand-in for bingoogolapple photopicker's BGAPhotoPickerActivity: the device's photos (from the
 * media store, the latest first) in a grid of three columns; a tap chooses or drops one, up to the
 * handed count, and "完成" answers RESULT_OK with the chosen paths under EXTRA_SELECTED_PHOTOS. This
 * stand-in takes no photos with the camera. Built with IntentBuilder.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    public static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private final ArrayList<String> photos = new ArrayList<>();
    private ArrayList<String> selected;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        ArrayList<String> handed = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        selected = handed == null ? new ArrayList<String>() : new ArrayList<>(handed);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) photos.add(cursor.getString(0));
        }
        done = new TextView(this);
        done.setGravity(Gravity.CENTER);
        done.setPadding(0, 24, 0, 24);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selected));
            finish();
        });
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
                imageView.setBackgroundColor(selected.contains(photos.get(position)) ? 0xFF2E9E48 : 0xFFFFFFFF);
                Glide.with(imageView).load(photos.get(position)).into(imageView);
                return imageView;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // A tap on a new photo once max are chosen does nothing here, with no message; the
            // library instead shows a toast, and when max is 1 it swaps the old choice for the new
            // one.
            if (!selected.remove(photos.get(position)) && selected.size() < max) selected.add(photos.get(position));
            adapter.notifyDataSetChanged();
            showCount(max);
        });
        showCount(max);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void showCount(int max) {
        // The label always shows the count and stays tappable at zero, so "完成" can answer an empty
        // list; the library disables its button while nothing is chosen.
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where photos taken with the camera would go; this stand-in takes none. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Kept for the callers; this stand-in's grid loads while it scrolls. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
