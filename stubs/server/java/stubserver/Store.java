// Stand-in for the app server's data and request handlers (see StubServer). It loads its catalogue
// (goods, services, salons with their beauticians, adverts, tickets, article types and articles) from
// catalogue.json and keeps what the app sends: members, addresses, orders, favourites, member tickets,
// evaluations, chests, points. Every answer is computed from what it holds and what it was sent.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    final String base;
    private final String ftpHost;
    private final int ftpPort;
    private final Path ftpRoot;
    private final JsonObject catalogue;
    private final Random random = new Random();

    final List<JsonObject> members = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> memberTickets = new ArrayList<>();
    final List<JsonObject> evaluations = new ArrayList<>();
    final List<JsonObject> chests = new ArrayList<>();
    final List<JsonObject> pushes = new ArrayList<>();
    final List<JsonObject> chestRecords = new ArrayList<>();
    final List<JsonObject> applications = new ArrayList<>();
    /** The WeChat prepay orders made (what the unified order was sent, with its prepay_id). */
    public final List<JsonObject> prepayOrders = new ArrayList<>();
    /** The SMS codes issued, by phone number: nothing is sent, a test or the start run reads them here. */
    public final Map<String, String> validateCodes = new HashMap<>();
    private int nextId = 1000;

    Store(String base, String ftpHost, int ftpPort, Path ftpRoot) {
        this.base = base;
        this.ftpHost = ftpHost;
        this.ftpPort = ftpPort;
        this.ftpRoot = ftpRoot;
        catalogue = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/stubserver/catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String kind : new String[]{"goods", "vendors", "adverts", "tickets", "articles"}) {
            for (JsonObject o : list(kind)) {
                pictures(o);
            }
        }
    }

    JsonObject handle(String name, JsonObject d) {
        switch (name) {
            // members
            case "sendvalidatecode": return sendValidateCode(d);
            case "registermember": return registerMember(d);
            case "memberlogin": return memberLogin(d);
            case "resetpassword": return resetPassword(d);
            case "getmember": return ok(memberView(known(member(d))));
            case "editmember": return editMember(d);
            case "editmemberarea": return editFields(d, "province", "city", "district");
            case "editmemberportrait": return editPortrait(d);
            case "refreshmemberxy": return editFields(d, "lng", "lat");
            case "memberbindvendor": return bindVendor(d);
            case "getmemberpoint": return ok(points(member(d)));
            case "searchnearby": return searchNearby(d);
            // addresses
            case "getaddress": return ok(array(mine(addresses, d)));
            case "getdefaultaddress": return defaultAddress(d);
            case "editaddress": return editAddress(d);
            // catalogue
            case "getadvert": return adverts(d);
            case "getgoodslist": return goodsList(d);
            case "getgoods": return goodsDetail(d);
            case "getservicelist": return serviceList(d);
            case "getvendorlist": return vendorList(d);
            case "getvendor": return vendorDetail(d);
            case "getbeautician": return beautician(d);
            case "gettypelist": return ok(array(filter(list("types"), t -> i(t, "typekind") == i(d, "typekind"))));
            case "getarticlelist": return articles(d);
            case "getpicpath": return picPath(d);
            // tickets
            case "getticketlist": return ticketList();
            case "creatememberticket": return createMemberTicket(d);
            case "getmemberticketlist": return memberTicketList(d);
            case "getgoodsticket": return goodsTickets(d);
            // favourites
            case "favorite": return favorite(d, true);
            case "unfavorite": return favorite(d, false);
            case "getfavorite": return getFavorites(d);
            // orders
            case "createsorder": return createOrder(d);
            case "getsorderlist": return orderList(o -> o.get("memberid").getAsInt() == i(d, "memberid"), d);
            case "getvendororderlist": return orderList(o -> s(o, "vendorid").equals(s(d, "vendorid")), d);
            case "sorderclose": return setOrder(d, "closed", "closetime");
            case "sorderreceive": return setOrder(d, "isreceive", "receivetime");
            case "deletesorder": return deleteOrder(d);
            case "sorderservicecode": return serviceCode(d);
            // evaluations
            case "getgoodsevaluation": return goodsEvaluations(d);
            case "evaluationsorder": return evaluateOrder(d);
            case "getarticleevaluation": return articleEvaluations(d);
            case "evaluationarticle":
            case "answerevaluationarticle": return evaluateArticle(d);
            // chests and their records
            case "insertchest": return insertChest(d);
            case "getchestlist": return chestList(d);
            case "searchchest": return searchChest(d);
            case "getchest": return getChest(d);
            case "pushchest": return pushChest(d);
            case "getpushlist": return ok(page(filter(pushesOf(s(d, "shopvendorid")), p -> !d.has("expired") || i(d, "expired") == -1
                    || expired(p) == (i(d, "expired") == 1)), d));
            case "getpushrecordlist": return ok(page(filter(pushes, p -> s(p, "chestid").equals(s(d, "chestid"))), d));
            case "getreceivelist": return ok(page(records("get", "pushid", d), d));
            case "getbrowselist": return ok(page(records("browse", "chestid", d), d));
            case "gettriggerlist": return ok(page(records("trigger", "chestid", d), d));
            case "applyvendor": return applyVendor(d);
            default: return reply(1, "unknown request " + name, null);
        }
    }

    // ---- replies ----

    static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("resultcode", code);
        result.addProperty("message", message);
        if (data != null) {
            result.add("data", data);
        }
        JsonObject body = new JsonObject();
        body.addProperty("success", code == 0);
        body.add("result", result);
        return body;
    }

    static JsonObject ok(JsonElement data) {
        return reply(0, "提交成功", data);
    }

    // ---- members ----

    private JsonObject sendValidateCode(JsonObject d) {
        String phone = s(d, "phoneno").trim();
        boolean known = findMember(phone) != null;
        if (i(d, "validatetype") == 0 && known) {
            return reply(1, "该手机号已注册", null);
        }
        if (i(d, "validatetype") == 1 && !known) {
            return reply(1, "该手机号未注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        validateCodes.put(phone, code);
        return ok(null);
    }

    private JsonObject registerMember(JsonObject d) {
        String phone = s(d, "phoneno").trim();
        if (findMember(phone) != null) {
            return reply(1, "该手机号已注册", null);
        }
        if (!s(d, "validatecode").equals(validateCodes.get(phone))) {
            return reply(1, "验证码错误", null);
        }
        validateCodes.remove(phone);
        JsonObject m = new JsonObject();
        m.addProperty("memberid", nextId++);
        m.addProperty("phoneno", phone);
        m.addProperty("password", s(d, "password"));
        m.addProperty("name", phone);
        m.addProperty("invitecode", s(d, "invidecode"));
        m.addProperty("registerpoint", catalogue.get("registerpoint").getAsInt());
        m.addProperty("chestgetpoint", 0);
        m.addProperty("vendorid", "");
        m.addProperty("shopvendorid", "");
        m.add("shopvendorauditstate", JsonNull.INSTANCE);
        m.addProperty("lng", "");
        m.addProperty("lat", "");
        members.add(m);
        return ok(null);
    }

    private JsonObject memberLogin(JsonObject d) {
        JsonObject m = findMember(s(d, "phoneno").trim());
        if (m == null || !s(m, "password").equals(s(d, "password"))) {
            return reply(1, "手机号或密码错误", null);
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"memberid", "vendorid", "shopvendorid", "shopvendorauditstate"}) {
            info.add(k, m.get(k));
        }
        info.addProperty("zfbaccount", s(m, "zfbaccount"));
        info.addProperty("wxaccount", s(m, "wxaccount"));
        info.addProperty("shopvendostate", s(m, "shopvendorauditstate"));
        JsonObject application = find(applications, "vendorid", s(m, "shopvendorid"));
        info.addProperty("remark", application == null ? "" : s(application, "remark"));
        return reply(0, "登录成功", info);
    }

    private JsonObject resetPassword(JsonObject d) {
        String phone = s(d, "phoneno").trim();
        JsonObject m = findMember(phone);
        if (m == null || !s(d, "validatecode").equals(validateCodes.get(phone))) {
            return reply(1, "验证码错误", null);
        }
        validateCodes.remove(phone);
        m.addProperty("password", s(d, "newpassword"));
        return ok(null);
    }

    private JsonObject editMember(JsonObject d) {
        JsonObject m = member(d);
        if (m == null) {
            return reply(1, "no member", null);
        }
        if (d.has("field")) {
            m.add(s(d, "field"), d.get("value"));
        } else {
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                if (!e.getKey().equals("memberid")) {
                    m.add(e.getKey().equals("membername") ? "name" : e.getKey().equals("lable") ? "label"
                            : e.getKey().equals("skincolor") ? "skin" : e.getKey(), e.getValue());
                }
            }
        }
        return ok(null);
    }

    private JsonObject editFields(JsonObject d, String... keys) {
        JsonObject m = member(d);
        if (m == null) {
            return reply(1, "no member", null);
        }
        for (String k : keys) {
            m.add(k, d.get(k));
        }
        return ok(null);
    }

    /** The number typed on the bind screen, sent as vendorid, is the salon's 编号 that its page shows (its invitecode). */
    private JsonObject bindVendor(JsonObject d) {
        List<JsonObject> salons = list("vendors");
        applications.forEach(a -> salons.add(vendor(s(a, "vendorid"))));
        JsonObject bound = d.deepCopy();
        bound.add("vendorid", known(find(salons, "invitecode", s(d, "vendorid")), "美容院不存在").get("vendorid"));
        return editFields(bound, "vendorid");
    }

    private JsonObject editPortrait(JsonObject d) {
        JsonObject m = member(d);
        if (m == null) {
            return reply(1, "no member", null);
        }
        m.addProperty("picfile", uploaded(s(d, "filename")));
        return ok(null);
    }

    /** The address an FTP-uploaded file is served from, wherever the app put it. */
    private String uploaded(String filename) {
        try (java.util.stream.Stream<Path> files = Files.walk(ftpRoot)) {
            return files.filter(p -> p.getFileName().toString().equalsIgnoreCase(filename)).findFirst()
                    .map(p -> base + "/ftp/" + ftpRoot.relativize(p).toString().replace('\\', '/'))
                    .orElse(base + "/ftp/" + StubServer.FTP_PATH + "/" + filename);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject memberView(JsonObject m) {
        if (m == null) {
            return new JsonObject();
        }
        JsonObject v = m.deepCopy();
        v.remove("password");
        v.add("id", m.get("memberid"));
        for (String k : new String[]{"name", "picfile", "height", "sex", "birthday", "weight", "skin", "province",
                "city", "district", "label", "signature"}) {
            if (!v.has(k)) {
                v.addProperty(k, "null");
            }
        }
        return v;
    }

    private JsonObject points(JsonObject m) {
        JsonObject p = new JsonObject();
        int goodsGet = 0, serviceGet = 0, goodsUse = 0, serviceUse = 0;
        if (m != null) {
            for (JsonObject o : orders) {
                if (o.get("memberid").getAsInt() != m.get("memberid").getAsInt() || o.get("closed").getAsInt() == 1) {
                    continue;
                }
                boolean goods = o.get("ordertype").getAsInt() == 0;
                int used = 0, got = 0;
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    used += g.getAsJsonObject().get("usepoint").getAsInt();
                    got += g.getAsJsonObject().get("getpoint").getAsInt();
                }
                if (goods) goodsUse += used; else serviceUse += used;
                if (o.get("isreceive").getAsInt() == 1) {
                    if (goods) goodsGet += got; else serviceGet += got;
                }
            }
        }
        p.addProperty("registerpoint", m == null ? 0 : m.get("registerpoint").getAsInt());
        p.addProperty("chestgetpoint", m == null ? 0 : m.get("chestgetpoint").getAsInt());
        p.addProperty("goodsgetpoint", goodsGet);
        p.addProperty("servicegetpoint", serviceGet);
        p.addProperty("goodsusepoint", goodsUse);
        p.addProperty("serviceusepoint", serviceUse);
        return p;
    }

    private int balance(JsonObject m) {
        JsonObject p = points(m);
        return p.get("registerpoint").getAsInt() + p.get("chestgetpoint").getAsInt() + p.get("goodsgetpoint").getAsInt()
                + p.get("servicegetpoint").getAsInt() - p.get("goodsusepoint").getAsInt() - p.get("serviceusepoint").getAsInt();
    }

    private JsonObject searchNearby(JsonObject d) {
        double lng = dbl(d, "lng"), lat = dbl(d, "lat"), max = d.has("maxdistance") ? dbl(d, "maxdistance") : 1e9;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : members) {
            if (m.get("memberid").getAsInt() == i(d, "memberid") || s(m, "lng").isEmpty()
                    || d.has("sex") && !s(d, "sex").isEmpty() && !s(d, "sex").equals(s(m, "sex"))
                    || age(m) >= 0 && (d.has("minage") && age(m) < i(d, "minage") || d.has("maxage") && age(m) > i(d, "maxage"))) {
                continue;
            }
            double km = km(lat, lng, dbl(m, "lat"), dbl(m, "lng"));
            if (km <= max) {
                JsonObject v = memberView(m);
                v.addProperty("distance", String.format(java.util.Locale.ROOT, "%.3f", km));
                found.add(v);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        int count = d.has("searchcount") ? i(d, "searchcount") : found.size();
        return ok(array(found.subList(0, Math.min(count, found.size()))));
    }

    /** The member's age in years from its birthday (yyyy-MM-dd); -1 when it has none. */
    private static int age(JsonObject m) {
        try {
            return java.time.Period.between(java.time.LocalDate.parse(s(m, "birthday").trim().substring(0, 10)),
                    java.time.LocalDate.now()).getYears();
        } catch (RuntimeException noBirthday) {
            return -1;
        }
    }

    // ---- addresses ----

    private JsonObject defaultAddress(JsonObject d) {
        for (JsonObject a : mine(addresses, d)) {
            if (a.get("isdefault").getAsInt() == 1) {
                JsonObject v = a.deepCopy();
                v.add("id", a.get("addressid"));
                return ok(v);
            }
        }
        return reply(1, "没有默认地址", new JsonObject());
    }

    private JsonObject editAddress(JsonObject d) {
        JsonObject a;
        if (i(d, "edittype") == 0) {
            a = new JsonObject();
            a.addProperty("addressid", nextId++);
            a.addProperty("memberid", i(d, "memberid"));
            addresses.add(a);
        } else {
            a = find(addresses, "addressid", s(d, "addressid"));
            if (a == null) {
                return reply(1, "no address", null);
            }
            if (i(d, "edittype") == 2) {
                addresses.remove(a);
                return ok(null);
            }
        }
        for (String k : new String[]{"name", "phoneno", "address"}) {
            if (d.has(k)) {
                a.add(k, d.get(k));
            }
        }
        a.addProperty("isdefault", d.has("isdefault") ? i(d, "isdefault") : 0);
        if (a.get("isdefault").getAsInt() == 1) {
            for (JsonObject other : mine(addresses, d)) {
                if (other != a) {
                    other.addProperty("isdefault", 0);
                }
            }
        }
        return ok(null);
    }

    // ---- catalogue ----

    private JsonObject adverts(JsonObject d) {
        JsonObject data = new JsonObject();
        for (String group : new String[]{"advert", "forsale", "willsale"}) {
            data.add(group, array(filter(list("adverts"), a -> s(a, "group").equals(group)
                    && a.get("isvendor").getAsInt() == i(d, "isvendor"))));
        }
        return ok(data);
    }

    private JsonObject goodsList(JsonObject d) {
        JsonObject data = new JsonObject();
        Predicate<JsonObject> type = g -> i(d, "typeid") == 0 || i(g, "typeid") == i(d, "typeid");
        Predicate<JsonObject> who = g -> i(g, "forvendor") == i(d, "forvendor");
        data.add("goodsgroup", array(filter(list("goods"), g -> i(g, "kind") == 0 && type.test(g) && who.test(g))));
        data.add("servicegroup", array(filter(list("goods"), g -> i(g, "kind") == 1 && type.test(g) && who.test(g))));
        return ok(data);
    }

    private JsonObject goodsDetail(JsonObject d) {
        JsonObject g = find(list("goods"), "goodsid", s(d, "goodsid"));
        if (g == null) {
            return reply(1, "no goods", null);
        }
        JsonObject v = g.deepCopy();
        JsonObject vendor = find(list("vendors"), "vendorid", s(g, "vendorid"));
        if (vendor != null) {
            for (String k : new String[]{"address", "lat", "lng", "city", "province", "district", "score", "worktime"}) {
                v.add(k, vendor.get(k));
            }
            v.add("vendorname", vendor.get("name"));
            v.addProperty("distance", km(dbl(d, "lat"), dbl(d, "lng"), dbl(vendor, "lat"), dbl(vendor, "lng")));
        }
        v.addProperty("isfavorite", isFavorite(i(d, "memberid"), 301, s(g, "goodsid")) ? 1 : 0);
        JsonObject advert = i(d, "advertid") == 0 ? null : find(list("adverts"), "advertid", s(d, "advertid"));
        boolean flash = advert != null && s(advert, "lgoodsid").equals(s(g, "goodsid"));
        v.addProperty("advertprice", flash ? dbl(advert, "price") : dbl(g, "discprice"));
        v.addProperty("realsaleqty", sold(s(g, "goodsid"), flash ? s(advert, "advertid") : null, 0));
        return ok(v);
    }

    private JsonObject serviceList(JsonObject d) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : filter(list("goods"), g -> i(g, "kind") == 1)) {
            JsonObject vendor = find(list("vendors"), "vendorid", s(g, "vendorid"));
            JsonObject v = g.deepCopy();
            v.add("serviceid", g.get("goodsid"));
            v.add("vendorname", vendor.get("name"));
            for (String k : new String[]{"address", "lat", "lng", "score"}) {
                v.add(k, vendor.get(k));
            }
            v.addProperty("distance", km(dbl(d, "lat"), dbl(d, "lng"), dbl(vendor, "lat"), dbl(vendor, "lng")));
            found.add(v);
        }
        sort(found, s(d, "orderby"));
        return ok(page(found, d));
    }

    private JsonObject vendorList(JsonObject d) {
        List<JsonObject> found = new ArrayList<>();
        String area = s(d, "area");
        for (JsonObject vendor : list("vendors")) {
            if (!area.isEmpty() && !area.contains(s(vendor, "city")) && !area.contains(s(vendor, "district"))) {
                continue;
            }
            JsonObject v = vendor.deepCopy();
            v.remove("beautician");
            v.remove("picture");
            v.addProperty("distance", km(dbl(d, "lat"), dbl(d, "lng"), dbl(vendor, "lat"), dbl(vendor, "lng")));
            v.addProperty("favoritecount", favorites.stream().filter(f -> s(f, "objectid").equals(s(vendor, "vendorid"))).count());
            found.add(v);
        }
        sort(found, s(d, "orderby"));
        return ok(page(found, d));
    }

    /** A salon: one of the catalogue's, or an application, in its audit state. */
    private JsonObject vendor(String vendorId) {
        JsonObject vendor = find(list("vendors"), "vendorid", vendorId);
        JsonObject a = find(applications, "vendorid", vendorId);
        if (vendor != null || a == null) {
            return vendor;
        }
        vendor = new JsonObject();
        vendor.add("vendorid", a.get("vendorid"));
        vendor.addProperty("name", s(a, "shortname").isEmpty() ? s(a, "name") : s(a, "shortname"));
        vendor.add("fullname", a.get("name"));
        for (String k : new String[]{"address", "province", "city", "district", "lat", "lng", "auditstate", "remark"}) {
            vendor.add(k, a.get(k));
        }
        vendor.addProperty("localphoneno", s(a, "tel").isEmpty() ? s(a, "phone") : s(a, "tel"));
        vendor.addProperty("picfile", s(a, "picfilename1").isEmpty() ? "" : uploaded(s(a, "picfilename1")));
        vendor.addProperty("descrip", s(a, "memo"));
        vendor.addProperty("invitecode", 10000 + i(a, "vendorid"));
        vendor.addProperty("score", 0);
        vendor.addProperty("salecount", 0);
        vendor.add("beautician", new JsonArray());
        vendor.add("picture", new JsonArray());
        return vendor;
    }

    private JsonObject vendorDetail(JsonObject d) {
        JsonObject vendor = vendor(s(d, "vendorid"));
        if (vendor == null) {
            return reply(1, "no vendor", null);
        }
        JsonObject v = vendor.deepCopy();
        v.addProperty("distance", km(dbl(d, "lat"), dbl(d, "lng"), dbl(vendor, "lat"), dbl(vendor, "lng")));
        v.add("goods", array(filter(list("goods"), g -> i(g, "kind") == 0 && s(g, "vendorid").equals(s(vendor, "vendorid")))));
        v.add("service", array(filter(list("goods"), g -> i(g, "kind") == 1 && s(g, "vendorid").equals(s(vendor, "vendorid")))));
        return ok(v);
    }

    private JsonObject beautician(JsonObject d) {
        for (JsonObject vendor : list("vendors")) {
            for (JsonElement e : vendor.getAsJsonArray("beautician")) {
                JsonObject b = e.getAsJsonObject();
                if (s(b, "beauticianid").equals(s(d, "beauticianid"))) {
                    JsonObject v = b.deepCopy();
                    v.addProperty("ordercount", orders.stream().filter(o -> s(o, "vendorid").equals(s(vendor, "vendorid"))
                            && o.get("ordertype").getAsInt() == 1).count());
                    JsonArray services = new JsonArray();
                    for (JsonObject g : filter(list("goods"), g -> i(g, "kind") == 1 && s(g, "vendorid").equals(s(vendor, "vendorid")))) {
                        JsonObject sv = new JsonObject();
                        for (String k : new String[]{"goodsid", "price", "discprice", "name", "picfile", "serviceminute", "salepoint"}) {
                            sv.addProperty(k, s(g, k));
                        }
                        services.add(sv);
                    }
                    v.add("service", services);
                    return ok(v);
                }
            }
        }
        return reply(1, "no beautician", null);
    }

    private JsonObject articles(JsonObject d) {
        return ok(array(filter(list("articles"), a -> i(d, "typeid") == 0 || i(a, "typeid") == i(d, "typeid"))));
    }

    /** Each kind of picture (pictype 1 portraits, 102 salon papers, 104 chests...) has its folder: 1101, 1102, 1104. */
    private JsonObject picPath(JsonObject d) {
        String folder = String.valueOf(1100 + i(d, "pictype") % 100);
        try {
            Files.createDirectories(ftpRoot.resolve(folder));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject p = new JsonObject();
        p.addProperty("ftpurl", ftpHost);
        p.addProperty("ftpport", ftpPort);
        p.addProperty("ftpuser", StubServer.FTP_USER);
        p.addProperty("ftppassword", StubServer.FTP_PASSWORD);
        p.addProperty("ftppath", folder);
        return ok(p);
    }

    // ---- tickets ----

    private JsonObject ticketList() {
        JsonObject data = new JsonObject();
        data.add("smallpicgroup", array(filter(list("tickets"), t -> s(t, "group").equals("small"))));
        data.add("bigpicgroup", array(filter(list("tickets"), t -> s(t, "group").equals("big"))));
        return ok(data);
    }

    private JsonObject createMemberTicket(JsonObject d) {
        JsonObject t = find(list("tickets"), "ticketid", s(d, "ticketid"));
        if (t == null || member(d) == null) {
            return reply(1, "领取失败", null);
        }
        for (JsonObject mt : memberTickets) {
            if (s(mt, "ticketid").equals(s(d, "ticketid")) && i(mt, "memberid") == i(d, "memberid")) {
                return reply(1, "已领取", null);
            }
        }
        String now = now();
        if (s(t, "starttime").compareTo(now) > 0 || s(t, "endtime").compareTo(now) < 0) {
            return reply(1, "不在领取时间", null);
        }
        if (filter(memberTickets, mt -> s(mt, "ticketid").equals(s(t, "ticketid"))).size() >= i(t, "providecount")) {
            return reply(1, "已领完", null);
        }
        give(t, i(d, "memberid"), t.get("starttime"), t.get("endtime"));
        return ok(null);
    }

    /** The member's own copy of the ticket, valid from start to end, unused. */
    private void give(JsonObject t, int memberId, JsonElement start, JsonElement end) {
        JsonObject mt = t.deepCopy();
        mt.addProperty("memberid", memberId);
        mt.addProperty("gettime", now());
        mt.add("ticketstarttime", start);
        mt.add("ticketendtime", end);
        mt.addProperty("used", 0);
        mt.addProperty("usetime", "");
        memberTickets.add(mt);
    }

    private JsonObject memberTicketList(JsonObject d) {
        String now = now();
        List<JsonObject> mine = filter(mine(memberTickets, d), t -> i(t, "used") == (d.has("used") ? i(d, "used") : 0));
        JsonObject data = new JsonObject();
        data.add("inrangegroup", array(filter(mine, t -> s(t, "ticketendtime").compareTo(now) >= 0)));
        data.add("outrangegroup", array(filter(mine, t -> s(t, "ticketendtime").compareTo(now) < 0)));
        return ok(data);
    }

    private JsonObject goodsTickets(JsonObject d) {
        JsonObject g = find(list("goods"), "goodsid", s(d, "goodsid"));
        String now = now();
        JsonObject data = new JsonObject();
        data.add("ticket", array(filter(mine(memberTickets, d), t -> i(t, "used") == 0
                && s(t, "ticketendtime").compareTo(now) >= 0
                && (i(t, "goodsid") == 0 || s(t, "goodsid").equals(s(d, "goodsid"))))));
        data.addProperty("membercanusepoint", balance(member(d)));
        data.addProperty("goodscanusepoint", g == null ? 0 : i(g, "canusepoint"));
        return ok(data);
    }

    // ---- favourites ----

    private JsonObject favorite(JsonObject d, boolean add) {
        favorites.removeIf(f -> i(f, "memberid") == i(d, "memberid") && i(f, "objecttype") == i(d, "objecttype")
                && s(f, "objectid").equals(s(d, "objectid")));
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("memberid", i(d, "memberid"));
            f.addProperty("objecttype", i(d, "objecttype"));
            f.addProperty("objectid", s(d, "objectid"));
            favorites.add(f);
        }
        return ok(null);
    }

    private boolean isFavorite(int memberId, int type, String id) {
        return favorites.stream().anyMatch(f -> i(f, "memberid") == memberId && i(f, "objecttype") == type
                && s(f, "objectid").equals(id));
    }

    private JsonObject getFavorites(JsonObject d) {
        JsonArray data = new JsonArray();
        for (JsonObject f : mine(favorites, d)) {
            if (i(f, "objecttype") != i(d, "objecttype")) {
                continue;
            }
            JsonObject item = find(list(i(f, "objecttype") == 501 ? "articles" : "goods"),
                    i(f, "objecttype") == 501 ? "articleid" : "goodsid", s(f, "objectid"));
            JsonObject v = item == null ? new JsonObject() : item.deepCopy();
            v.addProperty("goodsid", s(f, "objectid"));
            data.add(v);
        }
        return ok(data);
    }

    // ---- orders ----

    private JsonObject createOrder(JsonObject d) {
        JsonObject m = member(d);
        if (m == null) {
            return reply(1, "请先登录", null);
        }
        JsonObject o = new JsonObject();
        int id = nextId++;
        o.addProperty("orderid", id);
        o.addProperty("orderno", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.addProperty("ordertime", now());
        o.addProperty("memberid", i(d, "memberid"));
        for (String k : new String[]{"ordertype", "paykind", "servicetime", "clientname", "clientphoneno",
                "clientaddress", "message", "advertid"}) {
            o.add(k, d.get(k));
        }
        double amt = 0, carriage = 0, ticketAmt = 0;
        int points = 0;
        String vendorId = s(d, "vendorid");
        JsonObject advert = i(d, "advertid") == 0 ? null : find(list("adverts"), "advertid", s(d, "advertid"));
        // goods taken in the salon (paid there, or sent to no address) carry no carriage
        boolean collected = i(d, "paykind") == 0 || s(d, "clientaddress").trim().isEmpty();
        List<JsonObject> used = new ArrayList<>();
        JsonArray lines = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = find(list("goods"), "goodsid", s(line, "goodsid"));
            if (g == null) {
                return reply(1, "商品不存在", null);
            }
            int qty = Math.max(1, i(line, "qty"));
            boolean flash = advert != null && s(advert, "lgoodsid").equals(s(g, "goodsid"));
            // goods for salons (the procurement mall) cost their price, as the app's goods page and checkout show them
            double price = flash ? dbl(advert, "price") : dbl(g, i(g, "forvendor") == 1 ? "price" : "discprice");
            if (flash && sold(s(g, "goodsid"), s(advert, "advertid"), i(d, "memberid")) + qty > i(advert, "limitqty")) {
                return reply(1, "每人限购" + i(advert, "limitqty") + "件", null);
            }
            JsonObject l = new JsonObject();
            l.addProperty("sordergoodsid", nextId++);
            for (String k : new String[]{"goodsid", "name", "spec", "picfile", "serviceminute"}) {
                l.add(k, g.get(k));
            }
            l.addProperty("qty", qty);
            l.addProperty("price", price);
            l.addProperty("amt", price * qty);
            int usePoint = Math.min(Math.min(i(line, "usepoint"), i(g, "canusepoint")), Math.max(0, balance(m) - points));
            l.addProperty("usepoint", usePoint);
            l.addProperty("getpoint", (int) (price * qty / 10));
            JsonObject ticket = null;
            for (JsonObject mt : mine(memberTickets, d)) {
                if (i(line, "ticketid") != 0 && s(mt, "ticketid").equals(s(line, "ticketid")) && i(mt, "used") == 0) {
                    ticket = mt;
                }
            }
            String now = now();
            if (ticket != null && (price * qty < dbl(ticket, "goodsminamt") || i(ticket, "goodsid") != 0
                    && !s(ticket, "goodsid").equals(s(g, "goodsid")) || s(ticket, "ticketstarttime").compareTo(now) > 0
                    || s(ticket, "ticketendtime").compareTo(now) < 0)) {
                return reply(1, "优惠券" + s(ticket, "name") + "不能用于此订单", null);
            }
            l.addProperty("useticket", ticket == null ? 0 : dbl(ticket, "amt"));
            l.addProperty("ticketname", ticket == null ? "" : s(ticket, "name"));
            if (ticket != null) {
                used.add(ticket);
                ticketAmt += dbl(ticket, "amt");
            }
            l.addProperty("payamt", Math.max(0, price * qty - (ticket == null ? 0 : dbl(ticket, "amt")) - usePoint)); // a point takes off one yuan, as the checkout screens show
            l.addProperty("beauticianname", "");
            points += usePoint;
            amt += price * qty;
            carriage = Math.max(carriage, i(g, "kind") == 0 && !collected ? dbl(g, "carriageprice") : 0);
            if (vendorId.isEmpty() || "0".equals(vendorId)) {
                vendorId = s(g, "vendorid");
            }
            lines.add(l);
        }
        for (JsonObject ticket : used) {
            ticket.addProperty("used", 1);
            ticket.addProperty("usetime", now());
        }
        o.addProperty("vendorid", vendorId);
        JsonObject vendor = find(list("vendors"), "vendorid", vendorId);
        o.addProperty("vendorname", vendor == null ? "" : s(vendor, "name"));
        o.addProperty("amt", amt);
        o.addProperty("carriageamt", carriage);
        o.addProperty("payamt", Math.max(0, amt + carriage - ticketAmt - points));
        // a service, or goods paid and taken in the salon, is checked there by this number
        o.addProperty("serviceno", i(d, "ordertype") == 1 || i(d, "paykind") == 0
                ? String.format("%08d", random.nextInt(100000000)) : "");
        for (String k : new String[]{"issend", "ispay", "isreceive", "isevaluation", "closed", "returnstate"}) {
            o.addProperty(k, 0);
        }
        for (String k : new String[]{"sendtime", "paytime", "receivetime", "closetime", "returntime", "payno",
                "logcompany", "logisticsno"}) {
            o.addProperty(k, "");
        }
        o.add("goods", lines);
        orders.add(o);
        JsonObject data = new JsonObject();
        for (String k : new String[]{"orderid", "orderno", "payamt", "serviceno"}) {
            data.add(k, o.get(k));
        }
        return ok(data);
    }

    /** How many of the goods the orders hold (closed ones left out): of one advert if given, of one member if given. */
    private int sold(String goodsId, String advertId, int memberId) {
        int qty = 0;
        for (JsonObject o : orders) {
            if (i(o, "closed") == 0 && (advertId == null || s(o, "advertid").equals(advertId))
                    && (memberId == 0 || i(o, "memberid") == memberId)) {
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    qty += s(g.getAsJsonObject(), "goodsid").equals(goodsId) ? i(g.getAsJsonObject(), "qty") : 0;
                }
            }
        }
        return qty;
    }

    /** The order lists: the owner's orders, narrowed by a filter such as "issend=1 and isreceive=0". */
    private JsonObject orderList(Predicate<JsonObject> owner, JsonObject d) {
        List<JsonObject> found = filter(orders, owner);
        for (String clause : s(d, "filter").split("(?i)\\s+and\\s+")) {
            String[] kv = clause.trim().split("\\s*=\\s*");
            if (kv.length == 2) {
                String key = kv[0].equals("id") ? "orderid" : kv[0];
                String want = kv[1].replace("'", "");
                found = filter(found, o -> s(o, key).equals(want));
            }
        }
        List<JsonObject> newest = new ArrayList<>(found);
        newest.sort(Comparator.comparingInt((JsonObject o) -> o.get("orderid").getAsInt()).reversed());
        return ok(array(newest));
    }

    private JsonObject setOrder(JsonObject d, String flag, String timeKey) {
        JsonObject o = find(orders, "orderid", s(d, "orderid"));
        if (o == null) {
            return reply(1, "订单不存在", null);
        }
        o.addProperty(flag, 1);
        o.addProperty(timeKey, now());
        return ok(null);
    }

    private JsonObject deleteOrder(JsonObject d) {
        JsonObject o = find(orders, "orderid", s(d, "orderid"));
        if (o == null) {
            return reply(1, "订单不存在", null);
        }
        orders.remove(o);
        return ok(null);
    }

    /** A salon checks a service order's number: the service is then taken (sent and received). */
    private JsonObject serviceCode(JsonObject d) {
        for (JsonObject o : orders) {
            if (!s(o, "serviceno").isEmpty() && s(o, "serviceno").equals(s(d, "serviceno"))
                    && i(o, "isreceive") == 0 && i(o, "closed") == 0) {
                o.addProperty("issend", 1);
                o.addProperty("sendtime", now());
                o.addProperty("isreceive", 1);
                o.addProperty("receivetime", now());
                return ok(null);
            }
        }
        return reply(1, "服务码无效", null);
    }

    // ---- evaluations ----

    private JsonObject goodsEvaluations(JsonObject d) {
        return ok(page(filter(evaluations, e -> s(e, "goodsid").equals(s(d, "goodsid"))), d));
    }

    /** An order's appraisal: kept as the evaluation of each of its goods, and the order is evaluated. */
    private JsonObject evaluateOrder(JsonObject d) {
        JsonObject o = find(orders, "orderid", s(d, "orderid"));
        JsonObject m = member(d);
        if (o == null || m == null || i(o, "memberid") != i(m, "memberid")) {
            return reply(1, "订单不存在", null);
        }
        double sum = 0;
        for (int k = 1; k <= 4; k++) {
            sum += dbl(d, "score" + k);
        }
        for (JsonElement g : o.getAsJsonArray("goods")) {
            String goodsId = s(g.getAsJsonObject(), "goodsid");
            if (d.has("goodsid") && i(d, "goodsid") != 0 && !s(d, "goodsid").equals(goodsId)) {
                continue;
            }
            JsonObject e = new JsonObject();
            e.addProperty("evaluationid", nextId++);
            e.addProperty("goodsid", goodsId);
            e.addProperty("membername", s(m, "name"));
            e.add("picfile", m.get("picfile"));
            e.addProperty("content", s(d, "content"));
            for (int k = 1; k <= 4; k++) {
                e.addProperty("score" + k, dbl(d, "score" + k));
            }
            e.addProperty("avgscore", sum / 4);
            e.addProperty("evaluationtime", now());
            e.add("pictures", new JsonArray());
            evaluations.add(e);
        }
        o.addProperty("isevaluation", 1);
        return ok(null);
    }

    private JsonObject articleEvaluations(JsonObject d) {
        return ok(array(filter(evaluations, e -> s(e, "articleid").equals(s(d, "articleid")))));
    }

    private JsonObject evaluateArticle(JsonObject d) {
        JsonObject m = member(d);
        if (m == null) {
            return reply(1, "请先登录", null);
        }
        JsonObject e = new JsonObject();
        // a reply is listed under the evaluationid of the comment it answers (the app groups by it)
        e.addProperty("evaluationid", i(d, "parentid") != 0 ? i(d, "parentid") : nextId++);
        e.addProperty("articleid", s(d, "articleid"));
        e.addProperty("memberid", i(d, "memberid"));
        e.addProperty("membername", s(m, "name"));
        e.addProperty("picfile", s(m, "picfile"));
        e.addProperty("content", s(d, "content"));
        e.addProperty("evaluationtime", now());
        JsonObject parent = d.has("parentmemberid") ? find(members, "memberid", s(d, "parentmemberid")) : null;
        e.addProperty("parentid", d.has("parentid") ? i(d, "parentid") : 0);
        e.addProperty("parentmemberid", parent == null ? 0 : i(parent, "memberid"));
        e.addProperty("parentmembername", parent == null ? "" : s(parent, "name"));
        evaluations.add(e);
        return ok(null);
    }

    // ---- chests ----

    private JsonObject insertChest(JsonObject d) {
        JsonObject c = d.deepCopy();
        c.addProperty("chestid", nextId++);
        JsonArray pictures = new JsonArray();
        for (int k = 1; k <= 5; k++) {
            if (!s(d, "picfilename" + k).isEmpty()) {
                JsonObject p = new JsonObject();
                p.addProperty("picid", k);
                p.addProperty("picfile", uploaded(s(d, "picfilename" + k)));
                p.addProperty("URL", p.get("picfile").getAsString());
                p.addProperty("Memo", s(d, "memo" + k));
                pictures.add(p);
            }
        }
        c.add("picture", pictures);
        c.add("picturetext", pictures);
        // a coupon chest's ticket is in its description: "<place>#<count>#<amount>#<无限制使用 or 满X使用>#<remark>"
        String[] coupon = s(d, "remark").split("#", -1);
        if (i(d, "chesttype") == 2 && !d.has("ticketkind") && coupon.length >= 5) {
            c.addProperty("ticketkind", "0");
            c.addProperty("ticketamt", coupon[2]);
            c.addProperty("ticketgoodsminamt", coupon[3].matches("满.+使用") ? coupon[3].replaceAll("满|使用", "") : "0");
        }
        chests.add(c);
        return ok(null);
    }

    private JsonObject chestList(JsonObject d) {
        return ok(page(filter(chests, c -> s(c, "shopvendorid").equals(s(d, "shopvendorid"))), d));
    }

    private List<JsonObject> pushesOf(String shopVendorId) {
        return filter(pushes, p -> chests.stream().anyMatch(c -> s(c, "chestid").equals(s(p, "chestid"))
                && s(c, "shopvendorid").equals(shopVendorId)));
    }

    private JsonObject pushChest(JsonObject d) {
        JsonObject c = find(chests, "chestid", s(d, "chestid"));
        if (c == null) {
            return reply(1, "宝箱不存在", null);
        }
        JsonObject p = d.deepCopy();
        p.addProperty("pushid", nextId++);
        p.addProperty("pushtime", now());
        p.add("pushcount", d.get("quantity"));
        p.add("areainfo", d.get("address"));
        p.add("name", c.get("name"));
        p.add("chesttype", c.get("chesttype"));
        pushes.add(p);
        return ok(null);
    }

    private JsonObject searchChest(JsonObject d) {
        String now = now();
        JsonArray found = new JsonArray();
        for (JsonObject p : pushes) {
            JsonObject c = find(chests, "chestid", s(p, "chestid"));
            long got = chestRecords.stream().filter(r -> s(r, "kind").equals("get") && s(r, "pushid").equals(s(p, "pushid"))).count();
            if (s(p, "starttime").compareTo(now) > 0 || s(p, "endtime").compareTo(now) < 0 || got >= i(p, "pushcount")
                    || km(dbl(d, "lat"), dbl(d, "lng"), dbl(p, "lat"), dbl(p, "lng")) > dbl(d, "distance")) {
                continue;
            }
            JsonObject v = c.deepCopy();
            for (String k : new String[]{"pushid", "lng", "lat"}) {
                v.add(k, p.get(k));
            }
            v.addProperty("point", i(c, "getrate"));
            v.addProperty("h5", s(c, "url"));
            v.add("ticketstarttime", p.get("starttime"));
            v.add("ticketendtime", p.get("endtime"));
            found.add(v);
            chestRecords.add(record("trigger", p, member(d)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("chestdaygetcount", String.valueOf(catalogue.get("chestdaylimit").getAsInt()));
        data.addProperty("chestrealgetcount", String.valueOf(openedToday(i(d, "memberid"))));
        data.add("chest", found);
        return ok(data);
    }

    private long openedToday(int memberId) {
        return chestRecords.stream().filter(r -> s(r, "kind").equals("get") && i(r, "memberid") == memberId
                && s(r, "gettime").startsWith(now().substring(0, 10))).count();
    }

    /** A record of a member's (or, for a browse, a visitor's) meeting with a drop: kind get, trigger or browse. */
    private JsonObject record(String kind, JsonObject p, JsonObject m) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("getid", nextId++);
        r.add("pushid", p.get("pushid"));
        r.add("chestid", p.get("chestid"));
        r.addProperty("memberid", m == null ? 0 : i(m, "memberid"));
        r.addProperty("membername", m == null ? "" : s(m, "name"));
        r.addProperty("gettime", now());
        r.add("areainfo", p.get("areainfo"));
        r.add("lng", p.get("lng"));
        r.add("lat", p.get("lat"));
        r.addProperty("checked", 0);
        r.addProperty("checktime", "");
        return r;
    }

    /** A drop is over once its time has passed or its chests are all taken. */
    private boolean expired(JsonObject p) {
        return s(p, "endtime").compareTo(now()) < 0
                || filter(chestRecords, r -> s(r, "kind").equals("get") && s(r, "pushid").equals(s(p, "pushid"))).size() >= i(p, "pushcount");
    }

    private JsonObject getChest(JsonObject d) {
        JsonObject p = find(pushes, "pushid", s(d, "pushid"));
        JsonObject m = member(d);
        if (p == null || m == null) {
            return reply(1, "宝箱不存在", null);
        }
        if (expired(p) || s(p, "starttime").compareTo(now()) > 0) {
            return reply(1, "宝箱已被领完或不在投放时间", null);
        }
        if (chestRecords.stream().anyMatch(r -> s(r, "kind").equals("get") && s(r, "pushid").equals(s(p, "pushid"))
                && i(r, "memberid") == i(m, "memberid"))) {
            return reply(1, "这个宝箱已经打开过了", null);
        }
        if (openedToday(i(m, "memberid")) >= catalogue.get("chestdaylimit").getAsInt()) {
            return reply(1, "今天的宝箱次数已用完", null);
        }
        JsonObject c = find(chests, "chestid", s(p, "chestid"));
        chestRecords.add(record("get", p, m));
        if (i(c, "chesttype") == 1) {
            m.addProperty("chestgetpoint", i(m, "chestgetpoint") + i(c, "getrate"));
        } else if (i(c, "chesttype") == 2 && s(c, "ticketkind").equals("0")) {
            give(chestTicket(c), i(m, "memberid"), p.get("starttime"), p.get("endtime"));
        }
        return ok(null);
    }

    /** The ticket a coupon chest holds (kind 0, for all goods), from what the salon saved with it: the amount and minimum its seekers are shown. */
    private static JsonObject chestTicket(JsonObject c) {
        JsonObject t = new JsonObject();
        t.add("ticketid", c.get("chestid"));
        t.add("name", c.get("name"));
        t.addProperty("ticketkind", 0);
        t.add("amt", c.get("ticketamt"));
        t.add("goodsminamt", c.get("ticketgoodsminamt"));
        t.addProperty("goodsid", 0);
        t.addProperty("goodstypename", "全部商品");
        return t;
    }

    /** The name on a detail page (article, product, chest) of that id; a chest's page being served is a browse. */
    String detailPage(String kind, String id) {
        JsonObject item = kind.equals("chest") ? find(chests, "chestid", id)
                : find(list(kind.equals("article") ? "articles" : "goods"), kind.equals("article") ? "articleid" : "goodsid", id);
        if (item == null || !kind.matches("article|product|chest")) {
            throw new NoSuchElementException("no " + kind + " " + id);
        }
        if (kind.equals("chest")) {
            chestRecords.add(record("browse", item, null));
        }
        return s(item, "name");
    }

    private List<JsonObject> records(String kind, String key, JsonObject d) {
        String from = d.has("starttime") ? s(d, "starttime") : "", to = d.has("endtime") ? s(d, "endtime") : "\uffff";
        return filter(chestRecords, r -> s(r, "kind").equals(kind) && s(r, key).equals(s(d, key))
                && s(r, "gettime").compareTo(from) >= 0 && s(r, "gettime").compareTo(to) <= 0);
    }

    private JsonObject applyVendor(JsonObject d) {
        JsonObject m = member(d);
        if (m == null) {
            return reply(1, "请先登录", null);
        }
        // a second application is the same salon: the vendorid sent, else the member's own
        String id = !s(d, "vendorid").isEmpty() ? s(d, "vendorid") : s(m, "shopvendorid");
        JsonObject a = d.deepCopy();
        if (!applications.removeIf(old -> !id.isEmpty() && s(old, "vendorid").equals(id))) {
            a.addProperty("vendorid", nextId++);
        } else {
            a.addProperty("vendorid", Integer.parseInt(id));
        }
        a.addProperty("auditstate", "0");
        applications.add(a);
        m.addProperty("shopvendorid", s(a, "vendorid"));
        m.addProperty("shopvendorauditstate", "0");
        JsonObject data = new JsonObject();
        data.add("vendorid", a.get("vendorid"));
        return ok(data);
    }

    /** The back office approves a salon application: its member becomes the salon's owner (audit state 1). */
    public void approveVendor(String vendorid) {
        audit(vendorid, "1", "");
    }

    /** The back office turns a salon application down with its remark (audit state 2). */
    public void rejectVendor(String vendorid, String remark) {
        audit(vendorid, "2", remark);
    }

    private void audit(String vendorid, String state, String remark) {
        for (JsonObject a : filter(applications, a -> s(a, "vendorid").equals(vendorid))) {
            a.addProperty("auditstate", state);
            a.addProperty("remark", remark);
        }
        for (JsonObject m : filter(members, m -> s(m, "shopvendorid").equals(vendorid))) {
            m.addProperty("shopvendorauditstate", state);
        }
    }

    // ---- WeChat unified order ----

    /** A prepay order for the order sent (<xml><out_trade_no>, <total_fee>...): its prepay_id; WeChat then takes the payment. */
    String unifiedOrder(String xml) {
        JsonObject sent = new JsonObject();
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>").matcher(xml);
        while (field.find()) {
            sent.addProperty(field.group(1), field.group(2) != null ? field.group(2) : field.group(3));
        }
        // Only out_trade_no and a positive total_fee are checked here. WeChat Pay's unified order
        // also checks the sign and required fields such as body, notify_url and trade_type, and
        // its answer carries a sign of its own, which this answer lacks.
        if (s(sent, "out_trade_no").isEmpty() || i(sent, "total_fee") <= 0) {
            return "<xml><return_code><![CDATA[FAIL]]></return_code><return_msg><![CDATA[缺少订单号或金额]]></return_msg></xml>";
        }
        // WeChat refuses an out_trade_no that was already used with other details, whereas here
        // every call adds a new prepay order with a fresh prepay_id.
        sent.addProperty("prepay_id", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId++);
        prepayOrders.add(sent);
        return "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg>"
                + "<appid><![CDATA[" + s(sent, "appid") + "]]></appid><mch_id><![CDATA[" + s(sent, "mch_id") + "]]></mch_id>"
                + "<nonce_str><![CDATA[" + s(sent, "nonce_str") + "]]></nonce_str><result_code><![CDATA[SUCCESS]]></result_code>"
                + "<prepay_id><![CDATA[" + s(sent, "prepay_id") + "]]></prepay_id><trade_type><![CDATA[APP]]></trade_type></xml>";
    }

    // ---- helpers ----

    private List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Picture names in the catalogue become addresses of this server's placeholder pictures. */
    private void pictures(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::pictures);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().endsWith(".png")
                        && !entry.getValue().getAsString().startsWith("http")) {
                    entry.setValue(new com.google.gson.JsonPrimitive(base + "/pic/" + entry.getValue().getAsString()));
                } else {
                    pictures(entry.getValue());
                }
            }
        }
    }

    private JsonObject member(JsonObject d) {
        return find(members, "memberid", s(d, "memberid"));
    }

    /** An unknown member is the server's failure: the reply is an error status, not a member. */
    private static JsonObject known(JsonObject member) {
        return known(member, "会员不存在");
    }

    private static JsonObject known(JsonObject found, String message) {
        if (found == null) {
            throw new NoSuchElementException(message);
        }
        return found;
    }

    private JsonObject findMember(String phone) {
        return find(members, "phoneno", phone);
    }

    private static JsonObject find(List<JsonObject> in, String key, String value) {
        for (JsonObject o : in) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> mine(List<JsonObject> in, JsonObject d) {
        return filter(in, o -> i(o, "memberid") == i(d, "memberid"));
    }

    private static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        return in.stream().filter(p).collect(Collectors.toList());
    }

    private static JsonArray array(List<JsonObject> in) {
        JsonArray a = new JsonArray();
        in.forEach(a::add);
        return a;
    }

    /** pagestart counts pages from 1 (0 is taken as 1), pagecount items a page. */
    private static JsonArray page(List<JsonObject> in, JsonObject d) {
        if (!d.has("pagecount")) {
            return array(in);
        }
        int count = i(d, "pagecount"), start = (Math.max(1, i(d, "pagestart")) - 1) * count;
        return array(in.subList(Math.min(start, in.size()), Math.min(start + count, in.size())));
    }

    /** orderby such as "distance", "salecount desc", "score desc". */
    private static void sort(List<JsonObject> in, String orderBy) {
        String[] parts = orderBy.trim().split("\\s+");
        if (parts[0].isEmpty()) {
            parts = new String[]{"distance"};
        }
        String key = parts[0];
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> o.has(key) ? dbl(o, key) : 0);
        in.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? c.reversed() : c);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 1000) / 1000.0;
    }
}
