/*
 * code and url come with the response and have no setters; filePath is the one writable field.
 */
package com.ralnozo.musician.bean;

/**
 * 文件上传响应：code 为 0 时上传成功，url 为文件地址；filePath 为本地文件路径，由客户端填入
 */
public class UploadResponse {
    private int code;
    private String url;
    private String filePath;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns this so the path can be attached in a chain, e.g.
     * response.setFilePath(path).getUrl().
     */
    public UploadResponse setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }
}
