/*
 * Callback for reporting whether a drag has started and whether an item should be deleted.
 */
package com.example.zhibaoteacher.listener;

public interface DragListener {

    /**
     * 判断是否可以拖动
     */
    void dragState(boolean isStart);

    /**
     * 判断是否删除
     */
    void deleteState(boolean isDeleteBean);
}
