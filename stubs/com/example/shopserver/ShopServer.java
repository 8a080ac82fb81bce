// Stand-in for the shop's HTTP API (the paths of net.Connector), which cannot be had: a small
// server on 127.0.0.1 that keeps the shop's state in memory, seeded from /shop-data.json, and
// answers the JSON the app's beans read. Parameters come from the query string, for GET and POST.
package com.example.shopserver;

import com.example.shopserver.ShopData.*;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;

public class ShopServer implements HttpHandler {
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private ShopData data;
    /** The last SMS code sent, by type (paypw / loginpw). */
    private Map<String, String> codes;

    private ShopServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free one. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop server on port " + port, e);
        }
    }

    /** The base URL, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void reset() {
        data = ShopData.load();
        codes = new HashMap<>();
    }

    /** The state as JSON, for a test to see what the app changed. */
    public synchronized String state() {
        return gson.toJson(data);
    }

    /** The values the app stores after a login (SharedStorage keys), from the seed data. */
    public static Map<String, String> login() {
        User u = ShopData.load().user;
        Map<String, String> login = new LinkedHashMap<>();
        login.put("tokens", u.tokens);
        login.put("token", u.token);
        login.put("id", u.id);
        login.put("username", u.account);
        login.put("phone", u.tel);
        login.put("invitecode", u.inviteCode);
        return login;
    }

    public static void main(String[] args) {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + shop.url());
        for (Map.Entry<String, String> e : login().entrySet()) {
            System.out.println("  " + e.getKey() + " = " + e.getValue());
        }
    }

    /** A refusal: HTTP code and message; status is the code, or 400 for 200. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Refusal no(String message) {
        return new Refusal(200, message);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try {
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                reply = answer(ex.getRequestURI().getPath(), p);
            }
        } catch (Refusal r) {
            code = r.code;
            reply = obj("status", code == 200 ? "400" : "" + code, "message", r.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            reply = obj("status", "500", "message", String.valueOf(e));
        }
        boolean html = reply instanceof String;
        byte[] body = (html ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A String reply is an HTML page, anything else is sent as JSON. */
    private Object answer(String path, Map<String, String> p) throws IOException {
        User u = data.user;
        switch (path) {
        case "/app/version": return html("版本", "<p>ok</p>");
        case "/app/invite":
            return html("邀请", "<p>欢迎使用邀请码 " + p.get("code") + " 加入嘟嘟商城</p>");
        case "/app/points.html":
            String share = url() + "/app/share/", tee = enc("纯棉短袖T恤");
            return html("我的积分", "<h3>我的积分：" + u.points + "</h3>"
                    + link(share + "hyttShare?id=7&title=" + enc("积分小知识") + "&img=undefined&context="
                            + enc("每天签到领积分"), "分享知识")
                    + link(share + "fxykhShare?id=8&title=" + enc("邀请好友") + "&img=undefined&context="
                            + enc("一起来嘟嘟商城") + "&userId=" + u.id + "&image=invite.png", "邀请好友")
                    + link(share + "wyzqShare?id=1&title=" + tee + "&img=" + enc(url() + "/img/goods1.png")
                            + "&context=" + tee, "分享商品赚积分")
                    + link(url() + "/app/invite?code=" + u.inviteCode, "我的邀请页")
                    + "<button onclick=\"Native_API.pushNativeVC('points')\">积分明细</button>");
        case "/share/successKnowledge.html":
            data.shares.merge(p.get("typeId") + "," + p.get("userId"), 1, Integer::sum);
            return ok(null);
        }
        if (!u.tokens.equals(p.get("tk"))) throw new Refusal(401, "请先登录");
        String gid = p.get("gid");
        List<Object> rows = new ArrayList<>();
        List<CartRow> chosen;
        Address address;
        Goods g;
        Order o;
        // the cases that break answer a plain ok
        switch (path) {
        case "/app/goods/list":
        case "/app/goods/search":
            String typeId = p.getOrDefault("typeId", ""), keyWords = p.getOrDefault("keyWords", "");
            for (Goods each : data.goods) {
                if (path.endsWith("list") ? each.typeId.equals(typeId) : each.goodsName.contains(keyWords)) {
                    rows.add(goodsRow(each));
                }
            }
            return paged(rows, p.get("page"));
        case "/app/goods/details":
            g = goods(gid);
            Map<String, Object> details = goodsRow(g);
            details.putAll(obj("goodsDesc", g.goodsDesc, "goodsParam", g.goodsParam, "goodsAttr", g.goodsAttr));
            return ok(null, "map", obj("isCollect", data.collect.contains(gid),
                    "shareUrl", url() + "/share/goods.html?gid=" + gid, "goods", details));
        case "/app/collect/add":
            goods(gid);
            if (!data.collect.contains(gid)) data.collect.add(gid);
            break;
        case "/app/collect/remove":
            data.collect.removeAll(ids(p.get("gids")));
            break;
        case "/app/collect/list":
            for (String id : data.collect) rows.add(goodsRow(goods(id)));
            return ok(false, "list", rows);
        case "/app/cart/list":
            for (CartRow c : data.cart) {
                g = goods(c.goodsId);
                rows.add(obj("map", obj("cartId", c.cartId, "goodsId", c.goodsId, "goodsName", g.goodsName,
                        "price", g.price, "goodsNumber", c.goodsNumber, "color", c.color)));
            }
            return ok(null, "list", rows);
        case "/app/cart/add":
            // the same goods, aid and colour adds to the row already in the cart
            CartRow row = chosenGoods(p);
            for (CartRow c : data.cart) {
                if (c.goodsId.equals(row.goodsId) && c.aid.equals(row.aid) && c.color.equals(row.color)) {
                    c.goodsNumber += row.goodsNumber;
                    return ok(null);
                }
            }
            row.cartId = data.newId();
            data.cart.add(row);
            break;
        case "/app/cart/edit":
            chosen = cartRows(p.get("cartId"));
            if ("del".equals(p.get("type"))) {
                data.cart.removeAll(chosen);
            } else if ("update".equals(p.get("type"))) {
                int number = Integer.parseInt(p.get("goodsNumber"));
                for (CartRow c : chosen) c.goodsNumber = number;
            } else {
                throw no("未知操作");
            }
            break;
        case "/app/order/list": return paged(data.orders, p.get("page"));
        case "/app/order/confirm":
            chosen = chosen(p);
            for (CartRow c : chosen) {
                g = goods(c.goodsId);
                rows.add(obj("goodsName", g.goodsName, "color", c.color, "price", g.price, "num", c.goodsNumber));
            }
            Object dflt = null;
            for (Address a : data.addresses) {
                if (a.isDefault == 1) dflt = obj("id", a.id, "name", a.name, "tel", a.tel, "address", a.address);
            }
            return ok(null, "map", obj("address", dflt, "list", rows, "total", total(chosen)));
        case "/app/order/submit":
            // a new unpaid order, newest first; its cart rows leave the cart
            chosen = chosen(p);
            StringBuilder names = new StringBuilder();
            for (CartRow c : chosen) names.append(names.length() == 0 ? "" : "、").append(goods(c.goodsId).goodsName);
            o = new Order();
            o.id = data.newId();
            o.orderNo = "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.id;
            o.goodsName = names.toString();
            o.totalPrice = total(chosen);
            o.customerId = data.customerId;
            data.orders.add(0, o);
            data.cart.removeAll(chosen);
            return ok(o.id);
        case "/app/order/alipay":
        case "/app/order/cancel":
            o = find(data.orders, x -> x.id, p.get("tid"), "订单不存在");
            if (o.state != 0) throw no("订单不是待付款状态");
            if (path.endsWith("alipay")) {
                // The sign field holds a fixed text, while Alipay expects the order info to be
                // signed with the merchant's key, so Alipay would not accept this string for
                // payment.
                return ok("out_trade_no=" + o.orderNo + "&total_amount=" + money(o.totalPrice)
                        + "&subject=" + o.goodsName + "&sign=stand-in");
            }
            o.state = 2;
            break;
        case "/app/address/list": return ok(null, "list", data.addresses);
        case "/app/address/add":
            address = new Address();
            address.id = data.newId();
            address.name = p.get("name");
            address.tel = p.get("tel");
            address.address = p.get("address");
            address.isDefault = data.addresses.isEmpty() ? 1 : 0;
            data.addresses.add(address);
            break;
        case "/app/address/delete":
        case "/app/address/update":
            address = find(data.addresses, a -> a.id, p.get("aid"), "地址不存在");
            if (path.endsWith("update")) {
                for (Address a : data.addresses) a.isDefault = a == address ? 1 : 0;
            } else if (address.isDefault == 1) {
                throw no("默认地址不能删除");
            } else {
                data.addresses.remove(address);
            }
            break;
        case "/app/user/info": return ok(obj("account", u.account, "name", u.name, "tel", u.tel));
        case "/app/user/update":
            String sex = p.get("sex");
            if (p.get("name") != null) u.name = p.get("name");
            else if (p.get("tel") != null) u.tel = p.get("tel");
            else if ("m".equals(sex) || "w".equals(sex)) u.sex = sex;
            else throw no("没有要修改的资料");
            break;
        case "/app/user/code":
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(p.get("type"), code);
            return ok(code);
        case "/app/user/paypw":
            u.payPassword = newPassword("paypw", p);
            break;
        case "/app/user/loginpw":
            u.loginPassword = newPassword("loginpw", p);
            break;
        case "/app/user/points": return ok(u.points);
        case "/app/feedback/info": return ok(data.servicePhone, "map", obj());
        case "/app/feedback/add":
            data.feedback.add(obj("tid", p.get("tid"), "phone", p.get("phone"), "problem", p.get("problem"),
                    "advice", p.get("advice")));
            break;
        case "/app/customer/list":
            // flag "" is every flag; start is the page; object is 1 / 0 here
            String flag = p.getOrDefault("flag", ""), name = p.getOrDefault("name", "");
            for (Map.Entry<String, List<Person>> e : data.customers.entrySet()) {
                for (Person c : e.getValue()) {
                    if ((flag.isEmpty() || flag.equals(e.getKey())) && c.name.contains(name)) rows.add(c);
                }
            }
            Map<String, Object> reply = paged(rows, p.get("start"));
            reply.put("object", (Boolean) reply.get("object") ? 1 : 0);
            return reply;
        case "/app/customer/show":
            List<Person> all = new ArrayList<>();
            for (List<Person> flagged : data.customers.values()) all.addAll(flagged);
            Person c = find(all, x -> x.id, p.get("id"), "客户不存在");
            return html("客户 " + c.name, "<h3>" + c.name + "</h3><p>电话：" + c.tel + "</p>"
                    + link(url() + "/app/version", "返回"));
        case "/app/money/info": return ok(obj("balance", u.balance, "bankName", u.bankName, "cardNo", u.cardNo));
        case "/app/money/withdraw":
            // a balance record is added, newest first; not a number is refused too
            double money;
            try {
                money = Double.parseDouble(p.get("money"));
            } catch (RuntimeException e) {
                money = 0;
            }
            if (money <= 0 || money > u.balance) throw no("余额不足");
            u.balance = Math.round((u.balance - money) * 100) / 100.0;
            Cash r = new Cash();
            r.id = data.newId();
            r.flagFormat = "提现";
            r.variation = "-" + money(money);
            r.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            r.balance = u.balance;
            data.records.add(0, r);
            break;
        case "/app/cash/list": return paged(data.records, p.get("page"));
        case "/app/cash/info":
            r = find(data.records, x -> x.id, p.get("id"), "记录不存在");
            return ok(obj("flagFormat", r.flagFormat, "variation", r.variation, "createTime", r.createTime,
                    "balance", r.balance));
        case "/app/partner/link": return ok(url() + "/app/invite?code=" + u.inviteCode);
        case "/app/partner/list": return paged(data.partners, p.get("page"));
        case "/app/partner/trade":
            return paged(data.trades.getOrDefault(p.get("uid"), new ArrayList<Trade>()), p.get("page"));
        default: throw new Refusal(404, "没有这个接口");
        }
        return ok(null);
    }

    private Map<String, Object> goodsRow(Goods g) {
        return obj("id", g.id, "goodsName", g.goodsName, "goodsImg", url() + "/img/goods" + g.id + ".png",
                "price", g.price);
    }

    private Goods goods(String gid) {
        return find(data.goods, g -> g.id, gid, "商品不存在");
    }

    /** cartId (the cart rows; one id or the app's ",7,9"), or gid, aid, color, num (buy now). */
    private List<CartRow> chosen(Map<String, String> p) {
        if (p.get("cartId") != null && !ids(p.get("cartId")).isEmpty()) return cartRows(p.get("cartId"));
        if (p.get("gid") != null && !p.get("gid").isEmpty()) return Collections.singletonList(chosenGoods(p));
        throw no("请选择商品");
    }

    /** A cart row (without id) for gid, aid, color and num; a missing aid or color is "null". */
    private CartRow chosenGoods(Map<String, String> p) {
        CartRow row = new CartRow();
        row.goodsId = goods(p.get("gid")).id;
        row.aid = String.valueOf(p.get("aid"));
        row.color = String.valueOf(p.get("color"));
        row.goodsNumber = Integer.parseInt(p.get("num"));
        if (row.goodsNumber <= 0) throw no("数量不正确");
        return row;
    }

    private List<CartRow> cartRows(String cartIds) {
        List<CartRow> rows = new ArrayList<>();
        for (String id : ids(cartIds)) rows.add(find(data.cart, c -> c.cartId, id, "购物车中没有这件商品"));
        return rows;
    }

    private double total(List<CartRow> rows) {
        double total = 0;
        for (CartRow c : rows) total += goods(c.goodsId).price * c.goodsNumber;
        return Math.round(total * 100) / 100.0;
    }

    /** Uses up the code sent for the type; answers the new password. */
    private String newPassword(String type, Map<String, String> p) {
        String code = codes.get(type);
        if (code == null || !code.equals(p.get("code"))) throw no("验证码错误");
        codes.remove(type);
        return p.get("npw");
    }

    /** The first row whose key is the id; refuses with the message when there is none. */
    private static <T> T find(List<T> rows, Function<T, String> key, String id, String refusal) {
        for (T row : rows) {
            if (key.apply(row).equals(id)) return row;
        }
        throw no(refusal);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String link(String href, String text) {
        return "<p><a href=\"" + href + "\">" + text + "</a></p>";
    }

    /** A JSON object of the name, value pairs in order; Gson leaves out the null values. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) o.put((String) pairs[i], pairs[i + 1]);
        return o;
    }

    /** Status 200, the object (unless null) and further name, value pairs. */
    private static Map<String, Object> ok(Object object, Object... more) {
        Map<String, Object> reply = obj("status", "200", "message", "成功", "object", object);
        reply.putAll(obj(more));
        return reply;
    }

    /** One page (1-based, 10 rows) as list; object: whether a next page exists. */
    private static Map<String, Object> paged(List<?> rows, String page) {
        int n = page == null ? 1 : Math.max(1, Integer.parseInt(page)), from = Math.min((n - 1) * 10, rows.size());
        return ok(rows.size() > n * 10, "list", rows.subList(from, Math.min(from + 10, rows.size())));
    }

    /** "7", ",7,9" or "7,9" -> the ids. */
    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(joined).split(",")) {
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static Map<String, String> params(String rawQuery) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (rawQuery == null) return p;
        for (String pair : rawQuery.split("&")) {
            String[] nv = pair.split("=", 2);
            p.put(URLDecoder.decode(nv[0], "UTF-8"), nv.length < 2 ? "" : URLDecoder.decode(nv[1], "UTF-8"));
        }
        return p;
    }

    private static String enc(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
