/* The shop API stand-in's favourites list (the goods favourited on their detail, in GoodsApi) and the cart count the favourites screen shows. */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectApi implements ShopServer.Api {
    private GoodsApi goods;

    @Override
    public void routes(ShopServer server) {
        goods = server.api(GoodsApi.class);
        server.route("store/enshrine", this::list);
        server.route("store/delete_enshrine", this::delete);
        server.route("draw/car_num", this::cartCount);
    }

    /** The user's favourites, the latest first; each row's id is its goods' gid. */
    private Object list(Req req) {
        if (req.user() == null) return Reply.needLogin();
        List<JsonObject> list = new ArrayList<>();
        for (String gid : goods.favourites(req.user())) {
            JsonObject row = new Gson().toJsonTree(goods.goods(gid)).getAsJsonObject();
            row.addProperty("id", gid);
            list.add(row);
        }
        return Reply.ok(Reply.page(list, req.getInt("page", 1)));
    }

    /** Forgets the favourites whose ids ("1,3") were sent. */
    private Object delete(Req req) {
        if (req.user() == null) return Reply.needLogin();
        if (!goods.favourites(req.user()).removeAll(Arrays.asList(req.get("ids").split(",")))) return Reply.fail("请选择商品");
        return Reply.ok("删除成功", null);
    }

    /** How many goods the user's cart holds, as a string. */
    private Object cartCount(Req req) {
        if (req.user() == null) return Reply.needLogin();
        int count = 0;
        for (GoodsApi.CartLine line : goods.cart(req.user())) count += line.number;
        return Reply.ok(String.valueOf(count));
    }
}
