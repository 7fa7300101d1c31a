/* The shop API stand-in's company purchase requests. */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompanyApi implements ShopServer.Api {
    /** The requests received: {"user_id", "company", "name", "phone", "content"} each. */
    public final List<Map<String, Object>> requests = new ArrayList<>();

    @Override
    public void routes(ShopServer server) {
        server.route("store/company_buy", this::request);
    }

    private Object request(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        Map<String, Object> request = Reply.map("user_id", user.id);
        for (String field : new String[]{"company", "name", "phone", "content"}) {
            if (req.get(field).trim().isEmpty()) return Reply.fail("请填写完整的采购信息");
            request.put(field, req.get(field));
        }
        requests.add(request);
        return Reply.ok("提交成功，我们会尽快与您联系", null);
    }
}
