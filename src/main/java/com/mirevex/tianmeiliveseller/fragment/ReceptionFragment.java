package com.mirevex.tianmeiliveseller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.base.BaseMvpFragment;
import com.mirevex.tianmeiliveseller.bean.CollectionMsgBean;
import com.mirevex.tianmeiliveseller.bean.ConversationBean;
import com.mirevex.tianmeiliveseller.bean.Events;
import com.mirevex.tianmeiliveseller.contract.ReceptionContract;
import com.mirevex.tianmeiliveseller.listener.ICommunication;
import com.mirevex.tianmeiliveseller.presenter.ReceptionPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.IntentConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心分页
 */
public class ReceptionFragment extends BaseMvpFragment<ReceptionPresenter> implements ReceptionContract.View {


    private final String TAG = "消息中心";

    private int type_fragment;//0：今日会话  1：全部会话  2：收藏的会话

    private View headView;
    private TextView tv_replyTitle, tv_repeat;//回复提示

    private List<V2TIMConversation> waitList;  //待回复列表


    private List<ConversationBean> receptionList;  //接待列表
    private Calendar calendar;  //日期类

    private RecyclerView rv_hasReception, rv_waitReception;
    private BaseQuickAdapter adapter_wait, adapter_reception;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_reception;
    }

    public static ReceptionFragment newInstance(int curFragment) {
        ReceptionFragment receptionFragment = new ReceptionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", curFragment);
        receptionFragment.setArguments(bundle);
        return receptionFragment;

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReceptionPresenter();
    }

    @Override
    protected void initView(View view) {


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        waitList = new ArrayList<>();
        receptionList = new ArrayList<>();

        type_fragment = getArguments().getInt("fragment");
        Log.d(TAG, "当前类型: " + type_fragment);

        rv_hasReception = view.findViewById(R.id.rv_hasReception);

        rv_hasReception.setLayoutManager(new LinearLayoutManager(getContext()));

        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_view_msg, rv_hasReception,
                false);

        tv_replyTitle = headView.findViewById(R.id.tv_replyTitle);
        tv_repeat = headView.findViewById(R.id.tv_repeat);

        rv_waitReception = headView.findViewById(R.id.rv_waitReception);

        rv_waitReception.setLayoutManager(new LinearLayoutManager(getContext()));

        setAdapter();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setMoreAction() {
        switch (type_fragment) {

            case 0:
            case 1:
                mPresenter.queryWaitingList();
                getIMMsg();
                break;

            case 2:
                mPresenter.getCollection(IntentConstants.NOWASSISTANCE);
                break;


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShowError(int code, String error) {

    }

    /**
     * 设置适配器
     */
    private void setAdapter() {

        adapter_wait = new BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.adapter_message_item, waitList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, V2TIMConversation conversation) {
                ImageLoader.getInstance().displayTouXiang(conversation.getFaceUrl(), baseViewHolder.getView(R.id.iv_headView));

                baseViewHolder.setText(R.id.tv_userName, conversation.getShowName())
                        .setText(R.id.tv_msgTime, DateTimeUtil.getTimeFormatText(new Date(conversation.getLastMessage().getTimestamp() * 1000)))
                        .setText(R.id.tv_unreadCount, conversation.getUnreadCount() + "");

                V2TIMMessage lastMessage = conversation.getLastMessage();
                switch (lastMessage.getElemType()) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                        baseViewHolder.setText(R.id.tv_lastMsg, lastMessage.getTextElem().getText());
                        break;
                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[自定义信息]");
                        break;
                    case 3:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[图片]");
                        break;
                    case 4:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[语音]");
                        break;
                    case 8:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[表情]");
                        break;
                    default:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[未知信息]");
                        break;

                }

            }
        };
        rv_waitReception.setAdapter(adapter_wait);

        adapter_reception = new BaseQuickAdapter<ConversationBean, BaseViewHolder>(R.layout.adapter_message_item, receptionList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, ConversationBean bean) {
                V2TIMConversation conversation = bean.getConversation();

                Log.d(TAG, "消息时间= " + conversation.getLastMessage().getTimestamp() + " " + conversation.getConversationID());


                if (type_fragment == 2) {
                    Log.d(TAG, "消息详情= " + bean.getFaceUrl() + " " + bean.getNickName());
                    //收藏分页
                    baseViewHolder.getView(R.id.iv_isCollect).setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayTouXiang(bean.getFaceUrl(), baseViewHolder.getView(R.id.iv_headView));

                    baseViewHolder.setText(R.id.tv_userName, bean.getNickName())
                            .setText(R.id.tv_msgTime, DateTimeUtil.getTimeFormatText(new Date(conversation.getLastMessage().getTimestamp() * 1000)));
                } else {
                    baseViewHolder.getView(R.id.iv_isCollect).setVisibility(View.GONE);
                    ImageLoader.getInstance().displayTouXiang(conversation.getFaceUrl(), baseViewHolder.getView(R.id.iv_headView));

                    baseViewHolder.setText(R.id.tv_userName, conversation.getShowName())
                            .setText(R.id.tv_msgTime, DateTimeUtil.getTimeFormatText(new Date(conversation.getLastMessage().getTimestamp() * 1000)));

                }
                baseViewHolder
                        .getView(R.id.tv_unreadCount).setVisibility(View.GONE);

                V2TIMMessage lastMessage = conversation.getLastMessage();
                switch (lastMessage.getElemType()) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                        baseViewHolder.setText(R.id.tv_lastMsg, lastMessage.getTextElem().getText());
                        break;
                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[自定义信息]");
                        break;
                    case 3:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[图片]");
                        break;
                    case 4:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[语音]");
                        break;
                    case 8:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[表情]");
                        break;
                    default:
                        baseViewHolder.setText(R.id.tv_lastMsg, "[未知信息]");
                        break;

                }

            }
        };
        switch (type_fragment) {
            case 0:
            case 1:
                adapter_reception.addHeaderView(headView);
                break;

            case 2:

                break;
        }


        rv_hasReception.setAdapter(adapter_reception);
        adapter_wait.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "wait click");

                mPresenter.setReception(IntentConstants.NOWASSISTANCE, waitList.get(position).getUserID(), waitList.get(position).getShowName());
            }
        });

        adapter_reception.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                if (type_fragment == 2) {
                    intent.putExtra("name", receptionList.get(position).getNickName());

                } else {
                    intent.putExtra("name", receptionList.get(position).getConversation().getShowName());

                }
                intent.putExtra("userId", receptionList.get(position).getConversation().getUserID());
                intent.putExtra("type", 1);

                if (type_fragment == 0 || type_fragment == 1) {
                    //进入持续更新聊天界面
                    intent.putExtra(IntentConstants.COMMON_BOOLEAN, false);

                } else {
                    //聊天记录界面
                    intent.putExtra(IntentConstants.COMMON_BOOLEAN, true);

                }

                startActivity(intent);

            }
        });


    }

    /**
     * 获取腾讯IM消息
     */
    private void getIMMsg() {

        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onError(int code, String desc) {
                // The answer may come after the seller has left the screen.
                if (getContext() == null) {
                    return;
                }
                EToastUtil.toastShortMessage(getContext(), getString(R.string.network_failure));
                Log.d("MsgCenter", "拉取列表失败 " + desc);
            }

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (getContext() == null) {
                    return;
                }
                updateConversation(v2TIMConversationResult.getConversationList());
            }
        });
    }

    private int updateConversation(List<V2TIMConversation> conversationList) {

        waitList.clear();
        receptionList.clear();

        calendar = Calendar.getInstance();
        Date date;

        int today = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);

        int notReply_count = 0;

        for (V2TIMConversation conversation : conversationList) {


            if (conversation.getUnreadCount() != 0) {
                //未回复
                notReply_count++;
                waitList.add(conversation);
            } else {
                //已回复
                date = new Date(conversation.getLastMessage().getTimestamp() * 1000);
                calendar.setTime(date);

                if (type_fragment == 0) {
                    if (today == calendar.get(Calendar.DAY_OF_YEAR) && year == calendar.get(Calendar.YEAR)) {
                        ConversationBean bean = new ConversationBean();
                        bean.setConversation(conversation);
                        receptionList.add(bean);

                    }

                } else if (type_fragment == 1) {
                    ConversationBean bean = new ConversationBean();
                    bean.setConversation(conversation);
                    receptionList.add(bean);
                }


            }

        }
        Log.d(TAG, "待回复= " + notReply_count);
        tv_replyTitle.setText(getString(R.string.has_reply, notReply_count));
        tv_repeat.setText(getString(R.string.had_reply, receptionList.size()));

        //刷新fragment未回复数目
        ((ICommunication) getParentFragment()).communicate(notReply_count);

        adapter_wait.notifyDataSetChanged();

        adapter_reception.notifyDataSetChanged();

        return notReply_count;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(Events events) {
        if ("REFRESH_DATA".equals(events.getId())) {

            Log.d(TAG, type_fragment + " " + ((int) events.getEvent()));
            if (type_fragment == (int) events.getEvent()) {

                switch (type_fragment) {
                    case 0:
                    case 1:
                        mPresenter.queryWaitingList();
                        getIMMsg();
                        break;

                    case 2:
                        mPresenter.getCollection(IntentConstants.NOWASSISTANCE);
                        break;

                }


            }

        } else if ("refresh_conversation".equals(events.getId())) {
            switch (type_fragment) {
                case 0:
                case 1:
                    mPresenter.queryWaitingList();
                    getIMMsg();
                    break;

                case 2:
                    mPresenter.getCollection(IntentConstants.NOWASSISTANCE);
                    break;

            }
        } else if ("new_message".equals(events.getId())) {
            Log.d(TAG, "新消息");


        }

    }

    @Override
    public void receptionSuccessful(String userId, String name) {

        //打开聊天界面
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", 1);
        intent.putExtra("name", name);
        startActivity(intent);
    }

    @Override
    public void setCollection(List<CollectionMsgBean> collections) {
        List<String> account_ims = new ArrayList<>();

        List<ConversationBean> temp_conversations = new ArrayList<>();

        for (CollectionMsgBean bean : collections) {
            account_ims.add(bean.getUserImAcc());

            V2TIMConversation conversation = V2TIMManager.getConversationManager().getConversation("c2c_" + bean.getUserImAcc());

            ConversationBean conversationBean = new ConversationBean();
            conversationBean.setConversation(conversation);
            temp_conversations.add(conversationBean);

        }

        V2TIMManager.getInstance().getUsersInfo(account_ims, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "getUsersInfo error " + code + " " + desc);
                if (getContext() != null) {
                    EToastUtil.toastShortMessage(getContext(), getString(R.string.network_failure));
                }

            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                for (int index = 0; index < v2TIMUserFullInfos.size(); index++) {
                    Log.d(TAG, "UserInfo= " + v2TIMUserFullInfos.get(index).getFaceUrl() + " " + v2TIMUserFullInfos.get(index).getNickName());
                    temp_conversations.get(index).setFaceUrl(v2TIMUserFullInfos.get(index).getFaceUrl());
                    temp_conversations.get(index).setNickName(v2TIMUserFullInfos.get(index).getNickName());
                }

                receptionList.clear();

                receptionList.addAll(temp_conversations);
                adapter_reception.notifyDataSetChanged();
            }
        });

    }
}
