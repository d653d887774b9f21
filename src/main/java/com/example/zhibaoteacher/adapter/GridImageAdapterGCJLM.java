package com.example.zhibaoteacher.adapter;

import android.content.Context;
import android.view.View;

import com.example.zhibaoteacher.activity.CreateObservationRecordActivity;

/**
 * Picture grid of the first section of an observation record. A picture's delete control has the
 * record screen forget its file id (delMR), then drops the picture.
 */
public class GridImageAdapterGCJLM extends GridImageAdapter {

    public GridImageAdapterGCJLM(Context context, onAddPicClickListener mOnAddPicClickListener) {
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
                    CreateObservationRecordActivity.instance.delMR(at, getData().get(at).getPath());
                    getData().remove(at);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
