/*
 * Plain holder for one post as it is filled from a reply. Every field is a String set through its
 * setter, with no checking or conversion. All fields except videoCover start as null, so the
 * getter of a field that was never set returns null. Counters, flags and the picture list are text
 * as well and are parsed, if at all, by the code that uses them.
 */
package com.example.zhibaoteacher.info;

/**
 * One post of the class circle (school time) with its author, counters and media.
 */
public class AtSchoolInfo {
    private String id;
    private String title;
    private String content;
    private String ctime;
    private String menuName;
    private String unsee;
    /**
     * replayType and unsee are plain strings; the class gives them no meaning or allowed values.
     */
    private String replayType;
    private String voice;
    private String jzdegree;
    private String nicknick;
    private String nickname;
    /**
     * Stored as text, and no link to selflikemsgid is kept, so setting one leaves the other as it
     * was.
     */
    private String selflikeflag;
    /**
     * likenum and commentnum are text counts. Changing one means parsing it, adjusting the number
     * and setting the new text, and the parse fails on null or on text that is not a number.
     */
    private String likenum;
    private String commentnum;
    private String pic;
    private String childrencountcollect;
    /**
     * childrencountcollect and childrencount are separate text values; the class keeps no relation
     * between them.
     */
    private String childrencount;
    /**
     * A single String, not a list; any splitting or parsing of it happens outside this class.
     */
    private String photolist;
    /**
     * Starts as an empty string, unlike the other fields, so an emptiness test works on a fresh
     * post without a null check. setVideoCover(null) still brings null back.
     */
    private String videoCover = "";
    private String eduid;
    private String childrenid;
    private String children_name;
    private String account;
    private String selflikemsgid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getUnsee() {
        return unsee;
    }

    public void setUnsee(String unsee) {
        this.unsee = unsee;
    }

    public String getReplayType() {
        return replayType;
    }

    public void setReplayType(String replayType) {
        this.replayType = replayType;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getJzdegree() {
        return jzdegree;
    }

    public void setJzdegree(String jzdegree) {
        this.jzdegree = jzdegree;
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

    public String getSelflikeflag() {
        return selflikeflag;
    }

    public void setSelflikeflag(String selflikeflag) {
        this.selflikeflag = selflikeflag;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getChildrencountcollect() {
        return childrencountcollect;
    }

    public void setChildrencountcollect(String childrencountcollect) {
        this.childrencountcollect = childrencountcollect;
    }

    public String getChildrencount() {
        return childrencount;
    }

    public void setChildrencount(String childrencount) {
        this.childrencount = childrencount;
    }

    public String getPhotolist() {
        return photolist;
    }

    public void setPhotolist(String photolist) {
        this.photolist = photolist;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setEduid(String eduid) {
        this.eduid = eduid;
    }

    public void setChildrenid(String childrenid) {
        this.childrenid = childrenid;
    }

    public void setChildren_name(String children_name) {
        this.children_name = children_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setSelflikemsgid(String selflikemsgid) {
        this.selflikemsgid = selflikemsgid;
    }
}
