/*
 * Tests the home screen's lease tab and the screens it leads to: the five status lists with
 * refresh and paging, the search dialog and its date rules, ordering a new lease for a finished
 * woman, the lease detail's header and buttons, renewal, and cancelling a package order. home()
 * logs in and keeps the HomeActivity in a field that the list, search and back-navigation helpers
 * read. Rows and buttons are found by walking the shown view tree. Server data is read and edited
 * through ZdServer.state(), and edits are made while holding the ZdServer class lock.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.CancelActivity;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.LeaseDetailActivity;
import com.ellazo.zd.ui.activity.OrderSubmitActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The lease lists, search, ordering from a woman, the lease detail and cancelling a package order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LeaseJobsTest {

    /**
     * Set by home() before any helper that needs the home window runs.
     */
    private Activity home;

    @Before
    public void setUp() {
        Ui.server();
    }

    @Test
    public void fiveListsRefreshAndPage() {
        home();
        // The seed data holds four leases.
        assertEquals(4, rows());
        // Eleven copies bring the total to 15. A refresh shows a first page of 10, led by copy
        // ZL0910, and loading more brings all 15.
        addLeases(11);
        pull(visibleRefresh(), true);
        Ui.waitFor("refreshed first page", () -> rows() == 10 && Ui.shows("张丽(ZL0910)"));
        pull(visibleRefresh(), false);
        Ui.waitFor("second page", () -> rows() == 15);
        // Scrolling to the last row reaches the oldest seed lease.
        list().scrollToPosition(14);
        Ui.frames();
        assertTrue(Ui.shows("陈静(ZL0003)"));

        // Each tab filters by status: one lease waiting, the running ones paged at 10, one overdue
        // by ten days, and one ended.
        Ui.press("待租赁");
        Ui.waitFor("waiting list", () -> Ui.shows("王芳(ZL0002)"));
        assertEquals(1, rows());
        Ui.press("已租赁");
        Ui.waitFor("leased list", () -> rows() == 10 && Ui.shows("张丽(ZL0001)"));
        Ui.press("到期未退");
        Ui.waitFor("overdue list", () -> Ui.shows("吴婷(ZL0004)"));
        assertEquals(1, rows());
        assertTrue(Ui.shows("已逾期10天"));
        Ui.press("已结束");
        Ui.waitFor("ended list", () -> Ui.shows("陈静(ZL0003)"));
        assertEquals(1, rows());
    }

    @Test
    public void searchByNumberNameSerialDeviceAndDates() {
        home();
        search(R.id.et_lease_no, "ZL0001", "ZL0001");
        search(R.id.et_wm_name, "王芳", "ZL0002");
        search(R.id.et_wm_no, "10004", "ZL0003");
        search(R.id.et_dev_no, "ZD1001", "ZL0001");

        // 取消 clears the fields. The end date is confirmed at its default, today, so the range
        // covers the last ten days and only ZL0002 falls in it.
        openSearch();
        Ui.tap("取消");
        Ui.press("点击选择开始时间");
        pickDate(LocalDate.now().minusDays(10));
        Ui.press("点击选择结束时间");
        Ui.tap("确定");
        View dialog = top();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_upload_start)).getText().toString().startsWith(LocalDate.now().minusDays(10).toString()));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_upload_end)).getText().toString().startsWith(LocalDate.now().toString()));
        Ui.tap("确定");
        Ui.waitFor("leases of the last ten days", () -> shownLeases().equals(List.of("ZL0002")));
    }

    @Test
    public void orderFromWomanBecomesLeaseAndOpens() {
        home();
        // Opens the order screen from the women tab's ended list.
        Activity order = reorderFinished();
        Ui.waitFor("packages", () -> Ui.shows("60天"));
        assertTrue(Ui.shows("标准套餐") && Ui.shows("短期套餐") && Ui.shows("30天"));
        Ui.press("60天");
        // The 60-day package totals 1040.00.
        assertEquals("1040.00", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        Ui.tap("提交订单");
        assertTrue(Ui.shows("标准套餐 - 60天") && Ui.shows("¥1040.00"));
        // The payment sheet, the topmost window, must take up less than half the screen height.
        assertTrue(Ui.roots().get(Ui.roots().size() - 1).getHeight() < order.getWindow().getDecorView().getHeight() / 2);
        Ui.press("支付宝支付");
        Ui.tap("提交");
        Ui.waitFor("submitted", () -> Ui.shows("提交成功，请等待用户付款"));

        JSONObject lease = null;
        // The new lease is the one for woman w4 other than her ended ZL0003; if several match, the
        // last in the array wins.
        for (Object o : ZdServer.state().getJSONArray("leases")) {
            if ("w4".equals(((JSONObject) o).getString("womenId")) && !"ZL0003".equals(((JSONObject) o).getString("leaseNo"))) {
                lease = (JSONObject) o;
            }
        }
        String no = lease.getString("leaseNo");
        // A fresh order waits for payment in status 0, with package type t1, package p2 and pay
        // type 1 for the option pressed.
        assertEquals(0, lease.getIntValue("leaseStatus"));
        assertEquals("t1", lease.getString("packTypeId"));
        JSONObject placed = lease.getJSONArray("orders").getJSONObject(0);
        assertEquals("p2", placed.getString("packId"));
        assertEquals("1", placed.getString("payType"));
        assertTrue(Ui.shows(no) && Ui.shows("支付宝支付"));

        Ui.tap("完成");
        Activity detail = Ui.next();
        Ui.waitFor("its detail", () -> Ui.shows(no) && Ui.shows("待付款"));
        assertTrue(Ui.shows("1040.00") && Ui.shows("陈静"));

        // Going back from the new detail starts HomeActivity. The test hands that intent to the
        // running home and closes the detail itself.
        detail.onBackPressed();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, back);
        detail.finish();
        Ui.settle();
        Ui.waitFor("lease list with the new lease", () -> Ui.shows("陈静(" + no + ")") && Ui.shows("全部"));
    }

    @Test
    public void detailHeaderRecordsActionsAndDial() {
        home();
        Ui.press("张丽(ZL0001)");
        Activity detail = Ui.next();
        Ui.waitFor("detail", () -> Ui.shows("DDZL00010"));
        assertTrue(Ui.shows("租赁中") && Ui.shows("剩余(天)") && Ui.shows("500.00"));
        assertTrue(Ui.shows("30天") && Ui.shows("使用中") && Ui.shows("¥300.00") && Ui.shows("ZD1001"));
        assertEquals(List.of("更换设备", "退租", "续租", "暂停"), buttons(detail));

        // Tapping the phone number opens the dialer with a tel: URI rather than placing a call.
        Ui.press("13900000001");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void cancelPackageOrderWithReason() {
        home();
        Ui.press("王芳(ZL0002)");
        Ui.next();
        Ui.waitFor("detail", () -> Ui.shows("取消套餐"));
        assertTrue(Ui.shows("待生效"));
        Ui.tap("取消套餐");
        Ui.tap("确定取消");
        CancelActivity cancel = Ui.next();
        // The cancel screen shows the sum involved and refuses an empty reason with a toast.
        assertTrue(Ui.shows("590.00"));
        Ui.tap("提交");
        assertEquals("请输入取消套餐的原因", ShadowToast.getTextOfLatestToast());
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("孕妇不需要了");
        Ui.tap("提交");
        Ui.tap("确定取消");
        Ui.waitFor("cancelled", () -> Ui.shows("取消套餐申请提交成功"));
        Ui.tap("确定");
        Ui.waitFor("detail again", () -> Ui.shows("已取消") && Ui.shows("孕妇不需要了"));

        // The server marks the lease status 13 and flags the first order as cancelled, keeping the
        // reason on it.
        JSONObject lease = lease("ZL0002");
        assertEquals(13, lease.getIntValue("leaseStatus"));
        assertTrue(lease.getJSONArray("orders").getJSONObject(0).getBooleanValue("cancelled"));
        assertEquals("孕妇不需要了", lease.getJSONArray("orders").getJSONObject(0).getString("orderRemark"));
    }

    @Test
    public void listRowsShowTheActionsOfTheirStatus() {
        home();
        assertTrue(row("王芳(ZL0002)").contains("绑定设备"));
        assertTrue(row("张丽(ZL0001)").containsAll(List.of("更换设备", "退租", "续租", "暂停")));
        assertFalse(row("陈静(ZL0003)").contains("退租"));
        assertTrue(row("吴婷(ZL0004)").containsAll(List.of("已逾期10天", "退租", "续租")));
        assertFalse(row("吴婷(ZL0004)").contains("更换设备") || row("吴婷(ZL0004)").contains("暂停"));
        assertFalse(row("吴婷(ZL0004)").contains("¥"));

        // After the statuses change on the server, a pull to refresh shows them: a stopped lease
        // (14) offers 退租, a cancelled one (13) does not.
        synchronized (ZdServer.class) {
            lease("ZL0002").put("leaseStatus", 14);
            lease("ZL0003").put("leaseStatus", 13);
        }
        pull(visibleRefresh(), true);
        Ui.waitFor("statuses moved", () -> Ui.shows("已停租") && Ui.shows("已取消"));
        assertTrue(row("王芳(ZL0002)").contains("退租"));
        assertFalse(row("陈静(ZL0003)").contains("退租"));
    }

    @Test
    public void detailShowsTheActionsOfItsStatus() {
        home();
        assertEquals(List.of("绑定设备"), detailButtons("王芳(ZL0002)"));
        assertEquals(List.of("退租", "续租"), detailButtons("吴婷(ZL0004)"));
        synchronized (ZdServer.class) {
            // A stopped overdue lease loses renewal and keeps only 退租.
            lease("ZL0004").put("leaseStatus", 14);
        }
        assertEquals(List.of("退租"), detailButtons("吴婷(ZL0004)"));
    }

    @Test
    public void renewalChargesRentOnlyAndPendingOrderHidesRenewAndStop() {
        home();
        Ui.press("张丽(ZL0001)");
        Activity detail = Ui.next();
        Ui.waitFor("detail", () -> Ui.shows("DDZL00010"));
        Ui.tap("续租");
        OrderSubmitActivity order = Ui.next();
        // Renewal offers rent only, so the short package is absent and the total is the 300.00
        // rent.
        Ui.waitFor("renewal packages", () -> Ui.shows("30天租金: ¥300.00"));
        assertFalse(Ui.shows("短期套餐"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_xuzu_tip).getVisibility());
        assertEquals("300.00", ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        Ui.tap("提交订单");
        Ui.press("微信支付");
        Ui.tap("提交");
        Ui.waitFor("submitted", () -> Ui.shows("提交成功，请等待用户付款"));
        // The renewal order puts the lease in status 3 and is stored as its second order.
        assertEquals(3, lease("ZL0001").getIntValue("leaseStatus"));
        assertEquals("300.00", lease("ZL0001").getJSONArray("orders").getJSONObject(1).getString("payMoney"));
        Ui.tap("完成");
        Activity renewed = Ui.next();
        Ui.waitFor("renewal awaiting payment", () -> Ui.shows("续租待支付"));
        // While the renewal awaits payment, only device change remains.
        assertEquals(List.of("更换设备"), buttons(renewed));

        // Once paid, the renewal waits its turn. The earlier detail, shown again, offers device
        // change and return and allows cancelling the package.
        ZdServer.payByWoman("ZL0001");
        renewed.finish();
        Ui.settle();
        Ui.waitFor("paid renewal waiting its turn", () -> Ui.shows("待生效"));
        assertEquals(List.of("更换设备", "退租"), buttons(detail));
        assertTrue(Ui.shows("取消套餐"));
    }

    @Test
    public void orderScreenWithoutPackagesRefusesAndCloses() {
        home();
        synchronized (ZdServer.class) {
            // Removing every package type of hospital h1 leaves the order screen with nothing to
            // offer.
            ZdServer.state().getJSONArray("packTypes").removeIf(t -> "h1".equals(((JSONObject) t).getString("hisId")));
        }
        Activity order = reorderFinished();
        Ui.waitFor("refusal", () -> Ui.shows("暂无套餐信息"));
        Ui.tap("确定");
        assertTrue(order.isFinishing());
        // Closing the refusal placed no new lease for w4.
        assertEquals(1, ZdServer.state().getJSONArray("leases").stream()
                .filter(l -> "w4".equals(((JSONObject) l).getString("womenId"))).count());
    }

    @Test
    public void searchDialogRefusesBadDatesAndHidesDeviceWhereNone() {
        home();
        openSearch();
        assertTrue(Ui.shows("设备编号"));
        Ui.press("点击选择开始时间");
        // A start date a year ahead is refused and the placeholder stays.
        pickDate(LocalDate.now().plusYears(1));
        assertEquals("所选时间不能比今天大", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.shows("点击选择开始时间"));

        Ui.press("点击选择开始时间");
        Ui.tap("确定");
        // An end date before the start is refused. Once the start is cleared, the same end date is
        // accepted.
        Ui.press("点击选择结束时间");
        pickDate(LocalDate.now().minusYears(1));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.shows("点击选择结束时间"));
        Ui.tap(top().findViewById(R.id.iv_clear_start));
        Ui.press("点击选择结束时间");
        pickDate(LocalDate.now().minusYears(1));
        assertTrue(Ui.shows(LocalDate.now().minusYears(1).toString()));   // the cleared start no longer counts
        Ui.tap(top().findViewById(R.id.iv_close));

        // The waiting list has no device yet, so its search dialog hides the device field.
        Ui.press("待租赁");
        openSearch();
        assertFalse(Ui.shows("设备编号"));
    }

    // ---------------------------------------------------------------- helpers

    /** Agrees, logs in with the seed account, picks the first hospital and opens the lease tab. */
    private void home() {
        home = Ui.login("市妇幼保健院");
        Ui.press("租约");
    }

    /** Pulls the list down (refresh) or up at its end (more). */
    private static void pull(SmartRefreshLayout layout, boolean down) {
        // Lets pending frames run both before and after the trigger.
        Ui.frames();
        if (down) {
            layout.autoRefresh();
        } else {
            layout.autoLoadMore();
        }
        Ui.frames();
    }

    /** The lease list on screen. */
    private RecyclerView list() {
        List<View> found = new ArrayList<>();
        // Every tab page holds a list with this id; the current tab's list is the one whose
        // rectangle lies on screen.
        collect(home.getWindow().getDecorView(), R.id.rv_contact_detail, found);
        for (View v : found) {
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return (RecyclerView) v;
            }
        }
        throw new AssertionError("no list on screen: " + Ui.screenText());
    }

    private SmartRefreshLayout visibleRefresh() {
        // The refresh layout is the list's direct parent.
        return (SmartRefreshLayout) list().getParent();
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private int rows() {
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        // A list without an adapter counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The lease numbers of the rows on screen, top to bottom. */
    private List<String> shownLeases() {
        List<String> out = new ArrayList<>();
        for (String line : Ui.screenText().split("\n")) {
            // A row title ends in the lease number in parentheses, so a title ending in (ZL0001)
            // yields ZL0001.
            int i = line.indexOf("(ZL");
            if (i >= 0 && line.endsWith(")")) {
                out.add(line.substring(i + 1, line.length() - 1));
            }
        }
        return out;
    }

    /** The texts shown in the list row of this woman's lease. */
    private static List<String> row(String name) {
        View v = Ui.text(name);
        // Climbs to the row, the view whose parent is the list.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        List<String> out = new ArrayList<>();
        texts(v, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        // Hidden subtrees are skipped, and empty texts are not listed.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The action buttons of a detail's status header. */
    private static List<String> buttons(Activity detail) {
        List<String> out = new ArrayList<>();
        // Only shown buttons are collected, in this fixed order, so hidden ones drop out of the
        // list.
        for (int id : new int[]{R.id.stv_change, R.id.stv_quit, R.id.stv_rent, R.id.stv_stop}) {
            List<View> found = new ArrayList<>();
            collect(detail.getWindow().getDecorView(), id, found);
            for (View v : found) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Opens the lease's detail from the list, reads its action buttons and goes back. */
    private List<String> detailButtons(String name) {
        Ui.press(name);
        LeaseDetailActivity detail = Ui.next();
        // The lease number is the text between the parentheses of the row title.
        String no = name.substring(name.indexOf('(') + 1, name.length() - 1);
        // Waiting for the address as well ensures the detail body has loaded, not just its number.
        Ui.waitFor("detail of " + name, () -> Ui.shows(no) && Ui.shows("人民路1号"));
        List<String> out = buttons(detail);
        // The detail is finished directly, and the list is waited for before returning.
        detail.finish();
        Ui.settle();
        Ui.waitFor("list", () -> Ui.shows(name));
        return out;
    }

    /** Opens a new order for the finished woman 陈静 from the women's 已结束 tab. */
    private static Activity reorderFinished() {
        Ui.press("孕妇");
        Ui.press("已结束");
        Ui.waitFor("finished women", () -> Ui.shows("陈静(10004)"));
        Ui.tap("重新租赁");
        return Ui.next();
    }

    private void openSearch() {
        // The dialog counts as open once its lease-number label shows.
        Ui.tap(home.findViewById(R.id.iv_lease_search));
        assertTrue(Ui.shows("租约编号"));
    }

    /** Searches the list by one field, the others cleared ("取消" clears them), and waits for the one lease found. */
    private void search(int field, String value, String found) {
        openSearch();
        Ui.tap("取消");
        ((EditText) top().findViewById(field)).setText(value);
        Ui.tap("确定");
        Ui.waitFor("search " + value, () -> shownLeases().equals(List.of(found)));
    }

    private static View top() {
        // The last root is the topmost window, such as an open dialog.
        return Ui.roots().get(Ui.roots().size() - 1);
    }

    /** Turns the open date wheels to the day (the clock wheels stay) and confirms. */
    private static void pickDate(LocalDate day) {
        View dialog = top();
        wheel(dialog.findViewById(R.id.rv_date_year), day.getYear());
        wheel(dialog.findViewById(R.id.rv_date_month), day.getMonthValue());
        wheel(dialog.findViewById(R.id.rv_date_day), day.getDayOfMonth());
        Ui.tap("确定");
    }

    /** Scrolls a wheel so that the value stands in its middle, as a finger would. */
    private static void wheel(RecyclerView rv, int value) {
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        View middle = null;
        // Picks the child whose centre is nearest the wheel's centre.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (middle == null || Math.abs(c.getTop() + c.getHeight() / 2 - rv.getHeight() / 2)
                    < Math.abs(middle.getTop() + middle.getHeight() / 2 - rv.getHeight() / 2)) {
                middle = c;
            }
        }
        // Reads the middle child's number with non-digits stripped. If it shows 3 at adapter
        // position 40 and 7 is wanted, position 44 is scrolled to the top.
        int now = Integer.parseInt(((TextView) middle.findViewById(R.id.tv_picker_name)).getText().toString().replaceAll("\\D", ""));
        lm.scrollToPositionWithOffset(lm.getPosition(middle) + value - now, 0);
        Ui.frames();
    }

    private static JSONObject lease(String no) {
        for (Object o : ZdServer.state().getJSONArray("leases")) {
            if (no.equals(((JSONObject) o).getString("leaseNo"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no lease " + no);
    }

    /** Copies of 张丽's running lease on the server, created just before it: ZL0900, ZL0901 and on. */
    private static void addLeases(int n) {
        synchronized (ZdServer.class) {
            // Each copy is made by a JSON round trip, so edits to it leave the source untouched.
            JSONObject source = lease("ZL0001");
            for (int i = 0; i < n; i++) {
                JSONObject copy = JSON.parseObject(source.toJSONString());
                copy.put("id", "lx" + i);
                copy.put("leaseNo", String.format("ZL09%02d", i));
                // Keeps the date part, the first 11 characters, and sets the time to 08:ii:00;
                // copy 10 becomes ZL0910 at 08:10:00.
                copy.put("createTime", source.getString("createTime").substring(0, 11) + String.format("08:%02d:00", i));
                ZdServer.state().getJSONArray("leases").add(copy);
            }
        }
    }
}
