/*
 * The shop API stand-in's catalogue: categories, goods lists and search, hot search terms, goods
 * detail and reviews, seeded from seed.json; and each user's cart lines and favourites, which the
 * cart and favourites screens read through cart(user) and favourites(user).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

public class GoodsApi implements ShopServer.Api {
    /** A first-level category and its sub-categories. */
    public static class Category {
        public String id;
        public String classify_name;
        public List<Map<String, String>> classes;
    }

    /** A goods item as the app's GoodsBean reads it; pid is its sub-category, is_new / weekly / season its home lists. */
    public static class Goods {
        public String gid;
        public String sku_id;
        public String pid;
        public String goods_name;
        public String image;
        public List<String> images;
        public String intro;
        public String details;
        public String money;
        public String sort_name;
        public String weight;
        public int sales;
        public int stock;
        public String addtime;
        public String is_new = "";
        public String weekly = "";
        public String season = "";
    }

    /** A review of a goods item, as the app's EvaluateBean reads it. */
    public static class Review {
        public String gid;
        public String avatars;
        public String username;
        public String addtime;
        public String evaluate;
        public List<String> image;
        public String taste;
        public String face;
        public String response;
    }

    /** One line of a user's cart: a goods item's sku and how many. */
    public static class CartLine {
        public String id;
        public String gid;
        public String sid;
        public int number;
    }

    public List<Category> categories;
    public List<Goods> goods;
    public List<Review> reviews;
    private List<String> hotSearch;
    private final Map<Db.User, List<CartLine>> carts = new LinkedHashMap<>();
    private final Map<Db.User, List<String>> favourites = new LinkedHashMap<>();
    private int lineIds;

    @Override
    public void routes(ShopServer server) {
        Gson gson = new Gson();
        categories = gson.fromJson(server.db.seed.get("categories"), new TypeToken<List<Category>>() {
        }.getType());
        goods = gson.fromJson(server.db.seed.get("goods"), new TypeToken<List<Goods>>() {
        }.getType());
        reviews = gson.fromJson(server.db.seed.get("reviews"), new TypeToken<List<Review>>() {
        }.getType());
        hotSearch = gson.fromJson(server.db.seed.get("hot_search"), new TypeToken<List<String>>() {
        }.getType());
        server.route("home/classify", this::classify);
        server.route("home/classes", this::classes);
        server.route("home/goods_list", this::goodsList);
        server.route("home/hot_list", req -> Reply.ok(map(hotSearch, term -> Reply.map("hot_name", term))));
        server.route("home/new_goods", req -> newest(goods -> goods.is_new.equals(req.get("type")), req));
        server.route("home/weekly_goods", req -> newest(goods -> goods.weekly.equals("1"), req));
        server.route("home/season_goods", req -> newest(goods -> goods.season.equals("1"), req));
        server.route("home/goods_detail", this::detail);
        server.route("draw/evaluate_list", this::reviews);
        server.route("home/car", this::addToCart);
        server.route("home/collect", this::collect);
    }

    /** The user's cart lines, in the order added. */
    public List<CartLine> cart(Db.User user) {
        return carts.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** The gids of the user's favourite goods, the latest first. */
    public List<String> favourites(Db.User user) {
        return favourites.computeIfAbsent(user, u -> new ArrayList<>());
    }

    public Goods goods(String gid) {
        for (Goods item : goods) if (item.gid.equals(gid)) return item;
        return null;
    }

    private Object classify(Req req) {
        return Reply.ok(map(categories, c -> Reply.map("id", c.id, "classify_name", c.classify_name)));
    }

    private Object classes(Req req) {
        for (Category category : categories) {
            if (category.id.equals(req.get("cid"))) return Reply.ok(category.classes);
        }
        return Reply.ok(new ArrayList<>());
    }

    /** Goods whose name holds the word, of one sub-category when pid is sent; type 1 by sales, 2 by price up, 3 by price down. */
    private Object goodsList(Req req) {
        List<Goods> list = filter(goods, item -> item.goods_name.contains(req.get("name"))
                && (req.get("pid").isEmpty() || item.pid.equals(req.get("pid"))));
        return Reply.ok(Reply.page(sort(list, req.getInt("type", 0)), req.getInt("page", 1)));
    }

    /** A home list, the newest first, or in the order that sort names as goods_list's type does. */
    private Object newest(Predicate<Goods> test, Req req) {
        List<Goods> list = filter(goods, test);
        list.sort(Comparator.comparing((Goods item) -> item.addtime).reversed());
        return Reply.ok(Reply.page(sort(list, req.getInt("sort", 0)), req.getInt("page", 1)));
    }

    private static List<Goods> sort(List<Goods> list, int type) {
        Comparator<Goods> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(item.money));
        if (type == 1) list.sort(Comparator.comparingInt((Goods item) -> item.sales).reversed());
        if (type == 2) list.sort(byPrice);
        if (type == 3) list.sort(byPrice.reversed());
        return list;
    }

    private Object detail(Req req) {
        Goods item = goods(req.get("gid"));
        if (item == null) return Reply.fail("商品不存在");
        JsonObject data = new Gson().toJsonTree(item).getAsJsonObject();
        data.addProperty("collect", req.user() != null && favourites(req.user()).contains(item.gid) ? "1" : "0");
        return Reply.ok(data);
    }

    private Object reviews(Req req) {
        return Reply.ok(Reply.page(filter(reviews, review -> review.gid.equals(req.get("gid"))), req.getInt("page", 1)));
    }

    /** Adds one of the goods item's sku to the user's cart, or one more to its line. */
    private Object addToCart(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        Goods item = goods(req.get("gid"));
        if (item == null) return Reply.fail("商品不存在");
        if (item.stock <= 0) return Reply.fail("商品已售罄");
        for (CartLine line : cart(user)) {
            if (line.gid.equals(item.gid) && line.sid.equals(req.get("sid"))) {
                line.number++;
                return Reply.ok("已加入购物车", null);
            }
        }
        CartLine line = new CartLine();
        line.id = String.valueOf(++lineIds);
        line.gid = item.gid;
        line.sid = req.get("sid");
        line.number = 1;
        cart(user).add(line);
        return Reply.ok("已加入购物车", null);
    }

    private Object collect(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        if (goods(req.get("gid")) == null) return Reply.fail("商品不存在");
        if (favourites(user).contains(req.get("gid"))) return Reply.ok("已收藏", null);
        favourites(user).add(0, req.get("gid"));
        return Reply.ok("收藏成功", null);
    }

    private static <T> List<T> filter(List<T> all, Predicate<T> test) {
        List<T> list = new ArrayList<>();
        for (T item : all) if (test.test(item)) list.add(item);
        return list;
    }

    private static <T> List<Object> map(List<T> all, Function<T, Object> to) {
        List<Object> list = new ArrayList<>();
        for (T item : all) list.add(to.apply(item));
        return list;
    }
}
