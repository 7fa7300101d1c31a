/* The shop API's answer shapes: {"code","msg","data"}. */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    public static Map<String, Object> of(String code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data == null ? new LinkedHashMap<>() : data);
        return reply;
    }

    public static Map<String, Object> ok(Object data) {
        return of("0", "成功", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return of("0", msg, data);
    }

    public static Map<String, Object> fail(String msg) {
        return of("1", msg, null);
    }

    public static Map<String, Object> needLogin() {
        return of("201", "请先登录", null);
    }

    /** A page of a list as the app reads it: {"data":[...], "last_page":n}, 10 to a page. */
    public static Map<String, Object> page(List<?> all, int page) {
        int size = 10;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        data.put("current_page", Math.max(page, 1));
        data.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        data.put("total", all.size());
        return data;
    }

    /** A JSON object built from key, value pairs. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
