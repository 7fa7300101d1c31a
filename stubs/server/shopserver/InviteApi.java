/*
 * The shop API stand-in's invitations and withdrawals: the user's invite QR code (a real QR image
 * of the invite link, served under /files/), rebates earned from invited friends' orders, bank
 * cards (added with a verification code), and withdrawals, which take the money at once and stay
 * under review ("1").
 */
package shopserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteApi implements ShopServer.Api {
    private Db db;
    private final Map<Integer, List<Map<String, Object>>> rebates = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> withdrawals = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> banks = new HashMap<>();
    private int lastBank;

    @Override
    public void routes(ShopServer server) {
        db = server.db;
        server.route("draw/rebate_list", this::rebateList);
        server.route("draw/deposit_detail", this::withdrawalList);
        server.route("draw/bank_list", this::bankList);
        server.route("draw/bank_add", this::bankAdd);
        server.route("draw/deposit", this::withdraw);
    }

    private static List<Map<String, Object>> of(Map<Integer, List<Map<String, Object>>> lists, Db.User user) {
        return lists.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** A friend invited by the user bought goods: the user earns the rebate, which becomes withdrawable money. */
    public void rebate(Db.User inviter, Db.User buyer, String goodsName, String image, double orderMoney, double rebate) {
        inviter.money += rebate;
        of(rebates, inviter).add(0, Reply.map("username", buyer.username, "avatars", buyer.avatars,
                "addtime", LocalDateTime.now().format(PointsApi.TIME), "goods_name", goodsName, "image", image,
                "money", String.format("%.2f", orderMoney), "price", String.format("%.2f", rebate)));
    }

    /** The rows of a page, or null past the last page. */
    private static List<?> rows(List<?> all, int page) {
        List<?> rows = (List<?>) Reply.page(all, page).get("data");
        return rows.isEmpty() && page > 1 ? null : rows;
    }

    private Object rebateList(Req req) throws Exception {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        String file = "qrcode_" + user.invite_code + ".png";
        if (!db.files.containsKey(file)) db.files.put(file, qrCode(
                "https://shop.example/h5/#/subPackage/register/register?invite_code=" + user.invite_code));
        double earned = 0, pending = 0;
        for (Map<String, Object> rebate : of(rebates, user)) earned += Double.parseDouble((String) rebate.get("price"));
        for (Map<String, Object> withdrawal : of(withdrawals, user)) {
            if (withdrawal.get("falg").equals("1")) pending += Double.parseDouble((String) withdrawal.get("price"));
        }
        List<?> rows = rows(of(rebates, user), req.getInt("page", 1));
        Map<String, Object> reply = Reply.ok(Reply.map("qrcode", req.file(file),
                "money", String.format("%.2f", user.money), "deposit", String.format("%.2f", pending),
                "price", String.format("%.2f", earned)));
        reply.put("list", rows == null ? null : Reply.map("data", rows));
        return reply;
    }

    private static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        return Db.png(image);
    }

    private Object withdrawalList(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        return Reply.ok(Reply.map("data", rows(of(withdrawals, user), req.getInt("page", 1))));
    }

    private Object bankList(Req req) {
        Db.User user = req.user();
        return user == null ? Reply.needLogin() : Reply.ok(of(banks, user));
    }

    private Object bankAdd(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        if (!db.checkCode(req.get("phone"), req.get("code"))) return Reply.fail("验证码错误");
        db.codes.remove(req.get("phone"));
        of(banks, user).add(Reply.map("id", String.valueOf(++lastBank),
                "bank_num", req.get("bank_num"), "bank_name", req.get("bank_name"), "name", req.get("name")));
        return Reply.ok("添加成功", null);
    }

    /** type "1": to the bank card bank_id; type "2": to the Alipay account number. */
    private Object withdraw(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        String number = req.get("number");
        if (req.get("type").equals("1")) {
            number = null;
            for (Map<String, Object> bank : of(banks, user)) {
                if (bank.get("id").equals(req.get("bank_id"))) number = bank.get("bank_name") + " " + bank.get("bank_num");
            }
            if (number == null) return Reply.fail("请选择银行卡");
        } else if (number.trim().isEmpty()) {
            return Reply.fail("请输入支付宝账号");
        }
        double price;
        try {
            price = Double.parseDouble(req.get("price"));
        } catch (NumberFormatException e) {
            return Reply.fail("请输入正确的提现金额");
        }
        if (price <= 0) return Reply.fail("请输入正确的提现金额");
        if (user.money < db.seed.get("deposits").getAsDouble()) {
            return Reply.fail("满" + db.seed.get("deposits").getAsString() + "元可申请提现");
        }
        if (price > user.money + 1e-9) return Reply.fail("余额不足");
        user.money -= price;
        of(withdrawals, user).add(0, Reply.map("number", number, "addtime", LocalDateTime.now().format(PointsApi.TIME),
                "price", String.format("%.2f", price), "falg", "1"));
        return Reply.ok("提现申请已提交", null);
    }
}
