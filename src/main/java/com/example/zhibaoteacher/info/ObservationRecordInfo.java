/*
 * Holds a whole observation record or a single section of it in one class. Record-level text sits
 * in time, place, status, privacyStatus, userName and className, and section content sits in
 * record, picUrl and list. The child fields (children, allChild, childrenIds) are plain strings,
 * so any joining or splitting of several children happens in callers. A field that is never set
 * stays null.
 */
package com.example.zhibaoteacher.info;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * One observation record, or one section of it with its pictures.
 */
public class ObservationRecordInfo {
    private String id;
    private String time;
    private String privacyStatus;
    private String status;
    private String place;
    private String userName;
    private String className;
    private String children;
    private String record;
    /**
     * picUrl is a single string beside list, so one entry can carry both a text reference and
     * LocalMedia items from the picture library.
     */
    private String picUrl;
    private String allChild;
    private String childrenIds;
    /**
     * The list is held by reference, so adding to or clearing the list passed to setList also
     * changes what getList returns; it stays null until set.
     */
    private List<LocalMedia> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrivacyStatus() {
        return privacyStatus;
    }

    public void setPrivacyStatus(String privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAllChild() {
        return allChild;
    }

    public void setAllChild(String allChild) {
        this.allChild = allChild;
    }

    public String getChildrenIds() {
        return childrenIds;
    }

    public void setChildrenIds(String childrenIds) {
        this.childrenIds = childrenIds;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }
}
