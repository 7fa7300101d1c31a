/*
 * Robolectric UI tests for the new-goods grid and for the weekly and seasonal grids opened from
 * the home screen. Two shared checks run on the grids. sorts walks the sort popup through price
 * rising, price falling and back to sales. pagesAndRefreshes adds goods on the server until there
 * are 12, then checks the ten-item first page and the pull-up that loads the rest.
 */
package com.dralero.zmgy.ui.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsNewListTest extends GoodsTest {

    /** Pull down shows goods added since (unsold, so last), ten at a time; pull up at the end brings the rest. */
    private void pagesAndRefreshes(Activity list, int shown) {
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        // shown is how many goods the list holds now, and adding 12 - shown brings the total to
        // 12. For example, 6 shown means 6 new goods are added.
        addGoods("新到", 12 - shown);
        drag(list.findViewById(R.id.smartRefresh), 300);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Scrolling to the tenth row puts the grid at its end, so the pull-up that follows loads
        // the next page.
        grid.scrollToPosition(9);
        settle();
        drag(list.findViewById(R.id.smartRefresh), -300);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("新到1", names(grid).get(11));
    }

    /** The list comes by sales; the sort popup reorders it by price rising, by price falling, then by sales again. */
    private void sorts(Activity list, List<String> bySales, List<String> byPrice) {
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertEquals(bySales, names(grid));
        // A reversed copy is made so the caller's byPrice list keeps its order for the first
        // choice.
        List<String> byPriceFalling = new ArrayList<>(byPrice);
        Collections.reverse(byPriceFalling);
        // Each row pairs a popup option with the title label it should set and the order the grid
        // should then show.
        Object[][] choices = {{R.id.tv2, "价格", byPrice}, {R.id.tv3, "价格", byPriceFalling}, {R.id.tv1, "销量", bySales}};
        for (Object[] choice : choices) {
            click(list, R.id.tt_tv_r);
            click(popup((Integer) choice[0]));
            assertEquals(choice[1], text(list, R.id.tt_tv_r));
            assertEquals(choice[2], names(grid));
        }
    }

    @Test
    public void homeOpensTheNewGoodsInAPagedGrid() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_new);
        GoodsNewListActivity list = next(GoodsNewListActivity.class);
        assertEquals("新品上市", text(list, R.id.tt_content));
        // The first card's picture must be loaded in the new-goods grid.
        assertTrue(loaded(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_pic)));
        sorts(list, asList("赣南脐橙", "红富士苹果", "丹东草莓", "甜玉米", "山东樱桃", "菠菜"),
                asList("甜玉米", "菠菜", "赣南脐橙", "红富士苹果", "丹东草莓", "山东樱桃"));
        pagesAndRefreshes(list, 6);
    }

    @Test
    public void homeOpensTheWeeklyAndTheSeasonalGoods() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_weekly);
        GoodsNewListActivity2 weekly = next(GoodsNewListActivity2.class);
        assertEquals("每周特惠", text(weekly, R.id.tt_content));
        // The weekly grid is only sorted here; paging is checked on the seasonal grid, which
        // starts with 5 goods.
        sorts(weekly, asList("蓝莓", "红富士苹果", "土豆", "丹东草莓"), asList("土豆", "红富士苹果", "蓝莓", "丹东草莓"));

        click(main, R.id.tv_season);
        GoodsNewListActivity2 season = next(GoodsNewListActivity2.class);
        assertEquals("时令鲜果", text(season, R.id.tt_content));
        sorts(season, asList("赣南脐橙", "胡萝卜", "砀山酥梨", "山东樱桃", "上海青"), asList("胡萝卜", "上海青", "砀山酥梨", "赣南脐橙", "山东樱桃"));
        pagesAndRefreshes(season, 5);

        // Both grid activities are also passed to leaveAtOnce with a type extra of 3.
        for (Class<? extends Activity> type : asList(GoodsNewListActivity.class, GoodsNewListActivity2.class)) {
            leaveAtOnce(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", "3"));
        }
    }
}
