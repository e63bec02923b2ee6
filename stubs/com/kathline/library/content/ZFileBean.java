/*
 * Stand-in for the file bean of the ZFile file-picker library, which no registry here serves:
 * only the members that this app calls, filled by the app itself.
 */
package com.kathline.library.content;

public class ZFileBean {
    private String fileName;
    private String filePath;
    private String date;
    private String size;

    public ZFileBean(String fileName, String filePath, String date, String size) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.date = date;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getDate() {
        return date;
    }

    public String getSize() {
        return size;
    }
}
