/*
 * Part of the backend stand-in (see Backend): the star-development assessments' paths. The five
 * domains (ids "1" health .. "5" art) and their items are the "assesscategories" rows (an item's
 * parentid is its domain). An assessment ("assessments") holds the item ids it checks; a child's
 * score per item (1-3 stars, "0" while unscored) is an "assessscores" row.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AssessApi {
    private AssessApi() {
    }

    static void register() {
        Backend.route("api/assess/getAssessByClassid", (req, s) -> {
            JSONArray list = new JSONArray();
            List<JSONObject> rows = s.rows("assessments", "classid", req.p("classid"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject a = rows.get(i);
                JSONObject theme = s.row("themes", "id", a.optString("themeid"));
                JSONObject author = s.row("teachers", "id", a.optString("userid"));
                list.put(new JSONObject().put("assessid", a.get("assessid")).put("assesstype", a.get("assesstype"))
                        .put("themeid", a.optString("themeid")).put("themename", theme == null ? "" : theme.optString("name"))
                        .put("publishtime", a.optString("publishtime")).put("collectflag", a.optString("collectflag"))
                        .put("teachername", author == null ? "" : author.optString("name")));
            }
            return Backend.ok(new JSONObject().put("assesslist", list));
        });
        Backend.route("api/assess/getAssesscategory", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            JSONArray categorylist = new JSONArray();
            for (JSONObject domain : s.rows("assesscategories", "parentid", "")) {
                JSONArray sublist = new JSONArray();
                for (JSONObject item : s.rows("assesscategories", "parentid", domain.getString("id"))) {
                    sublist.put(item(item));
                }
                categorylist.put(new JSONObject().put("id", domain.get("id")).put("name", domain.get("name")).put("sublist", sublist));
            }
            return Backend.ok(new JSONObject().put("categorylist", categorylist));
        });
        Backend.route("api/assess/getUsedAssessCategory", (req, s) -> {
            JSONArray used = new JSONArray();
            for (JSONObject a : s.rows("assessments", "classid", req.p("classid"))) {
                if (a.optString("termid").equals(req.p("termid"))) {
                    JSONArray ids = a.getJSONArray("categoryids");
                    for (int i = 0; i < ids.length(); i++) {
                        used.put(ids.getString(i));
                    }
                }
            }
            return Backend.ok(new JSONObject().put("categoryids", used));
        });
        Backend.route("api/assess/addAssess", (req, s) -> {
            JSONObject c = s.row("classes", "classid", req.p("classid"));
            if (c == null) {
                return Backend.fail("班级不存在");
            }
            JSONArray ids = new JSONArray();
            for (String id : req.p("categoryids").split(",")) {
                if (s.row("assesscategories", "id", id) != null) {
                    ids.put(id);
                }
            }
            if (ids.length() == 0) {
                return Backend.fail("请选择具体评估项");
            }
            String assessid = s.newId();
            s.insert("assessments", new JSONObject().put("assessid", assessid).put("classid", c.get("classid"))
                    .put("termid", c.optString("termid")).put("userid", req.p("userid")).put("assesstype", req.p("assesstype"))
                    .put("themeid", req.p("themeid")).put("collectflag", req.p("collectflag")).put("categoryids", ids)
                    .put("publishtime", req.p("publishtime")).put("createtime", Store.now()));
            return Backend.ok(new JSONObject().put("assessid", assessid));
        });
        Backend.route("api/assess/getAssessInfo", (req, s) -> {
            JSONObject a = s.row("assessments", "assessid", req.p("assessid"));
            if (a == null) {
                return Backend.fail("评估不存在");
            }
            JSONObject theme = s.row("themes", "id", a.optString("themeid"));
            JSONArray childrenlist = new JSONArray();
            for (JSONObject child : CoreApi.children(s, a.getString("classid"))) {
                int notdone = 0;
                for (JSONObject item : items(s, a)) {
                    if (!score(s, a, child.getString("childrenid"), item.getString("id")).equals("3")) {
                        notdone++;
                    }
                }
                childrenlist.put(new JSONObject().put("childrenid", child.get("childrenid")).put("name", child.get("name"))
                        .put("sex", child.optString("sex")).put("photo", child.optString("photo")).put("notdoneCount", notdone));
            }
            return Backend.ok(new JSONObject().put("assessid", a.get("assessid")).put("assesstype", a.get("assesstype"))
                    .put("themeid", a.optString("themeid")).put("themename", theme == null ? "" : theme.optString("name"))
                    .put("publishtime", a.optString("publishtime")).put("collectflag", a.optString("collectflag"))
                    .put("assessdeflist", domains(s, a, null)).put("childrenlist", childrenlist));
        });
        Backend.route("api/assess/modAssess", (req, s) -> {
            JSONObject a = s.row("assessments", "assessid", req.p("assessid"));
            if (a == null) {
                return Backend.fail("评估不存在");
            }
            a.put("collectflag", req.p("collectflag"));
            return Backend.ok("");
        });
        Backend.route("api/assess/delAssess", (req, s) -> {
            if (s.delete("assessments", "assessid", req.p("assessid")) == 0) {
                return Backend.fail("评估不存在");
            }
            s.delete("assessscores", "assessid", req.p("assessid"));
            return Backend.ok("");
        });
        Backend.route("api/assess/getChildrenAssessInfo", (req, s) -> {
            JSONObject a = s.row("assessments", "assessid", req.p("assessid"));
            if (a == null) {
                return Backend.fail("评估不存在");
            }
            return Backend.ok(new JSONObject().put("assessdeflist", domains(s, a, req.p("childrenid"))));
        });
        Backend.route("api/assess/modAssessScore", (req, s) -> {
            JSONObject a = s.row("assessments", "assessid", req.p("assessid"));
            JSONObject child = s.row("children", "childrenid", req.p("childrenid"));
            if (a == null || child == null || !a.getString("classid").equals(child.getString("classid"))
                    || !contains(a.getJSONArray("categoryids"), req.p("categoryid"))
                    || !req.p("score").matches("[123]")) {
                return Backend.fail("评分失败");
            }
            JSONObject row = scoreRow(s, a, req.p("childrenid"), req.p("categoryid"));
            if (row == null) {
                row = s.insert("assessscores", new JSONObject().put("assessid", a.get("assessid"))
                        .put("childrenid", req.p("childrenid")).put("categoryid", req.p("categoryid")));
            }
            row.put("score", req.p("score")).put("userid", req.p("userid"));
            return Backend.ok("");
        });
    }

    /** The five domains, each with the assessment's items in it (and the child's score when childrenid is given). */
    private static JSONArray domains(Store s, JSONObject a, String childrenid) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject domain : s.rows("assesscategories", "parentid", "")) {
            JSONArray sublist = new JSONArray();
            for (JSONObject item : items(s, a)) {
                if (item.getString("parentid").equals(domain.getString("id"))) {
                    JSONObject shown = item(item);
                    if (childrenid != null) {
                        shown.put("score", score(s, a, childrenid, item.getString("id")));
                    }
                    sublist.put(shown);
                }
            }
            out.put(new JSONObject().put("id", domain.get("id")).put("name", domain.get("name")).put("sublist", sublist));
        }
        return out;
    }

    /** The item rows an assessment checks. */
    private static List<JSONObject> items(Store s, JSONObject a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray ids = a.getJSONArray("categoryids");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject item = s.row("assesscategories", "id", ids.getString(i));
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    private static JSONObject item(JSONObject item) throws Exception {
        return new JSONObject().put("id", item.get("id")).put("name", item.get("name")).put("content", item.optString("content"));
    }

    private static String score(Store s, JSONObject a, String childrenid, String categoryid) throws Exception {
        JSONObject row = scoreRow(s, a, childrenid, categoryid);
        return row == null ? "0" : row.getString("score");
    }

    private static JSONObject scoreRow(Store s, JSONObject a, String childrenid, String categoryid) throws Exception {
        for (JSONObject row : s.rows("assessscores", "assessid", a.getString("assessid"))) {
            if (row.getString("childrenid").equals(childrenid) && row.getString("categoryid").equals(categoryid)) {
                return row;
            }
        }
        return null;
    }

    private static boolean contains(JSONArray ids, String id) {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.optString(i).equals(id)) {
                return true;
            }
        }
        return false;
    }
}
