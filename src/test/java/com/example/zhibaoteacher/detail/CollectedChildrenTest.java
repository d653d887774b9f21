/*
 * Checks which children a post's pictures are filed under and what the automatic allocation found.
 * The tests move from the post screen to the collection details, allocation result, per-child and
 * per-photo screens. The names helper flattens a whole grid into one string, so each grid is
 * compared in a single assertion.
 */
package com.example.zhibaoteacher.detail;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.AllocationFeedBackActivity;
import com.example.zhibaoteacher.activity.CollectionDetailsActivity;
import com.example.zhibaoteacher.activity.FeedBackDetailActivity;
import com.example.zhibaoteacher.activity.PersonalDetailActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: which children the post's pictures hold, and the automatic allocation's result. */
public class CollectedChildrenTest extends DetailTestSupport {

    /**
     * Walks every adapter row of the grid and takes each row's tvName. The text of tvNum is
     * appended right after the name only when that view exists and is visible, so a name with a
     * visible count 1 becomes "李朵朵1" and rows without a count add nothing.
     */
    private static String names(Activity a, int grid) {
        GridView g = a.findViewById(grid);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            View v = row(g, i);
            View num = v.findViewById(R.id.tvNum);
            // Separates rows with one space, but only once the buffer holds something, so the
            // string never starts with a space and an empty grid gives "".
            out.append(out.length() == 0 ? "" : " ").append(text(v, R.id.tvName))
                    .append(num != null && num.getVisibility() == View.VISIBLE ? text(num) : "");
        }
        return out.toString();
    }

    @Test
    public void listsTheChildrenInThePostsBooks() {
        SchoolTimeDetailActivity detail = open("903");
        assertEquals("李静  指定发送", text(detail, R.id.tvWhoAndHow));
        // Post 903 reports 2 of 4 children in books. Tapping that row opens the details: the "had"
        // names carry their counts, and the "not" names carry none.
        assertEquals("2/4已放入成长册 查看详情", text(detail, R.id.tvInBookNum));
        click(detail, R.id.tvInBookNum);
        CollectionDetailsActivity books = follow(CollectionDetailsActivity.class);
        assertEquals("李朵朵1 陈一一1", names(books, R.id.gvHad));
        assertEquals("张小明 王乐乐", names(books, R.id.gvNot));

        GridView had = books.findViewById(R.id.gvHad);
        // The second "had" row, 陈一一, opens that child's personal page, which shows one picture and
        // the title stored for that child.
        click(row(had, 1));
        PersonalDetailActivity child = follow(PersonalDetailActivity.class);
        assertEquals(1, count(child, R.id.gv));
        assertEquals("我的家", text(child, R.id.etTitle));
    }

    @Test
    public void showsTheAllocationResult() {
        SchoolTimeDetailActivity detail = open("901");
        click(detail, R.id.tvStatus);
        AllocationFeedBackActivity result = follow(AllocationFeedBackActivity.class);
        // For post 901 the result header counts three recognised children and prints the coverage
        // with two decimals.
        assertEquals("已识别(3人，覆盖学生:75.00%)", text(result, R.id.tvHad));
        assertEquals("陈一一 张小明 李朵朵", names(result, R.id.gvHad));
        GridView not = result.findViewById(R.id.gvNot);
        // A photo in the unrecognised grid has no children to show, so tapping its picture only
        // raises a toast and opens nothing.
        click(row(not, 0).findViewById(R.id.ivPic));
        assertEquals("该照片未识别出对应学生", toast());
    }

    @Test
    public void showsTheChildrenFoundOnARecognisedPhoto() {
        SchoolTimeDetailActivity detail = open("903");
        click(detail, R.id.tvStatus);
        AllocationFeedBackActivity result = follow(AllocationFeedBackActivity.class);
        GridView had = result.findViewById(R.id.gvHad);
        // A recognised photo of post 903 opens the list of children found on it, here two.
        click(row(had, 0).findViewById(R.id.ivPic));
        FeedBackDetailActivity found = follow(FeedBackDetailActivity.class);
        assertEquals("李朵朵 陈一一", names(found, R.id.gv));
        // Saving there finishes both the found-children screen and the allocation result beneath
        // it, which returns straight to the post.
        click(save(found));
        assertTrue(found.isFinishing());
        assertTrue(result.isFinishing());
    }
}
