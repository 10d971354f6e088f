/*
 * Stand-in for the app's API server: logging in and out, the own profile (teacher or student),
 * SMS codes, password and phone changes, grades and the help-centre image.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static apiserver.ApiServer.Fail;
import static apiserver.ApiServer.Ok;
import static apiserver.ApiServer.m;
import static apiserver.ApiServer.n;
import static apiserver.ApiServer.s;

class AuthApi {
    private static final Random RANDOM = new Random();

    static void register(ApiServer a) {
        Store st = a.store;
        // type 1 = student, 2 = teacher (LoginActivity's toggle); data.type is the account's own type
        a.on("/teacher/login/account", r -> {
            String account = r.need("account", "请输入手机号"), password = r.need("password", "请输入密码");
            boolean student = r.num("type", 1) == 1;
            String table = student ? "students" : "teachers";
            JsonObject u = st.first(table, o -> s(o, "mobile").equals(account));
            if (u == null) throw new Fail("账号不存在");
            if (!password.equals(password(u))) throw new Fail("密码错误");
            if (!student && n(u, "status") != 1) throw new Fail("账号已停用");
            String token = a.newToken(table, n(u, "id"));
            return new Ok("登录成功", m("token", token, "id", n(u, "id"),
                    "nickName", student ? s(u, "nickname") : s(u, "nickName"), "avatar", s(u, "avatar"),
                    "mobile", s(u, "mobile"), "type", student ? 1 : loginType(u)));
        });
        a.on("/teacher/login/logout", r -> {
            a.tokens.values().removeIf(w -> w[0].equals(r.student ? "students" : "teachers") && w[1].equals(String.valueOf(r.uid())));
            return new Ok("退出成功", null);
        });
        a.on("/teacher/teacher/personal", r -> {
            if (r.student) throw new Fail("无权限");
            return TeacherApi.view(st, r.user);
        });
        a.on("/teacher/student.student/studentInfo", r -> {
            if (!r.student) throw new Fail("无权限");
            return StudentApi.view(st, r.user);
        });
        ApiServer.H edit = r -> {
            if (!r.str("key").isEmpty() && r.p.containsKey("value")) r.p.put(r.str("key"), r.str("value"));
            edit(r.user, r, r.student ? "nickname" : "nickName");
            return new Ok("修改成功", r.student ? StudentApi.view(st, r.user) : TeacherApi.view(st, r.user));
        };
        a.on("/teacher/student.student/edit", edit);
        a.on("/teacher/student.student/upd", edit);
        ApiServer.H sendCode = r -> {
            String mobile = r.str("mobile").isEmpty() ? r.str("phone").isEmpty() ? s(r.user, "mobile") : r.str("phone") : r.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms.put(mobile, code);
            return new Ok("验证码已发送", null);
        };
        a.on("/teacher/sms_server/getCode", sendCode);
        a.on("/teacher/student.sms/get_code", sendCode);
        a.on("/teacher/student.student/editPassword", r -> {
            String pw = first(r, "password", "new_password", "newPassword", "pwd");
            if (pw.isEmpty()) throw new Fail("请输入新密码");
            if (pw.length() < 6) throw new Fail("密码不能少于6位");
            checkCode(st, s(r.user, "mobile"), r.need("code", "请输入验证码"));
            r.user.addProperty("password", pw);
            return new Ok("修改成功", null);
        });
        a.on("/teacher/student.student/updMobile", r -> {
            String mobile = first(r, "mobile", "phone");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确手机号");
            String table = r.student ? "students" : "teachers";
            if (st.first(table, o -> s(o, "mobile").equals(mobile) && o != r.user) != null) throw new Fail("该手机号已被使用");
            checkCode(st, mobile, r.need("code", "请输入验证码"));
            if (password(r.user).equals(last6(s(r.user, "mobile")))) r.user.addProperty("password", password(r.user));
            r.user.addProperty("mobile", mobile);
            return new Ok("修改成功", null);
        });
        a.on("/teacher/grade/list", r -> st.t("grades"));
        a.on("/teacher/student.student/kf", r -> {
            st.files.computeIfAbsent("kf.png", k -> BookApi.png(0x3F7FBF));
            return m("kf", r.base + "/files/kf.png");
        });
    }

    /** Login type: 3 for a 学管师 (role 2, the admin teacher), 2 for a 老师 (role 1). */
    static int loginType(JsonObject teacher) {
        return n(teacher, "role") == 1 ? 2 : 3;
    }

    /** An account created without a password logs in with the last six digits of its phone. */
    static String password(JsonObject u) {
        String p = s(u, "password");
        return p.isEmpty() ? last6(s(u, "mobile")) : p;
    }

    static String last6(String mobile) {
        return mobile.length() > 6 ? mobile.substring(mobile.length() - 6) : mobile;
    }

    private static void checkCode(Store st, String mobile, String code) throws Fail {
        if (!code.equals(st.sms.get(mobile))) throw new Fail("验证码错误");
        st.sms.remove(mobile);
    }

    static String first(ApiServer.Req r, String... keys) {
        for (String k : keys) if (!r.str(k).isEmpty()) return r.str(k);
        return "";
    }

    /** Applies the profile fields the request carries (any of their spellings) to a user row. */
    static void edit(JsonObject u, ApiServer.Req r, String nameKey) throws Fail {
        String name = first(r, "nickname", "nick_name", "nickName", "name");
        if (r.p.containsKey("nickname") || r.p.containsKey("nick_name") || r.p.containsKey("nickName")) {
            if (name.isEmpty()) throw new Fail("请输入用户昵称");
            u.addProperty(nameKey, name);
        }
        String sex = r.str("sex");
        if (!sex.isEmpty()) u.addProperty("sex", sex.equals("男") ? 1 : sex.equals("女") ? 2 : r.num("sex", 0));
        List<String> plain = new ArrayList<>(List.of("grade", "remarks"));
        for (String k : plain) if (r.p.containsKey(k)) u.addProperty(k, r.str(k));
        if (r.p.containsKey("remarks_nickname")) u.addProperty("remarksNickname", r.str("remarks_nickname"));
        String birth = first(r, "birth_time", "birthday", "birthTime");
        if (!birth.isEmpty()) u.addProperty("birthTime", birth);
        String avatar = first(r, "avatar", "avatar_url", "avatarUrl");
        if (!avatar.isEmpty()) u.addProperty("avatar", avatar);
    }
}
