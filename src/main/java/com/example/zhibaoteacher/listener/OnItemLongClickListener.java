/*
 * Callback that receives a long-pressed RecyclerView row's holder, its position and the view.
 */
package com.example.zhibaoteacher.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder holder, int pos, View view);

}
