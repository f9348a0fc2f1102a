/*
 * Drives ChatActivity under Robolectric against ImRoutes, which records messages, read flags,
 * presence, collections and push requests, so each test can check what the screen sent as well as
 * what it shows. setUp first signs in through the welcome screen and keeps the seller's IM account
 * in self. Each test then opens a chat by intent, waits for known text with ImUi.awaitText, and
 * asserts on both the views and ImRoutes. send types into the input and taps the send button.
 * awaitPush reads push requests in arrival order, so the count given to it is a running total
 * within one test.
 */
package com.mirevex.tianmeiliveseller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.TestSupport;
import com.mirevex.tianmeiliveseller.activity.ChatActivity;
import com.mirevex.tianmeiliveseller.activity.CollectionMsgActivity;
import com.mirevex.tianmeiliveseller.activity.order.OrderDetailActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import stubserver.ImRoutes;

/** The chat screen, sending, custom messages, the more button. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The signed-in seller's IM account, used as the other party in every ImRoutes lookup.
     */
    private String self;

    @Before
    public void setUp() {
        self = ImUi.signIn().imAccount;
    }

    /**
     * Sets the text on every EditText that is a direct child of the input layout, then taps the
     * TextView showing exactly "发送". ImUi.find skips invisible views, so the button must already
     * be visible or the click fails on null.
     */
    private static void send(ChatActivity chat, String text) {
        InputLayout input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof EditText) {
                ((EditText) input.getChildAt(i)).setText(text);
            }
        }
        ImUi.find(input, "发送").performClick();
    }

    /**
     * Waits until exactly count push requests have been recorded and returns the last one. Because
     * count is the running total for the test, a second send in the same test passes 2.
     */
    private JsonObject awaitPush(int count) {
        TestSupport.await(() -> ImRoutes.pushes().size() == count);
        return ImRoutes.pushes().get(count - 1);
    }

    @Test
    public void opensHistoryMarksReadAndReportsEnterAndLeave() {
        // Opens the chat the way a caller would, with the waiting buyer's id, the display name and
        // type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", ImUi.WAITING).putExtra("name", "赵等等").putExtra("type", 1);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        ImUi.awaitText(chat, "麻烦尽快回复");
        assertTrue(ImUi.shows(chat, "在吗？想问下尺码"));
        assertTrue(ImUi.shows(chat, "赵等等"));
        // Opening the chat must mark every message between the waiting buyer and the seller as
        // read on the server.
        TestSupport.await(() -> ImRoutes.between(ImUi.WAITING, self).stream().allMatch(m -> m.read));
        // ImRoutes must report the seller as in this chat while it is open, and tearing the
        // activity down below must clear that again.
        TestSupport.await(() -> ImRoutes.inChat(self, ImUi.WAITING));

        controller.pause().stop().destroy();
        TestSupport.await(() -> !ImRoutes.inChat(self, ImUi.WAITING));
    }

    @Test
    public void orderDetailContactOpensTheBuyersChat() {
        // Order O1002, item I1002, status 1, whose buyer is ORDER_BUYER, so the contact button
        // must start a chat carrying that id.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, OrderDetailActivity.obtainIntent(
                RuntimeEnvironment.getApplication(), "O1002", "I1002", 1, false)).setup().get();
        ImUi.awaitText(detail, "李晓明");
        detail.findViewById(R.id.tvLinkBuyer).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImUi.ORDER_BUYER, intent.getStringExtra("userId"));
        // The started intent is replayed into a real ChatActivity to show that it alone is enough
        // to load that buyer's history.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ImUi.awaitText(chat, "请尽快发货");
        assertTrue(ImUi.shows(chat, "李晓明"));
    }

    @Test
    public void sentTextIsFilteredStoredShownAndPushed() {
        ChatActivity chat = ImUi.chat(ImUi.BUYER, "王小二", false, null);
        ImUi.awaitText(chat, "收到订单，马上安排");
        // The typed "加我微信" must come back filtered as "加我**" on screen, in the stored message and
        // in the push text.
        send(chat, "加我微信");

        ImUi.awaitText(chat, "加我**");
        List<ImRoutes.Msg> stored = ImRoutes.between(ImUi.BUYER, self);
        // The newest stored message between buyer and seller is the one just sent, with the seller
        // as sender.
        assertEquals("加我**", stored.get(stored.size() - 1).text);
        assertEquals(self, stored.get(stored.size() - 1).sender);
        JsonObject push = awaitPush(1);
        // tf_20001 gives mobileNumber ["20001"] and appVer 2; pushFollowsTheAccountPrefixRules
        // checks the other prefixes.
        assertEquals("[\"20001\"]", push.get("mobileNumber").toString());
        assertEquals(2, push.get("appVer").getAsInt());
        assertEquals("甜美小店", push.get("title").getAsString());
        assertEquals("甜美小店: 加我**", push.get("message").getAsString());
        assertEquals(8, push.getAsJsonObject("extra").get("Type").getAsInt());
        assertEquals(self, push.getAsJsonObject("extra").get("ImId").getAsString());
    }

    @Test
    public void pushFollowsTheAccountPrefixRules() {
        // Each row holds the account, the name, the expected mobileNumber and the expected appVer:
        // live_30002 gives 30002 with appVer 1, and store_555_2 gives 555 with appVer 2.
        String[][] cases = {{ImUi.COLLECTED, "李阿丽", "30002", "1"}, {ImUi.SHOP, "合作店铺小助手", "555", "2"}};
        for (int i = 0; i < cases.length; i++) {
            ChatActivity chat = ImUi.chat(cases[i][0], cases[i][1], false, null);
            // Waits for the send button to become visible, because send needs it and these chats
            // have no known history text to wait on.
            TestSupport.await(() -> ImUi.find(chat.findViewById(R.id.chat_layout), "发送") != null);
            send(chat, "好的");
            // Pushes accumulate across loop rounds, so round i waits for push number i + 1.
            JsonObject push = awaitPush(i + 1);
            assertEquals("[\"" + cases[i][2] + "\"]", push.get("mobileNumber").toString());
            assertEquals(Integer.parseInt(cases[i][3]), push.get("appVer").getAsInt());
        }
    }

    @Test
    public void customMessagesAreDrawnByTypeAndOpenTheOrder() {
        // A type 9 custom message with empty data is posted before the chat opens. It must be
        // drawn as the fallback "不支持的自定义消息" beside the order card.
        ImRoutes.post(ImUi.ORDER_BUYER, self, null, "{\"type\":9,\"data\":{}}");
        ChatActivity chat = ImUi.chat(ImUi.ORDER_BUYER, "李晓明", false, null);
        ImUi.awaitText(chat, "I1002");
        assertTrue(ImUi.shows(chat, "买家已付款"));
        assertTrue(ImUi.shows(chat, "保湿喷雾"));
        assertTrue(ImUi.shows(chat, "¥179.00"));
        assertTrue(ImUi.shows(chat, "不支持的自定义消息"));

        // The order card is the grandparent of the TextView showing the item id. Clicking it must
        // open OrderDetailActivity with the order id, item id and status used in
        // orderDetailContactOpensTheBuyersChat.
        View card = (View) ImUi.find(chat.getWindow().getDecorView(), "I1002").getParent().getParent();
        card.performClick();
        Intent order = shadowOf(chat).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O1002", order.getStringExtra("order_id"));
        assertEquals("I1002", order.getStringExtra("order_item_id"));
        assertEquals(1, order.getIntExtra("order_status", -1));

        // long press: the message menu, whose delete takes the card off the list
        card.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item id 2 is the delete entry. Its listener is invoked directly instead of through
        // a shown popup.
        assertEquals("删除", menu.getMenu().findItem(2).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        TestSupport.await(() -> !ImUi.shows(chat, "I1002"));

        // The store account's history holds a goods card, checked by its title, its price, its
        // sold count and a second amount.
        ChatActivity shop = ImUi.chat(ImUi.SHOP, "合作店铺小助手", false, null);
        ImUi.awaitText(shop, "玫瑰精华水");
        assertTrue(ImUi.shows(shop, "¥99.00元"));
        assertTrue(ImUi.shows(shop, "已售 35"));
        assertTrue(ImUi.shows(shop, "5.00元"));
    }

    @Test
    public void offeredGoodsIsSentAsAGoodsMessage() {
        // Passed as the "goods" extra, this JSON makes the chat offer a "发送链接" button.
        String goods = "{\"id\":\"5001\",\"title\":\"玫瑰精华水\",\"thumbUrl\":\"\",\"price\":12900,\"countPrice\":9900,"
                + "\"saleAmount\":35,\"shareBonus\":0,\"couponFee\":1000}";
        ChatActivity chat = ImUi.chat(ImUi.BUYER, "王小二", false, goods);
        ImUi.awaitText(chat, "发送链接");
        ImUi.find(chat.getWindow().getDecorView(), "发送链接").performClick();

        // The conversation must reach five messages, and the goods message just sent is the last
        // of them.
        TestSupport.await(() -> ImRoutes.between(ImUi.BUYER, self).size() == 5);
        ImRoutes.Msg sent = ImRoutes.between(ImUi.BUYER, self).get(4);
        JsonObject payload = JsonParser.parseString(sent.data).getAsJsonObject();
        // The payload is a type 4 custom message carrying the goods id and the unchanged price
        // 12900; getAsString also reads the JSON number.
        assertEquals(4, payload.get("type").getAsInt());
        assertEquals("5001", payload.getAsJsonObject("data").get("id").getAsString());
        assertEquals("12900", payload.getAsJsonObject("data").get("price").getAsString());
        // For a custom message, the push text is the shop title plus "[自定义消息]" in place of the
        // payload.
        assertEquals("甜美小店: [自定义消息]", awaitPush(1).get("message").getAsString());
    }

    @Test
    public void buyerSwitchMessagesSwitchReception() {
        ChatActivity chat = ImUi.chat(ImUi.BUYER, "王小二", false, null);
        ImUi.awaitText(chat, "收到订单，马上安排");
        // The recorder is registered before any switch message is posted, so it sees every event
        // from here on.
        ImUi.Recorder recorder = new ImUi.Recorder();
        // Type 2 names the seller itself as currentImAcc, so no im_change_assistance event may
        // follow.
        ImRoutes.post(ImUi.BUYER, self, null, "{\"type\":2,\"message\":\"已接入\",\"data\":{\"currentImAcc\":\"" + self + "\"}}");
        ImUi.awaitText(chat, "已接入");
        assertFalse(recorder.has("im_change_assistance"));

        // Type 3 names another account, so the app must post im_change_assistance with that
        // account as its event value.
        ImRoutes.post(ImUi.BUYER, self, null, "{\"type\":3,\"message\":\"已转给其他客服\",\"data\":{\"currentImAcc\":\"seller_13800000002\"}}");
        ImUi.awaitText(chat, "已转给其他客服");
        TestSupport.await(() -> recorder.has("im_change_assistance"));
        assertEquals("seller_13800000002", recorder.events.stream()
                .filter(e -> "im_change_assistance".equals(e.getId())).findFirst().get().getEvent());
        // Unregisters from the default EventBus so the recorder does not outlive this test.
        recorder.stop();
    }

    @Test
    public void moreButtonOpensCollectionWhichSwitchesTheChat() {
        ChatActivity chat = ImUi.chat(ImUi.BUYER, "王小二", false, null);
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightGroup().performClick();
        // The title bar's right group, tapped above, acts as the more button and must start
        // CollectionMsgActivity.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(CollectionMsgActivity.class.getName(), intent.getComponent().getClassName());

        CollectionMsgActivity collect = Robolectric.buildActivity(CollectionMsgActivity.class, intent).setup().get();
        ImUi.awaitText(collect, "收藏会话");
        // tv_collect toggles: its text flips between "收藏会话" and "取消收藏", and ImRoutes.isCollected
        // follows each tap.
        collect.findViewById(R.id.tv_collect).performClick();
        ImUi.awaitText(collect, "取消收藏");
        assertTrue(ImRoutes.isCollected(self, ImUi.BUYER));
        collect.findViewById(R.id.tv_collect).performClick();
        ImUi.awaitText(collect, "收藏会话");
        assertFalse(ImRoutes.isCollected(self, ImUi.BUYER));
    }
}
