/*
 * The shop API stand-in's membership: the member coupons (a member claims each once into the
 * coupons of CouponApi), the member discount goods and the members' exclusive goods of seed.json's
 * "vip"; and each user's unpaid membership order at the member price, which OrderApi's pay paths
 * take like any unpaid order. Who is a member is the user's (Db.User.vip), which no path changes:
 * no payment service answers here.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VipApi implements ShopServer.Api {
    private ShopServer server;
    private JsonObject vip;
    /** Each user's unpaid membership order. */
    private final Map<Db.User, OrderApi.Order> orders = new HashMap<>();
    /** The member coupons each user has claimed. */
    private final Map<Integer, Set<String>> claimed = new HashMap<>();

    @Override
    public void routes(ShopServer server) {
        this.server = server;
        vip = server.db.seed.getAsJsonObject("vip");
        server.route("store/discounts_list", req -> Reply.ok(coupons()));
        server.route("store/get_discounts", this::claim);
        server.route("store/discount_goods", this::discountGoods);
        server.route("store/exclusive_goods", this::exclusiveGoods);
        server.route("store/vip_order", this::vipOrder);
    }

    /** The user's membership order with that id, or null. */
    public OrderApi.Order order(Db.User user, String oid) {
        OrderApi.Order order = orders.get(user);
        return order != null && order.id.equals(oid) ? order : null;
    }

    /** The user's unpaid membership order at the member price, made the first time. */
    private Object vipOrder(Req req) {
        if (req.user() == null) return Reply.needLogin();
        OrderApi.Order order = orders.computeIfAbsent(req.user(), user -> new OrderApi.Order());
        order.id = "vip" + req.user().id;
        order.order_num = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + order.id;
        order.money = order.price = vip.get("price").getAsString();
        return Reply.ok(Reply.map("oid", order.id, "money", order.price));
    }

    /** The member coupons, valid from today on by their "from" and "to" days. */
    private List<Map<String, Object>> coupons() {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : vip.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            list.add(Reply.map("id", coupon.get("id").getAsString(), "title", coupon.get("title").getAsString(),
                    "money", coupon.get("money").getAsString(), "reduction", coupon.get("reduction").getAsString(),
                    "addtime", today.plusDays(coupon.get("from").getAsInt()).format(CouponApi.DAY),
                    "endtime", today.plusDays(coupon.get("to").getAsInt()).format(CouponApi.DAY)));
        }
        return list;
    }

    private Object claim(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        for (JsonElement element : vip.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!coupon.get("id").getAsString().equals(req.get("ids"))) continue;
            if (!user.vip.equals("1")) return Reply.of("2", "开通会员后可领取会员优惠券", null);
            if (!claimed.computeIfAbsent(user.id, k -> new HashSet<>()).add(req.get("ids"))) {
                return Reply.of("3", "您已领取过该优惠券", null);
            }
            LocalDate today = LocalDate.now();
            server.api(CouponApi.class).add(user, coupon.get("title").getAsString(), coupon.get("money").getAsString(),
                    coupon.get("reduction").getAsString(), today.plusDays(coupon.get("from").getAsInt()), today.plusDays(coupon.get("to").getAsInt()));
            return Reply.ok("领取成功", null);
        }
        return Reply.fail("优惠券不存在");
    }

    private Object discountGoods(Req req) {
        List<GoodsApi.Goods> list = new ArrayList<>();
        for (JsonElement gid : vip.getAsJsonArray("discount_goods")) {
            list.add(server.api(GoodsApi.class).goods(gid.getAsString()));
        }
        return Reply.ok(Reply.page(list, req.getInt("page", 1)));
    }

    /** The points goods of the members' tab (type "2"), which members claim through store/draw_goods. */
    private Object exclusiveGoods(Req req) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement goods : server.db.seed.getAsJsonArray("points_goods")) {
            if (goods.getAsJsonObject().get("type").getAsString().equals("2")) list.add(goods);
        }
        return Reply.ok(Reply.page(list, req.getInt("page", 1)));
    }
}
