package com.example.zhibaoteacher.adapter;

import android.content.Context;
import android.view.View;

import com.example.zhibaoteacher.activity.AllPicActivity;
import com.example.zhibaoteacher.activity.SchoolTimeDetailActivity;
import com.example.zhibaoteacher.util.StringHelper;

/**
 * Picture grid of a published post. Its pictures carry a delete control when the open post may be
 * changed by this teacher (own post, or a post by a teacher); the control asks the screen to delete
 * the picture on the server, or reminds that a post keeps at least one item. On the all-pictures screen
 * only the pictures carry it.
 */
public class GridImageAdapterDel extends GridImageAdapter {

    public GridImageAdapterDel(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SchoolTimeDetailActivity detail = SchoolTimeDetailActivity.instance;
        if (getItemViewType(position) == TYPE_PICTURE && detail != null
                && (detail.getIS() || StringHelper.IsEmpty(detail.getSF()))
                && !(context instanceof AllPicActivity && !StringHelper.IsEmpty(getData().get(position).getVideo()))) {
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof AllPicActivity) {
                        if (getData().size() == 1) {
                            ((AllPicActivity) context).show();
                        } else {
                            // AllPicActivity counts its pictures only: the video, when there is one, comes first
                            ((AllPicActivity) context).delPic(holder.getAdapterPosition()
                                    - (StringHelper.IsEmpty(getData().get(0).getVideo()) ? 0 : 1));
                        }
                    } else if (getData().size() == 1) {
                        detail.show();
                    } else {
                        detail.delPic(holder.getAdapterPosition());
                    }
                }
            });
        }
    }
}
