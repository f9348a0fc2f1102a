// Stand-in for the seller backend: the money endpoints (capital-flow info and pages, bank cards with their
// check, SMS code and verification, cash-out and its records), state in memory loaded from seed/money.json.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MoneyRoutes implements Routes {

    /** A card number prefix the server knows, with the bank it belongs to. */
    public static class Bank {
        public String prefix;
        public String bankName;
        public String cardType;
        public String logo;
    }

    public static class Card {
        public String id;
        public String bankName;
        public String cardNo;
        public String logo;
    }

    public static class Flow {
        public int type;
        public int changeAmount;
        /** Seed only: days before today, with time, give tradeTime. */
        public int daysAgo;
        public String time;
        public String tradeTime;
    }

    public static class Record {
        public int amount;
        public String bankName;
        public String cardNo;
        public int status;
        public int daysAgo;
        public String createTime;
        public String cashOutTime;
    }

    /** One seller's money: amounts in fen. */
    public static class Account {
        public long sellerId;
        public int amount;
        public int nsettledAmount;
        public int canCashOutAmount;
        public boolean certified;
        public List<Card> cards = new ArrayList<>();
        public List<Flow> flow = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
    }

    /** An SMS code the server sent for binding a card; the verification must match it. */
    private static class Pending {
        long sellerId;
        String code;
        String phone;
        String cardNo;
        Bank bank;
    }

    static class Data {
        List<Bank> banks = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
    }

    private static Data data = new Data();
    private static final Map<String, Pending> pending = new LinkedHashMap<>();
    private static final Map<Long, String> lastCode = new LinkedHashMap<>();
    private static int nextId = 1;

    // ---- accessors for other areas (the store tab's amounts) and tests ----

    /** Account balance in fen (what the user centre shows as accountBalance). */
    public static synchronized int accountBalance(long sellerId) {
        return account(sellerId).amount;
    }

    /** Frozen (unsettled) amount in fen (the user centre's freezeAmount). */
    public static synchronized int freezeAmount(long sellerId) {
        return account(sellerId).nsettledAmount;
    }

    public static synchronized int canCashOutAmount(long sellerId) {
        return account(sellerId).canCashOutAmount;
    }

    public static synchronized List<Card> cards(long sellerId) {
        return new ArrayList<>(account(sellerId).cards);
    }

    public static synchronized List<Record> records(long sellerId) {
        return new ArrayList<>(account(sellerId).records);
    }

    public static synchronized List<Flow> flow(long sellerId) {
        return new ArrayList<>(account(sellerId).flow);
    }

    public static synchronized boolean certified(long sellerId) {
        return account(sellerId).certified;
    }

    /** The last SMS code sent to the seller (what the phone would receive), or null. */
    public static synchronized String lastSmsCode(long sellerId) {
        return lastCode.get(sellerId);
    }

    @Override
    public void reset() {
        synchronized (MoneyRoutes.class) {
            data = Seed.load("money.json", Data.class);
            pending.clear();
            lastCode.clear();
            for (Account a : data.accounts) {
                for (Flow f : a.flow) {
                    f.tradeTime = daysAgo(f.daysAgo, f.time);
                }
                for (Record r : a.records) {
                    r.createTime = daysAgo(r.daysAgo, "10:00:00");
                    r.cashOutTime = r.status == 0 ? null : daysAgo(r.daysAgo - 1, "10:00:00");
                }
            }
        }
    }

    @Override
    public void register(ApiServer s) {
        s.route("api/admin/m/capitalflow/info", call -> info(call.seller()));
        s.route("api/admin/m/capitalflow/page", call -> flowPage(call.seller(), call.body()));
        s.route("api/admin/m/user/mybankcardbag", call -> cards(call.seller().id));
        s.route("api/admin/m/user/unbindbankcard", call -> unbind(call.seller(), call.param("bankCardId")));
        s.route("api/admin/m/user/checkbankcard", call -> check(call.seller(), call.param("cardNo")));
        s.route("api/admin/m/user/bankcardsmscode", call -> smsCode(call.seller(), call));
        s.route("api/admin/m/user/verfiybankcard", call -> verify(call.seller(), call));
        s.route("api/admin/m/live/cashoutapplytrans", call -> cashOut(call.seller(), call.body()));
        s.route("api/admin/m/live/mycashouttradepagelist", call -> recordPage(call.seller(), call.body()));
    }

    private static synchronized Map<String, Object> info(Seller seller) {
        Account a = account(seller.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", a.amount);
        m.put("nsettledAmount", a.nsettledAmount);
        m.put("canCashOutAmount", a.canCashOutAmount);
        return m;
    }

    /** Flow entries between fromTime and toTime ("yyyy-MM-dd HH:mm:ss", both inclusive), newest first. */
    private static synchronized Object flowPage(Seller seller, JsonObject body) {
        JsonObject p = body.getAsJsonObject("pageParm");
        String from = p.get("fromTime").getAsString();
        String to = p.get("toTime").getAsString();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Flow f : newestFirst(account(seller.id).flow)) {
            if (f.tradeTime.compareTo(from) >= 0 && f.tradeTime.compareTo(to) <= 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", f.type);
                m.put("changeAmount", f.changeAmount);
                m.put("tradeTime", f.tradeTime);
                rows.add(m);
            }
        }
        return page(rows, p.get("page").getAsInt(), p.get("limit").getAsInt());
    }

    private static synchronized Object recordPage(Seller seller, JsonObject body) {
        List<Record> rows = new ArrayList<>(account(seller.id).records);
        rows.sort((x, y) -> y.createTime.compareTo(x.createTime));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Record r : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", r.amount);
            m.put("bankName", r.bankName);
            m.put("cardNo", r.cardNo);
            m.put("status", r.status);
            m.put("createTime", r.createTime);
            m.put("cashOutTime", r.cashOutTime);
            out.add(m);
        }
        return page(out, body.get("page").getAsInt(), body.get("limit").getAsInt());
    }

    private static synchronized Object unbind(Seller seller, String cardId) {
        Account a = account(seller.id);
        for (Card c : a.cards) {
            if (c.id.equals(cardId)) {
                a.cards.remove(c);
                return null;
            }
        }
        throw new Fail(500, "银行卡不存在");
    }

    /** The bank of a card number the seller may bind, or a refusal. */
    private static Bank bankOf(Account a, String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) {
            throw new Fail(500, "请输入正确的银行卡号");
        }
        for (Card c : a.cards) {
            if (c.cardNo.equals(cardNo)) {
                throw new Fail(500, "该银行卡已绑定");
            }
        }
        for (Bank b : data.banks) {
            if (cardNo.startsWith(b.prefix)) {
                return b;
            }
        }
        throw new Fail(500, "暂不支持该银行的卡");
    }

    private static synchronized Object check(Seller seller, String cardNo) {
        Account a = account(seller.id);
        Bank b = bankOf(a, cardNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cardNo", cardNo);
        m.put("bankName", b.bankName);
        m.put("cardType", b.cardType);
        m.put("logo", b.logo);
        m.put("certifiedStatus", a.certified ? 1 : 0);
        return m;
    }

    private static synchronized Object smsCode(Seller seller, Call call) {
        Account a = account(seller.id);
        Bank b = bankOf(a, call.param("cardNo"));
        String phone = call.param("phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Fail(500, "请输入正确的手机号");
        }
        if (!a.certified) {
            if (call.param("realName").trim().isEmpty()) {
                throw new Fail(500, "请输入持卡人姓名");
            }
            if (!call.param("idNo").matches("\\d{15}|\\d{17}[0-9Xx]")) {
                throw new Fail(500, "请输入正确格式的身份证号");
            }
        }
        Pending p = new Pending();
        p.sellerId = seller.id;
        p.code = AccountRoutes.newSmsCode();
        p.phone = phone;
        p.cardNo = call.param("cardNo");
        p.bank = b;
        String sn = "TX" + System.nanoTime();
        pending.put(sn, p);
        lastCode.put(seller.id, p.code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bindingTxSN", sn);
        return m;
    }

    private static synchronized Object verify(Seller seller, Call call) {
        String code = call.param("verifySNCode");
        if (code.trim().isEmpty()) {
            throw new Fail(500, "请输入验证码");
        }
        Pending p = pending.get(call.param("bindingTxSN"));
        if (p == null || p.sellerId != seller.id) {
            throw new Fail(500, "请先获取验证码");
        }
        if (!p.code.equals(code.trim()) || !p.phone.equals(call.param("phone")) || !p.cardNo.equals(call.param("cardNo"))) {
            throw new Fail(500, "验证码错误");
        }
        Account a = account(seller.id);
        bankOf(a, p.cardNo);
        pending.remove(call.param("bindingTxSN"));
        Card c = new Card();
        c.id = "c" + System.currentTimeMillis() + (nextId++);
        c.bankName = p.bank.bankName;
        c.cardNo = p.cardNo;
        c.logo = p.bank.logo;
        a.cards.add(c);
        a.certified = true;
        return null;
    }

    private static synchronized Object cashOut(Seller seller, JsonObject body) {
        Account a = account(seller.id);
        int amount = body.get("amount").getAsInt();
        if (amount <= 0) {
            throw new Fail(500, "提现金额必须大于0");
        }
        Card card = null;
        for (Card c : a.cards) {
            if (c.id.equals(body.get("bankCardId").getAsString())) {
                card = c;
            }
        }
        if (card == null) {
            throw new Fail(500, "请选择银行卡");
        }
        if (amount > a.canCashOutAmount) {
            throw new Fail(500, "可提现金额不足");
        }
        a.canCashOutAmount -= amount;
        a.amount -= amount;
        String now = OrderRoutes.format(System.currentTimeMillis());
        Record r = new Record();
        r.amount = amount;
        r.bankName = card.bankName;
        r.cardNo = card.cardNo;
        r.status = 0;
        r.createTime = now;
        a.records.add(r);
        Flow f = new Flow();
        f.type = 4;
        f.changeAmount = -amount;
        f.tradeTime = now;
        a.flow.add(f);
        return null;
    }

    // ---- helpers ----

    private static Account account(long sellerId) {
        for (Account a : data.accounts) {
            if (a.sellerId == sellerId) {
                return a;
            }
        }
        throw new IllegalStateException("no money seed for seller " + sellerId);
    }

    private static List<Flow> newestFirst(List<Flow> flow) {
        List<Flow> rows = new ArrayList<>(flow);
        rows.sort((x, y) -> y.tradeTime.compareTo(x.tradeTime));
        return rows;
    }

    /** {data, pageCount} of one page (pages start at 1). */
    private static Map<String, Object> page(List<?> rows, int page, int limit) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", ApiServer.pageRows(rows, page, limit));
        m.put("pageCount", ApiServer.pageCount(rows.size(), limit));
        return m;
    }

    private static String daysAgo(int days, String time) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime()) + " " + time;
    }
}
