/*
 * Runs a one-to-one IM chat screen on TUIKit's ChatLayout, driven by AssistancePresenter. Fragment
 * arguments give the peer account, display name, chat type, an optional goods message and a
 * collection flag. initPresenter uses mChatLayout and, through connectC2C, mInputLayout, both set
 * in initView, so initView must run first. Typed text is filtered by the presenter before sending,
 * each successful send triggers a push request to the peer, and incoming custom messages can
 * switch the reception state or announce another assistance account over EventBus. Chat-room
 * presence is reported as 1 in setMoreAction and 0 in onDestroy.
 */
package com.mirevex.tianmeiliveseller.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.CollectionMsgActivity;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.CustomJsonBean;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.bean.IMConfig;
import com.mirevex.tianmeiliveseller.bean.JPushExtraBean;
import com.mirevex.tianmeiliveseller.bean.MutualConversationBean;
import com.mirevex.tianmeiliveseller.bean.StoreAssistanceBean;
import com.mirevex.tianmeiliveseller.bean.order.OrderItem;
import com.mirevex.tianmeiliveseller.contract.AssistanceContract;
import com.mirevex.tianmeiliveseller.helper.ChatLayoutHelper;
import com.mirevex.tianmeiliveseller.presenter.AssistancePresenter;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//消息聊天
public class ChatFragment extends BaseMvpFragment<AssistancePresenter> implements AssistanceContract.View {

    private PopupWindow orderPopupWindow;
    private ImageView iv_closePop;
    private ChatLayout mChatLayout;
    private TitleBarLayout mTitleBar;
    private InputLayout mInputLayout;
    private ChatInfo mChatInfo;
    private RecyclerView rv_orderList;
    private List<OrderItem> orderList = new ArrayList<>();
    private BaseQuickAdapter orderAdapter;
    private int page = 1;
    /**
     * Passed through to CollectionMsgActivity from the title bar's right button.
     */
    private boolean isCollection;
    /**
     * im is the peer account; when it is null, initPresenter connects nothing and
     * getStoreDetailedSuccess is the only other path to a conversation.
     */
    private String goodsMsg, im;
    private String chatName;
    /**
     * Value 1 disables the send-order and call-assistance input actions; any other value,
     * including the default 0, leaves them enabled.
     */
    private int typeC2C = 0;
    /**
     * Starts true; a custom message of type 2 sets it and type 3 clears it.
     */
    private boolean isReception = true;
    /**
     * Reused for every push request: cleared and refilled with the single converted peer account
     * before each send.
     */
    private List<String> mobileNumberList = new ArrayList<>();

    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(getActivity())
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.chat_fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AssistancePresenter();
        // getArguments() must be non-null here; missing keys give null strings and false for the
        // boolean.
        goodsMsg = getArguments().getString("goods");
        im = getArguments().getString("im");
        isCollection = getArguments().getBoolean(IntentConstants.COMMON_BOOLEAN);
        if (im != null) {
            // Connects with an empty phone number; a later getStoreDetailedSuccess reconnects with
            // the store's phone and account, replacing ChatInfo and the message listener.
            connectC2C("", im);//进入聊天室

            // Marks the peer's one-to-one messages read on entry; either outcome is only logged.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(im, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    TUIKitLog.i("ChatFragment", "addMessage() markC2CMessageAsRead success");
                }

                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e("ChatFragment", "addMessage() markC2CMessageAsRead failed, code = " + code + ", desc = " + desc);

                }
            });
        }
        if (goodsMsg != null) {
            mChatLayout.setGoodsMsg(goodsMsg);
        }
    }

    @Override
    protected void initView(View view) {
        this.typeC2C = getArguments().getInt("type", 0);
        chatName = getArguments().getString("name");
        // Registration is paired with unregister in onDestroy; onChangeAssistance is the
        // subscriber.
        EventBus.getDefault().register(this);
        mChatLayout = view.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();

        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setTitle(chatName, ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.setBackground(new ColorDrawable(getResources().getColor(R.color.white)));
        mTitleBar.setLeftIcon(R.drawable.back_icon_black);
        mTitleBar.getRightGroup().setVisibility(View.VISIBLE);
        mTitleBar.setRightIcon(R.drawable.ic_more_setting);
        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CollectionMsgActivity with IntentConstants.NOWASSISTANCE, the peer account
                // and isCollection; im is still null here if the argument was missing.
                startActivity(CollectionMsgActivity.obtainIntent(getContext(), IntentConstants.NOWASSISTANCE, im, isCollection));
            }
        });
        mTitleBar.setTextColor(getResources().getColor(R.color.color_black34));

        mInputLayout = mChatLayout.getInputLayout();
        if (typeC2C == 1) {
            mInputLayout.disableSendOrderAction(true);
            mInputLayout.disableCallAssistanceAction(true);
        }
        mInputLayout.setMsgOperation(new InputLayout.MsgOperation() {
            @Override
            public void onSendOrder() {
            }

            @Override
            public void onOperationListener(String text) {
                // Typed text is not sent here; the presenter's filtered text comes back through
                // filterSuccess, which sends it.
                mPresenter.setFilter(text); //过滤文字
            }
        });

        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void setMoreAction() {
        // Reports presence with IsInChatRoom 1 for the pair NOWASSISTANCE and im; onDestroy sends
        // the same pair with 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("IsInChatRoom", 1);
        MutualConversationBean mutualConversationBean = new MutualConversationBean();
        mutualConversationBean.setPersonA(IntentConstants.NOWASSISTANCE);
        mutualConversationBean.setPersonB(im);
        map.put("MutualConversation", mutualConversationBean);
        mPresenter.InChatCache(map);
    }

    @Override
    public void getConfigSuccessful(IMConfig bean) {
    }


    @Override
    public void getStoreDetailedSuccess(StoreAssistanceBean bean) {
        // The store's IM account becomes the listener's target, but the im field stays unchanged,
        // so presence updates keep using the argument's account.
        connectC2C(bean.getPhone(), bean.getImAccount());

    }

    /**
     * The parameter im shadows the field, so the listener's read marks and push requests go to the
     * account passed here; each call builds a new ChatInfo and listener.
     */
    private void connectC2C(String phone, String im) {
        Log.d("connectC2C", "IM=== " + im);
        // Empty when called from initPresenter, the store's phone when called from
        // getStoreDetailedSuccess.
        mInputLayout.setPhoneNum(phone);
        mChatInfo = new ChatInfo();
        // 1: one-to-one (C2C) conversation
        mChatInfo.setType(1);
        mChatInfo.setId(im);
        mChatInfo.setChatName(chatName);

        mChatLayout.setChatInfo(mChatInfo);
        mChatLayout.setMsgListener(new ChatLayout.onReceiverMsgListener() {
            @Override
            public void receiverMsg(V2TIMMessage message) {
                // Only custom elements are parsed; their bytes are decoded with the platform's
                // default charset and mapped to CustomJsonBean by Gson, which throws on malformed
                // JSON.
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    String json = new String(message.getCustomElem().getData());
                    Log.d("ReceiverMsg", "Msg=== " + json);
                    CustomJsonBean bean = new Gson().fromJson(json, CustomJsonBean.class);
                    // Types 2 and 3 are the only ones handled: 2 sets isReception, 3 clears it,
                    // and both post im_change_assistance when the carried current account differs
                    // from NOWASSISTANCE.
                    if (bean.getType() == 2 || bean.getType() == 3) {
                        if (bean.getType() == 2) isReception = true;
                        else isReception = false;
                        if (!IntentConstants.NOWASSISTANCE.equals(bean.getData().getCurrentImAcc()))
                            EventBus.getDefault().post(new Events<>("im_change_assistance", bean.getData().getCurrentImAcc()));
                    }
                }
            }

            @Override
            public void sendMsgResult(boolean isSuccess, String id, int type, String content, String name) {
                // Runs before the success check, so while isReception is false even a failed send
                // triggers setMarkC2C.
                if (!isReception) mPresenter.setMarkC2C(im);
                if (!isSuccess) return;

                Log.d("SendChat", "send result===" + id + " " + content + "type" + type);

                // The list is cleared first so each push names only this peer, after
                // subscribeAccount strips its prefix.
                mobileNumberList.clear();
                mobileNumberList.add(subscribeAccount(im));
                // Prefixes the push body with the sender name and a colon, e.g. "Seller: "
                // followed by getPushContent's text for the message type.
                String message = name + ": " + StringUtils.getPushContent(type, content);

                HashMap<String, Object> map = new HashMap<>();
                // appVer is 2 for accounts starting with tf_ or store_ and 1 otherwise; e.g.
                // live_7 gives 1.
                map.put("appVer", isMerchants(im) ? 2 : 1);
                map.put("mobileNumber", mobileNumberList);
                map.put("title", name);
                map.put("message", message);
                map.put("extra", new JPushExtraBean(8, id, name));
                MutualConversationBean mutualConversationBean = new MutualConversationBean();
                // PersonA is the id reported by the send result and PersonB the peer, unlike
                // setMoreAction, which uses NOWASSISTANCE as PersonA.
                mutualConversationBean.setPersonA(id);
                mutualConversationBean.setPersonB(im);
                map.put("MutualConversation", mutualConversationBean);
                mPresenter.JpushwithMessage(map);
            }

            private boolean isMerchants(String account) {
                return account.startsWith("tf_") || account.startsWith("store_");
            }
        });
    }

    /**
     * Strips account prefixes for the push target: tf_123 gives 123, store_45_6 gives 45 (up to
     * the last underscore), live_99 gives 99, and other accounts come back as-is. store_abc has no
     * later underscore, so substring(6, 5) throws and the original string is returned; a null
     * account also lands in the catch and comes back null.
     */
    private String subscribeAccount(String account) {
        try {
            if (account.startsWith("tf_"))
                return account.substring(3);
            if (account.startsWith("store_"))
                return account.substring(6, account.lastIndexOf("_"));

            if (account.startsWith("live_"))
                account = account.substring(5);
        } catch (Exception ignored) {
        }
        return account;
    }

    @Override
    public void filterSuccess(String content) {
        // Guards against a filter result arriving before initView has set the input layout.
        if (mInputLayout != null) mInputLayout.sendTextMsg(content);
    }

    @Override
    public void onShowError(int errorCode, String errorMessage) {
        // Appending "" turns a null message into the text null rather than failing.
        ToastUtil.toastShortMessage(errorMessage + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ChatLayoutHelper restyles the layout on every resume.
        new ChatLayoutHelper(getActivity()).customizeChatLayout(mChatLayout);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message that is playing so audio does not continue while the screen is
        // hidden.
        AudioPlayer.getInstance().stopPlay();
        // Marks the conversation with IntentConstants.NOWASSISTANCE read, not the im peer; only
        // success posts message_refresh for other subscribers.
        if (IntentConstants.NOWASSISTANCE != null)
            V2TIMManager.getMessageManager().markC2CMessageAsRead(IntentConstants.NOWASSISTANCE, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    TUIKitLog.i("ChatFragment", "addMessage() markC2CMessageAsRead success");

                    EventBus.getDefault().post(new Events<>("message_refresh"));

                }

                @Override
                public void onError(int code, String desc) {
                    TUIKitLog.e("ChatFragment", "addMessage() markC2CMessageAsRead failed, code = " + code + ", desc = " + desc);

                }
            });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ChatFragment", "destroy");
        //组件销毁
        EventBus.getDefault().unregister(this);
        // exitChat only runs if initView created the layout.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }

        // Clears the presence set in setMoreAction by sending IsInChatRoom 0 for the same
        // NOWASSISTANCE and im pair.
        HashMap<String, Object> map = new HashMap<>();
        map.put("IsInChatRoom", 0);
        MutualConversationBean mutualConversationBean = new MutualConversationBean();
        mutualConversationBean.setPersonA(IntentConstants.NOWASSISTANCE);
        mutualConversationBean.setPersonB(im);
        map.put("MutualConversation", mutualConversationBean);
        mPresenter.InChatCache(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAssistance(Events events) {
        if ("im_change_assistance".equals(events.getId())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 500);
        }
    }

    @Override
    public void JpushwithMessageSucceed() {

    }
}
