// Backend stand-in, accounts area: the start-chain answers (first run, version, common settings),
// verification codes, registration, sessions, profiles, families and invite codes, follows, members
// and search, points, growth and levels, feedback, and each user's messages. All in memory.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.HabitBackend.ROUTES;
import static backend.HabitBackend.fail;
import static backend.HabitBackend.obj;
import static backend.HabitBackend.ok;
import static backend.HabitBackend.page;
import static backend.HabitBackend.url;

final class Accounts {
    /** Growth value at which each level (1 to 6) starts. */
    static final int[] LEVELS = {0, 30, 100, 300, 600, 1000};

    static final Map<Integer, User> USERS = new LinkedHashMap<>();
    static final Map<String, String> CODES = new HashMap<>();      // account -> code last sent
    static final Map<String, String> VERIFIED = new HashMap<>();   // account -> code it proved
    static final Map<String, Integer> SESSIONS = new HashMap<>();  // token -> user id
    static final Map<String, Integer> INVITES = new HashMap<>();   // invite code -> inviting user id
    static final List<int[]> FOLLOWS = new ArrayList<>();          // {follower, followed}
    static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();
    static final Map<String, Integer> DEVICES = new HashMap<>();   // device -> runs reported
    static final SecureRandom RANDOM = new SecureRandom();
    static int nextUserId = 1000;

    static final class User {
        final int id = nextUserId++;
        String account = "";
        String password;
        String vendorKey;
        String name = "";
        String avatar = "";
        int type;
        int family = id;
        long birthday;
        int gender;
        String school = "";
        String question = "";
        String teacherClass = "";
        int students;
        int headteacher;
        int points;
        int growth;
        final List<Map<String, Object>> pointLog = new ArrayList<>();
        final List<Map<String, Object>> growthLog = new ArrayList<>();
        final List<Map<String, Object>> inbox = new ArrayList<>();

        User() {
            USERS.put(id, this);
        }

        Map<String, Object> json() {
            // a user who never set an avatar gets the service's default one
            String shown = avatar.isEmpty() ? HabitBackend.image("avatar/default.png") : url(avatar);
            return obj("userId", id, "userName", name, "avatar", shown, "userType", type, "level", level(growth));
        }
    }

    private Accounts() {
    }

    static void register() {
        ROUTES.put("auth/firstRun", Accounts::firstRun);
        ROUTES.put("auth/latestVersion", Accounts::latestVersion);
        ROUTES.put("json/chang", r -> {
            JsonObject chang = HabitBackend.cat("chang");
            return ok("", "android", chang.get("android").getAsString(), "iOS", chang.get("iOS").getAsString());
        });
        ROUTES.put("auth/getVeriCode", Accounts::sendCode);
        ROUTES.put("auth/verifyCode", Accounts::verifyCode);
        ROUTES.put("auth/register", Accounts::registerAccount);
        ROUTES.put("auth/setPassword", Accounts::setPassword);
        ROUTES.put("auth/userLogin", Accounts::login);
        ROUTES.put("auth/vendorLogin", Accounts::vendorLogin);
        ROUTES.put("auth/logout", r -> SESSIONS.remove(r.token) != null ? ok("已退出登录") : fail("未登录"));
        ROUTES.put("auth/completeInformation", Accounts::completeInformation);
        ROUTES.put("auth/generateInviteCode", Accounts::inviteCode);
        ROUTES.put("auth/verifiedInviteCode", Accounts::joinFamily);
        ROUTES.put("mine/modifyMemberInfo", Accounts::modify);
        ROUTES.put("mine/getMemberDetail", Accounts::memberDetail);
        ROUTES.put("mine/getUserBaseInfo", Accounts::baseInfo);
        ROUTES.put("mine/getUserLevel", Accounts::level);
        ROUTES.put("mine/attention", Accounts::attention);
        ROUTES.put("mine/getFriendsList", Accounts::friends);
        ROUTES.put("mine/queryAllUsers", Accounts::allUsers);
        ROUTES.put("mine/queryGroupMemberInfo", Accounts::groupMembers);
        ROUTES.put("mine/searchMember", Accounts::search);
        ROUTES.put("mine/feedback", Accounts::feedback);
        ROUTES.put("mine/getCreditDetailList", r -> log(r, u -> u.pointLog));
        ROUTES.put("mine/getGrowthRecordList", r -> log(r, u -> u.growthLog));
        ROUTES.put("habit/messageList", Accounts::messages);
    }

    // ---- start chain

    static Object firstRun(HabitBackend.Req r) {
        String device = r.str("deviceName") + "/" + r.str("osVersion") + "/" + r.str("screen");
        int runs = DEVICES.merge(device, 1, Integer::sum);
        return ok(runs == 1 ? "欢迎使用" : "欢迎回来");
    }

    static Object latestVersion(HabitBackend.Req r) {
        JsonObject v = HabitBackend.cat("version");
        if (r.num("version") >= v.get("code").getAsInt()) {
            return fail("已是最新版本");
        }
        return ok(v.get("info").getAsString(), "version", v.get("name").getAsString(),
                "enforce", v.get("enforce").getAsInt());
    }

    // ---- codes, accounts, sessions

    static Object sendCode(HabitBackend.Req r) {
        String account = r.str("account").trim();
        if (account.isEmpty()) {
            return fail("手机号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(account, code);
        VERIFIED.remove(account);
        return ok("验证码已发送至" + account);
    }

    static String lastCode(String account) {
        String code = CODES.get(account);
        return code == null ? "" : code;
    }

    /** True when code is the last one sent to account; a used code is spent. */
    static boolean spend(String account, String code) {
        if (code.isEmpty() || !code.equals(CODES.get(account))) {
            return false;
        }
        CODES.remove(account);
        return true;
    }

    static Object verifyCode(HabitBackend.Req r) {
        String account = r.str("account").trim();
        String code = r.str("code").trim();
        if (!spend(account, code)) {
            return fail("验证码错误");
        }
        VERIFIED.put(account, code);
        return ok("验证成功");
    }

    static User byAccount(String account) {
        for (User u : USERS.values()) {
            if (u.account.equals(account)) {
                return u;
            }
        }
        return null;
    }

    static Object registerAccount(HabitBackend.Req r) {
        String account = r.str("account").trim();
        if (account.isEmpty() || r.str("password").isEmpty()) {
            return fail("参数缺失");
        }
        if (byAccount(account) != null) {
            return fail("该手机号已注册");
        }
        if (!spend(account, r.str("code").trim())) {
            return fail("验证码错误");
        }
        User u = new User();
        u.account = account;
        u.password = r.str("password");
        u.name = account;
        return ok("注册成功", "userInfo", u.json());
    }

    static int addUser(String account, String password, int type, String name) {
        User u = new User();
        u.account = account;
        u.password = password;
        u.type = type;
        u.name = name;
        return u.id;
    }

    static Object setPassword(HabitBackend.Req r) {
        String account = r.str("account").trim();
        User u = byAccount(account);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (VERIFIED.remove(account) == null) {
            return fail("请先验证手机号");
        }
        u.password = r.str("password");
        return ok("密码已重置");
    }

    static Object session(User u, String info) {
        String token = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(token, u.id);
        return ok(info, "token", token, "userInfo", u.json());
    }

    static User bySession(String token) {
        Integer id = token == null ? null : SESSIONS.get(token);
        return id == null ? null : USERS.get(id);
    }

    static Object login(HabitBackend.Req r) {
        User u = byAccount(r.str("account").trim());
        if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
            return fail("账号或密码错误");
        }
        return session(u, "登录成功");
    }

    static Object vendorLogin(HabitBackend.Req r) {
        if (r.str("platId").isEmpty()) {
            return fail("参数缺失");
        }
        String key = r.num("from") + ":" + r.str("platId");
        User u = null;
        for (User each : USERS.values()) {
            if (key.equals(each.vendorKey)) {
                u = each;
            }
        }
        if (u == null) {
            u = new User();
            u.vendorKey = key;
            u.name = r.text("nickname");
            u.avatar = r.str("avatar");
            u.gender = r.num("gender");
        }
        return session(u, "登录成功");
    }

    /** The caller, or null; endpoints answer "请先登录" without one. */
    static User me(HabitBackend.Req r) {
        return r.user();
    }

    static Object completeInformation(HabitBackend.Req r) {
        User u = me(r);
        if (u == null) {
            return fail("请先登录");
        }
        u.type = r.num("userType");
        if (u.type == 1) {
            u.school = r.text("teacherSchool");
            u.teacherClass = r.text("teacherClass");
            u.students = r.num("students");
            u.headteacher = r.num("headteacher");
            if (!r.text("userName").isEmpty()) {
                u.name = r.text("userName");
            }
        } else {
            u.birthday = r.lng("childBirthday");
            u.gender = r.num("childGender");
            u.school = r.text("childSchool");
            u.question = r.text("childQuestion");
            if (!r.text("childName").isEmpty()) {
                u.name = r.text("childName");
            }
        }
        return ok("资料已完善");
    }

    static Object inviteCode(HabitBackend.Req r) {
        User u = me(r);
        if (u == null) {
            return fail("请先登录");
        }
        for (Map.Entry<String, Integer> e : INVITES.entrySet()) {
            if (e.getValue() == u.id) {
                return ok(e.getKey());
            }
        }
        String code;
        do {
            code = Integer.toString(100000 + RANDOM.nextInt(900000), 36).toUpperCase();
        } while (INVITES.containsKey(code));
        INVITES.put(code, u.id);
        return ok(code);
    }

    /** The account (or the caller) joins the inviter's family, in the parent role still free there. */
    static Object joinFamily(HabitBackend.Req r) {
        String code = r.str("inviteCode").trim().toUpperCase();
        if (code.isEmpty()) {
            return fail("参数缺失");
        }
        Integer inviterId = INVITES.get(code);
        if (inviterId == null) {
            return fail("邀请码无效");
        }
        User u = r.str("account").isEmpty() ? me(r) : byAccount(r.str("account"));
        if (u == null) {
            return fail("请先登录");
        }
        User inviter = USERS.get(inviterId);
        u.family = inviter.family;
        boolean mumTaken = false;
        for (User member : family(u)) {
            mumTaken |= member != u && member.type == 2;
        }
        u.type = mumTaken ? 3 : 2;
        return ok("已加入" + inviter.name + "的家庭", "userInfo", u.json());
    }

    static List<User> family(User u) {
        List<User> list = new ArrayList<>();
        for (User each : USERS.values()) {
            if (each.family == u.family) {
                list.add(each);
            }
        }
        return list;
    }

    // ---- profile

    static Object modify(HabitBackend.Req r) {
        User u = r.has("memberId") ? USERS.get(r.num("memberId")) : me(r);
        if (u == null || u != me(r)) {
            return fail("请先登录");
        }
        if (r.has("name")) {
            u.name = r.text("name");
        }
        if (r.has("school")) {
            u.school = r.text("school");
        }
        if (r.has("birthday")) {
            u.birthday = r.lng("birthday");
        }
        if (r.has("gender")) {
            u.gender = r.num("gender");
        }
        if (r.has("problems")) {
            u.question = r.text("problems");
        }
        if (r.has("students")) {
            u.students = r.num("students");
        }
        if (r.has("teacherClass")) {
            u.teacherClass = r.text("teacherClass");
        }
        if (r.has("headteacher")) {
            u.headteacher = r.num("headteacher");
        }
        if (!r.str("imgUrl").isEmpty()) {
            u.avatar = r.str("imgUrl");
        }
        return ok("修改成功");
    }

    static Object memberDetail(HabitBackend.Req r) {
        User u = USERS.get(r.num("memberId"));
        if (u == null) {
            return fail("用户不存在");
        }
        return ok("", "birthday", u.birthday, "students", u.students, "school", u.school, "gender", u.gender,
                "headteacher", u.headteacher, "question", u.question, "teacherClass", u.teacherClass,
                "userInfo", u.json());
    }

    static Object baseInfo(HabitBackend.Req r) {
        User u = USERS.get(r.num("memberId"));
        if (u == null) {
            return fail("用户不存在");
        }
        User viewer = me(r);
        return ok("", "userInfo", u.json(), "point", u.points, "questions", Column.questionsOf(u.id),
                "activities", Events.ordersOf(u.id), "orders", Column.reservationsOf(u.id),
                "attentionCount", following(u.id).size(), "fansCount", fans(u.id).size(),
                "attented", viewer != null && follows(viewer.id, u.id) ? 1 : 0);
    }

    static int level(int growth) {
        int level = 0;
        while (level < LEVELS.length && growth >= LEVELS[level]) {
            level++;
        }
        return level;
    }

    static Object level(HabitBackend.Req r) {
        User u = USERS.get(r.num("memberId"));
        if (u == null) {
            return fail("用户不存在");
        }
        int level = level(u.growth);
        int next = level < LEVELS.length ? LEVELS[level] - u.growth : 0;
        String content = level < LEVELS.length
                ? "当前等级LV." + level + "，成长值达到" + LEVELS[level] + "升到LV." + (level + 1)
                : "当前等级LV." + level + "，已是最高等级";
        return ok("", "level", level, "point", u.growth, "nextPoint", next, "content", content);
    }

    /** Credits points and growth to the user, each with a line in its log. */
    static void reward(User u, String name, int points) {
        long seconds = System.currentTimeMillis() / 1000;
        u.points += points;
        u.growth += Math.max(0, points);
        u.pointLog.add(0, obj("name", name, "desc", (points >= 0 ? "+" : "") + points, "time", seconds));
        if (points > 0) {
            u.growthLog.add(0, obj("name", name, "desc", "成长值+" + points, "time", seconds));
        }
    }

    static Object log(HabitBackend.Req r, java.util.function.Function<User, List<Map<String, Object>>> which) {
        User u = me(r);
        if (u == null) {
            return fail("请先登录");
        }
        return page("dataList", which.apply(u), r.num("currentPage"), 0, e -> e);
    }

    // ---- follows, members

    static boolean follows(int from, int to) {
        for (int[] f : FOLLOWS) {
            if (f[0] == from && f[1] == to) {
                return true;
            }
        }
        return false;
    }

    static List<User> following(int id) {
        List<User> list = new ArrayList<>();
        for (int[] f : FOLLOWS) {
            if (f[0] == id) {
                list.add(USERS.get(f[1]));
            }
        }
        return list;
    }

    static List<User> fans(int id) {
        List<User> list = new ArrayList<>();
        for (int[] f : FOLLOWS) {
            if (f[1] == id) {
                list.add(USERS.get(f[0]));
            }
        }
        return list;
    }

    /** state 1 follows the member, 0 stops; the answer's state is the relation now (1 following). */
    static Object attention(HabitBackend.Req r) {
        User me = me(r);
        User other = USERS.get(r.num("memberId"));
        if (me == null) {
            return fail("请先登录");
        }
        if (other == null || other == me) {
            return fail("不能关注该用户");
        }
        boolean follow = r.num("state") == 1;
        if (follow && !follows(me.id, other.id)) {
            FOLLOWS.add(new int[]{me.id, other.id});
            notify(other, 1, 4, me.id, me, me.name + "关注了你");
        } else if (!follow) {
            FOLLOWS.removeIf(f -> f[0] == me.id && f[1] == other.id);
        }
        return ok(follow ? "关注成功" : "已取消关注", "state", follow ? 1 : 0);
    }

    static Map<String, Object> member(User u, User viewer) {
        return obj("userInfo", u.json(), "attentionCount", following(u.id).size(), "fansCount", fans(u.id).size(),
                "state", viewer != null && follows(viewer.id, u.id) ? 1 : 0);
    }

    /** type 0: whom the member follows; 1: the member's fans; key filters by name. */
    static Object friends(HabitBackend.Req r) {
        User u = USERS.get(r.num("memberId"));
        if (u == null) {
            return fail("用户不存在");
        }
        String key = r.text("key");
        List<User> list = new ArrayList<>();
        for (User each : r.num("type") == 0 ? following(u.id) : fans(u.id)) {
            if (each.name.contains(key)) {
                list.add(each);
            }
        }
        User viewer = me(r);
        return page("dataList", list, 1, r.num("pageSize"), each -> member(each, viewer));
    }

    /** Everyone the caller is connected with: family, follows and fans. */
    static Object allUsers(HabitBackend.Req r) {
        User me = me(r);
        if (me == null) {
            return fail("请先登录");
        }
        List<User> list = new ArrayList<>();
        for (User each : family(me)) {
            addOnce(list, each, me);
        }
        for (User each : following(me.id)) {
            addOnce(list, each, me);
        }
        for (User each : fans(me.id)) {
            addOnce(list, each, me);
        }
        return page("dataList", list, 1, Integer.MAX_VALUE, User::json);
    }

    static void addOnce(List<User> list, User u, User me) {
        if (u != me && !list.contains(u)) {
            list.add(u);
        }
    }

    static Object groupMembers(HabitBackend.Req r) {
        List<User> list = new ArrayList<>();
        for (String id : r.str("userIdList").split("[,\\s]+")) {
            try {
                User u = USERS.get(Integer.parseInt(id));
                if (u != null && !list.contains(u)) {
                    list.add(u);
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return page("dataList", list, 1, Integer.MAX_VALUE, User::json);
    }

    static Object search(HabitBackend.Req r) {
        String key = r.str("key").trim();
        User viewer = me(r);
        List<User> list = new ArrayList<>();
        for (User u : USERS.values()) {
            boolean match = u.name.contains(key) || u.account.equals(key) || String.valueOf(u.id).equals(key);
            if (!key.isEmpty() && u != viewer && match) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparing(u -> u.name));
        return page("dataList", list, 1, Integer.MAX_VALUE, u -> member(u, viewer));
    }

    static Object feedback(HabitBackend.Req r) {
        String content = r.text("content").trim();
        if (content.isEmpty()) {
            return fail("反馈不能为空");
        }
        User u = me(r);
        FEEDBACK.add(obj("userId", u == null ? 0 : u.id, "content", content, "time", System.currentTimeMillis()));
        return ok("感谢您的反馈");
    }

    // ---- messages

    /** A message to the user: list 1 notifications (type 1 like, 2 comment, 4 follow), list 2 expert replies. */
    static void notify(User to, int list, int type, int dataId, User from, String content) {
        if (to == null || to == from) {
            return;
        }
        to.inbox.add(0, obj("list", list, "type", type, "dataId", dataId, "time", System.currentTimeMillis(),
                "content", content, "userInfo", from.json()));
    }

    static Object messages(HabitBackend.Req r) {
        User u = me(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : u.inbox) {
            if (((Integer) m.get("list")) == r.num("type")) {
                Map<String, Object> item = new LinkedHashMap<>(m);
                item.remove("list");
                list.add(item);
            }
        }
        return page("messageList", list, 1, Integer.MAX_VALUE, m -> m);
    }
}
