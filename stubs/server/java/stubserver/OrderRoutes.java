// Stand-in for the seller backend: the order endpoints. Orders and refunds per store (seed/orders.json) with
// their states: shipping moves a paid order to shipped, refunds go through review, return, receipt and payment,
// and the lists, counts and detail screens are computed from that state.
package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class OrderRoutes implements Routes {

    // ---- seed shapes ----
    static class Courier {
        String key;
        String name;
    }

    static class Rule {
        String pattern;
        String key;
    }

    static class Consignee {
        String realName;
        String phone;
        String province;
        String city;
        String district;
        String street;
        String address;
    }

    static class Goods {
        String spuId;
        String skuId;
        String title;
        String thumbUrl;
        String attrNameLink;
        int price;
        int qty;
    }

    static class Event {
        String statusMemo;
        String acceptStation;
        String acceptTime;
    }

    static class Logistic {
        String logisticType;
        String expressNo;
        List<Event> events = new ArrayList<>();
    }

    static class Order {
        String orderId;
        String itemId;
        long storeId;
        /** WAIT_PAY, WAIT_SEND, SENT, DONE, CLOSED, CANCELLED */
        String state;
        long ageMinutes;
        String buyerName;
        String buyerIm;
        String userMessage;
        int postFee;
        int couponFee;
        int saveBuyFee;
        Consignee consignee;
        List<Goods> goods = new ArrayList<>();
        Logistic logistic;
        transient long createTime;
        transient long sendTime;
    }

    static class Consult {
        String message;
        long ageMinutes;
        transient long time;
    }

    static class Refund {
        String refundDetailId;
        String itemId;
        String skuId;
        /** 0 refund only, 1 return goods and refund */
        int refundType;
        /** 1 awaiting review, 2 awaiting the buyer's return, 3 returned (seller to refund), 4 refunded, 6 refused */
        int refundStatus;
        int refundFee;
        long ageMinutes;
        String reason;
        String description;
        List<String> images = new ArrayList<>();
        String addressId;
        List<Consult> consults = new ArrayList<>();
        Logistic returnLogistic;
        transient long applyTime;
    }

    static class Data {
        List<Courier> couriers = new ArrayList<>();
        List<Rule> rules = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Refund> refunds = new ArrayList<>();
    }

    private static final long MINUTE = 60_000L;
    private static final Object LOCK = new Object();
    private static Data data = new Data();
    /** Proof pictures, served once the server runs: seed name -> URL. */
    private static final Map<String, String> pictures = new HashMap<>();

    @Override
    public void reset() {
        synchronized (LOCK) {
            Data d = Seed.load("orders.json", Data.class);
            long now = System.currentTimeMillis() / MINUTE * MINUTE;
            for (Order o : d.orders) {
                o.createTime = now - o.ageMinutes * MINUTE;
                o.sendTime = o.logistic == null ? 0 : o.createTime + 60 * MINUTE;
            }
            for (Refund r : d.refunds) {
                r.applyTime = now - r.ageMinutes * MINUTE;
                for (Consult c : r.consults) {
                    c.time = now - c.ageMinutes * MINUTE;
                }
            }
            data = d;
        }
    }

    @Override
    public void register(ApiServer s) {
        s.route("api/admin/m/order/count", call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                return counts(seller.storeId);
            }
        });
        s.route("api/admin/m/order/page", call -> {
            Seller seller = call.seller();
            JsonObject body = call.body();
            int status = body.has("orderStatus") ? body.get("orderStatus").getAsInt() : 0;
            JsonObject pageParm = body.has("pageParm") ? body.getAsJsonObject("pageParm") : new JsonObject();
            int page = Math.max(1, pageParm.has("page") ? pageParm.get("page").getAsInt() : 1);
            int limit = Math.max(1, pageParm.has("limit") ? pageParm.get("limit").getAsInt() : 10);
            synchronized (LOCK) {
                List<Order> list = new ArrayList<>();
                for (Order o : storeOrders(seller.storeId)) {
                    if (inTab(o, status)) {
                        list.add(o);
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Order o : ApiServer.pageRows(list, page, limit)) {
                    rows.add(listItem(o, seller));
                }
                Map<String, Object> orderData = new LinkedHashMap<>();
                orderData.put("totalCount", list.size());
                orderData.put("pageCount", ApiServer.pageCount(list.size(), limit));
                orderData.put("data", rows);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("list", orderData);
                return result;
            }
        });
        s.route("api/order/logisticlist", call -> {
            call.seller();
            synchronized (LOCK) {
                return data.couriers;
            }
        });
        s.route("api/order/logisticcoderecognize", call -> {
            call.seller();
            String code = trim(call.param("logisticCode")).toUpperCase(Locale.ROOT);
            synchronized (LOCK) {
                for (Rule rule : data.rules) {
                    if (code.matches(rule.pattern)) {
                        Map<String, Object> result = new LinkedHashMap<>();
                        result.put("shipperCode", rule.key);
                        return result;
                    }
                }
            }
            throw new Fail(400, "无法识别该快递单号");
        });
        s.route("api/admin/m/order/send", call -> {
            Seller seller = call.seller();
            String expressNo = trim(call.param("expressNo"));
            String type = trim(call.param("logisticType"));
            synchronized (LOCK) {
                Order o = order(seller, call.param("orderId"), call.param("itemId"));
                if (courierName(type) == null) {
                    throw new Fail(400, "请选择快递公司");
                }
                if (expressNo.isEmpty()) {
                    throw new Fail(400, "请输入快递单号");
                }
                if (!"WAIT_SEND".equals(o.state)) {
                    throw new Fail(400, "该订单不是待发货状态");
                }
                o.state = "SENT";
                o.sendTime = System.currentTimeMillis();
                o.logistic = new Logistic();
                o.logistic.logisticType = type;
                o.logistic.expressNo = expressNo;
                Event e = new Event();
                e.statusMemo = "已发货";
                e.acceptStation = "商家已发货，" + courierName(type) + "等待揽收";
                e.acceptTime = format(o.sendTime);
                o.logistic.events.add(e);
                return null;
            }
        });
        ApiServer.Handler orderDetail = call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                return detail(order(seller, call.param("orderId"), call.param("itemId")), seller);
            }
        };
        s.route("api/admin/m/order/detail", orderDetail);
        s.route("api/order/store/detail", orderDetail);
        s.route("api/order/cancel", call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                Order o = order(seller, call.param("orderId"), call.param("itemId"));
                if (!"WAIT_PAY".equals(o.state)) {
                    throw new Fail(400, "只有待付款的订单可以取消");
                }
                o.state = "CANCELLED";
                return null;
            }
        });
        s.route("api/admin/m/order/logistic", call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                Order o = order(seller, call.param("orderId"), call.param("itemId"));
                if (o.logistic == null) {
                    throw new Fail(400, "该订单暂无物流信息");
                }
                return logistics(o.logistic, o.goods.get(0));
            }
        });
        ApiServer.Handler refundLogistic = call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                Refund r = refund(seller, call.param("refundDetailId"));
                if (r.returnLogistic == null) {
                    throw new Fail(400, "买家尚未退货");
                }
                return logistics(r.returnLogistic, goodsOf(r));
            }
        };
        s.route("api/admin/m/refund/logistic", refundLogistic);
        s.route("api/refund/logistic", refundLogistic);
        s.route("api/admin/m/refund/detail", call -> {
            Seller seller = call.seller();
            String itemId = trim(call.param("itemId"));
            String skuId = trim(call.param("skuId"));
            synchronized (LOCK) {
                Order o = order(seller, null, itemId);
                for (Refund r : data.refunds) {
                    if (r.itemId.equals(o.itemId) && (skuId.isEmpty() || r.skuId.equals(skuId))) {
                        return refundDetail(r, seller);
                    }
                }
                throw new Fail(400, "该商品没有售后申请");
            }
        });
        s.route("api/admin/m/refund/consult", call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                Refund r = refund(seller, call.param("refundDetailId"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = r.consults.size() - 1; i >= 0; i--) {
                    list.add(consult(r.consults.get(i)));
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("refundConsults", list);
                return result;
            }
        });
        s.route("api/admin/m/refund/approve", call -> {
            Seller seller = call.seller();
            String state = trim(call.param("state"));
            synchronized (LOCK) {
                Refund r = refund(seller, call.param("refundDetailId"));
                if (r.refundStatus != 1) {
                    throw new Fail(400, "该售后单已处理");
                }
                if ("0".equals(state)) {
                    String reason = trim(call.param("approveReason"));
                    if (reason.isEmpty()) {
                        throw new Fail(400, "请填写拒绝原因");
                    }
                    r.refundStatus = 6;
                    addConsult(r, "商家拒绝了退款申请，拒绝原因：" + reason);
                } else if ("1".equals(state)) {
                    if (r.refundType != 1) {
                        throw new Fail(400, "仅退款请直接确认退款");
                    }
                    AccountRoutes.Address address = address(seller, trim(call.param("addressId")));
                    if (address == null) {
                        throw new Fail(400, "请选择退货地址");
                    }
                    r.refundStatus = 2;
                    r.addressId = address.addressId;
                    addConsult(r, "商家同意了退货申请，退货地址：" + addressText(address));
                } else {
                    throw new Fail(400, "处理类型有误");
                }
                return null;
            }
        });
        s.route("api/admin/payment/refund", call -> {
            Seller seller = call.seller();
            synchronized (LOCK) {
                Refund r = refund(seller, call.param("refundDetailId"));
                boolean ready = r.refundType == 1 ? r.refundStatus == 3 : r.refundStatus == 1;
                if (r.refundType == 1 && r.refundStatus == 2) {
                    throw new Fail(400, "买家尚未退货，暂不能退款");
                }
                if (!ready) {
                    throw new Fail(400, "该售后单当前不能退款");
                }
                r.refundStatus = 4;
                addConsult(r, "商家已退款，¥" + yuan(r.refundFee) + " 已原路退回");
                Order o = order(seller, null, r.itemId);
                if (allRefunded(o) && !"DONE".equals(o.state)) {
                    o.state = "CLOSED";
                }
                return null;
            }
        });
    }

    // ---- rules ----

    /** Refund status of one goods row: the status of its refund, 0 when it has none. */
    private static int refundStatus(Order o, Goods g) {
        for (Refund r : data.refunds) {
            if (r.itemId.equals(o.itemId) && r.skuId.equals(g.skuId)) {
                return r.refundStatus;
            }
        }
        return 0;
    }

    private static boolean refundInProgress(Order o) {
        for (Goods g : o.goods) {
            int rs = refundStatus(o, g);
            if (rs >= 1 && rs <= 3) {
                return true;
            }
        }
        return false;
    }

    /** Every goods row of the order refunded (true for an order without goods). */
    private static boolean allRefunded(Order o) {
        for (Goods g : o.goods) {
            if (refundStatus(o, g) != 4) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasRefund(Order o) {
        for (Goods g : o.goods) {
            if (refundStatus(o, g) != 0) {
                return true;
            }
        }
        return false;
    }

    /** Tabs: 0 all, 1 wait delivery, 2 wait refund, 3 wait pay, 4 all refunds, 5 done, 6 closed, 7 shipped. */
    private static boolean inTab(Order o, int tab) {
        switch (tab) {
            case 1:
                return "WAIT_SEND".equals(o.state);
            case 2:
                return refundInProgress(o);
            case 3:
                return "WAIT_PAY".equals(o.state);
            case 4:
                return hasRefund(o);
            case 5:
                return "DONE".equals(o.state);
            case 6:
                return "CLOSED".equals(o.state) || "CANCELLED".equals(o.state);
            case 7:
                return "SENT".equals(o.state);
            default:
                return true;
        }
    }

    /** List status: 1 wait delivery, 2 wait refund, 3 wait pay, 4 refunded, 5 done, 6 closed, 7 shipped. */
    private static int listStatus(Order o) {
        if (refundInProgress(o)) {
            return 2;
        }
        if (allRefunded(o)) {
            return 4;
        }
        switch (o.state) {
            case "WAIT_PAY":
                return 3;
            case "WAIT_SEND":
                return 1;
            case "SENT":
                return 7;
            case "DONE":
                return 5;
            default:
                return 6;
        }
    }

    /** Detail status: 0 wait pay, 1 paid, 2 shipped, 3 done, -1 cancelled, -2 closed. */
    private static int detailStatus(Order o) {
        switch (o.state) {
            case "WAIT_PAY":
                return 0;
            case "WAIT_SEND":
                return 1;
            case "SENT":
                return 2;
            case "DONE":
                return 3;
            case "CANCELLED":
                return -1;
            default:
                return -2;
        }
    }

    private static Map<String, Object> counts(long storeId) {
        int[] n = new int[8];
        for (Order o : storeOrders(storeId)) {
            for (int tab = 0; tab < 8; tab++) {
                if (inTab(o, tab)) {
                    n[tab]++;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("waitPayCount", n[3]);
        m.put("waitSendCount", n[1]);
        m.put("waitRefundCount", n[2]);
        m.put("allRefundCount", n[4]);
        m.put("doneCount", n[5]);
        m.put("closeCount", n[6]);
        m.put("allCount", n[0]);
        m.put("sendCount", n[7]);
        return m;
    }

    // ---- lookups ----

    private static List<Order> storeOrders(long storeId) {
        List<Order> list = new ArrayList<>();
        for (Order o : data.orders) {
            if (o.storeId == storeId) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Order o) -> o.createTime).reversed());
        return list;
    }

    /** The seller's order by item id (else by order id); another store's order is not found. */
    private static Order order(Seller seller, String orderId, String itemId) {
        for (Order o : data.orders) {
            boolean match = itemId != null && !itemId.isEmpty() ? o.itemId.equals(itemId) : o.orderId.equals(orderId);
            if (match && o.storeId == seller.storeId) {
                return o;
            }
        }
        throw new Fail(400, "订单不存在");
    }

    private static Refund refund(Seller seller, String refundDetailId) {
        for (Refund r : data.refunds) {
            if (r.refundDetailId.equals(refundDetailId)) {
                order(seller, null, r.itemId);
                return r;
            }
        }
        throw new Fail(400, "售后单不存在");
    }

    private static Goods goodsOf(Refund r) {
        for (Order o : data.orders) {
            if (o.itemId.equals(r.itemId)) {
                for (Goods g : o.goods) {
                    if (g.skuId.equals(r.skuId)) {
                        return g;
                    }
                }
            }
        }
        throw new Fail(400, "售后商品不存在");
    }

    private static String courierName(String key) {
        for (Courier c : data.couriers) {
            if (c.key.equals(key)) {
                return c.name;
            }
        }
        return null;
    }

    /** The seller's address with that id; with no id, the default (else first) one. */
    private static AccountRoutes.Address address(Seller seller, String addressId) {
        List<AccountRoutes.Address> list = AccountRoutes.addresses(seller.id);
        AccountRoutes.Address fallback = null;
        for (AccountRoutes.Address a : list) {
            if (addressId != null && !addressId.isEmpty()) {
                if (a.addressId.equals(addressId)) {
                    return a;
                }
            } else if (a.isDefault == 1 || fallback == null) {
                fallback = a;
            }
        }
        return addressId != null && !addressId.isEmpty() ? null : fallback;
    }

    private static String addressText(AccountRoutes.Address a) {
        return nz(a.provinceName) + nz(a.cityName) + nz(a.districtName) + nz(a.streetName) + nz(a.address);
    }

    // ---- answers ----

    private static Map<String, Object> store(Seller seller) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", seller.storeName);
        return m;
    }

    private static List<Map<String, Object>> goodsRows(Order o) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : o.goods) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("spuId", g.spuId);
            m.put("skuId", g.skuId);
            putGoods(m, g);
            m.put("refundStatus", refundStatus(o, g));
            rows.add(m);
        }
        return rows;
    }

    /** The fields every goods row shows: title, picture, SKU, price and quantity. */
    private static void putGoods(Map<String, Object> m, Goods g) {
        m.put("title", g.title);
        m.put("thumbUrl", g.thumbUrl);
        m.put("attrNameLink", g.attrNameLink);
        m.put("price", g.price);
        m.put("qty", g.qty);
    }

    private static int totalFee(Order o) {
        int total = 0;
        for (Goods g : o.goods) {
            total += g.price * g.qty;
        }
        return total;
    }

    private static int payment(Order o) {
        return totalFee(o) + o.postFee - o.couponFee - o.saveBuyFee;
    }

    private static Map<String, Object> listItem(Order o, Seller seller) {
        int qty = 0;
        for (Goods g : o.goods) {
            qty += g.qty;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("itemId", o.itemId);
        m.put("status", listStatus(o));
        m.put("qty", qty);
        m.put("payment", payment(o));
        m.put("storeItem", store(seller));
        m.put("orderDetailList", goodsRows(o));
        return m;
    }

    private static Map<String, Object> detail(Order o, Seller seller) {
        long now = System.currentTimeMillis() / 1000 * 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("itemId", o.itemId);
        m.put("status", detailStatus(o));
        m.put("imAccount", o.buyerIm);
        m.put("userName", o.buyerName);
        // The countdowns: pay within 30 minutes, receipt confirmed 10 days after shipping (held while a refund runs).
        long expire = 0;
        if ("WAIT_PAY".equals(o.state)) {
            expire = o.createTime + 30 * MINUTE;
        } else if ("SENT".equals(o.state) && !refundInProgress(o)) {
            expire = o.sendTime + 10 * 24 * 60 * MINUTE;
        }
        m.put("expireTime", expire == 0 ? null : format(expire));
        m.put("systemTime", format(now));
        m.put("createTime", format(o.createTime));
        m.put("userMessage", o.userMessage);
        m.put("totalFee", totalFee(o));
        m.put("postFee", o.postFee);
        m.put("couponFee", o.couponFee);
        m.put("saveBuyFee", o.saveBuyFee);
        m.put("payment", payment(o));
        m.put("storeItem", store(seller));
        m.put("consignee", o.consignee);
        m.put("orderLogistic", o.logistic == null || o.logistic.events.isEmpty() ? null : o.logistic.events.get(0));
        m.put("orderDetailList", goodsRows(o));
        return m;
    }

    private static Map<String, Object> logistics(Logistic l, Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("logisticName", courierName(l.logisticType));
        m.put("expressNo", l.expressNo);
        m.put("picUrl", g.thumbUrl);
        List<Event> events = new ArrayList<>(l.events);
        events.sort(Comparator.comparing((Event e) -> e.acceptTime).reversed());
        m.put("result", events);
        return m;
    }

    private static Map<String, Object> consult(Consult c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", c.message);
        m.put("createTime", format(c.time));
        return m;
    }

    private static void addConsult(Refund r, String message) {
        Consult c = new Consult();
        c.message = message;
        c.time = System.currentTimeMillis();
        r.consults.add(c);
    }

    private static Map<String, Object> refundDetail(Refund r, Seller seller) {
        Goods g = goodsOf(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refundDetailId", r.refundDetailId);
        m.put("refundType", r.refundType);
        m.put("refundStatus", r.refundStatus);
        m.put("refundFee", r.refundFee);
        AccountRoutes.Address a = address(seller, r.addressId);
        m.put("userName", a == null ? null : a.name);
        m.put("phone", a == null ? null : a.phone);
        if (a != null) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("addressId", a.addressId);
            d.put("provinceName", a.provinceName);
            d.put("cityName", a.cityName);
            d.put("districtName", a.districtName);
            d.put("streetName", a.streetName);
            d.put("address", a.address);
            m.put("defaultAddress", d);
        }
        m.put("applyTime", format(r.applyTime));
        m.put("refundReasonDescription", r.reason);
        m.put("refundDescription", r.description);
        List<String> images = new ArrayList<>();
        for (String name : r.images) {
            images.add(picture(name));
        }
        m.put("images", images);
        Map<String, Object> spu = new LinkedHashMap<>();
        putGoods(spu, g);
        m.put("refundSpuInfo", spu);
        m.put("lastConsultItem", r.consults.isEmpty() ? null : consult(r.consults.get(r.consults.size() - 1)));
        return m;
    }

    /** A proof picture (a small drawn PNG) served by the stand-in under its seed name. */
    private static String picture(String name) {
        String url = pictures.get(name);
        if (url == null) {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xF5, 0x4F, 0x82));
            g.fillRect(0, 0, 120, 120);
            g.setColor(Color.WHITE);
            g.fillOval(30, 30, 60, 60);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            url = ApiServer.fileUrl(name, out.toByteArray());
            pictures.put(name, url);
        }
        return url;
    }

    /** millis as "yyyy-MM-dd HH:mm:ss" (the server's time format). */
    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String yuan(int fen) {
        return String.format(Locale.ROOT, "%.2f", fen / 100.0);
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
