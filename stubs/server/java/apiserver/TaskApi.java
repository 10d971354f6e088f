/*
 * Stand-in for the app's API server: tasks. A teacher adds a task (a draft) with its materials and
 * recipients, releases it, closes / reopens / deletes it; each recipient student gets one item per
 * task child; students answer items; teachers check, comment, score, reward and send items back.
 * tasks {id, name, type 1 课堂 / 2 打卡, teacherId, classIds[], studentIds[], isReleased 1 draft / 2
 *   released, isClosed 1 / 2, startTime, endTime, described, remarks, coverUrl, createTime};
 * taskChildren {id, taskId, cType 1 听力 / 2 阅读 / 3 录音, bookId, title, resId, openingTime,
 *   dayClassNum, dayRepeatedNum, durationDays}  (a clock-in task has one child per text and day);
 * studentTasks {id (tsId), taskId, childId, studentId, classId, resId, cType, openingTime,
 *   studentStatus -1 未完成 / 1 待检查 / 2 已检查 / 3 待重做 / 4 已点评, answerTime, content, timeDot,
 *   commentScore, teacherScore, textComment, voiceComment, rewardNum, rejectedReason}.
 * Task status (by time): 1 未开始, 2 进行中, 3 已过期, 4 已关闭.
 * Seed: task 1 (李老师, class 1; 小明 handed in the song); task 21 (王校长, class 2 and 小红, opened
 *   {today}: 小刚 handed in the video, picture book and paragraph (recording + timeDot), 小红 the picture book).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.ApiServer.Fail;
import static apiserver.ApiServer.Ok;
import static apiserver.ApiServer.has;
import static apiserver.ApiServer.ids;
import static apiserver.ApiServer.m;
import static apiserver.ApiServer.n;
import static apiserver.ApiServer.now;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.s;

class TaskApi {
    /** Stars a student gets for answering an item. */
    static final int ANSWER_STARS = 5;

    static void register(ApiServer a) {
        Store st = a.store;
        // ---- teacher: tasks ----
        a.on("/teacher/task/list", r -> {
            int released = r.num("is_released", 2), status = r.num("status", 0), cid = r.num("class_id", 0), tid = r.num("teacher_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : st.t("tasks")) {
                if (n(t, "isReleased") != released || !has(s(t, "name"), r.str("name"))) continue;
                if ((r.num("type", 0) > 0 && n(t, "type") != r.num("type", 0)) || (tid > 0 && n(t, "teacherId") != tid)) continue;
                if ((cid > 0 && !Store.list(t, "classIds").contains(cid)) || (released == 2 && status > 0 && status(t) != status)) continue;
                if (r.num("today", 0) == 1 && !(s(t, "startTime").compareTo(now().substring(0, 10) + " 23:59:59") <= 0 && s(t, "endTime").compareTo(now()) >= 0)) continue;
                rows.add(0, view(st, t));
            }
            return page(r, rows);
        });
        a.on("/teacher/task/childList", r -> groups(st, task(st, r.num("task_id", 0)), r.num("c_type", 0)));
        // name, type, start_time, end_time, class_ids, student_ids, described, remarks, cover_url and
        // resource = JSON [{c_type, title, textbooks_ids, day_class_num, day_repeated_num}] (ClockInTaskPublishResourceBean)
        a.on("/teacher/task/taskAdd", r -> {
            if (r.student) throw new Fail("无权限");
            JsonObject t = new JsonObject();
            t.addProperty("teacherId", r.uid());
            t.addProperty("isReleased", 1);
            t.addProperty("isClosed", 1);
            t.addProperty("createTime", now());
            fill(st, t, r, true);
            st.add("tasks", t);
            children(st, t, resources(r));
            if (r.num("is_released", 1) == 2) {
                t.addProperty("isReleased", 2);
                release(st, t);
            }
            return new Ok("保存成功", view(st, t));
        });
        a.on("/teacher/task/taskEdit", r -> {
            JsonObject t = task(st, r.num("id", r.num("task_id", 0)));
            fill(st, t, r, false);
            JsonArray res = resources(r);
            if (res.size() > 0) {
                int tid = n(t, "id");
                st.t("taskChildren").removeIf(c -> n(c, "taskId") == tid);
                st.t("studentTasks").removeIf(ts -> n(ts, "taskId") == tid);
                children(st, t, res);
            }
            if (r.num("is_released", 0) == 2) t.addProperty("isReleased", 2);
            if (n(t, "isReleased") == 2) release(st, t);
            return new Ok("修改成功", view(st, t));
        });
        a.on("/teacher/task/taskReleased", r -> {
            JsonObject t = task(st, r.num("id", 0));
            if (n(t, "isReleased") == 2) throw new Fail("任务已发布");
            t.addProperty("isReleased", 2);
            release(st, t);
            return new Ok("发布成功", null);
        });
        a.on("/teacher/task/fieldUpdate", r -> {
            JsonObject t = task(st, r.num("id", 0));
            if (r.num("is_closed", 0) > 0) t.addProperty("isClosed", r.num("is_closed", 1));
            if (r.p.containsKey("name")) {
                if (r.str("name").isEmpty()) throw new Fail("请输入任务名称");
                t.addProperty("name", r.str("name"));
            }
            if (r.p.containsKey("remarks")) t.addProperty("remarks", r.str("remarks"));
            return new Ok(r.num("is_closed", 0) == 2 ? "已关闭" : r.num("is_closed", 0) == 1 ? "已开启" : "修改成功", null);
        });
        a.on("/teacher/task/del", r -> {
            JsonObject t = task(st, r.num("id", 0));
            st.t("tasks").remove(t);
            st.t("taskChildren").removeIf(c -> n(c, "taskId") == n(t, "id"));
            st.t("studentTasks").removeIf(ts -> n(ts, "taskId") == n(t, "id"));
            return new Ok("删除成功", null);
        });
        a.on("/teacher/task/info", r -> {
            JsonObject t = task(st, r.num("id", 0));
            Map<String, Object> v = view(st, t);
            List<Object> students = new ArrayList<>(), classes = new ArrayList<>();
            for (int sid : Store.list(t, "studentIds")) {
                JsonObject o = st.find("students", sid);
                if (o != null) students.add(StudentApi.view(st, o));
            }
            for (int cid : Store.list(t, "classIds")) {
                JsonObject c = st.find("classes", cid);
                if (c != null) classes.add(ClassApi.view(st, c));
            }
            v.put("studentList", students);
            v.put("classList", classes);
            return v;
        });
        // ---- teacher: checking and commenting ----
        a.on("/teacher/task/quickReviewList", r -> {
            int tid = r.num("task_id", 0), cid = r.num("class_id", 0);
            Map<Integer, List<JsonObject>> by = new LinkedHashMap<>();
            for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "taskId") == tid && (cid == 0 || n(ts, "classId") == cid)))
                by.computeIfAbsent(n(ts, "studentId"), k -> new ArrayList<>()).add(ts);
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> e : by.entrySet()) {
                JsonObject o = st.find("students", e.getKey());
                if (o == null) continue;
                int done = 0;
                for (JsonObject ts : e.getValue()) if (done(ts)) done++;
                JsonObject c = st.find("classes", n(e.getValue().get(0), "classId"));
                Map<String, Object> v = m("id", n(o, "id"), "nickname", s(o, "nickname"), "remarksNickname", s(o, "remarksNickname"),
                        "avatarUrl", s(o, "avatar"), "className", s(c, "name"), "total", e.getValue().size(), "hasChildTask", done);
                for (int type = 1; type <= 3; type++) v.put("status" + type, m("status", summary(e.getValue(), type)));
                rows.add(v);
            }
            return page(r, rows);
        });
        a.on("/teacher/task/quickReviewInfo", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "taskId") == r.num("task_id", 0) && n(ts, "studentId") == r.num("cs_id", 0)))
                rows.add(item(st, ts));
            return page(r, rows);
        });
        a.on("/teacher/task/setCheck", r -> {
            JsonObject ts = item(st, r);
            if (n(ts, "studentStatus") == 1) ts.addProperty("studentStatus", 2);
            return new Ok("检查成功", null);
        });
        a.on("/teacher/task/taskClickInspection", r -> {
            int n = 0;
            for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "taskId") == r.num("task_id", 0) && n(ts, "studentStatus") == 1)) {
                ts.addProperty("studentStatus", 2);
                n++;
            }
            return new Ok("已检查" + n + "项", m("num", n));
        });
        a.on("/teacher/task/reviewDetails", r -> {
            JsonObject ts = item(st, r);
            JsonObject res = st.find("resources", n(ts, "resId"));
            JsonObject o = st.find("students", n(ts, "studentId"));
            Map<String, Object> bookRes = BookApi.view(st, res, true);
            if (!(bookRes.get("content") instanceof JsonArray)) bookRes.put("content", new JsonArray());
            Map<String, Object> v = item(st, ts);
            v.put("child", m("id", n(ts, "childId"), "book_res", BookApi.view(st, res, false), "bookRes", bookRes));
            v.put("student", StudentApi.view(st, o));
            v.put("content", s(ts, "content"));
            v.put("timeDot", s(ts, "timeDot"));
            v.put("commentScore", s(ts, "commentScore").isEmpty() ? "0" : s(ts, "commentScore"));
            v.put("teacherScore", s(ts, "teacherScore").isEmpty() ? "0" : s(ts, "teacherScore"));
            v.put("rewardNum", n(ts, "rewardNum"));
            v.put("textComment", s(ts, "textComment"));
            v.put("voiceComment", s(ts, "voiceComment"));
            return v;
        });
        a.on("/teacher/task/taskCommitList", r -> {
            List<Integer> keys = ids(r.str("task_keys"));
            int res = r.num("textbooks_ids", 0), status = r.num("status", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject ts : st.where("studentTasks", ts -> keys.contains(n(ts, "childId")) && n(ts, "resId") == res && (status == 0 || n(ts, "studentStatus") == status)))
                rows.add(item(st, ts));
            return page(r, rows);
        });
        a.on("/teacher/task/taskCommitListStatistics", r -> {
            List<Integer> keys = ids(r.str("task_keys"));
            int res = r.num("textbooks_ids", 0);
            List<JsonObject> items = st.where("studentTasks", ts -> keys.contains(n(ts, "childId")) && n(ts, "resId") == res);
            int submitted = 0, checked = 0;
            for (JsonObject ts : items) {
                if (done(ts)) submitted++;
                if (n(ts, "studentStatus") == 2 || n(ts, "studentStatus") == 4) checked++;
            }
            JsonObject x = st.find("resources", res);
            JsonObject t = items.isEmpty() ? null : st.find("tasks", n(items.get(0), "taskId"));
            return m("name", s(t, "name"), "cover", s(x, "coverUrl"), "materialName", s(x, "name"), "submittedSum", submitted,
                    "checkSum", checked, "checkTotal", submitted, "total", items.size());
        });
        // the items of this teacher's tasks (teacher_id "" = every teacher's) by status, title = task, material or student name
        a.on("/teacher/task/commentList", r -> {
            int tid = r.num("teacher_id", 0), status = r.num("status", 0);
            String q = r.str("title");
            List<Object> rows = new ArrayList<>();
            for (JsonObject ts : st.t("studentTasks")) {
                JsonObject t = st.find("tasks", n(ts, "taskId")), o = st.find("students", n(ts, "studentId"));
                if (t == null || o == null || (tid > 0 && n(t, "teacherId") != tid) || (status != 0 && n(ts, "studentStatus") != status)) continue;
                if (status == 0 && n(ts, "studentStatus") == -1) continue;
                Map<String, Object> v = item(st, ts);
                if (!has((String) v.get("materialName"), q) && !has(s(o, "nickname"), q) && !has(s(t, "name"), q)) continue;
                v.put("id", n(ts, "id"));
                rows.add(0, v);
            }
            return page(r, rows);
        });
        // per student of this teacher's classes: completion rate (%) of the items opened so far
        a.on("/teacher/task/studentTaskStatistics", r -> {
            int tid = r.num("teacher_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : st.t("students")) {
                if (!has(s(o, "nickname"), r.str("nickname")) && !has(s(o, "remarksNickname"), r.str("nickname"))) continue;
                List<String> names = new ArrayList<>();
                boolean mine = tid == 0;
                for (JsonObject c : StudentApi.classesOf(st, n(o, "id"))) {
                    names.add(s(c, "name"));
                    if (TeacherApi.link(st, c, tid) != null) mine = true;
                }
                if (!mine) continue;
                int total = 0, done = 0;
                for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "studentId") == n(o, "id") && s(ts, "openingTime").compareTo(now()) <= 0)) {
                    JsonObject t = st.find("tasks", n(ts, "taskId"));
                    if (t == null || (tid > 0 && n(t, "teacherId") != tid)) continue;
                    total++;
                    if (done(ts)) done++;
                }
                Map<String, Object> v = StudentApi.view(st, o);
                v.put("className", names);
                v.put("total", total == 0 ? 0 : done * 100 / total);
                rows.add(v);
            }
            rows.sort((x, y) -> (Integer) ((Map<?, ?>) y).get("total") - (Integer) ((Map<?, ?>) x).get("total")); // 排行 is the row's position
            return page(r, rows);
        });
        a.on("/teacher/task/setComment", r -> {
            JsonObject ts = item(st, r);
            if (r.str("teacher_score").isEmpty()) throw new Fail("请输入评分");
            ts.addProperty("teacherScore", r.str("teacher_score"));
            ts.addProperty("textComment", r.str("text_comment"));
            if (!r.str("voice_comment").isEmpty()) ts.addProperty("voiceComment", r.str("voice_comment"));
            ts.addProperty("studentStatus", 4);
            return new Ok("点评成功", null);
        });
        a.on("/teacher/task/taskAward", r -> {
            JsonObject ts = item(st, r);
            int num = r.num("num", r.num("flower", r.num("flower_num", 0)));
            if (num <= 0) throw new Fail("请选择红花数量");
            ts.addProperty("rewardNum", n(ts, "rewardNum") + num);
            StudentApi.reward(st, st.need("students", n(ts, "studentId"), "学员不存在"), 0, num, 0);
            return new Ok("奖励成功", m("num", num));
        });
        a.on("/teacher/student.task/setCommentScore", r -> {
            JsonObject ts = item(st, r);
            ts.addProperty("commentScore", AuthApi.first(r, "comment_score", "score"));
            return new Ok("评分成功", null);
        });
        a.on("/teacher/student.task/taskReform", r -> {
            JsonObject ts = item(st, r);
            ts.addProperty("studentStatus", 3);
            ts.addProperty("rejectedReason", AuthApi.first(r, "rejected_reason", "reason", "content"));
            return new Ok("已打回重做", null);
        });
        // the next (type 1, default) or previous (type 2) submitted item of the same material, for paging through works
        a.on("/teacher/task/turnStudentTask", r -> {
            JsonObject ts = item(st, r);
            List<JsonObject> same = st.where("studentTasks", x -> n(x, "childId") == n(ts, "childId") && n(x, "resId") == n(ts, "resId") && (done(x) || x == ts));
            int i = same.indexOf(ts) + (r.num("type", 1) == 2 ? -1 : 1);
            if (i < 0 || i >= same.size()) throw new Fail("没有更多了");
            return m("tsId", n(same.get(i), "id"), "ts_id", n(same.get(i), "id"));
        });
        // ---- teacher: one student's items ----
        a.on("/teacher/student/studentTask", r -> page(r, items(st, r.num("student_id", 0), r.num("scr_status", 0), now().substring(0, 10))));
        a.on("/teacher/student/studentTaskInfo", r -> page(r, items(st, r.num("student_id", 0), r.num("scr_status", 0), r.str("to_time"))));
        // completion percentage today, this week, last week, this month, last month
        a.on("/teacher/student/historicalTask", r -> {
            List<JsonObject> mine = st.where("studentTasks", ts -> n(ts, "studentId") == r.num("student_id", 0));
            List<Object> rows = new ArrayList<>();
            long[] today = new long[]{parse(now().substring(0, 10)).getTime(), parse(now().substring(0, 10)).getTime() + 86400000L};
            for (long[] span : new long[][]{today, ClassApi.period(1), ClassApi.period(2), ClassApi.period(3), ClassApi.period(4)}) {
                int total = 0, done = 0;
                for (JsonObject ts : mine) {
                    if (!ClassApi.in(span, s(ts, "openingTime"))) continue;
                    total++;
                    if (done(ts)) done++;
                }
                rows.add(m("total", total, "done", done, "percentage", total == 0 ? 0 : done * 100 / total));
            }
            return m("total", mine.size(), "data", rows);
        });
        // ---- student side ----
        a.on("/teacher/student.task/myTasks", r -> {
            int want = new int[]{0, -1, 3, 4, 1, 2}[Math.max(0, Math.min(5, r.num("scr_status", 0)))];
            int cType = r.num("c_type", 0);
            Map<Integer, List<Object>> by = new LinkedHashMap<>();
            for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "studentId") == r.uid())) {
                JsonObject t = st.find("tasks", n(ts, "taskId"));
                if (t == null || n(t, "isClosed") == 2 || (want != 0 && n(ts, "studentStatus") != want) || (cType > 0 && n(ts, "cType") != cType)) continue;
                by.computeIfAbsent(n(t, "id"), k -> new ArrayList<>()).add(item(st, ts));
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : by.entrySet()) {
                Map<String, Object> v = view(st, st.find("tasks", e.getKey()));
                v.put("title", v.get("name"));
                v.put("taskType", v.get("type"));
                v.put("data", e.getValue());
                rows.add(0, v);
            }
            return rows;
        });
        a.on("/teacher/student.task/taskDetial", r -> page(r, items(st, r.uid(), r.num("scr_status", 0), r.str("opening_time"))));
        a.on("/teacher/student.task/allTasks", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : st.t("tasks")) {
                if (n(t, "isReleased") != 2 || st.first("studentTasks", ts -> n(ts, "taskId") == n(t, "id") && n(ts, "studentId") == r.uid()) == null) continue;
                Map<String, Object> v = view(st, t);
                rows.add(0, m("id", n(t, "id"), "className", v.get("className"), "task", v));
            }
            return page(r, rows);
        });
        a.on("/teacher/student.task/taskInfo", r -> {
            JsonObject t = task(st, r.num("link_id", 0));
            List<Object> rows = new ArrayList<>();
            for (Object v : items(st, r.uid(), r.num("scr_status", 0), r.str("opening_time")))
                if ((int) ((Map<?, ?>) v).get("taskId") == n(t, "id")) rows.add(v);
            Map<String, Object> out = page(r, rows);
            out.put("taskInfo", view(st, t));
            return out;
        });
        // content: the answer (a recording's address, "" for audio / video), content_type, time_dot
        a.on("/teacher/student.task/taskAnswer", r -> {
            if (!r.student) throw new Fail("无权限");
            int child = r.num("task_child_id", 0);
            JsonObject ts = st.first("studentTasks", x -> n(x, "childId") == child && n(x, "studentId") == r.uid());
            if (ts == null) throw new Fail("任务不存在");
            int status = n(ts, "studentStatus");
            if (status != -1 && status != 3) throw new Fail("任务已提交");
            if (s(ts, "openingTime").compareTo(now()) > 0) throw new Fail("任务未开始");
            int taskStatus = status(st.find("tasks", n(ts, "taskId")));
            if (taskStatus == 3 || taskStatus == 4) throw new Fail(taskStatus == 3 ? "任务已过期" : "任务已关闭");
            ts.addProperty("studentStatus", 1);
            ts.addProperty("answerTime", now());
            ts.addProperty("content", r.str("content"));
            ts.addProperty("contentType", r.num("content_type", 0));
            ts.addProperty("timeDot", AuthApi.first(r, "time_dot", "timeDot"));
            int stars = status == -1 ? ANSWER_STARS : 0;
            if (stars > 0) StudentApi.reward(st, r.user, stars, 0, 0);
            return new Ok("提交成功", m("num", stars));
        });
        a.on("/teacher/student.class/classTaksInfo", r -> {
            int cid = r.num("class_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : st.t("tasks")) {
                if (n(t, "isReleased") != 2 || !Store.list(t, "classIds").contains(cid) || !has(s(t, "name"), r.str("name"))) continue;
                if (r.num("type", 0) > 0 && n(t, "type") != r.num("type", 0)) continue;
                if (r.num("today", 0) == 1 && !(s(t, "startTime").compareTo(now().substring(0, 10) + " 23:59:59") <= 0 && s(t, "endTime").compareTo(now()) >= 0)) continue;
                rows.add(0, view(st, t));
            }
            return page(r, rows);
        });
        a.on("/teacher/student.task/myTaskInfo", r -> {
            JsonObject t = task(st, r.num("task_id", 0));
            List<Object> rows = new ArrayList<>();
            for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "taskId") == n(t, "id") && n(ts, "studentId") == r.uid())) {
                Map<String, Object> it = item(st, ts);
                it.put("title", s(st.find("taskChildren", n(ts, "childId")), "title")); // the item's own title
                rows.add(it);
            }
            Map<String, Object> v = view(st, t);
            v.put("childData", rows);
            return v;
        });
        a.on("/teacher/student.task/classSituation", r -> {
            JsonObject t = task(st, r.num("task_id", 0));
            int cid = r.num("class_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject l : st.where("classStudents", l -> n(l, "classId") == cid)) {
                JsonObject o = st.find("students", n(l, "studentId"));
                if (o == null) continue;
                List<JsonObject> its = st.where("studentTasks", ts -> n(ts, "taskId") == n(t, "id") && n(ts, "studentId") == n(o, "id"));
                int done = 0;
                for (JsonObject ts : its) if (done(ts)) done++;
                rows.add(m("studentId", n(o, "id"), "studentName", s(o, "nickname"), "avatarUrl", s(o, "avatar"),
                        "completedNum", done, "total", its.size(), "studentTaskChild", m("completedNum", done, "total", its.size())));
            }
            return rows;
        });
    }

    private static JsonObject task(Store st, int id) throws Fail {
        return st.need("tasks", id, "任务不存在");
    }

    private static JsonObject item(Store st, ApiServer.Req r) throws Fail {
        JsonObject ts = st.need("studentTasks", r.num("ts_id", 0), "任务不存在");
        if (r.student && n(ts, "studentId") != r.uid()) throw new Fail("任务不存在");
        return ts;
    }

    private static void fill(Store st, JsonObject t, ApiServer.Req r, boolean adding) throws Fail {
        if (adding || r.p.containsKey("name")) {
            if (r.str("name").isEmpty()) throw new Fail("请输入任务名称");
            t.addProperty("name", r.str("name"));
        }
        if (adding) t.addProperty("type", r.num("type", 1) == 2 ? 2 : 1);
        if (adding || r.p.containsKey("start_time")) t.addProperty("startTime", time(r.str("start_time").isEmpty() ? now() : r.str("start_time"), false));
        if (adding || r.p.containsKey("end_time")) t.addProperty("endTime", r.str("end_time").isEmpty() ? "" : time(r.str("end_time"), true));
        for (String[] k : new String[][]{{"described", "described"}, {"remarks", "remarks"}, {"cover_url", "coverUrl"}})
            if (adding || r.p.containsKey(k[0])) t.addProperty(k[1], r.str(k[0]));
        if (adding || r.p.containsKey("class_ids")) Store.setList(t, "classIds", ids(r.str("class_ids")));
        if (adding || r.p.containsKey("student_ids")) Store.setList(t, "studentIds", ids(r.str("student_ids")));
        if (!s(t, "endTime").isEmpty() && s(t, "endTime").compareTo(s(t, "startTime")) < 0) throw new Fail("结束时间不能早于开始时间");
    }

    private static JsonArray resources(ApiServer.Req r) throws Fail {
        String json = AuthApi.first(r, "resource", "resources", "task_child", "child");
        if (json.isEmpty()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail("任务内容格式错误");
        }
    }

    /** Makes the task's children from its resource groups; a clock-in text repeats day_repeated_num days. */
    private static void children(Store st, JsonObject t, JsonArray groups) throws Fail {
        Calendar start = Calendar.getInstance();
        start.setTime(parse(s(t, "startTime")));
        int lastDay = 0;
        for (JsonElement ge : groups) {
            JsonObject g = ge.getAsJsonObject();
            List<Integer> res = ids(s(g, "textbooks_ids"));
            int perDay = Math.max(1, n(g, "day_class_num")), repeat = Math.max(1, n(g, "day_repeated_num"));
            if (n(g, "day_class_num") > res.size()) throw new Fail("每天课文数不能超过课文总数");
            int days = (res.size() + perDay - 1) / perDay * repeat;
            for (int i = 0; i < res.size(); i++) {
                JsonObject x = st.need("resources", res.get(i), "资源不存在");
                JsonObject chapter = st.find("chapters", n(x, "chapterId"));
                JsonObject book = st.find("books", n(chapter, "bookId"));
                int from = n(t, "type") == 2 ? i / perDay * repeat : 0, to = n(t, "type") == 2 ? from + repeat : 1;
                for (int d = from; d < to; d++) {
                    Calendar open = (Calendar) start.clone();
                    open.add(Calendar.DATE, d);
                    if (n(t, "type") == 2) {
                        open.set(Calendar.HOUR_OF_DAY, 0);
                        open.set(Calendar.MINUTE, 0);
                        open.set(Calendar.SECOND, 0);
                    }
                    JsonObject c = new JsonObject();
                    c.addProperty("taskId", n(t, "id"));
                    c.addProperty("cType", n(g, "c_type"));
                    c.addProperty("bookId", n(book, "id"));
                    c.addProperty("title", s(g, "title").isEmpty() ? s(book, "name") : s(g, "title"));
                    c.addProperty("resId", n(x, "id"));
                    c.addProperty("openingTime", fmt(open.getTime()));
                    c.addProperty("dayClassNum", perDay);
                    c.addProperty("dayRepeatedNum", repeat);
                    c.addProperty("durationDays", days);
                    st.add("taskChildren", c);
                    lastDay = Math.max(lastDay, d);
                }
            }
        }
        if (s(t, "endTime").isEmpty()) {
            start.add(Calendar.DATE, lastDay);
            t.addProperty("endTime", fmt(start.getTime()).substring(0, 10) + " 23:59:59");
        }
        if (s(t, "coverUrl").isEmpty()) {
            JsonObject c = st.first("taskChildren", x -> n(x, "taskId") == n(t, "id"));
            if (c != null) t.addProperty("coverUrl", s(st.find("resources", n(c, "resId")), "coverUrl"));
        }
    }

    /** Gives each recipient one item per child (those it already has are kept). */
    private static void release(Store st, JsonObject t) {
        List<Integer> classIds = Store.list(t, "classIds");
        for (int sid : recipients(st, t)) {
            int cid = 0;
            for (int c : classIds) if (cid == 0 && StudentApi.member(st, c, sid) != null) cid = c;
            for (JsonObject c : st.where("taskChildren", c -> n(c, "taskId") == n(t, "id"))) {
                if (st.first("studentTasks", ts -> n(ts, "childId") == n(c, "id") && n(ts, "studentId") == sid) != null) continue;
                JsonObject ts = new JsonObject();
                ts.addProperty("taskId", n(t, "id"));
                ts.addProperty("childId", n(c, "id"));
                ts.addProperty("studentId", sid);
                ts.addProperty("classId", cid);
                ts.addProperty("resId", n(c, "resId"));
                ts.addProperty("cType", n(c, "cType"));
                ts.addProperty("openingTime", s(c, "openingTime"));
                ts.addProperty("studentStatus", -1);
                st.add("studentTasks", ts);
            }
        }
    }

    private static Set<Integer> recipients(Store st, JsonObject t) {
        Set<Integer> out = new LinkedHashSet<>();
        for (int c : Store.list(t, "classIds"))
            for (JsonObject l : st.where("classStudents", l -> n(l, "classId") == c)) out.add(n(l, "studentId"));
        for (int s : Store.list(t, "studentIds")) if (st.find("students", s) != null) out.add(s);
        return out;
    }

    /** childList: the task's children grouped by type and book, per material with its submit counts (GetTaskInfoListBean's snake_case keys). */
    private static List<Object> groups(Store st, JsonObject t, int cType) {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject c : st.where("taskChildren", c -> n(c, "taskId") == n(t, "id") && (cType == 0 || n(c, "cType") == cType)))
            by.computeIfAbsent(n(c, "cType") + "/" + n(c, "bookId"), k -> new ArrayList<>()).add(c);
        List<Object> out = new ArrayList<>();
        for (List<JsonObject> cs : by.values()) {
            JsonObject c0 = cs.get(0);
            List<String> keys = new ArrayList<>();
            Map<Integer, Map<String, Object>> mats = new LinkedHashMap<>();
            for (JsonObject c : cs) {
                keys.add(s(c, "id"));
                JsonObject x = st.find("resources", n(c, "resId"));
                Map<String, Object> mat = mats.computeIfAbsent(n(c, "resId"), k -> m("chapter_id", n(x, "chapterId"),
                        "chapter_name", s(st.find("chapters", n(x, "chapterId")), "name"), "textbooks_ids", s(x, "id"),
                        "material_name", s(x, "name"), "books_url", s(x, "coverUrl"), "type", n(x, "type"),
                        "submit_total", 0, "submit_num", 0, "examine_total", 0, "examine_num", 0));
                for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "childId") == n(c, "id"))) {
                    mat.put("submit_total", (int) mat.get("submit_total") + 1);
                    if (done(ts)) {
                        mat.put("submit_num", (int) mat.get("submit_num") + 1);
                        mat.put("examine_total", (int) mat.get("examine_total") + 1);
                    }
                    if (n(ts, "studentStatus") == 2 || n(ts, "studentStatus") == 4) mat.put("examine_num", (int) mat.get("examine_num") + 1);
                }
            }
            out.add(m("task_id", n(t, "id"), "task_keys", String.join(",", keys), "c_type", n(c0, "cType"), "book_id", n(c0, "bookId"),
                    "title", s(c0, "title"), "day_class_num", n(c0, "dayClassNum"), "day_repeated_num", n(c0, "dayRepeatedNum"),
                    "duration_days", n(c0, "durationDays"), "data", new ArrayList<>(mats.values())));
        }
        return out;
    }

    /** One student's items, newest first: status 0 all, 5 expired, else that status; date yyyy-MM-dd or "" for any. */
    private static List<Object> items(Store st, int sid, int status, String date) {
        List<Object> rows = new ArrayList<>();
        for (JsonObject ts : st.where("studentTasks", ts -> n(ts, "studentId") == sid)) {
            JsonObject t = st.find("tasks", n(ts, "taskId"));
            if (t == null || !s(ts, "openingTime").startsWith(date)) continue;
            boolean expired = n(ts, "studentStatus") == -1 && status(t) == 3;
            if (status == 5 ? !expired : status != 0 && n(ts, "studentStatus") != status) continue;
            rows.add(0, item(st, ts));
        }
        return rows;
    }

    /** A student's item as the list beans read it (id = the task child, tsId = the item). */
    private static Map<String, Object> item(Store st, JsonObject ts) {
        JsonObject t = st.find("tasks", n(ts, "taskId")), x = st.find("resources", n(ts, "resId")), o = st.find("students", n(ts, "studentId"));
        int taskStatus = status(t);
        return m("id", n(ts, "childId"), "tsId", n(ts, "id"), "taskStudentId", n(ts, "id"), "taskId", n(ts, "taskId"),
                "title", s(t, "name"), "name", s(t, "name"), "textbooksIds", s(x, "id"), "materialName", s(x, "name"),
                "booksUrl", s(x, "coverUrl"), "resourceType", n(x, "type"), "cType", n(ts, "cType"),
                "studentStatus", n(ts, "studentStatus"), "status", n(ts, "studentStatus"), "openingTime", s(ts, "openingTime"),
                "task_status", taskStatus, "taskStatus", taskStatus, "rejectedReason", s(ts, "rejectedReason"),
                "comment_score", n(ts, "commentScore"), "createTime", s(ts, "answerTime"),
                "avatar", s(o, "avatar"), "nickname", s(o, "nickname"), "remarksNickname", s(o, "remarksNickname"),
                "student", m("id", n(o, "id"), "avatarUrl", s(o, "avatar"), "nickname", s(o, "nickname"), "remarksNickname", s(o, "remarksNickname")));
    }

    /** A task as the list beans read it (TaskListBean, TaskInfoBean, StudentClassRoomTaskBean ...). */
    private static Map<String, Object> view(Store st, JsonObject t) {
        List<String> classIds = new ArrayList<>(), names = new ArrayList<>();
        for (int c : Store.list(t, "classIds")) {
            JsonObject cl = st.find("classes", c);
            if (cl == null) continue;
            classIds.add(String.valueOf(c));
            names.add(s(cl, "name"));
        }
        JsonObject teacher = st.find("teachers", n(t, "teacherId"));
        return m("id", n(t, "id"), "name", s(t, "name"), "type", n(t, "type"), "classId", String.join(",", classIds),
                "className", names, "coverUrl", s(t, "coverUrl"), "startTime", s(t, "startTime"), "endTime", s(t, "endTime"),
                "status", status(t), "isReleased", n(t, "isReleased"), "isClosed", n(t, "isClosed"), "remarks", s(t, "remarks"),
                "described", s(t, "described"), "teacherId", n(t, "teacherId"), "teacherName", s(teacher, "nickName"),
                "createTime", s(t, "createTime"));
    }

    /** 1 未开始, 2 进行中, 3 已过期, 4 已关闭. */
    static int status(JsonObject t) {
        if (t == null) return 0;
        if (n(t, "isClosed") == 2) return 4;
        String now = now();
        if (now.compareTo(s(t, "startTime")) < 0) return 1;
        return !s(t, "endTime").isEmpty() && now.compareTo(s(t, "endTime")) > 0 ? 3 : 2;
    }

    /** One status for a student's items of a type: -1 none, 1 any to check, 0 any not handed in, 3 any to redo, 4 all commented, else 2. */
    private static int summary(List<JsonObject> items, int cType) {
        List<Integer> ss = new ArrayList<>();
        for (JsonObject ts : items) if (n(ts, "cType") == cType) ss.add(n(ts, "studentStatus"));
        if (ss.isEmpty()) return -1;
        if (ss.contains(1)) return 1;
        if (ss.contains(-1)) return 0;
        if (ss.contains(3)) return 3;
        return ss.stream().allMatch(x -> x == 4) ? 4 : 2;
    }

    static List<JsonObject> itemsOf(Store st, int studentId, int classId) {
        return st.where("studentTasks", ts -> n(ts, "studentId") == studentId && n(ts, "classId") == classId);
    }

    /** Handed in: to check, checked or commented. */
    static boolean done(JsonObject ts) {
        int s = n(ts, "studentStatus");
        return s == 1 || s == 2 || s == 4;
    }

    static String time(String t, boolean end) {
        return t.length() == 10 ? t + (end ? " 23:59:59" : " 00:00:00") : t.length() == 16 ? t + ":00" : t;
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static Date parse(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
