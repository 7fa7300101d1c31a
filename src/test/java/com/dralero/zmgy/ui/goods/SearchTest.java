/*
 * Drives the search screen and its results screen: hot-term chips and search history on
 * SearchActivity, the goods each word finds on GoodsSearchActivity, the sort popup, the empty view
 * and the jump to LoginActivity when the goods list asks for a login. Each step acts through the
 * base class's launch, type, click, next and settle helpers and checks texts against the seeded
 * catalogue. The two private helpers read chip labels and confirm which word a results screen
 * opened with.
 */
package com.dralero.zmgy.ui.goods;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import shopserver.Reply;

public class SearchTest extends GoodsTest {

    /**
     * Reads the tv label at every adapter position, so chips come back in the adapter's order.
     */
    private List<String> chips(RecyclerView list) {
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            chips.add(((TextView) row(list, i).findViewById(R.id.tv)).getText().toString());
        }
        return chips;
    }

    /**
     * Takes the GoodsSearchActivity started last and checks that its et_search holds word, which
     * is how a test proves which term a tap searched for.
     */
    private GoodsSearchActivity results(String word) {
        GoodsSearchActivity results = next(GoodsSearchActivity.class);
        assertEquals(word, text(results, R.id.et_search));
        return results;
    }

    @Test
    public void searchShowsHotTermsKeepsHistoryAndOpensTheMatchingGoods() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        settle();
        SearchActivity search = controller.get();
        RecyclerView history = search.findViewById(R.id.recyclerView1);
        // recyclerView2 holds the hot terms in the order they arrive; the history block stays
        // hidden while nothing has been saved.
        assertEquals(asList("苹果", "草莓", "脐橙", "蓝莓", "土豆"), chips(search.findViewById(R.id.recyclerView2)));
        assertEquals(View.GONE, search.findViewById(R.id.ll_his).getVisibility());

        type(search, R.id.et_search, "苹果");
        click(search, R.id.tt_tv_r);
        assertEquals(asList("红富士苹果"), names(results("苹果").findViewById(R.id.recyclerView)));
        type(search, R.id.et_search, "莓");
        click(search, R.id.tt_tv_r);
        assertEquals(asList("蓝莓", "丹东草莓"), names(results("莓").findViewById(R.id.recyclerView)));
        // Tapping the hot chip at index 2 searches 脐橙 at once, but the later history check shows
        // it is not saved as a history term.
        click(row(search.findViewById(R.id.recyclerView2), 2));
        results("脐橙");

        // History shows only after a pause and resume; the newest search comes first, so 莓 is
        // before 苹果.
        controller.pause().resume();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_his).getVisibility());
        assertEquals(asList("莓", "苹果"), chips(history));
        click(row(history, 1));
        results("苹果");
        // The tap on history row 1 did not reorder the list, so row 0 is still 莓, and deleting it
        // leaves only 苹果.
        click(row(history, 0).findViewById(R.id.iv_del));
        assertEquals(asList("苹果"), chips(history));
        click(search, R.id.btn_del_all);
        assertEquals(View.GONE, search.findViewById(R.id.ll_his).getVisibility());
    }

    @Test
    public void resultsSortBySalesAndPriceAndAWordWithoutGoodsShowsTheEmptyView() {
        // Opens results straight from an intent whose name extra is the search word, without
        // passing through SearchActivity.
        GoodsSearchActivity results = launch(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("name", "莓"));
        RecyclerView list = results.findViewById(R.id.recyclerView);
        assertEquals(asList("蓝莓", "丹东草莓"), names(list));
        // Each row pairs an option with the expected tt_tv_r label and name order: tv3 gives 价格
        // with 丹东草莓 first, tv2 gives 价格 with 蓝莓 first, and tv1 gives 销量 with 蓝莓 first.
        String[][] sorts = {{"价格", "丹东草莓", "蓝莓"}, {"价格", "蓝莓", "丹东草莓"}, {"销量", "蓝莓", "丹东草莓"}};
        int[] options = {R.id.tv3, R.id.tv2, R.id.tv1};
        for (int i = 0; i < options.length; i++) {
            click(results, R.id.tt_tv_r);
            // tt_tv_r has just opened the sort popup, so the application's latest popup window is
            // that one.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            click(popup.getContentView().findViewById(options[i]));
            assertEquals(sorts[i][0], text(results, R.id.tt_tv_r));
            assertEquals(asList(sorts[i][1], sorts[i][2]), names(list));
        }

        type(results, R.id.et_search, "榴莲");
        // Here tt_tv_r opens the sort popup, so a new search is sent by an Enter key event on
        // et_search instead.
        results.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals(View.VISIBLE, results.findViewById(R.id.empty).getVisibility());
        // The empty state is drawn as row 0 of the same list, carrying tv_empty.
        assertEquals("暂无数据", ((TextView) row(list, 0).findViewById(R.id.tv_empty)).getText().toString());

        leaveAtOnce(GoodsSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class).putExtra("name", "莓"));
        // From here on, goods_list answers Reply.needLogin(), so the next Enter search must start
        // LoginActivity.
        server.route("home/goods_list", req -> Reply.needLogin());
        results.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        next(LoginActivity.class);
    }
}
