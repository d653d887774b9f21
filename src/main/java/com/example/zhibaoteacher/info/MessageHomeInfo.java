/*
 * Holds twenty String values for one record, each set and read through a plain getter and setter
 * with no checks or conversions, so any field may be null until it is filled. The only accessor
 * pair whose name differs from its field is getId and setId, which read and write messageId. No
 * method touches more than one field, so setters may be called in any order.
 */
package com.example.zhibaoteacher.info;

public class MessageHomeInfo {
    private String themename;
    private String teachername;
    private String createtime;
    //发送消息ID
    private String sendwordid;
    //消息类型
    private String sendwordtype;
    /**
     * needreply, collectflag and needremind are Strings rather than booleans, so callers decide
     * which text means set; nothing here normalizes case or whitespace.
     */
    private String needreply;
    private String collectflag;
    private String needremind;
    private String signature;
    private String publishtime;
    //宝宝未完成数量
    private String uncompletecount;
    private String photo;
    private String name;
    private String sex;
    private String completestatus;
    private String childrenid;
    private String status;
    private String replycontent;
    private String readreply;

    public String getReadreply() {
        return readreply;
    }

    public void setReadreply(String readreply) {
        this.readreply = readreply;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChildrenid() {
        return childrenid;
    }

    public void setChildrenid(String childrenid) {
        this.childrenid = childrenid;
    }

    public String getCompletestatus() {
        return completestatus;
    }

    public void setCompletestatus(String completestatus) {
        this.completestatus = completestatus;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns the count as stored text; comparing it numerically needs parsing, since as Strings
     * "10" sorts before "9", and a null or empty value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getUncompletecount() {
        return uncompletecount;
    }

    public void setUncompletecount(String uncompletecount) {
        this.uncompletecount = uncompletecount;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public String getNeedremind() {
        return needremind;
    }

    public void setNeedremind(String needremind) {
        this.needremind = needremind;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCollectflag() {
        return collectflag;
    }

    public void setCollectflag(String collectflag) {
        this.collectflag = collectflag;
    }

    public String getNeedreply() {
        return needreply;
    }

    public void setNeedreply(String needreply) {
        this.needreply = needreply;
    }

    public String getSendwordid() {
        return sendwordid;
    }

    public void setSendwordid(String sendwordid) {
        this.sendwordid = sendwordid;
    }

    public String getSendwordtype() {
        return sendwordtype;
    }

    public void setSendwordtype(String sendwordtype) {
        this.sendwordtype = sendwordtype;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getThemename() {
        return themename;
    }

    public void setThemename(String themename) {
        this.themename = themename;
    }

    /**
     * The property is exposed as id, but the value lives in messageId, declared at the bottom of
     * the class; Java resolves the field regardless of where it is declared.
     */
    public String getId() {
        return messageId;
    }

    /**
     * Overwrites messageId; there is no separate id field, so this is the only way to set that
     * value.
     */
    public void setId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Backing field for getId and setId; when renaming, keep it and that accessor pair in step,
     * since nothing else here refers to it.
     */
    private String messageId;
}
