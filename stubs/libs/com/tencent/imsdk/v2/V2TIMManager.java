// Stand-in for the Tencent IM SDK (V2TIMManager): sign-in, profiles and the new-message poll, with every
// conversation and message kept on the API stand-in server (base URL: system property seller.server).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class V2TIMManager {
    /** The server's answer to a session the same account replaced by signing in elsewhere. */
    static final int ERR_KICKED = 6208;
    static final int ERR_NETWORK = 6017;
    private static final long POLL_MS = 500;
    private static final String DEFAULT_SERVER = "https://api.seller-live.example/";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final Gson GSON = new Gson();
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private static final ExecutorService WORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService POLL = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in-poll");
        t.setDaemon(true);
        return t;
    });

    private V2TIMSDKListener sdkListener;
    private volatile String session;
    private volatile String loginUser;
    private long seq;
    private ScheduledFuture<?> pollTask;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    /** Starts the SDK afresh (no session, no listeners); an app id that is not positive is refused. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        endSession();
        sdkListener = listener;
        MESSAGES.clearListeners();
        CONVERSATIONS.setConversationListener(null);
        return true;
    }

    /** Signs in on the server (it checks the userSig) and starts polling for new messages. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("userID", userID);
        body.addProperty("userSig", userSig);
        request("im/login", body, data -> {
            JsonObject o = data.getAsJsonObject();
            synchronized (this) {
                stopPoll();
                session = o.get("session").getAsString();
                loginUser = userID;
                seq = o.get("seq").getAsLong();
                final String mine = session;
                pollTask = POLL.scheduleWithFixedDelay(() -> poll(mine), POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
            }
            return null;
        }, unit(callback));
    }

    public void logout(V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        request("im/logout", body, data -> {
            endSession();
            return null;
        }, unit(callback));
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** Profiles in the order of the ids asked for. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        JsonObject body = new JsonObject();
        body.add("userIDs", GSON.toJsonTree(userIDList));
        request("im/users", body, data -> {
            List<V2TIMUserFullInfo> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                list.add(GSON.fromJson(e, V2TIMUserFullInfo.class));
            }
            return list;
        }, callback);
    }

    /** Stops the poll and forgets the session and the signed-in account. */
    private synchronized void endSession() {
        stopPoll();
        session = null;
        loginUser = null;
    }

    private synchronized void stopPoll() {
        if (pollTask != null) {
            pollTask.cancel(false);
            pollTask = null;
        }
    }

    /** One round of the poll: messages to this account newer than the last seen, handed to the listeners. */
    private void poll(String mine) {
        if (!mine.equals(session)) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("after", seq);
        JsonObject answer;
        try {
            answer = exchange("im/poll", body);
        } catch (IOException e) {
            return; // the server is away for now; try again on the next round
        }
        int code = answer.get("code").getAsInt();
        synchronized (this) {
            if (!mine.equals(session)) {
                return;
            }
            if (code != 200) {
                // kicked out by a newer sign-in, or the session is unknown (the server restarted)
                stopPoll();
                session = null;
                if (code == ERR_KICKED && sdkListener != null) {
                    V2TIMSDKListener listener = sdkListener;
                    main(listener::onKickedOffline);
                }
                return;
            }
        }
        JsonObject data = answer.getAsJsonObject("data");
        seq = data.get("seq").getAsLong();
        JsonArray messages = data.getAsJsonArray("messages");
        if (messages.size() == 0) {
            return;
        }
        List<V2TIMMessage> received = V2TIMMessage.listFromServer(messages, loginUser);
        List<V2TIMConversation> changed = V2TIMConversation.listFromServer(data.getAsJsonArray("conversations"), loginUser);
        main(() -> {
            for (V2TIMMessage m : received) {
                MESSAGES.deliver(m);
            }
            CONVERSATIONS.deliver(changed);
        });
    }

    // ---- the link to the API stand-in server ----

    interface Parse<T> {
        T parse(JsonElement data) throws Exception;
    }

    static String server() {
        String base = System.getProperty("seller.server", DEFAULT_SERVER);
        return base.endsWith("/") ? base : base + "/";
    }

    /** Posts the body (plus this session) and answers the envelope {code, message, data}. */
    static JsonObject exchange(String path, JsonObject body) throws IOException {
        String current = INSTANCE.session;
        if (current != null && !body.has("session")) {
            body.addProperty("session", current);
        }
        Request request = new Request.Builder().url(server() + path)
                .post(RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8")))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the call off the main thread and answers the callback on the main thread. */
    static <T> void request(String path, JsonObject body, Parse<T> parse, V2TIMValueCallback<T> callback) {
        WORK.execute(() -> {
            int code;
            String desc;
            try {
                JsonObject answer = exchange(path, body);
                code = answer.get("code").getAsInt();
                desc = answer.get("message").getAsString();
                if (code == 200) {
                    T value = parse.parse(answer.get("data"));
                    main(() -> callback.onSuccess(value));
                    return;
                }
            } catch (Exception e) {
                code = ERR_NETWORK;
                desc = String.valueOf(e.getMessage());
            }
            final int c = code;
            final String d = desc;
            main(() -> callback.onError(c, d));
        });
    }

    /** The same call, waited for (from any thread but the worker's). */
    static <T> T requestNow(String path, JsonObject body, Parse<T> parse) {
        try {
            return WORK.submit(() -> {
                JsonObject answer = exchange(path, body);
                return answer.get("code").getAsInt() == 200 ? parse.parse(answer.get("data")) : null;
            }).get(15, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }

    static V2TIMValueCallback<Object> unit(V2TIMCallback callback) {
        return new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
