// Backend stand-in, habits area: the habit catalogue and its types (from catalogue.json) plus the
// habits users create, each user's joined habits with their reminder settings, check-ins with their
// day counts and rewards, rankings, and growth info. All in memory.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;

import static backend.HabitBackend.ROUTES;
import static backend.HabitBackend.fail;
import static backend.HabitBackend.obj;
import static backend.HabitBackend.ok;
import static backend.HabitBackend.page;

final class Habits {
    static final Map<Integer, Habit> HABITS = new LinkedHashMap<>();
    static final List<Entry> ENTRIES = new ArrayList<>();
    static final long DAY = 24L * 3600 * 1000;
    static int nextHabitId = 5000;

    static final class Habit {
        int id;
        int typeId;
        String name;
        String image;
    }

    /** A user's joined habit: for whom (0 child, 2 mum, 3 dad), which weekdays and when to remind, its check-ins. */
    static final class Entry {
        User user;
        Habit habit;
        int add2SomeOne;
        String day = "";
        long time;
        long push;
        long joined = System.currentTimeMillis();
        final List<Long> checkIns = new ArrayList<>();

        int continuousDays() {
            int n = 0;
            long day = startOfDay(System.currentTimeMillis());
            if (!checkedOn(day)) {
                day -= DAY; // today's check-in may still come
            }
            while (checkedOn(day)) {
                n++;
                day -= DAY;
            }
            return n;
        }

        boolean checkedOn(long dayStart) {
            for (long t : checkIns) {
                if (startOfDay(t) == dayStart) {
                    return true;
                }
            }
            return false;
        }

        int daysSinceJoined() {
            return (int) ((startOfDay(System.currentTimeMillis()) - startOfDay(joined)) / DAY) + 1;
        }
    }

    private Habits() {
    }

    static void register() {
        for (JsonObject h : HabitBackend.catList("habits")) {
            Habit habit = new Habit();
            habit.id = h.get("id").getAsInt();
            habit.typeId = h.get("typeId").getAsInt();
            habit.name = h.get("name").getAsString();
            habit.image = h.get("image").getAsString();
            HABITS.put(habit.id, habit);
        }
        ROUTES.put("habit/habitType", r -> {
            List<Object> types = new ArrayList<>();
            for (JsonObject t : HabitBackend.catList("habitTypes")) {
                types.add(obj("id", t.get("id").getAsInt(), "name", t.get("name").getAsString()));
            }
            return ok("", "typeList", types);
        });
        ROUTES.put("habit/habitTypeList", Habits::byType);
        ROUTES.put("habit/search", Habits::search);
        ROUTES.put("habit/habitList", Habits::list);
        ROUTES.put("habit/setHabit", Habits::set);
        ROUTES.put("habit/userHabitSetInfo", Habits::setInfo);
        ROUTES.put("habit/deleteHabit", Habits::delete);
        ROUTES.put("habit/signin", Habits::signIn);
        ROUTES.put("habit/singRecord", Habits::signInState);
        ROUTES.put("habit/habitRanklist", Habits::rank);
        ROUTES.put("mine/growthInfo", Habits::growthInfo);
        ROUTES.put("mine/growthRecordDetail", Habits::growthDetail);
    }

    static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static Entry entry(User u, int habitId) {
        for (Entry e : ENTRIES) {
            if (e.user == u && e.habit.id == habitId) {
                return e;
            }
        }
        return null;
    }

    /** The entry a habit screen means: the caller's own (someOne 10), else the family's one for that member. */
    static Entry entry(User u, int habitId, int someOne) {
        Entry own = entry(u, habitId);
        if (own != null && (someOne == 10 || own.add2SomeOne == someOne)) {
            return own;
        }
        for (Entry e : ENTRIES) {
            if (e.habit.id == habitId && e.user.family == u.family && e.add2SomeOne == someOne) {
                return e;
            }
        }
        return own;
    }

    static int participants(Habit h) {
        int n = 0;
        for (Entry e : ENTRIES) {
            n += e.habit == h ? 1 : 0;
        }
        return n;
    }

    /** HabitObj: a catalogue habit as the viewer sees it, with the viewer's own counts when joined. */
    static Map<String, Object> json(Habit h, User viewer) {
        Entry e = viewer == null ? null : entry(viewer, h.id);
        return e != null ? json(e) : obj("id", h.id, "name", h.name, "imgUrl", HabitBackend.image(h.image),
                "count", participants(h), "days", 0, "continueDays", 0, "inDays", 0, "in", 0, "userType", 0);
    }

    static Map<String, Object> json(Entry e) {
        return obj("id", e.habit.id, "name", e.habit.name, "imgUrl", HabitBackend.image(e.habit.image),
                "count", participants(e.habit), "days", e.checkIns.size(), "continueDays", e.continuousDays(),
                "inDays", e.daysSinceJoined(), "in", 1, "userType", e.add2SomeOne);
    }

    static Map<String, Object> habits(List<Habit> list, int page, User viewer, int type) {
        Map<String, Object> answer = page("habitList", list, page, 0, h -> json(h, viewer));
        answer.put("type", type);
        return answer;
    }

    static Object byType(HabitBackend.Req r) {
        List<Habit> list = new ArrayList<>();
        for (Habit h : HABITS.values()) {
            if (r.num("typeId") == 0 || h.typeId == r.num("typeId")) {
                list.add(h);
            }
        }
        return habits(list, r.num("currentPage"), r.user(), 0);
    }

    static Object search(HabitBackend.Req r) {
        String key = r.str("key").trim();
        List<Habit> list = new ArrayList<>();
        for (Habit h : HABITS.values()) {
            if (!key.isEmpty() && h.name.contains(key)) {
                list.add(h);
            }
        }
        return habits(list, r.num("currentPage"), r.user(), 0);
    }

    /**
     * The member's habits. subType 0, 2, 3: the family's habits for the child, mum or dad; 4: the
     * member's own; 5: the whole family's. sort 1 puts the most checked-in first. type 0 means the
     * family has no habit yet (or the member is unknown, as for a signed-out caller), and the list then
     * holds the catalogue to start from.
     */
    static Object list(HabitBackend.Req r) {
        User member = Accounts.USERS.get(r.num("memberId"));
        int subType = r.num("subType");
        List<Entry> list = new ArrayList<>();
        boolean familyHasHabits = false;
        for (Entry e : ENTRIES) {
            boolean inFamily = member != null && e.user.family == member.family;
            familyHasHabits |= inFamily;
            if (subType == 4 ? e.user == member : inFamily && (subType == 5 || e.add2SomeOne == subType)) {
                list.add(e);
            }
        }
        if (!familyHasHabits) {
            return habits(new ArrayList<>(HABITS.values()), r.num("currentPage"), r.user(), 0);
        }
        if (r.num("sort") == 1) {
            list.sort(Comparator.comparingInt((Entry e) -> e.checkIns.size()).reversed());
        }
        Map<String, Object> answer = page("habitList", list, r.num("currentPage"), 0, Habits::json);
        answer.put("type", 1);
        return answer;
    }

    /** habitId 0 creates a habit by name (or takes the one of that name) and joins it; else joins or updates. */
    static Object set(HabitBackend.Req r) {
        User u = r.user();
        if (u == null) {
            return fail("请先登录");
        }
        Habit habit = HABITS.get(r.num("habitId"));
        String info = "保存成功";
        if (r.num("habitId") == 0) {
            String name = r.str("name").trim();
            if (name.isEmpty()) {
                return fail("习惯名称不能为空");
            }
            for (Habit h : HABITS.values()) {
                habit = h.name.equals(name) ? h : habit;
            }
            if (habit == null) {
                habit = new Habit();
                habit.id = nextHabitId++;
                habit.name = name;
                habit.image = "cat/habit-" + habit.id + ".png";
                HABITS.put(habit.id, habit);
            }
            info = "创建成功";
        }
        if (habit == null) {
            return fail("习惯不存在");
        }
        Entry e = entry(u, habit.id);
        if (e == null) {
            e = new Entry();
            e.user = u;
            e.habit = habit;
            ENTRIES.add(e);
        }
        e.add2SomeOne = r.num("add2SomeOne");
        e.day = r.str("day");
        e.time = r.lng("time");
        e.push = r.lng("push");
        return ok(info);
    }

    static Object setInfo(HabitBackend.Req r) {
        User member = Accounts.USERS.get(r.num("memberId"));
        Entry e = member == null ? null : entry(member, r.num("habitId"));
        if (e == null) {
            // not joined yet: every weekday, no member chosen
            return ok("", "add2SomeOne", -1, "day", "1111111", "time", 0);
        }
        return ok("", "add2SomeOne", e.add2SomeOne, "day", e.day, "time", e.time);
    }

    static Object delete(HabitBackend.Req r) {
        User u = r.user();
        Entry e = u == null ? null : entry(u, r.num("habitId"));
        if (e == null) {
            return fail("没有加入这个习惯");
        }
        ENTRIES.remove(e);
        return ok("删除成功");
    }

    /** Once a day; the score grows with the days kept in a row (5 plus one a day, at most 10). */
    static Object signIn(HabitBackend.Req r) {
        User u = r.user();
        Entry e = u == null ? null : entry(u, r.num("habitId"), r.num("someOneHabit"));
        if (e == null) {
            return fail("请先加入这个习惯");
        }
        long now = System.currentTimeMillis();
        if (e.checkedOn(startOfDay(now))) {
            return fail("今天已经签到过了");
        }
        e.checkIns.add(now);
        int days = e.continuousDays();
        int score = Math.min(10, 4 + days);
        Accounts.reward(u, e.habit.name + "签到", score);
        return ok("签到成功", "count", days, "score", score, "totaldays", e.checkIns.size());
    }

    /** A check-in at an earlier time, kept in time order. */
    static String checkedInAt(User u, int habitId, long at) {
        Entry e = entry(u, habitId);
        e.checkIns.add(at);
        e.checkIns.sort(null);
        return "ok";
    }

    static Object signInState(HabitBackend.Req r) {
        User u = r.user();
        Entry e = u == null ? null : entry(u, r.num("habitId"), r.num("someOneHabit"));
        if (e == null) {
            return fail("请先加入这个习惯");
        }
        boolean recorded = Records.recordedToday(e.user, e.habit.id);
        boolean checkedIn = e.checkedOn(startOfDay(System.currentTimeMillis()));
        return ok("", "checkIn", checkedIn ? 1 : 0, "record", recorded ? 1 : 0);
    }

    static Object rank(HabitBackend.Req r) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : ENTRIES) {
            if (e.habit.id == r.num("habitId")) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingInt((Entry e) -> e.checkIns.size()).reversed());
        return page("data", list, r.num("currentPage"), 0,
                e -> obj("userObj", e.user.json(), "days", e.checkIns.size()));
    }

    /** The growth picture for the caller's days so far (a stage a week) and when it started growing. */
    static Object growthInfo(HabitBackend.Req r) {
        User u = r.user();
        Entry e = u == null ? null : entry(u, r.num("habitId"));
        if (e == null) {
            return obj("growthTime", "", "imgUrl", "");
        }
        List<JsonObject> stages = HabitBackend.catList("growthImages");
        JsonObject stage = stages.get(Math.min(stages.size() - 1, e.checkIns.size() / 7));
        String image = HabitBackend.image(stage.get("image").getAsString());
        return obj("growthTime", String.valueOf(e.joined), "imgUrl", image);
    }

    static Object growthDetail(HabitBackend.Req r) {
        User u = r.user();
        Entry e = u == null ? null : entry(u, r.num("activityId"));
        if (e == null) {
            return ok("", "check", 0, "checkTimeList", new ArrayList<>(), "days", 0, "in", 0);
        }
        return ok("", "check", e.checkIns.size(), "checkTimeList", e.checkIns, "days", e.continuousDays(), "in", 1);
    }
}
