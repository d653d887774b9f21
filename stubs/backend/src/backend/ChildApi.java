/*
 * Part of the backend stand-in (see Backend): a child's profile and parents, growth-book page counts, feedback and complaints.
 * A child's "age" is answered as the birthday (yyyy-MM-dd): the edit screen shows it in its birthday row and
 * sends it back as birthday. Page counts are rows {childrenid, termid, pageNum} of "growbookpages"; feedback
 * and complaints are rows of "feedbacks" with type "feedback" or "complain".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChildApi {
    private ChildApi() {
    }

    static void register() {
        Backend.route("api/app/getChildreninfo", (req, s) -> {
            JSONObject c = s.row("children", "childrenid", req.p("childrenid"));
            if (c == null) {
                return Backend.fail("学生不存在");
            }
            return Backend.ok(new JSONObject().put("childrenid", c.get("childrenid")).put("childrenname", c.get("name"))
                    .put("sex", c.get("sex")).put("age", c.optString("birthday")).put("photo", c.optString("photo"))
                    .put("parentlist", parents(s, c.getString("childrenid"))));
        });
        Backend.route("api/app/getChildParents", (req, s) -> {
            if (s.row("children", "childrenid", req.p("childrenid")) == null) {
                return Backend.fail("学生不存在");
            }
            return Backend.ok(parents(s, req.p("childrenid")));
        });
        Backend.route("api/app/modChildreninfo", (req, s) -> {
            JSONObject c = s.row("children", "childrenid", req.p("childrenid"));
            if (c == null) {
                return Backend.fail("学生不存在");
            }
            if (req.p("name").trim().isEmpty()) {
                return Backend.fail("请输入幼儿姓名");
            }
            c.put("name", req.p("name")).put("sex", req.p("sex")).put("birthday", req.p("birthday"));
            return Backend.ok("");
        });
        Backend.route("api/app/modChildrenAvatar", (req, s) -> {
            JSONObject c = s.row("children", "childrenid", req.p("childrenid"));
            if (c == null) {
                return Backend.fail("学生不存在");
            }
            if (req.p("pic").isEmpty()) {
                return Backend.fail("请上传头像");
            }
            c.put("photo", req.p("pic"));
            return Backend.ok("");
        });
        Backend.route("getGrowbookDynamicInfo", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            JSONArray infos = new JSONArray();
            for (JSONObject c : CoreApi.children(s, req.p("classid"))) {
                int pages = 0;
                for (JSONObject p : s.rows("growbookpages", "childrenid", c.getString("childrenid"))) {
                    if (p.optString("termid").equals(req.p("termid"))) {
                        pages += p.getInt("pageNum");
                    }
                }
                infos.put(new JSONObject().put("childid", c.get("childrenid")).put("childName", c.get("name"))
                        .put("childPhoto", c.optString("photo")).put("pageNum", pages));
            }
            return Backend.ok(new JSONObject().put("bookDynamicInfos", infos));
        });
        Backend.route("api/app/feedback", (req, s) -> message(req, s, "feedback", "请输入反馈意见"));
        Backend.route("api/app/complain", (req, s) -> message(req, s, "complain", "请输入投诉内容"));
    }

    /** The parents of a child, as getChildreninfo and getChildParents list them. */
    private static JSONArray parents(Store s, String childrenid) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject p : s.rows("parents", "childrenid", childrenid)) {
            list.put(new JSONObject().put("id", p.get("id")).put("account", p.get("account"))
                    .put("nickname", p.get("nickname")).put("jzdegree", p.get("jzdegree")).put("pic", p.optString("pic")));
        }
        return list;
    }

    /** Keeps a feedback or complaint of a teacher. */
    private static JSONObject message(Request req, Store s, String type, String empty) throws Exception {
        if (s.row("teachers", "id", req.p("userid")) == null) {
            return Backend.fail("用户不存在");
        }
        if (req.p("content").trim().isEmpty()) {
            return Backend.fail(empty);
        }
        s.insert("feedbacks", new JSONObject().put("id", s.newId()).put("type", type).put("userid", req.p("userid"))
                .put("content", req.p("content")).put("ctime", Store.now()));
        return Backend.ok("");
    }
}
