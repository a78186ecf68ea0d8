/*
 * Drives the app's screens under Robolectric at a fixed 360x780dp size with native graphics,
 * against ZdServer, whose live state the tests read back through the woman helper. Each test
 * starts from the shared login. It then walks from the women list into the medical-history dialog,
 * the monitoring records, a single record with its chart, or the lease tab. It checks both what
 * the screens show and what the server stored. On-screen text is matched literally, so the seeded
 * data and the app's labels must stay in step with these strings.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.CameraActivity;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.activity.DataReplyActivity;
import com.ellazo.zd.ui.activity.RecordChartActivity;
import com.ellazo.zd.ui.activity.RecordViewActivity;
import com.ellazo.zd.ui.activity.ImagePreviewActivity;
import com.ellazo.zd.ui.activity.ImageSelectActivity;
import com.ellazo.zd.ui.activity.WomenPageActivity;
import com.ellazo.zd.ui.view.NRecordView;
import com.ellazo.zd.utils.lkn.Listener;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.hjq.bar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Objects;

/** A woman's medical-history records, monitoring records, one record, its chart, her leases. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class RecordJobsTest {

    @Before
    public void setUp() throws Exception {
        Ui.server();
    }

    /** Agree, log in with the seed account, pick the first hospital: the home screen on the women tab. */
    private static HomeActivity login() {
        HomeActivity home = Ui.login("市妇幼保健院");
        // Returning only after this seeded woman's row is drawn lets callers tap tabs and rows of
        // a list that has already loaded.
        Ui.waitFor("women list", () -> Ui.shows("刘洋(10003)"));
        return home;
    }

    /** The view with this id in the list item that shows the text. */
    private static View inItem(String text, int id) {
        View v = Ui.text(text);
        // Climbs from the text view to the item's root, the view whose parent is the RecyclerView,
        // so findViewById below searches only that row. Rows of one list are built from the same
        // layout, so a whole-screen search could hit another row's cell with the same id. The text
        // must sit inside a RecyclerView item.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A small image file, as the camera or the gallery would leave it. */
    private static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8x8 ARGB bitmap compressed as JPEG at quality 90 gives a small but valid image file.
        // It goes to the cache dir under the given name and overwrites any earlier file of that
        // name.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Opens 张丽 (已租赁) in ContactInfoActivity. */
    private static ContactInfoActivity openWoman() {
        login();
        Ui.press("已租赁");
        Ui.waitFor("rented women", () -> Ui.shows("张丽(10001)"));
        Ui.press("张丽(10001)");
        ContactInfoActivity info = Ui.next();
        Ui.waitFor("her record", () -> Ui.shows("张丽(10001)"));
        return info;
    }

    /** Taps the "add a photo" cell of the record dialog and picks the source. */
    private static void addPhoto(String source) {
        RecyclerView cells = Ui.view(R.id.rv_add_image);
        // The add cell is taken as the last child of the image list, after any photos already
        // added; source is the label of the option tapped next.
        Ui.tap(cells.getChildAt(cells.getChildCount() - 1));
        Ui.tap(source);
    }

    @Test
    public void medicalHistoryWithPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactInfoActivity info = openWoman();
        Ui.press("病史记录");
        Ui.waitFor("records", () -> Ui.shows("无既往病史"));
        Ui.tap("添加病史记录");
        ((EditText) Ui.view(R.id.et_fetal)).setText("胎心偏快");
        ((EditText) Ui.view(R.id.et_health_his)).setText("妊娠期糖尿病");

        addPhoto("拍照");
        CameraActivity camera = Ui.next();
        // The camera screen's pending capture request is read from its shadow; its EXTRA_OUTPUT
        // Uri names the file the app expects the photo in.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        byte[] photo = Files.readAllBytes(image("shot.jpg").toPath());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written into the app's external Pictures dir under the Uri's last path
        // segment. The result below carries null data, so the bytes compared at the end can only
        // come from this file.
        Files.write(new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        Ui.answer(info, camera);

        Ui.Album.paths = List.of(image("album.jpg").getPath());
        // The path list is set and the provider registered under MediaStore.AUTHORITY before
        // addPhoto opens the gallery, whose list the wait below expects to hold exactly one image.
        Robolectric.setupContentProvider(Ui.Album.class, MediaStore.AUTHORITY);
        addPhoto("从相册选择");
        ImageSelectActivity album = Ui.next();
        Ui.waitFor("gallery", () -> ((RecyclerView) album.findViewById(R.id.rv_image_select_list)).getChildCount() == 1);
        Ui.tap(((RecyclerView) album.findViewById(R.id.rv_image_select_list)).getChildAt(0));
        Ui.tap(album.findViewById(R.id.fab_image_select_floating));
        Ui.answer(info, album);
        // The adapter holds the add cell plus one cell per photo. That gives 1 with no photo, as
        // the cancelled-camera test checks, and 3 after the camera photo and the gallery photo.
        assertEquals(3, ((RecyclerView) Ui.view(R.id.rv_add_image)).getAdapter().getItemCount());

        Ui.tap("完成");
        Ui.waitFor("saved", () -> Ui.shows("新增成功"));
        Ui.tap("确定");
        Ui.waitFor("new record listed", () -> Ui.shows("妊娠期糖尿病"));
        // These records are the server's live state; ZdServer's addRecord appends, so the record
        // just saved is the last one.
        List<JSONObject> records = woman("w1").getJSONArray("records").toJavaList(JSONObject.class);
        JSONObject added = records.get(records.size() - 1);
        assertEquals("胎心偏快", added.getString("fetalLog"));
        // picUrl is stored exactly as the app sent it, upload ids joined by commas, so two photos
        // give two ids. The checks below expect the first id to back the first preview URL.
        String[] pics = added.getString("picUrl").split(",");
        assertEquals(2, pics.length);

        RecyclerView photos = Ui.view(R.id.rv_image);
        assertEquals(photos.getChildAt(0).getWidth(), photos.getChildAt(0).getHeight());
        Ui.tap(photos.getChildAt(0));
        ImagePreviewActivity preview = Ui.next();
        // ZdServer builds each full URL as download?objectId=<id>&token=<token>, which is why the
        // first URL must contain the first stored id.
        List<String> urls = preview.getIntent().getStringArrayListExtra("imageList");
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).contains("objectId=" + pics[0]));
        // ZdServer's download path answers 404 unless the token belongs to a login and the id was
        // uploaded; otherwise it returns the stored multipart bytes unchanged. Equality with the
        // written photo shows the app uploaded the camera file byte for byte.
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        Ui.tap(((ViewPager) preview.findViewById(R.id.vp_image_preview_pager)).getChildAt(0));
        assertTrue(preview.isFinishing());
    }

    /** Opens the monitoring records of 张丽 from her item in the 已租赁 list. */
    private static WomenPageActivity openMonitoring() {
        login();
        Ui.press("已租赁");
        Ui.waitFor("rented women", () -> Ui.shows("张丽(10001)"));
        Ui.tap(inItem("张丽(10001)", R.id.sll_total_record));
        return Ui.next();
    }

    /** Opens her replied record (uploaded at 08:30) in DataReplyActivity. */
    private static DataReplyActivity openRecord() {
        openMonitoring();
        Ui.waitFor("records", () -> Ui.shows("08:30:00"));
        Ui.press("08:30:00");
        DataReplyActivity reply = Ui.next();
        Ui.waitFor("the reply", () -> Ui.shows("王医生"));
        return reply;
    }

    @Test
    public void monitoringRecordsWithCounts() {
        WomenPageActivity page = openMonitoring();
        // ZdServer's monitorPage counts every monitor of the woman, whatever the filters: doStatus
        // 0 as waiting, any other value as replied, and the total is their sum. Here 2 = 1 + 1,
        // with the 08:30 record replied and the 07:10 one waiting.
        Ui.waitFor("counts", () -> text(page, R.id.tv_total).equals("2"));
        assertEquals("1", text(page, R.id.tv_reply));
        assertEquals("1", text(page, R.id.tv_wait));
        assertTrue(Ui.shows("张丽(10001)"));
        Ui.waitFor("all records", () -> Ui.shows("08:30:00") && Ui.shows("07:10:00"));
        assertEquals("正常", ((TextView) inItem("08:30:00", R.id.tv_status)).getText().toString());
        assertTrue(inItem("07:10:00", R.id.tv_reply).isShown());

        Ui.tap(page.findViewById(R.id.sll_reply));
        Ui.frames();
        // ZdServer keeps rows whose doStatus is 0 when 0 is asked for, and non-zero otherwise. So
        // the replied filter must leave only the 08:30 row, and the waiting filter below only the
        // 07:10 row.
        Ui.waitFor("replied records", () -> Ui.shows("08:30:00") && !Ui.shows("07:10:00"));
        Ui.tap(page.findViewById(R.id.sll_wait));
        Ui.frames();
        Ui.waitFor("waiting records", () -> Ui.shows("07:10:00") && !Ui.shows("08:30:00"));
    }

    @Test
    public void recordWithReplyAndHerInfo() {
        openRecord();
        // ZdServer sends the reply URL-encoded, so seeing the plain text here shows it was decoded
        // before display.
        assertTrue(Ui.shows("缩进胎心正常，继续保持"));
        assertEquals("正常", Ui.text("正常").getText().toString());
        // Matches the totalTime ZdServer derives at 60 seconds per stored sample: 8 samples give
        // 480 s, formatted hh:mm:ss as 00:08:00.
        Ui.waitFor("record info", () -> Ui.shows("00:08:00"));
        Ui.press("孕产信息");
        Ui.waitFor("her pregnancy", () -> Ui.shows("28岁") && Ui.shows("张丽(10001)"));
        Ui.press("病史记录");
        Ui.waitFor("her history", () -> Ui.shows("无既往病史"));
        // After both tabs have been visited, none of the root views may hold a shown EditText, so
        // these pages give nothing to edit.
        assertTrue(Ui.roots().stream().noneMatch(RecordJobsTest::hasInput));
    }

    /**
     * Depth-first search that stops at the first EditText whose isShown is true. isShown needs
     * every ancestor to be visible, so an EditText inside a hidden parent does not count.
     */
    private static boolean hasInput(View v) {
        if (v instanceof EditText && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasInput(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void chartDrawnFromTheSeries() throws Exception {
        DataReplyActivity reply = openRecord();
        Ui.tap("查看曲线");
        RecordChartActivity chart = Ui.next();
        NRecordView view = chart.findViewById(R.id.new_record_view);
        // The points come from NRecordView's private field data by reflection, so renaming or
        // retyping that field breaks this test only at run time.
        Field data = NRecordView.class.getDeclaredField("data");
        data.setAccessible(true);
        Listener.TimeData[] points = (Listener.TimeData[]) data.get(view);
        assertEquals(8 * 120, points.length);   // the record's 8 minutes at the chart's two points a second
        // ZdServer repeats each one-minute sample 120 times. Index 2*120 = 240 is therefore the
        // first point of the third sample and carries its heart rate; 3*120 = 360 gives the fourth
        // sample's toco value.
        assertEquals(145, points[2 * 120].heartRate);
        assertEquals(35, points[3 * 120].tocoWave);
        // ZdServer sets beatZd only on the first of each 120 points, so only an index that is a
        // multiple of 120 can carry a beat count; here 600 is the sixth sample's.
        assertEquals(1, points[5 * 120].beatZd);
        Field minutes = NRecordView.class.getDeclaredField("TOTAL_MIN");
        minutes.setAccessible(true);
        assertEquals(21f, minutes.getFloat(view), 0f);
        Ui.frames();
        assertTrue(view.isShown() && view.getWidth() > 0);

        // the record's own screen opens the same chart from its title bar
        Ui.start(RecordViewActivity.class, new Intent().putExtra("RECORD_VIEW_ID", reply.getIntent().getStringExtra("ID")));
        Ui.waitFor("record", () -> Ui.shows("00:08:00"));
        // The title bar is found by position, as the first child of layout_status's parent; a
        // layout change that moves it makes this cast fail.
        TitleBar bar = (TitleBar) ((ViewGroup) Ui.view(R.id.layout_status).getParent()).getChildAt(0);
        Ui.tap(bar.getChildAt(2));   // its right button
        Bundle extras = Ui.<RecordChartActivity>next().getIntent().getExtras();
        // Every extra of the first chart intent must be present in the second with an equal value;
        // keys that only the second intent carries are not checked.
        for (String key : chart.getIntent().getExtras().keySet()) {
            assertTrue(key, Objects.equals(chart.getIntent().getExtras().get(key), extras.get(key)));
        }
    }

    @Test
    public void fromAWomanToHerLeases() {
        HomeActivity home = login();
        Ui.press("已租赁");
        Ui.waitFor("rented women", () -> Ui.shows("张丽(10001)"));
        Ui.tap(inItem("张丽(10001)", R.id.sll_lease_record));
        Ui.frames();
        ViewPager tabs = home.findViewById(R.id.vp_home_pager);
        // The lease-record cell is expected to move the home pager to its second page, index 1,
        // where the list shows only her lease, one record in all.
        assertEquals(1, tabs.getCurrentItem());
        Ui.waitFor("her leases", () -> Ui.shows("张丽(ZL0001)") && Ui.shows("共1条记录"));

        Ui.press("孕妇");
        Ui.press("已结束");
        Ui.waitFor("finished women", () -> Ui.shows("陈静(10004)"));
        Ui.tap(inItem("陈静(10004)", R.id.ll_finish_lease_record));
        Ui.frames();
        assertEquals(1, tabs.getCurrentItem());
        // Coming from another woman, the lease list must show only her finished lease, so the
        // earlier woman's ZL0001 must be gone.
        Ui.waitFor("her finished lease", () -> Ui.shows("陈静(ZL0003)") && !Ui.shows("张丽(ZL0001)"));
    }

    @Test
    public void recordNeedsBothLogsAndMayHaveNoPhoto() {
        openWoman();
        Ui.press("病史记录");
        Ui.waitFor("records", () -> Ui.shows("无既往病史"));
        Ui.tap("添加病史记录");
        Ui.tap("完成");
        assertEquals("请输入孕妇病史", ShadowToast.getTextOfLatestToast());
        ((EditText) Ui.view(R.id.et_health_his)).setText("贫血");
        // With both logs empty the toast asks for the health history first; with only that filled
        // it asks for the fetal log, so the app checks them in that order.
        Ui.tap("完成");
        assertEquals("请输入胎儿情况", ShadowToast.getTextOfLatestToast());
        // Still one record, so the app sent nothing, even though ZdServer's addRecord would accept
        // a record with only one log filled.
        assertEquals(1, woman("w1").getJSONArray("records").size());

        ((EditText) Ui.view(R.id.et_fetal)).setText("胎动减少");
        Ui.tap("完成");
        Ui.waitFor("saved", () -> Ui.shows("新增成功"));
        Ui.tap("确定");
        Ui.waitFor("new record listed", () -> Ui.shows("胎动减少"));
        // Index 1 is the record just added after the seeded one. ZdServer stores picUrl as sent,
        // and its field lookup gives "" for a missing field, so no photo yields "" either way.
        assertEquals("", woman("w1").getJSONArray("records").getJSONObject(1).getString("picUrl"));
        assertFalse(inItem("胎动减少", R.id.rv_image).isShown());
    }

    @Test
    public void cameraCancelledOrWithoutPhotoAddsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactInfoActivity info = openWoman();
        Ui.press("病史记录");
        Ui.tap("添加病史记录");
        // Runs the camera round twice, first cancelled, then OK with null data and no file
        // written; neither round may add a photo cell.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            addPhoto("拍照");
            CameraActivity camera = Ui.next();
            Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
            shadowOf(camera).receiveResult(capture, result, null);
            Ui.answer(info, camera);
            assertEquals(1, ((RecyclerView) Ui.view(R.id.rv_add_image)).getAdapter().getItemCount());
        }
        // Only the latest toast is read, and only after both rounds, so this shows that one of
        // them raised it, not which.
        assertEquals("获取照片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitingRecordShowsItsStatusAndNoReply() {
        openMonitoring();
        Ui.waitFor("records", () -> Ui.shows("07:10:00"));
        Ui.press("07:10:00");
        DataReplyActivity reply = Ui.next();
        Ui.waitFor("the record", () -> Ui.shows("00:06:00"));
        // ZdServer puts "待回复" in dsName whenever doStatus is 0, in place of the data-status name.
        assertEquals("待回复", text(reply, R.id.stv_state));
        assertTrue(Ui.readable(reply.findViewById(R.id.stv_state)));
        // This record has no replying doctor, and ZdServer's field lookup gives "" for the missing
        // replydocName.
        assertEquals("", text(reply, R.id.tv_doctor_name));
        assertEquals("缩进", ((TextView) reply.findViewById(R.id.ll_top).findViewById(R.id.tv_content)).getText().toString());
    }

    private static JSONObject woman(String id) {
        // ZdServer.state() returns the server's live state object, so records the app has just
        // added are already in it.
        for (Object w : ZdServer.state().getJSONArray("women")) {
            if (id.equals(((JSONObject) w).getString("id"))) {
                return (JSONObject) w;
            }
        }
        // A missing id fails the test with its own message instead of a NullPointerException
        // further on.
        throw new AssertionError("no woman " + id);
    }
}
