package com.example.zhibaoteacher.info;

/**
 * One collected photo with the names and head photos of its children, each joined by commas.
 */
public class FeedBackInfo {
    private String pic;
    private String name;
    private String childHead;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChildHead() {
        return childHead;
    }

    public void setChildHead(String childHead) {
        this.childHead = childHead;
    }
}
