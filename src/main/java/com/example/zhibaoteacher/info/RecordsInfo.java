package com.example.zhibaoteacher.info;

import java.util.List;

/**
 * One section of an observation record (content and files) or one file of it (fileid and type), as sent to the server.
 */
public class RecordsInfo {
    private String content;
    private List<RecordsInfo> files;
    private String fileid;
    private String type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<RecordsInfo> files) {
        this.files = files;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
