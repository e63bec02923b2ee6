package com.telvilia.manage.entitys;

import android.graphics.Bitmap;

/**
 * An installed app: its icon, label, package name and the size of its APK file as text.
 */
public class AppInfo {
    public Bitmap icon;
    public String label;
    public String package_name;
    private String size;

    public AppInfo(Bitmap icon, String label, String package_name, String size) {
        this.icon = icon;
        this.label = label;
        this.package_name = package_name;
        this.size = size;
    }

    public String getSize() {
        return size;
    }
}
