package com.telvilia.manage.entitys;

import android.graphics.Bitmap;

/**
 * An exported APK file, described by the package inside it and the file's size as text.
 */
public class ApkExportRecordEntity {
    private Bitmap icon;
    private String label;
    private String package_name;
    private String size;

    public ApkExportRecordEntity(Bitmap icon, String label, String package_name, String size) {
        this.icon = icon;
        this.label = label;
        this.package_name = package_name;
        this.size = size;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getSize() {
        return size;
    }
}
