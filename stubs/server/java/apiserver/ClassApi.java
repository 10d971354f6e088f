/*
 * Stand-in for the app's API server: classes (list, create/edit, delete, members, teachers,
 * rankings) and the student's own classes.
 * A class row: id, name, coverUrl, schoolId, createTime; members in classTeachers / classStudents.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.Fail;
import static apiserver.ApiServer.Ok;
import static apiserver.ApiServer.has;
import static apiserver.ApiServer.ids;
import static apiserver.ApiServer.m;
import static apiserver.ApiServer.n;
import static apiserver.ApiServer.now;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.s;

class ClassApi {
    static void register(ApiServer a) {
        Store st = a.store;
        a.on("/teacher/class/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : visible(st, r))
                if (has(s(c, "name"), r.str("name")) && has(teacherName(st, c), r.str("main_teacher_name"))) rows.add(view(st, c));
            return page(r, rows);
        });
        // create (no id) or edit a class: name, cover, head teacher (teacher_id)
        a.on("/teacher/class/edit", r -> {
            if (r.student) throw new Fail("无权限");
            String name = AuthApi.first(r, "name", "class_name");
            if (name.isEmpty()) throw new Fail("请输入班级名称");
            int id = r.num("id", 0);
            JsonObject c = id > 0 ? st.need("classes", id, "班级不存在") : new JsonObject();
            c.addProperty("name", name);
            String cover = AuthApi.first(r, "cover_url", "coverUrl", "cover");
            if (!cover.isEmpty() || id == 0) c.addProperty("coverUrl", cover);
            if (id == 0) {
                c.addProperty("schoolId", 1);
                c.addProperty("createTime", now());
                st.add("classes", c);
            }
            int head = r.num("teacher_id", r.num("main_teacher_id", 0));
            if (head > 0) {
                st.need("teachers", head, "员工不存在");
                for (JsonObject l : st.where("classTeachers", l -> n(l, "classId") == n(c, "id") && n(l, "teacherType") == 1))
                    l.addProperty("teacherType", 2);
                JsonObject l = TeacherApi.link(st, c, head);
                if (l != null) l.addProperty("teacherType", 1);
                else TeacherApi.assign(st, head, n(c, "id"), 1);
            }
            return new Ok(id == 0 ? "创建成功" : "修改成功", view(st, c));
        });
        a.on("/teacher/class/del", r -> {
            JsonObject c = st.need("classes", r.num("id", 0), "班级不存在");
            st.t("classes").remove(c);
            st.t("classTeachers").removeIf(l -> n(l, "classId") == n(c, "id"));
            st.t("classStudents").removeIf(l -> n(l, "classId") == n(c, "id"));
            return new Ok("删除成功", null);
        });
        a.on("/teacher/class/info", r -> view(st, st.need("classes", r.num("id", 0), "班级不存在")));
        // personnel=student: the class's students (status = membership 1/2/3); personnel=teacher: its teachers (status 1/2)
        a.on("/teacher/class/teahcerList", r -> {
            int cid = r.num("id", r.num("class_id", 0));
            String q = r.str("nick_name");
            List<Object> rows = new ArrayList<>();
            if (r.str("personnel").equals("teacher")) {
                for (JsonObject l : st.where("classTeachers", l -> n(l, "classId") == cid)) {
                    JsonObject t = st.find("teachers", n(l, "teacherId"));
                    if (t == null || !has(s(t, "nickName"), q) || !(r.str("status").isEmpty() || r.num("status", 0) == n(t, "status"))) continue;
                    rows.add(m("id", n(l, "id"), "classId", cid, "teacherId", n(t, "id"), "teacherType", n(l, "teacherType"),
                            "teacher", TeacherApi.view(st, t)));
                }
            } else {
                for (JsonObject l : st.where("classStudents", l -> n(l, "classId") == cid)) {
                    JsonObject o = st.find("students", n(l, "studentId"));
                    if (o == null || !(has(s(o, "nickname"), q) || has(s(o, "remarksNickname"), q))
                            || !(r.str("status").isEmpty() || r.num("status", 0) == StudentApi.status(o))) continue;
                    rows.add(m("id", n(l, "id"), "classId", cid, "studentId", n(o, "id"), "expiration", StudentApi.status(o) == 2,
                            "student", StudentApi.view(st, o)));
                }
            }
            return page(r, rows);
        });
        // leave class_id; with add_class_ids join those instead (换班), without it just leave (删除);
        // a move to a class that does not exist (e.g. add_class_ids "null") is refused and changes nothing
        a.on("/teacher/class/studentShift", r -> {
            int sid = r.num("student_id", 0), cid = r.num("class_id", 0);
            st.need("students", sid, "学员不存在");
            String add = r.str("add_class_ids");
            List<Integer> to = ids(add);
            if (!add.isEmpty() && to.size() < add.split(",").length) throw new Fail("班级不存在");
            for (int c : to) st.need("classes", c, "班级不存在");
            st.t("classStudents").removeIf(l -> n(l, "studentId") == sid && n(l, "classId") == cid);
            for (int c : to) StudentApi.join(st, sid, c);
            return new Ok(add.isEmpty() ? "移除成功" : "换班成功", null);
        });
        a.on("/teacher/class/studentClass", r -> {
            int sid = r.num("student_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.t("classes")) {
                if (!has(s(c, "name"), r.str("name")) || !has(teacherName(st, c), r.str("teacher_name"))) continue;
                Map<String, Object> v = view(st, c);
                if (StudentApi.member(st, n(c, "id"), sid) != null) v.put("isIn", 1);
                rows.add(v);
            }
            return page(r, rows);
        });
        a.on("/teacher/class/tagStudentList", r -> {
            int cid = r.num("class_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : st.t("students")) {
                if (!(has(s(o, "nickname"), r.str("nickname")) || has(s(o, "remarksNickname"), r.str("nickname")))) continue;
                Map<String, Object> v = StudentApi.view(st, o);
                v.put("in_class", StudentApi.member(st, cid, n(o, "id")) == null ? -1 : cid);
                rows.add(v);
            }
            return page(r, rows);
        });
        // each listed student changes side: joins the class if out of it, leaves it if in
        a.on("/teacher/class/addClassStudent", r -> {
            int cid = r.num("class_id", 0);
            st.need("classes", cid, "班级不存在");
            for (int sid : ids(r.str("student_ids"))) {
                if (st.find("students", sid) == null) continue;
                JsonObject l = StudentApi.member(st, cid, sid);
                if (l != null) st.t("classStudents").remove(l);
                else StudentApi.join(st, sid, cid);
            }
            return new Ok("操作成功", null);
        });
        a.on("/teacher/class/tagTeahcerList", r -> {
            JsonObject c = st.need("classes", r.num("class_id", 0), "班级不存在");
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : st.t("teachers")) {
                if (!has(s(t, "nickName"), r.str("nick_name"))) continue;
                Map<String, Object> v = TeacherApi.view(st, t);
                v.put("inClass", TeacherApi.link(st, c, n(t, "id")) == null ? -1 : n(c, "id"));
                rows.add(v);
            }
            return page(r, rows);
        });
        a.on("/teacher/class/teacherRemoved", r -> {
            int cid = r.num("class_id", 0), tid = r.num("techer_id", r.num("teacher_id", 0));
            if (!st.t("classTeachers").removeIf(l -> n(l, "classId") == cid && n(l, "teacherId") == tid)) throw new Fail("该老师不在此班级");
            return new Ok("移除成功", null);
        });
        ApiServer.H complete = r -> {
            int cid = r.num("calss_id", r.num("class_id", 0));
            long[] span = period(r.num("type", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject l : st.where("classStudents", l -> n(l, "classId") == cid)) {
                JsonObject o = st.find("students", n(l, "studentId"));
                if (o == null) continue;
                int total = 0, done = 0;
                for (JsonObject ts : TaskApi.itemsOf(st, n(o, "id"), cid)) {
                    if (!in(span, s(ts, "openingTime"))) continue;
                    total++;
                    if (TaskApi.done(ts)) done++;
                }
                String pct = total == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", done * 100.0 / total);
                rows.add(m("studentId", n(o, "id"), "avatar", s(o, "avatar"), "nickname", s(o, "nickname"),
                        "childTotal", total, "sucTotal", done, "percentage", pct));
            }
            rows.sort(Comparator.comparingDouble((Map<String, Object> x) -> -Double.parseDouble((String) x.get("percentage")))
                    .thenComparing(x -> -(int) x.get("sucTotal")));
            return page(r, rows);
        };
        a.on("/teacher/class/classRankListTask", complete);
        a.on("/teacher/student.class/classRankListTask", complete);
        // type 1 stars, 2 medals, 3 flowers; day 0 all time, 1 this week, 2 last week, 3 this month, 4 last month
        a.on("/teacher/student.class/ranking", r -> {
            int cid = r.num("class_id", 0), type = r.num("type", 1), day = r.num("day", 0);
            String key = type == 2 ? "gong" : type == 3 ? "flower" : "star";
            long[] span = period(day);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject l : st.where("classStudents", l -> n(l, "classId") == cid)) {
                JsonObject o = st.find("students", n(l, "studentId"));
                if (o == null) continue;
                int sum = 0;
                if (day == 0) sum = n(o, key);
                else for (JsonObject g : st.where("starLog", g -> n(g, "studentId") == n(o, "id") && in(span, s(g, "time"))))
                    sum += n(g, key);
                rows.add(m("studentId", n(o, "id"), "avatarUrl", s(o, "avatar"), "studentName", s(o, "nickname"),
                        "starNum", String.valueOf(sum), "num", sum));
            }
            rows.sort(Comparator.comparingInt(x -> -(int) x.get("num")));
            return page(r, rows);
        });
        a.on("/teacher/student.class/myClass", r -> {
            int sid = r.student ? r.uid() : r.num("student_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : StudentApi.classesOf(st, sid))
                if (has(s(c, "name"), r.str("class_name")) && has(teacherName(st, c), r.str("teacher_name")))
                    rows.add(m("class_id", n(c, "id"), "class_name", s(c, "name"), "class_cover", s(c, "coverUrl"),
                            "num", students(st, c), "teacher", teacherName(st, c)));
            return rows;
        });
        a.on("/teacher/student.class/classMemberList", r -> {
            int cid = r.num("class_id", 0);
            String q = r.str("nickname");
            List<Object> teachers = new ArrayList<>(), students = new ArrayList<>();
            for (JsonObject l : st.where("classTeachers", l -> n(l, "classId") == cid)) {
                JsonObject t = st.find("teachers", n(l, "teacherId"));
                if (t != null && has(s(t, "nickName"), q)) {
                    Map<String, Object> v = TeacherApi.view(st, t);
                    v.put("teacherType", n(l, "teacherType"));
                    teachers.add(v);
                }
            }
            for (JsonObject l : st.where("classStudents", l -> n(l, "classId") == cid)) {
                JsonObject o = st.find("students", n(l, "studentId"));
                if (o != null && has(s(o, "nickname"), q)) {
                    Map<String, Object> v = StudentApi.view(st, o);
                    v.put("tId", 0);
                    v.put("teacherType", 0);
                    students.add(v);
                }
            }
            return m("teacherList", teachers, "studentList", students);
        });
        // a teacher (t_id) or a student (s_id > 0)
        a.on("/teacher/student.class/detail", r -> {
            int sid = r.num("s_id", 0);
            if (sid > 0) {
                JsonObject o = st.need("students", sid, "学员不存在");
                return StudentApi.view(st, o);
            }
            JsonObject t = st.need("teachers", r.num("t_id", 0), "老师不存在");
            Map<String, Object> v = TeacherApi.view(st, t);
            v.put("star", 0);
            v.put("flower", 0);
            v.put("gong", 0);
            return v;
        });
    }

    /** A 老师 (login type 2) sees the classes he teaches; the admin and students' lookups see all. */
    static List<JsonObject> visible(Store st, ApiServer.Req r) {
        if (!r.student && AuthApi.loginType(r.user) == 2) return TeacherApi.classesOf(st, r.uid());
        return st.t("classes");
    }

    static String teacherName(Store st, JsonObject c) {
        List<String> head = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject l : st.where("classTeachers", l -> n(l, "classId") == n(c, "id"))) {
            JsonObject t = st.find("teachers", n(l, "teacherId"));
            if (t == null) continue;
            all.add(s(t, "nickName"));
            if (n(l, "teacherType") == 1) head.add(s(t, "nickName"));
        }
        return String.join(",", head.isEmpty() ? all : head);
    }

    static int students(Store st, JsonObject c) {
        return st.where("classStudents", l -> n(l, "classId") == n(c, "id")).size();
    }

    /** A class as the beans read it (ClassListBean, ClassDetailsBean, SelectClassBean ...). */
    static Map<String, Object> view(Store st, JsonObject c) {
        int num = students(st, c);
        return m("id", n(c, "id"), "name", s(c, "name"), "coverUrl", s(c, "coverUrl"), "teacherName", teacherName(st, c),
                "totalStudent", num, "totalStudentsNum", num, "total_num", num, "total", num,
                "schoolId", n(c, "schoolId"), "createTime", s(c, "createTime"));
    }

    /** [from, to) in millis for day 0 all time, 1 this week, 2 last week, 3 this month, 4 last month. */
    static long[] period(int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (day == 1 || day == 2) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            if (c.getTimeInMillis() > System.currentTimeMillis()) c.add(Calendar.DATE, -7);
            if (day == 2) c.add(Calendar.DATE, -7);
            long from = c.getTimeInMillis();
            c.add(Calendar.DATE, 7);
            return new long[]{from, c.getTimeInMillis()};
        }
        if (day == 3 || day == 4) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            if (day == 4) c.add(Calendar.MONTH, -1);
            long from = c.getTimeInMillis();
            c.add(Calendar.MONTH, 1);
            return new long[]{from, c.getTimeInMillis()};
        }
        return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
    }

    static boolean in(long[] span, String time) {
        if (span[0] == Long.MIN_VALUE) return true;
        if (time.isEmpty()) return false;
        Date d = TaskApi.parse(time);
        return d.getTime() >= span[0] && d.getTime() < span[1];
    }
}
