/*
 * Drives the women tab of Home, quick add, a woman's record and her emergency-contact dialog under
 * Robolectric, with the app talking to ZdServer over HTTP. Each test starts with home(), then
 * taps, types and waits on views, and checks both the screen and the server's JSON, read by
 * woman() from ZdServer.state(). That JSON is the live state the server answers from, so a test
 * can change it before the app loads it. addOnServer adds women through the same HTTP route, out
 * of the app's sight, so they appear only after a refresh.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.utils.DateUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** The women tab (lists, search, quick add), a woman's record and her emergency contacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class WomenJobsTest {

    @Before
    public void setUp() {
        Ui.server();
    }

    @Test
    public void listsShowTheChosenHospitalsWomenByLeaseState() throws Exception {
        home();
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_main),
                ((SlidingTabLayout) Ui.view(R.id.slide_tab)).getTitleView(0).getCurrentTextColor());
        // 底部导航：标题整行在栏内，选中项（孕妇）用主色
        TextView navigation = Ui.view(R.id.tv_home_navigation_title);
        assertTrue(navigation.getHeight() >= navigation.getLineHeight());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_main), navigation.getCurrentTextColor());
        // ZdServer.womenPage keeps only women of the hisId sent and, when a tab number is sent,
        // those whose womanTab matches it; tab 0 holds women with no lease or whose last lease is
        // in state 0, 1 or 8.
        assertTrue(Ui.shows("王芳(10002)"));
        assertFalse(Ui.shows("孙敏"));
        assertEquals(2, listed());
        tapRow("已租赁");
        // womanTab gives 1 when the last lease is neither waiting (0, 1, 8) nor ended (5, 7, 11,
        // 12, 13), and 2 when it has ended, which is the third tab.
        Ui.waitFor("已租赁", () -> Ui.shows("张丽(10001)") && Ui.shows("吴婷(10005)"));
        assertEquals(2, listed());
        tapRow("已结束");
        Ui.waitFor("已结束", () -> Ui.shows("陈静(10004)"));
        assertEquals(1, listed());

        tapRow("待租赁");
        Ui.waitFor("待租赁", () -> Ui.shows("刘洋(10003)"));
        // She is added with no lease, so she belongs on this tab; the refresh below reloads page
        // one and the count goes from two to three.
        addOnServer("新建档", "13911112222");
        ((SmartRefreshLayout) Ui.view(R.id.refresh_layout)).autoRefresh();
        Ui.frames();
        Ui.waitFor("refreshed", () -> Ui.shows("新建档"));
        assertEquals(3, listed());
    }

    @Test
    public void searchByNameOrSerialNarrowsTheListAndEmptyRestoresIt() {
        home();
        // matchWoman tests contains on name and serial number, and an empty filter matches all, so
        // one surname character leaves one row and two empty fields bring both rows back.
        search("王", "");
        Ui.waitFor("name search", () -> !Ui.shows("刘洋(10003)"));
        assertTrue(Ui.shows("王芳(10002)"));
        assertEquals(1, listed());

        search("", "10003");
        Ui.waitFor("serial search", () -> Ui.shows("刘洋(10003)"));
        assertFalse(Ui.shows("王芳(10002)"));

        search("", "");
        Ui.waitFor("all again", () -> Ui.shows("王芳(10002)") && Ui.shows("刘洋(10003)"));
        assertEquals(2, listed());
    }

    @Test
    public void quickAddStoresTheWomanShowsHerAccountListsAndOpensHer() {
        home();
        openQuickAdd();
        type(R.id.et_name, "赵敏");
        type(R.id.et_phone, "13912345678");
        // Confirming the date dialog without turning a wheel gives tomorrow, the date the next
        // lines expect.
        Ui.tap(Ui.view(R.id.sll_ycq));
        Ui.tap("确定");
        String due = LocalDate.now().plusDays(1).toString();
        assertEquals(due, ((TextView) Ui.view(R.id.tv_due_date)).getText().toString());
        ((Spinner) Ui.view(R.id.sp_doc)).setSelection(1);
        Ui.settle();
        Ui.tap(Ui.view(R.id.stv_save));
        Ui.waitFor("added", () -> "新增成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Ui.readable(Ui.view(R.id.tv_done)));

        JSONObject w = woman("tel", "13912345678");
        assertEquals("赵敏", w.getString("name"));
        // h1 is the hospital picked in home(), and d2 is the second doctor, the spinner entry
        // chosen above.
        assertEquals("h1", w.getString("hisId"));
        assertEquals("d2", w.getString("doctorId"));
        assertEquals(due, w.getString("dueDate"));
        // The password shown is the phone's last six digits: 13912345678 gives 345678.
        String account = "登录账号：13912345678\n登录密码：345678\n孕妇姓名：赵敏";
        assertEquals(account, ((TextView) Ui.view(R.id.et_info)).getText().toString());
        Ui.tap(Ui.view(R.id.tv_add_copy));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account, clip.getPrimaryClip().getItemAt(0).getText().toString());

        Ui.tap(Ui.view(R.id.tv_done));
        // addQuick numbers a new woman 30000 plus the next value of the server's shared counter,
        // so the serial is read from state, not fixed here.
        String row = "赵敏(" + w.getString("serialNo") + ")";
        Ui.waitFor("listed", () -> Ui.shows(row));
        Ui.next();
        Ui.waitFor("her record", () -> Ui.shows(row) && Ui.shows("13912345678"));
    }

    @Test
    public void recordEditsAreSavedAndShownWhenReopened() {
        // woman() returns the object held in the server's list, so removing the key changes what
        // the record screen receives.
        woman("id", "w3").remove("chanci");   // 产次 never recorded: her edits still go out
        home();
        openRecord("刘洋(10003)");
        Ui.tap(Ui.view(R.id.info_id));
        // The number is typed with a lower-case check letter, which the record upper-cases; digits
        // 7 to 14 are the birth date that the age below is computed from.
        type(R.id.tv_input_message, "11010119900307109x");
        Ui.tap("确定");
        assertTrue(Ui.shows("11010119900307109X"));
        int age = Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), content(R.id.info_wm_age));
        Ui.tap(Ui.view(R.id.info_doc_name));
        Ui.waitFor("doctors", () -> Ui.shows("请选择主诊医生"));
        tapRow("赵医生");
        Ui.tap("确定");
        assertEquals("赵医生", content(R.id.info_doc_name));

        tapRow("孕产信息");
        Ui.tap(Ui.view(R.id.info_ycq));
        // One month-wheel row back moves the due date one month earlier, which is the value built
        // on the next lines.
        shiftWheel(R.id.rv_date_month, -1);
        Ui.tap("确定");
        String due = LocalDate.parse(woman("id", "w3").getString("dueDate")).minusMonths(1).toString();
        assertEquals(due, content(R.id.info_ycq));
        // regYZByDueDate gives weeks,days (as 12,3), which the record shows with 周+ in place of
        // the comma.
        assertEquals(DateUtils.regYZByDueDate(due).replace(",", "周+"), content(R.id.info_reg_yunzhou));
        Ui.tap(Ui.view(R.id.info_reg_yunzhou));
        type(R.id.et_week, "12");
        type(R.id.et_day, "3");
        Ui.tap("确定");
        assertEquals("12周+3", content(R.id.info_reg_yunzhou));
        Ui.tap(Ui.view(R.id.info_yunci));
        type(R.id.tv_input_message, "2");
        Ui.tap("确定");

        // editWomen stores each field the request carries, as text except yunci, chanci and
        // fetusNum, which become integers; the week shown as 12周+3 is stored as 12,3.
        Ui.tap(Ui.view(R.id.tv_save));
        Ui.waitFor("saved", () -> Ui.shows("保存成功"));
        JSONObject w = woman("id", "w3");
        assertEquals("11010119900307109X", w.getString("idCard"));
        assertEquals(String.valueOf(age), w.getString("age"));
        assertEquals("d2", w.getString("doctorId"));
        assertEquals(due, w.getString("dueDate"));
        assertEquals("12,3", w.getString("regYunZhou"));
        assertEquals(2, w.getIntValue("yunci"));
        Ui.tap("确定");

        Ui.tap(Ui.view(R.id.iv_close));
        Ui.tap("确定");
        Ui.waitFor("back on the list", () -> Ui.shows("刘洋(10003)"));
        openRecord("刘洋(10003)");
        assertEquals("11010119900307109X", content(R.id.info_id));
        assertEquals("赵医生", content(R.id.info_doc_name));
        tapRow("孕产信息");
        assertEquals(due, content(R.id.info_ycq));
        assertEquals("12周+3", content(R.id.info_reg_yunzhou));
        assertEquals("2", content(R.id.info_yunci));
    }

    @Test
    public void emergencyContactsAreAddedAndEdited() {
        home();
        openRecord("王芳(10002)");
        tapRow("孕产信息");
        Ui.waitFor("contacts", () -> Ui.shows("王母"));
        Ui.tap(Ui.view(R.id.dt_add));
        type(R.id.et_name, "王强");
        type(R.id.et_phone, "13911110000");
        Ui.tap("完成");
        Ui.waitFor("added", () -> Ui.shows("王强"));
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());

        tapRow("王母");
        assertTrue(Ui.shows("修改紧急联系人"));
        type(R.id.et_phone, "13922220000");
        Ui.tap("完成");
        Ui.waitFor("edited", () -> Ui.shows("13922220000"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // addContact appends and editContact changes a contact in place, so the edited seed
        // contact stays first and the new one is second.
        List<JSONObject> contacts = woman("id", "w2").getJSONArray("contacts").toJavaList(JSONObject.class);
        assertEquals(2, contacts.size());
        assertEquals("13922220000", contacts.get(0).getString("tel"));
        // editContact rewrites relType from the request, so 2 here shows the dialog sent the
        // relation back unchanged; the new contact, whose relation was not touched, has 0.
        assertEquals(2, contacts.get(0).getIntValue("relType"));
        assertEquals("王强", contacts.get(1).getString("name"));
        assertEquals(0, contacts.get(1).getIntValue("relType"));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void pagingLoadsFifteenAtATimeStopsAtTheEndAndRefreshStartsOver() throws Exception {
        // The tab starts with two women, and fifteen more make 17, seen as a page of 15 and one of
        // 2. After the end is reached, an 18th added on the server stays unseen until a refresh
        // starts from page one, and two pages then give 15 + 3.
        home();
        for (int i = 10; i < 25; i++) {
            // 139000001 plus i gives 11 digits for i from 10 to 24, which passes the server's
            // 1-plus-ten-digits rule.
            addOnServer("孕妇" + i, "139000001" + i);
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) Ui.view(R.id.refresh_layout);
        refresh.autoRefresh();
        Ui.frames();
        Ui.waitFor("first page", () -> listed() == 15);
        refresh.autoLoadMore();
        Ui.frames();
        Ui.waitFor("second page", () -> listed() == 17);
        assertEquals(RefreshState.None, refresh.getState());

        addOnServer("孕妇25", "13900000125");
        refresh.autoLoadMore();
        Ui.frames();
        // Load-more past the end leaves 17 rows although the server holds 18, and the footer shows
        // the library's no-more-data text.
        assertEquals(17, listed());
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing),
                ((TextView) refresh.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)).getText().toString());

        refresh.autoRefresh();
        Ui.frames();
        Ui.waitFor("first page again", () -> listed() == 15);
        refresh.autoLoadMore();
        Ui.frames();
        Ui.waitFor("second page again", () -> listed() == 18);
    }

    @Test
    public void quickAddRefusesMissingFieldsAndTheServerRefusesAWrongOrTakenPhone() {
        home();
        openQuickAdd();
        // The form checks name, then phone, then due date, and each refusal is a toast with the
        // form still open.
        save("请输入孕妇姓名");
        type(R.id.et_name, "赵敏");
        save("请输入孕妇手机号");
        // Seven digits get past the form, which asks only that some phone be given, and are
        // refused by the server's format rule.
        type(R.id.et_phone, "1391234");
        save("请选择预产期");
        Ui.tap(Ui.view(R.id.sll_ycq));
        Ui.tap("确定");
        Ui.tap(Ui.view(R.id.stv_save));
        Ui.waitFor("refused", () -> Ui.shows("手机号格式不正确"));
        Ui.tap("确定");
        // addQuick refuses a phone already used by a woman of the same hospital.
        type(R.id.et_phone, "13900000001");
        Ui.tap(Ui.view(R.id.stv_save));
        Ui.waitFor("taken", () -> Ui.shows("该手机号已建档"));
        // Both refusals happen before addQuick adds anything, so the list keeps its starting six.
        assertEquals(6, ZdServer.state().getJSONArray("women").size());
    }

    @Test
    public void recordRefusesAWrongIdCardOrAgeAndSavingWithoutThem() {
        home();
        openRecord("刘洋(10003)");
        Ui.tap(Ui.view(R.id.tv_save));
        assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());

        Ui.tap(Ui.view(R.id.info_id));
        // A number of the right shape with a wrong check digit is refused, the field keeps its
        // placeholder, and the input dialog stays open for the next try.
        type(R.id.tv_input_message, "110101199003071234");
        Ui.tap("确定");
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入身份证号", content(R.id.info_id));
        // This number is accepted, but its birth date gives no age the record takes, so age shows
        // --- and saving stops at the age check.
        type(R.id.tv_input_message, "110101202601010013");
        Ui.tap("确定");
        assertEquals("---", content(R.id.info_wm_age));
        Ui.tap(Ui.view(R.id.tv_save));
        assertEquals("请输入年龄", ShadowToast.getTextOfLatestToast());

        Ui.tap(Ui.view(R.id.info_wm_age));
        type(R.id.tv_input_message, "16");
        Ui.tap("确定");
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        assertEquals("---", content(R.id.info_wm_age));
        // Nothing was saved, so the server's ID number is still empty.
        assertEquals("", woman("id", "w3").getString("idCard"));
    }

    @Test
    public void gestationalWeeksAreShownAndOutOfRangeWeeksOrDueDatesRefused() {
        home();
        openRecord("刘洋(10003)");
        LocalDate due = LocalDate.parse(woman("id", "w3").getString("dueDate"));
        // The shown week is 280 less the days left to the due date, split into weeks and days: 3
        // days left gives 277, shown as 39周+4天 in the header and 39周+4 on the info tab.
        long days = 280 - ChronoUnit.DAYS.between(LocalDate.now(), due);
        assertTrue(Ui.shows((days / 7) + "周+" + (days % 7) + "天"));
        tapRow("孕产信息");
        assertEquals((days / 7) + "周+" + (days % 7), content(R.id.info_reg_yunzhou));

        Ui.tap(Ui.view(R.id.info_reg_yunzhou));
        // type() uses setText, which runs the field's text watchers, so week 43 is refused and
        // cleared at once.
        type(R.id.et_week, "43");
        assertEquals("请输入正确的孕周", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) Ui.view(R.id.et_week)).getText().toString());
        type(R.id.et_day, "7");
        assertEquals("请输入正确的天数", ShadowToast.getTextOfLatestToast());
        Ui.tap("确定");
        assertEquals("请输入孕周", ShadowToast.getTextOfLatestToast());
        Ui.tap("取消");

        Ui.tap(Ui.view(R.id.info_ycq));
        // One year-wheel row forward gives a due date that is refused, and the stored due date
        // stays shown.
        shiftWheel(R.id.rv_date_year, 1);
        Ui.tap("确定");
        assertEquals("请选择正确的预产期", ShadowToast.getTextOfLatestToast());
        assertEquals(due.toString(), content(R.id.info_ycq));
    }

    @Test
    public void emergencyContactDialogRefusesMissingOrWrongFields() {
        home();
        openRecord("王芳(10002)");
        tapRow("孕产信息");
        Ui.tap(Ui.view(R.id.dt_add));
        // The dialog checks the name, spaces in it, that a phone is given and the phone's format,
        // in that order, and stays open after each refusal; the server keeps the single seed
        // contact.
        urgency("请输入紧急联系人姓名");
        type(R.id.et_name, "王 强");
        urgency("名字不能包含空格");
        type(R.id.et_name, "王强");
        urgency("请输入紧急联系人手机号");
        type(R.id.et_phone, "1391111");
        urgency("请输入正确的手机号");
        assertEquals(1, woman("id", "w2").getJSONArray("contacts").size());
    }

    // ---------------------------------------------------------------- helpers

    private static void save(String refused) {
        Ui.tap(Ui.view(R.id.stv_save));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.shows("快速添加孕妇"));
    }

    private static void urgency(String refused) {
        Ui.tap("完成");
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.shows("关系"));
    }

    /** Agree, log in with the seed account, pick the first hospital (市妇幼保健院): Home on the women tab. */
    private static void home() {
        Ui.login("市妇幼保健院");
        Ui.waitFor("list", () -> Ui.shows("刘洋(10003)"));
    }

    private static void search(String name, String serialNo) {
        Ui.tap(Ui.view(R.id.iv_search));
        Ui.tap("重置");
        type(R.id.et_name, name);
        type(R.id.et_serial_no, serialNo);
        Ui.tap("确定");
    }

    private static void openQuickAdd() {
        Ui.tap(Ui.view(R.id.iv_quick_add));
        Ui.waitFor("quick add", () -> Ui.shows("快速添加孕妇"));
    }

    private static void openRecord(String row) {
        tapRow(row);
        Ui.next();
        Ui.waitFor("record", () -> Ui.shows(row));
    }

    private static void type(int id, String text) {
        ((EditText) Ui.view(id)).setText(text);
    }

    private static String content(int id) {
        return ((com.ellazo.zd.ui.view.ContentLayout) Ui.view(id)).getContent();
    }

    /** A touch on a text lands on the nearest clickable view holding it (a list row, a tab cell), then frames run. */
    private static void tapRow(String text) {
        // The loop climbs parents until one has a click listener, since the matched text view may
        // sit inside the row or cell that takes the click.
        View v = Ui.text(text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Ui.tap(v);
        Ui.frames();
    }

    /** Turns a wheel of the date dialog by some rows, as a fling that stops on a row would. */
    private static void shiftWheel(int id, int rows) {
        // The child whose centre is nearest the wheel's centre is the picked row: in a 120-pixel
        // wheel with 40-pixel rows at tops 0, 40 and 80, the row at 40 is centred at 60, distance
        // 0.
        RecyclerView rv = (RecyclerView) Ui.view(id);
        View center = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (center == null || Math.abs(c.getTop() + c.getHeight() / 2 - rv.getHeight() / 2)
                    < Math.abs(center.getTop() + center.getHeight() / 2 - rv.getHeight() / 2)) {
                center = c;
            }
        }
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        lm.scrollToPositionWithOffset(lm.getPosition(center) + rows, 0);
        Ui.settle();
    }

    private static int listed() {
        return ((RecyclerView) Ui.view(R.id.rv_contact_detail)).getAdapter().getItemCount();
    }

    /**
     * Values are compared as text, so numeric fields match their string form; no match fails the
     * test with the key and value named.
     */
    private static JSONObject woman(String key, String value) {
        for (Object o : ZdServer.state().getJSONArray("women")) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no woman with " + key + " " + value);
    }

    /** Adds a woman on the server, as the salesman's other phone would. */
    private static void addOnServer(String name, String tel) throws Exception {
        // The form carries the logged-in token so the route's auth check passes; the name is
        // URL-encoded because it is not ASCII, the digit-only phone needs no encoding, and
        // hospital h1, doctor d1 and due date are fixed.
        String form = "token=" + LongSession.get().getToken() + "&name=" + URLEncoder.encode(name, "UTF-8")
                + "&tel=" + tel + "&hisId=h1&doctorId=d1&dueDate=2027-03-01";
        HttpURLConnection c = (HttpURLConnection) new URL(ZdServer.getBaseUrl() + "/ggb/app/api/ggbWomenUser/addQuick").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
