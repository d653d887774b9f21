/*
 * Forms a two-level tree in which a group's itemList holds PlaceInfo entries of this same class;
 * an entry whose itemList is never set keeps it null.
 */
package com.example.zhibaoteacher.info;

import java.util.List;

/**
 * One group of places with the places in it.
 */
public class PlaceInfo {
    private String name;
    private List<PlaceInfo> itemList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PlaceInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<PlaceInfo> itemList) {
        this.itemList = itemList;
    }
}
