/*
 * Checks the per-child page-count grid for the term. It expects one cell per child of the class,
 * in the backend's order, each with a name and a count. When the class is deleted it expects an
 * empty grid, the server's error toast and a dismissed loading dialog.
 */
package com.example.zhibaoteacher.child;

import android.widget.GridView;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.GrowbooksPagesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GrowbooksPagesTest extends AppTestSupport {

    /**
     * Reads a text view inside one grid cell; getChildAt reaches only cells that are laid out, and
     * all four are here.
     */
    private static String text(GridView grid, int cell, int id) {
        return text(grid.getChildAt(cell), id);
    }

    @Test
    public void showsEachChildsPageCountForTheTerm() {
        GridView grid = start(GrowbooksPagesActivity.class).findViewById(R.id.gridView);
        assertEquals(4, grid.getChildCount());
        // Each pair is a name then a count, in the order the grid shows them; a child with no
        // pages still gets a cell, with "0".
        String[][] expected = {{"张小明", "12"}, {"李朵朵", "8"}, {"王乐乐", "0"}, {"陈一一", "5"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(grid, i, R.id.tvName));
            assertEquals(expected[i][1], text(grid, i, R.id.tvNum));
        }
    }

    @Test
    public void aFailedAnswerIsShown() {
        db().delete("classes", "classid", CLASS);
        GridView grid = start(GrowbooksPagesActivity.class).findViewById(R.id.gridView);
        assertEquals(0, grid.getChildCount());
        assertEquals("班级不存在", toast());
        // The loading dialog must be closed on a failed answer too, not left over the empty grid.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
