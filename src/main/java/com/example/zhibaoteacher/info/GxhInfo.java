/*
 * Holds one child's entry of a post as five strings (title, content, name, photo and childrenids)
 * plus a checked flag. The flag starts false, Java's default for a boolean field, so an entry
 * counts as unticked until setChecked(true) is called.
 */
package com.example.zhibaoteacher.info;

/**
 * One child's personalised text of a post, with whether it is ticked.
 */
public class GxhInfo {
    private String title;
    private String content;
    private String name;
    private String childrenids;
    private String photo;
    private boolean checked;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChildrenids() {
        return childrenids;
    }

    public void setChildrenids(String childrenids) {
        this.childrenids = childrenids;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
