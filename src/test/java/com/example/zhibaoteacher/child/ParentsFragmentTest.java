/*
 * Hosts the parents fragment on its own, in a plain FragmentActivity, and checks the list it
 * fills. The child is chosen by the id saved under "childid" before the fragment is added, so the
 * save must come first. A child deleted from the backend yields an empty list and the server's
 * error toast.
 */
package com.example.zhibaoteacher.child;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.example.zhibaoteacher.AppTestSupport;
import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.fragment.ParentsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The parents tab of a child's page. StudentMessageActivity, its host, is not in the build yet: the tab is
 * hosted in a plain FragmentActivity, with the LocalData "childid" that class administration stores.
 */
public class ParentsFragmentTest extends AppTestSupport {

    /**
     * commitNow attaches the fragment synchronously, and settle runs before the lookup, so the
     * list already holds the answer when it is returned.
     */
    private static ListView open(String childid) {
        save("childid", childid);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ParentsFragment()).commitNow();
        settle();
        return host.findViewById(R.id.lv);
    }

    private static String text(ListView lv, int row, int id) {
        return text(lv.getChildAt(row), id);
    }

    @Test
    public void showsTheChildsParents() {
        ListView lv = open("201");
        // Child 201 has two parents, shown in the backend's order; the second row's job label is
        // not checked.
        assertEquals(2, lv.getChildCount());
        assertEquals("明明妈妈", text(lv, 0, R.id.tvName));
        assertEquals("妈妈", text(lv, 0, R.id.tvJob));
        assertEquals("13900000001", text(lv, 0, R.id.tvPhone));
        assertEquals("明明爸爸", text(lv, 1, R.id.tvName));
        assertEquals("13900000002", text(lv, 1, R.id.tvPhone));
    }

    @Test
    public void aChildTheServerDoesNotKnowShowsItsAnswer() {
        db().delete("children", "childrenid", "202");
        ListView lv = open("202");
        // An unknown child must leave the list with no rows at all, not a placeholder row.
        assertEquals(0, lv.getChildCount());
        assertEquals("学生不存在", toast());
    }
}
