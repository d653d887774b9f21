/*
 * Base adapter for the picture grids. The caller passes a LocalMedia list to setList, and the
 * adapter reads that same list on every count, type and bind, so subclasses and callers change the
 * grid by editing getData() and then notifying. getItemCount and getItemViewType together decide
 * whether the trailing add cell exists. onBindViewHolder resets each recycled holder before
 * filling it, which lets subclasses switch the delete control back on after calling super.
 */
package com.example.zhibaoteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.zhibaoteacher.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures. While the list holds fewer than selectMax items, an "add" cell (view
 * type 1) follows the pictures and calls the onAddPicClickListener; a tap on a picture calls the
 * item click listener with its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected Context context;
    /**
     * Kept by reference: setList neither copies the list nor notifies the RecyclerView, so after
     * setting or editing the list a caller has to call a notify method for the grid to redraw.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The default cap is 9; once the list holds that many pictures, the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give 4 items with the add cell at position 3, and nine
        // pictures give 9 items with no add cell. A list longer than selectMax still shows every
        // picture.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just after the last picture is the add cell, and that position exists
        // only when getItemCount added it.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders move between both cell kinds, so the control is hidden again on each bind.
        holder.tvDel.setVisibility(View.GONE);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.tvAdd.setVisibility(View.VISIBLE);
            // Clears any picture that a recycled holder showed before.
            holder.ivImage.setImageDrawable(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position).getPath()).centerCrop().into(holder.ivImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read at tap time rather than captured at bind time, so
                        // it stays correct after items above this one are removed.
                        mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAdd;
        TextView tvDel;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.grid_image);
            tvAdd = view.findViewById(R.id.grid_add);
            tvDel = view.findViewById(R.id.grid_del);
        }
    }
}
