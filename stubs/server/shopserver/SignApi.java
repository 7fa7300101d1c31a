/*
 * The shop API stand-in's daily sign-in, by calendar week (day1 = Monday): each day's status and
 * points, the streak of days signed up to today, the 3/5/7-day bonuses (once a week each), and
 * re-signing a missed day of the week for points. The clock can be set, so a day can be chosen.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SignApi implements ShopServer.Api {
    public Clock clock = Clock.systemDefaultZone();
    private Db db;
    private PointsApi points;
    private JsonObject rules;
    private final Map<Integer, Set<LocalDate>> signed = new HashMap<>();
    /** Bonuses claimed, as "monday of the week/days". */
    private final Map<Integer, Set<String>> bonuses = new HashMap<>();

    @Override
    public void routes(ShopServer server) {
        db = server.db;
        points = server.api(PointsApi.class);
        rules = db.seed.getAsJsonObject("sign_in");
        server.route("user/getsignlist", this::week);
        server.route("user/signin", this::signIn);
        server.route("user/repairsign", this::repair);
        server.route("user/getsignscore", this::bonus);
    }

    private LocalDate monday() {
        return LocalDate.now(clock).with(DayOfWeek.MONDAY);
    }

    private Set<LocalDate> days(Db.User user) {
        return signed.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    /** Days signed in a row this week, up to today, or up to yesterday while today is not signed. */
    private int streak(Db.User user) {
        LocalDate day = LocalDate.now(clock);
        if (!days(user).contains(day)) day = day.minusDays(1);
        int count = 0;
        for (; !day.isBefore(monday()) && days(user).contains(day); day = day.minusDays(1)) count++;
        return count;
    }

    /** "0" can be claimed, "1" streak too short, "2" claimed this week. */
    private String bonusStatus(Db.User user, String days) {
        if (bonuses.getOrDefault(user.id, new HashSet<>()).contains(monday() + "/" + days)) return "2";
        return streak(user) >= Integer.parseInt(days) ? "0" : "1";
    }

    private Object week(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        Map<String, Object> week = Reply.map();
        LocalDate today = LocalDate.now(clock);
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday().plusDays(i);
            String status = days(user).contains(day) ? "1" : day.isBefore(today) ? "0" : day.equals(today) ? "2" : "3";
            week.put("day" + (i + 1), Reply.map("status", status, "score", rules.getAsJsonArray("scores").get(i).getAsString()));
        }
        Map<String, Object> rule = Reply.map("repair", "-" + rules.get("repair").getAsString());
        for (String days : new String[]{"3", "5", "7"}) {
            rule.put("day" + days, Reply.map("value", rules.getAsJsonObject("bonus").get(days).getAsString(),
                    "status", bonusStatus(user, days)));
        }
        return Reply.ok(Reply.map("sign_days", week, "sign_count", String.valueOf(streak(user)),
                "score_count", String.valueOf(user.score), "score_rule", rule));
    }

    private Object signIn(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        LocalDate today = LocalDate.now(clock);
        if (!days(user).add(today)) return Reply.fail("今天已签到");
        int score = rules.getAsJsonArray("scores").get(today.getDayOfWeek().getValue() - 1).getAsInt();
        points.change(user, score, "每日签到");
        return Reply.ok("签到成功", Reply.map("sign_days", String.valueOf(streak(user)), "got_score", String.valueOf(score)));
    }

    /** Re-signs a missed day ("day1".."day7") of this week for the repair points. */
    private Object repair(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        int index = 0;
        for (int i = 1; i <= 7; i++) if (req.get("day").equals("day" + i)) index = i;
        LocalDate day = monday().plusDays(index - 1);
        if (index == 0 || !day.isBefore(LocalDate.now(clock)) || days(user).contains(day)) {
            return Reply.fail("该日期无需补签");
        }
        int cost = rules.get("repair").getAsInt();
        if (user.score < cost) return Reply.fail("积分不足，无法补签");
        days(user).add(day);
        points.change(user, -cost, "补签");
        return Reply.ok("补签成功", null);
    }

    private Object bonus(Req req) {
        Db.User user = req.user();
        if (user == null) return Reply.needLogin();
        String days = req.get("day");
        if (!rules.getAsJsonObject("bonus").has(days)) return Reply.fail("不满足条件");
        String status = bonusStatus(user, days);
        if (status.equals("1")) return Reply.fail("不满足条件");
        if (status.equals("2")) return Reply.fail("已经领取过");
        bonuses.computeIfAbsent(user.id, k -> new HashSet<>()).add(monday() + "/" + days);
        points.change(user, rules.getAsJsonObject("bonus").get(days).getAsInt(), "连续签到" + days + "天奖励");
        return Reply.ok("领取成功", null);
    }
}
