/*
 * Robolectric tests of MainActivity's lists. Each test first places its data, either as files
 * under the app's external folders or as a package registered with the shadow package manager. It
 * then starts the activity, switches lists by menu title through choose, and inspects bound rows
 * found by position or by their name text. Order matters: show reads the folders only when a list
 * is shown, so files added after start or choose would not appear. Taps on a row's more icon are
 * checked against the latest toast text.
 */
package com.telvilia.manage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.manage.entitys.ImageEntity;
import com.telvilia.manage.entitys.TransmissionRecordEntity;
import com.telvilia.manage.ui.adapter.AppAdm2Adapter;
import com.telvilia.manage.ui.adapter.ImageAdmAdapter;
import com.telvilia.manage.ui.adapter.TransmissionRecordAdapter;
import com.telvilia.manage.utils.VTBTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import sheng.hon.wjcswf.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Test
    public void appListShowsInstalledAppsFirst() throws Exception {
        // The package's APK is a 3000-byte temporary file, so the row's size text must equal 3000
        // bytes formatted.
        install("org.example.notes", "Notes", 3000);
        start();

        View row = row("Notes");
        assertEquals("包名 : org.example.notes", text(row, R.id.tv_count));
        assertEquals(size(3000), text(row, R.id.tv_size));
        // The icon is a BitmapDrawable because MainActivity copies each app icon into a Bitmap.
        assertTrue(image(row, R.id.iv_icon).getDrawable() instanceof BitmapDrawable);
        assertTapNames(row, "Notes");
    }

    @Test
    public void pickerMarksTheFirstAppThenTheTappedOne() throws Exception {
        // row(1) needs at least two entries: the package installed here plus any the shadow
        // package manager already reports.
        install("org.example.notes", "Notes", 1);
        start();
        choose("应用选择");
        AppAdm2Adapter picker = (AppAdm2Adapter) list().getAdapter();
        // Before any tap, the first row carries the selected mark and the second the unselected
        // one.
        assertEquals(R.mipmap.ic_se, drawable(row(0), R.id.iv_se));
        assertEquals(R.mipmap.ic_se_un, drawable(row(1), R.id.iv_se));

        // The tap sets the selected index to 1, and the two rows' marks swap.
        row(1).performClick();
        assertEquals(1, picker.getSeIndex());
        assertEquals(R.mipmap.ic_se_un, drawable(row(0), R.id.iv_se));
        assertEquals(R.mipmap.ic_se, drawable(row(1), R.id.iv_se));
    }

    @Test
    public void exportedApkRecordsReadTheArchives() throws Exception {
        File apk = new File(folder("apk"), "app.apk");
        // The copy is named with the .apk suffix because MainActivity skips other names; the
        // expected label and package are those stored in that archive.
        Files.copy(Paths.get("target/app.ap_"), apk.toPath());
        start();
        choose("导出的安装包");

        View row = row("应用管理");
        assertEquals("包名 : sheng.hon.wjcswf", text(row, R.id.tv_count));
        assertEquals(size(apk.length()), text(row, R.id.tv_size));
        assertTrue(image(row, R.id.iv_icon).getDrawable() instanceof BitmapDrawable);
        assertTapNames(row, "应用管理");
    }

    /**
     * NATIVE graphics mode makes Bitmap encode and decode real pixels, so the PNG written here can
     * be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesLoadThroughGlideOrShowTheErrorArt() throws Exception {
        // a.png is an 8×8 all-red PNG. b.png below is 10 zero bytes that cannot decode, so its row
        // keeps the error art.
        try (FileOutputStream out = new FileOutputStream(new File(folder("image"), "a.png"))) {
            Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file("image/b.png", 10);
        start();
        choose("图片");

        View row = row("a.png");
        // Glide decodes on its own threads and shows ic_base_error until the bitmap arrives.
        for (int i = 0; i < 200 && drawable(row, R.id.iv_image) == R.drawable.ic_base_error; i++) {
            // Up to 200 rounds of 20 ms, about 4 seconds, idling the main looper each time so
            // Glide's result can reach the view.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pixel (4, 4) lies inside the 8×8 image, so red there means the decoded file is shown
        // rather than the error art.
        assertEquals(Color.RED, ((BitmapDrawable) image(row, R.id.iv_image).getDrawable()).getBitmap().getPixel(4, 4));
        assertEquals(R.drawable.ic_base_error, drawable(row("b.png"), R.id.iv_image));
        assertTapNames(row, "a.png");
    }

    @Test
    public void transferRecordsTakeTheirIconFromTheMimeType() throws Exception {
        File photo = file("record/a.jpg", 20);
        // A fixed epoch time. The expected text is built with the same formatter, because its
        // output depends on the default locale and time zone.
        photo.setLastModified(1700000000000L);
        file("record/b.mp4", 1);
        file("record/c.mp3", 1);
        file("record/d.txt", 1);
        start();
        choose("传输记录");

        assertEquals(size(20), text(row("a.jpg"), R.id.tv_size));
        assertEquals(VTBTimeUtils.formatDateTime(1700000000000L), text(row("a.jpg"), R.id.tv_time));
        // Each MIME group gets its own icon: image, video and audio, with d.txt standing for any
        // other type.
        assertEquals(R.mipmap.ic_13, drawable(row("a.jpg"), R.id.iv_img));
        assertEquals(R.mipmap.ic_10, drawable(row("b.mp4"), R.id.iv_img));
        assertEquals(R.mipmap.ic_11, drawable(row("c.mp3"), R.id.iv_img));
        assertEquals(R.mipmap.ic_12, drawable(row("d.txt"), R.id.iv_img));
        assertTapNames(row("b.mp4"), "b.mp4");
    }

    @Test
    public void documentsTakeTheirIconFromTheSuffix() throws Exception {
        // Each name is paired with the drawable expected for its suffix; "f.doc" checks that a
        // suffix outside the listed ones falls back to the "other" art.
        String[][] icons = {{"a.xlsx", "ic_zfile_excel"}, {"b.docx", "ic_zfile_word"}, {"c.pptx", "ic_zfile_ppt"},
                {"d.pdf", "ic_zfile_pdf"}, {"e.txt", "ic_zfile_txt"}, {"f.doc", "ic_zfile_other"}};
        for (String[] icon : icons) {
            file("word/" + icon[0], 50);
        }
        start();
        choose("文档");

        for (String[] icon : icons) {
            // Drawables are looked up by name under the app's package and compared with the
            // resource id the row image was created from; the file name serves as the failure
            // message.
            assertEquals(icon[0], activity.getResources().getIdentifier(icon[1], "drawable", "sheng.hon.wjcswf"),
                    drawable(row(icon[0]), R.id.iv_icon));
        }
        // The detail line is the date, four spaces, then the size.
        assertEquals(VTBTimeUtils.formatDateTime(new File(folder("word"), "d.pdf").lastModified()) + "    " + size(50), text(row("d.pdf"), R.id.tv_01));
        assertTapNames(row("c.pptx"), "c.pptx");
    }

    @Test
    public void archivesShowOneIconDateAndSize() throws Exception {
        File zip = file("zip/a.zip", 70);
        start();
        choose("压缩包");

        View row = row("a.zip");
        assertEquals(R.mipmap.ic_33, drawable(row, R.id.iv_icon));
        // The date comes from the file's real last-modified time, formatted as MainActivity
        // formats it.
        assertEquals(VTBTimeUtils.formatDateTime(zip.lastModified()) + "    " + size(70), text(row, R.id.tv_01));
        assertTapNames(row, "a.zip");
    }

    @Test
    public void moreIconWithoutCallbackDoesNothing() {
        start();
        // Both adapters get a null callback, so tapping their more icon must neither throw nor
        // show a toast; the record with a null file type must also bind.
        list().setAdapter(new ImageAdmAdapter(activity, Collections.singletonList(
                new ImageEntity("/none.png", "none.png", "1 B")), R.layout.item_image, null));
        row(0).findViewById(R.id.iv_more).performClick();
        list().setAdapter(new TransmissionRecordAdapter(activity, Collections.singletonList(
                new TransmissionRecordEntity("r.txt", "1 B", 0, null)), R.layout.item_record, null));
        row(0).findViewById(R.id.iv_more).performClick();
        // No toast means neither tap reached any callback.
        assertNull(ShadowToast.getLatestToast());
    }

    private static void install(String packageName, String label, int size) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel lets loadLabel return the label even though the package has no
        // resources.
        info.applicationInfo.nonLocalizedLabel = label;
        // A bare name goes to createTempFile, so the file sits outside the app folders with the
        // name as its suffix, giving a name like "app…org.example.notes.apk".
        info.applicationInfo.sourceDir = file(packageName + ".apk", size).getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private void start() {
        // setup runs the activity through creation to resume, so onCreate has already shown the
        // app list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void choose(String title) {
        // Idling first runs pending main-thread work before the menu is read. A title with no
        // match selects nothing and leaves the current list in place.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                // Calling onOptionsItemSelected directly takes the same path as a user's menu
                // choice: show with the item id.
                activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_list);
    }

    private View row(int position) {
        // Scrolling and idling lay out the row at that position. Without them,
        // findViewHolderForAdapterPosition could return null for a row off screen.
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(String name) {
        // Scans rows in order by their name text, scrolling to each in turn, and returns the first
        // match; if none matches, the test fails.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            if (text(row(i), R.id.tv_name).equals(name)) {
                return row(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private void assertTapNames(View row, String name) {
        // Taps the row's more icon, not the whole row, and expects the toast text to be the item's
        // name.
        row.findViewById(R.id.iv_more).performClick();
        assertEquals(name, ShadowToast.getTextOfLatestToast());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ImageView image(View row, int id) {
        return row.findViewById(id);
    }

    private static int drawable(View row, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons can be
        // compared by id.
        return shadowOf(image(row, id).getDrawable()).getCreatedFromResId();
    }

    private static String size(long bytes) {
        // The same Formatter call as MainActivity's size, so expected and shown text match in any
        // locale.
        return Formatter.formatFileSize(RuntimeEnvironment.getApplication(), bytes);
    }

    private static File folder(String name) {
        return RuntimeEnvironment.getApplication().getExternalFilesDir(name);
    }

    /** A file of the given length in the app's external folders, or anywhere for a bare name. */
    private static File file(String path, int length) throws Exception {
        // "image/b.png" splits at the first slash into folder "image" and name "b.png". The file
        // is then filled with zero bytes up to the given length.
        File file = path.contains("/") ? new File(folder(path.substring(0, path.indexOf('/'))), path.substring(path.indexOf('/') + 1))
                : File.createTempFile("app", path);
        Files.write(file.toPath(), new byte[length]);
        return file;
    }
}
