// Stand-in for the app's backend server (the real ZD server can't be had here): one in-memory HTTP server on
// 127.0.0.1 (free port) that serves every ApiUrl path MainHttp calls, plus the upload/download and web pages.
// State starts from seed.json beside this file; every answer is computed from that state.
package com.ellazo.zd.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Holds one lazily started server; the synchronized static hooks such as reset and payByWoman,
 * like each request, hold the class lock, so they never interleave with a handler. handle merges
 * query, form, JSON or multipart fields and a token header into a Req, then tries image download,
 * the apk path and the web pages before the route table. answer wraps each result in a
 * code/msg/data envelope, and a thrown Fail yields its code with the route's empty data. Routes
 * added through route() need a token issued by login. A stored lease status 2 or 3 reads as 6 once
 * the paid order days from startTime have passed.
 */
public class ZdServer {
    public static final int CODE_OK = 200, CODE_FAIL = 500, CODE_TOKEN = 4000;
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LEASE_STATUS_NAME = {"待付款", "待绑定", "租赁中", "续租待支付", "取消待确认", "退租待确认",
            "到期未退", "已退租", "待付款", "暂停待退", "预续租待确认", "续租待确认", "预续租未支付", "已取消", "已停租"};
    private static final String[] DEV_STATUS_NAME = {"已租赁", "空闲中", "维护中"};
    private static final String[] DATA_STATUS_NAME = {"正常", "波动风险", "异常", "重复"};

    private static ZdServer instance;
    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();      // token -> salesman id
    private final Map<String, byte[]> images = new HashMap<>();      // objectId -> bytes
    private final AtomicInteger seq = new AtomicInteger(100);
    private JSONObject state;

    private record Route(String empty, boolean auth, Function<Req, Object> handler) {}

    private record Req(Map<String, String> p, List<byte[]> files, String token, String query) {
        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        int i(String k, int def) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return def; } }
    }

    private static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(CODE_FAIL, msg); }
    }

    /** 启动（已启动则复用），返回基础地址，如 http://127.0.0.1:41234 */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new ZdServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance.baseUrl;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    public static synchronized String getBaseUrl() {
        return instance == null ? null : instance.baseUrl;
    }

    /** 服务端最新版本（测试用来模拟新版本） */
    public static synchronized void setLatestVersion(int versionCode, String versionName) {
        JSONObject v = get().state.getJSONObject("latestVersion");
        v.put("versionCode", versionCode);
        v.put("versionName", versionName);
        v.put("id", "v" + versionCode);
    }

    /** 孕妇在她的端完成支付（线上支付的订单只能由她付款） */
    public static synchronized void payByWoman(String leaseNo) {
        ZdServer s = get();
        JSONObject lease = s.leaseBy("leaseNo", leaseNo);
        for (JSONObject o : list(lease, "orders")) {
            if (o.getIntValue("payStatus") == 0 && !o.getBooleanValue("cancelled")) o.put("payStatus", 1);
        }
        int st = lease.getIntValue("leaseStatus");
        if (st == 0) lease.put("leaseStatus", 1);
        if (st == 3) lease.put("leaseStatus", 2);
    }

    /** 仅测试/启动命令进程内使用：当前状态（只读查看） */
    public static synchronized JSONObject state() {
        return get().state;
    }

    private static ZdServer get() {
        start();
        return instance;
    }

    /** 回到种子状态（端口不变），并作废所有 token */
    public static synchronized void reset() {
        try {
            get().load();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private ZdServer() throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    private void load() throws IOException {
        tokens.clear();
        images.clear();
        state = resolveDates(JSON.parseObject(readSeed()));
        for (JSONObject l : list(state, "leases")) {   // 种子订单只写套餐，其余按套餐补全
            List<JSONObject> orders = list(l, "orders");
            for (int i = 0; i < orders.size(); i++) {
                JSONObject o = orders.get(i);
                o.put("orderId", l.getString("id") + "o" + i);
                o.put("orderNo", "DD" + l.getString("leaseNo") + i);
                o.put("renewal", i > 0);
                fillOrder(o, pack(o.getString("packId")), i > 0);
            }
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = ZdServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Path p = Path.of(System.getProperty("zd.seed", "stubs/com/ellazo/zd/server/seed.json"));
        return Files.readString(p, StandardCharsets.UTF_8);
    }

    // 种子里的 "@-3 08:00:00" / "@60" 表示相对今天的日期
    private static JSONObject resolveDates(JSONObject o) {
        for (Map.Entry<String, Object> e : o.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String s && s.startsWith("@")) {
                String[] parts = s.substring(1).split(" ");
                LocalDate d = LocalDate.now().plusDays(Integer.parseInt(parts[0]));
                e.setValue(parts.length > 1 ? d + " " + parts[1] : d.toString());
            } else if (v instanceof JSONObject j) {
                resolveDates(j);
            } else if (v instanceof JSONArray a) {
                for (Object x : a) if (x instanceof JSONObject j) resolveDates(j);
            }
        }
        return o;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> p = new LinkedHashMap<>();
            List<byte[]> files = new ArrayList<>();
            parseForm(query, p);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), p, files);
            } else if (ct != null && ct.contains("json") && body.length > 0) {
                JSON.parseObject(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> p.put(k, String.valueOf(v)));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            if (ex.getRequestHeaders().getFirst("token") != null) p.putIfAbsent("token", ex.getRequestHeaders().getFirst("token"));
            Req req = new Req(p, files, p.getOrDefault("token", ""), query);
            synchronized (ZdServer.class) {
                if (path.startsWith("/ggb/mdfs/api/gfs/download")) {
                    byte[] img = images.get(req.s("objectId"));
                    if (img == null || !tokens.containsKey(req.token())) send(ex, 404, "text/plain", "not found".getBytes());
                    else send(ex, 200, "image/jpeg", img);
                    return;
                }
                if (path.startsWith("/ggb/app/download/")) {
                    send(ex, 200, "application/vnd.android.package-archive", ("ZD apk " + path).getBytes());
                    return;
                }
                String page = webPage(path, req);
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Route r = routes.get(path);
                if (r == null) {
                    send(ex, 404, "text/plain", ("no such path " + path).getBytes());
                    return;
                }
                sendJson(ex, answer(r, req));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(Route r, Req req) {
        JSONObject res = new JSONObject(true);
        try {
            if (r.auth() && !tokens.containsKey(req.token())) throw new Fail(CODE_TOKEN, "用户登录已过期，请重新登录");
            Object data = r.handler().apply(req);
            res.put("code", CODE_OK);
            res.put("msg", "操作成功");
            res.put("data", data);
        } catch (Fail f) {
            res.put("code", f.code);
            res.put("msg", f.getMessage());
            res.put("data", JSON.parse(r.empty()));   // 非空 data，ResultCallBack 才会读 code/msg
        }
        res.put("ok", res.getIntValue("code") == CODE_OK);
        res.put("time", now());
        return res;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, List<byte[]> files) {
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > data.length || (data[start] == '-' && data[start + 1] == '-')) break;
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(), start);
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(data, headEnd + 4, next);
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=")) files.add(content);
            else if (name != null) p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return null;
        int j = s.indexOf(b, i + a.length());
        return s.substring(i + a.length(), j);
    }

    private static void sendJson(HttpExchange ex, JSONObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---------------------------------------------------------------- routes

    private void route(String path, String empty, Function<Req, Object> h) {
        routes.put(path, new Route(empty, true, h));
    }

    private void routes() {
        String A = "/ggb/app/api/";
        routes.put("/ggb/app/login/verifySm", new Route("{}", false, this::login));
        routes.put("/ggb/app/login/loginOut", new Route("{}", false, r -> {
            tokens.remove(r.token());
            return new JSONObject();
        }));
        route(A + "ggbHisSalesman/editPwd", "{}", this::editPwd);
        route(A + "ggbHisSalesman/getByToken", "{}", r -> userInfo());
        route(A + "ggbWomenUser/getZdWomenPageList", "{}", this::womenPage);
        route(A + "ggbHisInfo/zdHisList", "[]", r -> hospitals());
        route(A + "ggbHisDoctor/listByHis", "[]", r -> doctors(r.s("hisId")));
        route(A + "ggbWomenUser/addQuick", "\"\"", this::addQuick);
        route(A + "ggbWomenUser/editWomen", "{}", this::editWomen);
        route(A + "ggbWomenUser/viewZdWomen", "{}", r -> womanInfo(woman(r.s("id"))));
        route(A + "ggbContacts/getListByRId", "[]", r -> contacts(woman(r.s("relId"))));
        route(A + "ggbContacts/add", "{}", this::addContact);
        route(A + "ggbContacts/edit", "{}", this::editContact);
        route(A + "ggbWomanHisRecord/page", "{}", this::recordPage);
        route(A + "ggbWomanHisRecord/add", "{}", this::addRecord);
        route("/ggb/mdfs/api/gfs/upload", "[]", this::upload);
        route(A + "ggbPackType/listByHis", "[]", this::packTypes);
        route(A + "ggbPack/listByPackTypeId", "[]", r -> packs(packType(r.s("packTypeId"))));
        route(A + "ggbOrder/subOrderApply", "\"\"", this::submitOrder);
        route(A + "ggbOrder/cancelOrder", "{}", this::cancelOrder);
        route(A + "ggbLease/stopLease", "{}", this::stopLease);
        route(A + "ggbLease/getPageBySalId", "{}", this::leasePage);
        route(A + "ggbLease/getLeaseDetail", "{}", r -> leaseDetail(leaseBy("leaseNo", r.s("leaseNo"))));
        route(A + "ggbLease/getQuitLeaseDetail", "{}", r -> quitDetail(leaseBy("leaseNo", r.s("leaseNo")), r));
        route(A + "ggbLease/quitLeaseSub", "{}", this::quitLease);
        route(A + "ggbDevInfo/getDevInfoByNo", "[]", this::devInfo);
        route(A + "ggbDevInfo/checkDevByWomenId", "{}", r -> freeDevice(r.s("devNo"), null));
        route(A + "ggbDevInfo/bindDev", "\"\"", this::bindDev);
        route(A + "ggbDevInfo/replaceDev", "\"\"", this::replaceDev);
        route(A + "ggbDevInfo/devPageByHisId", "{}", this::devPage);
        route(A + "ggbWomenUser/getZdWomenPageListByHisId", "{}", this::newWomen);
        route(A + "ggbLease/getLeasePageByHisId", "{}", this::newLeases);
        route(A + "ggbWomenUser/getPageWomenOrderListByHisId", "{}", r -> womenOrders(r, false));
        route(A + "ggbWomenUser/getPageWomenRefundrListByHisId", "{}", r -> womenOrders(r, true));
        route(A + "ggbAppVersion/checkVersion", "{}", this::checkVersion);
        route(A + "gbbAppDownLog/saveDownLog", "\"\"", r -> r.s("id").isEmpty() ? "dl" + seq.incrementAndGet() : r.s("id"));
        route(A + "gbbAppDownLog/saveInstallLog", "\"\"", r -> r.s("id"));
        route(A + "ggbWomenUser/getWomenPageList", "{}", this::monitorWomenPage);
        route(A + "ggbWomenUser/getMonitorPageList", "{}", this::monitorPage);
        route(A + "ggbWomenMonitor/viewMonitorFullData", "{}", r -> monitorFull(r.s("id")));
        route(A + "ggbWomenMonitor/viewMonitorFullDataV18", "{}", r -> monitorFull(r.s("id")));
        route(A + "ggbLease/getStatisticsByHisId", "{}", this::statistics);
        route(A + "ggbWomenUser/getZdWomenMonitorPageByHisId", "{}", this::fhrPage);
        route(A + "ggbWomenUser/getZdWomenOnlinePageByHisId", "{}", this::fhrOnline);
        route(A + "ggbWomenUser/getWomenMonitorCountByHisId", "{}", this::fhrCount);
    }

    // ---------------------------------------------------------------- account

    private Object login(Req r) {
        JSONObject sm = state.getJSONObject("salesman");
        if (r.s("account").isEmpty() || r.s("pwd").isEmpty()) throw new Fail("账号或密码不能为空");
        if (!sm.getString("account").equals(r.s("account"))) throw new Fail("账号不存在");
        if (!sm.getString("pwd").equals(r.s("pwd"))) throw new Fail("密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, sm.getString("id"));
        return new JSONObject().fluentPut("token", token);
    }

    private Object editPwd(Req r) {
        JSONObject sm = state.getJSONObject("salesman");
        if (!sm.getString("pwd").equals(r.s("oldPwd"))) throw new Fail("原密码错误");
        if (r.s("newPwd").isEmpty() || !r.s("newPwd").equals(r.s("againPwd"))) throw new Fail("两次输入的新密码不一致");
        sm.put("pwd", r.s("newPwd"));
        tokens.clear();
        return new JSONObject();
    }

    private JSONObject userInfo() {
        JSONObject sm = state.getJSONObject("salesman");
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "account", "name", "nickName", "tel"}) o.put(k, sm.get(k));
        return o;
    }

    private Object checkVersion(Req r) {
        JSONObject v = state.getJSONObject("latestVersion");
        if (v.getIntValue("versionCode") <= r.i("versionCode", 0)) throw new Fail("已是最新版本");
        JSONObject o = new JSONObject(true);
        o.putAll(v);
        o.put("downUrl", baseUrl + "/ggb/app/download/zd-" + v.getString("versionName") + ".apk");
        return o;
    }

    // ---------------------------------------------------------------- hospitals, doctors, packs

    private JSONArray hospitals() {
        JSONArray a = new JSONArray();
        for (JSONObject h : list(state, "hospitals")) {
            a.add(new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("hisName", h.get("hisName"))
                    .fluentPut("address", h.get("address")).fluentPut("payType", h.get("payType")).fluentPut("hasSelect", false));
        }
        return a;
    }

    private JSONObject hospital(String id) {
        return find(list(state, "hospitals"), "id", id);
    }

    private JSONArray doctors(String hisId) {
        JSONObject h = hospital(hisId);
        if (h == null) throw new Fail("医院不存在");
        JSONArray a = new JSONArray();
        for (JSONObject d : list(h, "doctors")) {
            a.add(new JSONObject(true).fluentPut("id", d.get("id")).fluentPut("name", d.get("name")).fluentPut("dcType", d.get("dcType")).fluentPut("hisId", hisId));
        }
        return a;
    }

    private JSONObject doctor(String id) {
        for (JSONObject h : list(state, "hospitals")) {
            JSONObject d = find(list(h, "doctors"), "id", id);
            if (d != null) return d;
        }
        return null;
    }

    private Object packTypes(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject t : list(state, "packTypes")) {
            if (!t.getString("hisId").equals(r.s("hisId"))) continue;
            a.add(new JSONObject(true).fluentPut("id", t.get("id")).fluentPut("packName", t.get("packName"))
                    .fluentPut("remark", enc(t.getString("remark"))).fluentPut("hisId", t.get("hisId")));
        }
        return a;
    }

    private JSONObject packType(String id) {
        JSONObject t = find(list(state, "packTypes"), "id", id);
        if (t == null) throw new Fail("套餐类型不存在");
        return t;
    }

    private JSONArray packs(JSONObject type) {
        JSONArray a = new JSONArray();
        for (JSONObject p : list(type, "packs")) {
            JSONObject o = new JSONObject(true);
            o.putAll(p);
            o.put("packTypeId", type.get("id"));
            o.put("packMoney", money(dbl(p, "totalPackMoney") / p.getIntValue("leaseDays")));
            o.put("total", money(dbl(p, "totalPackMoney") + dbl(p, "cash")));
            a.add(o);
        }
        return a;
    }

    private JSONObject pack(String id) {
        for (JSONObject t : list(state, "packTypes")) {
            JSONObject p = find(list(t, "packs"), "id", id);
            if (p != null) return p;
        }
        throw new Fail("套餐不存在");
    }

    // ---------------------------------------------------------------- women

    private JSONObject woman(String id) {
        JSONObject w = find(list(state, "women"), "id", id);
        if (w == null) throw new Fail("孕妇档案不存在");
        return w;
    }

    private List<JSONObject> leasesOf(JSONObject w) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : list(state, "leases")) if (x.getString("womenId").equals(w.getString("id"))) l.add(x);
        l.sort(Comparator.comparing(x -> x.getString("createTime")));
        return l;
    }

    private JSONObject lastLease(JSONObject w) {
        List<JSONObject> l = leasesOf(w);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static boolean baseComplete(JSONObject w) {
        return !str(w, "idCard").isEmpty() && !str(w, "age").isEmpty() && !str(w, "regYunZhou").isEmpty()
                && !str(w, "dueDate").isEmpty() && w.getIntValue("fetusNum") > 0;
    }

    private static boolean complete(JSONObject w) {
        return baseComplete(w) && !list(w, "contacts").isEmpty() && !list(w, "records").isEmpty();
    }

    // 0 待租赁 1 已租赁 2 已结束
    private int womanTab(JSONObject w) {
        JSONObject l = lastLease(w);
        if (l == null) return 0;
        int st = leaseStatus(l);
        if (st == 0 || st == 1 || st == 8) return 0;
        return isEnded(st) ? 2 : 1;
    }

    private static boolean isEnded(int st) {
        return st == 5 || st == 7 || st == 11 || st == 12 || st == 13;
    }

    private JSONObject womanRow(JSONObject w) {
        JSONObject o = new JSONObject(true);
        JSONObject last = lastLease(w);
        List<JSONObject> mons = list(w, "monitors");
        JSONObject lastMon = latest(mons, "upTime");
        int wls;
        String wlName;
        if (!complete(w)) { wls = 0; wlName = "完善信息"; }
        else if (last == null || isEnded(leaseStatus(last))) { wls = 1; wlName = "申请租赁"; }
        else if (leaseStatus(last) == 1) { wls = 3; wlName = "绑定设备"; }
        else { wls = 2; wlName = LEASE_STATUS_NAME[leaseStatus(last)]; }
        JSONObject his = hospital(w.getString("hisId"));
        JSONObject doc = doctor(str(w, "doctorId"));
        JSONObject sm = state.getJSONObject("salesman");
        o.put("womanId", w.get("id"));
        o.put("name", w.get("name"));
        o.put("serialNo", w.get("serialNo"));
        o.put("account", w.get("tel"));
        o.put("tel", w.get("tel"));
        o.put("age", str(w, "age"));
        o.put("hisId", w.get("hisId"));
        o.put("hisName", his == null ? "" : his.get("hisName"));
        o.put("doctorId", str(w, "doctorId"));
        o.put("doctorName", doc == null ? "" : doc.get("name"));
        o.put("regDate", str(w, "createTime").length() >= 10 ? w.getString("createTime").substring(0, 10) : "");
        o.put("createTime", w.get("createTime"));
        o.put("nowYunZhou", yunZhouText(nowYunZhou(w, LocalDate.now())));
        o.put("regYunZhou", str(w, "regYunZhou"));
        o.put("dataStatus", lastMon == null ? 0 : lastMon.getIntValue("dataStatus"));
        o.put("dataStatusName", lastMon == null ? "暂无数据" : DATA_STATUS_NAME[lastMon.getIntValue("dataStatus")]);
        o.put("totalCount", mons.size());
        o.put("leaseCount", leasesOf(w).size());
        o.put("isLease", complete(w) ? 1 : 0);
        o.put("salesmanName", sm.get("name"));
        o.put("salesmanNickName", sm.get("nickName"));
        o.put("salesmanAccount", sm.get("account"));
        o.put("womenLeaseStatus", wls);
        o.put("womenLeaseName", wlName);
        o.put("leaseNo", last == null ? "" : last.get("leaseNo"));
        o.put("monitorUploadStr", lastMon == null ? "暂未上传" : "最近上传：" + lastMon.getString("upTime"));
        return o;
    }

    private JSONObject womanInfo(JSONObject w) {
        JSONObject o = womanRow(w);
        o.put("hstatus", str(w, "hstatus"));
        o.put("dueDate", str(w, "dueDate"));
        o.put("idCard", str(w, "idCard"));
        o.put("yunci", w.get("yunci"));
        o.put("chanci", w.get("chanci"));
        o.put("fetusNum", w.get("fetusNum"));
        o.put("isContacts", list(w, "contacts").isEmpty() ? 0 : 1);
        o.put("isRecord", list(w, "records").isEmpty() ? 0 : 1);
        return o;
    }

    private Object womenPage(Req r) {
        int tab = r.i("leaseStatus", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : byNewest(list(state, "women"))) {
            if (!w.getString("hisId").equals(r.s("hisId"))) continue;
            if (tab >= 0 && womanTab(w) != tab) continue;
            if (!matchWoman(w, r.s("name"), r.s("serialNo"))) continue;
            rows.add(womanRow(w));
        }
        return page(rows, r);
    }

    private static boolean matchWoman(JSONObject w, String name, String serialNo) {
        return (name.isEmpty() || str(w, "name").contains(name)) && (serialNo.isEmpty() || str(w, "serialNo").contains(serialNo));
    }

    private Object addQuick(Req r) {
        if (r.s("name").trim().isEmpty()) throw new Fail("请输入姓名");
        if (!r.s("tel").matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (hospital(r.s("hisId")) == null) throw new Fail("医院不存在");
        for (JSONObject w : list(state, "women")) {
            if (w.getString("tel").equals(r.s("tel")) && w.getString("hisId").equals(r.s("hisId"))) throw new Fail("该手机号已建档");
        }
        JSONObject w = new JSONObject(true);
        int n = seq.incrementAndGet();
        w.put("id", "w" + n);
        w.put("serialNo", String.valueOf(30000 + n));
        w.put("name", r.s("name").trim());
        w.put("tel", r.s("tel"));
        w.put("hisId", r.s("hisId"));
        w.put("doctorId", r.s("doctorId"));
        w.put("dueDate", r.s("dueDate"));
        w.put("age", "");
        w.put("idCard", "");
        w.put("regYunZhou", "");
        w.put("hstatus", "0");
        w.put("yunci", 1);
        w.put("chanci", 0);
        w.put("fetusNum", 1);
        w.put("createTime", now());
        w.put("contacts", new JSONArray());
        w.put("records", new JSONArray());
        w.put("monitors", new JSONArray());
        state.getJSONArray("women").add(w);
        return w.getString("id");
    }

    private Object editWomen(Req r) {
        JSONObject w = woman(r.s("womenUserId"));
        String idCard = r.s("idCard");
        if (!idCard.isEmpty() && !idCard.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
        if (!r.s("tel").isEmpty() && !r.s("tel").matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        for (String k : new String[]{"name", "tel", "doctorId", "age", "dueDate", "idCard", "regYunZhou"}) {
            if (r.p().containsKey(k)) w.put(k, r.s(k));
        }
        if (r.p().containsKey("hStatus")) w.put("hstatus", r.s("hStatus"));
        for (String k : new String[]{"yunci", "chanci", "fetusNum"}) if (r.p().containsKey(k)) w.put(k, r.i(k, 0));
        return new JSONObject();
    }

    private JSONArray contacts(JSONObject w) {
        JSONArray a = new JSONArray();
        for (JSONObject c : list(w, "contacts")) {
            JSONObject o = new JSONObject(true);
            o.putAll(c);
            o.put("relId", w.get("id"));
            a.add(o);
        }
        return a;
    }

    private void checkContact(Req r) {
        if (r.s("name").trim().isEmpty()) throw new Fail("请输入联系人姓名");
        if (r.i("relType", -1) < 0 || r.i("relType", -1) > 3) throw new Fail("请选择联系人关系");
        if (!r.s("tel").matches("1\\d{10}")) throw new Fail("联系人手机号格式不正确");
    }

    private Object addContact(Req r) {
        JSONObject w = woman(r.s("relId"));
        checkContact(r);
        w.getJSONArray("contacts").add(new JSONObject(true).fluentPut("id", "c" + seq.incrementAndGet())
                .fluentPut("relType", r.i("relType", 3)).fluentPut("name", r.s("name")).fluentPut("tel", r.s("tel")));
        return new JSONObject();
    }

    private Object editContact(Req r) {
        checkContact(r);
        for (JSONObject w : list(state, "women")) {
            JSONObject c = find(list(w, "contacts"), "id", r.s("id"));
            if (c != null) {
                c.put("relType", r.i("relType", 3));
                c.put("name", r.s("name"));
                c.put("tel", r.s("tel"));
                return new JSONObject();
            }
        }
        throw new Fail("联系人不存在");
    }

    private Object recordPage(Req r) {
        JSONObject w = woman(r.s("womanId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rec : byNewest(list(w, "records"))) {
            JSONObject o = new JSONObject(true);
            o.putAll(rec);
            o.put("healthLog", enc(str(rec, "healthLog")));
            o.put("fetalLog", enc(str(rec, "fetalLog")));
            o.put("womanId", w.get("id"));
            o.put("hisYunZhou", nowYunZhou(w, LocalDate.parse(rec.getString("createTime").substring(0, 10))));
            JSONArray ids = new JSONArray(), full = new JSONArray();
            for (String id : str(rec, "picUrl").split(",")) {
                if (id.isEmpty()) continue;
                ids.add(id);
                full.add(imageUrl(id, r.token()));
            }
            o.put("picUrlList", ids);
            o.put("picFullUrlList", full);
            rows.add(o);
        }
        return page(rows, r);
    }

    private Object addRecord(Req r) {
        JSONObject w = woman(r.s("womanId"));
        String health = dec(r.s("healthLog")), fetal = dec(r.s("fetalLog"));
        if (health.trim().isEmpty() && fetal.trim().isEmpty() && r.s("picUrl").isEmpty()) throw new Fail("请填写病史记录");
        for (String id : r.s("picUrl").split(",")) if (!id.isEmpty() && !images.containsKey(id)) throw new Fail("图片不存在");
        w.getJSONArray("records").add(new JSONObject(true).fluentPut("id", "r" + seq.incrementAndGet()).fluentPut("healthLog", health)
                .fluentPut("fetalLog", fetal).fluentPut("picUrl", r.s("picUrl")).fluentPut("createTime", now()));
        return new JSONObject();
    }

    private Object upload(Req r) {
        if (r.files().isEmpty()) throw new Fail("请选择上传的文件");
        JSONArray a = new JSONArray();
        for (byte[] f : r.files()) {
            String id = "img" + seq.incrementAndGet();
            images.put(id, f);
            a.add(new JSONObject(true).fluentPut("upFileId", id).fluentPut("objectId", id).fluentPut("url", imageUrl(id, r.token())));
        }
        return a;
    }

    private String imageUrl(String id, String token) {
        return baseUrl + "/ggb/mdfs/api/gfs/download?objectId=" + id + "&token=" + token;
    }

    // 孕周 "周,天"：按预产期倒推（40 周）
    private static String nowYunZhou(JSONObject w, LocalDate day) {
        String due = str(w, "dueDate");
        if (due.length() < 10) return "";
        long days = 280 - Duration.between(day.atStartOfDay(), LocalDate.parse(due.substring(0, 10)).atStartOfDay()).toDays();
        if (days < 0) return "";
        return (days / 7) + "," + (days % 7);
    }

    private static String yunZhouText(String yz) {
        return yz.isEmpty() ? "" : yz.replace(",", "周+") + "天";
    }

    // ---------------------------------------------------------------- monitoring records

    private JSONObject monitorRow(JSONObject w, JSONObject m) {
        JSONObject o = new JSONObject(true);
        String up = m.getString("upTime");
        o.put("id", m.get("id"));
        o.put("dataNo", list(w, "monitors").indexOf(m) + 1);
        o.put("upTime", up);
        o.put("upTimeYear", up.substring(0, 10));
        o.put("upTimeHour", up.substring(11, 16));
        o.put("hisYunZhou", nowYunZhou(w, LocalDate.parse(up.substring(0, 10))));
        o.put("dataStatus", m.getIntValue("dataStatus"));
        o.put("dataStatusName", DATA_STATUS_NAME[m.getIntValue("dataStatus")]);
        o.put("doStatus", m.getIntValue("doStatus"));
        o.put("dsName", m.getIntValue("doStatus") == 0 ? "待回复" : DATA_STATUS_NAME[m.getIntValue("dataStatus")]);
        int secs = list(m, "fhr").size() * 60;
        o.put("tsLong", secs * 1000);
        o.put("totalTime", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        return o;
    }

    private JSONObject findMonitor(String id) {
        for (JSONObject w : list(state, "women")) {
            JSONObject m = find(list(w, "monitors"), "id", id);
            if (m != null) return new JSONObject().fluentPut("w", w).fluentPut("m", m);
        }
        throw new Fail("监护记录不存在");
    }

    private Object monitorPage(Req r) {
        JSONObject w = woman(r.s("womanId"));
        List<JSONObject> rows = new ArrayList<>();
        int reply = 0, wait = 0;
        for (JSONObject m : list(w, "monitors")) {
            if (m.getIntValue("doStatus") == 0) wait++; else reply++;
        }
        for (JSONObject m : byNewest(list(w, "monitors"), "upTime")) {
            if (!r.s("doStatus").isEmpty() && m.getIntValue("doStatus") != (r.i("doStatus", 0) == 0 ? 0 : 1)) continue;
            if (!r.s("dataStatus").isEmpty() && m.getIntValue("dataStatus") != r.i("dataStatus", 0)) continue;
            if (!r.s("upStartTime").isEmpty() && m.getString("upTime").compareTo(r.s("upStartTime")) < 0) continue;
            if (!r.s("upEndTime").isEmpty() && m.getString("upTime").substring(0, 10).compareTo(r.s("upEndTime")) > 0) continue;
            JSONObject row = monitorRow(w, m);
            if (!r.s("dataNo").isEmpty() && !row.getString("dataNo").equals(r.s("dataNo"))) continue;
            rows.add(row);
        }
        JSONObject o = page(rows, r);
        o.put("womenUser", new JSONObject(true).fluentPut("womenName", w.get("name")).fluentPut("serialNo", w.get("serialNo"))
                .fluentPut("totalCount", reply + wait).fluentPut("replyCount", reply).fluentPut("waitCount", wait));
        return o;
    }

    private Object monitorWomenPage(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : byNewest(list(state, "women"))) {
            if (list(w, "monitors").isEmpty() || !matchWoman(w, r.s("name"), r.s("serialNo"))) continue;
            JSONObject o = womanRow(w);
            int wait = (int) list(w, "monitors").stream().filter(m -> m.getIntValue("doStatus") == 0).count();
            o.put("waitCount", wait);
            o.put("replyCount", o.getIntValue("totalCount") - wait);
            rows.add(o);
        }
        return page(rows, r);
    }

    private Object monitorFull(String id) {
        JSONObject f = findMonitor(id), w = f.getJSONObject("w"), m = f.getJSONObject("m");
        JSONObject o = monitorRow(w, m);
        JSONObject info = womanInfo(w);
        for (String k : new String[]{"serialNo", "name", "regYunZhou", "dueDate", "chanci", "yunci", "fetusNum", "tel", "doctorName", "regDate"}) {
            o.put(k, info.get(k));
        }
        o.put("age", w.getIntValue("age"));
        o.put("womanId", w.get("id"));
        o.put("nowYunZhou", nowYunZhou(w, LocalDate.now()));
        JSONObject doc = doctor(str(w, "doctorId"));
        o.put("dcType", doc == null ? 0 : doc.getIntValue("dcType"));
        List<JSONObject> cs = list(w, "contacts");
        o.put("contactTel", cs.isEmpty() ? "" : cs.get(0).get("tel"));
        List<JSONObject> recs = list(w, "records");
        o.put("healthLog", enc(recs.isEmpty() ? "" : recs.get(recs.size() - 1).getString("healthLog")));
        o.put("nowHealth", enc(DATA_STATUS_NAME[m.getIntValue("dataStatus")]));
        o.put("reply", enc(str(m, "reply")));
        o.put("replyTime", str(m, "replyTime"));
        o.put("replydocId", m.get("replydocId"));
        o.put("replydocName", str(m, "replydocName"));
        o.put("startTime", m.get("upTime"));
        LocalDateTime start = LocalDateTime.parse(m.getString("upTime"), FMT);
        o.put("endTime", FMT.format(start.plusSeconds(o.getIntValue("tsLong") / 1000)));
        // 胎心/宫缩序列：每点 {heartRate, tocoWave, afmWave, status1, status2, beatZd}；种子每个采样是 1 分钟，曲线每半秒一个点（1 分钟 = 120 点）
        JSONArray fhr = m.getJSONArray("fhr"), toco = m.getJSONArray("toco"), beat = m.getJSONArray("beat");
        JSONArray tx = new JSONArray();
        int beats = 0;
        double sumF = 0, sumT = 0;
        for (int i = 0; i < fhr.size(); i++) {
            int b = beat == null || i >= beat.size() ? 0 : beat.getIntValue(i);
            beats += b;
            sumF += fhr.getIntValue(i);
            sumT += toco.getIntValue(i);
            for (int k = 0; k < 120; k++) {
                tx.add(new JSONObject(true).fluentPut("heartRate", fhr.getIntValue(i)).fluentPut("tocoWave", toco.getIntValue(i))
                        .fluentPut("afmWave", 0).fluentPut("status1", 0).fluentPut("status2", 0).fluentPut("beatZd", k == 0 ? b : 0));
            }
        }
        o.put("txData", tx.toJSONString());
        o.put("beatZdCount", String.valueOf(beats));
        o.put("heartRateAvg", fhr.isEmpty() ? "0" : String.valueOf(Math.round(sumF / fhr.size())));
        o.put("tocoWaveAvg", toco.isEmpty() ? "0" : String.valueOf(Math.round(sumT / toco.size())));
        return o;
    }

    // ---------------------------------------------------------------- leases

    private JSONObject leaseBy(String key, String val) {
        JSONObject l = find(list(state, "leases"), key, val);
        if (l == null) throw new Fail("租赁单不存在");
        return l;
    }

    private static List<JSONObject> validOrders(JSONObject l) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject o : list(l, "orders")) if (!o.getBooleanValue("cancelled")) a.add(o);
        return a;
    }

    private static LocalDateTime endOf(JSONObject l) {
        if (str(l, "startTime").isEmpty()) return null;
        int days = 0;
        for (JSONObject o : validOrders(l)) if (o.getIntValue("payStatus") == 1) days += o.getIntValue("leaseDays");
        return LocalDateTime.parse(l.getString("startTime"), FMT).plusDays(days);
    }

    // 保存的状态 2（租赁中）到期后即为 6（到期未退）
    private static int leaseStatus(JSONObject l) {
        int st = l.getIntValue("leaseStatus");
        LocalDateTime end = endOf(l);
        if ((st == 2 || st == 3) && end != null && end.isBefore(LocalDateTime.now())) return 6;
        return st;
    }

    private static double paid(JSONObject l, boolean paid) {
        double s = 0;
        for (JSONObject o : validOrders(l)) if ((o.getIntValue("payStatus") == 1) == paid) s += dbl(o, "payMoney");
        return s;
    }

    // 订单状态：0 使用中 1 可取消（待支付/待生效） 2 已完成 3 已取消
    private static int orderStatus(JSONObject l, JSONObject o, LocalDateTime start, LocalDateTime end) {
        if (o.getBooleanValue("cancelled")) return 3;
        int st = leaseStatus(l);
        if (isEnded(st)) return 2;
        if (o.getIntValue("payStatus") == 0 || start == null) return 1;
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(start)) return 1;
        return now.isBefore(end) ? 0 : 2;
    }

    private JSONArray orderList(JSONObject l) {
        JSONArray a = new JSONArray();
        LocalDateTime t = str(l, "startTime").isEmpty() ? null : LocalDateTime.parse(l.getString("startTime"), FMT);
        for (JSONObject o : list(l, "orders")) {
            LocalDateTime s = null, e = null;
            if (t != null && o.getIntValue("payStatus") == 1 && !o.getBooleanValue("cancelled")) {
                s = t;
                e = t.plusDays(o.getIntValue("leaseDays"));
                t = e;
            }
            int os = orderStatus(l, o, s, e);
            String[] osName = {"使用中", o.getIntValue("payStatus") == 0 ? "待支付" : "待生效", "已完成", "已取消"};
            JSONObject r = new JSONObject(true);
            r.put("orderId", o.get("orderId"));
            r.put("orderNo", o.get("orderNo"));
            r.put("packName", o.get("packName"));
            r.put("leaseDays", o.get("leaseDays"));
            r.put("totalLeaseDays", o.getIntValue("leaseDays"));
            r.put("packMoney", o.get("totalPackMoney"));
            r.put("totalPackMoney", o.get("totalPackMoney"));
            r.put("cash", o.get("cash"));
            r.put("payMoney", o.get("payMoney"));
            r.put("predictMoney", o.get("payMoney"));
            r.put("totalMoney", o.get("payMoney"));
            r.put("payType", o.get("payType"));
            r.put("payStatus", o.getIntValue("payStatus"));
            r.put("payStatusName", new String[]{"待支付", "已支付", "已退款"}[o.getIntValue("payStatus")]);
            r.put("orderStatus", os);
            r.put("orderStatusName", osName[os]);
            r.put("leaseOrderStatus", new int[]{2, 3, 4, 5}[os]);   // 租赁记录的状态码：2 使用中 3 可取消 4 已完成 5 已取消
            r.put("leaseOrderStatusName", osName[os]);
            r.put("isRenewalName", o.getBooleanValue("renewal") ? "续租" : "新租");
            r.put("orderTypeName", o.getBooleanValue("renewal") ? "续租" : "新租");
            r.put("createTime", o.get("createTime"));
            r.put("startTime", s == null ? "" : FMT.format(s));
            r.put("endTime", e == null ? "" : FMT.format(e));
            r.put("finshTime", str(o, "finshTime"));
            r.put("lastOverDays", e == null ? "" : String.valueOf(Math.max(0, daysLeft(e))));
            r.put("lastOverHours", "");
            r.put("refType", l.get("refType"));
            r.put("refTypeName", refTypeName(l));
            r.put("cutPackMoney", "0.00");
            r.put("hideStatus", false);
            a.add(r);
        }
        return a;
    }

    private static long daysLeft(LocalDateTime end) {
        long h = Duration.between(LocalDateTime.now(), end).toHours();
        return h >= 0 ? (h + 23) / 24 : end.toLocalDate().toEpochDay() - LocalDate.now().toEpochDay();
    }

    private JSONObject leaseRow(JSONObject l) {
        JSONObject w = woman(l.getString("womenId"));
        JSONObject his = hospital(l.getString("hisId"));
        JSONObject sm = state.getJSONObject("salesman");
        int st = leaseStatus(l);
        LocalDateTime end = endOf(l);
        JSONObject o = new JSONObject(true);
        o.put("leaseId", l.get("id"));
        o.put("leaseNo", l.get("leaseNo"));
        o.put("leaseName", packType(l.getString("packTypeId")).get("packName"));
        o.put("packTypeId", l.get("packTypeId"));
        o.put("womenName", w.get("name"));
        o.put("womenUserId", w.get("id"));
        o.put("womenTel", w.get("tel"));
        o.put("serialNo", w.get("serialNo"));
        o.put("salesmanId", sm.get("id"));
        o.put("salesmanName", sm.get("name"));
        o.put("salesmanTel", sm.get("tel"));
        o.put("hisName", his.get("hisName"));
        o.put("address", his.get("address"));
        o.put("leaseStatus", st);
        o.put("leaseStatusName", LEASE_STATUS_NAME[st]);
        o.put("status", st == 6 ? 2 : 1);
        o.put("statusName", st == 6 ? "已到期" : "正常");
        o.put("createTime", l.get("createTime"));
        o.put("startTime", str(l, "startTime"));
        o.put("endTime", endOf(l) == null ? "" : FMT.format(endOf(l)));
        o.put("devNo", str(l, "devNo"));
        o.put("devStatus", str(l, "devNo").isEmpty() ? 0 : 1);
        List<JSONObject> valid = validOrders(l);
        long paidCount = valid.stream().filter(x -> x.getIntValue("payStatus") == 1).count();
        o.put("paidCount", paidCount);
        o.put("paidSum", money(paid(l, true)));
        o.put("unpaidCount", valid.size() - paidCount);
        o.put("unpaidSum", money(paid(l, false)));
        int refunded = 0;
        double refundedSum = 0;
        for (JSONObject x : list(l, "orders")) {
            if (x.getIntValue("payStatus") == 2) { refunded++; refundedSum += dbl(x, "payMoney"); }
        }
        if (isEnded(st) && !str(l, "refMoney").isEmpty()) { refunded++; refundedSum += dbl(l, "refMoney"); }
        o.put("refundCount", "0");
        o.put("refundSum", "0.00");
        o.put("returnedCount", refunded);
        o.put("returnedSum", money(refundedSum));
        double rent = 0;
        int days = 0;
        String cash = "0.00";
        for (JSONObject x : valid) {
            if (x.getIntValue("payStatus") != 1) continue;
            rent += dbl(x, "totalPackMoney");
            days += x.getIntValue("leaseDays");
            if (!x.getBooleanValue("renewal")) cash = x.getString("cash");
        }
        if (cash.equals("0.00") && !valid.isEmpty()) cash = valid.get(0).getString("cash");
        double balance = rent;
        if (end != null && days > 0) balance = isEnded(st) ? 0 : Math.max(0, rent * Math.max(0, daysLeft(end)) / days);
        o.put("cash", cash);
        o.put("totalPackMoney", money(rent == 0 && !valid.isEmpty() ? dbl(valid.get(0), "totalPackMoney") : rent));
        o.put("leaseDays", days == 0 && !valid.isEmpty() ? valid.get(0).getIntValue("leaseDays") : days);
        o.put("balanceMoney", money(balance));
        o.put("packMoney", valid.isEmpty() ? "0.00" : valid.get(valid.size() - 1).get("totalPackMoney"));
        o.put("payType", valid.isEmpty() ? "" : valid.get(valid.size() - 1).get("payType"));
        if (isEnded(st)) end = null;
        long left = end == null ? 0 : daysLeft(end);
        o.put("lastOverDays", end == null ? "" : String.valueOf(left));
        o.put("lastOverHours", end != null && left == 1 && Duration.between(LocalDateTime.now(), end).toHours() < 24
                ? String.valueOf(Duration.between(LocalDateTime.now(), end).toHours()) : "");
        o.put("lastOverDaysName", end == null ? "" : left < 0 ? "已逾期" + (-left) + "天" : "剩余" + left + "天");
        o.put("leaseRenewal", valid.stream().anyMatch(x -> x.getBooleanValue("renewal") && x.getIntValue("payStatus") == 0));
        o.put("forbidRent", isEnded(st));
        o.put("leaseRemark", str(l, "leaseRemark"));
        o.put("orderId", valid.isEmpty() ? "" : valid.get(valid.size() - 1).get("orderId"));
        o.put("refMoney", str(l, "refMoney"));
        o.put("refDesc", str(l, "refDesc"));
        o.put("rentMoney", money(rent));
        o.put("monitorUploadStr", womanRow(w).get("monitorUploadStr"));
        o.put("refundState", isEnded(st) && st != 13 ? 2 : 0);
        return o;
    }

    private JSONObject leaseDetail(JSONObject l) {
        JSONObject o = leaseRow(l);
        o.put("orderDetailList", orderList(l));
        return o;
    }

    private static String refTypeName(JSONObject l) {
        return switch (str(l, "refType")) {
            case "0" -> "全额退款";
            case "1" -> "部分退款";
            default -> "";
        };
    }

    private JSONObject quitDetail(JSONObject l, Req r) {
        JSONObject o = leaseRow(l);
        o.put("orderDetailList", orderList(l));
        o.put("totalCash", o.get("cash"));
        o.put("refType", str(l, "refType").isEmpty() ? null : l.getIntValue("refType"));
        o.put("refTypeName", refTypeName(l));
        // 未退租时：套餐余额 + 押金即预计退款；退租后为退租时记下的金额
        boolean ended = isEnded(leaseStatus(l));
        o.put("totalPackMoney", ended ? (str(l, "packBalance").isEmpty() ? "0.00" : l.getString("packBalance")) : o.get("balanceMoney"));
        if (!ended) o.put("refMoney", money(dbl(o, "balanceMoney") + dbl(o, "cash")));
        o.put("cutCashMoney", str(l, "deductMoney").isEmpty() ? "0.00" : l.getString("deductMoney"));
        o.put("cutPackMoney", o.get("cutCashMoney"));
        o.put("finshTime", str(l, "finshTime"));
        o.put("pzPicUrl", str(l, "pzPicUrl"));
        JSONArray ids = new JSONArray(), full = new JSONArray();
        for (String id : str(l, "pzPicUrl").split(",")) {
            if (id.isEmpty()) continue;
            ids.add(id);
            full.add(imageUrl(id, r.token()));
        }
        o.put("picUrlList", ids);
        o.put("picFullUrlList", full);
        JSONArray logs = new JSONArray();
        if (!str(l, "finshTime").isEmpty() && leaseStatus(l) == 7) {
            // 最新的在前
            String[][] steps = {{"2", "退款", "退款已完成", "退款¥" + str(l, "refMoney")},
                    {"1", "设备归还", "设备已归还", "设备" + str(l, "devNo") + "已归还"},
                    {"0", "退租申请", "退租申请已提交", "原因：" + dec(str(l, "refDesc"))}};
            for (String[] s : steps) {
                logs.add(new JSONObject(true).fluentPut("id", l.get("id") + "-" + s[0]).fluentPut("leaseNo", l.get("leaseNo"))
                        .fluentPut("orderNo", "").fluentPut("refNo", "TK" + l.get("leaseNo")).fluentPut("orderUserId", l.get("womenId"))
                        .fluentPut("remark", "").fluentPut("passType", Integer.parseInt(s[0]))
                        .fluentPut("passTypeName", s[1]).fluentPut("passStatus", 1).fluentPut("passStatusName", s[2])
                        .fluentPut("passStatusDetail", s[3]).fluentPut("passTime", l.get("finshTime")).fluentPut("hasExpand", false));
            }
        }
        o.put("orderRefundLogList", logs);
        return o;
    }

    private Object leasePage(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        String tab = r.s("status");
        for (JSONObject l : byNewest(list(state, "leases"))) {
            if (!l.getString("hisId").equals(r.s("hisId"))) continue;
            int st = leaseStatus(l);
            if (!tab.isEmpty() && leaseTab(st) != Integer.parseInt(tab)) continue;
            JSONObject w = woman(l.getString("womenId"));
            if (!r.s("leaseNo").isEmpty() && !l.getString("leaseNo").contains(r.s("leaseNo"))) continue;
            if (!matchWoman(w, r.s("womenName"), r.s("serialNo"))) continue;
            if (!r.s("devNo").isEmpty() && !str(l, "devNo").contains(r.s("devNo"))) continue;
            String day = l.getString("createTime").substring(0, 10);
            if (!r.s("createStartTime").isEmpty() && day.compareTo(day(r.s("createStartTime"))) < 0) continue;
            if (!r.s("createEndTime").isEmpty() && day.compareTo(day(r.s("createEndTime"))) > 0) continue;
            rows.add(leaseRow(l));
        }
        return page(rows, r);
    }

    // 租赁列表页签：0 待租赁 1 已租赁 2 到期未退 3 已结束
    private static int leaseTab(int st) {
        if (st == 0 || st == 1 || st == 8) return 0;
        if (st == 6) return 2;
        return isEnded(st) ? 3 : 1;
    }

    private Object submitOrder(Req r) {
        JSONObject w = woman(r.s("womenUserId"));
        JSONObject type = packType(r.s("packTypeId"));
        JSONObject p = pack(r.s("packId"));
        String payType = r.s("payType");
        if (!payType.matches("[012]")) throw new Fail("请选择支付方式");
        if (!complete(w)) throw new Fail("孕妇信息未完善，请先完善信息");
        JSONObject hisObj = hospital(r.s("hisId"));
        if (hisObj != null && hisObj.getIntValue("payType") != 0 && !payType.equals("2")) throw new Fail("该医院仅支持线下支付");
        JSONObject order = new JSONObject(true);
        int n = seq.incrementAndGet();
        order.put("orderId", "o" + n);
        order.put("orderNo", "DD" + System.currentTimeMillis() % 100000000 + n);
        order.put("packId", p.get("id"));
        order.put("payType", payType);
        order.put("payStatus", payType.equals("2") ? 1 : 0);
        order.put("createTime", now());
        if (!r.s("leaseNo").isEmpty()) {   // 续租
            JSONObject l = leaseBy("leaseNo", r.s("leaseNo"));
            int st = leaseStatus(l);
            if (st != 2 && st != 6) throw new Fail("当前租赁状态不能续租");
            if (validOrders(l).stream().anyMatch(x -> x.getIntValue("payStatus") == 0)) throw new Fail("有未支付的续租订单");
            order.put("renewal", true);
            fillOrder(order, p, true);
            l.getJSONArray("orders").add(order);
            if (payType.equals("2")) l.put("leaseStatus", 2); else l.put("leaseStatus", 3);
            return l.getString("leaseNo");
        }
        JSONObject last = lastLease(w);
        if (last != null && !isEnded(leaseStatus(last))) throw new Fail("该孕妇已有进行中的租赁单");
        JSONObject l = new JSONObject(true);
        l.put("id", "l" + n);
        l.put("leaseNo", "ZL" + String.format("%04d", n));
        l.put("womenId", w.get("id"));
        l.put("hisId", r.s("hisId").isEmpty() ? w.get("hisId") : r.s("hisId"));
        l.put("packTypeId", type.get("id"));
        l.put("leaseStatus", payType.equals("2") ? 1 : 0);
        l.put("devNo", "");
        l.put("createTime", now());
        fillOrder(order, p, false);
        l.put("orders", new JSONArray().fluentAdd(order));
        state.getJSONArray("leases").add(l);
        return l.getString("leaseNo");
    }

    private static void fillOrder(JSONObject o, JSONObject p, boolean renewal) {
        o.put("packName", p.get("packName"));
        o.put("leaseDays", p.getIntValue("leaseDays"));
        o.put("totalPackMoney", p.get("totalPackMoney"));
        o.put("cash", renewal ? "0.00" : p.get("cash"));
        o.put("payMoney", money(dbl(p, "totalPackMoney") + (renewal ? 0 : dbl(p, "cash"))));
    }

    private Object cancelOrder(Req r) {
        for (JSONObject l : list(state, "leases")) {
            JSONArray list = orderList(l);
            for (int i = 0; i < list.size(); i++) {
                if (!list.getJSONObject(i).getString("orderId").equals(r.s("orderId"))) continue;
                if (list.getJSONObject(i).getIntValue("orderStatus") != 1) throw new Fail("该套餐不能取消");
                JSONObject o = list(l, "orders").get(i);
                o.put("cancelled", true);
                o.put("orderRemark", dec(r.s("orderRemark")));
                o.put("finshTime", now());
                if (o.getIntValue("payStatus") == 1) o.put("payStatus", 2);
                int st = l.getIntValue("leaseStatus");
                if (validOrders(l).isEmpty()) {
                    l.put("leaseStatus", 13);
                    l.put("leaseRemark", enc(dec(r.s("orderRemark"))));
                    l.put("finshTime", now());
                } else if (st == 3) {
                    l.put("leaseStatus", 2);
                }
                return new JSONObject();
            }
        }
        throw new Fail("订单不存在");
    }

    private Object stopLease(Req r) {
        JSONObject l = leaseBy("id", r.s("leaseId"));
        if (leaseStatus(l) != 2) throw new Fail("当前租赁状态不能停止");
        if (dec(r.s("stopDesc")).trim().isEmpty()) throw new Fail("请输入停止原因");
        l.put("leaseStatus", 14);
        l.put("leaseRemark", enc(dec(r.s("stopDesc"))));
        return new JSONObject();
    }

    private Object quitLease(Req r) {
        JSONObject l = leaseBy("id", r.s("leaseId"));
        int st = leaseStatus(l);
        if (st != 2 && st != 6 && st != 14) throw new Fail("当前租赁状态不能退租");
        if (!r.s("refType").matches("[01]")) throw new Fail("请选择退款方式");
        if (dec(r.s("refDesc")).trim().isEmpty()) throw new Fail("请输入退租原因");
        for (String id : r.s("pzPicUrl").split(",")) if (!id.isEmpty() && !images.containsKey(id)) throw new Fail("凭证图片不存在");
        double deduct, ref;
        try {
            deduct = r.s("deductMoney").isEmpty() ? 0 : Double.parseDouble(r.s("deductMoney"));
            ref = r.s("refMoney").isEmpty() ? 0 : Double.parseDouble(r.s("refMoney"));
        } catch (NumberFormatException e) {
            throw new Fail("金额格式不正确");
        }
        if (deduct < 0 || ref < 0) throw new Fail("金额格式不正确");
        JSONObject row = leaseRow(l);
        if (deduct > dbl(row, "cash")) throw new Fail("扣款金额不能超过押金");
        if (Math.abs(dbl(row, "balanceMoney") + dbl(row, "cash") - deduct - ref) > 0.005) throw new Fail("退款金额不正确");
        JSONObject dev = find(list(state, "devices"), "devNo", str(l, "devNo"));
        if (dev != null) dev.put("status", 1);
        l.put("leaseStatus", 7);
        l.put("refType", Integer.parseInt(r.s("refType")));
        l.put("refDesc", enc(dec(r.s("refDesc"))));
        l.put("pzPicUrl", r.s("pzPicUrl"));
        l.put("packBalance", row.get("balanceMoney"));
        l.put("deductMoney", money(deduct));
        l.put("refMoney", money(ref));
        l.put("finshTime", now());
        return new JSONObject();
    }

    // ---------------------------------------------------------------- devices

    private JSONObject deviceRow(JSONObject d) {
        JSONObject o = new JSONObject(true);
        int st = d.getIntValue("status");
        o.put("id", d.get("id"));
        o.put("devNo", d.get("devNo"));
        o.put("devName", d.get("devName"));
        o.put("hisId", d.get("hisId"));
        o.put("status", st);
        o.put("statusName", DEV_STATUS_NAME[st]);
        String detail = st == 1 ? "可租赁" : st == 2 ? "设备维护中" : "";
        if (st == 0) {
            for (JSONObject l : list(state, "leases")) {
                if (d.getString("devNo").equals(str(l, "devNo")) && !isEnded(leaseStatus(l))) {
                    detail = "租赁人：" + woman(l.getString("womenId")).getString("name") + "(" + l.getString("leaseNo") + ")";
                }
            }
        }
        o.put("statusDetail", detail);
        return o;
    }

    private JSONObject freeDevice(String devNo, String hisId) {
        JSONObject d = find(list(state, "devices"), "devNo", devNo.trim());
        if (d == null || (hisId != null && !hisId.isEmpty() && !d.getString("hisId").equals(hisId))) throw new Fail("设备编号不存在");
        if (d.getIntValue("status") == 0) throw new Fail("该设备已被租赁");
        if (d.getIntValue("status") == 2) throw new Fail("该设备维护中，不能绑定");
        return d;
    }

    private Object devInfo(Req r) {
        JSONObject d = find(list(state, "devices"), "devNo", r.s("devNo").trim());
        if (d == null || !d.getString("hisId").equals(r.s("hisId"))) throw new Fail("设备编号不存在");
        return new JSONArray().fluentAdd(deviceRow(d));
    }

    private Object bindDev(Req r) {
        JSONObject l = leaseBy("leaseNo", r.s("leaseNo"));
        if (leaseStatus(l) != 1) throw new Fail("当前租赁状态不能绑定设备");
        JSONObject d = freeDevice(r.s("devNo"), l.getString("hisId"));
        d.put("status", 0);
        l.put("devNo", d.get("devNo"));
        l.put("startTime", now());
        l.put("leaseStatus", 2);
        return l.getString("leaseNo");
    }

    private Object replaceDev(Req r) {
        JSONObject l = leaseBy("leaseNo", r.s("leaseNo"));
        if (str(l, "devNo").isEmpty()) return bindDev(r);
        if (isEnded(leaseStatus(l))) throw new Fail("当前租赁状态不能更换设备");
        if (!r.s("currentDevNo").isEmpty() && !r.s("currentDevNo").equals(l.getString("devNo"))) throw new Fail("当前设备编号不符");
        if (r.s("devNo").trim().equals(l.getString("devNo"))) throw new Fail("新设备与当前设备相同");
        JSONObject d = freeDevice(r.s("devNo"), l.getString("hisId"));
        JSONObject old = find(list(state, "devices"), "devNo", l.getString("devNo"));
        if (old != null) old.put("status", 1);
        d.put("status", 0);
        l.put("devNo", d.get("devNo"));
        l.put("leaseRemark", enc(dec(r.s("remark"))));
        return l.getString("leaseNo");
    }

    private Object devPage(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : list(state, "devices")) {
            if (!d.getString("hisId").equals(r.s("hisId"))) continue;
            if (!r.s("status").isEmpty() && d.getIntValue("status") != r.i("status", -1)) continue;
            String no = r.s("DevNo").isEmpty() ? r.s("devNo") : r.s("DevNo");
            if (!no.isEmpty() && !d.getString("devNo").contains(no)) continue;
            rows.add(deviceRow(d));
        }
        return page(rows, r);
    }

    // ---------------------------------------------------------------- statistics

    private static boolean inPeriod(String time, String month, String day) {
        if (time == null || time.length() < 10) return false;
        LocalDate d = LocalDate.parse(time.substring(0, 10));
        if (day != null && !day.isEmpty()) return d.toString().equals(day(day));
        if (month != null && !month.isEmpty()) {
            String[] p = month.split("\\D+");
            return d.getYear() == Integer.parseInt(p[0]) && d.getMonthValue() == Integer.parseInt(p[1]);
        }
        return true;
    }

    private List<JSONObject> his(String key, String hisId) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject x : list(state, key)) if (x.getString("hisId").equals(hisId)) a.add(x);
        return a;
    }

    private List<JSONObject> ordersIn(String hisId, String month, String day, boolean refunds) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject l : his("leases", hisId)) {
            if (refunds) {
                if (leaseStatus(l) == 7 && inPeriod(str(l, "finshTime"), month, day)) a.add(l);
            } else {
                for (JSONObject o : list(l, "orders")) if (inPeriod(o.getString("createTime"), month, day)) a.add(o);
            }
        }
        return a;
    }

    private boolean leasedLease(JSONObject l) {
        return !str(l, "startTime").isEmpty();
    }

    private Object statistics(Req r) {
        String h = r.s("hisId");
        if (hospital(h) == null) throw new Fail("医院不存在");
        String month = LocalDate.now().toString().substring(0, 7), today = LocalDate.now().toString();
        JSONObject o = new JSONObject(true);
        put(o, "totalWomenCount", his("women", h).size(), "本院建档的孕妇总数");
        put(o, "totalDevCount", his("devices", h).size(), "本院的胎心监护仪总数（含已租赁、空闲中、维护中）");
        put(o, "totalLeaseCount", his("leases", h).size(), "本院的租约总数（含已结束）");
        put(o, "totalWomenOnline", onlineWomen(h).size(), "正在租用设备监护的孕妇数");
        for (String[] per : new String[][]{{"month", month, "", "本月"}, {"today", "", today, "今日"}}) {
            String p = per[0];
            put(o, p + "WomenCount", count(his("women", h), w -> inPeriod(w.getString("createTime"), per[1], per[2])), per[3] + "新建档的孕妇数");
            put(o, p + "LeasedCount", count(his("leases", h), l -> leasedLease(l) && inPeriod(l.getString("startTime"), per[1], per[2])), per[3] + "绑定设备开始租用的租约数");
            put(o, p + "NoLeasedCount", count(his("leases", h), l -> !leasedLease(l) && inPeriod(l.getString("createTime"), per[1], per[2])), per[3] + "新建、尚未绑定设备的租约数");
            put(o, p + "WomenOrder", ordersIn(h, per[1], per[2], false).size(), per[3] + "新下的订单数（含续租）");
            put(o, p + "WomenRefund", ordersIn(h, per[1], per[2], true).size(), per[3] + "退租归还的仪器数");
        }
        return o;
    }

    // 数值和图标说明（说明里带上数值）
    private static void put(JSONObject o, String k, long n, String tip) {
        o.put(k, String.valueOf(n));
        o.put(k + "Str", tip + "：" + n);
    }

    private static long count(List<JSONObject> l, Predicate<JSONObject> f) {
        return l.stream().filter(f).count();
    }

    private Object newWomen(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : byNewest(his("women", r.s("hisId")))) {
            if (inPeriod(w.getString("createTime"), r.s("createTimeMonth"), r.s("createTimeDay"))) rows.add(womanRow(w));
        }
        return page(rows, r);
    }

    private Object newLeases(Req r) {
        boolean leased = r.i("status", 0) == 1;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : byNewest(his("leases", r.s("hisId")))) {
            if (leasedLease(l) != leased) continue;
            if (!inPeriod(leased ? l.getString("startTime") : l.getString("createTime"), r.s("createTimeMonth"), r.s("createTimeDay"))) continue;
            JSONObject o = leaseDetail(l);
            o.put("hasExpand", false);
            rows.add(o);
        }
        return page(rows, r);
    }

    private Object womenOrders(Req r, boolean refunds) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : byNewest(his("women", r.s("hisId")))) {
            JSONArray leases = new JSONArray();
            for (JSONObject l : leasesOf(w)) {
                JSONArray items = new JSONArray();
                JSONArray ol = orderList(l);
                if (refunds) {
                    if (leaseStatus(l) != 7 || !inPeriod(str(l, "finshTime"), r.s("createTimeMonth"), r.s("createTimeDay"))) continue;
                    items.add(new JSONObject(true).fluentPut("orderNo", "TK" + l.get("leaseNo")).fluentPut("packName", packType(l.getString("packTypeId")).get("packName"))
                            .fluentPut("orderTypeName", "退租").fluentPut("refPayStatusName", "已退款¥" + str(l, "refMoney"))
                            .fluentPut("orderStatus", 2).fluentPut("orderStatusName", "已退款").fluentPut("createTime", l.get("finshTime")));
                } else {
                    for (int i = 0; i < ol.size(); i++) {
                        if (inPeriod(ol.getJSONObject(i).getString("createTime"), r.s("createTimeMonth"), r.s("createTimeDay"))) items.add(ol.get(i));
                    }
                    if (items.isEmpty()) continue;
                }
                JSONObject row = leaseRow(l);
                leases.add(new JSONObject(true).fluentPut("leaseNo", l.get("leaseNo")).fluentPut("leaseId", l.get("id"))
                        .fluentPut("refundState", row.get("refundState")).fluentPut("leaseStatusName", row.get("leaseStatusName"))
                        .fluentPut("orderCount", refunds ? 0 : items.size()).fluentPut("orderList", refunds ? new JSONArray() : items)
                        .fluentPut("refundCount", refunds ? items.size() : 0).fluentPut("refundList", refunds ? items : new JSONArray()));
            }
            if (leases.isEmpty()) continue;
            JSONObject o = womanRow(w);
            o.put("leaseList", leases);
            o.put("leaseNo", leases.getJSONObject(0).get("leaseNo"));
            o.put("orderNo", "");
            rows.add(o);
        }
        return page(rows, r);
    }

    // ---------------------------------------------------------------- monitoring upload situation

    private List<JSONObject> onlineWomen(String hisId) {
        List<JSONObject> a = new ArrayList<>();
        for (JSONObject w : byNewest(his("women", hisId))) if (womanTab(w) == 1) a.add(w);
        return a;
    }

    private static String lastUpload(JSONObject w) {
        JSONObject m = latest(list(w, "monitors"), "upTime");
        return m == null ? "" : m.getString("upTime");
    }

    // 距今 days 天内（含今天）未上传
    private static boolean notUploadedWithin(JSONObject w, int days) {
        String last = lastUpload(w);
        return last.isEmpty() || LocalDate.parse(last.substring(0, 10)).isBefore(LocalDate.now().minusDays(days - 1));
    }

    private static boolean uploadedOn(JSONObject w, String day) {
        return list(w, "monitors").stream().anyMatch(m -> m.getString("upTime").startsWith(day(day)));
    }

    private List<JSONObject> fhrWomen(Req r, boolean withType) {
        List<JSONObject> a = new ArrayList<>();
        int type = withType ? r.i("uploadTimeType", -1) : -1;
        for (JSONObject w : onlineWomen(r.s("hisId"))) {
            if (!matchWoman(w, r.s("name"), r.s("serialNo"))) continue;
            if (type >= 0 && !notUploadedWithin(w, new int[]{1, 3, 7}[Math.min(type, 2)])) continue;
            if (type < 0) {
                int us = r.i("uploadStatus", -1);
                String day = r.s("createTimeDay").isEmpty() ? LocalDate.now().toString() : r.s("createTimeDay");
                if (us == 0 && !uploadedOn(w, day)) continue;
                if (us == 1 && uploadedOn(w, day)) continue;
            }
            a.add(w);
        }
        return a;
    }

    private JSONObject fhrRow(JSONObject w) {
        JSONObject o = womanRow(w);
        JSONObject lastMon = latest(list(w, "monitors"), "upTime");
        o.put("dataStatusName", lastMon == null ? "暂无数据" : new String[]{"正常", "可疑", "异常", "复查"}[lastMon.getIntValue("dataStatus")]);
        String last = lastUpload(w);
        o.put("upTime", last);
        o.put("nowYunZhou", yunZhouText(nowYunZhou(w, LocalDate.now())));
        long today = list(w, "monitors").stream().filter(m -> m.getString("upTime").startsWith(LocalDate.now().toString())).count();
        o.put("todayCount", today);
        long idle = last.isEmpty() ? -1 : Duration.between(LocalDate.parse(last.substring(0, 10)).atStartOfDay(), LocalDate.now().atStartOfDay()).toDays();
        o.put("remindStr", idle < 0 ? "从未上传" : idle == 0 ? "" : idle + "天未上传");
        return o;
    }

    private Object fhrPage(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : fhrWomen(r, true)) rows.add(fhrRow(w));
        return page(rows, r);
    }

    private Object fhrOnline(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : onlineWomen(r.s("hisId"))) {
            boolean any = r.s("createTimeMonth").isEmpty() && r.s("createTimeDay").isEmpty()
                    || list(w, "monitors").stream().anyMatch(m -> inPeriod(m.getString("upTime"), r.s("createTimeMonth"), r.s("createTimeDay")));
            if (any) rows.add(fhrRow(w));
        }
        return page(rows, r);
    }

    private Object fhrCount(Req r) {
        List<JSONObject> all = fhrWomen(r, false);
        JSONObject o = new JSONObject(true);
        o.put("totalCount", all.size());
        o.put("todayNotUploadCount", count(all, w -> notUploadedWithin(w, 1)));
        o.put("threeNotUploadCount", count(all, w -> notUploadedWithin(w, 3)));
        o.put("weekNotUploadCount", count(all, w -> notUploadedWithin(w, 7)));
        return o;
    }

    // ---------------------------------------------------------------- web pages

    private String webPage(String path, Req r) {
        return switch (path) {
            case "/xy/privacy_zd.html" -> html("用户隐私政策", "<p>本应用仅为提供胎心监护仪租赁服务收集必要信息（账号、孕妇档案、监护数据），不会向第三方出售您的个人信息。</p>");
            case "/view/h5/feedback.html" -> {
                String sid = tokens.get(r.s("token"));
                yield html("意见反馈", sid == null ? "<p>登录已过期，请重新登录</p>"
                        : "<p>反馈人：" + state.getJSONObject("salesman").getString("name") + "</p><textarea id=\"content\"></textarea>"
                        + "<button onclick=\"window.android&&android.finishActivity()\">提交</button>");
            }
            case "/view/sfbz/index.html" -> {
                StringBuilder sb = new StringBuilder("<table><tr><th>医院</th><th>套餐</th><th>租期</th><th>租金</th><th>押金</th></tr>");
                for (JSONObject t : list(state, "packTypes")) {
                    for (JSONObject p : list(t, "packs")) {
                        sb.append("<tr><td>").append(hospital(t.getString("hisId")).getString("hisName")).append("</td><td>").append(t.getString("packName"))
                                .append("</td><td>").append(p.getString("packName")).append("</td><td>¥").append(p.getString("totalPackMoney"))
                                .append("</td><td>¥").append(p.getString("cash")).append("</td></tr>");
                    }
                }
                yield html("收费标准", sb.append("</table>").toString());
            }
            default -> null;
        };
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject page(List<JSONObject> rows, Req r) {
        int size = Math.max(1, r.i("limit", 10));
        int page = Math.max(1, r.i("offset", 1));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JSONObject o = new JSONObject(true);
        o.put("list", new JSONArray(new ArrayList<>(rows.subList(from, to))));
        o.put("total", rows.size());
        o.put("current", page);
        o.put("pageNum", (rows.size() + size - 1) / size);
        return o;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return castList(a);
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> castList(JSONArray a) {
        return (List<JSONObject>) (List<?>) a;
    }

    private static JSONObject find(List<JSONObject> l, String key, String val) {
        if (val == null || val.isEmpty()) return null;
        for (JSONObject o : l) if (val.equals(o.getString(key))) return o;
        return null;
    }

    private static List<JSONObject> byNewest(List<JSONObject> l) {
        return byNewest(l, "createTime");
    }

    private static List<JSONObject> byNewest(List<JSONObject> l, String key) {
        List<JSONObject> a = new ArrayList<>(l);
        a.sort(Comparator.comparing((JSONObject o) -> str(o, key)).reversed());
        return a;
    }

    private static JSONObject latest(List<JSONObject> l, String key) {
        List<JSONObject> a = byNewest(l, key);
        return a.isEmpty() ? null : a.get(0);
    }

    private static String str(JSONObject o, String k) {
        Object v = o.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    private static double dbl(JSONObject o, String k) {
        String s = str(o, k);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static String day(String s) {
        String[] p = s.trim().split("\\D+");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])).toString();
    }

    private static String now() {
        return FMT.format(LocalDateTime.now());
    }

    // 应用对这些字段做 URLDecoder.decode，故按编码后保存/返回
    private static String enc(String s) {
        return java.net.URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** 启动命令：java ... com.ellazo.zd.server.ZdServer */
    public static void main(String[] args) {
        System.out.println(start());
    }
}
