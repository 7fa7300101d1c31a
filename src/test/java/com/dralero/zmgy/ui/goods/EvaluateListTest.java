/*
 * Robolectric UI tests for EvaluateListActivity, the review list of one goods. The reviews helper
 * launches it for a goods id and returns its list. One test checks a review's fields, its hidden
 * reply block and its photo preview. The other checks the empty view and the paging of reviews
 * added on the server.
 */
package com.dralero.zmgy.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

public class EvaluateListTest extends GoodsTest {

    /**
     * The goods id travels in the gid extra.
     */
    private RecyclerView reviews(String gid) {
        return launch(EvaluateListActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivity.class)
                .putExtra("gid", gid)).findViewById(R.id.recyclerView);
    }

    @Test
    public void reviewsShowNamesTextRatingsRepliesAndPhotos() {
        RecyclerView list = reviews("1");
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("小美", text(first, R.id.tv_evaluate_nick));
        assertEquals("苹果很脆很甜，包装完好，会回购。", text(first, R.id.tv_evaluate_content));
        // Both rating bars must match exactly, with a delta of 0.
        assertEquals(5f, ((RatingBar) first.findViewById(R.id.ratingBar1)).getRating(), 0);
        assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.ratingBar2)).getRating(), 0);
        assertEquals("感谢您的支持，欢迎再次光临！", text(first, R.id.tv_evaluate_hf));
        // The second review has no reply, so its reply block is gone.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_evaluate_hf).getVisibility());

        ViewGroup photos = row(list, 0).findViewById(R.id.ninePhotoLayout);
        assertEquals(2, photos.getChildCount());
        // Tapping the second photo starts the photo-preview screen at position 1 with both photos'
        // full URLs, built from the okgo.server property plus /files/.
        click(photos.getChildAt(1));
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(BGAPhotoPreviewActivity.EXTRA_CURRENT_POSITION, -1));
        String files = System.getProperty("okgo.server") + "/files/";
        assertEquals(Arrays.asList(files + "review1.png", files + "review2.png"),
                preview.getStringArrayListExtra(BGAPhotoPreviewActivity.EXTRA_PREVIEW_PHOTOS));
    }

    @Test
    public void aGoodsWithoutReviewsShowsTheEmptyViewAndReviewsPage() {
        RecyclerView list = reviews("2");
        assertEquals("暂无数据", text(row(list, 0), R.id.tv_empty));

        // With 12 reviews added, a pull down loads the first page of 10. Scrolling to the last row
        // and pulling up fetches the remaining 2, so the row at index 11 is 买家12.
        addReviews("2", 12);
        // The refresh layout is taken as the list's direct parent.
        View refresh = ((View) list.getParent());
        drag(refresh, 300);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        settle();
        drag(refresh, -300);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("买家12", text(row(list, 11), R.id.tv_evaluate_nick));
        leaveAtOnce(EvaluateListActivity.class, new Intent(RuntimeEnvironment.getApplication(), EvaluateListActivity.class).putExtra("gid", "1"));
    }
}
