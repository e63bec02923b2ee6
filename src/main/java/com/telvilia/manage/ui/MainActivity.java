/*
 * Shows one of seven lists in a single RecyclerView: installed apps, an app picker, APK files,
 * images, transfer records, documents and archives. Each call to show builds fresh entities,
 * either from the package manager or from a named folder under the app's external files directory.
 * It then wraps them in a new adapter and replaces the current one, so the data is read again on
 * every switch. A menu item's id is the index of its title in R.array.lists, and show uses that id
 * directly, so the order of that array decides which list each title opens.
 */
package com.telvilia.manage.ui;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kathline.library.content.ZFileBean;
import com.telvilia.manage.entitys.ApkExportRecordEntity;
import com.telvilia.manage.entitys.AppInfo;
import com.telvilia.manage.entitys.ImageEntity;
import com.telvilia.manage.entitys.TransmissionRecordEntity;
import com.telvilia.manage.ui.adapter.ApkExportRecordAdapter;
import com.telvilia.manage.ui.adapter.AppAdm2Adapter;
import com.telvilia.manage.ui.adapter.AppAdmAdapter;
import com.telvilia.manage.ui.adapter.ImageAdmAdapter;
import com.telvilia.manage.ui.adapter.TransmissionRecordAdapter;
import com.telvilia.manage.ui.adapter.WordAdmAdapter;
import com.telvilia.manage.ui.adapter.ZipAdmAdapter;
import com.telvilia.manage.utils.VTBTimeUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sheng.hon.wjcswf.R;

/**
 * Shows one list at a time; the options menu switches between the lists of R.array.lists.
 */
public class MainActivity extends Activity {
    private RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The first list shown is the installed apps, before any menu choice.
        show(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] titles = getResources().getStringArray(R.array.lists);
        for (int i = 0; i < titles.length; i++) {
            // The id and the order both take the array index; any index past 5 reaches the default
            // branch of show and opens the archive list.
            menu.add(Menu.NONE, i, i, titles[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        show(item.getItemId());
        return true;
    }

    /**
     * list is a menu item id. A row tap toasts the item's name or label in every list except the
     * picker, where a tap only moves the mark to the tapped position.
     */
    private void show(int list) {
        switch (list) {
            case 0:
                rvList.setAdapter(new AppAdmAdapter(this, apps(), R.layout.item_app,
                        (v, position, item) -> toast(((AppInfo) item).label)));
                break;
            case 1:
                AppAdm2Adapter picker = new AppAdm2Adapter(this, apps(), R.layout.item_app_se);
                // The listener is set before setAdapter, so rows already have it when they are
                // first bound.
                picker.setOnItemClickListener((v, position, item) -> picker.setSeIndex(position));
                rvList.setAdapter(picker);
                break;
            case 2:
                rvList.setAdapter(new ApkExportRecordAdapter(this, apks(), R.layout.item_app,
                        (v, position, item) -> toast(((ApkExportRecordEntity) item).getLabel())));
                break;
            case 3:
                List<ImageEntity> images = new ArrayList<>();
                for (File file : files("image")) {
                    images.add(new ImageEntity(file.getPath(), file.getName(), size(file)));
                }
                rvList.setAdapter(new ImageAdmAdapter(this, images, R.layout.item_image,
                        (v, position, item) -> toast(((ImageEntity) item).getName())));
                break;
            case 4:
                List<TransmissionRecordEntity> records = new ArrayList<>();
                for (File file : files("record")) {
                    // The creation time is the file's last-modified time in epoch milliseconds;
                    // the type comes from fileType below.
                    records.add(new TransmissionRecordEntity(file.getName(), size(file), file.lastModified(), fileType(file)));
                }
                rvList.setAdapter(new TransmissionRecordAdapter(this, records, R.layout.item_record,
                        (v, position, item) -> toast(((TransmissionRecordEntity) item).getName())));
                break;
            case 5:
                rvList.setAdapter(new WordAdmAdapter(this, fileBeans("word"), R.layout.item_file,
                        (v, position, item) -> toast(((ZFileBean) item).getFileName())));
                break;
            default:
                rvList.setAdapter(new ZipAdmAdapter(this, fileBeans("zip"), R.layout.item_file,
                        (v, position, item) -> toast(((ZFileBean) item).getFileName())));
        }
    }

    private List<AppInfo> apps() {
        PackageManager pm = getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flags 0 request no extra data. Each app's size is the length of its installed APK at
        // sourceDir, and its icon is copied into a Bitmap.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            apps.add(new AppInfo(bitmap(info.loadIcon(pm)), info.loadLabel(pm).toString(), info.packageName,
                    size(new File(info.sourceDir))));
        }
        return apps;
    }

    private List<ApkExportRecordEntity> apks() {
        PackageManager pm = getPackageManager();
        List<ApkExportRecordEntity> apks = new ArrayList<>();
        for (File file : files("apk")) {
            // Files without the .apk suffix are never parsed. A file the package manager cannot
            // read as an archive gives null and is skipped, so this list can be shorter than the
            // folder.
            PackageInfo archive = file.getName().endsWith(".apk") ? pm.getPackageArchiveInfo(file.getPath(), 0) : null;
            if (archive == null) {
                continue;
            }
            // The archive's resources are read from sourceDir.
            archive.applicationInfo.sourceDir = file.getPath();
            archive.applicationInfo.publicSourceDir = file.getPath();
            apks.add(new ApkExportRecordEntity(bitmap(archive.applicationInfo.loadIcon(pm)),
                    archive.applicationInfo.loadLabel(pm).toString(), archive.packageName, size(file)));
        }
        return apks;
    }

    private List<ZFileBean> fileBeans(String folder) {
        List<ZFileBean> beans = new ArrayList<>();
        for (File file : files(folder)) {
            // Each bean carries the file's name, path, last-modified time as date text and size as
            // text.
            beans.add(new ZFileBean(file.getName(), file.getPath(), VTBTimeUtils.formatDateTime(file.lastModified()), size(file)));
        }
        return beans;
    }

    /** The files of one of the app's external folders, by name. */
    private File[] files(String folder) {
        // Only plain files are kept and subfolders are left out. getExternalFilesDir creates the
        // folder when needed, so a new, empty folder gives an empty list.
        File[] files = getExternalFilesDir(folder).listFiles(File::isFile);
        // File compares pathnames, and all these files share one folder, so they sort by name:
        // "a.zip" comes before "b.zip".
        Arrays.sort(files);
        return files;
    }

    private String size(File file) {
        // Bytes become short, locale-formatted text with a unit; the tests build their expected
        // sizes with the same call.
        return Formatter.formatFileSize(this, file.length());
    }

    /** "bitmap", "video" or "audio" by the file's MIME type, "other" for the rest. */
    private static String fileType(File file) {
        // The MIME type is guessed from the name's extension only; the file's content is never
        // read.
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        // Only the part before the slash is kept. "a.jpg" gives "image/jpeg", then "image", then
        // "bitmap" on the next line; a type of "video/mp4" gives "video".
        String type = mime == null ? "other" : mime.substring(0, mime.indexOf('/'));
        return type.equals("image") ? "bitmap" : type;
    }

    private static Bitmap bitmap(Drawable drawable) {
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no fixed size.
        // Clamping to 1 keeps createBitmap from rejecting the size, so such a drawable yields a
        // 1×1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds, so without setBounds nothing would reach the
        // bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void toast(String name) {
        Toast.makeText(this, name, Toast.LENGTH_SHORT).show();
    }
}
