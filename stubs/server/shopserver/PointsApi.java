/* The shop API stand-in's points: the points goods by tab, their detail, converting them for points, members' free claims, and each user's points history. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PointsApi implements ShopServer.Api {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private Db db;
    /** Each user's points changes, newest first. */
    private final Map<Integer, List<Map<String, Object>>> history = new HashMap<>();
    /** The goods each member has claimed free. */
    private final Map<Integer, Set<String>> claims = new HashMap<>();

    @Override
    public void routes(ShopServer server) {
        db = server.db;
        server.route("store/goods_list", this::goodsList);
        server.route("draw/store", this::detail);
        server.route("store/convert", this::convert);
        server.route("store/draw_goods", this::claim);
        server.route("draw/integral", this::history);
    }

    /** Adds (or, negative, takes) points and writes the change in the user's history. */
    public void change(Db.User user, int score, String memo) {
        user.score += score;
        history.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, Reply.map("memo", memo,
                "createtime", LocalDateTime.now().format(TIME), "score", (score > 0 ? "+" : "") + score));
    }

    private JsonObject goods(String id) {
        for (JsonElement goods : db.seed.getAsJsonArray("points_goods")) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) return goods.getAsJsonObject();
        }
        return null;
    }

    private Object goodsList(Req req) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement goods : db.seed.getAsJsonArray("points_goods")) {
            if (goods.getAsJsonObject().get("type").getAsString().equals(req.get("type"))) list.add(goods);
        }
        return Reply.ok(Reply.page(list, req.getInt("page", 1)));
    }

    private Object detail(Req req) {
        JsonObject goods = goods(req.get("ids"));
        return goods == null ? Reply.fail("商品不存在") : Reply.ok(goods);
    }

    /** Points goods (type "1") for their price in points; member goods are claimed, not converted. */
    private Object convert(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        JsonObject goods = goods(req.get("ids"));
        if (goods == null) return Reply.fail("商品不存在");
        if (!goods.get("type").getAsString().equals("1")) return Reply.fail("会员商品请在会员中心免费领取");
        int price = goods.get("price").getAsInt();
        if (user.score < price) return Reply.fail("积分不足");
        change(user, -price, "兑换" + goods.get("goods_name").getAsString());
        return Reply.ok("兑换成功", null);
    }

    private Object claim(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        JsonObject goods = goods(req.get("ids"));
        if (goods == null || !goods.get("give").getAsString().equals("1")) return Reply.fail("该商品不可领取");
        if (!user.vip.equals("1")) return Reply.fail("开通会员后可免费领取");
        if (!claims.computeIfAbsent(user.id, k -> new HashSet<>()).add(goods.get("id").getAsString())) {
            return Reply.fail("您已领取过该商品");
        }
        return Reply.ok("领取成功", null);
    }

    private Object history(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        return Reply.ok(Reply.page(history.getOrDefault(user.id, new ArrayList<>()), req.getInt("page", 1)));
    }
}
