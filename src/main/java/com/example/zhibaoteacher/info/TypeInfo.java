package com.example.zhibaoteacher.info;

/**
 * One type of a library with its sub types as JSON text and whether it is chosen.
 */
public class TypeInfo {
    private String id;
    private String name;
    private String sublist;
    private String isChoice;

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

    public String getSublist() {
        return sublist;
    }

    public void setSublist(String sublist) {
        this.sublist = sublist;
    }

    public String getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }
}
