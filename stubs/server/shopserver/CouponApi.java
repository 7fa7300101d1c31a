/* The shop API stand-in's coupons: each user's coupons (unused, used or expired), starting with the ones seed.json gives every user. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponApi implements ShopServer.Api {
    /** One coupon as the app reads it: money off once an order reaches reduction. */
    public static class Coupon {
        public String id;
        public String title;
        public String money;
        public String reduction;
        public String addtime;
        public String endtime;
        /** "1": unused and ending within three days. */
        public String falg = "0";
        public transient boolean used;
        public transient LocalDate end;
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private final Map<Db.User, List<Coupon>> coupons = new HashMap<>();
    private Db db;
    private int lastId;

    @Override
    public void routes(ShopServer server) {
        db = server.db;
        server.route("home/discounts_list", req -> req.user() == null ? Reply.needLogin()
                : Reply.ok(Reply.page(list(req.user(), req.getInt("type", 1)), req.getInt("page", 1))));
    }

    /** All the user's coupons; the first time, the ones seed.json gives every user. */
    public List<Coupon> coupons(Db.User user) {
        List<Coupon> list = coupons.get(user);
        if (list == null) {
            coupons.put(user, list = new ArrayList<>());
            LocalDate today = LocalDate.now();
            for (JsonElement element : db.seed.getAsJsonArray("coupons")) {
                JsonObject seed = element.getAsJsonObject();
                add(user, seed.get("title").getAsString(), seed.get("money").getAsString(), seed.get("reduction").getAsString(),
                        today.plusDays(seed.get("from").getAsInt()), today.plusDays(seed.get("to").getAsInt()))
                        .used = seed.has("used");
            }
        }
        return list;
    }

    /** Gives the user a coupon valid from one day to another. */
    public Coupon add(Db.User user, String title, String money, String reduction, LocalDate from, LocalDate to) {
        Coupon coupon = new Coupon();
        coupon.id = String.valueOf(++lastId);
        coupon.title = title;
        coupon.money = money;
        coupon.reduction = reduction;
        coupon.addtime = from.format(DAY);
        coupon.endtime = to.format(DAY);
        coupon.end = to;
        coupons(user).add(coupon);
        return coupon;
    }

    /** The user's coupons of one tab: 1 unused, 2 used, 3 expired. */
    public List<Coupon> list(Db.User user, int type) {
        LocalDate today = LocalDate.now();
        List<Coupon> list = new ArrayList<>();
        for (Coupon coupon : coupons(user)) {
            int state = coupon.used ? 2 : coupon.end.isBefore(today) ? 3 : 1;
            coupon.falg = state == 1 && coupon.end.isBefore(today.plusDays(3)) ? "1" : "0";
            if (state == type) list.add(coupon);
        }
        return list;
    }

    /** Marks the user's unused coupon used and answers it, or null when there is none with that id. */
    public Coupon use(Db.User user, String id) {
        for (Coupon coupon : list(user, 1)) {
            if (coupon.id.equals(id)) {
                coupon.used = true;
                return coupon;
            }
        }
        return null;
    }
}
