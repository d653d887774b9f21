/*
 * Part of the backend stand-in (see Backend): themes (add, modify, delete, their posts) and creating examples.
 * A theme row is {id, classid, name, content, start_time, end_time, gradeid, userid, ctime}; a class post
 * ("replays", see ReplayApi) belongs to a theme through its themeid ("" for none); ownertype "1" asks for the
 * teachers' posts, "2" for the families'.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ThemeApi {
    private ThemeApi() {
    }

    static void register() {
        Backend.route("api/app/addTheme", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            JSONObject theme = new JSONObject().put("id", s.newId()).put("classid", req.p("classid"))
                    .put("userid", req.p("userid")).put("ctime", Store.now());
            s.insert("themes", fill(theme, req));
            return Backend.ok(theme.get("id"));
        });
        Backend.route("api/app/modTheme", (req, s) -> {
            JSONObject theme = s.row("themes", "id", req.p("id"));
            if (theme == null) {
                return Backend.fail("主题不存在");
            }
            fill(theme, req);
            return Backend.ok("");
        });
        Backend.route("api/app/delTheme", (req, s) -> {
            if (s.delete("themes", "id", req.p("themeid")) == 0) {
                return Backend.fail("主题不存在");
            }
            for (JSONObject post : s.rows("replays", "themeid", req.p("themeid"))) {
                post.put("themeid", "");
            }
            return Backend.ok("");
        });
        Backend.route("api/app/getReplaylistByThemeid", (req, s) -> {
            if (s.row("themes", "id", req.p("themeid")) == null) {
                return Backend.fail("主题不存在");
            }
            return Backend.ok(posts(s.rows("replays", "themeid", req.p("themeid"))));
        });
        Backend.route("api/app/getReplaylistNoThemeid", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : s.rows("replays", "themeid", "")) {
                boolean byTeacher = s.row("teachers", "id", r.optString("userid")) != null;
                if (r.optString("classid").equals(req.p("classid"))
                        && (req.p("ownertype").isEmpty() || req.p("ownertype").equals("1") == byTeacher)) {
                    rows.add(r);
                }
            }
            return Backend.ok(posts(rows));
        });
        Backend.route("api/app/addExample", (req, s) -> {
            if (s.row("teachers", "id", req.p("userid")) == null) {
                return Backend.fail("用户不存在");
            }
            JSONObject e = new JSONObject().put("id", s.newId());
            for (String field : new String[]{"exampletype", "termtype", "categoryid", "title", "content", "userid"}) {
                e.put(field, req.p(field));
            }
            s.insert("examples", e.put("createtime", Store.now().substring(0, 10)).put("usettimes", "0")
                    .put("openby", new JSONArray()));
            return Backend.ok(e.get("id"));
        });
    }

    private static JSONObject fill(JSONObject theme, Request req) throws Exception {
        for (String field : new String[]{"name", "content", "start_time", "end_time", "gradeid"}) {
            theme.put(field, req.p(field));
        }
        return theme;
    }

    /** The posts as the theme screens list them, newest first. */
    private static JSONArray posts(List<JSONObject> rows) throws Exception {
        rows.sort(Comparator.comparing((JSONObject r) -> r.optString("ctime")).reversed());
        JSONArray data = new JSONArray();
        for (JSONObject post : rows) {
            data.put(new JSONObject().put("id", post.get("id")).put("title", post.optString("title"))
                    .put("content", post.optString("content")).put("ctime", post.optString("ctime")));
        }
        return data;
    }
}
