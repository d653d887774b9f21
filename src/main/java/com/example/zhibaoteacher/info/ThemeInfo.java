/*
 * Holds one theme as ten strings: id, name, content, start_time, end_time, user, gradeid,
 * gradename, ctime and replaycount. Times and the count are kept as text, so comparing dates or
 * adding counts needs parsing by the caller. Any field that is never set stays null.
 */
package com.example.zhibaoteacher.info;

/**
 * One theme, or one entry of a choice list.
 */
public class ThemeInfo {
    private String id;
    private String name;
    private String content;
    private String start_time;
    private String user;
    private String end_time;
    private String gradeid;
    private String gradename;
    private String ctime;
    /**
     * A string, not a number, so compared as text "10" sorts before "9".
     */
    private String replaycount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getGradename() {
        return gradename;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getReplaycount() {
        return replaycount;
    }

    public void setReplaycount(String replaycount) {
        this.replaycount = replaycount;
    }
}
