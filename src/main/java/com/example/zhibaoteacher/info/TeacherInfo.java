/*
 * Holds one teacher as eight strings: two names (teachernickname, teachername), a type with its
 * typename, a picture, an account, and two ids (teacherid and id). Each setter stores its value as
 * given and none derives one field from another. So type and typename, and teacherid and id, must
 * each be filled separately.
 */
package com.example.zhibaoteacher.info;

/**
 * One teacher of a class.
 */
public class TeacherInfo {
    private String teachernickname;
    private String teachername;
    private String typename;
    private String teacher_pic;
    private String teacher_account;
    /**
     * teacherid and id are distinct fields; nothing in this class links them.
     */
    private String teacherid;
    private String type;
    private String id;

    public String getTeachernickname() {
        return teachernickname;
    }

    public void setTeachernickname(String teachernickname) {
        this.teachernickname = teachernickname;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    public void setTeacher_pic(String teacher_pic) {
        this.teacher_pic = teacher_pic;
    }

    public String getTeacher_account() {
        return teacher_account;
    }

    public void setTeacher_account(String teacher_account) {
        this.teacher_account = teacher_account;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
