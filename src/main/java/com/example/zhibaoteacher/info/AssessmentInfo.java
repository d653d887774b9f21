/*
 * Plain holder for one assessment entry, filled through setters. Every value is kept as a String
 * exactly as set, with no checking, parsing or defaults, so a field that was never set reads as
 * null.
 */
package com.example.zhibaoteacher.info;

/**
 * One assessment item, or one child of an assessment, with its choice state and score.
 */
public class AssessmentInfo {
    private String id;
    private String name;
    private String content;
    /**
     * isChoice and hadChoiced are text, not booleans, so any test on them is a string comparison.
     */
    private String isChoice;
    private String hadChoiced;
    private String childrenid;
    /**
     * Held as text; numeric use needs parsing, which throws on null or on text that is not a
     * number.
     */
    private String notdoneCount;
    private String photo;
    /**
     * Follows the same rule as notdoneCount: it is text, parsed by the caller when a number is
     * needed.
     */
    private String score;
    private String sex;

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

    public String getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }

    public String getHadChoiced() {
        return hadChoiced;
    }

    public void setHadChoiced(String hadChoiced) {
        this.hadChoiced = hadChoiced;
    }

    public String getChildrenid() {
        return childrenid;
    }

    public void setChildrenid(String childrenid) {
        this.childrenid = childrenid;
    }

    public String getNotdoneCount() {
        return notdoneCount;
    }

    public void setNotdoneCount(String notdoneCount) {
        this.notdoneCount = notdoneCount;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
