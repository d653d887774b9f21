/*
 * Extends the base grid's binding. After super hides the delete control, picture cells show it
 * again and bind a tap that removes the tapped entry from the shared list and redraws the whole
 * grid, which also brings the add cell back. For example, with selectMax 9 and nine pictures, one
 * delete leaves 8 pictures plus the add cell.
 */
package com.example.zhibaoteacher.adapter;

import android.content.Context;
import android.view.View;

import com.example.zhibaoteacher.listener.OnItemLongClickListener;

/**
 * Picture grid whose pictures each carry a delete control that takes the picture out of the list,
 * and report a long press (for dragging) to the item long click listener.
 */
public class GridImageCanDelAdapter extends GridImageAdapter {
    private OnItemLongClickListener mItemLongClickListener;

    public GridImageCanDelAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    /**
     * Edits the list without notifying; the index must lie within the pictures.
     */
    public void remove(int position) {
        getData().remove(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == TYPE_PICTURE) {
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemLongClickListener != null) {
                        mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition(), v);
                    }
                    // Returns true so the long press is consumed even when no listener is set.
                    return true;
                }
            });
        } else {
            // Without this, a holder that last showed a picture and is now reused as the add cell
            // would keep that picture's long press.
            holder.itemView.setOnLongClickListener(null);
        }
    }
}
