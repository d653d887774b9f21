/*
 * Drives the feedback and complaint screens along one path: send starts a screen, types into its
 * content field and taps send. Each test then checks the toast, whether the screen finished and
 * what the backend's feedbacks table holds. assertKept expects exactly one stored row, so a test
 * may submit successfully only once. Deleting the teacher's row makes the backend refuse a
 * submission, which keeps the screen open and stores nothing.
 */
package com.example.zhibaoteacher.child;

import android.app.Activity;
import android.widget.EditText;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.ComplainActivity;
import com.example.zhibaoteacher.activity.FeedBackActivityActivity;

import org.json.JSONObject;
import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback about the app and complaints, both from the settings. */
public class FeedbackTest extends AppTestSupport {

    /**
     * Generic over the activity type, so callers get the concrete screen back for their
     * isFinishing checks; it works for both screens because each has an etContent field and a
     * tvSend button.
     */
    private static <T extends Activity> T send(Class<T> screen, String text) {
        T activity = start(screen);
        ((EditText) activity.findViewById(R.id.etContent)).setText(text);
        click(activity, R.id.tvSend);
        return activity;
    }

    /**
     * Checks the only row in feedbacks; a second successful submission in the same test would make
     * the count 2 and fail here.
     */
    private static void assertKept(String type, String content) throws Exception {
        assertEquals(1, db().table("feedbacks").length());
        JSONObject row = db().table("feedbacks").getJSONObject(0);
        assertEquals(type, row.getString("type"));
        // TEACHER is the user the tests run as, so a row stored under any other user id fails
        // here.
        assertEquals(TEACHER, row.getString("userid"));
        assertEquals(content, row.getString("content"));
    }

    @Test
    public void sendsFeedback() throws Exception {
        Activity screen = send(FeedBackActivityActivity.class, "希望增加批量上传");
        assertEquals("你反馈的意见已提交！", toast());
        assertTrue(screen.isFinishing());
        assertKept("feedback", "希望增加批量上传");
    }

    @Test
    public void sendsAComplaint() throws Exception {
        Activity screen = send(ComplainActivity.class, "消息推送太频繁");
        assertEquals("你的投诉已提交！", toast());
        assertTrue(screen.isFinishing());
        assertKept("complain", "消息推送太频繁");
    }

    @Test
    public void emptyTextIsNotSent() {
        assertFalse(send(FeedBackActivityActivity.class, "").isFinishing());
        assertEquals("请输入反馈意见", toast());
        assertFalse(send(ComplainActivity.class, "").isFinishing());
        assertEquals("请输入投诉内容", toast());
        // Blank text must be rejected on the screen itself: no request of any kind may reach the
        // backend.
        assertTrue(Backend.calls().isEmpty());
    }

    @Test
    public void aRefusedAnswerKeepsTheScreenOpen() {
        // With the teacher's row gone, the backend answers with an error, and that error's text is
        // the toast checked below.
        db().delete("teachers", "id", TEACHER);
        assertFalse(send(FeedBackActivityActivity.class, "意见").isFinishing());
        assertEquals("用户不存在", toast());
        assertFalse(send(ComplainActivity.class, "投诉").isFinishing());
        // Neither refused submission may leave a stored row.
        assertEquals(0, db().table("feedbacks").length());
    }

    @Test
    public void aRefusedComplaintShowsTheServersMessage() {
        db().delete("teachers", "id", TEACHER);
        assertFalse(send(ComplainActivity.class, "投诉").isFinishing());
        assertEquals("用户不存在", toast());
    }
}
