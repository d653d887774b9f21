package com.example.zhibaoteacher.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.activity.CollectPic2Activity;
import com.example.zhibaoteacher.activity.CollectPicActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: tag the children on each picture and the video, rotate a picture. */
public class TagChildrenTest extends DetailTestSupport {

    /** The child at that place of the screen's class grid (张小明 201, 李朵朵 202, 王乐乐 203, 陈一一 2010). */
    private static View child(Activity a, int i) {
        return row(a.findViewById(R.id.gridView), i);
    }

    private static boolean tagged(View child) {
        return child.findViewById(R.id.ivHeadBg).getVisibility() == View.VISIBLE;
    }

    private static String tags(String replayid, int photo) throws Exception {
        return replay(replayid).getJSONArray("photos").getJSONObject(photo).getJSONArray("childrenids").toString();
    }

    private static BufferedImage image(String fileid) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(db().fileById(fileid).bytes));
    }

    @Test
    public void tagsChildrenOnThePicturesOfAPost() throws Exception {
        SchoolTimeDetailActivity detail = open("901");
        click(cell(detail, 1));
        CollectPic2Activity tags = follow(CollectPic2Activity.class);
        assertEquals("2/3", title(tags));
        assertTrue(tagged(child(tags, 0)) && tagged(child(tags, 1)));
        assertTrue(!tagged(child(tags, 2)) && !tagged(child(tags, 3)));
        click(child(tags, 2));
        click(child(tags, 0));
        assertEquals("[\"202\",\"203\"]", tags("901", 1));

        click(tags, R.id.tvSave);
        assertEquals("3/3", title(tags));
        assertTrue(!tagged(child(tags, 0)) && !tagged(child(tags, 3)));
        click(child(tags, 3));
        assertEquals("[\"2010\"]", tags("901", 2));
        click(save(tags));
        assertTrue(tags.isFinishing());

        backToPost();
        assertEquals("3/4已放入成长册 查看详情", text(detail, R.id.tvInBookNum));
        assertEquals("已智能分配 (3/3) 张照片 查看详情", text(detail, R.id.tvStatus));
    }

    @Test
    public void theNextButtonWorksAgainAfterGoingBackFromTheLastPicture() throws Exception {
        SchoolTimeDetailActivity detail = open("901");
        click(cell(detail, 2));
        CollectPic2Activity tags = follow(CollectPic2Activity.class);
        assertEquals("3/3", title(tags));
        click(tags, R.id.tvSave);
        click(thumbnail(tags, 0));
        assertEquals("1/3", title(tags));
        assertTrue(tags.findViewById(R.id.tvSave).isEnabled());
    }

    @Test
    public void tagsChildrenOnTheVideo() throws Exception {
        SchoolTimeDetailActivity detail = open("902");
        click(cell(detail, 0));
        CollectPic2Activity tags = follow(CollectPic2Activity.class);
        assertEquals(View.VISIBLE, tags.findViewById(R.id.ivPlay).getVisibility());
        assertTrue(tagged(child(tags, 0)));
        click(child(tags, 3));
        assertEquals("[\"201\",\"2010\"]", replay("902").getJSONObject("video").getJSONArray("childrenids").toString());
        click(child(tags, 0));
        assertEquals("[\"2010\"]", replay("902").getJSONObject("video").getJSONArray("childrenids").toString());
    }

    @Test
    public void rotatesAPicture() throws Exception {
        BufferedImage before = image("601");
        SchoolTimeDetailActivity detail = open("901");
        click(cell(detail, 1));
        CollectPic2Activity tags = follow(CollectPic2Activity.class);
        click(tags, R.id.llXZ);
        assertEquals("成功", toast());
        BufferedImage after = image("601");
        assertEquals(before.getHeight(), after.getWidth());
        for (int x = 0; x < after.getWidth(); x += 7) {
            for (int y = 0; y < after.getHeight(); y += 7) {
                assertEquals(before.getRGB(y, before.getHeight() - 1 - x), after.getRGB(x, y));
            }
        }
        assertEquals("https://www.school.example:8088/files/photo1.png", db().row("files", "fileid", "601").getString("url"));
    }

    /** The older tagging screen, started as CollectPic2Activity starts it, on pictures 602 and 601 of post 901. */
    private static CollectPicActivity older(String k) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String[] p : new String[][]{{"602", "[2010]"}, {"601", "[201,202]"}}) {
            LocalMedia m = new LocalMedia();
            m.setPath(db().row("files", "fileid", p[0]).getString("url"));
            m.setOriginalPath(p[0]);
            m.setCutPath(p[1]);
            list.add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectPicActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("LIST", list);
        intent.putExtras(b);
        intent.putExtra("ID", "901");
        intent.putExtra("KKK", k);
        return start(CollectPicActivity.class, intent);
    }

    @Test
    public void theOlderScreenTagsThePictureItOpensAt() throws Exception {
        CollectPicActivity tags = older("1");
        assertEquals("2/2", title(tags));
        assertTrue(tagged(child(tags, 0)) && tagged(child(tags, 1)) && !tagged(child(tags, 3)));
        click(child(tags, 1));
        assertEquals("[\"201\"]", tags("901", 1));
        click(tags, R.id.llXZ);
        assertEquals("成功", toast());
        assertEquals(image("601").getWidth(), image("601").getHeight());
    }

    @Test
    public void theOlderScreenShowsTheTagsAsTheyStayWhenTheServerRefuses() throws Exception {
        CollectPicActivity tags = older("1");
        db().delete("replays", "id", "901");
        click(child(tags, 1));
        assertTrue(tagged(child(tags, 1)));
        click(child(tags, 3));
        assertTrue(!tagged(child(tags, 3)));
    }

    @Test
    public void theOlderScreenTagsThePictureThatWasTapped() throws Exception {
        CollectPicActivity tags = older("0");
        click(thumbnail(tags, 1));
        assertEquals("2/2", title(tags));
        assertTrue(tagged(child(tags, 0)) && tagged(child(tags, 1)) && !tagged(child(tags, 3)));
        click(tags, R.id.tvSave);
        child(tags, 2).performClick();
        thumbnail(tags, 0).performClick();
        settle();
        assertTrue(tags.findViewById(R.id.tvSave).isEnabled());
        assertEquals("[\"201\",\"202\",\"203\"]", tags("901", 1));
        assertTrue(!tagged(child(tags, 2)) && tagged(child(tags, 3)));
        click(thumbnail(tags, 1));
        assertTrue(tagged(child(tags, 2)));
    }

    private static View thumbnail(Activity a, int i) {
        return row(a.findViewById(R.id.grid), i).findViewById(R.id.iv);
    }
}
