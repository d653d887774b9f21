/*
 * Bundles twelve String values, each exposed through one getter and setter pair that reads or
 * writes the matching private field unchanged. Nothing is computed, checked or shared between
 * instances, and every field is null until its setter runs. Property names follow the JavaBeans
 * get/set pattern, so renaming an accessor changes the property name seen by any code that looks
 * members up by name.
 */
package com.example.zhibaoteacher.info;

public class ExampleInfo {
    private String title;
    private String content;
    private String opentype;
    private String userid;
    private String termtype;
    private String usettimes;
    private String createtimestr;
    private String username;
    private String exampletype;
    /**
     * showAll is a String, not a boolean, so a caller must interpret its text itself;
     * Boolean.parseBoolean reads anything other than "true" (ignoring case) as false.
     */
    private String showAll;
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowAll() {
        return showAll;
    }

    public void setShowAll(String showAll) {
        this.showAll = showAll;
    }

    public String getExampletype() {
        return exampletype;
    }

    public void setExampletype(String exampletype) {
        this.exampletype = exampletype;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    /**
     * usettimes is stored as text; if it holds digits, numeric comparison needs parsing, because
     * as Strings "12" sorts before "3".
     */
    public String getUsettimes() {
        return usettimes;
    }

    public void setUsettimes(String usettimes) {
        this.usettimes = usettimes;
    }

    public String getTermtype() {
        return termtype;
    }

    public void setTermtype(String termtype) {
        this.termtype = termtype;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOpentype() {
        return opentype;
    }

    public void setOpentype(String opentype) {
        this.opentype = opentype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
