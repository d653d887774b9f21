/*
 * Opens end-of-term message 902 from its detail menu and checks that the edit screen is filled
 * with the stored type, signature and date. It then turns replies off and changes the signature.
 * The saved row shows the change, and so does the detail's summary line, which switches to saying
 * no parent reply is needed.
 */
package com.example.zhibaoteacher.messagehome;

import android.view.View;

import com.example.zhibaoteacher.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditMessageTest extends HomeMessageTestSupport {

    @Test
    public void editsTheSettingsFromTheDetail() {
        ActivityController<MessageOfHomeDetailActivity> screen = screen(MessageOfHomeDetailActivity.class, detail("902"));
        click(screen.get().headTitle.getRightImage());
        tap("编辑寄语");
        EditMessageActivity edit = follow(EditMessageActivity.class);
        assertEquals("期末寄语", text(edit.tvType));
        assertEquals(View.GONE, edit.rlTheme.getVisibility());
        assertEquals("李老师", text(edit.etSM));
        assertEquals("2027-1-20", text(edit.tvTime));

        click(edit, R.id.llBackNo);
        edit.etSM.setText("李静老师");
        click(edit.headTitle.getRightTextView());
        assertEquals("编辑成功", toast());
        assertTrue(edit.isFinishing());
        // needreply drops to 0 because of the llBackNo tap.
        assertEquals("0", message("902").optString("needreply"));
        assertEquals("李静老师", message("902").optString("signature"));

        back(screen);
        assertEquals("寄语完成情况（无需家长回复）", text(screen.get().tvFinishNum));
    }
}
