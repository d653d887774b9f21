/*
 * Holds one message about a record as ten string fields: who sent it (user_nickname, user_pic,
 * user_jzdegree), when (ctime), what it says (type, content), which record it concerns (recordId,
 * recordphoto), plus its own id and a photo. Every setter stores its value as given.
 */
package com.example.zhibaoteacher.info;

/**
 * One message (comment or like) about a record.
 */
public class MessageInfo {
    private String user_pic;
    /**
     * recordphoto belongs to the record the message is about and is a separate field from photo
     * below.
     */
    private String recordphoto;
    private String user_jzdegree;
    private String user_nickname;
    private String ctime;
    /**
     * type is kept as raw text; this class does not tell one kind of message from another, so code
     * that branches on it must know the values it was filled with.
     */
    private String type;
    private String content;
    private String recordId;
    private String id;
    private String photo;

    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public String getRecordphoto() {
        return recordphoto;
    }

    public void setRecordphoto(String recordphoto) {
        this.recordphoto = recordphoto;
    }

    public String getUser_jzdegree() {
        return user_jzdegree;
    }

    public void setUser_jzdegree(String user_jzdegree) {
        this.user_jzdegree = user_jzdegree;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
