/*
 * Stand-in for the app's API server: employees (teachers) and their classes.
 * A teacher row: id, nickName, mobile, password ("" = last six digits of the phone), role (1 老师,
 * 2 学管师; login type 2 / 3), status (1 开启, 2 停用), avatar, sex (0/1/2), birthTime.
 * Class membership lives in table classTeachers {classId, teacherId, teacherType 1 班主任 / 2 老师}.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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

class TeacherApi {
    static void register(ApiServer a) {
        Store st = a.store;
        a.on("/teacher/teacher/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : st.t("teachers"))
                if ((has(s(t, "nickName"), r.str("nick_name")) || has(s(t, "mobile"), r.str("nick_name"))) && (r.str("status").isEmpty() || r.num("status", 0) == n(t, "status")))
                    rows.add(view(st, t));
            return page(r, rows);
        });
        a.on("/teacher/teacher/teacherStatistics", r -> m("total", st.where("teachers", t -> n(t, "status") == 1).size(),
                "deactivatedTotal", st.where("teachers", t -> n(t, "status") == 2).size()));
        a.on("/teacher/teacher/edit", r -> {
            admin(r);
            String name = AuthApi.first(r, "nick_name", "nickName");
            if (name.isEmpty()) throw new Fail("请输入用户昵称");
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确手机号");
            int role = r.num("type", 0);
            if (role != 1 && role != 2) throw new Fail("请选择用户角色");
            int id = r.num("id", 0);
            JsonObject t = id > 0 ? st.need("teachers", id, "员工不存在") : new JsonObject();
            if (st.first("teachers", o -> s(o, "mobile").equals(mobile) && o != t) != null) throw new Fail("该手机号已存在");
            t.addProperty("nickName", name);
            t.addProperty("mobile", mobile);
            t.addProperty("role", role);
            if (id == 0) {
                t.addProperty("password", r.str("password"));
                t.addProperty("status", 1);
                t.addProperty("avatar", "");
                t.addProperty("sex", 0);
                t.addProperty("createTime", now());
                st.add("teachers", t);
            } else if (!r.str("password").isEmpty()) {
                t.addProperty("password", r.str("password"));
            }
            for (int c : ids(AuthApi.first(r, "classs", "class_ids")))
                if (st.find("classes", c) != null) assign(st, n(t, "id"), c, 2);
            return new Ok(id == 0 ? "添加成功" : "修改成功", view(st, t));
        });
        a.on("/teacher/teacher/info", r -> {
            JsonObject t = st.need("teachers", r.num("id", 0), "员工不存在");
            Map<String, Object> v = view(st, t);
            List<Object> in = new ArrayList<>();
            for (JsonObject c : classesOf(st, n(t, "id"))) in.add(m("classId", n(c, "id"), "className", s(c, "name")));
            v.put("inclasss", in);
            return v;
        });
        // teacher_id > 0: every class, isIn set on those the teacher is in; is_only=1: a 老师 sees only his own
        a.on("/teacher/teacher/assignedClass", r -> {
            int tid = r.num("teacher_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.t("classes")) {
                if (!has(s(c, "name"), r.str("name")) || !has(ClassApi.teacherName(st, c), r.str("teacher_name"))) continue;
                if (r.num("is_only", 0) == 1 && !r.student && AuthApi.loginType(r.user) == 2 && link(st, c, r.uid()) == null) continue;
                Map<String, Object> v = ClassApi.view(st, c);
                if (tid > 0 && link(st, c, tid) != null) v.put("isIn", 1);
                rows.add(v);
            }
            return page(r, rows);
        });
        a.on("/teacher/teacher/distribution", r -> {
            for (int t : ids(r.str("teacher_ids"))) {
                st.need("teachers", t, "员工不存在");
                for (int c : ids(r.str("class_ids"))) {
                    st.need("classes", c, "班级不存在");
                    assign(st, t, c, r.num("teacher_type", 2));
                }
            }
            return new Ok("分配成功", null);
        });
        a.on("/teacher/teacher/delDistribution", r -> {
            for (int t : ids(r.str("teacher_ids")))
                for (int c : ids(r.str("class_ids")))
                    st.t("classTeachers").removeIf(l -> n(l, "teacherId") == t && n(l, "classId") == c);
            return new Ok("移除成功", null);
        });
        // operation: 1 delete, 2 reset the password to the phone's last six digits, 3 toggle 开启/停用
        a.on("/teacher/teacher/accountOperation", r -> {
            admin(r);
            JsonObject t = st.need("teachers", r.num("id", 0), "员工不存在");
            switch (r.num("operation", 0)) {
                case 1:
                    if (t == r.user) throw new Fail("不能删除自己");
                    st.t("teachers").remove(t);
                    st.t("classTeachers").removeIf(l -> n(l, "teacherId") == n(t, "id"));
                    return new Ok("删除成功", null);
                case 2:
                    t.addProperty("password", AuthApi.last6(s(t, "mobile")));
                    return new Ok("重置成功", null);
                case 3:
                    if (t == r.user) throw new Fail("不能停用自己");
                    t.addProperty("status", n(t, "status") == 1 ? 2 : 1);
                    return new Ok(n(t, "status") == 1 ? "账号已开启" : "账号已停用", null);
                default:
                    throw new Fail("未知操作");
            }
        });
    }

    static void admin(ApiServer.Req r) throws Fail {
        if (r.student || AuthApi.loginType(r.user) != 3) throw new Fail("无权限");
    }

    static JsonObject link(Store st, JsonObject c, int teacherId) {
        return st.first("classTeachers", l -> n(l, "classId") == n(c, "id") && n(l, "teacherId") == teacherId);
    }

    static void assign(Store st, int teacherId, int classId, int teacherType) {
        if (st.first("classTeachers", l -> n(l, "classId") == classId && n(l, "teacherId") == teacherId) != null) return;
        JsonObject l = new JsonObject();
        l.addProperty("classId", classId);
        l.addProperty("teacherId", teacherId);
        l.addProperty("teacherType", teacherType);
        st.add("classTeachers", l);
    }

    static List<JsonObject> classesOf(Store st, int teacherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.where("classTeachers", l -> n(l, "teacherId") == teacherId)) {
            JsonObject c = st.find("classes", n(l, "classId"));
            if (c != null) out.add(c);
        }
        return out;
    }

    /** A teacher as the beans read it (EmployeeListBean, EmployeeInfoBean, TagTeacherListBean ...). */
    static Map<String, Object> view(Store st, JsonObject t) {
        return m("id", n(t, "id"), "tId", n(t, "id"), "nickName", s(t, "nickName"), "nickname", s(t, "nickName"),
                "mobile", s(t, "mobile"), "avatar", s(t, "avatar"), "avatarUrl", s(t, "avatar"),
                "type", n(t, "role"), "loginType", AuthApi.loginType(t), "status", n(t, "status"),
                "sex", StudentApi.sex(t), "age", StudentApi.age(t), "birthday", s(t, "birthTime"),
                "createTime", s(t, "createTime"));
    }
}
