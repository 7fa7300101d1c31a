/*
 * Robolectric UI tests for the categories tab, Tab2Fragment, inside MainActivity. openCategories
 * finds the fragment's view and its two lists. The left list picks a top category, the right list
 * shows its sub-categories, and tapping a sub-category opens GoodsListActivity on the matching
 * tab. Further tests cover empty categories, failing server answers, and answers that arrive after
 * the activity has been destroyed.
 */
package com.dralero.zmgy.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ui.goods.GoodsListActivity;
import com.dralero.zmgy.ui.goods.GoodsTest;
import com.dralero.zmgy.ui.goods.SearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.Reply;

public class Tab2FragmentTest extends GoodsTest {
    /**
     * Set by openCategories; every helper and test below needs that call first.
     */
    private View tab;
    private RecyclerView left;
    private RecyclerView right;

    private void openCategories() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_cate);
        // The tab's view is taken from whichever attached fragment is a Tab2Fragment; if none is
        // found, tab stays null and the lookups below throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Tab2Fragment) tab = fragment.getView();
        }
        left = tab.findViewById(R.id.recyclerViewL);
        right = tab.findViewById(R.id.recyclerViewR);
    }

    private String label() {
        return ((TextView) tab.findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void categoriesShowTheirSubCategoriesWhichOpenTheirGoods() {
        openCategories();
        assertEquals(4, left.getAdapter().getItemCount());
        assertTrue(row(left, 0).isSelected());
        assertEquals("新鲜水果", label());
        assertEquals(asList("苹果梨", "柑橘橙柚", "莓果樱桃"), names(right));

        // Picking the second category moves the selection highlight off the first row and reloads
        // the right list with that category's sub-categories.
        click(row(left, 1));
        assertEquals("时令蔬菜", label());
        assertFalse(row(left, 0).isSelected());
        assertTrue(row(left, 1).isSelected());
        assertEquals(asList("叶菜", "根茎"), names(right));

        // The second sub-category, 根茎, opens the goods list with both sub-categories as tabs and
        // that one selected. Selecting tab 0 and settling reloads the grid with the leaf greens.
        click(row(right, 1));
        GoodsListActivity list = next(GoodsListActivity.class);
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("根茎", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        assertEquals(asList("土豆", "胡萝卜", "甜玉米"), names(list.findViewById(R.id.recyclerView)));
        tabs.getTabAt(0).select();
        settle();
        assertEquals(asList("上海青", "菠菜"), names(list.findViewById(R.id.recyclerView)));
        leaveAtOnce(GoodsListActivity.class, list.getIntent());

        // The tab's search button must start SearchActivity.
        click(tab.findViewById(R.id.btn_search));
        next(SearchActivity.class);
    }

    @Test
    public void emptyCategoriesShowTheEmptyView() {
        openCategories();
        // The fourth category has no sub-categories, so the right list shows a single empty-view
        // row.
        click(row(left, 3));
        assertEquals("礼盒专区", label());
        assertEquals("暂无数据", ((TextView) row(right, 0).findViewById(R.id.tv_empty)).getText().toString());

        click(row(left, 2));
        assertEquals(asList("杂粮"), names(right));
        // The only sub-category of the third category has no goods, so the opened list also shows
        // its empty row.
        click(row(right, 0));
        GoodsListActivity list = next(GoodsListActivity.class);
        assertEquals("暂无数据", ((TextView) row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_empty)).getText().toString());

        // From here the server fails the classes request. The label still changes to the picked
        // category, and the right list falls back to the empty row.
        server.route("home/classes", req -> Reply.fail("分类不存在"));
        click(row(left, 1));
        assertEquals("时令蔬菜", label());
        assertEquals("暂无数据", ((TextView) row(right, 0).findViewById(R.id.tv_empty)).getText().toString());
        // A failing classify answer on pull-to-refresh leaves the current category label as it
        // was.
        server.route("home/classify", req -> Reply.fail("系统维护中"));
        drag(tab.findViewById(R.id.smartRefresh), 300);
        assertEquals("时令蔬菜", label());
    }

    /** The app closed right after the categories tab was opened (the server held under its lock meanwhile) lets their late answer go by. */
    @Test
    public void categoriesAnsweringAfterTheAppClosedGoBy() {
        // setup() takes the activity through create, start and resume; settle lets the first loads
        // finish before the tab is touched.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The tab tap and the full pause, stop and destroy run inside one synchronized block on
        // the server object. The test has no assertions and passes as long as the final settle
        // completes without an exception.
        synchronized (server) {
            main.get().findViewById(R.id.tab_cate).performClick();
            main.pause().stop().destroy();
        }
        settle();
    }
}
