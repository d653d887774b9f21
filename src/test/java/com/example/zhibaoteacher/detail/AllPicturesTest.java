/*
 * Checks the screen that lists every picture of a post, reached from the post's tvCheck link. Each
 * test opens a post by id through DetailTestSupport.open, follows the screens it starts and checks
 * the grid cells, their delete buttons and where a tapped picture leads. The deletion test changes
 * post 902's photos in the database before opening it, so the listing reads the added photo.
 */
package com.example.zhibaoteacher.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.AllPicActivity;
import com.example.zhibaoteacher.activity.CollectPic2Activity;
import com.example.zhibaoteacher.activity.ImageViewerActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.luck.picture.lib.PictureExternalPreviewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: browse all the pictures of a post and open one full size (and delete one from there). */
public class AllPicturesTest extends DetailTestSupport {

    @Test
    public void opensAPictureOfAllToTagIt() {
        SchoolTimeDetailActivity detail = open("902");
        click(detail, R.id.tvCheck);
        AllPicActivity all = follow(AllPicActivity.class);
        // Post 902's listing holds two items here, and the delete button of its first cell stays
        // hidden.
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, cell(all, 0).findViewById(R.id.grid_del).getVisibility());
        // Tapping the second cell opens the tagging screen, titled position over total as "2/2",
        // and the listing closes behind it.
        click(cell(all, 1));
        CollectPic2Activity tags = follow(CollectPic2Activity.class);
        assertEquals("2/2", title(tags));
        assertTrue(all.isFinishing());
    }

    @Test
    public void deletesAPictureAndThePostShowsIt() throws Exception {
        // Appends a photo with fileid 601 and an empty children list to the stored post before any
        // screen loads it, so it is at index 2 of the stored array.
        replay("902").getJSONArray("photos").put(new JSONObject().put("fileid", "601").put("childrenids", new JSONArray()));
        SchoolTimeDetailActivity detail = open("902");
        click(detail, R.id.tvCheck);
        AllPicActivity all = follow(AllPicActivity.class);
        // Deleting from the listing raises the success toast and closes the listing. Afterwards
        // the stored post keeps a single photo, 603.
        click(cell(all, 2).findViewById(R.id.grid_del));
        assertEquals("删除成功", toast());
        assertTrue(all.isFinishing());
        assertEquals(1, replay("902").getJSONArray("photos").length());
        assertEquals("603", replay("902").getJSONArray("photos").getJSONObject(0).getString("fileid"));
        // Bringing the post screen to the front again is what lets its link text show the new
        // count of one.
        backToPost();
        assertEquals("共1张照片，点击查看全部 >", text(detail, R.id.tvCheck));
    }

    @Test
    public void aParentsPostOpensItsPicturesOnlyToLookAt() {
        // Post 904 is a parent's post: the title bar reads as a family post and the growth-book
        // count row is hidden.
        SchoolTimeDetailActivity detail = open("904");
        assertEquals("家庭时光详情", title(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.tvInBookNum).getVisibility());
        // On the post screen itself, a tapped picture opens the plain image viewer, titled "1/1"
        // for a single picture.
        click(cell(detail, 0));
        ImageViewerActivity viewer = follow(ImageViewerActivity.class);
        assertEquals("1/1", title(viewer));

        click(detail, R.id.tvCheck);
        AllPicActivity all = follow(AllPicActivity.class);
        // In this post's listing the delete button is hidden too.
        assertEquals(View.GONE, cell(all, 0).findViewById(R.id.grid_del).getVisibility());
        // A tap starts the picture library's external preview instead of the tagging screen, read
        // straight from the application shadow's queue of started activities.
        click(cell(all, 0));
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
