/*
 * Holds twelve String values behind private fields, each read and written only through its own
 * getter and setter pair, with no validation, conversion or derived state. Every field is null
 * until its setter is called, and a setter stores whatever reference it receives, including null
 * or an empty string. The class has only the implicit no-argument constructor and no equals or
 * hashCode, so two instances holding equal values still compare unequal with equals.
 */
package com.example.zhibaoteacher.info;

public class BookInfo {
    private String createtime;
    private String pic;
    private String classname;
    private String children_photo;
    private String children_sex;
    private String children_name;
    /**
     * Both replaylist fields are Strings, not numbers, so a caller that adds or compares them must
     * parse them first; compared as text, "10" sorts before "9".
     */
    private String replaylist_parentnum;
    private String replaylist_teachernum;
    /**
     * Holds whatever string the setter received; nothing here fills it with the current time or
     * updates it later.
     */
    private String now;
    private String growbookcoverimg;
    private String termname;
    private String bookid;

    public String getTermname() {
        return termname;
    }

    public void setTermname(String termname) {
        this.termname = termname;
    }

    public String getGrowbookcoverimg() {
        return growbookcoverimg;
    }

    public void setGrowbookcoverimg(String growbookcoverimg) {
        this.growbookcoverimg = growbookcoverimg;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public String getReplaylist_teachernum() {
        return replaylist_teachernum;
    }

    public void setReplaylist_teachernum(String replaylist_teachernum) {
        this.replaylist_teachernum = replaylist_teachernum;
    }

    public String getReplaylist_parentnum() {
        return replaylist_parentnum;
    }

    public void setReplaylist_parentnum(String replaylist_parentnum) {
        this.replaylist_parentnum = replaylist_parentnum;
    }

    public String getChildren_name() {
        return children_name;
    }

    public void setChildren_name(String children_name) {
        this.children_name = children_name;
    }

    public String getChildren_sex() {
        return children_sex;
    }

    public void setChildren_sex(String children_sex) {
        this.children_sex = children_sex;
    }

    public String getChildren_photo() {
        return children_photo;
    }

    public void setChildren_photo(String children_photo) {
        this.children_photo = children_photo;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }
}
