/*
 * Part of the backend stand-in (see Backend): its whole state, in memory. Tables are JSON arrays of
 * rows, seeded from stubs/backend/seed.json; uploaded files are kept with their bytes and served back
 * at https://www.school.example:8088/files/<name>. The seed's images lie in stubs/backend/files.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    static final String FILES = "files/";
    public static final String FILE_URL = "https://www.school.example:8088/" + FILES;

    /** An uploaded or seeded file. */
    public static final class Upload {
        public final String name;
        public final String type;
        public final byte[] bytes;

        public Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final JSONObject db;
    private final Map<String, Upload> files = new HashMap<>();
    private long nextId;

    private Store(JSONObject db) {
        this.db = db;
        this.nextId = db.optLong("nextId", 10000);
    }

    static Store seed() throws IOException {
        File dir = new File(System.getProperty("backend.dir", "stubs/backend"));
        try {
            Store s = new Store(new JSONObject(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                    StandardCharsets.UTF_8)));
            File[] seeded = new File(dir, "files").listFiles();
            if (seeded != null) {
                for (File f : seeded) {
                    s.files.put(f.getName(), new Upload(f.getName(), type(f.getName()), Files.readAllBytes(f.toPath())));
                }
            }
            return s;
        } catch (org.json.JSONException e) {
            throw new IOException("bad seed.json", e);
        }
    }

    /** The rows of a table (made empty when missing). */
    public JSONArray table(String name) {
        JSONArray t = db.optJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            try {
                db.put(name, t);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return t;
    }

    /** The rows whose field equals the value. */
    public List<JSONObject> rows(String table, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray t = table(table);
        for (int i = 0; i < t.length(); i++) {
            JSONObject row = t.optJSONObject(i);
            if (row != null && value.equals(row.optString(field))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose field equals the value, or null. */
    public JSONObject row(String table, String field, String value) {
        List<JSONObject> found = rows(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row to a table. */
    public JSONObject insert(String table, JSONObject row) {
        table(table).put(row);
        return row;
    }

    /** Removes the rows whose field equals the value; returns how many went. */
    public int delete(String table, String field, String value) {
        JSONArray t = table(table);
        int gone = 0;
        for (int i = t.length() - 1; i >= 0; i--) {
            JSONObject row = t.optJSONObject(i);
            if (row != null && value.equals(row.optString(field))) {
                t.remove(i);
                gone++;
            }
        }
        return gone;
    }

    /** A new id, unique across all tables. */
    public String newId() {
        return String.valueOf(nextId++);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an uploaded file under a new id; returns its row {fileid, url, name, type}. */
    public JSONObject keep(Upload upload) throws Exception {
        String id = newId();
        String ext = upload.name.contains(".") ? upload.name.substring(upload.name.lastIndexOf('.')) : "";
        String name = id + ext;
        files.put(name, new Upload(name, upload.type, upload.bytes));
        return insert("files", new JSONObject().put("fileid", id).put("url", FILE_URL + name)
                .put("name", upload.name).put("type", upload.type));
    }

    /** The kept file of that served name, or null. */
    public Upload file(String name) {
        return files.get(name);
    }

    /** The kept file behind a file id, or null. */
    public Upload fileById(String fileid) {
        JSONObject row = row("files", "fileid", fileid);
        return row == null ? null : files.get(row.optString("url").substring(FILE_URL.length()));
    }

    /** Replaces the bytes of a kept file (e.g. after rotating it). */
    public void replace(String fileid, byte[] bytes) {
        Upload old = fileById(fileid);
        if (old != null) {
            files.put(old.name, new Upload(old.name, old.type, bytes));
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }
}
