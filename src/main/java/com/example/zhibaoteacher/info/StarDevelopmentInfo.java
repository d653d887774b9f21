/*
 * Holds one assessment row as five strings: assessid, assesstype, themename, publishtime and
 * teachername. The list screen reads assesstype to choose the row title and assessid to open the
 * detail view.
 */
package com.example.zhibaoteacher.info;

/**
 * One assessment on the class's star-development list.
 */
public class StarDevelopmentInfo {
    private String assessid;
    //评估类型 1主题 2期末
    private String assesstype;
    private String themename;
    private String publishtime;
    private String teachername;

    public String getAssessid() {
        return assessid;
    }

    public void setAssessid(String assessid) {
        this.assessid = assessid;
    }

    public String getAssesstype() {
        return assesstype;
    }

    public void setAssesstype(String assesstype) {
        this.assesstype = assesstype;
    }

    public String getThemename() {
        return themename;
    }

    public void setThemename(String themename) {
        this.themename = themename;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }
}
