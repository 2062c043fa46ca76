/*
 * Replacement for the shop's REST server (not obtainable here): the state and the endpoints the
 * app's jobs call (../shared/ref/server.md). State lives in memory, seeded from seed.json beside
 * this class; every answer is computed from that state. ShopServer carries it over HTTP.
 * Back office rule: a record the user submits (order, delivery address, returned contract,
 * certification, invoice application) is approved at that user's next request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Shop {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<Integer, String> TRADE = Map.of(1, "余额充值", 2, "支付订单", 3, "额度偿还", 5, "订单退款", 11, "余额提现");
    static final Map<Integer, String> MODE = Map.of(0, "电汇余额", 1, "承兑余额", 2, "信用额度", 3, "对公转账", 4, "电子汇票");

    /** One answer: HTTP status, content type and bytes. */
    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request as the endpoints see it. */
    static final class Req {
        JsonObject b = new JsonObject();
        Map<String, String> q = new HashMap<>();
        JsonObject user;
        String host;
        String contentType;
        byte[] raw;
        String token;
    }

    interface Fn { Object apply(Req x); }

    private record Route(boolean pub, Fn fn) { }

    private record Pending(String userId, String kind, JsonObject rec, long reqNo) { }

    private final JsonObject db;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, String> hashes = new HashMap<>();
    private final Map<String, Object[]> uploads = new HashMap<>();
    private final List<Pending> pending = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long reqNo;
    private int seq = 5000;
    String fallbackHost = "127.0.0.1";

    Shop() {
        db = JsonParser.parseReader(new InputStreamReader(
                Objects.requireNonNull(Shop.class.getResourceAsStream("/stubserver/seed.json"), "seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject o : all("orders")) fillOrder(o);
        for (JsonObject c : all("contracts")) {
            JsonObject o = find("orders", c.get("OrderId").getAsString());
            def(c, "UserId", o.get("UserId").getAsString());
            def(c, "ContractNo", "HT" + o.get("Id").getAsString().replaceAll("\\D", ""));
            def(c, "CreateTime", s(o, "AuditTime", s(o, "CreateTime")));
            def(c, "ContractImg", ""); def(c, "UserRemark", ""); def(c, "Reason", ""); def(c, "Downloaded", true);
        }
        for (JsonObject r : all("invoiceRecords")) {
            JsonObject o = find("orders", r.get("OrderId").getAsString());
            r.addProperty("UserId", o.get("UserId").getAsString());
            snapshotInvoice(r, user(o.get("UserId").getAsString()), null, mailAddresses(user(o.get("UserId").getAsString())).get(0));
        }
        for (JsonObject a : all("afterSales")) a.addProperty("UserId", find("orders", a.get("OrderId").getAsString()).get("UserId").getAsString());
        for (JsonObject m : all("messages")) def(m, "Deleted", false);
        routes();
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Reply serve(String path, Map<String, String> q, String auth, String contentType, String host, byte[] body) {
        String p = path.replaceAll("/+", "/");
        Route r = routes.get(p.toLowerCase(Locale.ROOT));
        if (r == null) {
            JsonElement f = db.getAsJsonObject("files").get(p);
            if (f != null) return new Reply(200, "text/html; charset=utf-8", f.getAsString().getBytes(StandardCharsets.UTF_8));
            if (p.endsWith("/shouquan.docx")) return new Reply(200, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", ShopServer.docx("授权委托书（模板）"));
            return new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
        Req x = new Req();
        x.q = q; x.host = host == null ? fallbackHost : host; x.contentType = contentType; x.raw = body;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) x.b = JsonParser.parseString(text).getAsJsonObject();
        x.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String uid = tokens.get(x.token);
        x.user = uid == null ? null : user(uid);
        reqNo++;
        if (x.user != null) review(x.user);
        JsonElement out;
        if (!r.pub && x.user == null) {
            out = J("Success", false, "ErrorCode", 401, "Msg", "登录已失效，请重新登录");
        } else {
            try {
                Object o = r.fn.apply(x);
                if (o instanceof Reply) return (Reply) o;
                out = (JsonElement) o;
            } catch (Fail f) {
                out = J("Success", false, "ErrorCode", f.code, "Msg", f.getMessage());
            }
        }
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    synchronized String lastCode(String target) { return lastCode.get(target); }

    private void on(boolean pub, String path, Fn fn) { routes.put(("/" + path).replaceAll("/+", "/").toLowerCase(Locale.ROOT), new Route(pub, fn)); }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject J(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object e : (List<?>) v) a.add(tree(e)); return a; }
        return GSON.toJsonTree(v);
    }

    /** Case-insensitive member lookup; null when absent or JSON null. */
    static JsonElement g(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e != null && !e.isJsonNull()) return e;
        for (Map.Entry<String, JsonElement> m : o.entrySet())
            if (m.getKey().equalsIgnoreCase(k) && !m.getValue().isJsonNull()) return m.getValue();
        return null;
    }

    static String s(JsonObject o, String k) { JsonElement e = g(o, k); return e == null || !e.isJsonPrimitive() ? null : e.getAsString(); }
    static String s(JsonObject o, String k, String def) { String v = s(o, k); return v == null ? def : v; }
    static String t(JsonObject o, String k) { String v = s(o, k); return v == null ? "" : v.trim(); }
    static double d(JsonObject o, String k, double def) {
        String v = s(o, k);
        try { return v == null || v.isEmpty() ? def : Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }
    static int n(JsonObject o, String k, int def) { return (int) d(o, k, def); }
    static boolean bool(JsonObject o, String k) { String v = s(o, k); return "true".equalsIgnoreCase(v) || "1".equals(v); }
    static JsonObject obj(JsonObject o, String k) { JsonElement e = g(o, k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
    static List<JsonObject> list(JsonElement a) {
        List<JsonObject> r = new ArrayList<>();
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) r.add(e.getAsJsonObject());
        return r;
    }
    static void def(JsonObject o, String k, Object v) { if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, tree(v)); }
    static JsonObject copy(JsonObject o, String... drop) { JsonObject c = o.deepCopy(); for (String k : drop) c.remove(k); return c; }

    static JsonObject ok(Object data) { return okMsg("操作成功", data); }
    static JsonObject okMsg(String msg, Object data) { return J("Success", true, "ErrorCode", 0, "Msg", msg, "Data", data); }
    static Fail fail(String msg) { return new Fail(-1, msg); }

    /** Page of a full list, with Total = the full count (1-based PageIndex, PageRows or PageRow). */
    static JsonObject page(List<?> rows, JsonObject b) {
        int idx = Math.max(1, n(b, "PageIndex", 1));
        int size = n(b, "PageRows", n(b, "PageRow", 20));
        if (size <= 0) size = 20;
        int from = Math.min(rows.size(), (idx - 1) * size);
        JsonObject o = ok(rows.subList(from, Math.min(rows.size(), from + size)));
        o.addProperty("Total", rows.size());
        return o;
    }

    static String now() { return LocalDateTime.now().format(TIME); }
    static String money(double v) { return String.format(Locale.US, "¥%,.2f", v); }
    static String mask(String m) { return m != null && m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m; }

    // ---------------------------------------------------------------- state access

    List<JsonObject> all(String coll) { return list(db.get(coll)); }
    List<JsonObject> all(String coll, Predicate<JsonObject> p) { return all(coll).stream().filter(p).collect(Collectors.toList()); }
    JsonObject find(String coll, String id) {
        if (id == null) return null;
        for (JsonObject o : all(coll)) if (id.equals(s(o, "Id")) || id.equals(s(o, "AfterOrderId"))) return o;
        return null;
    }
    JsonObject mine(String coll, Req x, String id, String what) {
        JsonObject o = find(coll, id);
        if (o == null || !x.user.get("Id").getAsString().equals(s(o, "UserId"))) throw fail(what + "不存在");
        return o;
    }
    String id(String prefix) { return prefix + (++seq); }
    static String uid(Req x) { return x.user.get("Id").getAsString(); }
    static boolean owned(JsonObject o, Req x) { return uid(x).equals(s(o, "UserId")); }

    JsonObject user(String id) { JsonObject u = find("users", id); return u == null || bool(u, "Deleted") ? null : u; }
    JsonObject userByLogin(String login) {
        for (JsonObject u : all("users")) if (!bool(u, "Deleted") && login != null && (login.equals(s(u, "Mobile")) || login.equals(s(u, "Account")))) return u;
        return null;
    }
    JsonObject company(JsonObject u) { return find("companies", s(u, "CompanyId")); }
    boolean certified(JsonObject u) { return u != null && n(obj(company(u), "Approve"), "Status", -1) == 1; }
    JsonObject account(JsonObject u, String saleCompanyId) {
        String cid = s(u, "CompanyId");
        for (JsonObject a : all("accounts")) if (cid.equals(s(a, "CompanyId")) && saleCompanyId.equals(s(a, "SaleCompanyId"))) return a;
        JsonObject a = J("CompanyId", cid, "SaleCompanyId", saleCompanyId, "Balance", 0, "TicketBalance", 0, "Credit", 0, "OccupyCreditAsset", 0, "AcceptanceOccupy", 0);
        db.getAsJsonArray("accounts").add(a);
        return a;
    }
    JsonObject product(String id) { return find("products", id); }
    JsonObject sellItem(String id) { return find("sellItems", id); }
    JsonObject productOf(JsonObject si) { return product(s(si, "ProductId")); }
    /** [sellItem, sku] for a SKU id, or null. */
    JsonObject[] sku(String skuId) {
        for (JsonObject si : all("sellItems")) for (JsonObject k : list(si.get("Skus"))) if (k.get("SkuId").getAsString().equals(skuId)) return new JsonObject[]{si, k};
        return null;
    }
    JsonObject pkg(JsonObject si, String id) {
        List<JsonObject> ps = list(si.get("Packages"));
        for (JsonObject p : ps) if (p.get("Id").getAsString().equals(id)) return p;
        return ps.get(0);
    }
    String firstImage(JsonObject p) { JsonArray a = p.getAsJsonArray("Images"); return a.size() > 0 ? a.get(0).getAsString() : ""; }
    JsonArray images(JsonObject p) { JsonArray a = new JsonArray(); for (JsonElement e : p.getAsJsonArray("Images")) a.add(J("ImgPath", e.getAsString())); return a; }
    String showUrl(Req x, String code) { return "http://" + x.host + "/m/api/Upload/Show?code=" + code; }
    int minPrice(JsonObject p) {
        return all("sellItems", si -> p.get("Id").getAsString().equals(s(si, "ProductId"))).stream()
                .flatMap(si -> list(si.get("Skus")).stream()).mapToInt(k -> n(k, "Price", 0)).min().orElse(0);
    }
    JsonObject contractOf(String orderId) { for (JsonObject c : all("contracts")) if (orderId.equals(s(c, "OrderId"))) return c; return null; }
    List<JsonObject> addresses(JsonObject u) {
        List<JsonObject> r = all("addresses", a -> u.get("Id").getAsString().equals(s(a, "UserId")));
        r.sort(Comparator.comparing((JsonObject a) -> !bool(a, "IsDefault")).thenComparing(a -> s(a, "CreateTime"), Comparator.reverseOrder()));
        return r;
    }
    List<JsonObject> mailAddresses(JsonObject u) {
        List<JsonObject> r = all("mailAddresses", a -> u.get("Id").getAsString().equals(s(a, "UserId")));
        r.sort(Comparator.comparing((JsonObject a) -> !bool(a, "IsDefault")).thenComparing(a -> s(a, "CreateTime"), Comparator.reverseOrder()));
        return r;
    }
    JsonObject defaultAddress(JsonObject u) {
        for (JsonObject a : addresses(u)) if (n(a, "Status", 0) == 1 && bool(a, "IsDefault")) return a;
        for (JsonObject a : addresses(u)) if (n(a, "Status", 0) == 1) return a;
        return null;
    }
    List<JsonObject> orders(Req x) {
        List<JsonObject> r = all("orders", o -> owned(o, x));
        r.sort(Comparator.comparing((JsonObject o) -> s(o, "CreateTime")).thenComparing(o -> s(o, "Id")).reversed());
        return r;
    }
    void message(String userId, String title, String content) {
        db.getAsJsonArray("messages").add(J("Id", id("msg"), "UserId", userId, "Title", title, "Content", "<p>" + content + "</p>",
                "CreateTime", now(), "State", 0, "Deleted", false));
    }

    void remove(String coll, JsonObject o) {
        JsonArray a = db.getAsJsonArray(coll);
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) if (it.next() == o) it.remove();
    }

    // ---------------------------------------------------------------- codes and tokens

    String sendCode(String purpose, String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + target, new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000)});
        lastCode.put(target, code);
        System.out.println("[stubserver] code " + purpose + " for " + target + ": " + code);
        return code;
    }

    boolean checkCode(String purpose, String target, String code, boolean consume) {
        String[] c = codes.get(purpose + ":" + target);
        boolean good = c != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis();
        if (good && consume) codes.remove(purpose + ":" + target);
        return good;
    }

    String issueToken(JsonObject u) {
        String tok = "tk-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, u.get("Id").getAsString());
        return tok;
    }

    void revoke(JsonObject u) { tokens.values().removeIf(u.get("Id").getAsString()::equals); }

    static void checkPassword(String pw, String again) {
        if (pw == null || pw.length() < 8 || pw.length() > 20 || !pw.matches(".*[A-Z].*") || !pw.matches(".*[a-z].*") || !pw.matches(".*\\d.*"))
            throw fail("密码须为8-20位，且包含大写字母、小写字母和数字");
        if (again != null && !pw.equals(again)) throw fail("两次输入的密码不一致");
    }

    static void checkMobile(String m) { if (m == null || !m.matches("1\\d{10}")) throw fail("请输入正确的手机号"); }

    static void checkEmail(String e) { if (e == null || !e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("请输入正确的邮箱"); }

    // ---------------------------------------------------------------- back office

    void pend(Req x, String kind, JsonObject rec) { pending.add(new Pending(uid(x), kind, rec, reqNo)); }

    /** The back-office rule: records submitted in an earlier request of this user are approved now. */
    void review(JsonObject u) {
        String id = u.get("Id").getAsString();
        for (Iterator<Pending> it = pending.iterator(); it.hasNext(); ) {
            Pending p = it.next();
            if (!p.userId.equals(id) || p.reqNo >= reqNo) continue;
            it.remove();
            JsonObject r = p.rec;
            switch (p.kind) {
                case "order":
                    if (n(r, "Status", -1) != 0) break;
                    r.addProperty("Status", 1);
                    r.addProperty("AuditTime", now());
                    r.addProperty("ExpiredTime", LocalDateTime.now().plusHours(48).format(TIME));
                    db.getAsJsonArray("contracts").add(J("Id", id("ct"), "OrderId", s(r, "Id"), "UserId", id,
                            "ContractNo", "HT" + s(r, "Id").replaceAll("\\D", ""), "CreateTime", now(), "ContractStatus", 10,
                            "ContractImg", "", "UserRemark", "", "Reason", ""));
                    message(id, "订单审核通过", "您的订单" + s(r, "Id") + "已审核通过，请下载合同并在48小时内完成支付。");
                    break;
                case "address":
                    if (n(r, "Status", -1) != 0) break;
                    r.addProperty("Status", 1);
                    if (addresses(u).stream().noneMatch(a -> n(a, "Status", 0) == 1 && bool(a, "IsDefault"))) r.addProperty("IsDefault", true);
                    break;
                case "contract":
                    if (n(r, "ContractStatus", -1) != 20) break;
                    r.addProperty("ContractStatus", 30);
                    message(id, "合同审核通过", "订单" + s(r, "OrderId") + "的合同已审核通过。");
                    break;
                case "cert":
                    if (n(r, "Status", -1) != 0) break;
                    r.addProperty("Status", 1);
                    message(id, "企业认证通过", "您的企业认证已通过。");
                    break;
                case "invoice":
                    if (n(r, "State", -1) != 0) break;
                    r.addProperty("State", 1);
                    r.addProperty("InvoiceCreateTime", now());
                    find("orders", s(r, "OrderId")).addProperty("InvoiceStatus", 1);
                    message(id, "发票已开具", "订单" + s(r, "OrderId") + "的发票已开具。");
                    break;
                default:
            }
        }
    }

    // ---------------------------------------------------------------- orders: shapes and rules

    void fillOrder(JsonObject o) {
        JsonObject si = sellItem(s(o, "SellItemId"));
        JsonObject u = find("users", s(o, "UserId"));
        def(o, "CategoryId", s(productOf(si), "CategoryId"));
        def(o, "SellType", n(si, "SellType", 0));
        def(o, "SettlementWay", 1);
        def(o, "InvoiceStatus", 0);
        def(o, "AfterState", -1);
        def(o, "IsUrge", false);
        def(o, "UrgeUsable", true);
        def(o, "Remark", "");
        def(o, "InvoiceRemark", "");
        def(o, "Refused", "");
        def(o, "DeliveryDays", n(o, "Status", 0) == 101);
        double total = 0;
        for (JsonObject it : list(o.get("Items"))) total += d(it, "Number", 0) * d(it, "UnitPrice", 0);
        def(o, "Total", total);
        if (n(o, "Status", 0) == 1) def(o, "ExpiredTime", LocalDateTime.now().plusHours(48).format(TIME));
        if (n(o, "Way", 1) == 1) {
            JsonObject a = find("addresses", s(o, "AddressId"));
            for (String k : new String[]{"ReceiverName", "ReceiverPhone", "ProvinceId", "CityId", "AreaId", "Street"}) def(o, k, s(a, k));
        } else {
            JsonObject w = find("warehouses", s(o, "WarehouseId"));
            def(o, "ReceiverName", s(u, "Contacts"));
            def(o, "ReceiverPhone", s(u, "Mobile"));
            def(o, "Addr", s(w, "Name") + " " + s(w, "ShowAddress"));
        }
    }

    static String statusName(int st) {
        switch (st) {
            case 0: return "待审核";
            case 1: return "待付款";
            case 2: return "待发货";
            case 3: return "已发货";
            case 95: return "审核未通过";
            case 98: return "超时关闭";
            case 101: return "已完成";
            case 115: return "待处理";
            case 150: return "已取消";
            default: return "";
        }
    }

    static String payWayName(int pw) { return pw == 1 ? "含税-承兑" : "含税-电汇"; }
    static String payModeName(int m) { return m == 2 ? "电汇余额支付" : m == 4 ? "承兑余额支付" : m == 50 ? "承兑+电汇支付" : m == 1 ? "信用额度支付" : ""; }

    JsonArray items(JsonObject o) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonObject it : list(o.get("Items"))) {
            JsonObject[] k = sku(s(it, "SkuId"));
            JsonObject si = k[0], p = productOf(si);
            a.add(J("Id", s(o, "Id") + "-" + (++i), "OrderId", s(o, "Id"), "SellItemId", s(si, "Id"), "Title", s(p, "Name"),
                    "Package", s(pkg(si, s(o, "PackageId")), "Title"), "Number", d(it, "Number", 0), "UnitPrice", d(it, "UnitPrice", 0),
                    "TotalPrice", d(it, "Number", 0) * d(it, "UnitPrice", 0), "Unit", "吨", "SkuParams", s(k[1], "SkuParams"),
                    "SellOrderItemParams", List.of(J("Id", s(k[1], "SkuId"), "SkuParamTitle", "规格", "SkuParamValue", s(k[1], "SkuTitle"))),
                    "SellItem", J("Id", s(si, "Id"), "ProductId", s(p, "Id"), "Product", J("Id", s(p, "Id"), "Name", s(p, "Name"), "Images", images(p)))));
        }
        return a;
    }

    JsonObject orderRow(JsonObject o) {
        int st = n(o, "Status", 0);
        return J("Id", s(o, "Id"), "SellType", n(o, "SellType", 0), "Status", st, "ShowStatusName", statusName(st),
                "IsUrge", bool(o, "IsUrge"), "UrgeUsable", bool(o, "UrgeUsable"), "ShowUrge", st == 2, "PaymentWay", n(o, "PaymentWay", 0),
                "SettlementWay", n(o, "SettlementWay", 1), "PayMode", g(o, "PayMode"), "InvoiceStatus", n(o, "InvoiceStatus", 0),
                "ReturnAmount", 0, "Total", d(o, "Total", 0), "TotalText", money(d(o, "Total", 0)), "DeliveryDays", bool(o, "DeliveryDays"),
                "PayTime", s(o, "PayTime"), "Items", items(o));
    }

    /** Expires an unpaid order whose deadline has passed; true when it did. */
    boolean expire(JsonObject o) {
        if (n(o, "Status", -1) == 1 && LocalDateTime.parse(s(o, "ExpiredTime"), TIME).isBefore(LocalDateTime.now())) {
            o.addProperty("Status", 98);
            return true;
        }
        return false;
    }

    int price(JsonObject si, JsonObject sku, int paymentWay, int way, JsonObject address) {
        int p = n(sku, "Price", 0) + (paymentWay == 1 ? n(si, "AcceptSurcharge", 0) : 0);
        if (way == 1) {
            JsonObject fr = db.getAsJsonObject("freight");
            String prov = s(address, "ProvinceId");
            p += n(fr, prov != null && fr.has(prov) ? prov : "default", 0);
        }
        return p;
    }

    JsonObject skuOut(JsonObject si, JsonObject k, int pw, int way, JsonObject addr) {
        int p = price(si, k, pw, way, addr);
        return J("SkuId", s(k, "SkuId"), "SkuKey", s(k, "SkuKey"), "SkuTitle", s(k, "SkuTitle"), "SkuParams", s(k, "SkuParams"),
                "ItemName", s(productOf(si), "Name"), "UnitName", "吨", "Price", p, "PriceText", money(p), "Stock", d(k, "Stock", 0),
                "Amount", 0, "Remark", "");
    }

    JsonObject searchSku(JsonObject si, JsonObject pk, int pw, int way, JsonObject addr) {
        JsonArray skus = new JsonArray();
        for (JsonObject k : list(si.get("Skus"))) skus.add(skuOut(si, k, pw, way, addr));
        String sfx = way == 0 ? "Self" : "";
        return J("Min", n(pk, "Min" + sfx, 1), "Max", n(pk, "Max" + sfx, 1), "Step", n(pk, "Step" + sfx, 1), "Skus", skus);
    }

    JsonObject approvedAddress(Req x, String id) {
        JsonObject a = find("addresses", id);
        if (a == null || !owned(a, x) || n(a, "Status", 0) != 1) throw fail("请选择收货地址");
        return a;
    }

    JsonObject warehouse(String id) {
        JsonObject w = find("warehouses", id);
        if (w == null) throw fail("请选择自提仓库");
        return w;
    }

    static JsonObject addrOut(JsonObject a) { return a == null ? null : copy(a, "UserId"); }

    static JsonObject whOut(JsonObject w) { return w == null ? null : J("Id", s(w, "Id"), "Name", s(w, "Name"), "ShowAddress", s(w, "ShowAddress"), "Address", s(w, "ShowAddress")); }

    boolean hasCredit(JsonObject u, JsonObject si) { return d(account(u, s(si, "SaleCompanyId")), "Credit", 0) > 0; }

    // ---------------------------------------------------------------- invoices

    void snapshotInvoice(JsonObject r, JsonObject u, JsonObject body, JsonObject mail) {
        JsonObject h = body != null ? body : obj(company(u), "Invoice");
        JsonObject o = find("orders", s(r, "OrderId"));
        def(r, "InvoiceType", s(body, "InvocieType", "增值税专用发票"));
        def(r, "InvoiceLooked", s(h, "InvoiceLooked"));
        def(r, "TaxNumber", s(h, "TaxNumber"));
        def(r, "Address", s(h, "Address"));
        def(r, "InvoiceBank", s(h, "InvoiceBank"));
        def(r, "InvoiceBankNo", s(h, "InvoiceBankNo"));
        def(r, "InvoiceMobile", s(h, "BillingMoblie", s(h, "BillingMobile")));
        def(r, "TaxMoney", d(o, "Total", 0));
        def(r, "RefuseReason", "");
        def(r, "InvoiceCreateTime", "");
        if (mail != null) def(r, "InvoiceMailAddress", s(mail, "ReceiverName") + " " + s(mail, "ReceiverPhone") + " "
                + s(mail, "ProvinceId") + s(mail, "CityId") + s(mail, "AreaId") + s(mail, "Street"));
    }

    boolean invoiceable(JsonObject o) { int is = n(o, "InvoiceStatus", 0); return n(o, "Status", 0) == 101 && (is == 0 || is == 2 || is == 3); }

    // ---------------------------------------------------------------- uploads

    Object[] upload(String code) { return uploads.get(code); }

    boolean knownImage(String code) { return uploads.containsKey(code) || db.getAsJsonObject("images").has(code); }

    JsonObject storeUpload(Req x) {
        Object[] part = ShopServer.filePart(x.contentType, x.raw);
        if (part == null) throw fail("请选择上传的文件");
        String name = (String) part[0];
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String code = id("up") + UUID.randomUUID().toString().substring(0, 8);
        uploads.put(code, new Object[]{part[2], part[1]});
        return J("Code", code, "fileName", name, "FileName", name, "filePath", showUrl(x, code), "FilePath", showUrl(x, code), "fileExt", ext, "FileExt", ext);
    }

    Reply show(String code) {
        Object[] u = uploads.get(code);
        if (u != null) return new Reply(200, (String) u[1], (byte[]) u[0]);
        JsonElement c = code == null ? null : db.getAsJsonObject("images").get(code);
        if (c == null) return new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        return new Reply(200, "image/png", ShopServer.png(Integer.parseInt(c.getAsString().substring(1), 16)));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        routesAccount();
        routesCatalogue();
        routesAddresses();
        routesOrders();
        routesContractsInvoices();
        routesMisc();
    }

    private void routesAccount() {
        on(true, "/m/api/Home/Login", x -> {
            JsonObject u = userByLogin(t(x.b, "mobile").isEmpty() ? t(x.b, "userName") : t(x.b, "mobile"));
            if (n(x.b, "loginType", 0) == 1) {
                if (u == null || !checkCode("login", s(u, "Mobile"), t(x.b, "Code"), true)) throw fail("验证码错误或已过期");
            } else if (u == null || !s(u, "Password").equals(s(x.b, "password"))) {
                throw fail("账号或密码错误");
            }
            return okMsg("登录成功", issueToken(u));
        });
        on(true, "/m/api/Home/LoginSendCode", x -> {
            String m = t(x.b, "mobile");
            checkMobile(m);
            if (userByLogin(m) == null) throw fail("该手机号未注册");
            return okMsg("验证码已发送至" + mask(m) + "（测试验证码：" + sendCode("login", m) + "）", null);
        });
        on(true, "/m/api/Home/CheckMobile", x -> ok(userByLogin(t(x.b, "Mobile")) != null));
        on(true, "/m/api/Home/CheckUserName", x -> ok(userByLogin(t(x.b, "username")) != null));
        on(true, "/m/api/Home/RegisterSendCode", x -> {
            String m = t(x.b, "mobile");
            checkMobile(m);
            return okMsg("验证码已发送至" + mask(m) + "（测试验证码：" + sendCode("register", m) + "）", null);
        });
        on(true, "/m/api/Home/RegisterCheck", x -> {
            String m = t(x.b, "Mobile"), name = t(x.b, "username"), why = null;
            if (!m.matches("1\\d{10}")) why = "请输入正确的手机号";
            else if (userByLogin(m) != null) why = "该手机号已注册";
            else if (name.length() < 2) why = "用户名至少2个字符";
            else if (userByLogin(name) != null) why = "用户名已被占用";
            else if (!checkCode("register", m, t(x.b, "Code"), false)) why = "验证码错误或已过期";
            return okMsg(why == null ? "校验通过" : why, why == null);
        });
        on(true, "/m/api/Home/Register", x -> {
            String m = t(x.b, "Mobile"), name = t(x.b, "username");
            checkMobile(m);
            if (userByLogin(m) != null) throw fail("该手机号已注册");
            if (name.length() < 2 || userByLogin(name) != null) throw fail("用户名不可用");
            checkPassword(s(x.b, "Password"), s(x.b, "rePassword", ""));
            for (String k : new String[]{"CompanyName", "ContactName", "Position"}) if (t(x.b, k).isEmpty()) throw fail("请填写完整的注册信息");
            JsonElement intent = g(x.b, "IntentionRequest");
            if (intent == null || !intent.isJsonArray() || intent.getAsJsonArray().size() == 0) throw fail("请选择采购意向");
            if (!checkCode("register", m, t(x.b, "Code"), true)) throw fail("验证码错误或已过期");
            String cid = id("c");
            db.getAsJsonArray("companies").add(J("Id", cid, "Name", t(x.b, "CompanyName"), "AutoPay", false, "IntentionRequest", intent));
            JsonObject u = J("Id", id("u"), "Account", name, "Mobile", m, "Password", s(x.b, "Password"), "Email", "", "EmailState", "0",
                    "Contacts", t(x.b, "ContactName"), "Sex", n(x.b, "Garden", 1), "Position", t(x.b, "Position"), "DeptName", "", "SeatMobile", "",
                    "CompanyId", cid);
            db.getAsJsonArray("users").add(u);
            return okMsg("注册成功", issueToken(u));
        });
        on(true, "/m/api/Home/RegisterCategory", x -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : all("categories"))
                a.add(J("Id", s(c, "Value"), "Name", s(c, "Title"), "PurchaseAmountArray", c.get("PurchaseAmounts")));
            return ok(J("PurchaseAmounts", a));
        });
        on(true, "/m/api/Home/ForgetPwdSendCode", x -> {
            String m = t(x.b, "mobile");
            checkMobile(m);
            if (userByLogin(m) == null) throw fail("该手机号未注册");
            return okMsg("验证码已发送至" + mask(m) + "（测试验证码：" + sendCode("forget", m) + "）", null);
        });
        on(true, "/m/api/Home/UpdatePassword", x -> {
            JsonObject u = userByLogin(t(x.b, "Mobile"));
            if (u == null) throw fail("该手机号未注册");
            checkPassword(s(x.b, "Password"), s(x.b, "confirmPassword", ""));
            if (!checkCode("forget", s(u, "Mobile"), t(x.b, "VerCode"), true)) throw fail("验证码错误或已过期");
            u.addProperty("Password", s(x.b, "Password"));
            revoke(u);
            return okMsg("密码修改成功，请重新登录", null);
        });

        on(false, "/m/api/User/GetPersonalData", x -> ok(J("Account", s(x.user, "Account"), "Mobile", s(x.user, "Mobile"), "Sex", n(x.user, "Sex", 1),
                "Contacts", s(x.user, "Contacts"), "Position", s(x.user, "Position"), "DeptName", s(x.user, "DeptName"),
                "SeatMobile", s(x.user, "SeatMobile"), "Email", s(x.user, "Email"), "EmailState", s(x.user, "EmailState"))));
        on(false, "/m/api/User/UpdatePersonalData", x -> {
            if (t(x.b, "Contacts").isEmpty() || t(x.b, "Position").isEmpty()) throw fail("请填写联系人和职位");
            for (String k : new String[]{"Contacts", "DeptName", "Position", "SeatMobile"}) x.user.addProperty(k, t(x.b, k));
            x.user.addProperty("Sex", n(x.b, "Sex", 1));
            return okMsg("保存成功", null);
        });
        on(false, "/m/api/Order/GetMyMessage", x -> {
            List<JsonObject> os = orders(x);
            Map<String, Object> cnt = new LinkedHashMap<>();
            String[] keys = {"CreateOrderNum", "WaitPayOrderNum", "PaidOrderNum", "FinishedOrderNum"};
            for (int i = 0; i < 4; i++) { int st = i; cnt.put(keys[i], (int) os.stream().filter(o -> n(o, "Status", -1) == st).count()); }
            cnt.put("AfterSale", all("afterSales", a -> owned(a, x) && n(a, "Status", -1) == 0).size());
            return ok(J("UserName", s(x.user, "Account"), "CompanyName", s(company(x.user), "Name"), "Mobile", s(x.user, "Mobile"),
                    "Email", s(x.user, "Email"), "OrderCount", tree(cnt)));
        });
        on(false, "/m/api/User/VerifyPhoneSendCode", x -> {
            String m = t(x.b, "Mobile");
            checkMobile(m);
            if (m.equals(s(x.user, "Mobile"))) return okMsg("该手机号与当前绑定的手机号相同", true);
            if (userByLogin(m) != null) return okMsg("该手机号已被其他账号绑定", true);
            return okMsg("该手机号可以绑定", false);
        });
        on(false, "/EShop/EShop_User/BindMobile", x -> {
            String m = t(x.b, "mobile");
            checkMobile(m);
            if (userByLogin(m) != null) throw fail("该手机号已被绑定");
            if (!checkCode("register", m, t(x.b, "code"), true)) throw fail("验证码错误或已过期");
            x.user.addProperty("Mobile", m);
            revoke(x.user);
            return okMsg("绑定成功，请重新登录", null);
        });
        on(false, "/m/api/User/SendEmailCode", x -> {
            String e = t(x.b, "Email");
            checkEmail(e);
            return okMsg("验证码已发送至" + e + "（测试验证码：" + sendCode("email", e) + "）", null);
        });
        on(false, "/m/api/User/BindingEmail", x -> {
            String e = t(x.b, "Email");
            checkEmail(e);
            if (!checkCode("email", e, t(x.b, "Code"), true)) throw fail("验证码错误或已过期");
            x.user.addProperty("Email", e);
            x.user.addProperty("EmailState", "1");
            return okMsg("绑定成功", null);
        });
        on(false, "EShop/Home/VerifyUserCode", x -> {
            String target = t(x.b, "Mobile"), code = t(x.b, "Code");
            if (!checkCode("register", target, code, true) && !checkCode("email", target, code, true)) throw fail("验证码错误或已过期");
            return okMsg("验证成功", null);
        });
        on(false, "/m/api/User/UpdateLoginPwd", x -> {
            if (!bool(x.b, "IsPhoneVerify") && !s(x.user, "Password").equals(s(x.b, "oldPassword"))) throw fail("原密码错误");
            checkPassword(s(x.b, "newPassword"), s(x.b, "rePassword", ""));
            x.user.addProperty("Password", s(x.b, "newPassword"));
            return okMsg("修改成功", null);
        });
        on(false, "/m/api/User/ExistsPaymentPassword", x -> ok(s(x.user, "PayPassword") != null));
        on(false, "/m/api/User/PayPwdSendCode", x ->
                okMsg("验证码已发送至" + mask(s(x.user, "Mobile")) + "（测试验证码：" + sendCode("paypwd", s(x.user, "Mobile")) + "）", null));
        on(false, "/m/api/User/ModifyPayPassword", x -> {
            String pw = t(x.b, "newPayPwd"), again = s(x.b, "confirmPayPwd");
            if (!pw.matches("\\d{6}")) throw fail("支付密码须为6位数字");
            if (again != null && !again.equals(pw)) throw fail("两次输入的支付密码不一致");
            if (!checkCode("paypwd", s(x.user, "Mobile"), t(x.b, "Code"), true)) throw fail("验证码错误或已过期");
            x.user.addProperty("PayPassword", pw);
            return okMsg("支付密码设置成功", 1);
        });
        on(false, "/m/api/User/UserLogOff", x -> {
            x.user.addProperty("Deleted", true);
            revoke(x.user);
            return okMsg("账号已注销", null);
        });
        on(false, "/m/api/User/SendPaymentUserEmail", x -> {
            checkEmail(t(x.b, "EmailAccount"));
            JsonObject o = mine("orders", x, s(x.b, "OrderId"), "订单");
            System.out.println("[stubserver] payment form of " + s(o, "Id") + " mailed to " + t(x.b, "EmailAccount"));
            return okMsg("发送成功", null);
        });

        on(false, "/m/api/Company/GetApprove", x -> {
            JsonObject a = company(x.user).getAsJsonObject("Approve");
            return ok(a == null ? null : copy(a));
        });
        on(false, "/m/api/Upload/CertifiCation", x -> {
            JsonObject up = storeUpload(x);
            // No OCR here: a licence image already on a certification record is read as that record's fields.
            JsonObject known = null;
            for (JsonObject c : all("companies"))
                if (c.has("Approve") && java.util.Arrays.equals(show(s(c.getAsJsonObject("Approve"), "ImgCode")).body, (byte[]) upload(s(up, "Code"))[0])) known = c.getAsJsonObject("Approve");
            for (String k : new String[]{"LegalMan", "TaxNumber", "Address"}) up.addProperty(k, known == null ? "" : s(known, k));
            up.addProperty("Company", known == null ? "" : s(known, "Name"));
            up.addProperty("CanRead", known != null);
            return okMsg("上传成功", up);
        });
        on(false, "/m/api/Company/AddApproveRecord", x -> {
            for (String k : new String[]{"Name", "LegalMan", "TaxNumber", "Address", "ContactMobile", "bank", "bankNo", "invoiceAddress", "ImgCode", "File"})
                if (t(x.b, k).isEmpty()) throw fail("请填写完整的认证信息");
            if (!knownImage(t(x.b, "ImgCode")) || !knownImage(t(x.b, "File"))) throw fail("请重新上传营业执照和授权委托书");
            JsonObject c = company(x.user);
            JsonObject a = J("Id", c.has("Approve") ? s(c.getAsJsonObject("Approve"), "Id") : id("ap"), "Status", 0,
                    "Name", t(x.b, "Name"), "LegalMan", t(x.b, "LegalMan"), "TaxNumber", t(x.b, "TaxNumber"), "Address", t(x.b, "Address"),
                    "ContactAddress", t(x.b, "ContactAddress"), "ContactMobile", t(x.b, "ContactMobile"), "ImgCode", t(x.b, "ImgCode"),
                    "File", t(x.b, "File"), "Bank", t(x.b, "bank"), "BankNo", t(x.b, "bankNo"), "InvoiceImg", t(x.b, "invoiceImg"),
                    "InvoiceAddress", t(x.b, "invoiceAddress"), "Reason", "", "CreateTime", now());
            c.add("Approve", a);
            pend(x, "cert", a);
            message(uid(x), "企业认证已提交", "您的企业认证资料已提交，正在审核。");
            return okMsg("提交成功", null);
        });
        on(false, "/m/api/Company/GetMyAccount", x -> {
            JsonArray rows = new JsonArray();
            double occupy = 0;
            boolean credit = false, arrears = false;
            for (JsonObject a : all("accounts", a -> s(x.user, "CompanyId").equals(s(a, "CompanyId")))) {
                JsonObject sc = find("saleCompanies", s(a, "SaleCompanyId"));
                double oc = d(a, "OccupyCreditAsset", 0), ao = d(a, "AcceptanceOccupy", 0);
                occupy += oc;
                credit |= d(a, "Credit", 0) > 0;
                arrears |= oc + ao > 0;
                rows.add(J("Id", s(sc, "Id"), "Name", s(sc, "Name"), "AccepTanceBalance", d(a, "TicketBalance", 0), "Balance", d(a, "Balance", 0),
                        "Total", oc + ao, "OccupyCreditAsset", oc, "AcceptanceOccupy", ao, "ShowWithdrawalBtn", false));
            }
            return ok(J("IsShowCredit", credit, "ShowBalance", rows.size() > 0, "ShowArrears", arrears, "OccupyCreditAsset", occupy,
                    "SaleCompanyAccountList", rows));
        });
        on(false, "/m/api/Company/GetPayInfo", x -> {
            JsonObject sc = find("saleCompanies", t(x.b, "saleCompanyId"));
            if (sc == null) throw fail("销售公司不存在");
            return ok(J("Name", s(sc, "Name"), "BankName", s(sc, "BankName"), "BankAccount", s(sc, "BankAccount"),
                    "BankLargeNumber", s(sc, "BankLargeNumber"), "Mobile", s(x.user, "Mobile")));
        });
        on(false, "/m/api/Company/SendSaleCompanyPayInfo", x -> {
            JsonObject sc = find("saleCompanies", t(x.b, "saleCompanyId"));
            if (sc == null) throw fail("销售公司不存在");
            System.out.println("[stubserver] SMS to " + s(x.user, "Mobile") + ": " + s(sc, "Name") + " " + s(sc, "BankName") + " " + s(sc, "BankAccount"));
            return okMsg("发送成功", null);
        });
        on(false, "/m/api/Company/GetCapitalDetails", x -> {
            JsonObject f = obj(x.b, "Search");
            Integer tt = g(f, "TradeType") == null ? null : n(f, "TradeType", 0), tm = g(f, "TransactionMode") == null ? null : n(f, "TransactionMode", 0);
            String from = t(f, "StartDate"), to = t(f, "EndDate");
            List<JsonObject> rows = all("capital", c -> s(x.user, "CompanyId").equals(s(c, "CompanyId"))
                    && (tt == null || n(c, "TradeType", -1) == tt) && (tm == null || n(c, "TransactionMode", -1) == tm)
                    && (from.isEmpty() || s(c, "CreateTime").substring(0, 10).compareTo(from) >= 0)
                    && (to.isEmpty() || s(c, "CreateTime").substring(0, 10).compareTo(to) <= 0));
            rows.sort(Comparator.comparing((JsonObject c) -> s(c, "CreateTime")).reversed());
            return page(rows.stream().map(this::capitalOut).collect(Collectors.toList()), x.b);
        });
        on(false, "/m/api/Company/GetCapitalDetail", x -> {
            JsonObject c = find("capital", t(x.b, "Id"));
            if (c == null || !s(x.user, "CompanyId").equals(s(c, "CompanyId"))) throw fail("记录不存在");
            return ok(capitalOut(c));
        });
        on(false, "m/api/Company/GetIsAutoPay", x -> ok(bool(company(x.user), "AutoPay")));
        on(false, "m/api/Company/OpenAutoPay", x -> { company(x.user).addProperty("AutoPay", true); return okMsg("已开启自动支付", null); });
        on(false, "m/api/Company/CloseAutoPay", x -> { company(x.user).addProperty("AutoPay", false); return okMsg("已关闭自动支付", null); });
        on(false, "/api/EShop/GetSitePayInfo", x -> ok(db.get("sitePayInfo")));
    }

    JsonObject capitalOut(JsonObject c) {
        double p = d(c, "Price", 0);
        return J("Id", s(c, "Id"), "Price", p, "PriceStr", (p >= 0 ? "+" : "-") + money(Math.abs(p)), "TradeModeType", n(c, "TradeModeType", 2),
                "TradeType", TRADE.get(n(c, "TradeType", 0)), "TransactionMode", MODE.get(n(c, "TransactionMode", 0)),
                "SaleCompanyName", s(find("saleCompanies", s(c, "SaleCompanyId")), "Name"), "Remark", s(c, "Remark"),
                "CreateTime", s(c, "CreateTime"), "DateTimeStr", s(c, "CreateTime"));
    }

    void ledger(JsonObject u, JsonObject si, int trade, int mode, int modeType, double price, String remark) {
        db.getAsJsonArray("capital").add(J("Id", id("cf"), "CompanyId", s(u, "CompanyId"), "SaleCompanyId", s(si, "SaleCompanyId"),
                "TradeType", trade, "TransactionMode", mode, "TradeModeType", modeType, "Price", price, "Remark", remark, "CreateTime", now()));
    }

    private void routesCatalogue() {
        on(true, "/m/api/Home/Index", x -> {
            JsonObject h = db.getAsJsonObject("home"), out = new JsonObject();
            for (String k : h.keySet()) {
                JsonArray a = new JsonArray();
                for (JsonObject e : list(h.get(k))) { JsonObject c = e.deepCopy(); c.addProperty("ImagePath", showUrl(x, s(e, "ImageCode"))); a.add(c); }
                out.add(k, a);
            }
            return ok(out);
        });
        on(true, "/m/api/Product/GetReCommends", x -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : db.getAsJsonArray("recommends")) {
                JsonObject si = sellItem(e.getAsString()), p = productOf(si);
                int min = list(si.get("Skus")).stream().mapToInt(k -> n(k, "Price", 0)).min().orElse(0);
                a.add(J("SellItemId", s(si, "Id"), "Title", s(p, "Name") + " " + s(si, "Name"), "ImageCode", firstImage(p),
                        "ImagePath", showUrl(x, firstImage(p)), "PriceText", money(min), "LinkType", 1, "Link", s(si, "Id")));
            }
            return ok(a);
        });
        on(true, "/m/api/Category/GetProductCategoies", x -> {
            String parent = t(x.b, "parentId");
            JsonArray tree = categoryTree(x, all("categories"));
            if (parent.isEmpty()) return ok(tree);
            for (JsonObject l1 : list(tree)) {
                if (parent.equals(s(l1, "Value"))) return ok(l1.get("Children"));
                for (JsonObject l2 : list(l1.get("Children"))) if (parent.equals(s(l2, "Value"))) return ok(l2.get("Children"));
            }
            return ok(new JsonArray());
        });
        on(true, "/m/api/Product/SearchProducts", x -> {
            String kw = t(x.b, "ProductName").toLowerCase(Locale.ROOT);
            JsonArray a = new JsonArray();
            for (JsonObject p : all("products")) if (s(p, "Name").toLowerCase(Locale.ROOT).contains(kw)) a.add(J("Id", s(p, "Id"), "Text", s(p, "Name")));
            for (JsonObject si : all("sellItems")) {
                String text = s(productOf(si), "Name") + " " + s(si, "Name");
                if (s(si, "Name").toLowerCase(Locale.ROOT).contains(kw)) a.add(J("Id", s(si, "Id"), "Text", text));
            }
            int max = n(x.b, "PageRows", 20);
            while (a.size() > max) a.remove(a.size() - 1);
            return ok(a);
        });
        on(true, "/m/api/Product/GetSearchProductsInfo", x -> {
            String kw = t(obj(x.b, "Search"), "ProductName").toLowerCase(Locale.ROOT);
            boolean hide = !certified(x.user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : all("products")) {
                if (!s(p, "Name").toLowerCase(Locale.ROOT).contains(kw)) continue;
                int min = minPrice(p);
                rows.add(J("Id", s(p, "Id"), "ProductName", s(p, "Name"), "ImgPath", firstImage(p), "MinPrice", min,
                        "MinPriceString", money(min), "IsShowPrice", hide));
            }
            return page(rows, x.b);
        });
        on(true, "/m/api/Product/GetSellItemDetails", x -> {
            JsonObject p = resolveProduct(x.q.get("id"));
            return ok(J("Id", s(p, "Id"), "Name", s(p, "Name"), "Desc", s(p, "Desc"), "MdsManual", s(p, "MdsManual"), "TypeId", s(p, "CategoryId"),
                    "Approved", certified(x.user), "Images", images(p)));
        });
        on(false, "/m/api/Product/GetProductDetails", x -> {
            String id = t(x.b, "Id");
            JsonObject p = resolveProduct(id);
            List<JsonObject> sis = all("sellItems", si -> s(p, "Id").equals(s(si, "ProductId")));
            sis.sort(Comparator.comparing(si -> s(si, "Id").equals(id)));
            JsonObject si = sis.get(sis.size() - 1);
            JsonArray sells = new JsonArray();
            for (JsonObject e : sis) sells.add(J("ProductId", s(p, "Id"), "SellItemId", s(e, "Id"), "Name", s(e, "Name")));
            int min = minPrice(p);
            JsonObject w = all("warehouses", wh -> s(p, "CategoryId").equals(s(wh, "CategoryId"))).stream().findFirst().orElse(null);
            return ok(J("Product", J("Id", s(p, "Id"), "Name", s(p, "Name"), "Price", min, "OriginalPrice", min, "Status", 0, "Desc", s(p, "Desc"),
                            "MdsManual", s(p, "MdsManual"), "TypeId", s(p, "CategoryId"), "Images", images(p)),
                    "SellItems", sells, "Packages", si.get("Packages"), "CategoryId", s(p, "CategoryId"), "ShowTickets", bool(si, "ShowTickets"),
                    "Approved", certified(x.user), "CustAddress", addrOut(defaultAddress(x.user)), "WareHouse", whOut(w)));
        });
        on(false, "/m/api/Product/GetSellItemPackage", x -> {
            JsonObject si = sellItem(t(x.b, "SellItemId"));
            if (si == null) throw fail("商品不存在");
            return ok(si.get("Packages"));
        });
        on(false, "/m/api/Product/SearchSkus", x -> {
            JsonObject si = sellItem(t(x.b, "sellItemId"));
            if (si == null) throw fail("商品不存在");
            int way = n(x.b, "way", 1);
            JsonObject addr = way == 1 ? find("addresses", t(x.b, "customAddressId")) : null;
            return ok(searchSku(si, pkg(si, t(x.b, "packageId")), n(x.b, "paymentWay", 0), way, addr != null && owned(addr, x) ? addr : null));
        });
        on(false, "/m/api/Product/GetBuyHistories", x -> {
            Map<String, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject o : orders(x)) {
                JsonObject si = sellItem(s(o, "SellItemId")), p = productOf(si);
                String skus = list(o.get("Items")).stream().map(it -> s(sku(s(it, "SkuId"))[1], "SkuTitle")).collect(Collectors.joining(" "));
                seen.putIfAbsent(s(si, "Id"), J("Id", s(si, "Id"), "Title", s(p, "Name"), "ShowSku", skus,
                        "Package", s(pkg(si, s(o, "PackageId")), "Title"), "Images", images(p)));
            }
            return ok(new ArrayList<>(seen.values()));
        });
        on(false, "/m/api/WareHouse/GetWareHousesList", x -> {
            String cat = x.q.getOrDefault("categoryId", "");
            List<JsonObject> ws = all("warehouses", w -> cat.equals(s(w, "CategoryId")));
            if (ws.isEmpty()) ws = all("warehouses");
            return ok(ws.stream().map(Shop::whOut).collect(Collectors.toList()));
        });
    }

    JsonObject resolveProduct(String id) {
        JsonObject p = product(id);
        if (p == null && sellItem(id) != null) p = productOf(sellItem(id));
        if (p == null) throw fail("商品不存在");
        return p;
    }

    JsonArray categoryTree(Req x, List<JsonObject> nodes) {
        JsonArray a = new JsonArray();
        boolean show = certified(x.user);
        for (JsonObject c : nodes) {
            JsonObject o = J("Title", s(c, "Title"), "Value", s(c, "Value"), "Sort", n(c, "Sort", 0), "Status", 0);
            JsonObject p = product(s(c, "Value"));
            if (p != null) {
                int min = minPrice(p);
                o.addProperty("MinPrice", min);
                o.addProperty("isShowPrice", show ? 0 : 1);
                o.addProperty("PriceText", money(min));
                o.addProperty("ImageCode", s(c, "ImageCode"));
                o.addProperty("ImagePath", showUrl(x, s(c, "ImageCode")));
            }
            o.add("Children", categoryTree(x, list(c.get("Children"))));
            a.add(o);
        }
        return a;
    }

    private void routesAddresses() {
        on(true, "/m/api/CustAddress/GetAddressTree", x -> ok(db.get("addressTree")));
        on(false, "/m/api/CustAddress/GetApprovedAddressList", x -> {
            List<JsonObject> r = addresses(x.user).stream().filter(a -> n(a, "Status", 0) == 1).map(Shop::addrOut).collect(Collectors.toList());
            JsonObject o = ok(r);
            o.addProperty("Total", r.size());
            return o;
        });
        on(false, "/m/api/CustAddress/GetCustAddressPage", x -> {
            List<JsonObject> r = addresses(x.user).stream().map(Shop::addrOut).collect(Collectors.toList());
            JsonObject pg = page(r, x.b);
            pg.addProperty("ErrorCode", 0);
            return ok(J("IsShowDel", true, "PageResult", pg));
        });
        on(false, "/m/api/CustAddress/AddressAddModify", x -> {
            JsonObject a = saveAddress(x, "addresses", "ZipCode", false);
            a.addProperty("Status", 0);
            a.remove("RefuseReason");
            pend(x, "address", a);
            return okMsg("提交成功，等待审核", J("Status", 0));
        });
        on(false, "/m/api/CustAddress/UpdateDefault", x -> {
            JsonObject a = mine("addresses", x, t(x.b, "Id"), "地址");
            if (n(a, "Status", 0) != 1) throw fail("地址审核通过后才能设为默认");
            for (JsonObject e : addresses(x.user)) e.addProperty("IsDefault", e == a);
            return okMsg("设置成功", null);
        });
        on(false, "/m/api/CustAddress/GetCustAddress", x -> ok(addrOut(mine("addresses", x, t(x.b, "Id"), "地址"))));
        on(false, "/m/api/CustAddress/DeleteAddress", x -> {
            deleteAddress(x, "addresses", mine("addresses", x, t(x.b, "Id"), "地址"));
            return okMsg("删除成功", null);
        });
        on(false, "/m/api/MInvoiceMailAddress/GetDataList", x -> page(mailAddresses(x.user).stream().map(Shop::addrOut).collect(Collectors.toList()), x.b));
        on(false, "/m/api/MInvoiceMailAddress/GetEmailAddressList", x -> {
            JsonObject o = ok(mailAddresses(x.user).stream().map(Shop::addrOut).collect(Collectors.toList()));
            o.addProperty("Total", mailAddresses(x.user).size());
            return o;
        });
        on(false, "/m/api/MInvoiceMailAddress/SaveData", x -> { saveAddress(x, "mailAddresses", "PostCode", true); return okMsg("保存成功", null); });
        on(false, "/m/api/MInvoiceMailAddress/SetDefault", x -> {
            JsonObject a = mine("mailAddresses", x, t(x.b, "Id"), "地址");
            for (JsonObject e : mailAddresses(x.user)) e.addProperty("IsDefault", e == a);
            return okMsg("设置成功", null);
        });
        on(false, "/m/api/MInvoiceMailAddress/DeleteData", x -> {
            deleteAddress(x, "mailAddresses", mine("mailAddresses", x, t(x.b, "Id"), "地址"));
            return okMsg("删除成功", null);
        });
    }

    JsonObject saveAddress(Req x, String coll, String zipKey, boolean zipRequired) {
        for (String k : new String[]{"ProvinceId", "CityId", "AreaId"}) if (t(x.b, k).isEmpty()) throw fail("请选择所在地区");
        String street = t(x.b, "Street"), zip = t(x.b, zipKey);
        if (street.length() < 5 || street.length() > 60) throw fail("详细地址须为5-60个字");
        if (t(x.b, "ReceiverName").isEmpty()) throw fail("请填写收货人");
        checkMobile(t(x.b, "ReceiverPhone"));
        if (zipRequired ? zip.length() != 6 : !(zip.isEmpty() || zip.length() == 6)) throw fail("请输入6位邮编");
        String id = t(x.b, "Id");
        JsonObject a;
        if (id.isEmpty()) {
            a = J("Id", id(coll.equals("addresses") ? "a" : "m"), "UserId", uid(x), "CreateTime", now(), "IsDefault", false);
            db.getAsJsonArray(coll).add(a);
        } else {
            a = mine(coll, x, id, "地址");
        }
        for (String k : new String[]{"ProvinceId", "CityId", "AreaId", "Street", "ReceiverName", "ReceiverPhone"}) a.addProperty(k, t(x.b, k));
        a.addProperty(zipKey, zip);
        List<JsonObject> mine = coll.equals("addresses") ? addresses(x.user) : mailAddresses(x.user);
        if (bool(x.b, "IsDefault")) for (JsonObject e : mine) e.addProperty("IsDefault", e == a);
        else if (coll.equals("mailAddresses") && mine.stream().noneMatch(e -> bool(e, "IsDefault"))) a.addProperty("IsDefault", true);
        return a;
    }

    void deleteAddress(Req x, String coll, JsonObject a) {
        remove(coll, a);
        List<JsonObject> rest = coll.equals("addresses") ? addresses(x.user) : mailAddresses(x.user);
        if (bool(a, "IsDefault")) rest.stream().filter(e -> coll.equals("mailAddresses") || n(e, "Status", 0) == 1).findFirst()
                .ifPresent(e -> e.addProperty("IsDefault", true));
    }

    private void routesOrders() {
        on(false, "/m/api/Order/ConfirmOrder", x -> {
            JsonObject si, old = null, addr = null, wh = null;
            int way, pw;
            String pkId, source = null;
            List<JsonObject> wanted = new ArrayList<>();
            if (g(x.b, "OrderId") != null) {
                old = mine("orders", x, t(x.b, "OrderId"), "订单");
                si = sellItem(s(old, "SellItemId"));
                way = n(old, "Way", 1); pw = n(old, "PaymentWay", 0); pkId = s(old, "PackageId"); source = s(old, "Id");
                for (JsonObject it : list(old.get("Items"))) wanted.add(J("SkuId", s(it, "SkuId"), "Amount", d(it, "Number", 0)));
                if (way == 1) {
                    addr = find("addresses", s(old, "AddressId"));
                    if (addr == null || !owned(addr, x) || n(addr, "Status", 0) != 1) addr = defaultAddress(x.user);
                    if (addr == null) throw fail("请先添加收货地址");
                } else {
                    wh = find("warehouses", s(old, "WarehouseId"));
                    String cat = s(productOf(si), "CategoryId");
                    if (wh == null) wh = all("warehouses", w -> cat.equals(s(w, "CategoryId"))).get(0);
                }
            } else {
                si = sellItem(t(x.b, "sellItemId"));
                if (si == null) throw fail("商品不存在");
                way = n(x.b, "way", 1); pw = n(x.b, "paymentWay", 0); pkId = t(x.b, "packageId");
                wanted = list(g(x.b, "Items"));
                if (way == 1) addr = approvedAddress(x, t(x.b, "customAddressId"));
                else wh = warehouse(t(x.b, "warehouseId"));
            }
            JsonObject pk = pkg(si, pkId), p = productOf(si);
            JsonArray infos = new JsonArray();
            double total = 0;
            for (JsonObject w : wanted) {
                JsonObject[] k = sku(t(w, "SkuId"));
                if (k == null || k[0] != si) throw fail("商品规格不存在");
                double stock = d(k[1], "Stock", 0), num = Math.min(d(w, "Amount", 0), stock);
                if (num <= 0) continue;
                int price = price(si, k[1], pw, way, addr);
                total += price * num;
                infos.add(J("SkuKey", s(k[1], "SkuKey"), "SkuId", s(k[1], "SkuId"), "SellItemId", s(si, "Id"), "ProductName", s(p, "Name"),
                        "ParamValue", s(k[1], "SkuTitle"), "SkuParams", s(k[1], "SkuParams"), "ProductParam", s(k[1], "SkuParams"),
                        "UnitPrice", price, "TotalPrice", price * num, "Number", num, "Stock", stock, "ImgPath", firstImage(p)));
            }
            if (infos.size() == 0) throw fail(old != null ? "商品库存不足" : "请选择购买数量");
            String hash = "oh-" + UUID.randomUUID().toString().replace("-", "");
            hashes.put(hash, "");
            JsonObject base = J("CategoryId", s(p, "CategoryId"), "CustomAddressId", s(addr, "Id"), "CustAddress", addrOut(addr),
                    "WarehouseId", s(wh, "Id"), "WareHouse", whOut(wh), "Way", way, "PaymentWay", pw, "PaymentWayStr", payWayName(pw),
                    "SettlementWay", 1, "SellType", n(si, "SellType", 0), "PackageId", s(pk, "Id"), "Package", s(pk, "Title"), "OrderHash", hash,
                    "TotalAmount", total, "PayMode", 0, "UserCreditStatus", hasCredit(x.user, si), "SourceOrderId", source, "ProductInfos", infos);
            return ok(J("BaseOrderInfo", base, "SearchSku", searchSku(si, pk, pw, way, addr), "UserCreditStatus", hasCredit(x.user, si)));
        });
        on(false, "/m/api/Order/GetSettlementWayList", x -> {
            List<JsonObject> r = new ArrayList<>(List.of(J("value", "1", "text", "款到发货")));
            boolean credit = all("accounts", a -> s(x.user, "CompanyId").equals(s(a, "CompanyId")) && d(a, "Credit", 0) > 0).size() > 0;
            if (credit) r.add(J("value", "10", "text", "信用额度"));
            return ok(r);
        });
        on(false, "/m/api/Order/SubmitOrder", x -> {
            String hash = t(x.b, "OrderHash");
            if (!hash.isEmpty() && hashes.containsKey(hash) && !hashes.get(hash).isEmpty()) {
                JsonObject o = find("orders", hashes.get(hash));
                return okMsg("提交成功", J("Status", n(o, "Status", 0), "OrderId", s(o, "Id"), "ExpiredTimestamp", 0, "DeliveryTime", 0, "IsAudit", true));
            }
            List<JsonObject> items = list(g(x.b, "Items")).stream().filter(i -> d(i, "Amount", 0) > 0).collect(Collectors.toList());
            if (items.isEmpty()) throw fail("请选择购买数量");
            JsonObject si = null;
            List<JsonObject[]> skus = new ArrayList<>();
            for (JsonObject it : items) {
                JsonObject[] k = sku(t(it, "SkuId"));
                if (k == null || (si != null && k[0] != si)) throw fail("商品规格不存在");
                si = k[0];
                skus.add(k);
            }
            int way = n(x.b, "Way", 1), pw = n(x.b, "PaymentWay", 0), settle = n(x.b, "SettlementWay", 1);
            JsonObject pk = pkg(si, t(x.b, "PackageId"));
            String sfx = way == 0 ? "Self" : "";
            double step = d(pk, "Step" + sfx, 1), sum = 0;
            for (int i = 0; i < items.size(); i++) {
                double a = d(items.get(i), "Amount", 0);
                if (Math.abs(a / step - Math.round(a / step)) > 1e-6) throw fail("购买数量须为" + (int) step + "的整数倍");
                if (a > d(skus.get(i)[1], "Stock", 0)) throw fail(s(skus.get(i)[1], "SkuTitle") + "库存不足");
                sum += a;
            }
            if (sum < d(pk, "Min" + sfx, 1) || sum > d(pk, "Max" + sfx, 1)) throw fail("购买总量须在" + n(pk, "Min" + sfx, 1) + "-" + n(pk, "Max" + sfx, 1) + "吨之间");
            if (pw == 1 && !bool(si, "ShowTickets")) throw fail("该商品不支持承兑");
            if (settle != 1 && !(settle == 10 && hasCredit(x.user, si))) throw fail("结算方式不可用");
            JsonObject addr = way == 1 ? approvedAddress(x, t(x.b, "CustomAddressId")) : null;
            JsonObject wh = way == 1 ? null : warehouse(t(x.b, "WarehouseId"));
            JsonArray its = new JsonArray();
            for (int i = 0; i < items.size(); i++) {
                JsonObject k = skus.get(i)[1];
                double a = d(items.get(i), "Amount", 0);
                k.addProperty("Stock", d(k, "Stock", 0) - a);
                its.add(J("SkuId", s(k, "SkuId"), "Number", a, "UnitPrice", price(si, k, pw, way, addr)));
            }
            JsonObject o = J("Id", id("SO"), "UserId", uid(x), "SellItemId", s(si, "Id"), "PackageId", s(pk, "Id"), "Way", way,
                    "AddressId", s(addr, "Id"), "WarehouseId", s(wh, "Id"), "PaymentWay", pw, "SettlementWay", settle, "Status", 0,
                    "Items", its, "CreateTime", now(), "Remark", t(x.b, "Remark"), "InvoiceRemark", t(x.b, "InvoiceRemark"), "OrderHash", hash);
            fillOrder(o);
            db.getAsJsonArray("orders").add(o);
            if (!hash.isEmpty()) hashes.put(hash, s(o, "Id"));
            pend(x, "order", o);
            message(uid(x), "订单已提交", "您的订单" + s(o, "Id") + "已提交，正在审核。");
            return okMsg("提交成功", J("Status", 0, "OrderId", s(o, "Id"), "ExpiredTimestamp", 0, "DeliveryTime", 0, "IsAudit", true));
        });
        on(false, "/m/api/Order/GetOrderList", x -> {
            JsonObject f = obj(x.b, "search");
            String st = t(f, "status");
            Integer in = g(f, "InStatus") == null ? null : n(f, "InStatus", 0);
            List<JsonObject> rows = orders(x).stream()
                    .filter(o -> st.isEmpty() || st.equals(String.valueOf(n(o, "Status", -1))))
                    .filter(o -> in == null || (n(o, "Status", -1) == 101 && n(o, "InvoiceStatus", 0) == in))
                    .map(this::orderRow).collect(Collectors.toList());
            return page(rows, x.b);
        });
        on(false, "/m/api/Order/GetOrderDetail", x -> {
            JsonObject o = mine("orders", x, t(x.b, "Id"), "订单");
            expire(o);
            int st = n(o, "Status", 0);
            long left = st == 1 ? Math.max(1, Duration.between(LocalDateTime.now(), LocalDateTime.parse(s(o, "ExpiredTime"), TIME)).getSeconds()) : 0;
            Integer mode = g(o, "PayMode") == null ? null : n(o, "PayMode", 0);
            String desc = st == 0 ? "订单正在审核中，请耐心等待" : st == 1 ? "请下载合同并在截止时间前完成支付" : st == 2 ? "卖家正在备货"
                    : st == 3 ? "货物已发出，请注意查收" : st == 101 ? "订单已完成" : st == 95 ? "订单审核未通过" : st == 150 ? "订单已取消" : "订单已关闭";
            return ok(J("Id", s(o, "Id"), "SellType", n(o, "SellType", 0), "Status", st, "OrderStatusCopy", statusName(st), "Description", desc,
                    "Refused", s(o, "Refused"), "Creatime", s(o, "CreateTime", ""), "AuditTime", s(o, "AuditTime", ""), "PayTime", s(o, "PayTime", ""),
                    "DeliveryTime", s(o, "DeliveryTime", ""), "ReceivingTime", s(o, "ReceivingTime", ""), "ExpiredTimestamp", left,
                    "ExpiredTime", st == 1 ? s(o, "ExpiredTime") : "", "Way", n(o, "Way", 1), "ReceiverName", s(o, "ReceiverName"),
                    "ReceiverPhone", s(o, "ReceiverPhone"), "CusAddress", J("Id", s(o, "AddressId"), "ProvinceId", s(o, "ProvinceId"),
                            "CityId", s(o, "CityId"), "AreaId", s(o, "AreaId"), "Street", s(o, "Street")),
                    "Addr", s(o, "Addr", s(o, "ProvinceId", "") + s(o, "CityId", "") + s(o, "AreaId", "") + s(o, "Street", "")),
                    "WarehouseId", s(o, "WarehouseId"), "TotalAmount", String.valueOf(d(o, "Total", 0)), "TotalAmountText", money(d(o, "Total", 0)),
                    "TotalNumber", String.valueOf(list(o.get("Items")).stream().mapToDouble(i -> d(i, "Number", 0)).sum()),
                    "PaymentWayCopy", n(o, "PaymentWay", 0) == 1 ? "承兑" : "电汇", "PayMode", mode, "PayModeCopy", mode == null ? null : payModeName(mode),
                    "Remark", s(o, "Remark"), "invoiceRemark", s(o, "InvoiceRemark"), "InvoiceStatus", n(o, "InvoiceStatus", 0),
                    "AfterState", n(o, "AfterState", -1), "DeliveryDays", bool(o, "DeliveryDays"), "UrgeUsable", bool(o, "UrgeUsable"),
                    "ShowUrge", st == 2, "Items", items(o)));
        });
        on(false, "/m/api/Order/OrderClose", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            int st = n(o, "Status", -1);
            if (st != 0 && st != 10 && st != 15) throw fail("当前订单状态不能取消");
            o.addProperty("Status", 150);
            for (JsonObject it : list(o.get("Items"))) { JsonObject k = sku(s(it, "SkuId"))[1]; k.addProperty("Stock", d(k, "Stock", 0) + d(it, "Number", 0)); }
            message(uid(x), "订单已取消", "您的订单" + s(o, "Id") + "已取消。");
            return okMsg("取消成功", null);
        });
        on(false, "/m/api/Order/Ugre", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            if (n(o, "Status", -1) != 2 || !bool(o, "UrgeUsable")) throw fail("已催促发货，请耐心等待");
            o.addProperty("IsUrge", true);
            o.addProperty("UrgeUsable", false);
            o.addProperty("UrgeTime", now());
            return okMsg("已催促卖家发货", null);
        });
        on(false, "/m/api/Order/OrderReceipt", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            if (n(o, "Status", -1) != 3) throw fail("当前订单状态不能确认收货");
            o.addProperty("Status", 101);
            o.addProperty("ReceivingTime", now());
            o.addProperty("DeliveryDays", true);
            return okMsg("收货成功", null);
        });
        on(false, "/m/api/Order/BuyAgainVerification", x -> {
            JsonObject o = mine("orders", x, t(x.b, "Id"), "订单");
            for (JsonObject it : list(o.get("Items"))) {
                JsonObject[] k = sku(s(it, "SkuId"));
                if (k == null || d(k[1], "Stock", 0) <= 0) throw fail("商品库存不足，无法再次购买");
            }
            return okMsg("可以购买", null);
        });
        on(false, "/m/api/Order/OrderWaitPay", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            if (expire(o)) throw fail("订单已超时关闭");
            if (n(o, "Status", -1) != 1) throw fail("订单不是待付款状态");
            JsonObject si = sellItem(s(o, "SellItemId")), acc = account(x.user, s(si, "SaleCompanyId")), c = contractOf(s(o, "Id"));
            int settle = n(o, "SettlementWay", 1), cs = n(c, "ContractStatus", 10);
            return ok(J("Id", s(o, "Id"), "Total", d(o, "Total", 0), "TotalStr", money(d(o, "Total", 0)), "PaymentWay", n(o, "PaymentWay", 0),
                    "PaymentWayStr", payWayName(n(o, "PaymentWay", 0)), "PayMode", settle == 10 ? 1 : 0, "PayModeStr", settle == 10 ? "信用额度支付" : "余额支付",
                    "SettlementWay", settle, "SettlementWayStr", settle == 10 ? "信用额度" : "款到发货", "Balance", d(acc, "Balance", 0),
                    "TicketBalance", d(acc, "TicketBalance", 0), "PayTimeValidity", s(o, "ExpiredTime"), "IsSendBack", cs == 20,
                    "ShowReturnContract", cs != 30, "ContactStatus", cs, "OrderContract", contractOut(c), "UserCreditStatus", hasCredit(x.user, si)));
        });
        on(false, "/m/api/Order/OrderPay", x -> {
            JsonObject o = mine("orders", x, t(x.b, "orderId"), "订单");
            if (expire(o)) throw fail("订单已超时关闭");
            if (n(o, "Status", -1) != 1) throw fail("订单不是待付款状态");
            if (n(contractOf(s(o, "Id")), "ContractStatus", 10) == 20) throw fail("合同审核中，请审核通过后再支付");
            if (s(x.user, "PayPassword") == null) throw new Fail(-3002, "请先设置支付密码");
            if (!s(x.user, "PayPassword").equals(t(x.b, "secretPwd"))) throw new Fail(-3003, "支付密码错误");
            JsonObject si = sellItem(s(o, "SellItemId")), acc = account(x.user, s(si, "SaleCompanyId"));
            double total = d(o, "Total", 0), bal = d(acc, "Balance", 0), tick = d(acc, "TicketBalance", 0);
            int mode = n(x.b, "payMode", 0);
            String remark = "支付订单" + s(o, "Id");
            switch (mode) {
                case 2:
                    if (bal < total) throw new Fail(-3005, "电汇余额不足，请先充值");
                    acc.addProperty("Balance", bal - total);
                    ledger(x.user, si, 2, 0, 2, -total, remark);
                    break;
                case 4:
                    if (tick < total) throw new Fail(-3005, "承兑余额不足，请先充值");
                    acc.addProperty("TicketBalance", tick - total);
                    ledger(x.user, si, 2, 1, 2, -total, remark);
                    break;
                case 50:
                    double fromTicket = Math.min(tick, total);
                    if (bal < total - fromTicket) throw new Fail(-3005, "余额不足，请先充值");
                    acc.addProperty("TicketBalance", tick - fromTicket);
                    acc.addProperty("Balance", bal - (total - fromTicket));
                    if (fromTicket > 0) ledger(x.user, si, 2, 1, 2, -fromTicket, remark);
                    if (total > fromTicket) ledger(x.user, si, 2, 0, 2, -(total - fromTicket), remark);
                    break;
                case 1:
                    double free = d(acc, "Credit", 0) - d(acc, "OccupyCreditAsset", 0);
                    if (free < total) throw new Fail(-3005, "可用信用额度不足");
                    acc.addProperty("OccupyCreditAsset", d(acc, "OccupyCreditAsset", 0) + total);
                    ledger(x.user, si, 2, 2, 2, -total, remark);
                    break;
                default:
                    throw fail("请选择支付方式");
            }
            o.addProperty("Status", 2);
            o.addProperty("PayTime", now());
            o.addProperty("PayMode", mode);
            o.addProperty("UrgeUsable", true);
            message(uid(x), "订单支付成功", "您的订单" + s(o, "Id") + "已支付" + money(total) + "，等待发货。");
            return okMsg("支付成功", null);
        });
        on(false, "/m/api/Order/PaymentApplication", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            JsonObject sc = find("saleCompanies", s(sellItem(s(o, "SellItemId")), "SaleCompanyId"));
            return ok(J("Id", s(o, "Id"), "Email", s(x.user, "Email"), "Total", d(o, "Total", 0), "TotalStr", money(d(o, "Total", 0)),
                    "PaymentWay", n(o, "PaymentWay", 0), "Remark", "收款单位：" + s(sc, "Name") + "；开户行：" + s(sc, "BankName") + "；账号：" + s(sc, "BankAccount"),
                    "Items", items(o)));
        });

        on(false, "/EShop/AfterSales/GetCurrentUserAfterOrders", x -> {
            List<JsonObject> rows = all("afterSales", a -> owned(a, x));
            rows.sort(Comparator.comparing((JsonObject a) -> s(list(a.get("History")).get(0), "CreateTime")).reversed());
            return page(rows.stream().map(a -> {
                JsonObject o = find("orders", s(a, "OrderId"));
                JsonArray its = new JsonArray();
                for (JsonObject it : list(items(o)))
                    its.add(J("Title", s(it, "Title"), "ShowSku", s(list(it.get("SellOrderItemParams")).get(0), "SkuParamValue"),
                            "ShowTitle", s(it, "Title"), "Package", s(it, "Package"), "Number", d(it, "Number", 0)));
                return J("AfterOrderId", s(a, "AfterOrderId"), "OrderId", s(o, "Id"), "Status", n(a, "Status", 0), "ImagePath", firstImage(productOf(sellItem(s(o, "SellItemId")))),
                        "TotalNumber", String.valueOf(totalNumber(o)), "ApplyTime", s(list(a.get("History")).get(0), "CreateTime"),
                        "RefundTime", s(a, "RefundTime"), "Items", its, "Order", J("Id", s(o, "Id"), "Total", d(o, "Total", 0)));
            }).collect(Collectors.toList()), x.b);
        });
        on(false, "/EShop/AfterSales/GetAfterOrderDetail", x -> {
            JsonObject a = afterSale(x, t(x.b, "id")), o = find("orders", s(a, "OrderId")), si = sellItem(s(o, "SellItemId"));
            List<JsonObject> h = list(a.get("History"));
            return ok(J("AfterOrderId", s(a, "AfterOrderId"), "OrderId", s(o, "Id"), "Status", n(a, "Status", 0), "ProductName", s(productOf(si), "Name"),
                    "ShowSku", list(o.get("Items")).stream().map(it -> s(sku(s(it, "SkuId"))[1], "SkuTitle")).collect(Collectors.joining(" ")),
                    "Package", s(pkg(si, s(o, "PackageId")), "Title"), "ImagePath", firstImage(productOf(si)), "RefundTime", s(a, "RefundTime"),
                    "RefundReason", n(a, "RefundReason", 0), "RefundReasonValues", s(a, "RefundReasonValues"), "RefundExplain", s(a, "RefundExplain"),
                    "TotalNumber", totalNumber(o), "ApplyTime", s(h.get(0), "CreateTime"), "Order", J("Id", s(o, "Id"), "Total", d(o, "Total", 0)),
                    "OrderHistory", historyOut(a)));
        });
        on(false, "EShop/AfterSales/CloseAfterOrderId", x -> {
            JsonObject a = afterSale(x, t(x.b, "id"));
            if (n(a, "Status", -1) != 0) throw fail("当前售后状态不能撤销");
            a.addProperty("Status", 3);
            a.getAsJsonArray("History").add(J("Operator", "买家", "Content", "<p>买家撤销了售后申请</p>", "CreateTime", now()));
            find("orders", s(a, "OrderId")).addProperty("AfterState", 3);
            return okMsg("撤销成功", null);
        });
        on(false, "EShop/AfterSales/GetAfterHistory", x -> page(list(historyOut(afterSaleById(x, t(obj(x.b, "search"), "id")))), x.b));
        on(false, "EShop/AfterSales/SubmitAfterLeaveMessage", x -> {
            JsonObject a = afterSaleById(x, t(x.b, "AfterOrderSaleId"));
            if (t(x.b, "Content").isEmpty()) throw fail("请输入留言内容");
            a.getAsJsonArray("History").add(J("Operator", "买家", "Content", t(x.b, "Content"), "CreateTime", now()));
            return okMsg("留言成功", null);
        });
        on(true, "EShop/EShop_Order/GetRefundReason", x -> ok(db.get("refundReasons")));
        on(false, "EShop/AfterSales/ApplyAfterOder", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            if (!bool(o, "DeliveryDays") || n(o, "AfterState", -1) != -1) throw fail("该订单不能申请售后");
            JsonObject reason = list(db.get("refundReasons")).stream().filter(r -> n(r, "ReasonKey", 0) == n(x.b, "RefundReason", -1)).findFirst().orElseThrow(() -> fail("请选择退款原因"));
            if (t(x.b, "RefundExplain").isEmpty()) throw fail("请输入退款说明");
            db.getAsJsonArray("afterSales").add(J("AfterOrderId", id("AS"), "OrderId", s(o, "Id"), "UserId", uid(x), "Status", 0,
                    "RefundReason", n(reason, "ReasonKey", 0), "RefundReasonValues", s(reason, "ReasonValue"), "RefundExplain", t(x.b, "RefundExplain"),
                    "History", List.of(J("Operator", "买家", "Content", "<p>申请售后：" + t(x.b, "RefundExplain") + "</p>", "CreateTime", now()))));
            o.addProperty("AfterState", 0);
            return okMsg("提交成功", null);
        });
    }

    double totalNumber(JsonObject o) { return list(o.get("Items")).stream().mapToDouble(i -> d(i, "Number", 0)).sum(); }

    JsonObject afterSale(Req x, String orderId) {
        JsonObject r = null;
        for (JsonObject a : all("afterSales")) if (orderId.equals(s(a, "OrderId")) && owned(a, x)) r = a;
        if (r == null) throw fail("售后单不存在");
        return r;
    }

    JsonObject afterSaleById(Req x, String id) {
        JsonObject a = find("afterSales", id);
        if (a == null || !owned(a, x)) throw fail("售后单不存在");
        return a;
    }

    /** The stored history is oldest first; it is sent newest first, the application last. */
    JsonArray historyOut(JsonObject a) {
        JsonArray r = new JsonArray();
        List<JsonObject> hs = list(a.get("History"));
        for (int i = hs.size(); i >= 1; i--) {
            JsonObject h = hs.get(i - 1);
            r.add(J("Id", s(a, "AfterOrderId") + "-" + i, "AfterOrderSaleId", s(a, "AfterOrderId"), "Operator", s(h, "Operator"),
                    "Content", s(h, "Content"), "CreateTime", s(h, "CreateTime"), "AfterTime", s(h, "CreateTime")));
        }
        return r;
    }

    static String contractStatusName(int st) { return st == 10 ? "待回传" : st == 20 ? "审核中" : st == 30 ? "已通过" : st == 40 ? "未通过" : ""; }

    JsonObject contractOut(JsonObject c) {
        if (c == null) return null;
        JsonObject o = copy(c, "UserId", "Downloaded");
        o.addProperty("ContractStatusName", contractStatusName(n(c, "ContractStatus", 10)));
        o.addProperty("DateTimeStr", s(c, "CreateTime"));
        o.addProperty("Subject", "销售合同");
        return o;
    }

    private void routesContractsInvoices() {
        on(false, "/m/api/Contract/GetContractList", x -> {
            JsonObject f = obj(x.b, "search");
            String no = t(f, "Id"), oid = t(f, "OrderId"), from = t(f, "StartDate"), to = t(f, "EndDate");
            int st = n(f, "ContractStatus", 0);
            List<JsonObject> rows = all("contracts", c -> owned(c, x) && s(c, "ContractNo").contains(no) && s(c, "OrderId").contains(oid)
                    && (st == 0 || n(c, "ContractStatus", 0) == st)
                    && (from.isEmpty() || s(c, "CreateTime").substring(0, 10).compareTo(from) >= 0)
                    && (to.isEmpty() || s(c, "CreateTime").substring(0, 10).compareTo(to) <= 0));
            rows.sort(Comparator.comparing((JsonObject c) -> s(c, "CreateTime")).reversed());
            return page(rows.stream().map(this::contractOut).collect(Collectors.toList()), x.b);
        });
        on(false, "/m/api/Contract/GetContract", x -> {
            JsonObject o = mine("orders", x, t(x.b, "Id"), "订单"), c = contractOf(s(o, "Id"));
            if (c == null) throw fail("合同尚未生成");
            return ok(contractOut(c));
        });
        on(false, "/m/api/Contract/ContractReturnedCheck", x -> {
            JsonObject o = mine("orders", x, t(x.b, "Id"), "订单"), c = contractOf(s(o, "Id"));
            if (c == null) throw fail("合同尚未生成");
            if (n(c, "ContractStatus", 0) == 30) throw fail("合同已通过");
            if (!bool(c, "Downloaded")) throw fail("请先下载合同");
            return okMsg("可以回传合同", null);
        });
        on(false, "/m/api/Contract/BackContract", x -> {
            JsonObject c = find("contracts", t(x.b, "Id"));
            if (c == null) c = contractOf(t(x.b, "OrderId"));
            if (c == null || !owned(c, x)) throw fail("合同不存在");
            int st = n(c, "ContractStatus", 0);
            if (st != 10 && st != 20 && st != 40) throw fail("合同已通过，不能修改");
            String imgs = java.util.Arrays.stream(t(x.b, "ContractImg").split(",")).map(String::trim).filter(this::knownImage).collect(Collectors.joining(","));
            c.addProperty("ContractImg", imgs);
            c.addProperty("ContractStatus", imgs.isEmpty() ? 10 : 20);
            if (!imgs.isEmpty()) { c.addProperty("Reason", ""); pend(x, "contract", c); }
            return okMsg("提交成功", null);
        });
        on(false, "/m/api/Contract/RemoveContractImg", x -> {
            JsonObject c = mine("contracts", x, t(x.b, "Id"), "合同");
            if (n(c, "ContractStatus", 0) != 20) throw fail("当前合同状态不能撤回");
            c.addProperty("ContractImg", "");
            c.addProperty("ContractStatus", 10);
            return okMsg("撤回成功", null);
        });
        on(false, "/m/api/Contract/SetRemark", x -> {
            JsonObject c = mine("contracts", x, t(x.b, "Id"), "合同");
            if (n(c, "ContractStatus", 0) == 30) throw fail("合同已通过，不能修改备注");
            c.addProperty("UserRemark", t(x.b, "UserRemark"));
            return okMsg("备注已保存", null);
        });
        on(true, "/m/api/Contract/DownContract", x -> {
            JsonObject o = find("orders", x.q.get("orderId"));
            if (o == null) return new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            JsonObject c = contractOf(s(o, "Id"));
            if (c != null) c.addProperty("Downloaded", true);
            List<String> lines = new ArrayList<>(List.of("Sales contract " + s(c, "ContractNo", "(pending)"), "Order: " + s(o, "Id"),
                    "Date: " + s(o, "CreateTime"), ""));
            for (JsonObject it : list(o.get("Items")))
                lines.add(s(sku(s(it, "SkuId"))[1], "SkuKey") + "  " + d(it, "Number", 0) + " t x " + n(it, "UnitPrice", 0) + " = " + d(it, "Number", 0) * d(it, "UnitPrice", 0));
            lines.add("");
            lines.add("Total: " + String.format(Locale.US, "%,.2f", d(o, "Total", 0)) + " CNY");
            return new Reply(200, "application/pdf", ShopServer.pdf(lines));
        });

        on(false, "/m/api/MInvoice/GetInvoiceInfo", x -> {
            JsonObject h = company(x.user).getAsJsonObject("Invoice");
            return ok(h == null ? null : copy(h));
        });
        on(false, "/EShop/EShop_Invoice/GetInvoiceCompany", x -> {
            JsonObject a = obj(company(x.user), "Approve");
            return ok(J("Name", s(a, "Name", s(company(x.user), "Name")), "InvoiceLooked", s(a, "Name", s(company(x.user), "Name")),
                    "TaxNumber", s(a, "TaxNumber", ""), "Address", s(a, "InvoiceAddress", ""), "InvoiceBank", s(a, "Bank", ""),
                    "InvoiceBankNo", s(a, "BankNo", ""), "BillingMobile", s(a, "ContactMobile", "")));
        });
        on(false, "/m/api/MInvoice/AddInvoiceDetail", x -> {
            String[] keys = {"InvoiceLooked", "Address", "InvoiceBank", "InvoiceBankNo", "TaxNumber", "BillingMobile"};
            for (String k : keys) if (t(x.b, k).isEmpty()) throw fail("请填写完整的发票信息");
            JsonObject c = company(x.user), h = c.has("Invoice") ? c.getAsJsonObject("Invoice") : J("Id", id("ih"));
            for (String k : keys) h.addProperty(k, t(x.b, k));
            c.add("Invoice", h);
            return okMsg("提交成功", null);
        });
        on(false, "/m/api/MInvoice/GetInvoiceSellItems", x -> page(orders(x).stream().filter(o -> n(o, "Status", 0) == 101).map(o -> {
            JsonObject si = sellItem(s(o, "SellItemId"));
            return J("OrderId", s(o, "Id"), "Status", invoiceable(o) ? 0 : 1, "TotalText", money(d(o, "Total", 0)), "Price", d(o, "Total", 0),
                    "ProName", s(productOf(si), "Name"), "Package", s(pkg(si, s(o, "PackageId")), "Title"),
                    "ShipWay", n(o, "Way", 1) == 1 ? "卖家配送" : "买家自提", "ProvinceId", s(o, "ProvinceId", ""), "CityId", s(o, "CityId", ""),
                    "AreaId", s(o, "AreaId", ""), "Street", s(o, "Street", s(o, "Addr")), "ReceiverName", s(o, "ReceiverName"),
                    "ReceiverPhone", s(o, "ReceiverPhone"), "Img", firstImage(productOf(si)));
        }).collect(Collectors.toList()), x.b));
        on(false, "/m/api/MInvoice/CheckInvoiceRecord", x -> {
            if (!invoiceable(mine("orders", x, t(x.b, "OrderId"), "订单"))) throw fail("该订单不能申请开票");
            return okMsg("可以申请开票", null);
        });
        on(false, "/m/api/MInvoice/ApplyInvoiceRecord", x -> {
            JsonObject o = mine("orders", x, t(x.b, "Id"), "订单");
            JsonObject m = mailAddresses(x.user).stream().filter(a -> bool(a, "IsDefault")).findFirst().orElse(null);
            return ok(J("OrderId", s(o, "Id"), "TotalPrice", d(o, "Total", 0), "ShowTotalPrice", money(d(o, "Total", 0)), "EmailAddress", addrOut(m)));
        });
        on(false, "/m/api/MInvoice/AddInvoiceRecord", x -> {
            JsonObject o = mine("orders", x, t(x.b, "OrderId"), "订单");
            if (!invoiceable(o)) throw fail("该订单不能申请开票");
            JsonObject m = mine("mailAddresses", x, t(x.b, "CustAddressId"), "邮寄地址");
            for (String k : new String[]{"InvoiceLooked", "TaxNumber"}) if (t(x.b, k).isEmpty()) throw fail("请先完善发票抬头");
            JsonObject r = J("Id", id("iv"), "UserId", uid(x), "OrderId", s(o, "Id"), "State", 0, "CreateTime", now());
            snapshotInvoice(r, x.user, x.b, m);
            db.getAsJsonArray("invoiceRecords").add(r);
            o.addProperty("InvoiceStatus", 4);
            pend(x, "invoice", r);
            message(uid(x), "开票申请已提交", "订单" + s(o, "Id") + "的开票申请已提交。");
            return okMsg("提交成功", null);
        });
        on(false, "/m/api/MInvoice/GetInvoiceRecord", x -> {
            List<JsonObject> rows = all("invoiceRecords", r -> owned(r, x));
            rows.sort(Comparator.comparing((JsonObject r) -> s(r, "CreateTime")).reversed());
            return page(rows.stream().map(r -> {
                JsonObject o = find("orders", s(r, "OrderId"));
                return J("Id", s(r, "Id"), "OrderId", s(o, "Id"), "State", n(r, "State", 0), "Total", d(r, "TaxMoney", 0), "InvoiceType", s(r, "InvoiceType"),
                        "SellType", n(o, "SellType", 0), "InvoiceTime", s(r, "CreateTime"), "ImagePath", firstImage(productOf(sellItem(s(o, "SellItemId")))),
                        "Items", items(o));
            }).collect(Collectors.toList()), x.b);
        });
        on(false, "/m/api/MInvoice/InvoiceDetail", x -> {
            JsonObject r = mine("invoiceRecords", x, t(x.b, "Id"), "开票记录");
            JsonObject o = copy(r, "UserId");
            o.addProperty("ShowTaxMoney", money(d(r, "TaxMoney", 0)));
            return ok(o);
        });
    }

    private void routesMisc() {
        on(false, "/m/api/Messages/GetMessageListData", x -> {
            int state = n(obj(x.b, "search"), "state", 100);
            List<JsonObject> mine = all("messages", m -> owned(m, x) && !bool(m, "Deleted"));
            mine.sort(Comparator.comparing((JsonObject m) -> s(m, "CreateTime")).thenComparing(m -> s(m, "Id")).reversed());
            List<JsonObject> rows = mine.stream().filter(m -> state == 100 || n(m, "State", 0) == state).map(m -> copy(m, "UserId", "Deleted"))
                    .collect(Collectors.toList());
            JsonObject pg = page(rows, x.b);
            int unread = (int) mine.stream().filter(m -> n(m, "State", 0) == 0).count();
            return ok(J("MessageList", J("Total", pg.get("Total"), "Data", pg.get("Data")), "ReadNum", J("UnReadMessage", unread, "AllCount", mine.size())));
        });
        on(false, "/m/api/Messages/SetRead", x -> { mine("messages", x, t(x.b, "Id"), "消息").addProperty("State", 1); return okMsg("已读", null); });
        on(false, "/m/api/Messages/DeleteMessage", x -> { mine("messages", x, t(x.b, "Id"), "消息").addProperty("Deleted", true); return okMsg("删除成功", null); });
        on(false, "/m/api/Messages/SetAllRead", x -> {
            for (JsonObject m : all("messages", m -> owned(m, x))) m.addProperty("State", 1);
            return okMsg("已全部设为已读", null);
        });
        on(true, "/m/api/Messages/GetUserUnreadNum", x -> ok(x.user == null ? 0
                : all("messages", m -> owned(m, x) && !bool(m, "Deleted") && n(m, "State", 0) == 0).size()));
        on(true, "/m/api/News/GetNewsListData", x -> {
            int type = n(obj(x.b, "search"), "typeId", 0);
            List<JsonObject> rows = all("news", nw -> type == 0 || n(nw, "TypeId", 0) == type);
            rows.sort(Comparator.comparing((JsonObject nw) -> s(nw, "CreateTime")).reversed());
            return page(rows.stream().map(nw -> J("Id", s(nw, "Id"), "Title", s(nw, "Title"), "Description", s(nw, "Description"),
                    "ImagePath", s(nw, "ImagePath"), "typeId", n(nw, "TypeId", 0), "CreateTime", s(nw, "CreateTime"),
                    "createTimeStr", s(nw, "CreateTime").substring(0, 10))).collect(Collectors.toList()), x.b);
        });
        on(true, "/m/api/News/GetNewsDetails", x -> {
            JsonObject nw = find("news", t(x.b, "Id"));
            if (nw == null) throw fail("资讯不存在");
            return ok(J("Id", s(nw, "Id"), "Title", s(nw, "Title"), "Details", s(nw, "Details"), "CreateTime", s(nw, "CreateTime"),
                    "CreateTimeStr", s(nw, "CreateTime").substring(0, 10), "ImagePath", s(nw, "ImagePath")));
        });
        on(true, "/m/api/News/GetHelpCenterList", x -> {
            JsonObject h = db.getAsJsonObject("help"), o = new JsonObject();
            for (String k : h.keySet()) o.add(k, tree(list(h.get(k)).stream().map(e -> J("Id", s(e, "Id"), "Title", s(e, "Title"))).collect(Collectors.toList())));
            return ok(o);
        });
        on(true, "/m/api/News/GetHelpCenterDetails", x -> {
            for (String k : db.getAsJsonObject("help").keySet())
                for (JsonObject e : list(db.getAsJsonObject("help").get(k))) if (t(x.b, "Id").equals(s(e, "Id"))) return ok(e);
            throw fail("帮助内容不存在");
        });
        on(false, "/m/api/Upload/UploadImage", x -> okMsg("上传成功", storeUpload(x)));
        on(true, "/m/api/Upload/Show", x -> show(x.q.get("code")));
    }
}
