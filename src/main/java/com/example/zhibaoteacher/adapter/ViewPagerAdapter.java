/*
 * Each page's ImageView is created elsewhere and stored in its map. instantiateItem therefore only
 * loads the url into that view and attaches it, and destroyItem detaches it again. The object
 * returned is the view itself, which is why isViewFromObject compares identity. Every map must
 * hold an ImageView under "view" and a String under "url", or the casts throw.
 */
package com.example.zhibaoteacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * Pages of pictures: each entry holds the picture's "url" and the ImageView ("view") that shows it.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<Map<String, Object>> data;
    private Context context;

    public ViewPagerAdapter(List<Map<String, Object>> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Shows another picture (for example the original size) on the page at position.
     */
    public void updateImageUrl(int position, String url) {
        // Stored so that the page loads the new url again if it is recreated.
        data.get(position).put("url", url);
        Glide.with(context).load(url).into((ImageView) data.get(position).get("view"));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = (ImageView) data.get(position).get("view");
        Glide.with(context).load((String) data.get(position).get("url")).into(view);
        // Relies on destroyItem having detached the view, since Android refuses to add a view that
        // still has a parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
