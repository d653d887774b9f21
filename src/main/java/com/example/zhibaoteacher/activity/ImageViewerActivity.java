/*
 * Builds one map per picture, holding the path under "url" and a fresh ImageView under "view", and
 * hands them to ViewPagerAdapter. It then jumps to the requested page and keeps the title at
 * "current/total".
 */
package com.example.zhibaoteacher.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.zhibaoteacher.R;
import com.example.zhibaoteacher.adapter.ViewPagerAdapter;
import com.example.zhibaoteacher.view.HeadTitle;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 查看原图
 * The pictures of the extra "LIST" full size, one page each, opened at "position".
 */
public class ImageViewerActivity extends BaseActivity {
    HeadTitle headTitle;
    ViewPager viewpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        headTitle = findViewById(R.id.headTitle);
        viewpage = findViewById(R.id.viewpage);
        // The extra is cast unchecked to a list of LocalMedia; each entry contributes only its
        // path.
        List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra("LIST");
        List<Map<String, Object>> data = new ArrayList<>();
        for (LocalMedia media : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("url", media.getPath());
            map.put("view", new ImageView(this));
            data.add(map);
        }
        // Added before the adapter and start page are set, so later swipes update the counter.
        viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                headTitle.getTitleTextView().setText((position + 1) + "/" + data.size());
            }
        });
        viewpage.setAdapter(new ViewPagerAdapter(data, this));
        // "position" arrives as a string and is zero-based.
        int position = Integer.parseInt(getIntent().getStringExtra("position"));
        viewpage.setCurrentItem(position);
        // Set directly because the pager reports no page change when the start page is 0; e.g.
        // three pictures at position 0 show "1/3".
        headTitle.getTitleTextView().setText((position + 1) + "/" + data.size());
    }
}
