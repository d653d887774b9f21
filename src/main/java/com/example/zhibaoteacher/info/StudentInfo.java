/*
 * Holds one record of fifteen fields: thirteen Strings that start as null, plus a boolean checked
 * that starts false and an int num that starts at 0. Each field has one getter and setter with no
 * checks, and the boolean uses isChecked, the JavaBeans form for primitive booleans. checked and
 * num are the only fields that are not Strings and the only ones with non-null defaults, so
 * reading them before any setter runs gives false and 0 instead of null.
 */
package com.example.zhibaoteacher.info;

public class StudentInfo {
    private String childrenid;
    private String name;
    private String photo;

    private String children_parentcount;
    private String children_createtime;
    private String children_sex;
    private String basePhoto;
    private String xsd;
    private String collectedNum;
    private String hadchoice;
    /**
     * A new instance reports false here; nothing in this class flips it, so any toggling is done
     * by callers through setChecked.
     */
    private boolean checked;
    /**
     * Primitive int, so it can never be null and wraps on overflow: setting Integer.MAX_VALUE and
     * then adding 1 in caller code gives Integer.MIN_VALUE.
     */
    private int num;
    private String obserCnt;
    /**
     * age is text, not a number; compared as Strings, "10" sorts before "9".
     */
    private String age;
    private String booksNum;

    public String getBooksNum() {
        return booksNum;
    }

    public void setBooksNum(String booksNum) {
        this.booksNum = booksNum;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getObserCnt() {
        return obserCnt;
    }

    public void setObserCnt(String obserCnt) {
        this.obserCnt = obserCnt;
    }

    public String getBasePhoto() {
        return basePhoto;
    }

    public void setBasePhoto(String basePhoto) {
        this.basePhoto = basePhoto;
    }

    public String getXsd() {
        return xsd;
    }

    public void setXsd(String xsd) {
        this.xsd = xsd;
    }

    public String getCollectedNum() {
        return collectedNum;
    }

    public void setCollectedNum(String collectedNum) {
        this.collectedNum = collectedNum;
    }

    public String getHadchoice() {
        return hadchoice;
    }

    public void setHadchoice(String hadchoice) {
        this.hadchoice = hadchoice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getChildren_parentcount() {
        return children_parentcount;
    }

    public void setChildren_parentcount(String children_parentcount) {
        this.children_parentcount = children_parentcount;
    }

    public String getChildren_sex() {
        return children_sex;
    }

    public void setChildren_sex(String children_sex) {
        this.children_sex = children_sex;
    }

    public String getChildren_createtime() {
        return children_createtime;
    }

    public void setChildren_createtime(String children_createtime) {
        this.children_createtime = children_createtime;
    }

    public String getChildrenid() {
        return childrenid;
    }

    public void setChildrenid(String childrenid) {
        this.childrenid = childrenid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
