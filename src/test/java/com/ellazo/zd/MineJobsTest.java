/*
 * Robolectric UI tests of the mine tab. Each test logs in for a hospital, reads the dashboard
 * figures and then follows them into their drill-down lists, detail pages, pickers and searches.
 * Expected figures are either fixed numbers matching the seeded server data or counted from
 * ZdServer.state() at run time, so month-based figures hold whatever the current date is. Tests
 * that edit the server state do so before mineTab, so the edited data is what the screens load.
 * Date headers are changed through tapHeader followed by pickDate, which expects the picker to be
 * the topmost window.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.LeaseDetailActivity;
import com.ellazo.zd.ui.activity.LeaseQuitActivity;
import com.ellazo.zd.ui.view.MineDataView;
import com.ellazo.zd.ui.view.NewDataHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MineJobsTest {

    @Before
    public void setUp() {
        // Runs before each test; any edits a test makes to ZdServer.state() come after this and
        // before logging in.
        Ui.server();
    }

    /** Agrees, logs in with the seed account, picks the hospital and opens the mine tab. */
    private Activity mineTab(String hospital) {
        Activity home = Ui.login(hospital);
        Ui.press("我的");
        // The dashboard figures fill in after the tab opens. The condition only checks that the
        // total-women figure is no longer empty, and every later read of a figure follows it.
        Ui.waitFor("statistics", () -> !num(home, R.id.m_total_wm).isEmpty());
        return home;
    }

    /** Taps the date header of the list on screen to pick another month or day. */
    private static void tapHeader(String date) {
        View v = Ui.text(date);
        // Climbs from the label to its enclosing NewDataHeader so the tap reaches the header
        // itself. If no ancestor is a header, the climb ends in an exception rather than
        // returning.
        while (!(v instanceof NewDataHeader)) {
            v = (View) v.getParent();
        }
        Ui.tap(v);
    }

    private static String num(Activity home, int id) {
        // Each dashboard figure is a container whose number sits in a child tv_num. The number is
        // read as text, so a figure that has not loaded yet reads as an empty string.
        return ((TextView) home.findViewById(id).findViewById(R.id.tv_num)).getText().toString();
    }

    private static Activity open(View view) {
        Ui.tap(view);
        // Returns the activity started by the tap, so callers can finish it later and drop back to
        // the screen underneath.
        Activity a = Ui.next();
        Ui.settle();
        return a;
    }

    private static JSONObject lease(String leaseNo) {
        // Finds a lease in the server state by its number. A missing number fails the test with
        // that number as the message instead of returning null.
        for (Object o : ZdServer.state().getJSONArray("leases")) {
            if (leaseNo.equals(((JSONObject) o).getString("leaseNo"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(leaseNo);
    }

    private static long inMonth(String list, String field) {
        // YearMonth.toString gives "yyyy-MM", so any timestamp in that month matches by prefix.
        // String.valueOf turns a missing field into "null", which never matches. Only records of
        // hospital h1 are counted.
        String month = YearMonth.now().toString();
        return ZdServer.state().getJSONArray(list).stream().map(o -> (JSONObject) o)
                .filter(o -> "h1".equals(o.getString("hisId")) && String.valueOf(o.getString(field)).startsWith(month)).count();
    }

    /** Turns the DatePicker's wheels to the date ("yyyy-MM" or "yyyy-MM-dd") as a finger would, then confirms. */
    private static void pickDate(String date) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> roots = Ui.roots();
        // The picker is taken to be in the topmost window. Its wheels are gathered depth-first,
        // which the loop below assumes to be year, month and day in that order.
        collect(roots.get(roots.size() - 1), wheels);
        // NumberPicker.setValue calls setValueInternal with notify set to false. Calling
        // setValueInternal with true also fires the value-change listener, as a real scroll would,
        // so the picker updates its own date.
        Method spin = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        spin.setAccessible(true);
        String[] parts = date.split("-");
        for (int i = 0; i < parts.length; i++) {
            // "yyyy-MM" splits into two parts, so only the year and month wheels turn and the day
            // wheel is left alone.
            spin.invoke(wheels.get(i), Integer.parseInt(parts[i]), true);
        }
        Ui.tap("确定");
        Ui.settle();
    }

    private static void collect(View v, List<NumberPicker> out) {
        // A NumberPicker is collected without searching inside it; other ViewGroups are searched
        // child by child in order.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void search(int field, String text) {
        Ui.settle();
        List<View> roots = Ui.roots();
        ((EditText) roots.get(roots.size() - 1).findViewById(field)).setText(text);
        Ui.tap("确定");
        Ui.settle();
    }

    // 28
    @Test
    public void dashboardCountsTheChosenHospitalAndExplainsItsFigures() {
        Activity home = mineTab("市妇幼保健院");
        // These four totals are fixed values for the seeded data of 市妇幼保健院.
        assertEquals("5", num(home, R.id.m_total_wm));
        assertEquals("5", num(home, R.id.m_total_device));
        assertEquals("4", num(home, R.id.m_total_lease));
        assertEquals("2", num(home, R.id.m_total_online));
        // Month figures are counted from the server state instead of being fixed, because which
        // seeded records fall in the current month depends on the run date.
        assertEquals(String.valueOf(inMonth("women", "createTime")), num(home, R.id.m_month_new_women));
        assertEquals(String.valueOf(inMonth("leases", "startTime")), num(home, R.id.m_month_new_lease));
        assertEquals("1", num(home, R.id.m_day_new_women));
        assertEquals("0", num(home, R.id.m_day_new_return));

        // Tapping the figure's icon brings up an explanation that contains the same count.
        // Confirming it removes the text again.
        Ui.tap(((MineDataView) home.findViewById(R.id.m_total_wm)).getImageView());
        assertTrue(Ui.shows("本院建档的孕妇总数：5"));
        Ui.tap("确定");
        assertFalse(Ui.shows("本院建档的孕妇总数"));

        // Switches the hospital through the drawer, then returns to the mine tab.
        Ui.tap(home.findViewById(R.id.iv_drawer));
        Ui.frames();
        Ui.press("第一人民医院");
        Ui.tap(Ui.text("确定"));
        Ui.frames();
        Ui.press("我的");
        // The lease total is the figure that goes from 4 to 0, so it shows that the second
        // hospital's figures have loaded.
        Ui.waitFor("second hospital", () -> num(home, R.id.m_total_lease).equals("0"));
        assertTrue(Ui.shows("第一人民医院"));
        assertEquals("1", num(home, R.id.m_total_wm));
        assertEquals("1", num(home, R.id.m_total_device));
        assertEquals("0", num(home, R.id.m_total_online));
    }

    // 29
    @Test
    public void drillDownsListTheNewRecordsAndOpenTheirLeaseOrReturn() throws Exception {
        Activity home = mineTab("市妇幼保健院");
        Activity leases = open(home.findViewById(R.id.m_month_new_lease));
        assertTrue(Ui.shows("本月新增租赁"));
        // The tap goes to the parent of the "已租赁" label, which switches the list's filter.
        Ui.tap((View) Ui.text("已租赁").getParent());
        Ui.frames();
        tapHeader(YearMonth.now().toString());
        // The month is taken from the seeded lease's start time ("yyyy-MM" from its first 7
        // characters), so the list finds ZL0001 whatever month the seed dates fall in.
        String started = lease("ZL0001").getString("startTime").substring(0, 7);
        pickDate(started);
        Ui.waitFor("leases started in " + started, () -> Ui.shows("张丽(10001)"));
        Activity detail = open(Ui.text("查看详情"));
        assertTrue(detail instanceof LeaseDetailActivity);
        Ui.waitFor("lease detail", () -> Ui.shows("ZL0001"));
        // Both pages are finished so that the next tap on the dashboard reaches home.
        detail.finish();
        leases.finish();
        Ui.settle();

        open(home.findViewById(R.id.m_month_new_return));
        // The returns list for the current month starts empty. Picking the month of ZL0003's
        // finshTime then lists it.
        assertTrue(Ui.shows("暂无数据"));
        tapHeader(YearMonth.now().toString());
        String finished = lease("ZL0003").getString("finshTime").substring(0, 7);
        pickDate(finished);
        Ui.waitFor("returns of " + finished, () -> Ui.shows("租赁单号ZL0003"));
        assertTrue(Ui.shows(finished));
        Activity quit = open(Ui.text("查看详情"));
        assertTrue(quit instanceof LeaseQuitActivity);
        // The return page shows the lease's full finshTime, read live from the server state.
        Ui.waitFor("return", () -> Ui.shows(lease("ZL0003").getString("finshTime")));
        assertTrue(Ui.shows("全额退款"));
    }

    // 30
    @Test
    public void onlineWomenAreThoseMonitoringWithALeasedDevice() {
        Activity home = mineTab("市妇幼保健院");
        open(home.findViewById(R.id.m_total_online));
        Ui.waitFor("online women", () -> Ui.shows("张丽(10001)"));
        assertTrue(Ui.shows("当前在线"));
        // Only 张丽 is listed as online. The other seeded women of the hospital are checked to be
        // absent.
        assertFalse(Ui.shows("王芳"));
        assertFalse(Ui.shows("陈静"));
    }

    // 31
    @Test
    public void devicesByStateAndSearch() {
        Activity home = mineTab("市妇幼保健院");
        Activity page = open(home.findViewById(R.id.itv_device));
        Ui.waitFor("devices", () -> Ui.shows("ZD1004"));
        assertTrue(Ui.shows("设备管理"));
        assertTrue(Ui.shows("ZD1001") && Ui.shows("ZD1002") && Ui.shows("ZD1003"));
        // ZD2001 is seeded for another hospital, so it never appears in this hospital's device
        // list.
        assertFalse(Ui.shows("ZD2001"));

        Ui.tap((View) Ui.text("空闲中").getParent());
        Ui.frames();
        // The "空闲中" filter keeps ZD1002 and ZD1003 and drops ZD1001 and ZD1004.
        Ui.waitFor("free devices", () -> Ui.shows("ZD1002") && !Ui.shows("ZD1001"));
        assertTrue(Ui.shows("ZD1003"));
        assertFalse(Ui.shows("ZD1004"));

        Ui.tap(page.findViewById(R.id.iv_lease_search));
        // A partial number, "1003", is enough to match ZD1003 and hide the others.
        search(R.id.et_dev_no, "1003");
        Ui.waitFor("search", () -> !Ui.shows("ZD1002"));
        assertTrue(Ui.shows("ZD1003"));
    }

    // 32
    @Test
    public void monitoringUploadSituationCountsAndLists() {
        JSONObject woman = ZdServer.state().getJSONArray("women").getJSONObject(0);
        // Moves the second upload of the first seeded woman to four days ago, before the page
        // loads. The four counts below are checked against this edited data.
        woman.getJSONArray("monitors").getJSONObject(1).put("upTime", LocalDate.now().minusDays(4) + " 07:10:00");
        Activity home = mineTab("市妇幼保健院");
        Activity page = open(home.findViewById(R.id.itv_situation));
        Ui.waitFor("situation", () -> Ui.shows("张丽(10001)"));
        assertTrue(Ui.shows("监护情况"));
        assertEquals("2", value(page, R.id.arrow_all));
        assertEquals("2", value(page, R.id.arrow_today));
        assertEquals("1", value(page, R.id.arrow_third));
        assertEquals("1", value(page, R.id.arrow_week));

        Ui.tap(page.findViewById(R.id.arrow_third));
        Ui.frames();
        // The arrow_third list shows 吴婷 marked "从未上传" and leaves 张丽 out.
        Ui.waitFor("three days", () -> Ui.shows("吴婷(10005)") && Ui.shows("从未上传"));
        assertFalse(Ui.shows("张丽(10001)"));
        Ui.tap(page.findViewById(R.id.arrow_today));
        Ui.frames();
        Ui.waitFor("today", () -> Ui.shows("张丽(10001)"));

        Ui.tap(page.findViewById(R.id.iv_search));
        search(R.id.et_wm_name, "王芳");
        Ui.waitFor("search", () -> Ui.shows("暂无数据"));
        // The counts follow the search, so a name with no matching record today brings the today
        // count down to 0.
        assertEquals("0", value(page, R.id.arrow_today));
    }

    @Test
    public void datePickerSwitchesMonthListsAndDayLists() throws Exception {
        Activity home = mineTab("市妇幼保健院");
        Activity women = open(home.findViewById(R.id.m_month_new_women));
        tapHeader(YearMonth.now().toString());
        List<NumberPicker> wheels = new ArrayList<>();
        collect(Ui.roots().get(Ui.roots().size() - 1), wheels);
        // With a month-only header ("yyyy-MM"), the third wheel, the day, is hidden.
        assertFalse(wheels.get(2).isShown());
        String created = ZdServer.state().getJSONArray("women").getJSONObject(1).getString("createTime");
        pickDate(created.substring(0, 7));
        Ui.waitFor("women of " + created.substring(0, 7), () -> Ui.shows("王芳(10002)"));
        women.finish();
        Ui.settle();

        open(home.findViewById(R.id.m_day_new_create));
        String today = LocalDate.now().toString();
        // The day list opens on today with the "（今日）" suffix. After another day is picked, the
        // header shows the plain date without the suffix.
        assertTrue(Ui.shows(today + "（今日）"));
        assertTrue(Ui.shows("暂无数据"));
        tapHeader(today + "（今日）");
        // The day is the first order of ZL0002 (the first 10 characters, "yyyy-MM-dd"), so that
        // day's list must show its order.
        String ordered = lease("ZL0002").getJSONArray("orders").getJSONObject(0).getString("createTime").substring(0, 10);
        pickDate(ordered);
        Ui.waitFor("orders of " + ordered, () -> Ui.shows("DDZL00020"));
        assertTrue(Ui.shows(ordered) && !Ui.shows(ordered + "（今日）"));
        assertTrue(Ui.shows("租赁单号ZL0002"));
    }

    @Test
    public void newLeasesAreWaitingUntilADeviceIsBound() {
        String now = LocalDate.now() + " 08:00:00";
        // Dates ZL0001's start and ZL0002's creation to today before logging in. The day figure
        // still reads 1, and the default list shows only 王芳's lease as "待绑定".
        lease("ZL0001").put("startTime", now);
        lease("ZL0002").put("createTime", now);
        Activity home = mineTab("市妇幼保健院");
        assertEquals("1", num(home, R.id.m_day_new_lease));
        open(home.findViewById(R.id.m_day_new_lease));
        assertTrue(Ui.shows("王芳(10002)") && Ui.shows("待绑定"));
        assertFalse(Ui.shows("张丽(10001)"));
        Ui.tap((View) Ui.text("已租赁").getParent());
        Ui.frames();
        // The "已租赁" filter instead shows 张丽 with her bound device, ZD1001.
        assertTrue(Ui.shows("张丽(10001)") && Ui.shows("ZD1001"));
        assertFalse(Ui.shows("王芳(10002)"));
    }

    @Test
    public void searchesFilterByDeviceNumberAndByUploadDay() {
        Activity home = mineTab("市妇幼保健院");
        Activity devices = open(home.findViewById(R.id.itv_device));
        Ui.waitFor("devices", () -> Ui.shows("ZD1004"));
        Ui.tap(devices.findViewById(R.id.iv_lease_search));
        // Searching the full number of another hospital's device finds nothing.
        search(R.id.et_dev_no, "ZD2001");
        Ui.waitFor("other hospital's device", () -> Ui.shows("暂无数据"));
        devices.finish();
        Ui.settle();

        Activity page = open(home.findViewById(R.id.itv_situation));
        Ui.waitFor("situation", () -> Ui.shows("张丽(10001)"));
        Ui.tap(page.findViewById(R.id.iv_search));
        TextView day = Ui.text("点击选择上传日期");
        Ui.tap(day);
        Ui.tap("确定");
        // Confirming the picker without turning it fills in today's date. btn_wait then sets the
        // field back to its placeholder.
        assertEquals(LocalDate.now().toString(), day.getText().toString());
        Ui.tap(day.getRootView().findViewById(R.id.btn_wait));
        assertEquals("点击选择上传日期", day.getText().toString());
        Ui.tap("确定");
        // With the date cleared and btn_wait chosen, the list shows 吴婷 and not 张丽, and her row has
        // no 07:10:00 upload time.
        Ui.waitFor("not uploaded today", () -> Ui.shows("吴婷(10005)") && !Ui.shows("张丽(10001)"));
        assertFalse(Ui.shows("07:10:00"));
        assertEquals("1", value(page, R.id.arrow_all));

        // The second search picks today and confirms both the picker and the dialog, which lists
        // 张丽. The all count is 1 for each of the two searches.
        Ui.tap(page.findViewById(R.id.iv_search));
        Ui.tap(Ui.text("点击选择上传日期"));
        Ui.tap("确定");
        Ui.tap("确定");
        Ui.waitFor("uploaded today", () -> Ui.shows("张丽(10001)"));
        assertEquals("1", value(page, R.id.arrow_all));
    }

    private static String value(Activity page, int id) {
        // The arrow views keep their count in a child tv_value, read as text.
        return ((TextView) page.findViewById(id).findViewById(R.id.tv_value)).getText().toString();
    }
}
