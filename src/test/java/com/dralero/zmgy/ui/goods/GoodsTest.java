package com.dralero.zmgy.ui.goods;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralero.zmgy.R;
import com.dralero.zmgy.ShopTest;

import java.util.ArrayList;
import java.util.List;

import shopserver.GoodsApi;

/** Reads goods lists as shown, and adds goods or reviews to the stand-in's catalogue. */
public abstract class GoodsTest extends ShopTest {

    /** The names of a goods list's rows, in order. */
    protected List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** Adds goods named name1..nameN of the sub-category 11, in every home list, older than the seeded ones. */
    protected void addGoods(String name, int count) {
        for (int i = 1; i <= count; i++) {
            GoodsApi.Goods goods = new GoodsApi.Goods();
            goods.gid = "9" + i;
            goods.pid = "11";
            goods.goods_name = name + i;
            goods.money = "1.00";
            goods.addtime = "2020-01-" + (10 + i);
            goods.is_new = goods.weekly = goods.season = "1";
            server.api(GoodsApi.class).goods.add(goods);
        }
    }

    protected void addReviews(String gid, int count) {
        for (int i = 1; i <= count; i++) {
            GoodsApi.Review review = new GoodsApi.Review();
            review.gid = gid;
            review.username = "买家" + i;
            review.evaluate = "好吃";
            review.taste = review.face = "4";
            server.api(GoodsApi.class).reviews.add(review);
        }
    }
}
