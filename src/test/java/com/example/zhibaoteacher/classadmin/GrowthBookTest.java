/*
 * Checks the class's growth book list for the current term and for a term picked from the chooser,
 * and one child's book in the web view. post inserts posts into the backend's replays table so
 * that the list's per-child counts can be checked. The book page calls back into the app through
 * the isAndroid JavaScript interface, which the tests reach by reflection. Back must be pressed
 * twice to leave a book, and an unknown book or class shows the server's error.
 */
package com.example.zhibaoteacher.classadmin;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.GrowbooksPagesActivity;
import com.example.zhibaoteacher.activity.GrowthBookActivity;
import com.example.zhibaoteacher.activity.GrowthBookListActivity;
import com.example.zhibaoteacher.activity.ReleaseSchoolActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.view.HeadTitle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class's growth books by term (the home page's tile, no extras), and one book in the web view. */
public class GrowthBookTest extends AppTestSupport {

    /**
     * Inserts one type "1" post for the class by the given user, with a single photo tagged with
     * the children in photoTags; when videoTags is not null, a video tagged with those children is
     * added too. Both tag lists are JSON array text.
     */
    private static void post(String userid, String ctime, String photoTags, String videoTags) throws Exception {
        JSONObject r = new JSONObject().put("id", db().newId()).put("classid", CLASS).put("userid", userid)
                .put("type", "1").put("ctime", ctime)
                .put("photos", new JSONArray().put(new JSONObject().put("fileid", "601").put("childrenids", new JSONArray(photoTags))));
        db().insert("replays", videoTags == null ? r : r.put("video", new JSONObject().put("childrenids", new JSONArray(videoTags))));
    }

    /**
     * Opens a child's book from the list's detail button, reusing the lookup by row name.
     */
    private static GrowthBookActivity openBook(String name) {
        click(ClassAdministrationTest.row(start(GrowthBookListActivity.class), name).findViewById(R.id.tvDetail));
        return follow(GrowthBookActivity.class);
    }

    /**
     * The page's bridge is registered under "isAndroid"; its methods are called by reflection with
     * the string arguments the page would pass.
     */
    private static Object bridge(GrowthBookActivity book) {
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) book.findViewById(R.id.webView)).getChildAt(0);
        return shadowOf(page).getJavascriptInterface("isAndroid");
    }

    @Test
    public void listsTheBooksOfATerm() throws Exception {
        // The row checked below counts the first post as a teacher's and the second, by user 403,
        // as a parent's: two in all.
        post(TEACHER, "2026-10-20 09:00:00", "[\"203\", \"202\"]", null);
        post("403", "2026-11-01 18:00:00", "[]", "[\"203\"]");
        post(TEACHER, "2026-03-01 09:00:00", "[\"203\"]", null);
        GrowthBookListActivity screen = start(GrowthBookListActivity.class);
        View page = screen.getWindow().getDecorView();
        assertEquals("小一班", text(page, R.id.tvClass));
        assertEquals("小班上学期（2026秋）", text(page, R.id.tvDate));
        // tvStatus is shown for the current term and hidden once another term is picked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvStatus).getVisibility());
        // Four rows, one for each child of the class.
        assertEquals(4, count(screen, R.id.lv));
        assertEquals("共2条内容：老师1条 家长1条", text(ClassAdministrationTest.row(screen, "王乐乐"), R.id.tvAll));

        click(screen, R.id.llChange);
        // The term at chooser index 2 has a single book, for one child.
        picker(2);
        assertEquals("托班下学期（2026春）", text(page, R.id.tvDate));
        assertEquals(View.GONE, screen.findViewById(R.id.tvStatus).getVisibility());
        assertEquals(1, ((ListView) screen.findViewById(R.id.lv)).getChildCount());
        assertEquals("张小明", text(((ListView) screen.findViewById(R.id.lv)).getChildAt(0), R.id.tvName));

        // The header's right button leads to the page-count screen, as it does on class
        // administration.
        click(((HeadTitle) screen.findViewById(R.id.headTitle)).getRightTextView());
        follow(GrowbooksPagesActivity.class);
    }

    @Test
    public void opensABookWhosePageLeadsToPublishing() throws Exception {
        GrowthBookActivity book = openBook("李朵朵");
        assertEquals("李朵朵的成长册", text(((HeadTitle) book.findViewById(R.id.headTitle)).getTitleTextView()));
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) book.findViewById(R.id.webView)).getChildAt(0);
        // The book's URL is the files base plus growbook.html with the book's id.
        assertEquals(Store.FILE_URL + "growbook.html?bookid=1102", shadowOf(page).getLastLoadedUrl());

        Object bridge = bridge(book);
        // addTab with an empty JSON array closes the book and starts the publishing screen.
        bridge.getClass().getMethod("addTab", String.class).invoke(bridge, "[]");
        assertTrue(book.isFinishing());
        follow(ReleaseSchoolActivity.class);
    }

    @Test
    public void theBooksEditButtonOpensThePostOrOnlyCloses() throws Exception {
        GrowthBookActivity book = openBook("张小明");
        Object bridge = bridge(book);
        // editTab with "1" opens the post with the given id and closes the book; with "0" it only
        // closes, starting nothing.
        bridge.getClass().getMethod("editTab", String.class, String.class).invoke(bridge, "1", "901");
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SchoolTimeDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("901", post.getStringExtra("ID"));
        assertTrue(book.isFinishing());

        book = openBook("张小明");
        bridge = bridge(book);
        bridge.getClass().getMethod("editTab", String.class, String.class).invoke(bridge, "0", "901");
        assertTrue(book.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeavesTheBook() {
        GrowthBookActivity book = openBook("张小明");
        // The first back only warns with a toast and keeps the book open; the second, straight
        // after, closes it.
        book.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出成长册", toast());
        assertFalse(book.isFinishing());
        book.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(book.isFinishing());
    }

    @Test
    public void withNoTermTheLoadingDialogCloses() {
        // JSONArray.remove shifts the later items down, so removing index 0 until the length is
        // zero clears the terms table in place.
        JSONArray terms = db().table("terms");
        while (terms.length() > 0) {
            terms.remove(0);
        }
        start(GrowthBookListActivity.class);
        // Even with no term to load, the loading dialog must be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBookOrClassTheServerDoesNotKnowShowsItsAnswer() {
        // Book id "1" is unknown, so the screen shows the server's error; the title extra is only
        // the suffix.
        start(GrowthBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), GrowthBookActivity.class)
                .putExtra("ID", "1").putExtra("title", "的成长册"));
        assertEquals("成长册不存在", toast());

        // An unknown classid gives the class error toast and an empty list.
        save("classid", "999");
        GrowthBookListActivity screen = start(GrowthBookListActivity.class);
        assertEquals("班级不存在", toast());
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv)).getChildCount());
    }
}
