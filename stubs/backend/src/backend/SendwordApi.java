/*
 * Part of the backend stand-in (see Backend): the home messages' (sendword) paths. A message of a
 * class is a row of "sendwords"; what the teachers write for each child of it is a row of
 * "sendword_children" {sendwordid, childrenid, content, prefixgreet, replycontent, readreply}. A child
 * counts as written when such a row exists; the parents' replies come with the seed only.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class SendwordApi {
    static final String MISSING = "寄语不存在";

    private SendwordApi() {
    }

    static void register() {
        Backend.route("api/sendword/getSendwordByClassid", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            int children = CoreApi.children(s, req.p("classid")).size();
            JSONArray list = new JSONArray();
            JSONArray all = s.table("sendwords");
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject w = all.getJSONObject(i);
                if (!w.getString("classid").equals(req.p("classid"))) {
                    continue;
                }
                JSONObject author = s.row("teachers", "id", w.getString("userid"));
                list.put(new JSONObject().put("sendwordid", w.get("sendwordid")).put("sendwordtype", w.get("sendwordtype"))
                        .put("themeid", w.get("themeid")).put("themename", themeName(s, w))
                        .put("signature", w.get("signature")).put("collectflag", w.get("collectflag"))
                        .put("needreply", w.get("needreply")).put("needremind", w.get("needremind"))
                        .put("publishtime", w.get("publishtime")).put("createtime", w.get("createtime"))
                        .put("status", w.get("status")).put("teachername", author == null ? "" : author.optString("name"))
                        .put("uncompletecount", String.valueOf(children - s.rows("sendword_children", "sendwordid", w.getString("sendwordid")).size())));
            }
            return Backend.ok(new JSONObject().put("sendwordlist", list));
        });
        Backend.route("api/sendword/getSendwordInfo", (req, s) -> {
            JSONObject w = s.row("sendwords", "sendwordid", req.p("sendwordid"));
            if (w == null) {
                return Backend.fail(MISSING);
            }
            JSONObject theme = s.row("themes", "id", w.getString("themeid"));
            JSONArray childrenlist = new JSONArray();
            for (JSONObject child : CoreApi.children(s, w.getString("classid"))) {
                JSONObject mine = mine(s, w, child.getString("childrenid"));
                childrenlist.put(new JSONObject().put("childrenid", child.get("childrenid")).put("name", child.get("name"))
                        .put("sex", child.get("sex")).put("photo", child.get("photo"))
                        .put("completestatus", mine == null ? "0" : "1")
                        .put("replycontent", mine == null ? "" : mine.optString("replycontent"))
                        .put("readreply", mine == null ? "0" : mine.optString("readreply")));
            }
            return Backend.ok(new JSONObject().put("sendwordid", w.get("sendwordid")).put("sendwordtype", w.get("sendwordtype"))
                    .put("themename", themeName(s, w)).put("signature", w.get("signature"))
                    .put("needreply", w.get("needreply")).put("publishtime", w.get("publishtime")).put("status", w.get("status"))
                    .put("theme_starttime", theme == null ? "" : theme.optString("start_time"))
                    .put("theme_endtime", theme == null ? "" : theme.optString("end_time"))
                    .put("childrenlist", childrenlist));
        });
        Backend.route("api/sendword/addSendword", (req, s) -> {
            String type = req.p("sendwordtype");
            if (type.equals("1") && s.row("themes", "id", req.p("themeid")) == null) {
                return Backend.fail("主题不存在");
            }
            String id = s.newId();
            s.insert("sendwords", new JSONObject().put("sendwordid", id).put("classid", req.p("classid"))
                    .put("userid", req.p("userid")).put("sendwordtype", type)
                    .put("themeid", req.p("themeid")).put("collectflag", req.p("collectflag"))
                    .put("signature", req.p("signature")).put("needreply", req.p("needreply"))
                    .put("needremind", req.p("needremind")).put("publishtime", req.p("publishtime"))
                    .put("createtime", Store.now()).put("status", "0"));
            return Backend.ok(new JSONObject().put("sendwordid", id));
        });
        Backend.route("api/sendword/modSendword", (req, s) -> {
            JSONObject w = s.row("sendwords", "sendwordid", req.p("sendwordid"));
            if (w == null) {
                return Backend.fail(MISSING);
            }
            w.put("collectflag", req.p("collectflag")).put("signature", req.p("signature")).put("needreply", req.p("needreply"));
            return Backend.ok("");
        });
        Backend.route("api/sendword/delSendword", (req, s) -> {
            if (s.delete("sendwords", "sendwordid", req.p("sendwordid")) == 0) {
                return Backend.fail(MISSING);
            }
            s.delete("sendword_children", "sendwordid", req.p("sendwordid"));
            return Backend.ok("");
        });
        Backend.route("api/sendword/sendSendword", (req, s) -> {
            JSONObject w = s.row("sendwords", "sendwordid", req.p("sendwordid"));
            if (w == null) {
                return Backend.fail(MISSING);
            }
            w.put("status", "1").put("sendtime", Store.now());
            return Backend.ok("");
        });
        Backend.route("api/sendword/getChildrenSendwordInfo", (req, s) -> {
            JSONObject w = s.row("sendwords", "sendwordid", req.p("sendwordid"));
            if (w == null) {
                return Backend.fail(MISSING);
            }
            JSONObject mine = mine(s, w, req.p("childrenid"));
            if (mine != null && !mine.optString("replycontent").isEmpty()) {
                mine.put("readreply", "1");
            }
            return Backend.ok(new JSONObject().put("signature", w.get("signature")).put("needreply", w.get("needreply"))
                    .put("content", mine == null ? "" : mine.optString("content"))
                    .put("prefixgreet", mine == null ? "0" : mine.optString("prefixgreet"))
                    .put("replycontent", mine == null ? "" : mine.optString("replycontent")));
        });
        Backend.route("api/sendword/addModChildrenSendword", (req, s) -> {
            JSONObject w = s.row("sendwords", "sendwordid", req.p("sendwordid"));
            if (w == null) {
                return Backend.fail(MISSING);
            }
            String[] ids = req.p("childrenids").split(",");
            for (String id : ids) {
                JSONObject child = s.row("children", "childrenid", id);
                if (child == null || !child.getString("classid").equals(w.getString("classid"))) {
                    return Backend.fail("孩子不在本班");
                }
            }
            for (String id : ids) {
                JSONObject mine = mine(s, w, id);
                if (mine == null) {
                    mine = s.insert("sendword_children", new JSONObject().put("sendwordid", w.get("sendwordid"))
                            .put("childrenid", id).put("replycontent", "").put("readreply", "0"));
                }
                mine.put("content", req.p("content")).put("prefixgreet", req.p("prefixgreet"))
                        .put("userid", req.p("userid")).put("updatetime", Store.now());
            }
            return Backend.ok("");
        });
    }

    private static String themeName(Store s, JSONObject w) throws Exception {
        JSONObject theme = s.row("themes", "id", w.getString("themeid"));
        return theme == null ? "" : theme.optString("name");
    }

    /** What was written for one child of a message, or null. */
    private static JSONObject mine(Store s, JSONObject w, String childrenid) throws Exception {
        for (JSONObject row : s.rows("sendword_children", "sendwordid", w.getString("sendwordid"))) {
            if (row.getString("childrenid").equals(childrenid)) {
                return row;
            }
        }
        return null;
    }
}
