/*
 * Drives the home-message creation screen through its widgets, then checks two things: the row the
 * save writes to the sendwords table, and what the list screen shows afterwards. create() opens
 * the screen on its own with HAD set to 501. The first test instead reaches it from the list's
 * header button, so going back can show the refreshed list. created() reads the last sendwords
 * row, so each check of it assumes a successful save appended exactly one row.
 */
package com.example.zhibaoteacher.messagehome;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.zhibaoteacher.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CreateMessageOfHomeTest extends HomeMessageTestSupport {

    /**
     * HAD is given 501, the same value the list screen holds in its had field when it opens.
     */
    private static CreateMessageOfHomeActivity create() {
        return start(CreateMessageOfHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateMessageOfHomeActivity.class).putExtra("HAD", "501"));
    }

    private static void choose(ListView popup, int i) {
        click(row(popup, i));
    }

    /**
     * The newest row is taken as the last element of the table's array; if a save wrote nothing,
     * an older row would be read here instead.
     */
    private static JSONObject created() {
        return db().table("sendwords").optJSONObject(db().table("sendwords").length() - 1);
    }

    @Test
    public void createsAThemeMessageThatTheListShows() {
        ActivityController<MessageOfHomeActivity> screen = screen(MessageOfHomeActivity.class);
        click(screen.get().headTitle.getRightTextView());
        CreateMessageOfHomeActivity create = follow(CreateMessageOfHomeActivity.class);

        click(create.rlTheme);
        assertTrue(create.popWin.isShowing());
        ListView themes = create.popWin.getContentView().findViewById(R.id.listView);
        // Only one theme is offered, and choosing it stores themeid 502, so theme 501 passed in
        // HAD is not among the choices.
        assertEquals(1, themes.getAdapter().getCount());
        choose(themes, 0);
        assertEquals("我爱我家", text(create.tvThemeName));
        assertFalse(create.popWin.isShowing());
        // Once a theme is chosen, the tvCover view is hidden.
        assertEquals(View.GONE, create.tvCover.getVisibility());

        click(create.rlNoBackTX);
        // Row 3 of the reminder list reads five hours later and is stored in seconds: 5 × 3600 =
        // 18000, the needremind value checked below.
        choose(create.popWinTX.getContentView().findViewById(R.id.listView), 3);
        assertEquals("5小时后", text(create.tvTxTime));
        click(create.rlTime);
        // A date set through the picker comes out zero-padded, 2027-01-08, unlike the default date
        // checked in the end-of-term test.
        picker("year", 2027, "month", 1, "day", 8);
        assertEquals("2027-01-08", text(create.tvTime));
        create.etSM.setText("王老师");
        click(create.headTitle.getRightTextView());
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
        // needreply is 1 because the reply switch was left on; classid 101 is filled in by the
        // screen, since nothing here sets it.
        JSONObject row = created();
        assertEquals("1", row.optString("sendwordtype"));
        assertEquals("502", row.optString("themeid"));
        assertEquals("101", row.optString("classid"));
        assertEquals("1", row.optString("needreply"));
        assertEquals("18000", row.optString("needremind"));
        assertEquals("王老师", row.optString("signature"));
        assertEquals("2027-01-08", row.optString("publishtime"));

        back(screen);
        View first = row(screen.get().listView, 0);
        assertEquals("主题寄语：我爱我家", text(first, R.id.tvTitle));
        assertEquals("草稿", text(first, R.id.tvStatus));
        // The new message has nothing written for any child yet, so all 4 children count as
        // unwritten.
        assertEquals("4", text(first, R.id.tvNum));
        // The list's had field now starts with the new theme 502, ahead of the 501 it held before.
        assertEquals("502,501", screen.get().had);
    }

    @Test
    public void themeMessageNeedsAThemeWhileEndOfTermNeedsNone() {
        CreateMessageOfHomeActivity create = create();
        click(create.headTitle.getRightTextView());
        // A theme message with no theme is refused before anything is written, and the table still
        // holds 3 rows.
        assertEquals("请先选择主题", toast());
        assertEquals(3, db().table("sendwords").length());

        // Switching to end-of-term hides the theme row, and choosing no reply hides the reminder
        // row.
        click(create.llQM);
        assertEquals(View.GONE, create.rlTheme.getVisibility());
        click(create.llBackNo);
        assertEquals(View.GONE, create.rlNoBackTX.getVisibility());
        click(create.headTitle.getRightTextView());
        assertEquals("创建成功", toast());
        assertEquals("2", created().optString("sendwordtype"));
        assertEquals("", created().optString("themeid"));
        assertEquals("0", created().optString("needreply"));
        assertEquals("0", created().optString("needremind"));
        Calendar today = Calendar.getInstance();
        // With no date picked, the publish time is today as year-month-day without zero padding,
        // for example 2027-1-8.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
                + today.get(Calendar.DAY_OF_MONTH), created().optString("publishtime"));
    }

    @Test
    public void noReplyNeededSendsNoReminderAndEndOfTermNoTheme() {
        CreateMessageOfHomeActivity create = create();
        // A theme and a reminder are chosen first and then undone by the two switches, so the
        // saved row must drop both: needremind 0 despite the five-hour choice, and an empty
        // themeid.
        click(create.rlTheme);
        choose(create.popWin.getContentView().findViewById(R.id.listView), 0);
        click(create.rlNoBackTX);
        choose(create.popWinTX.getContentView().findViewById(R.id.listView), 3);
        click(create.llBackNo);
        click(create.llQM);
        click(create.headTitle.getRightTextView());
        assertEquals("创建成功", toast());
        assertEquals("0", created().optString("needremind"));
        assertEquals("", created().optString("themeid"));
    }

    @Test
    public void failedAnswerIsShownAndTheScreenStays() {
        CreateMessageOfHomeActivity create = create();
        click(create.rlTheme);
        choose(create.popWin.getContentView().findViewById(R.id.listView), 0);
        // Removing theme 502 behind the screen makes the save fail. The error is shown, the screen
        // stays open, and the save button is enabled again for another try.
        db().delete("themes", "id", "502");
        click(create.headTitle.getRightTextView());
        assertEquals("主题不存在", toast());
        assertFalse(create.isFinishing());
        assertTrue(create.headTitle.getRightTextView().isEnabled());
    }
}
