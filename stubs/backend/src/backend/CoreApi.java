/*
 * Part of the backend stand-in (see Backend): the paths that every area of the app reads — the
 * teacher (getUserInfo), a class with its teachers and children (getClassinfo), the class's themes
 * (getTheme) and file upload (uploadFile) — and the lookups the other *Api classes share.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.List;

import javax.imageio.ImageIO;

public final class CoreApi {
    /** Upload refused: an image whose sides differ more than this many times. */
    static final double MAX_RATIO = 3.0;

    private CoreApi() {
    }

    static void register() {
        Backend.route("api/app/getUserInfo", (req, s) -> {
            JSONObject t = s.row("teachers", "id", req.p("userid"));
            if (t == null) {
                return Backend.fail("用户不存在");
            }
            JSONArray classlist = new JSONArray();
            JSONArray ids = t.getJSONArray("classids");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject c = s.row("classes", "classid", ids.getString(i));
                classlist.put(new JSONObject().put("classid", c.get("classid")).put("classname", c.get("classname"))
                        .put("gradeid", c.get("gradeid")).put("gradename", c.get("gradename"))
                        .put("schoolid", c.get("schoolid")).put("schoolname", schoolName(s, c.getString("schoolid")))
                        .put("termtype", c.get("termtype")).put("termid", c.get("termid")));
            }
            return Backend.ok(new JSONObject().put("id", t.get("id")).put("account", t.get("account"))
                    .put("nickname", t.get("nickname")).put("sex", t.get("sex")).put("pic", t.get("pic"))
                    .put("position", t.get("position")).put("schoolid", t.get("schoolid")).put("classlist", classlist));
        });
        Backend.route("api/app/getClassinfo", (req, s) -> {
            JSONObject c = s.row("classes", "classid", req.p("classid"));
            if (c == null) {
                return Backend.fail("班级不存在");
            }
            JSONArray teacherlist = new JSONArray();
            JSONArray teachers = c.getJSONArray("teachers");
            for (int i = 0; i < teachers.length(); i++) {
                JSONObject role = teachers.getJSONObject(i);
                JSONObject t = s.row("teachers", "id", role.getString("teacherid"));
                teacherlist.put(new JSONObject().put("teacherid", t.get("id")).put("teacher_account", t.get("account"))
                        .put("teachername", t.get("name")).put("teachernickname", t.get("nickname"))
                        .put("teacher_pic", t.get("pic")).put("type", role.get("type")).put("typename", role.get("typename")));
            }
            JSONArray childrenlist = new JSONArray();
            for (JSONObject child : s.rows("children", "classid", c.getString("classid"))) {
                childrenlist.put(new JSONObject().put("childrenid", child.get("childrenid")).put("name", child.get("name"))
                        .put("photo", child.get("photo")).put("basePhoto", child.get("basePhoto"))
                        .put("children_sex", child.get("sex")).put("children_createtime", child.get("createtime"))
                        .put("children_parentcount", s.rows("parents", "childrenid", child.getString("childrenid")).size()));
            }
            return Backend.ok(new JSONObject().put("classid", c.get("classid")).put("classname", c.get("classname"))
                    .put("gradeid", c.get("gradeid")).put("gradename", c.get("gradename")).put("photo", c.get("photo"))
                    .put("teacherlist", teacherlist).put("childrenlist", childrenlist));
        });
        Backend.route("api/app/getTheme", (req, s) -> {
            JSONArray data = new JSONArray();
            for (JSONObject theme : s.rows("themes", "classid", req.p("classid"))) {
                data.put(theme(s, theme));
            }
            return Backend.ok(data);
        });
        Backend.route("api/app/uploadFile", (req, s) -> {
            Store.Upload upload = req.files.get("file");
            if (upload == null || upload.bytes.length == 0) {
                return new JSONObject().put("msg", "请选择上传文件").put("code", "1");
            }
            String kind = kind(upload.bytes);
            if (kind == null) {
                return new JSONObject().put("msg", "文件格式不支持").put("code", "1029");
            }
            if (kind.equals("image")) {
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
                if (image != null && (double) Math.max(image.getWidth(), image.getHeight())
                        / Math.min(image.getWidth(), image.getHeight()) > MAX_RATIO) {
                    return new JSONObject().put("msg", "图片宽高比例不符合标准").put("code", "1027");
                }
            }
            JSONObject kept = s.keep(upload);
            return new JSONObject().put("msg", "success").put("code", "0")
                    .put("url", kept.get("url")).put("fileid", kept.get("fileid"));
        });
    }

    /** A theme as getTheme lists it. */
    static JSONObject theme(Store s, JSONObject theme) throws Exception {
        JSONObject c = s.row("classes", "classid", theme.getString("classid"));
        JSONObject author = s.row("teachers", "id", theme.optString("userid"));
        return new JSONObject().put("id", theme.get("id")).put("name", theme.get("name"))
                .put("content", theme.optString("content")).put("ctime", theme.optString("ctime"))
                .put("start_time", theme.optString("start_time")).put("end_time", theme.optString("end_time"))
                .put("gradeid", theme.optString("gradeid")).put("gradename", c == null ? "" : c.optString("gradename"))
                .put("replaycount", s.rows("replays", "themeid", theme.getString("id")).size())
                .put("user", author == null ? "" : teacherName(author));
    }

    static String schoolName(Store s, String schoolid) {
        JSONObject school = s.row("schools", "schoolid", schoolid);
        return school == null ? "" : school.optString("schoolname");
    }

    /** A teacher's shown name: the nickname, else the name. */
    static String teacherName(JSONObject teacher) {
        String nick = teacher.optString("nickname");
        return nick.isEmpty() ? teacher.optString("name") : nick;
    }

    /** The children of a class. */
    static List<JSONObject> children(Store s, String classid) {
        return s.rows("children", "classid", classid);
    }

    /** "image", "video" or "audio" from the file's first bytes, or null for a format not taken. */
    static String kind(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                || b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8
                || b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image";
        }
        if (b.length > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') {
            return "video";
        }
        if (b.length > 3 && (b[0] == 'I' && b[1] == 'D' && b[2] == '3' || b[0] == 'R' && b[1] == 'I' && b[2] == 'F'
                || (b[0] & 0xff) == 0xFF && (b[1] & 0xe0) == 0xe0)) {
            return "audio";
        }
        return null;
    }
}
