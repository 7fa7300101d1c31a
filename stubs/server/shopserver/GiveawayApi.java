/* The shop API stand-in's gifts: the gifts of the five gift tabs, from seed.json, listed by tab, and one gift's detail. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class GiveawayApi implements ShopServer.Api {
    private Db db;

    @Override
    public void routes(ShopServer server) {
        db = server.db;
        server.route("draw/goods_complimentary", req -> Reply.ok(Reply.page(gifts(req.get("type")), req.getInt("page", 1))));
        server.route("draw/goods_details", req -> {
            JsonObject gift = gift(req.get("ids"));
            return gift == null ? Reply.fail("赠品不存在") : Reply.ok(gift);
        });
    }

    /** The gifts of one tab, "1" to "5". */
    public List<JsonObject> gifts(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement gift : db.seed.getAsJsonArray("gifts")) {
            if (gift.getAsJsonObject().get("type").getAsString().equals(type)) list.add(gift.getAsJsonObject());
        }
        return list;
    }

    /** The gift with that id, or null. */
    public JsonObject gift(String id) {
        for (JsonElement gift : db.seed.getAsJsonArray("gifts")) {
            if (gift.getAsJsonObject().get("id").getAsString().equals(id)) return gift.getAsJsonObject();
        }
        return null;
    }
}
