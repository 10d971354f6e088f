/*
 * Stand-in for the app's API server: the reading library (categories, books, chapters, materials),
 * the works a student hands in by reading aloud, and file upload / download.
 * Rows: cates {id, parentId, name, picUrl}; books {id, cateId, name, coverUrl, bookType, paperId};
 * chapters {id, bookId, name, paperId}; resources {id, chapterId, name, type 1 audio / 2 video /
 * 3 picture book / 4 paragraphs, content (a file path, or pages [{imgPathShow, audioUrl, english}]),
 * coverUrl}; works {id, studentId, resId, worksUrl, timeDot, score, teacherScore, flower,
 * commentText, commentVoiceUrl, createTime}.
 */
package apiserver;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static apiserver.ApiServer.Fail;
import static apiserver.ApiServer.Ok;
import static apiserver.ApiServer.has;
import static apiserver.ApiServer.m;
import static apiserver.ApiServer.n;
import static apiserver.ApiServer.now;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.s;

class BookApi {
    static void register(ApiServer a) {
        Store st = a.store;
        // no id: the top categories (home list); id: that category's sub-categories
        a.on("/teacher/cate/cateList", r -> {
            int parent = r.num("id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.where("cates", c -> n(c, "parentId") == parent)) rows.add(cate(c));
            return rows;
        });
        a.on("/teacher/cate/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.where("cates", c -> n(c, "parentId") == 0)) {
                Map<String, Object> v = cate(c);
                List<Object> kids = new ArrayList<>();
                for (JsonObject k : st.where("cates", k -> n(k, "parentId") == n(c, "id"))) kids.add(cate(k));
                v.put("children", kids);
                rows.add(v);
            }
            return rows;
        });
        a.on("/teacher/book/list", r -> {
            int cate = r.num("cate_id", 0);
            List<Object> rows = new ArrayList<>();
            for (JsonObject b : st.t("books")) {
                JsonObject c = st.find("cates", n(b, "cateId"));
                boolean inCate = cate == 0 || n(b, "cateId") == cate || (c != null && n(c, "parentId") == cate);
                if (inCate && has(s(b, "name"), r.str("name"))) {
                    Map<String, Object> v = m("bookId", n(b, "id"), "id", n(b, "id"), "name", s(b, "name"),
                            "coverUrl", s(b, "coverUrl"), "bookType", n(b, "bookType"), "cateId", n(b, "cateId"));
                    if (n(b, "paperId") > 0) v.put("paper", PaperApi.paperRef(st, r, n(b, "paperId")));
                    rows.add(v);
                }
            }
            return page(r, rows);
        });
        a.on("/teacher/chapter/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.where("chapters", c -> n(c, "bookId") == r.num("book_id", 0) && has(s(c, "name"), r.str("name")))) {
                Map<String, Object> v = m("chapterId", n(c, "id"), "id", n(c, "id"), "bookId", n(c, "bookId"), "name", s(c, "name"));
                if (n(c, "paperId") > 0) v.put("paper", PaperApi.paperRef(st, r, n(c, "paperId")));
                rows.add(v);
            }
            return rows;
        });
        a.on("/teacher/chapter/resourceList", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject x : st.where("resources", x -> n(x, "chapterId") == r.num("chapter_id", 0) && has(s(x, "name"), r.str("name"))))
                rows.add(view(st, x, false));
            return page(r, rows);
        });
        a.on("/teacher/chapter/chapterResource", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : st.where("chapters", c -> n(c, "bookId") == r.num("book_id", 0))) {
                List<Object> res = new ArrayList<>();
                for (JsonObject x : st.where("resources", x -> n(x, "chapterId") == n(c, "id"))) res.add(view(st, x, false));
                rows.add(m("chapterId", n(c, "id"), "name", s(c, "name"), "chapterResource", res));
            }
            return rows;
        });
        a.on("/teacher/student.task/getChapterResource", r -> view(st, st.need("resources", r.num("res_id", 0), "资源不存在"), true));
        // a recording handed in from free reading: res_id, the uploaded recording (works_url/content), time_dot
        a.on("/teacher/student.works/add", r -> {
            if (!r.student) throw new Fail("无权限");
            JsonObject x = st.need("resources", r.num("res_id", 0), "资源不存在");
            String url = AuthApi.first(r, "works_url", "content", "url", "audio_url");
            if (url.isEmpty()) throw new Fail("请先录音");
            JsonObject w = new JsonObject();
            w.addProperty("studentId", r.uid());
            w.addProperty("resId", n(x, "id"));
            w.addProperty("worksUrl", url);
            w.addProperty("timeDot", AuthApi.first(r, "time_dot", "timeDot"));
            w.addProperty("score", r.str("score"));
            w.addProperty("teacherScore", "");
            w.addProperty("flower", "0");
            w.addProperty("commentText", "");
            w.addProperty("commentVoiceUrl", "");
            w.addProperty("createTime", now());
            st.add("works", w);
            return new Ok("提交成功", m("wId", n(w, "id")));
        });
        a.on("/teacher/works/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject w : st.where("works", w -> n(w, "studentId") == r.uid())) {
                JsonObject x = st.find("resources", n(w, "resId"));
                rows.add(0, m("wId", n(w, "id"), "createTime", s(w, "createTime"), "chapterResource", view(st, x, false)));
            }
            return page(r, rows);
        });
        a.on("/teacher/works/detail", r -> {
            JsonObject w = work(st, r);
            Map<String, Object> res = view(st, st.find("resources", n(w, "resId")), false);
            // an unscored work has no score (null): the detail screens show 0 and 暂无 for it
            return m("wId", n(w, "id"), "chapterResource", res, "score", orNull(s(w, "score")), "teacher_score", orNull(s(w, "teacherScore")),
                    "flower", s(w, "flower"), "commentText", s(w, "commentText"), "commentVoiceUrl", s(w, "commentVoiceUrl"),
                    "worksUrl", s(w, "worksUrl"), "timeDot", s(w, "timeDot"), "createTime", s(w, "createTime"));
        });
        a.on("/teacher/works/del", r -> {
            st.t("works").remove(work(st, r));
            return new Ok("删除成功", null);
        });
        // multipart upload (any field name); answers the file's address on this server
        a.on("/api/file/upload", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
            String name = System.nanoTime() + "_" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "");
            st.files.put(name, f.getValue());
            return new Ok("上传成功", m("url", r.base + "/files/" + name, "path", "files/" + name));
        });
    }

    private static String orNull(String v) {
        return v.isEmpty() ? null : v;
    }

    private static JsonObject work(Store st, ApiServer.Req r) throws Fail {
        JsonObject w = st.need("works", r.num("w_id", 0), "作品不存在");
        if (r.student && n(w, "studentId") != r.uid()) throw new Fail("作品不存在");
        return w;
    }

    private static Map<String, Object> cate(JsonObject c) {
        return m("id", n(c, "id"), "name", s(c, "name"), "picUrl", s(c, "picUrl"));
    }

    /** A material; pages stay a list only where the caller's bean takes one (getChapterResource). */
    static Map<String, Object> view(Store st, JsonObject x, boolean pagesAsList) {
        if (x == null) return m("name", "", "type", 0, "content", "", "coverUrl", "");
        JsonObject c = st.find("chapters", n(x, "chapterId"));
        boolean pages = x.has("content") && x.get("content").isJsonArray();
        Object content = pages && pagesAsList ? x.get("content") : s(x, "content");
        return m("resId", n(x, "id"), "id", n(x, "id"), "chapterId", n(x, "chapterId"), "bookId", n(c, "bookId"),
                "chapterName", s(c, "name"), "name", s(x, "name"), "type", n(x, "type"), "content", content,
                "coverUrl", s(x, "coverUrl"), "cover_url", s(x, "coverUrl"));
    }

    /** A plain one-colour PNG (the help-centre image, missing pictures). */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Reads a multipart/form-data body: fields into r.p, files into r.files (by file name). */
    static void multipart(String contentType, byte[] body, ApiServer.Req r) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                String file = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                r.files.put(file.isEmpty() ? name : file, Arrays.copyOf(bytes, bytes.length));
            } else {
                r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
