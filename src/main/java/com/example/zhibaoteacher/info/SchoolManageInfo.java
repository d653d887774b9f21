/*
 * Uses one class for two levels of a tree. A grade entry fills gradeName and itemList, while each
 * entry in that itemList is a class with className, teachers and childrenNum. childrenNum and
 * teachers are strings, so counts and names are kept as given and never parsed here.
 */
package com.example.zhibaoteacher.info;

import java.util.List;

/**
 * One grade with its classes, or one class with its teachers and number of children.
 */
public class SchoolManageInfo {
    private String gradeName;
    private String className;
    private String teachers;
    private String childrenNum;
    /**
     * Holds references to SchoolManageInfo objects, so how deep the nesting goes depends only on
     * how callers fill it; the list is null until setItemList is called.
     */
    private List<SchoolManageInfo> itemList;
    private String classID;
    private String gradeID;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTeachers() {
        return teachers;
    }

    public void setTeachers(String teachers) {
        this.teachers = teachers;
    }

    public String getChildrenNum() {
        return childrenNum;
    }

    public void setChildrenNum(String childrenNum) {
        this.childrenNum = childrenNum;
    }

    public List<SchoolManageInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<SchoolManageInfo> itemList) {
        this.itemList = itemList;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public void setGradeID(String gradeID) {
        this.gradeID = gradeID;
    }
}
