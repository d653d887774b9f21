/*
 * Holds twenty-five String values for one record, each reachable only through a getter and setter
 * that pass the reference in or out unchanged. There is no validation, no computed value and no
 * link between fields, so each field stays null until set and setters can run in any order. getId
 * and setId are the one pair whose name differs from the field they touch, missionId.
 */
package com.example.zhibaoteacher.info;

public class MissionInfo {
    private String menuName;
    private String pic;
    private String title;
    private String content;
    private String status;
    /**
     * Backs getId and setId rather than a getMissionId pair, so its bean property name is id.
     */
    private String missionId;
    private String children_photo;
    private String children_sex;
    private String children_name;
    private String createtime;
    private String likenum;
    private String childrenid;
    /**
     * photolist is a single String; if it carries several entries, splitting them is left to the
     * caller.
     */
    private String photolist;
    private String nicknick;
    private String nickname;
    private String unsee;
    /**
     * createtime, ctime and completetime are separate Strings with no parsing or ordering checks
     * between them.
     */
    private String ctime;
    private String commentnum;
    private String answerreplayid;
    private String completetime;
    /**
     * Both replaytask counts are Strings, so a completion ratio needs parsing first; for example 3
     * of 12 gives 0.25. With a total of "0", integer division throws ArithmeticException and
     * double division gives NaN or Infinity, which the caller must handle.
     */
    private String replaytask_childrencompletecount;
    private String replaytask_childrencount;
    private String answerreplaytitle;
    private String answerreplaycontent;
    /**
     * Like photolist, this is one String and carries no structure of its own.
     */
    private String answerreplayphotolist;

    public String getAnswerreplaycontent() {
        return answerreplaycontent;
    }

    public void setAnswerreplaycontent(String answerreplaycontent) {
        this.answerreplaycontent = answerreplaycontent;
    }

    public String getAnswerreplaytitle() {
        return answerreplaytitle;
    }

    public void setAnswerreplaytitle(String answerreplaytitle) {
        this.answerreplaytitle = answerreplaytitle;
    }

    public String getAnswerreplayphotolist() {
        return answerreplayphotolist;
    }

    public void setAnswerreplayphotolist(String answerreplayphotolist) {
        this.answerreplayphotolist = answerreplayphotolist;
    }

    public String getReplaytask_childrencount() {
        return replaytask_childrencount;
    }

    public void setReplaytask_childrencount(String replaytask_childrencount) {
        this.replaytask_childrencount = replaytask_childrencount;
    }

    public String getReplaytask_childrencompletecount() {
        return replaytask_childrencompletecount;
    }

    public void setReplaytask_childrencompletecount(String replaytask_childrencompletecount) {
        this.replaytask_childrencompletecount = replaytask_childrencompletecount;
    }

    public String getCompletetime() {
        return completetime;
    }

    public void setCompletetime(String completetime) {
        this.completetime = completetime;
    }

    public String getAnswerreplayid() {
        return answerreplayid;
    }

    public void setAnswerreplayid(String answerreplayid) {
        this.answerreplayid = answerreplayid;
    }

    public String getChildrenid() {
        return childrenid;
    }

    public void setChildrenid(String childrenid) {
        this.childrenid = childrenid;
    }

    public String getChildren_name() {
        return children_name;
    }

    public void setChildren_name(String children_name) {
        this.children_name = children_name;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    /**
     * Returns the stored text; numeric use needs parsing, and a null value makes Integer.parseInt
     * throw NumberFormatException.
     */
    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getPhotolist() {
        return photolist;
    }

    public void setPhotolist(String photolist) {
        this.photolist = photolist;
    }

    public String getNicknick() {
        return nicknick;
    }

    public void setNicknick(String nicknick) {
        this.nicknick = nicknick;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * unsee is a String, and no fixed set of values is checked here.
     */
    public String getUnsee() {
        return unsee;
    }

    public void setUnsee(String unsee) {
        this.unsee = unsee;
    }

    /**
     * commentnum is also text, so compared as a String "10" comes before "9".
     */
    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    /**
     * The id property and missionId are the same value; setId overwrites it directly.
     */
    public String getId() {
        return missionId;
    }

    public void setId(String missionId) {
        this.missionId = missionId;
    }
}
