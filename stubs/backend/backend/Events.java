// Backend stand-in, activities (events) area: the activities (catalogue.json, their times counted
// from when the stand-in starts), sign-up orders, prepay data, cancelling an unpaid order, and each
// member's orders. An order is paid only when the payment provider says so (HabitBackend.payOrder).
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;

import static backend.HabitBackend.ROUTES;
import static backend.HabitBackend.fail;
import static backend.HabitBackend.obj;
import static backend.HabitBackend.ok;
import static backend.HabitBackend.page;

final class Events {
    static final Map<Integer, JsonObject> ACTIVITIES = new LinkedHashMap<>();
    static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    static final long STARTED = System.currentTimeMillis() / 1000;
    static int nextOrder = 1;

    static final class Order {
        final String id = String.format("HB%08d", nextOrder++);
        User member;
        JsonObject activity;
        String name;
        String tel;
        int person;
        int payType;
        int pay;
    }

    private Events() {
    }

    static void register() {
        for (JsonObject a : HabitBackend.catList("activities")) {
            ACTIVITIES.put(a.get("id").getAsInt(), a);
        }
        ROUTES.put("activity/queryActivityDataList", Events::list);
        ROUTES.put("activity/queryActivityDetail", Events::detail);
        ROUTES.put("activity/signUp", Events::signUp);
        ROUTES.put("activity/prepay", Events::prepay);
        ROUTES.put("activity/delActivity", Events::cancel);
        ROUTES.put("mine/getMyActivityList", Events::mine);
    }

    /** Copies of the first activity, named 亲子活动 N, until there are at least n. */
    static String hold(int n) {
        JsonObject first = ACTIVITIES.values().iterator().next();
        while (ACTIVITIES.size() < n) {
            JsonObject copy = first.deepCopy();
            copy.addProperty("id", ACTIVITIES.size() + 1);
            copy.addProperty("name", "亲子活动 " + (ACTIVITIES.size() + 1));
            ACTIVITIES.put(ACTIVITIES.size() + 1, copy);
        }
        return "ok";
    }

    static long start(JsonObject a) {
        return STARTED + a.get("startInHours").getAsLong() * 3600;
    }

    static long end(JsonObject a) {
        return start(a) + a.get("hours").getAsLong() * 3600;
    }

    /** ActivityObj; count is the people signed up, status 1 open and 2 ended. */
    static Map<String, Object> json(JsonObject a) {
        int people = 0;
        for (Order o : ORDERS.values()) {
            people += o.activity == a ? o.person : 0;
        }
        return obj("id", a.get("id").getAsInt(), "name", a.get("name").getAsString(),
                "imgUrl", HabitBackend.image(a.get("image").getAsString()), "tagName", a.get("tag").getAsString(),
                "cost", a.get("cost").getAsDouble(), "count", people, "startTime", start(a), "endTime", end(a),
                "location", a.get("location").getAsString(), "tel", a.get("tel").getAsString(),
                "content", a.get("content").getAsString(),
                "status", System.currentTimeMillis() / 1000 > end(a) ? 2 : 1);
    }

    static Object list(HabitBackend.Req r) {
        Map<String, Object> answer = page("activityList", new ArrayList<>(ACTIVITIES.values()), r.num("currentPage"),
                r.num("pageSize"), Events::json);
        answer.put("adList", Column.ads("activity"));
        return answer;
    }

    static Order order(User u, JsonObject a) {
        for (Order o : ORDERS.values()) {
            if (o.member == u && o.activity == a) {
                return o;
            }
        }
        return null;
    }

    static Object detail(HabitBackend.Req r) {
        JsonObject a = ACTIVITIES.get(r.num("activityId"));
        if (a == null) {
            return fail("活动不存在");
        }
        User viewer = r.user();
        Order o = viewer == null ? null : order(viewer, a);
        Map<String, Object> answer = page("recordList", Records.ofActivity(a.get("id").getAsInt()),
                r.num("currentPage"), r.num("pageSize"), rec -> Records.json(rec, viewer));
        answer.put("activityInfo", json(a));
        answer.put("in", o == null ? 0 : 1);
        answer.put("paySuccess", o != null && o.pay == 1 ? 1 : 0);
        return answer;
    }

    /** A sign-up order; its id is the answer's info, which the app pays with. */
    static Object signUp(HabitBackend.Req r) {
        User u = r.user();
        JsonObject a = ACTIVITIES.get(r.num("activityId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (a == null) {
            return fail("活动不存在");
        }
        if (System.currentTimeMillis() / 1000 > end(a)) {
            return fail("活动已结束");
        }
        if (r.num("person") < 1 || r.text("name").isEmpty() || r.text("tel").isEmpty()) {
            return fail("报名信息不完整");
        }
        Order o = order(u, a);
        if (o != null && o.pay == 1) {
            return fail("您已报名");
        }
        if (o == null) {
            o = new Order();
            o.member = u;
            o.activity = a;
            ORDERS.put(o.id, o);
        }
        o.name = r.text("name");
        o.tel = r.text("tel");
        o.person = r.num("person");
        o.payType = r.num("payType");
        return ok(o.id);
    }

    /** WeChat pay parameters for the order, signed over its fields. */
    static Object prepay(HabitBackend.Req r) {
        Order o = ORDERS.get(r.str("orderId"));
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.pay == 1) {
            return fail("订单已支付");
        }
        String prepayId = "wx" + md5(o.id + o.person).substring(0, 24);
        String nonce = md5(prepayId + System.nanoTime()).substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay's MD5 (v2) signature appends "&key=" and the merchant's API key to the sorted
        // fields before hashing. This sign hashes the fields alone, with appid and partnerid both
        // fixed to "habit", and uppercases the result.
        String sign = md5("appid=habit&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=habit&prepayid=" + prepayId
                + "&timestamp=" + timestamp).toUpperCase();
        return ok("", "appid", "habit", "partnerid", "habit", "prepayId", prepayId, "packageValue", "Sign=WXPay",
                "nonceStr", nonce, "timestamp", timestamp, "sign", sign);
    }

    static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object cancel(HabitBackend.Req r) {
        Order o = ORDERS.get(r.str("orderId"));
        if (o == null || o.member != r.user()) {
            return fail("订单不存在");
        }
        if (o.pay == 1) {
            return fail("已支付的报名不能取消");
        }
        ORDERS.remove(o.id);
        return ok("已取消报名");
    }

    static String pay(String orderId) {
        Order o = ORDERS.get(orderId);
        if (o == null) {
            return null;
        }
        o.pay = 1;
        return "ok";
    }

    static int ordersOf(int memberId) {
        int n = 0;
        for (Order o : ORDERS.values()) {
            n += o.member.id == memberId ? 1 : 0;
        }
        return n;
    }

    /** The member's orders, paid (isPay 1) or not (0). */
    static Object mine(HabitBackend.Req r) {
        List<Order> list = new ArrayList<>();
        for (Order o : ORDERS.values()) {
            if (o.member.id == r.num("memberId") && o.pay == r.num("isPay")) {
                list.add(0, o);
            }
        }
        return page("dataList", list, r.num("currentPage"), 0, o -> obj("activityInfo", json(o.activity),
                "orderId", o.id, "name", o.name, "tel", o.tel, "person", o.person, "pay", o.pay));
    }
}
