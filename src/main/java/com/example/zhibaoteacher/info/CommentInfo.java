/*
 * Holds one comment as eleven string fields. They fall into three groups: the comment itself (id,
 * content, ctime), its author (userid, user_nickname, user_pic, user_jzdegree) and the user it
 * answers (replaytoid, replaytousername, replaytouser_jzdegree), plus a standalone jzdegree.
 * Setters store values as given and getters return them unchanged. Nothing validates, trims or
 * parses them, so times and ids stay in whatever text form they were set in.
 */
package com.example.zhibaoteacher.info;

/**
 * One comment under a post, with its author and the user it replies to.
 */
public class CommentInfo {
    private String id;
    private String user_nickname;
    private String content;
    private String user_pic;
    private String ctime;
    /**
     * The three replayto fields describe the answered user and are independent of the author
     * fields, so a caller must fill both groups separately.
     */
    private String replaytousername;
    private String user_jzdegree;
    private String replaytoid;
    private String userid;
    private String replaytouser_jzdegree;
    /**
     * Separate from user_jzdegree and replaytouser_jzdegree; setting one does not change the
     * others.
     */
    private String jzdegree;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getReplaytousername() {
        return replaytousername;
    }

    public void setReplaytousername(String replaytousername) {
        this.replaytousername = replaytousername;
    }

    public String getUser_jzdegree() {
        return user_jzdegree;
    }

    public void setUser_jzdegree(String user_jzdegree) {
        this.user_jzdegree = user_jzdegree;
    }

    public String getReplaytoid() {
        return replaytoid;
    }

    public void setReplaytoid(String replaytoid) {
        this.replaytoid = replaytoid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getReplaytouser_jzdegree() {
        return replaytouser_jzdegree;
    }

    public void setReplaytouser_jzdegree(String replaytouser_jzdegree) {
        this.replaytouser_jzdegree = replaytouser_jzdegree;
    }

    public void setJzdegree(String jzdegree) {
        this.jzdegree = jzdegree;
    }
}
