/*
 * Holds one parent's account, nickname, jzdegree and pic as strings. Each setter stores its value
 * as given and each getter returns it, with no check against null or empty values.
 */
package com.example.zhibaoteacher.info;

/**
 * 家长
 */
public class ParentInfo {
    private String account;
    private String nickname;
    private String jzdegree;
    private String pic;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getJzdegree() {
        return jzdegree;
    }

    public void setJzdegree(String jzdegree) {
        this.jzdegree = jzdegree;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
