/*
 * Tests the actions on a single lease end to end: stopping it, binding and changing its device,
 * applying to return the device with photos and a refund choice, and following the return
 * afterwards, plus the money input filter. Tests go through the home screen's lease tab, find rows
 * by swiping the shown lists, and drive whichever activity ActivityManager reports on top. After
 * each action they check both the screen and the server's JSON records for leases and devices. The
 * test writes known bytes where the camera and album screens read them, so uploaded images can
 * later be downloaded and compared byte for byte.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.ImagePreviewActivity;
import com.ellazo.zd.ui.activity.LeaseQuitActivity;
import com.ellazo.zd.ui.view.MoneyValueFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Stop a lease, bind / change its device, return the device with photos, track the return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LeaseActionJobsTest {

    /**
     * Two different byte arrays, one for the camera and one for the album, so each downloaded
     * upload can be matched to its source.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 'c', 'a', 'm', (byte) 0xFF, (byte) 0xD9};
    private static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, 'a', 'l', 'b', (byte) 0xFF, (byte) 0xD9};

    @Before
    public void setUp() {
        Ui.server();
        // Granted up front so the camera and album screens open without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void stopALease() {
        leaseTab();
        openLease("张丽(ZL0001)", "租赁中");
        Ui.tap("暂停");
        Ui.next();
        type(R.id.et_reason, "孕妇住院");
        Ui.tap("提交");
        Ui.tap("确定停用");
        Ui.waitFor("stop answer", () -> Ui.shows("操作成功"));
        Ui.tap("确定");

        // Once the lease is stopped, only 退租 is offered; pause, device change and renewal are
        // gone.
        Ui.waitFor("detail reloaded", () -> Ui.shows("已停租"));
        assertTrue(Ui.shows("退租"));
        assertFalse(Ui.shows("暂停") || Ui.shows("更换设备") || Ui.shows("续租"));
        // The server stores status 14 for the stopped lease and keeps the reason URL-encoded, so
        // the reason is decoded before comparing.
        JSONObject lease = lease("ZL0001");
        assertEquals(14, lease.getIntValue("leaseStatus"));
        assertEquals("孕妇住院", URLDecoder.decode(lease.getString("leaseRemark"), StandardCharsets.UTF_8));
    }

    @Test
    public void bindAndChangeADevice() {
        leaseTab();
        openLease("王芳(ZL0002)", "待绑定");
        Ui.tap("绑定设备");
        Ui.next();
        Ui.waitFor("lease on bind screen", () -> Ui.shows("ZL0002"));
        // Records the bind button's fill while no device is chosen, to compare with its fill once
        // a device is chosen.
        int disabled = Ui.fill(Ui.view(R.id.sfl_bind));
        type(R.id.auto_text, "ZD9999");
        // An unknown number brings a toast as soon as it is typed, with no tap.
        Ui.waitFor("refusal", () -> "设备编号不存在".equals(ShadowToast.getTextOfLatestToast()));
        chooseDevice("ZD1002");
        assertNotEquals("an enabled button looks unlike a disabled one", disabled, Ui.fill(Ui.view(R.id.sfl_bind)));
        Ui.tap("确定绑定");
        Ui.waitFor("detail reloaded", () -> Ui.shows("租赁中"));
        assertEquals("设备绑定成功", ShadowToast.getTextOfLatestToast());
        scrollTo("ZD1002");

        scrollTo("更换设备");
        Ui.tap("更换设备");
        Ui.next();
        Ui.waitFor("current device", () -> Ui.shows("ZD1002"));
        chooseDevice("ZD1003");
        Ui.tap("确定更换");
        Ui.waitFor("detail reloaded", () -> !Ui.shows("确定更换"));
        scrollTo("ZD1003");

        // The lease ends up running with the new device. The replaced device goes back to status
        // 1, and the bound one has status 0.
        JSONObject lease = lease("ZL0002");
        assertEquals(2, lease.getIntValue("leaseStatus"));
        assertEquals("ZD1003", lease.getString("devNo"));
        assertEquals(1, device("ZD1002").getIntValue("status"));
        assertEquals(0, device("ZD1003").getIntValue("status"));
    }

    @Test
    public void returnTheDeviceWithPhotos() throws Exception {
        leaseTab();
        scrollTo("张丽(ZL0001)");
        Activity apply = returnScreen();
        takePhoto(apply);
        pickFromAlbum(apply);
        // Choosing partial refund must make the deduction field readable before an amount is
        // typed.
        Ui.press("部分退款");
        assertTrue(Ui.readable(apply.findViewById(R.id.stv_part)));
        type(R.id.et_part_money, "50");
        type(R.id.et_reason, "屏幕划伤");
        // The total shown on screen is kept so it can be compared with the refund the server
        // stored.
        String total = ((TextView) apply.findViewById(R.id.tv_total_money)).getText().toString();
        Ui.tap("提交");
        Ui.tap("确定");
        Ui.waitFor("return answer", () -> Ui.shows("退租申请提交成功"));

        JSONObject lease = lease("ZL0001");
        assertEquals(7, lease.getIntValue("leaseStatus"));
        assertEquals(1, lease.getIntValue("refType"));
        assertEquals("50.00", lease.getString("deductMoney"));
        // The refund is the package balance plus 500, less the 50 deducted, to two decimals; a
        // balance of 200 would give 650.00.
        assertEquals(String.format("%.2f", Double.parseDouble(lease.getString("packBalance")) + 500 - 50), lease.getString("refMoney"));
        assertEquals(total, lease.getString("refMoney"));
        // Images are uploaded in the order added, camera first, and each stored object must hold
        // exactly the bytes written for it.
        String[] pics = lease.getString("pzPicUrl").split(",");
        assertEquals(2, pics.length);
        assertArrayEquals(PHOTO, download(pics[0]));
        assertArrayEquals(PICTURE, download(pics[1]));
        // After the return the lease is in status 7 with refund type 1, and the device is back to
        // status 1.
        assertEquals(1, device("ZD1001").getIntValue("status"));
        Ui.tap("确定");
        // Back on home, the list is refreshed and the row shows the ended status.
        backHome();
        Ui.waitFor("list refreshed", () -> Ui.shows("已退租"));
    }

    @Test
    public void trackTheReturnAndViewItsProof() throws Exception {
        leaseTab();
        scrollTo("张丽(ZL0001)");
        Activity apply = returnScreen();
        pickFromAlbum(apply);
        type(R.id.et_reason, "到期归还");
        Ui.tap("提交");
        Ui.tap("确定");
        Ui.waitFor("return answer", () -> Ui.shows("退租申请提交成功"));
        Ui.tap("确定");
        backHome();
        // The refund is read from the server so the progress and detail screens can be checked
        // against it.
        String refund = lease("ZL0001").getString("refMoney");

        scrollTo("张丽(ZL0001)");
        Ui.waitFor("list refreshed", () -> Ui.shows("已退租"));
        Ui.press("张丽(ZL0001)");
        Ui.next();
        Ui.waitFor("return progress", () -> Ui.shows("退款已完成"));
        assertTrue(Ui.shows("全额退款") && Ui.shows("设备已归还") && Ui.shows("退租申请已提交") && Ui.shows(refund));
        Ui.tap("退租详情");
        Activity detail = Ui.next();
        Ui.waitFor("return detail", () -> Ui.shows("到期归还"));
        // A full refund shows a zero deduction.
        assertTrue(Ui.shows("已退金额") && Ui.shows("¥" + refund) && Ui.shows("-¥0.00"));
        RecyclerView proof = detail.findViewById(R.id.rv_desc);
        Ui.tap(proof.getChildAt(0));
        Activity preview = Ui.next();
        assertTrue(preview instanceof ImagePreviewActivity);
        // Tapping a proof image hands the preview its URLs through the imageList extra; the single
        // URL must serve the album bytes.
        ArrayList<String> urls = preview.getIntent().getStringArrayListExtra("imageList");
        assertEquals(1, urls.size());
        assertArrayEquals(PICTURE, read(urls.get(0)));
    }

    @Test
    public void moneyValueFilterKeepsTwoDecimals() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new MoneyValueFilter(2)});
        // 12.34 is kept. The third decimal, a second point and a comma after the point are all
        // refused.
        typeKeys(field, "12.345.,");
        assertEquals("12.34", field.getText().toString());
        // Inserting in front of the integer part is allowed, since only the decimals are limited.
        field.getText().insert(0, "9");
        assertEquals("912.34", field.getText().toString());
        field.setText("");
        // A comma also works as the decimal separator, with the same two-place limit.
        typeKeys(field, "7,555");
        assertEquals("7,55", field.getText().toString());
        field.setText("");
        typeKeys(field, "300");
        assertEquals("300", field.getText().toString());
    }

    private static void typeKeys(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            field.getText().append(c);
        }
    }

    @Test
    public void checksBeforeEachSubmit() {
        leaseTab();
        scrollTo("张丽(ZL0001)");
        Ui.press("暂停");
        Activity stop = Ui.next();
        // The submit button starts disabled while the reason is empty.
        assertFalse(stop.findViewById(R.id.sfl_submit).isEnabled());
        // A reason of spaces only enables the tap but is refused with a toast.
        type(R.id.et_reason, "   ");
        Ui.tap("提交");
        assertEquals("请输入取消套餐的原因", ShadowToast.getTextOfLatestToast());
        back();

        Ui.press("更换设备");
        Ui.next();
        Ui.waitFor("current device", () -> Ui.shows("ZD1001"));
        // Picking the current device again is refused on the screen. ZD1004 passes that check, but
        // the server refuses it as under maintenance.
        chooseDevice("ZD1001");
        Ui.tap("确定更换");
        assertEquals("新设备不能与当前设备相同", ShadowToast.getTextOfLatestToast());
        chooseDevice("ZD1004");
        Ui.tap("确定更换");
        Ui.waitFor("server refusal", () -> "该设备维护中，不能绑定".equals(ShadowToast.getTextOfLatestToast()));
        // A typed number with no suggestion leaves no device chosen, so the confirm button asks
        // for a pick from the list.
        type(R.id.auto_text, "ZD2001");
        Ui.waitFor("unknown here", () -> "设备编号不存在".equals(ShadowToast.getTextOfLatestToast()));
        Ui.tap("确定更换");
        assertEquals("请从列表中选择设备", ShadowToast.getTextOfLatestToast());
        back();

        Activity apply = returnScreen();
        // The return form needs a reason first, then at least one image.
        Ui.tap("提交");
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        type(R.id.et_reason, "到期归还");
        Ui.tap("提交");
        assertEquals("请添加图片说明", ShadowToast.getTextOfLatestToast());
        // With partial refund chosen and no amount, submit does nothing: no toast and no confirm
        // dialog.
        Ui.press("部分退款");
        ShadowToast.reset();
        Ui.tap("提交");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(Ui.shows("是否提交退租申请？"));
        // 600 is over the 500 cap, so a toast names the cap and the field is set back to 500.0.
        type(R.id.et_part_money, "600");
        assertEquals("最高扣款金额￥500.0", ShadowToast.getTextOfLatestToast());
        assertEquals("500.0", ((TextView) apply.findViewById(R.id.et_part_money)).getText().toString());
        // None of the refused attempts changed the lease on the server.
        assertEquals(2, lease("ZL0001").getIntValue("leaseStatus"));
        assertEquals("ZD1001", lease("ZL0001").getString("devNo"));
    }

    @Test
    public void buttonsFollowLeaseStatus() {
        leaseTab();
        // Buttons come back in the fixed id order of actions(): a lease waiting for binding shows
        // only binding, a running one shows four, an ended one none.
        assertEquals(List.of("绑定设备"), actions("王芳(ZL0002)"));
        assertEquals(List.of("更换设备", "退租", "续租", "暂停"), actions("张丽(ZL0001)"));
        assertEquals(List.of(), actions("陈静(ZL0003)"));

        openLease("王芳(ZL0002)", "待绑定");
        assertTrue(Ui.shows("绑定设备"));
        assertFalse(Ui.shows("退租") || Ui.shows("暂停") || Ui.shows("更换设备"));
        back();
        openLease("张丽(ZL0001)", "租赁中");
        assertTrue(Ui.shows("更换设备") && Ui.shows("退租") && Ui.shows("续租") && Ui.shows("暂停"));
        back();
        scrollTo("陈静(ZL0003)");
        Ui.press("陈静(ZL0003)");
        // An ended lease opens the return progress screen instead of the detail.
        assertTrue(Ui.next() instanceof LeaseQuitActivity);
        Ui.waitFor("return progress", () -> Ui.shows("退租详情"));
        Ui.tap("退租详情");
        Ui.next();
        Ui.waitFor("return detail", () -> Ui.shows("剩余0天"));
    }

    /** Agrees, logs in with the seed account, picks the first hospital and opens the lease tab. */
    private static void leaseTab() {
        Ui.login("市妇幼保健院");
        Ui.press("租约");
        // The tab counts as loaded once the ZL0002 seed row is shown.
        Ui.waitFor("leases", () -> Ui.shows("(ZL0002)"));
    }

    private static void openLease(String name, String status) {
        scrollTo(name);
        Ui.press(name);
        Ui.next();
        Ui.waitFor("lease detail", () -> Ui.shows(status));
    }

    /** The action buttons shown on the list item of a lease. */
    private static List<String> actions(String name) {
        // Climbs from the name's text to the row, the view whose parent is the list, then collects
        // the shown buttons in the id array's order, not their layout order.
        scrollTo(name);
        View item = Ui.text(name);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.stv_bound, R.id.stv_change, R.id.stv_quit, R.id.stv_rent, R.id.stv_stop, R.id.stv_quit_lease}) {
            View button = item.findViewById(id);
            if (button != null && button.isShown()) {
                out.add(((TextView) button).getText().toString());
            }
        }
        return out;
    }

    private static void chooseDevice(String devNo) {
        // The field is looked up on the top activity, since both the bind and the change screens
        // use auto_text.
        AutoCompleteTextView field = ActivityManager.getInstance().getTopActivity().findViewById(R.id.auto_text);
        type(R.id.auto_text, devNo);
        // A device counts as chosen once the suggestions list it first.
        Ui.waitFor("device " + devNo, () -> field.getAdapter().getCount() > 0
                && devNo.equals(((com.ellazo.zd.net.bean.response.DevInfoResponse) field.getAdapter().getItem(0)).getDevNo()));
    }

    /** Adds a photo through the camera: the camera app writes the picture where it was asked to. */
    private static void takePhoto(Activity screen) throws Exception {
        // While no image is there, the first tile of the grid is the add tile.
        Ui.tap(((RecyclerView) screen.findViewById(R.id.rv_add_image)).getChildAt(0));
        Ui.tap("拍照");
        Activity camera = Ui.next();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The app names the output file in the capture intent. PHOTO is written under the app's
        // pictures folder with that URI's last segment before RESULT_OK is delivered.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), out.getLastPathSegment()).toPath(), PHOTO);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // Ui.answer hands the camera screen's result back to the form.
        Ui.answer(screen, camera);
    }

    /** Adds a picture from the album: the device's media store lists one picture. */
    private static void pickFromAlbum(Activity screen) throws Exception {
        File picture = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DCIM), "album.jpg");
        Files.write(picture.toPath(), PICTURE);
        // Ui.Album is registered as the media store provider and lists just this file, so the
        // album screen shows one picture.
        Ui.Album.paths = List.of(picture.getPath());
        Robolectric.setupContentProvider(Ui.Album.class, MediaStore.AUTHORITY);
        RecyclerView images = screen.findViewById(R.id.rv_add_image);
        // Once a photo is in, the add tile is the grid's last child.
        Ui.tap(images.getChildAt(images.getChildCount() - 1));
        Ui.tap("从相册选择");
        Activity album = Ui.next();
        RecyclerView list = album.findViewById(R.id.rv_image_select_list);
        Ui.waitFor("album", () -> list.getChildCount() > 0);
        Ui.tap(list.getChildAt(0));
        View done = album.findViewById(R.id.fab_image_select_floating);
        // A zero-width confirm button could not be reached by a finger, so its width is asserted
        // before the tap.
        assertTrue("the confirm button takes room on screen", done.getWidth() > 0);
        Ui.tap(done);
        Ui.answer(screen, album);
    }

    /** HomeActivity is singleTask: starting it again brings the running one to the front with the new intent. */
    /** Presses the row's 退租 and waits for the return screen. */
    private static Activity returnScreen() {
        Ui.press("退租");
        Activity apply = Ui.next();
        Ui.waitFor("return screen", () -> Ui.shows("全额退款"));
        return apply;
    }

    private static void backHome() {
        // The app asks for HomeActivity. Robolectric only records the started intent, so the test
        // checks it and delivers it to the running home itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        Ui.settle();
        Activity home = ActivityManager.getInstance().getTopActivity();
        assertTrue(home instanceof HomeActivity);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, intent);
        Ui.settle();
    }

    private static void back() {
        // Presses back on the top activity and lets the posted work run.
        ActivityManager.getInstance().getTopActivity().onBackPressed();
        Ui.settle();
    }

    private static void type(int id, String text) {
        ((EditText) ActivityManager.getInstance().getTopActivity().findViewById(id)).setText(text);
        // Settles after setting the text so that work posted by the change has run before the next
        // step.
        Ui.settle();
    }

    /** Swipes the shown lists up (then back down) until the text comes into view. */
    private static void scrollTo(String text) {
        int dir = 1;
        // Runs up to 40 rounds. Each round swipes every shown scrollable list half its height in
        // the current direction. When nothing moves, the direction reverses, so text both above
        // and below the starting point is reached.
        for (int i = 0; i < 40 && !Ui.shows(text); i++) {
            boolean moved = false;
            for (View root : Ui.roots()) {
                moved |= swipe(root, dir);
            }
            if (!moved) {
                dir = -dir;
            }
            Ui.settle();
        }
        assertTrue("no " + text + " on screen: " + Ui.screenText(), Ui.shows(text));
    }

    private static boolean swipe(View v, int dir) {
        // Stops at the first shown RecyclerView in this branch that can move and scrolls it by
        // half its height; any other view recurses into its children.
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(dir)) {
            v.scrollBy(0, dir * v.getHeight() / 2);
            return true;
        }
        boolean moved = false;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                moved |= swipe(((ViewGroup) v).getChildAt(i), dir);
            }
        }
        return moved;
    }

    private static JSONObject lease(String leaseNo) {
        return find("leases", "leaseNo", leaseNo);
    }

    private static JSONObject device(String devNo) {
        return find("devices", "devNo", devNo);
    }

    /**
     * Searches a named array of the server state linearly; a missing value fails the test with the
     * value and the array named.
     */
    private static JSONObject find(String list, String key, String value) {
        for (Object o : ZdServer.state().getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no " + value + " in " + list);
    }

    /** The bytes the server holds for an uploaded image. */
    private static byte[] download(String objectId) throws Exception {
        // Builds the full image URL for the stored object id and reads all its bytes.
        return read(com.ellazo.zd.net.ApiUrl.getFullImage(objectId));
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

}
