package com.dralero.zmgy.ui.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ui.MainActivity;

import org.junit.Test;

public class GoodsNewListTest extends GoodsTest {

    /** Pull down shows goods added since, ten at a time; pull up at the end brings the rest. */
    private void pagesAndRefreshes(Activity list, int shown) {
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        addGoods("新到", 12 - shown);
        drag(list.findViewById(R.id.smartRefresh), 300);
        assertEquals(10, grid.getAdapter().getItemCount());
        grid.scrollToPosition(9);
        settle();
        drag(list.findViewById(R.id.smartRefresh), -300);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("新到1", names(grid).get(11));
    }

    @Test
    public void homeOpensTheNewGoodsInAPagedGrid() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_new);
        GoodsNewListActivity list = next(GoodsNewListActivity.class);
        assertEquals("新品上市", text(list, R.id.tt_content));
        assertEquals(asList("山东樱桃", "丹东草莓", "甜玉米", "红富士苹果", "菠菜", "赣南脐橙"), names(list.findViewById(R.id.recyclerView)));
        pagesAndRefreshes(list, 6);
    }

    @Test
    public void homeOpensTheWeeklyAndTheSeasonalGoods() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_weekly);
        GoodsNewListActivity2 weekly = next(GoodsNewListActivity2.class);
        assertEquals("每周特惠", text(weekly, R.id.tt_content));
        assertEquals(asList("丹东草莓", "红富士苹果", "蓝莓", "土豆"), names(weekly.findViewById(R.id.recyclerView)));

        click(main, R.id.tv_season);
        GoodsNewListActivity2 season = next(GoodsNewListActivity2.class);
        assertEquals("时令鲜果", text(season, R.id.tt_content));
        assertEquals(asList("山东樱桃", "赣南脐橙", "上海青", "砀山酥梨", "胡萝卜"), names(season.findViewById(R.id.recyclerView)));
        pagesAndRefreshes(season, 5);
    }
}
