/*
 * Part of the backend stand-in (see Backend): the example libraries. An example has an exampletype
 * ("1" theme examples, "2" subject-activity examples, "3" mission examples), a term (termtype 1-8), a
 * second-level category, and the teachers who added it to their set ("openby"): for them its opentype is
 * "2" (in the set), for the others "3".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ExampleApi {
    static final String IN_SET = "2";
    static final String NOT_IN_SET = "3";

    private ExampleApi() {
    }

    static void register() {
        Backend.route("api/app/getExamplelist", (req, s) -> {
            String userid = req.p("userid");
            String keyword = req.p("searchkeyword");
            List<JSONObject> found = new ArrayList<>();
            int open = 0;
            JSONArray all = s.table("examples");
            for (int i = 0; i < all.length(); i++) {
                JSONObject e = all.getJSONObject(i);
                if (matches(e, "exampletype", req.p("exampletype")) && matches(e, "termtype", req.p("termtype"))
                        && matches(e, "categoryid", req.p("categoryid"))
                        && (keyword.isEmpty() || e.optString("title").contains(keyword) || e.optString("content").contains(keyword))) {
                    found.add(e);
                    if (openedBy(e, userid)) {
                        open++;
                    }
                }
            }
            JSONArray data = new JSONArray();
            int offset = req.p("offset").isEmpty() ? 0 : Integer.parseInt(req.p("offset"));
            int limit = req.p("limit").isEmpty() ? found.size() : Integer.parseInt(req.p("limit"));
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                data.put(example(s, found.get(i), userid));
            }
            return Backend.ok(data).put("data1", new JSONObject().put("totalnum", found.size()).put("total_open", open));
        });
        Backend.route("api/app/modExample", (req, s) -> {
            JSONObject e = s.row("examples", "id", req.p("exampleid"));
            if (e == null) {
                return Backend.fail("范例不存在");
            }
            JSONArray openby = e.optJSONArray("openby");
            if (openby == null) {
                openby = new JSONArray();
                e.put("openby", openby);
            }
            boolean had = openedBy(e, req.p("userid"));
            if (req.p("oprtype").equals("1") && !had) {
                openby.put(req.p("userid"));
            } else if (req.p("oprtype").equals("2") && had) {
                for (int i = openby.length() - 1; i >= 0; i--) {
                    if (openby.getString(i).equals(req.p("userid"))) {
                        openby.remove(i);
                    }
                }
            }
            return Backend.ok("");
        });
        Backend.route("api/app/getCategory", (req, s) -> {
            JSONArray data = new JSONArray();
            for (JSONObject top : s.rows("categories", "type", req.p("type"))) {
                if (!top.optString("parentid").isEmpty()) {
                    continue;
                }
                JSONArray sublist = new JSONArray();
                for (JSONObject sub : s.rows("categories", "parentid", top.getString("id"))) {
                    sublist.put(new JSONObject().put("id", sub.get("id")).put("name", sub.get("name")));
                }
                data.put(new JSONObject().put("id", top.get("id")).put("name", top.get("name")).put("sublist", sublist));
            }
            return Backend.ok(data);
        });
    }

    /** An example as the libraries list it, for that teacher. */
    static JSONObject example(Store s, JSONObject e, String userid) throws Exception {
        JSONObject author = s.row("teachers", "id", e.optString("userid"));
        return new JSONObject().put("id", e.get("id")).put("title", e.optString("title"))
                .put("content", e.optString("content")).put("exampletype", e.optString("exampletype"))
                .put("termtype", e.optString("termtype")).put("userid", e.optString("userid"))
                .put("username", author == null ? "" : CoreApi.teacherName(author))
                .put("createtimestr", e.optString("createtime")).put("usettimes", e.optString("usettimes", "0"))
                .put("opentype", openedBy(e, userid) ? IN_SET : NOT_IN_SET);
    }

    static boolean openedBy(JSONObject e, String userid) {
        JSONArray openby = e.optJSONArray("openby");
        for (int i = 0; openby != null && i < openby.length(); i++) {
            if (openby.optString(i).equals(userid)) {
                return true;
            }
        }
        return false;
    }

    /** An empty filter matches everything. */
    private static boolean matches(JSONObject row, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(row.optString(field));
    }
}
