/*
 * Writes personalised titles and texts for children of post 901 from the personalised editing
 * screen. There, gvStudents holds the children that can be ticked and gvStudents2 holds 李朵朵, whose
 * entry is first in the post's "individual" array. Results are read back from that array of the
 * stored post.
 */
package com.example.zhibaoteacher.detail;

import android.view.View;
import android.widget.EditText;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.PersonalDetailActivity;
import com.example.zhibaoteacher.activity.PersonalizedEditingActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: a personalised text for some of the children of a post. */
public class PersonalTextTest extends DetailTestSupport {

    private static View child(PersonalizedEditingActivity a, int grid, int i) {
        return row(a.findViewById(grid), i);
    }

    /**
     * Flattens the array into "childrenid:title" pairs joined by spaces, with the last space
     * trimmed. For example, a single entry for 202 titled 朵朵的树叶 gives "202:朵朵的树叶".
     */
    private static String individual() throws Exception {
        JSONArray own = replay("901").getJSONArray("individual");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < own.length(); i++) {
            out.append(own.getJSONObject(i).getString("childrenid")).append(':').append(own.getJSONObject(i).getString("title")).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void writesATextForTheTickedChildren() throws Exception {
        SchoolTimeDetailActivity detail = open("901");
        click(detail, R.id.tvChangeAll);
        PersonalizedEditingActivity edit = follow(PersonalizedEditingActivity.class);
        // The tickable grid holds three children.
        assertEquals(3, count(edit, R.id.gvStudents));
        assertEquals("李朵朵", text(child(edit, R.id.gvStudents2, 0), R.id.tvName));
        click(save(edit));
        // Saving with no child ticked is refused with a toast.
        assertEquals("请选择需要修改的学生", toast());
        // Ticks the first and third children; both get the same new title once the save is
        // confirmed in the dialog.
        click(child(edit, R.id.gvStudents, 0));
        click(child(edit, R.id.gvStudents, 2));
        ((EditText) edit.findViewById(R.id.etTitle)).setText("明明和一一的树叶");
        click(save(edit));
        tap("确定修改");
        assertEquals("个性化编辑成功", toast());
        assertTrue(edit.isFinishing());
        // The existing 202 entry stays first, and one entry per ticked child, 201 and 2010,
        // follows it with the shared title.
        assertEquals("202:朵朵的树叶 201:明明和一一的树叶 2010:明明和一一的树叶", individual());
    }

    @Test
    public void editsOneChildsText() throws Exception {
        SchoolTimeDetailActivity detail = open("901");
        click(detail, R.id.tvChangeAll);
        PersonalizedEditingActivity edit = follow(PersonalizedEditingActivity.class);
        // The check button on the gvStudents2 row opens that child's own text with its stored
        // title and content.
        click(child(edit, R.id.gvStudents2, 0).findViewById(R.id.tvCheck));
        PersonalDetailActivity one = follow(PersonalDetailActivity.class);
        assertEquals("朵朵的树叶", text(one, R.id.etTitle));
        assertEquals("朵朵找到了一片红色的枫叶。", text(one, R.id.etContent));
        ((EditText) one.findViewById(R.id.etContent)).setText("");
        click(save(one));
        // An empty content is refused before the confirmation dialog.
        assertEquals("活动内容不能为空", toast());
        ((EditText) one.findViewById(R.id.etContent)).setText("朵朵把枫叶夹进了书里。");
        click(save(one));
        tap("确定修改");
        assertEquals("个性化编辑成功", toast());
        // The confirmed change replaces the content of the first array entry.
        assertEquals("朵朵把枫叶夹进了书里。", replay("901").getJSONArray("individual").getJSONObject(0).getString("content"));
    }
}
