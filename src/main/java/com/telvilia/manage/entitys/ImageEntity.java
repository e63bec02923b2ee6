package com.telvilia.manage.entitys;

/**
 * An image file: its path, name and size as text.
 */
public class ImageEntity {
    private String path;
    private String name;
    private String size;

    public ImageEntity(String path, String name, String size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
