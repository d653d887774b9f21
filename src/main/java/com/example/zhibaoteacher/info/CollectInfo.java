/*
 * Carries three String values, each with a plain getter and setter, all null until set and stored
 * without checks. childrenids is a single String, so if it holds several values, splitting them is
 * left to the caller.
 */
package com.example.zhibaoteacher.info;

public class CollectInfo {
    private String coverFileid;
    private String fileid;
    private String childrenids;

    public String getCoverFileid() {
        return coverFileid;
    }

    public void setCoverFileid(String coverFileid) {
        this.coverFileid = coverFileid;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getChildrenids() {
        return childrenids;
    }

    public void setChildrenids(String childrenids) {
        this.childrenids = childrenids;
    }
}
