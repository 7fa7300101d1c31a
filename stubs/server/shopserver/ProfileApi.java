/* The shop API stand-in's profile edits: sex, birthday, avatar (with its upload), phone, feedback. */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProfileApi implements ShopServer.Api {
    /** The feedback received: {"user_id", "content"} each. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private Db db;

    @Override
    public void routes(ShopServer server) {
        db = server.db;
        server.route("store/edit_message", this::editMessage);
        server.route("store/upload_image", this::uploadImage);
        server.route("store/edit_phone", this::editPhone);
        server.route("store/feedback", this::feedback);
    }

    /** Changes whichever of sex, birthday and avatar was sent. */
    private Object editMessage(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        if (req.params.containsKey("sex")) user.sex = req.get("sex");
        if (req.params.containsKey("birthday")) user.birthday = req.get("birthday");
        if (req.params.containsKey("avatar")) user.avatars = req.get("avatar");
        return Reply.ok("修改成功", null);
    }

    /** Keeps the uploaded "file" and answers its URL on this server. */
    private Object uploadImage(Req req) {
        if (req.user() == null) return Reply.needLogin();
        List<Map.Entry<String, byte[]>> files = req.files.get("file");
        if (files == null || files.isEmpty()) return Reply.fail("请选择图片");
        String fileName = files.get(0).getKey();
        String name = UUID.randomUUID().toString().replace("-", "") + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        db.files.put(name, files.get(0).getValue());
        return Reply.ok("上传成功", req.file(name));
    }

    /** Moves the account to a new phone, with a code sent to that phone. */
    private Object editPhone(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        String phone = req.get("phone").trim();
        if (!db.checkCode(phone, req.get("code"))) return Reply.fail("验证码错误");
        if (db.byPhone(phone) != null) return Reply.fail("该手机号已注册");
        user.phone = phone;
        db.codes.remove(phone);
        return Reply.ok("修改成功", null);
    }

    private Object feedback(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        if (req.get("content").trim().isEmpty()) return Reply.fail("请输入反馈内容");
        feedbacks.add(Reply.map("user_id", user.id, "content", req.get("content")));
        return Reply.ok("提交成功", null);
    }
}
