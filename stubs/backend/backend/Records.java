// Backend stand-in, records area: records users post for a habit or an activity, the images
// attached to them after upload, likes and comments (each telling the author), deletion, the feeds
// (per habit, dynamic, per activity) and the tags (habits that have records). All in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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

final class Records {
    static final Map<Integer, Rec> RECORDS = new LinkedHashMap<>();
    static int nextRecordId = 1;

    static final class Rec {
        final int id = nextRecordId++;
        User author;
        String content;
        int type;   // 0 habit record, 1 activity record
        int typeId; // the habit or activity id
        long time = System.currentTimeMillis();
        final List<String> images = new ArrayList<>();
        final List<User> likes = new ArrayList<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private Records() {
    }

    static void register() {
        ROUTES.put("article/record", Records::record);
        ROUTES.put("article/praise", Records::praise);
        ROUTES.put("article/comment", Records::comment);
        ROUTES.put("article/queryRecordDetail", Records::detail);
        ROUTES.put("article/delArticle", Records::delete);
        ROUTES.put("habit/queryHabitRecordList", Records::byHabit);
        ROUTES.put("habit/queryDynamicRecordList", Records::dynamic);
        ROUTES.put("habit/getTagList", Records::tags);
    }

    /** A new record (content, type, typeId; info is its id), or, with id and imgObjList, its uploaded images. */
    static Object record(HabitBackend.Req r) {
        User u = r.user();
        if (u == null) {
            return fail("请先登录");
        }
        if (r.has("id")) {
            Rec rec = RECORDS.get(r.num("id"));
            if (rec == null || rec.author != u) {
                return fail("记录不存在");
            }
            for (JsonElement e : HabitBackend.GSON.fromJson(r.str("imgObjList"), JsonArray.class)) {
                JsonObject img = e.getAsJsonObject();
                String key = img.has("objectKey") ? img.get("objectKey").getAsString()
                        : img.has("url") ? img.get("url").getAsString() : "";
                if (!key.isEmpty()) {
                    rec.images.add(key);
                }
            }
            return ok("图片已添加");
        }
        Rec rec = new Rec();
        rec.author = u;
        rec.content = r.str("content");
        rec.type = r.num("type");
        rec.typeId = r.num("typeId");
        RECORDS.put(rec.id, rec);
        return ok(String.valueOf(rec.id));
    }

    static boolean recordedToday(User u, int habitId) {
        long today = Habits.startOfDay(System.currentTimeMillis());
        for (Rec rec : RECORDS.values()) {
            if (rec.author == u && rec.type == 0 && rec.typeId == habitId && Habits.startOfDay(rec.time) == today) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> json(Rec rec, User viewer) {
        List<Object> images = new ArrayList<>();
        for (String key : rec.images) {
            images.add(obj("url", HabitBackend.url(key)));
        }
        Habits.Habit habit = rec.type == 0 ? Habits.HABITS.get(rec.typeId) : null;
        Habits.Entry entry = habit == null ? null : Habits.entry(rec.author, habit.id);
        Object habitInfo = habit == null ? null : entry != null ? Habits.json(entry) : Habits.json(habit, null);
        return obj("id", rec.id, "content", rec.content, "time", rec.time, "userInfo", rec.author.json(),
                "habitInfo", habitInfo, "imgObjList", images, "goodCount", rec.likes.size(),
                "commentCount", rec.comments.size(), "good", rec.likes.contains(viewer) ? 1 : 0);
    }

    static List<Object> likers(Rec rec) {
        List<Object> list = new ArrayList<>();
        rec.likes.forEach(u -> list.add(u.json()));
        return list;
    }

    /** Record: the record with its likers and comments. */
    static Map<String, Object> item(Rec rec, User viewer) {
        return obj("recordObj", json(rec, viewer), "goodList", likers(rec), "commentList", rec.comments);
    }

    static Object praise(HabitBackend.Req r) {
        User u = r.user();
        Rec rec = RECORDS.get(r.num("recordId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (rec == null) {
            return fail("记录不存在");
        }
        if (r.num("good") == 1) {
            if (!rec.likes.contains(u)) {
                rec.likes.add(u);
                Accounts.notify(rec.author, 1, 1, rec.id, u, u.name + "赞了你的记录");
            }
            return ok("点赞成功");
        }
        rec.likes.remove(u);
        return ok("已取消点赞");
    }

    static Object comment(HabitBackend.Req r) {
        User u = r.user();
        Rec rec = RECORDS.get(r.num("recordId"));
        String content = r.str("content").trim();
        if (u == null) {
            return fail("请先登录");
        }
        if (rec == null) {
            return fail("记录不存在");
        }
        if (content.isEmpty()) {
            return fail("评论的内容不能为空");
        }
        rec.comments.add(obj("userinfo", u.json(), "content", content));
        Accounts.notify(rec.author, 1, 2, rec.id, u, content);
        return ok("评论成功");
    }

    static Object detail(HabitBackend.Req r) {
        Rec rec = RECORDS.get(r.num("recordId"));
        if (rec == null) {
            return fail("记录不存在");
        }
        return ok("", "recordInfo", json(rec, r.user()), "goodList", likers(rec), "commentList", rec.comments);
    }

    static Object delete(HabitBackend.Req r) {
        User u = r.user();
        Rec rec = RECORDS.get(r.num("id"));
        if (rec == null) {
            return fail("记录不存在");
        }
        if (rec.author != u) {
            return fail("只能删除自己的记录");
        }
        RECORDS.remove(rec.id);
        return ok("删除成功");
    }

    static List<Rec> newestFirst(java.util.function.Predicate<Rec> which) {
        List<Rec> list = new ArrayList<>();
        for (Rec rec : RECORDS.values()) {
            if (which.test(rec)) {
                list.add(0, rec);
            }
        }
        return list;
    }

    /** type 0: everyone's records of the habit; 1: those of the caller's family. */
    static Object byHabit(HabitBackend.Req r) {
        User viewer = r.user();
        int habitId = r.num("habitId");
        boolean family = r.num("type") == 1;
        List<Rec> list = newestFirst(rec -> rec.type == 0 && rec.typeId == habitId
                && (!family || viewer != null && rec.author.family == viewer.family));
        return page("dataList", list, r.num("currentPage"), 0, rec -> item(rec, viewer));
    }

    /** The feed of habit records: 0 newest, 1 most liked and commented, 2 of the people the caller follows. */
    static Object dynamic(HabitBackend.Req r) {
        User viewer = r.user();
        int type = r.num("type");
        List<Rec> list = newestFirst(rec -> rec.type == 0
                && (type != 2 || viewer != null && Accounts.follows(viewer.id, rec.author.id)));
        if (type == 1) {
            list.sort(Comparator.comparingInt((Rec rec) -> rec.likes.size() + rec.comments.size()).reversed());
        }
        return page("dataList", list, r.num("currentPage"), 0, rec -> item(rec, viewer));
    }

    static List<Rec> ofActivity(int activityId) {
        return newestFirst(rec -> rec.type == 1 && rec.typeId == activityId);
    }

    /** Tags: the habits that have records, most recorded first, with a few of their pictures. */
    static Object tags(HabitBackend.Req r) {
        User viewer = r.user();
        Map<Habits.Habit, List<Rec>> byHabit = new LinkedHashMap<>();
        for (Rec rec : newestFirst(rec -> rec.type == 0 && Habits.HABITS.containsKey(rec.typeId))) {
            byHabit.computeIfAbsent(Habits.HABITS.get(rec.typeId), h -> new ArrayList<>()).add(rec);
        }
        List<Habits.Habit> habits = new ArrayList<>(byHabit.keySet());
        habits.sort(Comparator.comparingInt((Habits.Habit h) -> byHabit.get(h).size()).reversed());
        return page("dataList", habits, r.num("currentPage"), 0, h -> {
            List<String> images = new ArrayList<>();
            for (Rec rec : byHabit.get(h)) {
                for (String key : rec.images) {
                    if (images.size() < 3) {
                        images.add(HabitBackend.url(key));
                    }
                }
            }
            return obj("id", h.id, "title", h.name, "count", byHabit.get(h).size(),
                    "in", viewer != null && Habits.entry(viewer, h.id) != null ? 1 : 0, "imgList", images);
        });
    }
}
