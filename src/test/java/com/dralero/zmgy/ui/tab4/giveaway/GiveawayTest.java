/*
 * Covers the gift list screen with its five tabs, the gift detail screen, and the choose mode that
 * hands a gift back. open starts the list from a plain opener with the choose flag. tab selects a
 * tab and takes its list from the fragment the pager's FragmentAdapter holds for that position.
 * One test holds the server's monitor while it opens tabs and destroys the screen, so every list
 * reply arrives after the screen is gone.
 */
package com.dralero.zmgy.ui.tab4.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;
import com.dralero.zmgy.adapter.FragmentAdapter;
import com.dralero.zmgy.bean.GiveBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

public class GiveawayTest extends ShopTest {

    private GiveawayActivity open(boolean choose) {
        FragmentActivity opener = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiveawayActivity.start(opener, choose);
        // next returns the GiveawayActivity that start launched, so the test works on the live
        // screen.
        return next(GiveawayActivity.class);
    }

    /** Selects a tab and answers its list. */
    private RecyclerView tab(GiveawayActivity gifts, int position) {
        gifts.tabLayout.getTabAt(position).select();
        settle();
        // The fragment comes from the adapter rather than the fragment manager, so position maps
        // straight to the tab.
        return ((FragmentAdapter) gifts.viewPager.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerView);
    }

    private String label(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsGiftsFromTheServer() {
        GiveawayActivity gifts = open(false);
        String[] names = {"精品红富士苹果", "生日水果蛋糕", "当季草莓", "会员专享车厘子", "摇一摇奇异果"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], label(tab(gifts, i), 0, R.id.tv_name));
        }
        // Tab 0 holds two gifts; the apples show their price as a plain points figure.
        assertEquals(2, tab(gifts, 0).getAdapter().getItemCount());
        assertEquals("200", label(tab(gifts, 0), 0, R.id.tv_jifen));
        // Tab 3's row shows a price per weight instead of points.
        assertEquals("￥59/500g", label(tab(gifts, 3), 0, R.id.tv_jifen));
    }

    @Test
    public void listsComingAfterTheGiftsAreClosedAreDropped() {
        // Every tab is opened, and the screen closed, before any list comes: the server answers
        // nothing while the test holds it.
        synchronized (server) {
            ActivityController<GiveawayActivity> gifts = Robolectric.buildActivity(GiveawayActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GiveawayActivity.class)).setup();
            gifts.get().tabLayout.getTabAt(2).select();
            gifts.get().tabLayout.getTabAt(4).select();
            gifts.pause().stop().destroy();
        }
        // Once the lock is released, settle lets the held replies reach the destroyed screen. The
        // test passes only if none of them throws.
        settle();
    }

    @Test
    public void detailShowsTheGiftAndPreviewsItsImages() {
        GiveawayActivity gifts = open(false);
        click(row(tab(gifts, 0), 0));
        GiveawayDetailActivity detail = next(GiveawayDetailActivity.class);
        assertEquals("精品红富士苹果", text(detail, R.id.tv_name));
        assertEquals("积分兑换，下单时随单配送", text(detail, R.id.tv_desc));
        assertEquals("200积分", text(detail, R.id.tv_money));
        assertEquals("1kg", text(detail, R.id.tv_size));

        // The banner's first child is its ViewPager, whose first page is the first image.
        ViewPager pager = (ViewPager) detail.banner.getChildAt(0);
        assertTrue(loaded((ImageView) pager.getChildAt(0)));
        click(pager.getChildAt(0));
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The preview intent carries the gift's whole image list, two entries, not only the tapped
        // image.
        assertEquals(2, preview.getStringArrayListExtra(BGAPhotoPreviewActivity.EXTRA_PREVIEW_PHOTOS).size());

        // Gift "3" is shown in yuan rather than points.
        GiveawayDetailActivity.start(detail, "3");
        assertEquals("¥88", text(next(GiveawayDetailActivity.class), R.id.tv_money));
    }

    @Test
    public void chooseModeHandsTheGiftBack() {
        GiveawayActivity gifts = open(true);
        // In choose mode a row click finishes the list with the gift as a parcelable result
        // instead of opening the detail screen.
        click(row(tab(gifts, 2), 0));
        assertTrue(gifts.isFinishing());
        GiveBean gift = shadowOf(gifts).getResultIntent().getParcelableExtra("giveBean");
        assertEquals("4", gift.getId());
        assertEquals("当季草莓", gift.getGive_name());
        // Image paths come back prefixed with the okgo.server system property, which the test also
        // reads.
        assertEquals(System.getProperty("okgo.server") + "/files/gift4.jpg", gift.getGive_image());
    }
}
