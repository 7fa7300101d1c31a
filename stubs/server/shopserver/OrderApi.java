/*
 * The shop API stand-in's cart and orders: the user's cart lines (kept by GoodsApi) listed and
 * deleted; the order confirmation (chosen lines, usable coupons, delivery fee and time slots from
 * seed.json); placing an unpaid order (address, slot, coupon, gift) that takes its lines out of
 * the cart; an order's detail, cancelling and confirming receipt; and the WeChat / Alipay pay
 * requests. No payment service answers here, so no path marks an order paid. The order lists by
 * state, paged; the lines of received orders, for which a return can be asked (reason, photos
 * uploaded before, phone checked with a verification code) and then shows its state.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OrderApi implements ShopServer.Api {
    /** An order as the app's OrderBean reads it; type "1" unpaid, "2" paid, "3" shipped, "4" received. */
    public static class Order {
        public String id;
        public String type = "1";
        /** Seconds left to pay, as of the last answer. */
        public String endtime;
        public String named = "";
        public String send_time = "";
        public String mobile = "";
        public String delivery_time = "";
        public String location;
        public String name;
        public String phone;
        public String money;
        public String freight_price;
        public String coupon_price;
        public String price;
        public String order_num;
        public String addtime;
        public String pay_way = "";
        public String pay_time = "";
        /** The delivery day and time slot chosen. */
        public String date;
        public String time;
        public List<Map<String, Object>> goods;
        public JsonObject give;
        public transient long deadline;
        public transient CouponApi.Coupon coupon;
    }

    /** A return asked for on one line of a received order; falg "2" 申请中, "3" 已完成. */
    public static class Retreat {
        public String falg = "2";
        public String reason;
        public String phone;
        public List<String> images;
    }

    private static final long PAY_MILLIS = 30 * 60 * 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Map<Db.User, List<Order>> orders = new HashMap<>();
    /** Returns asked for, by line id ("order id-line index"). */
    public final Map<String, Retreat> retreats = new HashMap<>();
    private ShopServer server;
    private JsonObject delivery;
    private JsonObject pay;
    private int lastId;

    @Override
    public void routes(ShopServer server) {
        this.server = server;
        delivery = server.db.seed.getAsJsonObject("delivery");
        pay = server.db.seed.getAsJsonObject("pay");
        // Their data is a list, also when the user must log in first.
        server.route("store/car", req -> req.user() == null ? Reply.of("201", "请先登录", new ArrayList<>()) : sure(req.user(), cart(req.user())));
        server.route("store/car_list", req -> req.user() == null ? Reply.of("201", "请先登录", new ArrayList<>())
                : sure(req.user(), chosen(req.user(), req.get("car_id"))));
        server.route("store/delete_car", this::deleteLines);
        server.route("home/install_list", this::sendTimes);
        server.route("home/place_order", this::placeOrder);
        server.route("store/order_details", req -> {
            Order order = order(req.user(), req.get("ids"));
            return req.user() == null ? Reply.needLogin() : order == null ? Reply.fail("订单不存在") : Reply.ok(order);
        });
        server.route("draw/cancel", this::cancel);
        server.route("store/confirm_order", this::confirm);
        server.route("store/order_list", req -> list(req, req.get("type")));
        server.route("store/order_evaluate", req -> list(req, "4"));
        server.route("store/order_retreat", this::retreatList);
        server.route("store/return_details", this::returnDetails);
        server.route("store/upload_images", this::uploadImages);
        server.route("store/return_request", this::returnRequest);
        server.route("wxpay/wxpay", this::wxpay);
        server.route("alpay/alipay", this::alipay);
    }

    /** The user's orders, the latest first, each with its seconds left to pay brought up to date. */
    public List<Order> orders(Db.User user) {
        List<Order> list = orders.computeIfAbsent(user, u -> new ArrayList<>());
        for (Order order : list) {
            order.endtime = String.valueOf(Math.max(0, (order.deadline - System.currentTimeMillis()) / 1000));
        }
        return list;
    }

    /** The user's order with that id, or null. */
    public Order order(Db.User user, String id) {
        if (user != null) for (Order order : orders(user)) if (order.id.equals(id)) return order;
        return null;
    }

    /** How many of the user's orders are in that state ("1" to "4"). */
    public int count(Db.User user, String type) {
        int count = 0;
        for (Order order : orders(user)) if (order.type.equals(type)) count++;
        return count;
    }

    /** The lines of the user's received orders, each with its id and its return's state falg ("1": none asked yet). */
    public List<Map<String, Object>> lines(Db.User user) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Order order : orders(user)) {
            for (int i = 0; order.type.equals("4") && i < order.goods.size(); i++) {
                Map<String, Object> line = new LinkedHashMap<>(order.goods.get(i));
                Retreat retreat = retreats.get(order.id + "-" + i);
                line.put("id", order.id + "-" + i);
                line.put("order_num", order.order_num);
                line.put("falg", retreat == null ? "1" : retreat.falg);
                lines.add(line);
            }
        }
        return lines;
    }

    /** A page of the user's orders of that type ("0" or "": all). */
    private Object list(Req req, String type) {
        if (req.user() == null) return Reply.needLogin();
        List<Order> list = new ArrayList<>();
        for (Order order : orders(req.user())) if (type.isEmpty() || type.equals("0") || order.type.equals(type)) list.add(order);
        return Reply.ok(Reply.page(list, req.getInt("page", 1)));
    }

    /** Type 1: the lines a return can be asked for; type 2: those asked for, with their state. */
    private Object retreatList(Req req) {
        if (req.user() == null) return Reply.needLogin();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> line : lines(req.user())) {
            if (line.get("falg").equals("1") == req.get("type").equals("1")) list.add(line);
        }
        return Reply.ok(Reply.page(list, req.getInt("page", 1)));
    }

    /** The user's line named by ids, with the URLs of its return's photos, or null. */
    private Map<String, Object> line(Req req) {
        for (Map<String, Object> line : lines(req.user())) {
            if (!line.get("id").equals(req.get("ids"))) continue;
            List<String> images = new ArrayList<>();
            Retreat retreat = retreats.get(req.get("ids"));
            if (retreat != null) for (String name : retreat.images) images.add(req.file(name));
            line.put("images", images);
            return line;
        }
        return null;
    }

    private Object returnDetails(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Map<String, Object> line = line(req);
        return line == null ? Reply.fail("订单不存在") : Reply.ok(line);
    }

    /** Keeps each uploaded "file[]" and answers their names, in the order sent. */
    private Object uploadImages(Req req) {
        if (req.user() == null) return Reply.needLogin();
        List<Map.Entry<String, byte[]>> files = req.files.get("file[]");
        if (files == null) return Reply.fail("请选择图片");
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : files) {
            String name = UUID.randomUUID().toString().replace("-", "") + (file.getKey().contains(".") ? file.getKey().substring(file.getKey().lastIndexOf('.')) : "");
            server.db.files.put(name, file.getValue());
            names.add(name);
        }
        return Reply.ok("上传成功", names);
    }

    /** Asks for a return on a line not asked for yet, with a reason and a code sent to the phone. */
    private Object returnRequest(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Map<String, Object> line = line(req);
        if (line == null || !line.get("falg").equals("1")) return Reply.fail("该商品不可申请");
        if (req.get("reason").trim().isEmpty()) return Reply.fail("请输入申请理由");
        if (!server.db.checkCode(req.get("phone"), req.get("code"))) return Reply.fail("验证码错误");
        Retreat retreat = new Retreat();
        retreat.reason = req.get("reason");
        retreat.phone = req.get("phone");
        retreat.images = req.get("image").isEmpty() ? new ArrayList<>() : Arrays.asList(req.get("image").split(","));
        retreats.put(req.get("ids"), retreat);
        server.db.codes.remove(req.get("phone"));
        return Reply.ok("申请成功", null);
    }

    private List<GoodsApi.CartLine> cart(Db.User user) {
        return server.api(GoodsApi.class).cart(user);
    }

    /** The user's cart lines whose ids are in the comma-joined list. */
    private List<GoodsApi.CartLine> chosen(Db.User user, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<GoodsApi.CartLine> lines = new ArrayList<>();
        for (GoodsApi.CartLine line : cart(user)) if (wanted.contains(line.id)) lines.add(line);
        return lines;
    }

    private GoodsApi.Goods goods(GoodsApi.CartLine line) {
        return server.api(GoodsApi.class).goods(line.gid);
    }

    private double total(List<GoodsApi.CartLine> lines) {
        double total = 0;
        for (GoodsApi.CartLine line : lines) total += Double.parseDouble(goods(line).money) * line.number;
        return total;
    }

    /** Lines as the app's GoodsBean reads them, the user's coupons usable on their total, and the delivery fee rule. */
    private Object sure(Db.User user, List<GoodsApi.CartLine> lines) {
        List<Object> data = new ArrayList<>();
        for (GoodsApi.CartLine line : lines) {
            GoodsApi.Goods goods = goods(line);
            data.add(Reply.map("id", line.id, "gid", line.gid, "goods_name", goods.goods_name, "image", goods.image,
                    "money", goods.money, "sort_name", goods.sort_name, "weight", goods.weight, "number", line.number));
        }
        List<CouponApi.Coupon> usable = new ArrayList<>();
        for (CouponApi.Coupon coupon : server.api(CouponApi.class).list(user, 1)) {
            if (Double.parseDouble(coupon.reduction) <= total(lines)) usable.add(coupon);
        }
        Map<String, Object> reply = Reply.ok(data);
        reply.put("coupon", usable);
        reply.put("delivery", Reply.map("money", delivery.get("money").getAsString(), "price", delivery.get("price").getAsString()));
        return reply;
    }

    private Object deleteLines(Req req) {
        if (req.user() == null) return Reply.needLogin();
        List<GoodsApi.CartLine> lines = chosen(req.user(), req.get("ids"));
        if (lines.isEmpty()) return Reply.fail("请选择商品");
        cart(req.user()).removeAll(lines);
        return Reply.ok("删除成功", null);
    }

    private Object sendTimes(Req req) {
        List<Object> times = new ArrayList<>();
        for (JsonElement time : delivery.getAsJsonArray("times")) times.add(Reply.map("title", time.getAsString()));
        Map<String, Object> reply = Reply.ok(times);
        reply.put("list", Reply.map("text", delivery.get("text").getAsString()));
        return reply;
    }

    /** An unpaid order of the chosen lines, with its address, slot, coupon and gift; the lines leave the cart. */
    private Object placeOrder(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        List<GoodsApi.CartLine> lines = chosen(user, req.get("car_id"));
        if (lines.isEmpty()) return Reply.fail("请选择商品");
        AddressApi.Address address = server.api(AddressApi.class).byId(user, req.get("aid"));
        if (address == null) return Reply.fail("请选择收货地址");
        if (req.get("date").isEmpty() || req.get("time").isEmpty()) return Reply.fail("请选择时间");
        double money = total(lines);
        CouponApi.Coupon coupon = null;
        if (!req.get("coupon_id").isEmpty()) {
            for (CouponApi.Coupon unused : server.api(CouponApi.class).list(user, 1)) {
                if (unused.id.equals(req.get("coupon_id"))) coupon = unused;
            }
            if (coupon == null) return Reply.fail("优惠券不可用");
            if (money < Double.parseDouble(coupon.reduction)) return Reply.fail("未达到满减");
        }
        JsonObject give = req.get("give").isEmpty() ? null : server.api(GiveawayApi.class).gift(req.get("give"));
        if (!req.get("give").isEmpty() && give == null) return Reply.fail("赠品不存在");
        double fee = money >= delivery.get("price").getAsDouble() ? 0 : delivery.get("money").getAsDouble();
        double off = coupon == null ? 0 : Math.min(Double.parseDouble(coupon.money), money);
        Order order = new Order();
        order.id = String.valueOf(++lastId);
        LocalDateTime now = LocalDateTime.now();
        order.order_num = now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + order.id;
        order.addtime = now.format(TIME);
        order.deadline = System.currentTimeMillis() + PAY_MILLIS;
        order.location = address.location;
        order.name = address.name;
        order.phone = address.phone;
        order.money = String.format("%.2f", money);
        order.freight_price = String.format("%.2f", fee);
        order.coupon_price = String.format("%.2f", off);
        order.price = String.format("%.2f", money - off + fee);
        order.date = req.get("date");
        order.time = req.get("time");
        order.goods = new ArrayList<>();
        for (GoodsApi.CartLine line : lines) {
            GoodsApi.Goods goods = goods(line);
            order.goods.add(Reply.map("gid", goods.gid, "goods_name", goods.goods_name, "image", goods.image,
                    "price", goods.money, "nature", goods.sort_name, "weight", goods.weight, "number", line.number));
        }
        order.give = give;
        order.coupon = coupon == null ? null : server.api(CouponApi.class).use(user, coupon.id);
        orders(user).add(0, order);
        cart(user).removeAll(lines);
        return Reply.ok("下单成功", order.id);
    }

    /** Cancels an unpaid order: it is taken away and its coupon is unused again. */
    private Object cancel(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Order order = order(req.user(), req.get("ids"));
        if (order == null || !order.type.equals("1")) return Reply.fail("订单无法取消");
        orders(req.user()).remove(order);
        if (order.coupon != null) order.coupon.used = false;
        return Reply.ok("订单已取消", null);
    }

    private Object confirm(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Order order = order(req.user(), req.get("ids"));
        if (order == null || !order.type.equals("3")) return Reply.fail("订单不是待收货状态");
        order.type = "4";
        order.delivery_time = LocalDateTime.now().format(TIME);
        return Reply.ok("确认收货成功", null);
    }

    /** The user's unpaid order (or membership order) named by oid, or null. */
    private Order unpaid(Req req) {
        Order order = order(req.user(), req.get("oid"));
        if (order == null) order = server.api(VipApi.class).order(req.user(), req.get("oid"));
        return order != null && order.type.equals("1") ? order : null;
    }

    /** The fields WeChat's SDK needs to start paying the order; the order itself stays unpaid. */
    private Object wxpay(Req req) throws Exception {
        if (req.user() == null) return Reply.needLogin();
        Order order = unpaid(req);
        if (order == null) return Reply.fail("订单不可支付");
        Map<String, Object> result = Reply.map("appid", pay.get("wx_appid").getAsString(), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "partnerid", pay.get("wx_partnerid").getAsString(), "prepayid", "wx" + order.order_num,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> e : result.entrySet()) text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        result.put("sign", String.format("%032X", new BigInteger(1, digest)));
        Map<String, Object> reply = Reply.ok(null);
        reply.put("result", result);
        return reply;
    }

    /** The order string Alipay's SDK is handed; the order itself stays unpaid. */
    private Object alipay(Req req) {
        if (req.user() == null) return Reply.needLogin();
        Order order = unpaid(req);
        if (order == null) return Reply.of("1", "订单不可支付", "");
        return Reply.ok("app_id=" + pay.get("ali_appid").getAsString() + "&method=alipay.trade.app.pay&out_trade_no="
                + order.order_num + "&total_amount=" + order.price + "&subject=示例商城订单");
    }
}
