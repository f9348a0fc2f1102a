// Stand-in for Tencent TUIKit (TUIKit): init, login and logout on the IM stand-in, and the IMEventListeners it
// tells about new messages, changed conversations and a forced offline.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static TUIKitConfigs configs;
    private static final V2TIMAdvancedMsgListener MESSAGES = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : LISTENERS) {
                l.onNewMessage(msg);
            }
        }
    };

    /** Starts TUIKit afresh (listeners of an earlier session dropped); false for an app id that is not positive. */
    public static boolean init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        TUIKit.configs = configs;
        boolean ok = V2TIMManager.getInstance().initSDK(context, sdkAppID, new V2TIMSDKListener() {
            @Override
            public void onKickedOffline() {
                for (IMEventListener l : LISTENERS) {
                    l.onForceOffline();
                }
            }
        });
        if (ok) {
            LISTENERS.clear();
            V2TIMManager.getMessageManager().addAdvancedMsgListener(MESSAGES);
            V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    for (IMEventListener l : LISTENERS) {
                        l.onRefreshConversation(conversationList);
                    }
                }
            });
        }
        return ok;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, toV2TIMCallback(callback));
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(toV2TIMCallback(callback));
    }

    /** Hands the IM stand-in's answer on to the app's callback (errors tagged with this module). */
    private static V2TIMCallback toV2TIMCallback(IUIKitCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static TUIKitConfigs getConfigs() {
        return configs == null ? TUIKitConfigs.getConfigs() : configs;
    }
}
