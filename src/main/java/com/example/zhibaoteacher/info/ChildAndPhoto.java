/*
 * Carries one media item of a child as four plain strings (photo, video, type and photoId); each
 * setter stores its value as given, with no check on null or empty values.
 */
package com.example.zhibaoteacher.info;

/**
 * One picture or video of a child.
 */
public class ChildAndPhoto {
    private String photo;
    private String type;
    private String video;
    private String photoId;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }
}
