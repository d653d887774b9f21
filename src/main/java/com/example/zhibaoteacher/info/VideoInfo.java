package com.example.zhibaoteacher.info;

/**
 * One video of a post and its cover, as sent to the server.
 */
public class VideoInfo {
    private String videoid;
    private String videoCoverid;

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public void setVideoCoverid(String videoCoverid) {
        this.videoCoverid = videoCoverid;
    }
}
