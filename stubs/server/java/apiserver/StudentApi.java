/*
 * Stand-in for the app's API server: students as the teachers manage them (list, add, membership,
 * names, password, delete, classes, info card, star history) and the stars a student earns.
 * A student row: id, nickname, remarksNickname, mobile, password ("" = last six digits of the phone),
 * avatar, sex (0/1/2), birthTime (yyyy-MM-dd), grade, remarks, star, flower, gong,
 * expirationTime (yyyy-MM-dd, "" = never opened), createTime.
 * Class membership lives in table classStudents {classId, studentId}; stars in starLog.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

class StudentApi {
    static void register(ApiServer a) {
        Store st = a.store;
        // status: 1 待开通, 2 使用中, 3 已过期
        a.on("/teacher/student/list", r -> {
            String q = r.str("real_name");
            List<Object> rows = new ArrayList<>();
            int zd = 0, gq = 0, yj = 0;
            for (JsonObject o : st.t("students")) {
                int status = status(o);
                if (status == 2) zd++;
                if (status == 3) gq++;
                if (status == 2 && daysLeft(o) <= 30) yj++;
                if ((has(s(o, "nickname"), q) || has(s(o, "remarksNickname"), q) || has(s(o, "mobile"), q))
                        && (r.str("status").isEmpty() || r.num("status", 0) == status)) rows.add(view(st, o));
            }
            return m("zong", st.t("students").size(), "zd", zd, "gq", gq, "yj", yj, "data", page(r, rows));
        });
        a.on("/teacher/student/edit", r -> {
            if (r.student) throw new Fail("无权限");
            String name = r.str("nickname");
            if (name.isEmpty()) throw new Fail("请输入用户昵称");
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确手机号");
            int id = r.num("id", 0);
            JsonObject o = id > 0 ? st.need("students", id, "学员不存在") : new JsonObject();
            if (st.first("students", x -> s(x, "mobile").equals(mobile) && x != o) != null) throw new Fail("该手机号已存在");
            o.addProperty("mobile", mobile);
            if (id == 0) {
                for (String k : new String[]{"remarksNickname", "avatar", "grade", "remarks", "birthTime", "expirationTime"})
                    o.addProperty(k, "");
                for (String k : new String[]{"star", "flower", "gong", "sex"}) o.addProperty(k, 0);
                o.addProperty("password", r.str("password"));
                o.addProperty("createTime", now());
                st.add("students", o);
            } else if (!r.str("password").isEmpty()) {
                o.addProperty("password", r.str("password"));
            }
            AuthApi.edit(o, r, "nickname");
            for (int c : ids(r.str("class_ids"))) if (st.find("classes", c) != null) join(st, n(o, "id"), c);
            return new Ok(id == 0 ? "添加成功" : "修改成功", view(st, o));
        });
        // a teacher's grant: one more year from today or from the current expiry, whichever is later
        a.on("/teacher/student/vip", r -> {
            JsonObject o = st.need("students", r.num("id", 0), "学员不存在");
            Calendar c = Calendar.getInstance();
            if (status(o) == 2) c.setTime(date(s(o, "expirationTime")));
            c.add(Calendar.YEAR, 1);
            o.addProperty("expirationTime", day(c.getTime()));
            return new Ok("开通成功，有效期至" + s(o, "expirationTime"), null);
        });
        // key: nickname | remarks_nickname | remarks
        a.on("/teacher/student/upd", r -> {
            JsonObject o = st.need("students", r.num("id", 0), "学员不存在");
            String key = r.str("key"), value = r.str("value");
            if (key.equals("nickname")) {
                if (value.isEmpty()) throw new Fail("请输入用户昵称");
                o.addProperty("nickname", value);
            } else if (key.equals("remarks_nickname")) {
                o.addProperty("remarksNickname", value);
            } else if (key.equals("remarks")) {
                o.addProperty("remarks", value);
            } else {
                throw new Fail("参数错误");
            }
            return new Ok("修改成功", null);
        });
        a.on("/teacher/student/resetPassword", r -> {
            JsonObject o = st.need("students", r.num("id", 0), "学员不存在");
            o.addProperty("password", AuthApi.last6(s(o, "mobile")));
            return new Ok("重置成功", null);
        });
        a.on("/teacher/student/delete", r -> {
            JsonObject o = st.need("students", r.num("id", 0), "学员不存在");
            st.t("students").remove(o);
            st.t("classStudents").removeIf(l -> n(l, "studentId") == n(o, "id"));
            return new Ok("删除成功", null);
        });
        a.on("/teacher/student/assignedClass", r -> {
            int sid = r.num("student_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.t("classes")) {
                if (!has(s(c, "name"), r.str("name")) || !has(ClassApi.teacherName(st, c), r.str("teacher_name"))) continue;
                Map<String, Object> v = ClassApi.view(st, c);
                if (member(st, n(c, "id"), sid) != null) v.put("isIn", 1);
                rows.add(v);
            }
            return page(r, rows);
        });
        // the student's classes become exactly class_ids
        a.on("/teacher/student/updClass", r -> {
            JsonObject o = st.need("students", r.num("id", 0), "学员不存在");
            List<Integer> want = ids(r.str("class_ids"));
            if (want.isEmpty()) throw new Fail("请选择班级");
            st.t("classStudents").removeIf(l -> n(l, "studentId") == n(o, "id") && !want.contains(n(l, "classId")));
            for (int c : want) if (st.find("classes", c) != null) join(st, n(o, "id"), c);
            return new Ok("修改成功", null);
        });
        a.on("/teacher/student/info", r -> view(st, st.need("students", r.num("id", 0), "学员不存在")));
        a.on("/teacher/student/starHistory", r -> {
            int sid = r.num("student_id", r.student ? r.uid() : 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject l : st.where("starLog", l -> n(l, "studentId") == sid))
                rows.add(0, m("star", n(l, "star"), "flower", n(l, "flower"), "gong", n(l, "gong"), "time", s(l, "time")));
            return rows;
        });
        // type 1 star, 2 medal (gong), 3 flower; status 1 adds, else takes away
        a.on("/teacher/student/staradd", r -> {
            JsonObject o = r.student ? r.user : st.need("students", r.num("student_id", 0), "学员不存在");
            int num = r.num("num", 0) * (r.num("status", 1) == 1 ? 1 : -1);
            int type = r.num("type", 1);
            reward(st, o, type == 1 ? num : 0, type == 3 ? num : 0, type == 2 ? num : 0);
            return new Ok("奖励成功", m("num", num));
        });
    }

    /** Adds stars, flowers and medals to a student and logs them for the history and rankings. */
    static void reward(Store st, JsonObject o, int star, int flower, int gong) {
        o.addProperty("star", n(o, "star") + star);
        o.addProperty("flower", n(o, "flower") + flower);
        o.addProperty("gong", n(o, "gong") + gong);
        JsonObject l = new JsonObject();
        l.addProperty("studentId", n(o, "id"));
        l.addProperty("star", star);
        l.addProperty("flower", flower);
        l.addProperty("gong", gong);
        l.addProperty("time", now());
        st.add("starLog", l);
    }

    static JsonObject member(Store st, int classId, int studentId) {
        return st.first("classStudents", l -> n(l, "classId") == classId && n(l, "studentId") == studentId);
    }

    static void join(Store st, int studentId, int classId) {
        if (member(st, classId, studentId) != null) return;
        JsonObject l = new JsonObject();
        l.addProperty("classId", classId);
        l.addProperty("studentId", studentId);
        l.addProperty("createTime", now());
        st.add("classStudents", l);
    }

    static List<JsonObject> classesOf(Store st, int studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.where("classStudents", l -> n(l, "studentId") == studentId)) {
            JsonObject c = st.find("classes", n(l, "classId"));
            if (c != null) out.add(c);
        }
        return out;
    }

    static int status(JsonObject o) {
        String exp = s(o, "expirationTime");
        return exp.isEmpty() ? 1 : exp.compareTo(day(new Date())) >= 0 ? 2 : 3;
    }

    static long daysLeft(JsonObject o) {
        return (date(s(o, "expirationTime")).getTime() - System.currentTimeMillis()) / 86400000L;
    }

    static String statusVal(JsonObject o) {
        return new String[]{"", "待开通", "使用中", "已过期"}[status(o)];
    }

    static String sex(JsonObject o) {
        int sex = n(o, "sex");
        return sex == 1 ? "男" : sex == 2 ? "女" : "未知";
    }

    static int age(JsonObject o) {
        String b = s(o, "birthTime");
        if (b.isEmpty()) return 0;
        Calendar born = Calendar.getInstance(), today = Calendar.getInstance();
        born.setTime(date(b));
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) age--;
        return Math.max(0, age);
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    static Date date(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(ymd);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /** A student as the beans read it (StudentManagementBean, StudentInfoBean, UserInfoStudentBean ...). */
    static Map<String, Object> view(Store st, JsonObject o) {
        List<String> names = new ArrayList<>();
        for (JsonObject c : classesOf(st, n(o, "id"))) names.add(s(c, "name"));
        return m("id", n(o, "id"), "nickname", s(o, "nickname"), "nickName", s(o, "nickname"),
                "remarksNickname", s(o, "remarksNickname"), "remarks_nickname", s(o, "remarksNickname"),
                "avatar", s(o, "avatar"), "avatarUrl", s(o, "avatar"), "avatar_url", s(o, "avatar"),
                "mobile", s(o, "mobile"), "sex", sex(o), "age", age(o), "birthTime", s(o, "birthTime"),
                "grade", s(o, "grade"), "remarks", s(o, "remarks"),
                "star", n(o, "star"), "flower", n(o, "flower"), "gong", n(o, "gong"),
                "expirationTime", s(o, "expirationTime"), "status", status(o), "statusVal", statusVal(o),
                "status_val", statusVal(o), "isExpiration", status(o) == 2, "classX", names,
                "createTime", s(o, "createTime"));
    }
}
