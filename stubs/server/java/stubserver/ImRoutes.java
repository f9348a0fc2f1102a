// Stand-in for the seller backend and Tencent's IM cloud: the IM stand-in's accounts, sessions, conversations and
// messages (im/*, also a plain im/send to write as a buyer), the IM config, the store's IM account, the waiting
// (transfer) list, collected chats, the word filter and the push log (seed/im.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ImRoutes implements Routes {
    /** The server's answer to a session whose account signed in again elsewhere. */
    public static final int KICKED = 6208;
    public static final int NOT_LOGGED_IN = 6014;

    /** One stored message; text for elemType 1, data (JSON text) for elemType 2. */
    public static class Msg {
        public long seq;
        public String sender;
        public String receiver;
        public int elemType;
        public String text;
        public String data;
        public long timestamp;
        public boolean read;
    }

    static class User {
        String userID;
        String nickName;
        String faceUrl;
    }

    static class Pair {
        String storeImAcc;
        String userImAcc;

        /** This entry is store's, for user. */
        boolean is(String store, String user) {
            return storeImAcc.equals(store) && userImAcc.equals(user);
        }
    }

    static class SeedMsg {
        String from;
        String to;
        String text;
        JsonElement data;
        long minutesAgo;
        boolean read;
    }

    static class SeedData {
        int appID;
        List<User> users;
        List<SeedMsg> messages;
        List<Pair> transfers;
        List<Pair> collected;
        List<String> words;
    }

    private static final Object LOCK = new Object();
    private static int appID;
    private static Map<String, User> buyers = new HashMap<>();
    private static List<Msg> messages = new ArrayList<>();
    private static long seq;
    private static List<Pair> transfers = new ArrayList<>();
    private static List<Pair> collected = new ArrayList<>();
    private static List<String> words = new ArrayList<>();
    /** session -> account; a session stays here after a newer sign-in replaced it, so it can be told it was kicked. */
    private static Map<String, String> sessions = new HashMap<>();
    private static Map<String, String> newestSession = new HashMap<>();
    /** "A|B": A has the chat with B open (serverpush/InChatCache). */
    private static Set<String> inChat = new HashSet<>();
    private static List<JsonObject> pushes = new ArrayList<>();

    @Override
    public void reset() {
        SeedData seed = Seed.load("im.json", new TypeToken<SeedData>() { }.getType());
        long now = System.currentTimeMillis() / 1000;
        // a seed message less than a day old stays today, so the lists' "today" holds it even just after midnight
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long today = day.getTimeInMillis() / 1000;
        synchronized (LOCK) {
            appID = seed.appID;
            buyers = new HashMap<>();
            for (User u : seed.users) {
                buyers.put(u.userID, u);
            }
            messages = new ArrayList<>();
            seq = 0;
            List<SeedMsg> ordered = new ArrayList<>(seed.messages);
            ordered.sort((a, b) -> Long.compare(b.minutesAgo, a.minutesAgo));
            for (SeedMsg m : ordered) {
                long at = now - m.minutesAgo * 60;
                Msg msg = store(m.from, m.to, m.text, m.data == null ? null : m.data.toString(),
                        m.minutesAgo < 24 * 60 ? Math.max(at, today) : at);
                msg.read = m.read;
            }
            transfers = new ArrayList<>(seed.transfers);
            collected = new ArrayList<>(seed.collected);
            words = new ArrayList<>(seed.words);
            sessions = new HashMap<>();
            newestSession = new HashMap<>();
            inChat = new HashSet<>();
            pushes = new ArrayList<>();
        }
    }

    @Override
    public void register(ApiServer s) {
        // ---- the IM stand-in (com.tencent.imsdk.v2) ----
        s.route("im/login", call -> signIn(call.param("userID"), call.param("userSig")));
        s.route("im/logout", call -> {
            synchronized (LOCK) {
                String session = call.param("session");
                String user = sessions.remove(session);
                if (user != null && session.equals(newestSession.get(user))) {
                    newestSession.remove(user);
                }
            }
            return null;
        });
        s.route("im/poll", call -> {
            synchronized (LOCK) {
                String me = sessionUser(call);
                long after = Long.parseLong(call.param("after"));
                JsonArray list = new JsonArray();
                Set<String> peers = new LinkedHashSet<>();
                for (Msg m : messages) {
                    if (m.seq > after && me.equals(m.receiver)) {
                        list.add(json(m));
                        peers.add(m.sender);
                    }
                }
                JsonArray changed = new JsonArray();
                for (String peer : peers) {
                    changed.add(conversation(me, peer));
                }
                JsonObject o = new JsonObject();
                o.addProperty("seq", seq);
                o.add("messages", list);
                o.add("conversations", changed);
                return o;
            }
        });
        s.route("im/conversations", call -> {
            synchronized (LOCK) {
                String me = sessionUser(call);
                List<JsonObject> all = new ArrayList<>();
                for (String peer : peersOf(me)) {
                    all.add(conversation(me, peer));
                }
                all.sort((a, b) -> Long.compare(b.getAsJsonObject("lastMessage").get("timestamp").getAsLong(),
                        a.getAsJsonObject("lastMessage").get("timestamp").getAsLong()));
                int from = (int) Math.min(Long.parseLong(call.param("from")), all.size());
                int count = Integer.parseInt(call.param("count"));
                return all.subList(from, Math.min(all.size(), from + count));
            }
        });
        s.route("im/conversation", call -> {
            synchronized (LOCK) {
                String me = sessionUser(call);
                String peer = call.param("userID");
                if (!peersOf(me).contains(peer)) {
                    throw new Fail(404, "没有该会话");
                }
                return conversation(me, peer);
            }
        });
        s.route("im/history", call -> {
            synchronized (LOCK) {
                String me = sessionUser(call);
                List<JsonObject> list = new ArrayList<>();
                for (Msg m : between(me, call.param("userID"))) {
                    list.add(json(m));
                }
                int count = Integer.parseInt(call.param("count"));
                return list.subList(Math.max(0, list.size() - count), list.size());
            }
        });
        s.route("im/read", call -> {
            synchronized (LOCK) {
                String me = sessionUser(call);
                String peer = call.param("userID");
                for (Msg m : messages) {
                    if (me.equals(m.receiver) && m.sender.equals(peer)) {
                        m.read = true;
                    }
                }
                return null;
            }
        });
        // The plain way to write: with a session as its account, else as the "from" account (a buyer).
        s.route("im/send", call -> {
            synchronized (LOCK) {
                String from = call.param("session") != null ? sessionUser(call) : call.param("from");
                String to = call.param("to");
                if (from == null || profile(from) == null) {
                    throw new Fail(400, "发送方不存在");
                }
                if (to == null || profile(to) == null) {
                    throw new Fail(400, "接收方不存在");
                }
                String text = call.param("text");
                String data = call.param("data");
                if ((text == null || text.isEmpty()) && (data == null || data.isEmpty())) {
                    throw new Fail(400, "消息不能为空");
                }
                return json(store(from, to, text, data, System.currentTimeMillis() / 1000));
            }
        });
        s.route("im/users", call -> {
            synchronized (LOCK) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : call.body().getAsJsonArray("userIDs")) {
                    JsonObject o = new JsonObject();
                    addNameAndFace(o, "nickName", id.getAsString());
                    list.add(o);
                }
                return list;
            }
        });

        // ---- the app's API ----
        s.route("api/admin/imaccconfig", call -> {
            Seller seller = call.seller();
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("userId", seller.imAccount);
            config.put("appID", appID);
            config.put("userSig", userSig(seller.imAccount));
            return config;
        });
        s.route("api/store/imstoreconfig", call -> {
            call.seller();
            String storeId = call.param("storeId");
            for (Seller seller : CoreRoutes.sellers()) {
                if (String.valueOf(seller.storeId).equals(storeId)) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("imAccount", seller.imAccount);
                    o.put("imNickName", seller.storeName);
                    o.put("logo", seller.portrait);
                    o.put("accId", seller.imAccount);
                    o.put("phone", seller.phone);
                    return o;
                }
            }
            throw new Fail(404, "店铺不存在");
        });
        s.route("api/admin/querytransfermsglist", call -> {
            synchronized (LOCK) {
                return usersOf(transfers, ownStore(call));
            }
        });
        s.route("api/admin/removetransfer", call -> {
            synchronized (LOCK) {
                String store = ownStore(call);
                String user = call.param("userImAcc");
                boolean waiting = transfers.removeIf(p -> p.is(store, user));
                if (!waiting && !peersOf(store).contains(user)) {
                    throw new Fail(404, "没有该会话");
                }
                return null;
            }
        });
        s.route("api/admin/querycolletchatlist", call -> {
            synchronized (LOCK) {
                return usersOf(collected, ownStore(call));
            }
        });
        s.route("api/admin/checkcollecstatus", call -> {
            synchronized (LOCK) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("status", isCollected(ownStore(call), call.param("userImAcc")) ? 1 : 0);
                return o;
            }
        });
        s.route("api/admin/switchcollectchat", call -> {
            synchronized (LOCK) {
                String store = ownStore(call);
                String user = call.param("userImAcc");
                if (isCollected(store, user)) {
                    collected.removeIf(p -> p.is(store, user));
                    return null;
                }
                if (!peersOf(store).contains(user)) {
                    throw new Fail(404, "没有该会话");
                }
                Pair p = new Pair();
                p.storeImAcc = store;
                p.userImAcc = user;
                collected.add(p);
                return null;
            }
        });
        s.route("api/words/filter", call -> {
            String text = call.param("text");
            if (text == null || text.isEmpty()) {
                throw new Fail(400, "内容不能为空");
            }
            synchronized (LOCK) {
                for (String word : words) {
                    text = text.replace(word, String.join("", Collections.nCopies(word.length(), "*")));
                }
            }
            return text;
        });
        s.route("api/serverpush/InChatCache", call -> {
            call.seller();
            JsonObject pair = call.body().getAsJsonObject("MutualConversation");
            String key = pair.get("PersonA").getAsString() + "|" + pair.get("PersonB").getAsString();
            synchronized (LOCK) {
                if (call.body().get("IsInChatRoom").getAsInt() == 1) {
                    inChat.add(key);
                } else {
                    inChat.remove(key);
                }
            }
            return null;
        });
        s.route("api/serverpush/JpushwithNotification", call -> {
            JsonObject body = call.body();
            if (!body.has("mobileNumber") || body.getAsJsonArray("mobileNumber").size() == 0) {
                throw new Fail(400, "缺少推送对象");
            }
            synchronized (LOCK) {
                pushes.add(body);
                return null;
            }
        });
    }

    // ---- for tests and runs ----

    /** Writes a message as from (e.g. a buyer) to to, as im/send does. */
    public static Msg post(String from, String to, String text, String data) {
        synchronized (LOCK) {
            return store(from, to, text, data, System.currentTimeMillis() / 1000);
        }
    }

    /** Signs the account in anew, as another device would: its earlier session is kicked. */
    public static String signInElsewhere(String userID) {
        return signIn(userID, userSig(userID)).get("session").getAsString();
    }

    public static List<Msg> between(String a, String b) {
        synchronized (LOCK) {
            List<Msg> list = new ArrayList<>();
            for (Msg m : messages) {
                if ((m.sender.equals(a) && m.receiver.equals(b)) || (m.sender.equals(b) && m.receiver.equals(a))) {
                    list.add(m);
                }
            }
            return list;
        }
    }

    public static List<JsonObject> pushes() {
        synchronized (LOCK) {
            return new ArrayList<>(pushes);
        }
    }

    public static boolean inChat(String a, String b) {
        synchronized (LOCK) {
            return inChat.contains(a + "|" + b);
        }
    }

    public static boolean waiting(String storeImAcc, String userImAcc) {
        synchronized (LOCK) {
            return contains(transfers, storeImAcc, userImAcc);
        }
    }

    public static boolean isCollected(String storeImAcc, String userImAcc) {
        synchronized (LOCK) {
            return contains(collected, storeImAcc, userImAcc);
        }
    }

    // ---- inside ----

    private static String userSig(String userID) {
        // The UserSig here is just "sig-" plus the account id, and signIn checks it by exact match
        // with no expiry. A Tencent IM UserSig, by contrast, is signed with the app's secret key
        // and carries an expiry time.
        return "sig-" + userID;
    }

    private static JsonObject signIn(String userID, String userSig) {
        synchronized (LOCK) {
            if (userID == null || profile(userID) == null) {
                throw new Fail(6206, "IM 账号不存在");
            }
            if (!userSig(userID).equals(userSig)) {
                throw new Fail(70001, "UserSig 无效");
            }
            String session = UUID.randomUUID().toString();
            sessions.put(session, userID);
            newestSession.put(userID, session);
            JsonObject o = new JsonObject();
            o.addProperty("session", session);
            o.addProperty("seq", seq);
            return o;
        }
    }

    private static String sessionUser(Call call) {
        String session = call.param("session");
        String user = session == null ? null : sessions.get(session);
        if (user == null) {
            throw new Fail(NOT_LOGGED_IN, "IM 未登录");
        }
        if (!session.equals(newestSession.get(user))) {
            throw new Fail(KICKED, "账号已在其他设备登录");
        }
        return user;
    }

    /** The storeImAcc of the request, which must be the signed-in seller's own IM account. */
    private static String ownStore(Call call) {
        Seller seller = call.seller();
        String store = call.param("storeImAcc");
        if (!seller.imAccount.equals(store)) {
            throw new Fail(403, "不是本店的客服账号");
        }
        return store;
    }

    /** Whether a pair list (waiting or collected) holds store's entry for user. */
    private static boolean contains(List<Pair> pairs, String store, String user) {
        return pairs.stream().anyMatch(p -> p.is(store, user));
    }

    /** The store's entries of a pair list (waiting or collected) as [{userImAcc}]. */
    private static List<Map<String, Object>> usersOf(List<Pair> pairs, String store) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Pair p : pairs) {
            if (p.storeImAcc.equals(store)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("userImAcc", p.userImAcc);
                list.add(o);
            }
        }
        return list;
    }

    /** A seller's IM profile is its store; a buyer's comes from the seed. */
    private static User profile(String userID) {
        for (Seller seller : CoreRoutes.sellers()) {
            if (userID.equals(seller.imAccount)) {
                User u = new User();
                u.userID = userID;
                u.nickName = seller.storeName;
                u.faceUrl = seller.portrait == null ? "" : seller.portrait;
                return u;
            }
        }
        return buyers.get(userID);
    }

    private static Msg store(String from, String to, String text, String data, long timestamp) {
        Msg m = new Msg();
        m.seq = ++seq;
        m.sender = from;
        m.receiver = to;
        m.elemType = text != null && !text.isEmpty() ? 1 : 2;
        m.text = m.elemType == 1 ? text : null;
        m.data = m.elemType == 2 ? data : null;
        m.timestamp = timestamp;
        messages.add(m);
        return m;
    }

    private static Set<String> peersOf(String me) {
        Set<String> peers = new LinkedHashSet<>();
        for (Msg m : messages) {
            if (me.equals(m.sender)) {
                peers.add(m.receiver);
            } else if (me.equals(m.receiver)) {
                peers.add(m.sender);
            }
        }
        return peers;
    }

    private static JsonObject conversation(String me, String peer) {
        List<Msg> list = between(me, peer);
        int unread = 0;
        for (Msg m : list) {
            if (me.equals(m.receiver) && !m.read) {
                unread++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("userID", peer);
        addNameAndFace(o, "showName", peer);
        o.addProperty("unreadCount", unread);
        o.add("lastMessage", list.isEmpty() ? null : json(list.get(list.size() - 1)));
        return o;
    }

    private static JsonObject json(Msg m) {
        JsonObject o = new JsonObject();
        o.addProperty("sender", m.sender);
        o.addProperty("receiver", m.receiver);
        o.addProperty("elemType", m.elemType);
        o.addProperty("text", m.text);
        o.addProperty("data", m.data);
        o.addProperty("timestamp", m.timestamp);
        addNameAndFace(o, "nickName", m.sender);
        return o;
    }

    /** The account's nickname (its id when it has no profile) under nameKey, and its face URL (else ""). */
    private static void addNameAndFace(JsonObject o, String nameKey, String userID) {
        User u = profile(userID);
        o.addProperty(nameKey, u == null ? userID : u.nickName);
        o.addProperty("faceUrl", u == null ? "" : u.faceUrl);
    }
}
