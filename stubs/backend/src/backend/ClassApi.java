/*
 * Part of the backend stand-in (see Backend): class administration — face photos, the invitation
 * poster, removing a child — growth books and the term list.
 *
 * Real face detection cannot be had here. checkFacePhoto is its plain stand-in: it takes an image file
 * that it holds and keeps it as the child's comparison photo (basePhoto), and refuses with the texts the
 * app checks what it can tell is wrong: no readable image behind the file id ("photo must have one
 * face"), or an image too small to show a face ("photo quality is not correct").
 *
 * "terms" rows {termid, termname, start, end} (getTermlist lists them in seed order, the current one
 * first); "growbooks" rows {bookid, childrenid, classid, termid, createtime, cover}: one book per child
 * and term. A book holds the class's posts ("replays") of its term in which the child is tagged on a
 * photo or the video; teachers' and parents' posts are counted apart.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

final class ClassApi {
    static final String NO_FACE = "photo must have one face";
    static final String BAD_QUALITY = "photo quality is not correct";
    /** Comparison photos need at least this many pixels on their shorter side. */
    static final int MIN_FACE_SIDE = 120;

    private ClassApi() {
    }

    static void register() {
        Backend.route("api/app/checkFacePhoto", (req, s) -> {
            JSONObject child = s.row("children", "childrenid", req.p("childid"));
            if (child == null || !child.optString("classid").equals(req.p("classid"))) {
                return Backend.fail("学生不存在");
            }
            Store.Upload file = s.fileById(req.p("fileid"));
            BufferedImage image = file == null ? null : ImageIO.read(new ByteArrayInputStream(file.bytes));
            if (image == null) {
                return Backend.fail(NO_FACE);
            }
            if (Math.min(image.getWidth(), image.getHeight()) < MIN_FACE_SIDE) {
                return Backend.fail(BAD_QUALITY);
            }
            child.put("basePhoto", s.row("files", "fileid", req.p("fileid")).getString("url"));
            return Backend.ok("");
        });
        Backend.route("api/app/getInvitePic", (req, s) -> {
            JSONObject c = s.row("classes", "classid", req.p("classid"));
            JSONObject teacher = s.row("teachers", "id", req.p("userid"));
            if (c == null || teacher == null) {
                return Backend.fail("班级不存在");
            }
            return new Store.Upload("invite.png", "image/png", poster(c.getString("classid"),
                    new String[]{"邀请加入" + c.getString("classname"), CoreApi.schoolName(s, c.getString("schoolid")),
                            CoreApi.teacherName(teacher) + " 邀请您加入班级"}));
        });
        Backend.route("api/app/delChildren", (req, s) -> s.delete("children", "childrenid", req.p("childrenid")) == 0
                ? Backend.fail("学生不存在") : Backend.ok(""));
        Backend.route("api/app/getTermlist", (req, s) -> {
            JSONArray data = new JSONArray();
            JSONArray terms = s.table("terms");
            for (int i = 0; i < terms.length(); i++) {
                JSONObject t = terms.getJSONObject(i);
                data.put(new JSONObject().put("termid", t.get("termid")).put("termname", t.get("termname")));
            }
            return Backend.ok(data);
        });
        Backend.route("api/app/getGrowbooks", (req, s) -> {
            JSONObject child = s.row("children", "childrenid", req.p("childrenid"));
            if (child == null) {
                return Backend.fail("学生不存在").put("reason", "学生不存在");
            }
            List<JSONObject> books = s.rows("growbooks", "childrenid", req.p("childrenid"));
            books.sort((a, b) -> b.optString("createtime").compareTo(a.optString("createtime")));
            JSONArray data = new JSONArray();
            for (JSONObject b : books) {
                JSONObject term = s.row("terms", "termid", b.getString("termid"));
                data.put(book(s, b, child).put("termname", term == null ? "" : term.optString("termname")));
            }
            return Backend.ok(data);
        });
        Backend.route("api/app/getGrowbooksByClassid", (req, s) -> {
            if (s.row("classes", "classid", req.p("classid")) == null) {
                return Backend.fail("班级不存在");
            }
            JSONObject term = s.row("terms", "termid", req.p("termid"));
            JSONArray data = new JSONArray();
            for (JSONObject child : CoreApi.children(s, req.p("classid"))) {
                for (JSONObject b : s.rows("growbooks", "childrenid", child.getString("childrenid"))) {
                    if (term != null && b.optString("classid").equals(req.p("classid"))
                            && b.optString("termid").equals(req.p("termid"))) {
                        int[] posts = posts(s, b, term, child.getString("childrenid"));
                        data.put(book(s, b, child).put("children_name", child.optString("name"))
                                .put("children_sex", child.optString("sex")).put("children_photo", child.optString("photo"))
                                .put("replaylist_teachernum", String.valueOf(posts[0]))
                                .put("replaylist_parentnum", String.valueOf(posts[1])));
                    }
                }
            }
            return Backend.ok(data);
        });
        Backend.route("api/app/getGrowbookInfo", (req, s) -> {
            JSONObject b = s.row("growbooks", "bookid", req.p("bookid"));
            if (b == null) {
                return Backend.fail("成长册不存在").put("reason", "成长册不存在");
            }
            return Backend.ok(new JSONObject().put("bookid", b.get("bookid"))
                    .put("bookurl", Store.FILE_URL + "growbook.html?bookid=" + b.get("bookid")));
        });
    }

    /** The fields every book list shows. */
    private static JSONObject book(Store s, JSONObject b, JSONObject child) throws Exception {
        JSONObject c = s.row("classes", "classid", b.getString("classid"));
        return new JSONObject().put("bookid", b.get("bookid")).put("createtime", b.optString("createtime"))
                .put("classname", c == null ? "" : c.optString("classname")).put("pic", child.optString("photo"))
                .put("growbookcoverimg", b.optString("cover"));
    }

    /** How many of the book's posts teachers and parents wrote: {teachers, parents}. */
    private static int[] posts(Store s, JSONObject b, JSONObject term, String childrenid) throws Exception {
        int[] counts = new int[2];
        for (JSONObject r : s.rows("replays", "classid", b.getString("classid"))) {
            String day = (r.optString("ctime") + "          ").substring(0, 10);
            if (day.compareTo(term.getString("start")) < 0 || day.compareTo(term.getString("end")) > 0
                    || !tagged(r, childrenid)) {
                continue;
            }
            counts[s.row("teachers", "id", r.optString("userid")) != null ? 0 : 1]++;
        }
        return counts;
    }

    /** True when the child is tagged on one of the post's photos or on its video. */
    private static boolean tagged(JSONObject r, String childrenid) {
        JSONArray photos = r.optJSONArray("photos");
        for (int i = 0; photos != null && i < photos.length(); i++) {
            if (contains(photos.optJSONObject(i).optJSONArray("childrenids"), childrenid)) {
                return true;
            }
        }
        JSONObject video = r.optJSONObject("video");
        return video != null && contains(video.optJSONArray("childrenids"), childrenid);
    }

    private static boolean contains(JSONArray ids, String id) {
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.optString(i).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The class's invitation poster: a PNG with the lines of text drawn on it. Where no installed font
     * can show the text, the class id stands in for it.
     */
    private static byte[] poster(String classid, String[] lines) throws Exception {
        BufferedImage image = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3A8EF6));
        g.fillRect(0, 0, 360, 480);
        g.setColor(Color.WHITE);
        g.fillRoundRect(30, 60, 300, 360, 24, 24);
        try {
            g.setColor(new Color(0x333333));
            for (int i = 0; i < lines.length; i++) {
                Font font = new Font(Font.SANS_SERIF, i == 0 ? Font.BOLD : Font.PLAIN, i == 0 ? 24 : 16);
                String text = font.canDisplayUpTo(lines[i]) < 0 ? lines[i] : i == 0 ? "Class " + classid : "";
                g.setFont(font);
                g.drawString(text, 180 - g.getFontMetrics().stringWidth(text) / 2, 130 + i * 50);
            }
        } catch (Throwable noFonts) {
            // A machine without fonts gets the poster without its text.
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
