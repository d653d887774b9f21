package com.example.zhibaoteacher.info;

/**
 * A picked photo in a format the app does not take; url is the path the picker gave.
 */
public class WrongInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
