/*
 * Part of the backend stand-in (see Backend): the parent-child missions' own paths, and what a mission adds
 * to the replays answers (see ReplayApi for the "replays" row). A mission is a replays row of type "6"; the
 * children it is for are its targetchildrenids, or the whole class when that is empty. A parent completes
 * it with a post of their own: a replays row by that parent whose "taskid" is the mission's id (the child
 * is the parent's child). Reminders sent to the parents of unfinished children are "reminders" rows
 * {id, replayid, childrenid, parentids [ids of the child's parents], ctime}. Deleting a mission deletes the
 * parents' posts that completed it and keeps its id in "deletedmissions" (asked for again, it is "任务不存在");
 * publishing one from an example counts one more use of that example.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MissionApi {
    static final String MISSION = "6";
    static final String GONE = "任务不存在";

    private MissionApi() {
    }

    static void register() {
        Backend.route("api/app/notifyReplay", (req, s) -> {
            JSONObject mission = s.row("replays", "id", req.p("replayid"));
            if (mission == null || !MISSION.equals(mission.optString("type"))) {
                return Backend.fail(GONE);
            }
            for (String childrenid : ReplayApi.ids(req.p("childrens"))) {
                JSONArray parentids = new JSONArray();
                for (JSONObject parent : s.rows("parents", "childrenid", childrenid)) {
                    parentids.put(parent.get("id"));
                }
                s.insert("reminders", new JSONObject().put("id", s.newId()).put("replayid", mission.get("id"))
                        .put("childrenid", childrenid).put("parentids", parentids).put("ctime", Store.now()));
            }
            return Backend.ok("");
        });
    }

    /** A post as listed, with what a mission adds: its requirement, its children's answers and their counts. */
    static JSONObject task(Store s, JSONObject r, JSONObject item) throws Exception {
        if (!MISSION.equals(r.optString("type"))) {
            return item;
        }
        JSONArray answers = new JSONArray();
        int done = 0;
        for (JSONObject child : targets(s, r)) {
            JSONObject answer = answer(s, r, child.getString("childrenid"));
            JSONArray photos = new JSONArray();
            for (int i = 0; answer != null && i < answer.getJSONArray("photos").length(); i++) {
                photos.put(new JSONObject().put("url", ReplayApi.url(s, answer.getJSONArray("photos").getJSONObject(i).optString("fileid"))));
            }
            done += answer == null ? 0 : 1;
            answers.put(new JSONObject().put("id", r.get("id") + "-" + child.get("childrenid"))
                    .put("childrenid", child.get("childrenid")).put("children_name", child.optString("name"))
                    .put("children_sex", child.optString("sex")).put("children_photo", child.optString("photo"))
                    .put("createtime", r.optString("ctime")).put("status", answer == null ? "0" : "1")
                    .put("completetime", answer == null ? "" : answer.optString("ctime"))
                    .put("answerreplayid", answer == null ? "" : answer.get("id"))
                    .put("answerreplaytitle", answer == null ? "" : answer.optString("title"))
                    .put("answerreplaycontent", answer == null ? "" : answer.optString("content"))
                    .put("answerreplayphotolist", photos));
        }
        return item.put("task_type", r.optString("task_type")).put("answerreplaylist", answers)
                .put("replaytask_childrencount", String.valueOf(answers.length()))
                .put("replaytask_childrencompletecount", String.valueOf(done));
    }

    /** Before a post is deleted: a mission takes the parents' posts completing it along, and is remembered as gone. */
    static void deleting(Store s, String replayid) throws Exception {
        JSONObject r = s.row("replays", "id", replayid);
        if (r != null && MISSION.equals(r.optString("type"))) {
            s.delete("replays", "taskid", replayid);
            s.insert("deletedmissions", new JSONObject().put("id", replayid));
        }
    }

    /** The failure text for a post that is not there: a deleted mission's, else a post's. */
    static String gone(Store s, String replayid) {
        return s.row("deletedmissions", "id", replayid) != null ? GONE : ReplayApi.GONE;
    }

    /** The children a mission is for. */
    private static List<JSONObject> targets(Store s, JSONObject r) {
        List<String> ids = ReplayApi.ids(r.optString("targetchildrenids"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject child : CoreApi.children(s, r.optString("classid"))) {
            if (ids.isEmpty() || ids.contains(child.optString("childrenid"))) {
                out.add(child);
            }
        }
        return out;
    }

    /** The post by which a parent of that child completed the mission, or null. */
    private static JSONObject answer(Store s, JSONObject r, String childrenid) {
        for (JSONObject post : s.rows("replays", "taskid", r.optString("id"))) {
            JSONObject parent = s.row("parents", "id", post.optString("userid"));
            if (parent != null && childrenid.equals(parent.optString("childrenid"))) {
                return post;
            }
        }
        return null;
    }
}
