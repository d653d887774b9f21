/*
 * Plain holder for one activity's id, title, ctime and content as strings. Values are filled
 * through setters and read through getters, with no checking or conversion.
 */
package com.example.zhibaoteacher.info;

/**
 * One activity published under a theme.
 */
public class ActivityInfo {
    private String id;
    private String title;
    private String ctime;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
