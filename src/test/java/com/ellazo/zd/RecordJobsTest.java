package com.ellazo.zd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.CameraActivity;
import com.ellazo.zd.ui.activity.ContactInfoActivity;
import com.ellazo.zd.ui.activity.ImagePreviewActivity;
import com.ellazo.zd.ui.activity.ImageSelectActivity;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.LoginActivity;
import com.ellazo.zd.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 14-18: a woman's medical-history records, monitoring records, one record, its chart, her leases. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class RecordJobsTest {

    @Before
    public void setUp() {
        Ui.server();
    }

    /** Agree, log in with the seed account, pick the first hospital: the home screen on the women tab. */
    private static HomeActivity login() {
        Ui.start(SplashActivity.class, null);
        Ui.tap("同意");
        LoginActivity login = Ui.next();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("zd123456");
        Ui.tap(login.findViewById(R.id.sbtn_login));
        Ui.waitFor("login", login::isFinishing);
        HomeActivity home = Ui.next();
        Ui.waitFor("hospital choice", () -> Ui.shows("请选择您的驻点医院"));
        Ui.tap(Ui.text("市妇幼保健院"));
        Ui.tap(view(R.id.tv_ui_confirm));
        Ui.waitFor("women list", () -> Ui.shows("刘洋(10003)"));
        return home;
    }

    /** The shown view with this id, looked for from the top window down. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V view(int id) {
        List<View> roots = Ui.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            V found = shown(roots.get(i), id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view " + id + " on screen: " + Ui.screenText());
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V shown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view that holds this text (a list item, a tab), as a finger on the text would. */
    private static void tapItem(String text) {
        View v = Ui.text(text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Ui.tap(v);
    }

    /** Taps a tab and lets its page scroll in, as the frames on screen would. */
    private static void tapTab(String text) {
        tapItem(text);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            for (View root : Ui.roots()) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
        Ui.settle();
    }

    private static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + " @" + v.getLeft() + "," + v.getTop() + " sx=" + v.getScrollX() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    /** A small image file, as the camera or the gallery would leave it. */
    private static File image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Opens 张丽 (已租赁) in ContactInfoActivity. */
    private static ContactInfoActivity openWoman() {
        login();
        tapTab("已租赁");
        Ui.waitFor("rented women", () -> Ui.shows("张丽(10001)"));
        tapItem("张丽(10001)");
        ContactInfoActivity info = Ui.next();
        Ui.waitFor("her record", () -> Ui.shows("张丽(10001)"));
        return info;
    }

    /** The device's gallery: MediaStore answers with the image files the test made. */
    public static final class Gallery extends ContentProvider {
        static final List<String> IMAGES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            IMAGES.forEach(path -> cursor.addRow(new Object[]{path}));
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Hands the result of a finished activity back to the one that started it for result, as the system does. */
    private static void answer(Activity caller, Activity finished) {
        Ui.settle();
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        Ui.settle();
    }

    /** Taps the "add a photo" cell of the record dialog and picks the source. */
    private static void addPhoto(String source) {
        RecyclerView cells = view(R.id.rv_add_image);
        Ui.tap(cells.getChildAt(cells.getChildCount() - 1));
        Ui.tap(source);
    }

    @Test
    public void medicalHistoryWithPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContactInfoActivity info = openWoman();
        tapTab("病史记录");
        Ui.waitFor("records", () -> Ui.shows("无既往病史"));
        Ui.tap("添加病史记录");
        ((EditText) view(R.id.et_fetal)).setText("胎心偏快");
        ((EditText) view(R.id.et_health_his)).setText("妊娠期糖尿病");

        addPhoto("拍照");
        CameraActivity camera = Ui.next();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        byte[] photo = Files.readAllBytes(image("shot.jpg").toPath());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        answer(info, camera);

        Gallery.IMAGES.add(image("album.jpg").getPath());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        addPhoto("从相册选择");
        ImageSelectActivity album = Ui.next();
        Ui.waitFor("gallery", () -> ((RecyclerView) album.findViewById(R.id.rv_image_select_list)).getChildCount() == 1);
        Ui.tap(((RecyclerView) album.findViewById(R.id.rv_image_select_list)).getChildAt(0));
        Ui.tap(album.findViewById(R.id.fab_image_select_floating));
        answer(info, album);
        assertEquals(3, ((RecyclerView) view(R.id.rv_add_image)).getAdapter().getItemCount());

        Ui.tap("完成");
        Ui.waitFor("saved", () -> Ui.shows("新增成功"));
        Ui.tap("确定");
        Ui.waitFor("new record listed", () -> Ui.shows("妊娠期糖尿病"));
        List<JSONObject> records = woman("w1").getJSONArray("records").toJavaList(JSONObject.class);
        JSONObject added = records.get(records.size() - 1);
        assertEquals("胎心偏快", added.getString("fetalLog"));
        String[] pics = added.getString("picUrl").split(",");
        assertEquals(2, pics.length);

        RecyclerView photos = view(R.id.rv_image);
        Ui.tap(photos.getChildAt(0));
        ImagePreviewActivity preview = Ui.next();
        List<String> urls = preview.getIntent().getStringArrayListExtra("imageList");
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).contains("objectId=" + pics[0]));
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        Ui.tap(((ViewPager) preview.findViewById(R.id.vp_image_preview_pager)).getChildAt(0));
        assertTrue(preview.isFinishing());
    }

    private static JSONObject woman(String id) {
        for (Object w : ZdServer.state().getJSONArray("women")) {
            if (id.equals(((JSONObject) w).getString("id"))) {
                return (JSONObject) w;
            }
        }
        throw new AssertionError("no woman " + id);
    }
}
