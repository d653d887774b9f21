/*
 * Part of the backend stand-in (see Backend): the class posts (replays): list, detail, publish, edit, comments, likes, files and tags.
 *
 * A "replays" row: {id, classid, userid (a teacher's id, or a parent's for a family post), type ("1" a post,
 * "6" a mission), replayType ("0" in-school post, "1" works analysis, "6" mission), themeid, title, content,
 * ctime ("yyyy-MM-dd HH:mm:ss", the publish time), unsee (comma-joined ids of children who may not see it),
 * voicefileid, photos [{fileid, childrenids [ids tagged on it]}], video (absent, or {videoid, videoCoverid,
 * childrenids}), individual [{childrenid, title, content}] (personalised texts), plus what a publisher sent
 * as it came (exampleid, remindtime, remindflag, openflag, collectType, targetchildrenids, task_type)}; a parent's
 * post that completes a mission also has taskid (see MissionApi). A post published from an example (exampleid)
 * counts one more use of it (the example's usettimes).
 * Likes and comments are "replaymsgs" rows {id, replayid, ownerid (the post's author), userid, type ("1"
 * comment, "2" like), content, replaytoid (the comment answered), ctime}; they outlive a deleted post (its
 * interactions then list no post).
 * A child "is in the post" (its growth book holds it) when tagged on one of its photos or its video.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class ReplayApi {
    static final String GONE = "活动不存在";

    private ReplayApi() {
    }

    static void register() {
        // A class's posts, newest first: type "1" the teachers' (the timeline), "2" the parents', "3" both (the
        // home page); with replaytype only the posts of that kind (missions: "6"), without it no missions.
        Backend.route("api/app/getReplaylist", (req, s) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : s.rows("replays", "classid", req.p("classid"))) {
                boolean byParent = s.row("teachers", "id", r.optString("userid")) == null;
                boolean kind = req.p("type").equals("3") || req.p("type").equals("2") == byParent;
                boolean sort = req.p("replaytype").isEmpty() ? !r.optString("replayType").equals("6")
                        : req.p("replaytype").equals(r.optString("replayType"));
                if (kind && sort) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((JSONObject r) -> r.optString("ctime")).reversed());
            int offset = req.p("offset").isEmpty() ? 0 : Integer.parseInt(req.p("offset"));
            int limit = req.p("limit").isEmpty() ? rows.size() : Integer.parseInt(req.p("limit"));
            JSONArray data = new JSONArray();
            for (int i = offset; i < rows.size() && i < offset + limit; i++) {
                data.put(listItem(s, rows.get(i), req.p("userid")));
            }
            return Backend.ok(data);
        });
        Backend.route("api/app/getReplayinfo", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            return r == null ? Backend.fail(MissionApi.gone(s, req.p("replayid"))) : Backend.ok(detail(s, r, req.p("userid")));
        });
        Backend.route("api/app/addReplay", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            Map<String, String> tags = new LinkedHashMap<>();
            JSONArray collect = new JSONArray(req.p("collect2childrenidlist").isEmpty() ? "[]" : req.p("collect2childrenidlist"));
            for (int i = 0; i < collect.length(); i++) {
                tags.put(collect.getJSONObject(i).optString("fileid"), collect.getJSONObject(i).optString("childrenids"));
            }
            JSONArray photos = new JSONArray();
            for (String fileid : ids(req.p("fileids"))) {
                photos.put(new JSONObject().put("fileid", fileid).put("childrenids", new JSONArray(ids(tags.get(fileid)))));
            }
            String id = s.newId();
            JSONObject r = new JSONObject().put("id", id).put("classid", req.p("classid")).put("userid", req.p("userid"))
                    .put("type", req.p("type")).put("replayType", req.p("type").equals("6") ? "6"
                            : req.p("replayType").isEmpty() ? "0" : req.p("replayType"))
                    .put("themeid", req.p("themeid")).put("title", req.p("title")).put("content", req.p("content"))
                    .put("ctime", publishTime(req.p("publishtime"), Store.now())).put("unsee", req.p("unsee"))
                    .put("voicefileid", req.p("voicefileid")).put("photos", photos).put("individual", new JSONArray());
            for (String raw : new String[]{"exampleid", "remindtime", "remindflag", "openflag", "collectType",
                    "targetchildrenids", "task_type"}) {
                r.put(raw, req.p(raw));
            }
            if (!req.p("videoFileid").isEmpty()) {
                JSONArray v = new JSONArray(req.p("videoCollect2childrenidlist").isEmpty() ? "[]" : req.p("videoCollect2childrenidlist"));
                r.put("video", new JSONObject().put("videoid", req.p("videoFileid")).put("videoCoverid", req.p("videoCoverFileid"))
                        .put("childrenids", new JSONArray(ids(v.length() == 0 ? "" : v.getJSONObject(0).optString("childrenids")))));
            }
            s.insert("replays", r);
            JSONObject example = s.row("examples", "id", req.p("exampleid"));
            if (example != null) {
                example.put("usettimes", String.valueOf(example.optInt("usettimes") + 1));
            }
            return Backend.ok(new JSONObject().put("id", id));
        });
        Backend.route("api/app/modReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("id"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            for (String field : new String[]{"title", "content"}) {
                if (req.params.containsKey(field)) {
                    r.put(field, req.p(field));
                }
            }
            if (!req.p("themeid").isEmpty()) {
                r.put("themeid", req.p("themeid"));
            }
            if (!req.p("publishtime").isEmpty()) {
                r.put("ctime", publishTime(req.p("publishtime"), r.optString("ctime")));
            }
            return Backend.ok("");
        });
        Backend.route("api/app/delReplay", (req, s) -> {
            MissionApi.deleting(s, req.p("replayid"));
            return s.delete("replays", "id", req.p("replayid")) == 0 ? Backend.fail(GONE) : Backend.ok("");
        });
        Backend.route("api/app/setWorks", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            r.put("replayType", req.p("replayType"));
            return Backend.ok("");
        });
        Backend.route("api/app/addMsgReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            if (req.p("type").equals("2") && likeOf(s, req.p("replayid"), req.p("userid")) != null) {
                return Backend.fail("已点赞");
            }
            String id = s.newId();
            s.insert("replaymsgs", new JSONObject().put("id", id).put("replayid", req.p("replayid"))
                    .put("ownerid", r.optString("userid")).put("userid", req.p("userid")).put("type", req.p("type")).put("content", req.p("content"))
                    .put("replaytoid", req.p("targettpye").equals("2") ? req.p("msgid") : "").put("ctime", Store.now()));
            return Backend.ok(new JSONObject().put("id", id));
        });
        Backend.route("api/app/delMsgReplay", (req, s) -> {
            JSONObject m = s.row("replaymsgs", "id", req.p("msgid"));
            if (m == null) {
                return Backend.fail("评论不存在");
            }
            if (!m.optString("userid").equals(req.p("userid"))) {
                return Backend.fail("无法删除他人的评论");
            }
            s.delete("replaymsgs", "id", req.p("msgid"));
            return Backend.ok("");
        });
        Backend.route("api/app/addFileToReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("id"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            for (String fileid : ids(req.p("fileids"))) {
                if (s.row("files", "fileid", fileid) == null) {
                    return Backend.fail("文件不存在");
                }
            }
            for (String fileid : ids(req.p("fileids"))) {
                r.getJSONArray("photos").put(new JSONObject().put("fileid", fileid).put("childrenids", new JSONArray()));
            }
            return Backend.ok("");
        });
        Backend.route("api/app/delFileFromReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("id"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            JSONArray photos = r.getJSONArray("photos");
            List<String> gone = ids(req.p("fileids"));
            for (int i = photos.length() - 1; i >= 0; i--) {
                if (gone.contains(photos.getJSONObject(i).optString("fileid"))) {
                    photos.remove(i);
                }
            }
            return Backend.ok("");
        });
        Backend.route("api/app/addVideoFileToReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            JSONObject v = new JSONArray(req.p("videos")).getJSONObject(0);
            if (s.row("files", "fileid", v.optString("videoid")) == null) {
                return Backend.fail("文件不存在");
            }
            r.put("video", new JSONObject().put("videoid", v.optString("videoid"))
                    .put("videoCoverid", v.optString("videoCoverid")).put("childrenids", new JSONArray()));
            return Backend.ok("");
        });
        Backend.route("api/app/delVideoFileFromReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            JSONObject v = new JSONArray(req.p("videos")).getJSONObject(0);
            if (r.optJSONObject("video") != null && r.getJSONObject("video").optString("videoid").equals(v.optString("videoid"))) {
                r.remove("video");
            }
            return Backend.ok("");
        });
        Backend.route("api/app/collectPhotos", (req, s) -> tag(s, req, "fileids", true));
        Backend.route("api/app/uncollectPhotos", (req, s) -> tag(s, req, "fileids", false));
        Backend.route("api/app/collectVideo", (req, s) -> tag(s, req, "videoid", true));
        Backend.route("api/app/uncollectVideo", (req, s) -> tag(s, req, "videoid", false));
        Backend.route("api/file/rotateImage", (req, s) -> {
            Store.Upload file = s.fileById(req.p("fileid"));
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.bytes));
            if (image == null) {
                return Backend.fail("文件不存在");
            }
            double quarter = Math.toRadians(Integer.parseInt(req.p("angel")) % 360 / 90 * 90);
            boolean turned = Math.abs(Math.sin(quarter)) > 0.5;
            int w = turned ? image.getHeight() : image.getWidth();
            int h = turned ? image.getWidth() : image.getHeight();
            AffineTransform t = new AffineTransform();
            t.translate(w / 2.0, h / 2.0);
            t.rotate(quarter);
            t.translate(-image.getWidth() / 2.0, -image.getHeight() / 2.0);
            boolean jpeg = file.type.contains("jpeg");
            BufferedImage out = new BufferedImage(w, h, jpeg ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
            new AffineTransformOp(t, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(image, out);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, jpeg ? "jpg" : "png", bytes);
            s.replace(req.p("fileid"), bytes.toByteArray());
            return Backend.ok("");
        });
        // The automatic face allocation is a server job that cannot be had: this plain stand-in reports it
        // as done (status "2"), computed from the post's photo tags: the tagged photos are the collected ones.
        Backend.route("api/app/getAutoPhotoCollectInfo", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail("the replay not exist.");
            }
            JSONArray collected = new JSONArray();
            JSONArray nonCollected = new JSONArray();
            JSONArray photos = r.getJSONArray("photos");
            for (int i = 0; i < photos.length(); i++) {
                JSONObject p = photos.getJSONObject(i);
                JSONArray children = new JSONArray();
                for (String id : strings(p.getJSONArray("childrenids"))) {
                    JSONObject c = s.row("children", "childrenid", id);
                    children.put(new JSONObject().put("childrenid", id).put("name", c == null ? "" : c.optString("name"))
                            .put("photo", c == null ? "" : c.optString("photo")));
                }
                JSONObject item = new JSONObject().put("fileid", p.optString("fileid")).put("url", url(s, p.optString("fileid")));
                if (children.length() > 0) {
                    collected.put(item.put("collectchildrenidlist", children));
                } else {
                    nonCollected.put(item);
                }
            }
            return Backend.ok(new JSONObject().put("status", "2").put("collectedPhotos", collected).put("nonCollectedPhotos", nonCollected));
        });
        Backend.route("api/app/getIndividualReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            Map<String, JSONObject> groups = new LinkedHashMap<>();
            JSONObject plain = new JSONObject().put("type", "0").put("title", r.optString("title"))
                    .put("content", r.optString("content")).put("childrenlist", new JSONArray());
            for (JSONObject c : CoreApi.children(s, r.getString("classid"))) {
                JSONObject own = individual(r, c.getString("childrenid"));
                JSONObject group = plain;
                if (own != null) {
                    String key = own.optString("title") + "\n" + own.optString("content");
                    if (!groups.containsKey(key)) {
                        groups.put(key, new JSONObject().put("type", "1").put("title", own.optString("title"))
                                .put("content", own.optString("content")).put("childrenlist", new JSONArray()));
                    }
                    group = groups.get(key);
                }
                group.getJSONArray("childrenlist").put(new JSONObject().put("childrenid", c.get("childrenid"))
                        .put("name", c.optString("name")).put("photo", c.optString("photo")));
            }
            JSONArray infos = new JSONArray().put(plain);
            for (JSONObject group : groups.values()) {
                infos.put(group);
            }
            return Backend.ok(new JSONObject().put("replayInfos", infos));
        });
        Backend.route("api/app/addIndividualReplay", (req, s) -> {
            JSONObject r = s.row("replays", "id", req.p("replayid"));
            if (r == null) {
                return Backend.fail(GONE);
            }
            for (String id : ids(req.p("childrenids"))) {
                JSONObject own = individual(r, id);
                if (own == null) {
                    r.getJSONArray("individual").put(own = new JSONObject().put("childrenid", id));
                }
                own.put("title", req.p("title")).put("content", req.p("content"));
            }
            return Backend.ok("");
        });
        Backend.route("api/app/getMsgList", (req, s) -> {
            List<JSONObject> msgs = new ArrayList<>();
            JSONArray all = s.table("replaymsgs");
            for (int i = 0; i < all.length(); i++) {
                JSONObject m = all.getJSONObject(i);
                if (m.optString("ownerid").equals(req.p("userid")) && !m.optString("userid").equals(req.p("userid"))) {
                    msgs.add(m);
                }
            }
            msgs.sort(Comparator.comparing((JSONObject m) -> m.optString("ctime")).reversed());
            int offset = req.p("offset").isEmpty() ? 0 : Integer.parseInt(req.p("offset"));
            int limit = req.p("limit").isEmpty() ? msgs.size() : Integer.parseInt(req.p("limit"));
            JSONArray data = new JSONArray();
            for (int i = offset; i < msgs.size() && i < offset + limit; i++) {
                JSONObject m = msgs.get(i);
                JSONObject r = s.row("replays", "id", m.optString("replayid"));
                JSONObject u = user(s, m.optString("userid"));
                data.put(new JSONObject().put("id", m.get("id")).put("type", m.optString("type")).put("content", m.optString("content"))
                        .put("ctime", m.optString("ctime")).put("recordId", r == null ? "" : r.getString("id"))
                        .put("recordphoto", r == null || r.getJSONArray("photos").length() == 0 ? "" : photoList(s, r))
                        .put("user_nickname", u.optString("nickname")).put("user_jzdegree", u.optString("jzdegree"))
                        .put("user_pic", u.optString("pic")));
            }
            return Backend.ok(data);
        });
    }

    /** A post as the lists (home page, timeline, missions) show it. */
    static JSONObject listItem(Store s, JSONObject r, String viewer) throws Exception {
        JSONObject author = s.row("teachers", "id", r.optString("userid"));
        JSONObject u = user(s, r.optString("userid"));
        JSONObject like = likeOf(s, r.getString("id"), viewer);
        JSONObject child = author != null ? null : s.row("children", "childrenid", u.optString("childrenid"));
        JSONObject theme = s.row("themes", "id", r.optString("themeid"));
        return MissionApi.task(s, r, new JSONObject().put("id", r.get("id")).put("title", r.optString("title")).put("content", r.optString("content"))
                .put("ctime", r.optString("ctime")).put("menuName", theme == null ? "" : theme.optString("name"))
                .put("voice", url(s, r.optString("voicefileid"))).put("unsee", r.optString("unsee"))
                .put("replayType", r.optString("replayType")).put("account", u.optString("account"))
                .put("nickname", author != null ? author.optString("name") : u.optString("nickname"))
                .put("nicknick", author != null ? author.optString("nickname") : "")
                .put("jzdegree", u.optString("jzdegree")).put("pic", u.optString("pic"))
                .put("childrenid", child == null ? "" : child.optString("childrenid"))
                .put("children_name", child == null ? "" : child.optString("name"))
                .put("photolist", r.getJSONArray("photos").length() == 0 ? "" : photoList(s, r))
                .put("video", video(s, r))
                .put("selflikeflag", like == null ? "0" : "1").put("selflikemsgid", like == null ? "" : like.get("id"))
                .put("likenum", String.valueOf(msgs(s, r, "2").size())).put("commentnum", String.valueOf(msgs(s, r, "1").size()))
                .put("childrencount", String.valueOf(CoreApi.children(s, r.getString("classid")).size()))
                .put("childrencountcollect", String.valueOf(tagged(r).size())));
    }

    /** A post as getReplayinfo answers it. */
    static JSONObject detail(Store s, JSONObject r, String viewer) throws Exception {
        JSONObject item = listItem(s, r, viewer);
        JSONObject u = user(s, r.optString("userid"));
        JSONArray photo = new JSONArray();
        Map<String, JSONArray> child2photos = new LinkedHashMap<>();
        JSONArray photos = r.getJSONArray("photos");
        for (int i = 0; i < photos.length(); i++) {
            JSONObject p = photos.getJSONObject(i);
            JSONArray ids = p.getJSONArray("childrenids");
            photo.put(new JSONObject().put("fileid", p.optString("fileid")).put("url", url(s, p.optString("fileid")))
                    .put("collectnum", String.valueOf(ids.length())).put("collectchildrenidlist", numbers(ids))
                    .put("collectchildreninfolist", names(s, ids)));
            for (String id : strings(ids)) {
                child2photos.computeIfAbsent(id, k -> new JSONArray()).put(p.optString("fileid"));
            }
        }
        JSONArray c2p = new JSONArray();
        for (Map.Entry<String, JSONArray> e : child2photos.entrySet()) {
            c2p.put(new JSONObject().put("childid", e.getKey()).put("fileids", e.getValue()));
        }
        JSONArray commentlist = new JSONArray();
        for (JSONObject m : msgs(s, r, null)) {
            JSONObject who = user(s, m.optString("userid"));
            JSONObject to = s.row("replaymsgs", "id", m.optString("replaytoid"));
            JSONObject toWho = to == null ? new JSONObject() : user(s, to.optString("userid"));
            commentlist.put(new JSONObject().put("id", m.get("id")).put("type", m.optString("type"))
                    .put("content", m.optString("content")).put("ctime", m.optString("ctime")).put("userid", m.optString("userid"))
                    .put("user_nickname", who.optString("nickname")).put("user_jzdegree", who.optString("jzdegree"))
                    .put("jzdegree", who.optString("jzdegree")).put("user_pic", who.optString("pic"))
                    .put("replaytoid", m.optString("replaytoid")).put("replaytousername", toWho.optString("nickname"))
                    .put("replaytouser_jzdegree", toWho.optString("jzdegree")));
        }
        return item.put("themeName", item.get("menuName")).put("date", r.optString("ctime").substring(0, 10))
                .put("repalyPerson", u.optString("jzdegree").isEmpty() ? u.optString("nickname")
                        : u.optString("nickname") + "的" + u.optString("jzdegree"))
                .put("user_id", r.optString("userid")).put("user_jzdegree", u.optString("jzdegree"))
                .put("photo", photo.length() == 0 ? "" : photo).put("child2photos", c2p).put("commentlist", commentlist);
    }

    /** A user as others see them: a teacher by the shown name, a parent by the child's name and degree. */
    static JSONObject user(Store s, String id) throws Exception {
        JSONObject t = s.row("teachers", "id", id);
        if (t != null) {
            return new JSONObject().put("nickname", CoreApi.teacherName(t)).put("jzdegree", "")
                    .put("pic", t.optString("pic")).put("account", t.optString("account"));
        }
        JSONObject p = s.row("parents", "id", id);
        if (p == null) {
            return new JSONObject();
        }
        JSONObject c = s.row("children", "childrenid", p.optString("childrenid"));
        return new JSONObject().put("nickname", c == null ? p.optString("nickname") : c.optString("name"))
                .put("jzdegree", p.optString("jzdegree")).put("pic", p.optString("pic"))
                .put("account", p.optString("account")).put("childrenid", p.optString("childrenid"));
    }

    private static Object tag(Store s, Request req, String key, boolean on) throws Exception {
        JSONObject r = s.row("replays", "id", req.p("replayid"));
        if (r == null) {
            return Backend.fail(GONE);
        }
        if (s.row("children", "childrenid", req.p("children_id")) == null) {
            return Backend.fail("学生不存在");
        }
        List<JSONObject> items = new ArrayList<>();
        if (key.equals("videoid")) {
            if (r.optJSONObject("video") != null && r.getJSONObject("video").optString("videoid").equals(req.p("videoid"))) {
                items.add(r.getJSONObject("video"));
            }
        } else {
            JSONArray photos = r.getJSONArray("photos");
            for (int i = 0; i < photos.length(); i++) {
                if (ids(req.p("fileids")).contains(photos.getJSONObject(i).optString("fileid"))) {
                    items.add(photos.getJSONObject(i));
                }
            }
        }
        if (items.isEmpty()) {
            return Backend.fail("文件不存在");
        }
        for (JSONObject item : items) {
            Set<String> ids = new LinkedHashSet<>(strings(item.getJSONArray("childrenids")));
            if (on) {
                ids.add(req.p("children_id"));
            } else {
                ids.remove(req.p("children_id"));
            }
            item.put("childrenids", new JSONArray(ids));
        }
        return Backend.ok("");
    }

    private static JSONObject individual(JSONObject r, String childid) throws Exception {
        JSONArray own = r.getJSONArray("individual");
        for (int i = 0; i < own.length(); i++) {
            if (own.getJSONObject(i).optString("childrenid").equals(childid)) {
                return own.getJSONObject(i);
            }
        }
        return null;
    }

    /** The post's video as the app reads it: "" for none, else a one-element array. */
    private static Object video(Store s, JSONObject r) throws Exception {
        JSONObject v = r.optJSONObject("video");
        if (v == null) {
            return "";
        }
        JSONArray ids = v.getJSONArray("childrenids");
        return new JSONArray().put(new JSONObject().put("videoid", v.optString("videoid")).put("videoUrl", url(s, v.optString("videoid")))
                .put("videoCoverid", v.optString("videoCoverid")).put("videoCoverUrl", url(s, v.optString("videoCoverid")))
                .put("collectnum", String.valueOf(ids.length())).put("collectchildrenidlist", numbers(ids))
                .put("collectchildreninfolist", names(s, ids)));
    }

    private static JSONArray photoList(Store s, JSONObject r) throws Exception {
        JSONArray list = new JSONArray();
        JSONArray photos = r.getJSONArray("photos");
        for (int i = 0; i < photos.length(); i++) {
            String fileid = photos.getJSONObject(i).optString("fileid");
            list.put(new JSONObject().put("fileid", fileid).put("url", url(s, fileid)));
        }
        return list;
    }

    /** The likes ("2"), comments ("1") or both (null) of a post, oldest first. */
    private static List<JSONObject> msgs(Store s, JSONObject r, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.rows("replaymsgs", "replayid", r.optString("id"))) {
            if (type == null || type.equals(m.optString("type"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JSONObject m) -> m.optString("ctime")));
        return out;
    }

    private static JSONObject likeOf(Store s, String replayid, String userid) {
        for (JSONObject m : s.rows("replaymsgs", "replayid", replayid)) {
            if (m.optString("type").equals("2") && m.optString("userid").equals(userid)) {
                return m;
            }
        }
        return null;
    }

    /** The children tagged on any photo or the video of a post. */
    static Set<String> tagged(JSONObject r) throws Exception {
        Set<String> ids = new LinkedHashSet<>();
        JSONArray photos = r.getJSONArray("photos");
        for (int i = 0; i < photos.length(); i++) {
            ids.addAll(strings(photos.getJSONObject(i).getJSONArray("childrenids")));
        }
        if (r.optJSONObject("video") != null) {
            ids.addAll(strings(r.getJSONObject("video").getJSONArray("childrenids")));
        }
        return ids;
    }

    private static JSONArray names(Store s, JSONArray ids) throws Exception {
        JSONArray out = new JSONArray();
        for (String id : strings(ids)) {
            JSONObject c = s.row("children", "childrenid", id);
            out.put(new JSONObject().put("childrenid", id).put("childname", c == null ? "" : c.optString("name")));
        }
        return out;
    }

    /** Child ids as the app's tag lists carry them: numbers, e.g. [201,2010]. */
    private static JSONArray numbers(JSONArray ids) throws Exception {
        JSONArray out = new JSONArray();
        for (String id : strings(ids)) {
            out.put(Long.parseLong(id));
        }
        return out;
    }

    private static List<String> strings(JSONArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.optString(i));
        }
        return out;
    }

    /** The ids of a comma-joined list ("" for none). */
    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String id : Arrays.asList(joined == null ? new String[0] : joined.split(","))) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    static String url(Store s, String fileid) {
        JSONObject f = fileid.isEmpty() ? null : s.row("files", "fileid", fileid);
        return f == null ? "" : f.optString("url");
    }

    /** A publish date ("yyyy-MM-dd", "yyyy-M-d" as the publish screen shows today, or a full time) as the post's time, keeping the time of day. */
    private static String publishTime(String date, String time) {
        if (date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            String[] ymd = date.split("-");
            date = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        }
        return date.isEmpty() ? time : date.length() == 10 ? date + time.substring(10) : date;
    }
}
