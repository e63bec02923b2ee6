package com.telvilia.manage.entitys;

/**
 * A transferred file: name, size as text, creation time in epoch milliseconds and its type,
 * one of "bitmap", "video" and "audio" or any other value for the rest.
 */
public class TransmissionRecordEntity {
    private String name;
    private String size;
    private long createTime;
    private String fileType;

    public TransmissionRecordEntity(String name, String size, long createTime, String fileType) {
        this.name = name;
        this.size = size;
        this.createTime = createTime;
        this.fileType = fileType;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileType() {
        return fileType;
    }
}
