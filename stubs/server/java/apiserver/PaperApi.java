/*
 * Stand-in for the app's API server: evaluation papers, scoring a submission from the paper's own
 * answer key, and the student's evaluations (results, per-question review, level ladder, list).
 * papers {id, name, type 1 preschool / 2 book or chapter / 3 level, level, bookId, chapterId,
 * totalScore, questions [{questionId, title, qtype, option (JSON text), answer (option index), parse}]};
 * evaluations {id, studentId, paperId, score, accuracy, consumption, right, wrong, gong, createTime,
 * answers [{questionId, userAnswer}]}.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.Fail;
import static apiserver.ApiServer.Ok;
import static apiserver.ApiServer.m;
import static apiserver.ApiServer.n;
import static apiserver.ApiServer.now;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.s;

class PaperApi {
    static void register(ApiServer a) {
        Store st = a.store;
        a.on("/teacher/student.paper/paperInfo", r -> {
            JsonObject p = paper(st, r.num("paper_id", 0));
            return m("paperId", n(p, "id"), "name", s(p, "name"), "paperQuestionNum", questions(p).size(),
                    "totalScore", n(p, "totalScore"), "type", n(p, "type"), "level", n(p, "level"));
        });
        a.on("/teacher/student.paper/paperQuestion", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject q : questions(paper(st, r.num("paper_id", 0)))) rows.add(question(q, false));
            return rows;
        });
        // evaluation: [{question_id, user_answer (option index, -1 none), answer}]; scored from the paper's key
        a.on("/teacher/student.paper/evaluation", r -> {
            if (!r.student) throw new Fail("无权限");
            JsonObject p = paper(st, r.num("paper_id", 0));
            JsonArray sent;
            try {
                sent = JsonParser.parseString(r.need("evaluation", "请先作答")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail("作答数据错误");
            }
            List<JsonObject> qs = questions(p);
            if (qs.isEmpty()) throw new Fail("暂未添加试题");
            JsonArray answers = new JsonArray();
            int right = 0;
            for (JsonObject q : qs) {
                String user = "-1";
                for (JsonElement e : sent) {
                    JsonObject o = e.getAsJsonObject();
                    if (n(o, "question_id") == n(q, "questionId")) user = s(o, "user_answer");
                }
                if (user.equals(s(q, "answer"))) right++;
                JsonObject ans = new JsonObject();
                ans.addProperty("questionId", n(q, "questionId"));
                ans.addProperty("userAnswer", user);
                answers.add(ans);
            }
            JsonObject ev = new JsonObject();
            ev.addProperty("studentId", r.uid());
            ev.addProperty("paperId", n(p, "id"));
            ev.addProperty("right", right);
            ev.addProperty("wrong", qs.size() - right);
            ev.addProperty("score", Math.round(n(p, "totalScore") * right / (float) qs.size()));
            ev.addProperty("accuracy", right * 100 / qs.size());
            ev.addProperty("consumption", String.valueOf(r.num("consumption", 0)));
            ev.addProperty("gong", right * 100 / qs.size() >= 60 ? 1 : 0);
            ev.addProperty("createTime", now());
            ev.add("answers", answers);
            st.add("evaluations", ev);
            if (n(ev, "gong") > 0) StudentApi.reward(st, r.user, 0, 0, n(ev, "gong"));
            return new Ok("提交成功", m("evaluationId", n(ev, "id")));
        });
        a.on("/teacher/student.paper/evaluationInfo", r -> result(st, evaluation(st, r)));
        a.on("/teacher/student.paper/evaluationDetail", r -> result(st, evaluation(st, r)));
        a.on("/teacher/evaluation/evaluationDetail", r -> result(st, evaluation(st, r)));
        // the level papers (type 3) by level, each with the student's latest evaluation or null
        a.on("/teacher/evaluation/djcpList", r -> {
            int sid = r.num("user_id", r.student ? r.uid() : 0);
            List<JsonObject> levels = st.where("papers", p -> n(p, "type") == 3);
            levels.sort(Comparator.comparingInt(p -> n(p, "level")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject p : levels) {
                JsonObject ev = latest(st, sid, n(p, "id"));
                rows.add(m("paperId", n(p, "id"), "name", s(p, "name"), "level", n(p, "level"),
                        "paperEvaluation", ev == null ? null : m("evaluationId", n(ev, "id"), "score", n(ev, "score"))));
            }
            return rows;
        });
        // day 1 all, 2 today; newest first
        a.on("/teacher/evaluation/list", r -> {
            int sid = r.num("user_id", r.student ? r.uid() : 0);
            String today = now().substring(0, 10);
            List<Object> rows = new ArrayList<>();
            for (JsonObject ev : st.where("evaluations", e -> n(e, "studentId") == sid && (r.num("day", 1) != 2 || s(e, "createTime").startsWith(today)))) {
                Map<String, Object> v = result(st, ev);
                v.remove("paperEvaluationQuestion");
                rows.add(0, v);
            }
            return page(r, rows);
        });
    }

    /** The paper reference books and chapters carry: evaluationId is the student's latest, 0 if none. */
    static Map<String, Object> paperRef(Store st, ApiServer.Req r, int paperId) {
        JsonObject p = st.find("papers", paperId);
        JsonObject ev = r.student ? latest(st, r.uid(), paperId) : null;
        return m("paperId", paperId, "evaluationId", ev == null ? 0 : n(ev, "id"), "type", n(p, "type"), "name", s(p, "name"));
    }

    private static JsonObject latest(Store st, int sid, int paperId) {
        List<JsonObject> evs = st.where("evaluations", e -> n(e, "studentId") == sid && n(e, "paperId") == paperId);
        return evs.isEmpty() ? null : evs.get(evs.size() - 1);
    }

    private static JsonObject paper(Store st, int id) throws Fail {
        return st.need("papers", id, "试卷不存在");
    }

    private static JsonObject evaluation(Store st, ApiServer.Req r) throws Fail {
        JsonObject ev = st.need("evaluations", r.num("evaluation_id", 0), "测评不存在");
        if (r.student && n(ev, "studentId") != r.uid()) throw new Fail("测评不存在");
        return ev;
    }

    private static List<JsonObject> questions(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has("questions")) for (JsonElement e : p.getAsJsonArray("questions")) out.add(e.getAsJsonObject());
        return out;
    }

    private static Map<String, Object> question(JsonObject q, boolean withParse) {
        Map<String, Object> v = m("questionId", n(q, "questionId"), "title", s(q, "title"), "qtype", s(q, "qtype"),
                "option", s(q, "option"), "answer", s(q, "answer"));
        if (withParse) v.put("parse", s(q, "parse"));
        return v;
    }

    /** An evaluation with its paper and answers (EvaluationResultListBean, AnswerDetailsBean, LevelEvaluationResultListBean). */
    private static Map<String, Object> result(Store st, JsonObject ev) {
        JsonObject p = st.find("papers", n(ev, "paperId"));
        JsonObject book = st.find("books", n(p, "bookId")), chapter = st.find("chapters", n(p, "chapterId"));
        List<Object> qs = new ArrayList<>();
        for (JsonElement e : ev.getAsJsonArray("answers")) {
            JsonObject ans = e.getAsJsonObject();
            JsonObject q = null;
            for (JsonObject x : questions(p)) if (n(x, "questionId") == n(ans, "questionId")) q = x;
            if (q == null) continue;
            qs.add(m("questionId", n(q, "questionId"), "answer", s(q, "answer"), "userAnswer", s(ans, "userAnswer"),
                    "question", question(q, true)));
        }
        return m("evaluationId", n(ev, "id"), "paperId", n(ev, "paperId"), "score", n(ev, "score"), "accuracy", n(ev, "accuracy"),
                "consumption", s(ev, "consumption"), "right", n(ev, "right"), "wrong", n(ev, "wrong"), "gong", n(ev, "gong"),
                "createTime", s(ev, "createTime"),
                "paper", m("paperId", n(p, "id"), "name", s(p, "name"), "type", n(p, "type"), "level", s(p, "level"),
                        "bookName", s(book, "name"), "chapterName", s(chapter, "name")),
                "paperEvaluationQuestion", qs);
    }
}
