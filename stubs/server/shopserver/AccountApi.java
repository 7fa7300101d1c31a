/* The shop API stand-in's accounts: codes, register, login, social login, phone binding, passwords, profile, texts. */
package shopserver;

import com.google.gson.JsonElement;

import java.util.Map;

public class AccountApi implements ShopServer.Api {
    private Db db;
    private ShopServer server;

    @Override
    public void routes(ShopServer server) {
        this.server = server;
        db = server.db;
        server.route("login/getcode", this::getCode);
        server.route("login/register", this::register);
        server.route("login/login", this::login);
        server.route("login/app_login", this::appLogin);
        server.route("login/mobile_bind", this::mobileBind);
        server.route("login/updata_pwd", this::updatePassword);
        server.route("store/personal", this::personal);
        server.route("store/vip_text", this::texts);
    }

    private Object getCode(Req req) {
        String phone = req.get("phone").trim();
        if (phone.isEmpty()) return Reply.fail("请输入手机号");
        db.newCode(phone);
        return Reply.ok("验证码已发送", null);
    }

    private Object register(Req req) {
        String phone = req.get("phone");
        String password = db.decrypt(req.get("password"));
        if (!db.checkCode(phone, req.get("code"))) return Reply.fail("验证码错误");
        if (db.byPhone(phone) != null) return Reply.fail("该手机号已注册");
        if (password == null) return Reply.fail("密码无效");
        db.addUser(phone, password);
        return Reply.ok("注册成功", null);
    }

    private Object login(Req req) {
        Db.User user = db.byPhone(req.get("phone"));
        if (user == null) return Reply.fail("该手机号未注册");
        if (!user.password.equals(db.decrypt(req.get("password")))) return Reply.fail("密码错误");
        return Reply.ok("登录成功", Reply.map("token", db.login(user)));
    }

    /** Sign-in with a platform's openid: a bound openid logs in, another asks for a phone. */
    private Object appLogin(Req req) {
        String openid = req.get("openid");
        for (Db.User user : db.users) {
            if (!openid.isEmpty() && user.openids.contains(openid)) {
                return Reply.ok("登录成功", Reply.map("mobile_bind", "1", "token", db.login(user)));
            }
        }
        return Reply.ok("请绑定手机号", Reply.map("mobile_bind", "0"));
    }

    /** Binds an openid to the phone's account, making the account when the phone is new. */
    private Object mobileBind(Req req) {
        String phone = req.get("phone");
        if (!db.checkCode(phone, req.get("code"))) return Reply.of("1", "验证码错误", Reply.map("mobile_bind", "0"));
        Db.User user = db.byPhone(phone);
        if (user == null) {
            String password = db.decrypt(req.get("pwd"));
            if (password == null) return Reply.of("1", "密码无效", Reply.map("mobile_bind", "0"));
            user = db.addUser(phone, password);
            if (!req.get("nickname").isEmpty()) user.username = req.get("nickname");
            user.avatars = req.get("avatars");
        }
        if (!req.get("openid").isEmpty()) user.openids.add(req.get("openid"));
        return Reply.ok("绑定成功", Reply.map("mobile_bind", "1", "token", db.login(user)));
    }

    private Object updatePassword(Req req) {
        String phone = req.get("phone");
        Db.User user = db.byPhone(phone);
        String password = db.decrypt(req.get("pwd"));
        if (!db.checkCode(phone, req.get("code"))) return Reply.fail("验证码错误");
        if (user == null) return Reply.fail("该手机号未注册");
        if (password == null) return Reply.fail("密码无效");
        user.password = password;
        db.codes.remove(phone);
        return Reply.ok("密码修改成功", null);
    }

    /** The user's profile, as the profile, member, points and invite screens read it, with the order badges. */
    private Object personal(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        Map<String, Object> data = Reply.map("id", user.id, "phone", user.phone, "username", user.username,
                "avatars", user.avatars, "vip", user.vip, "sex", user.sex, "birthday", user.birthday,
                "invite_code", user.invite_code, "endtime", user.endtime, "score", String.valueOf(user.score),
                "money", String.format("%.2f", user.money), "deposits", db.seed.get("deposits").getAsString(),
                "pay", String.valueOf(user.pay), "order", String.format("%.2f", user.order));
        OrderApi orders = server.api(OrderApi.class);
        String[] states = {"dfk_order", "dfh_order", "dsh_order", "dpj_order"};
        for (int i = 0; i < states.length; i++) {
            data.put(states[i], orders.count(user, String.valueOf(i + 1)));
        }
        int returns = 0;
        for (Map<String, Object> line : orders.lines(user)) {
            if ("2".equals(line.get("falg"))) returns++;
        }
        data.put("tk_order", returns);
        return Reply.ok(data);
    }

    /** The shop's texts (agreements, member texts, rules) and its service phone, by key. */
    private Object texts(Req req) {
        Map<String, Object> data = Reply.map();
        for (Map.Entry<String, JsonElement> e : db.seed.getAsJsonObject("texts").entrySet()) {
            data.put(e.getKey(), e.getValue().getAsString());
        }
        return Reply.ok(data);
    }
}
