package com.example.zhibaoteacher.adapter;

import android.content.Context;
import android.view.View;

import com.example.zhibaoteacher.activity.CreateObservationRecordActivity;

/**
 * Picture grid of one added section of an observation record. A picture's delete control has the
 * record screen forget its file id (del), then drops the picture.
 */
public class GridImageAdapterGCJL extends GridImageAdapter {

    public GridImageAdapterGCJL(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_PICTURE) {
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    CreateObservationRecordActivity.instance.del(at, getData().get(at).getPath(), getData().get(at).getCutPath());
                    getData().remove(at);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
