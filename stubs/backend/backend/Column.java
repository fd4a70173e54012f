// Backend stand-in, expert column area: articles, micro videos and ads (read from catalogue.json),
// experts (catalogue users) with their detail and reservations paid in points, and questions with
// their answers (a few seeded from the catalogue, the rest asked through the app). All in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.User;

import static backend.HabitBackend.ROUTES;
import static backend.HabitBackend.catList;
import static backend.HabitBackend.fail;
import static backend.HabitBackend.obj;
import static backend.HabitBackend.ok;
import static backend.HabitBackend.page;

/**
 * Serves the expert column endpoints from in-memory state: register() copies catalogue experts
 * into EXPERTS, keyed by each new User's id, and then seeds answered questions whose "expert"
 * field is an index into the experts in insertion order, so experts must be loaded first; it then
 * binds each path in ROUTES to a handler. Handlers read parameters through Req and answer with ok
 * or fail maps, and lists come back one page at a time. RESERVATIONS holds {member, expert} id
 * pairs that the counts, the booked list and reserve's checks all scan, and reserve deducts the
 * expert's points after storing a pair.
 */
final class Column {
    static final Map<Integer, Expert> EXPERTS = new LinkedHashMap<>();
    static final Map<Integer, Question> QUESTIONS = new LinkedHashMap<>();
    static final List<int[]> RESERVATIONS = new ArrayList<>(); // {member, expert}
    static int nextQuestionId = 1;

    static final class Expert {
        User user;
        String desc;
        String introduction;
        double cost;
        int level;
        int point;
    }

    static final class Question {
        final int id = nextQuestionId++;
        User author;
        String title;
        String content;
        String image = "";
        long time = System.currentTimeMillis();
        User answerer;
        String answer;
        long answerTime;
    }

    private Column() {
    }

    static void register() {
        for (JsonObject e : catList("experts")) {
            Expert expert = new Expert();
            expert.user = new User();
            expert.user.name = e.get("name").getAsString();
            expert.user.avatar = e.get("avatar").getAsString();
            HabitBackend.image(expert.user.avatar);
            expert.user.type = 1;
            expert.user.growth = Accounts.LEVELS[Accounts.LEVELS.length - 1];
            expert.desc = e.get("desc").getAsString();
            expert.introduction = e.get("introduction").getAsString();
            expert.cost = e.get("cost").getAsDouble();
            expert.level = e.get("level").getAsInt();
            expert.point = e.get("point").getAsInt();
            EXPERTS.put(expert.user.id, expert);
        }
        List<Expert> experts = new ArrayList<>(EXPERTS.values());
        for (JsonObject q : catList("questions")) {
            Question question = new Question();
            question.author = new User();
            question.author.name = q.get("asker").getAsString();
            question.title = q.get("title").getAsString();
            question.content = q.get("content").getAsString();
            question.answerer = experts.get(q.get("expert").getAsInt()).user;
            question.answer = q.get("answer").getAsString();
            question.answerTime = question.time;
            QUESTIONS.put(question.id, question);
        }
        ROUTES.put("feature/getFeatureArticleList", Column::articles);
        ROUTES.put("feature/getFeatureArticleDetail", Column::article);
        ROUTES.put("feature/getMicroVideoList", r -> page("dataList", catList("videos"), r.num("currentPage"), 0,
                v -> obj("id", v.get("id").getAsInt(), "title", v.get("title").getAsString(),
                        "imgUrl", HabitBackend.image(v.get("image").getAsString()),
                        "videoUrl", v.get("video").getAsString())));
        ROUTES.put("auth/screenAd", Column::screenAd);
        ROUTES.put("mine/getBannerAds", r -> ok("", "adList", ads("banner" + r.num("from"))));
        ROUTES.put("feature/eduQuestion", Column::ask);
        ROUTES.put("feature/getMemberEduQuestionList", Column::questions);
        ROUTES.put("feature/getMemberEduQuestionDetail", Column::question);
        ROUTES.put("feature/getExpertMemberList", Column::experts);
        ROUTES.put("feature/getExpertDetail", Column::expert);
        ROUTES.put("feature/addReservation", Column::reserve);
    }

    static List<Object> images(JsonObject item) {
        List<Object> images = new ArrayList<>();
        for (JsonElement key : item.getAsJsonArray("images")) {
            images.add(obj("url", HabitBackend.image(key.getAsString())));
        }
        return images;
    }

    // ---- articles, ads

    static Object articles(HabitBackend.Req r) {
        return page("dataList", catList("articles"), r.num("currentPage"), 0, a -> obj("id", a.get("id").getAsInt(),
                "title", a.get("title").getAsString(), "content", a.get("summary").getAsString(), "imgUrl", images(a)));
    }

    static Object article(HabitBackend.Req r) {
        for (JsonObject a : catList("articles")) {
            if (a.get("id").getAsInt() == r.num("id")) {
                return ok("", "title", a.get("title").getAsString(), "content", a.get("content").getAsString(),
                        "author", a.get("author").getAsString(), "imgList", images(a));
            }
        }
        return fail("文章不存在");
    }

    /** ADObj list of one placement (screen, banner0 feed, banner1 column, activity). */
    static List<Object> ads(String placement) {
        List<Object> list = new ArrayList<>();
        for (JsonObject ad : catList("ads")) {
            if (ad.get("placement").getAsString().equals(placement)) {
                list.add(obj("imageUrl", HabitBackend.image(ad.get("image").getAsString()),
                        "adUrl", ad.get("url").getAsString()));
            }
        }
        return list;
    }

    /** The screen ad made for the device's screen size, else the first one. */
    static Object screenAd(HabitBackend.Req r) {
        JsonObject chosen = null;
        for (JsonObject ad : catList("ads")) {
            if (ad.get("placement").getAsString().equals("screen")
                    && (chosen == null || ad.get("screen").getAsString().equals(r.str("screen")))) {
                chosen = ad;
            }
        }
        if (chosen == null) {
            return fail("暂无广告");
        }
        return ok("", "adInfo", obj("imageUrl", HabitBackend.image(chosen.get("image").getAsString()),
                "adUrl", chosen.get("url").getAsString()));
    }

    // ---- questions

    static Object ask(HabitBackend.Req r) {
        User u = r.user();
        if (u == null) {
            return fail("请先登录");
        }
        if (r.str("title").trim().isEmpty() || r.str("content").trim().isEmpty()) {
            return fail("标题和内容不能为空");
        }
        Question q = new Question();
        q.author = u;
        q.title = r.str("title").trim();
        q.content = r.str("content").trim();
        q.image = r.str("imgUrl");
        QUESTIONS.put(q.id, q);
        return ok("提问成功");
    }

    static int questionsOf(int userId) {
        int n = 0;
        for (Question q : QUESTIONS.values()) {
            n += q.author.id == userId ? 1 : 0;
        }
        return n;
    }

    /** memberId 0: every question; else the member's. */
    static Object questions(HabitBackend.Req r) {
        List<Question> list = new ArrayList<>();
        for (Question q : QUESTIONS.values()) {
            if (r.num("memberId") == 0 || q.author.id == r.num("memberId")) {
                list.add(0, q);
            }
        }
        return page("dataList", list, r.num("currentPage"), 0, q -> obj("id", q.id, "question", q.title,
                "answer", q.answer == null ? "" : q.answer, "statue", q.answer == null ? 0 : 1));
    }

    static Object question(HabitBackend.Req r) {
        Question q = QUESTIONS.get(r.num("id"));
        if (q == null) {
            return fail("问题不存在");
        }
        Object answer = q.answer == null ? null : obj("content", q.answer, "createDate", q.answerTime,
                "author", q.answerer.json(), "images", new ArrayList<>());
        return ok("", "questionInfo", obj("title", q.title, "content", q.content, "images", HabitBackend.url(q.image),
                "creatDate", q.time, "author", q.author.json(), "answer", answer), "state", q.answer == null ? 0 : 1);
    }

    /** An expert answers (a test's hook): the asker gets an expert reply. */
    static String answer(int questionId, String content) {
        Question q = QUESTIONS.get(questionId);
        if (q == null || EXPERTS.isEmpty()) {
            return null;
        }
        q.answerer = EXPERTS.values().iterator().next().user;
        q.answer = content;
        q.answerTime = System.currentTimeMillis();
        Accounts.notify(q.author, 2, 3, q.id, q.answerer, content);
        return "ok";
    }

    // ---- experts and reservations

    static int reservations(int expertId) {
        int n = 0;
        for (int[] res : RESERVATIONS) {
            n += res[1] == expertId ? 1 : 0;
        }
        return n;
    }

    static int reservationsOf(int memberId) {
        int n = 0;
        for (int[] res : RESERVATIONS) {
            n += res[0] == memberId ? 1 : 0;
        }
        return n;
    }

    static boolean reserved(User u, Expert e) {
        for (int[] res : RESERVATIONS) {
            if (u != null && res[0] == u.id && res[1] == e.user.id) {
                return true;
            }
        }
        return false;
    }

    /** memberId 0: every expert; else the experts the member has booked. */
    static Object experts(HabitBackend.Req r) {
        List<Expert> list = new ArrayList<>();
        User member = Accounts.USERS.get(r.num("memberId"));
        for (Expert e : EXPERTS.values()) {
            if (r.num("memberId") == 0 || reserved(member, e)) {
                list.add(e);
            }
        }
        return page("dataList", list, r.num("currentPage"), 0,
                e -> obj("userInfo", e.user.json(), "desc", e.desc, "count", reservations(e.user.id)));
    }

    static Object expert(HabitBackend.Req r) {
        Expert e = EXPERTS.get(r.num("memberId"));
        if (e == null) {
            return fail("专家不存在");
        }
        User viewer = r.user();
        return ok("", "userInfo", e.user.json(), "desc", e.desc, "introduction", e.introduction,
                "count", reservations(e.user.id), "cost", e.cost, "level", e.level, "point", e.point,
                "attention", viewer != null && Accounts.follows(viewer.id, e.user.id) ? 1 : 0,
                "state", reserved(viewer, e) ? 1 : 0);
    }

    static Object reserve(HabitBackend.Req r) {
        User u = r.user();
        Expert e = EXPERTS.get(r.num("memberId"));
        if (u == null) {
            return fail("请先登录");
        }
        if (e == null) {
            return fail("专家不存在");
        }
        if (reserved(u, e)) {
            return fail("您已预约过该专家");
        }
        if (Accounts.level(u.growth) < e.level) {
            return fail("很抱歉，您未达到所需等级！");
        }
        if (u.points < e.point) {
            return fail("很抱歉，您的积分不足！");
        }
        RESERVATIONS.add(new int[]{u.id, e.user.id});
        Accounts.reward(u, "预约" + e.user.name, -e.point);
        return ok("预约成功，" + e.user.name + "会通过" + r.str("phone") + "联系" + r.text("name"));
    }
}
