/*
 * Part of the backend stand-in (see Backend): the observation records' paths. A record (table
 * "observations") belongs to a class and its author (userid), names the children observed, a time, a
 * place, its status ("0" draft, "1" waiting for approval, "2" approved, "3" rejected), whether parents
 * may see it (privacyStatus "1") and its sections (records: content and files {fileid, type}). A draft
 * is listed to its author only. The places offered (table "places") are per school.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ObservationApi {
    private ObservationApi() {
    }

    static void register() {
        Backend.route("api/app/getObservationList", (req, s) -> {
            List<String> statuses = Arrays.asList(req.p("status").split(","));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject o : s.rows("observations", "classid", req.p("classid"))) {
                String status = o.optString("status");
                if ((req.p("status").isEmpty() || statuses.contains(status))
                        && (req.p("privacyStatus").isEmpty() || req.p("privacyStatus").equals(o.optString("privacyStatus")))
                        && (!status.equals("0") || o.optString("userid").equals(req.p("userid")))) {
                    found.add(o);
                }
            }
            found.sort((a, b) -> {
                int byTime = b.optString("observerTime").compareTo(a.optString("observerTime"));
                return byTime != 0 ? byTime : Long.compare(b.optLong("obserid"), a.optLong("obserid"));
            });
            int offset = req.p("offset").isEmpty() ? 0 : Integer.parseInt(req.p("offset"));
            int limit = req.p("limit").isEmpty() ? found.size() : Integer.parseInt(req.p("limit"));
            JSONArray observations = new JSONArray();
            for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
                observations.put(observation(s, found.get(i)));
            }
            return Backend.ok(new JSONObject().put("observations", observations).put("total", found.size()));
        });
        Backend.route("api/app/getObservationInfo", (req, s) -> {
            JSONObject o = s.row("observations", "obserid", req.p("obserid"));
            if (o == null) {
                return Backend.fail("观察记录不存在");
            }
            return Backend.ok(new JSONObject().put("observation", observation(s, o)));
        });
        Backend.route("api/app/addObservation", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            JSONArray children = new JSONArray();
            for (String id : req.p("children").split(",")) {
                JSONObject child = s.row("children", "childrenid", id);
                if (child == null || !child.optString("classid").equals(req.p("classid"))) {
                    return Backend.fail("幼儿不存在");
                }
                children.put(id);
            }
            JSONArray records = new JSONArray();
            JSONArray sent = new JSONArray(req.p("records"));
            for (int i = 0; i < sent.length(); i++) {
                JSONObject section = sent.getJSONObject(i);
                JSONArray files = new JSONArray();
                JSONArray sentFiles = section.optJSONArray("files");
                for (int j = 0; sentFiles != null && j < sentFiles.length(); j++) {
                    JSONObject f = sentFiles.getJSONObject(j);
                    if (f.optString("fileid").isEmpty()) {
                        continue;
                    }
                    if (s.row("files", "fileid", f.getString("fileid")) == null) {
                        return Backend.fail("文件不存在");
                    }
                    files.put(new JSONObject().put("fileid", f.get("fileid")).put("type", f.optString("type")));
                }
                records.put(new JSONObject().put("content", section.optString("content")).put("files", files));
            }
            JSONObject o;
            if (req.p("obserid").isEmpty()) {
                o = s.insert("observations", new JSONObject().put("obserid", s.newId()).put("userid", req.p("userid"))
                        .put("createtime", Store.now()));
            } else {
                o = s.row("observations", "obserid", req.p("obserid"));
                if (o == null) {
                    return Backend.fail("观察记录不存在");
                }
            }
            o.put("classid", req.p("classid")).put("children", children).put("observerTime", req.p("observerTime"))
                    .put("place", req.p("place")).put("status", req.p("status"))
                    .put("privacyStatus", req.p("privacyStatus")).put("records", records);
            return Backend.ok(new JSONObject().put("obserid", o.get("obserid")));
        });
        Backend.route("api/app/deleteObservation", (req, s) -> {
            if (s.delete("observations", "obserid", req.p("obserid")) == 0) {
                return Backend.fail("观察记录不存在");
            }
            return Backend.ok("");
        });
        Backend.route("api/app/getChildrenForObservation", (req, s) -> {
            JSONArray children = new JSONArray();
            for (JSONObject child : CoreApi.children(s, req.p("classid"))) {
                int count = 0;
                JSONArray all = s.table("observations");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject o = all.getJSONObject(i);
                    if (!o.optString("status").equals("0") && ids(o).contains(child.getString("childrenid"))) {
                        count++;
                    }
                }
                children.put(child(child).put("photo", child.optString("photo")).put("obserCnt", String.valueOf(count)));
            }
            return Backend.ok(new JSONObject().put("children", children));
        });
        Backend.route("api/app/getObservationPlace", (req, s) -> {
            JSONArray places = new JSONArray();
            for (JSONObject p : s.rows("places", "schoolid", req.p("schoolid"))) {
                places.put(new JSONObject().put("name", p.get("name")).put("detail", p.getJSONArray("detail")));
            }
            return Backend.ok(new JSONObject().put("places", places));
        });
    }

    /** A record as the list and the detail give it. */
    private static JSONObject observation(Store s, JSONObject o) throws Exception {
        JSONObject teacher = s.row("teachers", "id", o.optString("userid"));
        JSONObject c = s.row("classes", "classid", o.optString("classid"));
        JSONArray childs = new JSONArray();
        for (String id : ids(o)) {
            JSONObject child = s.row("children", "childrenid", id);
            if (child != null) {
                childs.put(child(child));
            }
        }
        JSONArray records = new JSONArray();
        JSONArray kept = o.optJSONArray("records");
        for (int i = 0; kept != null && i < kept.length(); i++) {
            JSONObject section = kept.getJSONObject(i);
            JSONArray files = new JSONArray();
            JSONArray keptFiles = section.getJSONArray("files");
            for (int j = 0; j < keptFiles.length(); j++) {
                JSONObject f = keptFiles.getJSONObject(j);
                JSONObject file = s.row("files", "fileid", f.getString("fileid"));
                files.put(new JSONObject().put("fileid", f.get("fileid")).put("type", f.optString("type"))
                        .put("fileUrl", file == null ? "" : file.optString("url")));
            }
            records.put(new JSONObject().put("content", section.optString("content")).put("files", files));
        }
        return new JSONObject().put("obserid", o.get("obserid")).put("place", o.optString("place"))
                .put("status", o.optString("status")).put("privacyStatus", o.optString("privacyStatus"))
                .put("observerTime", o.optString("observerTime"))
                .put("userName", teacher == null ? "" : CoreApi.teacherName(teacher))
                .put("userPhoto", teacher == null ? "" : teacher.optString("pic"))
                .put("className", c == null ? "" : c.optString("classname")).put("childs", childs).put("records", records);
    }

    private static JSONObject child(JSONObject child) throws Exception {
        String birthday = child.optString("birthday");
        String age = birthday.isEmpty() ? "" : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() + "岁";
        return new JSONObject().put("childid", child.get("childrenid")).put("name", child.optString("name"))
                .put("gender", child.optString("sex")).put("age", age);
    }

    private static List<String> ids(JSONObject o) {
        List<String> ids = new ArrayList<>();
        JSONArray children = o.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            ids.add(children.optString(i));
        }
        return ids;
    }
}
