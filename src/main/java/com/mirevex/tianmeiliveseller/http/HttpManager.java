/*
 * Exposes the app's server calls as RxJava Observables through one lazily created instance that
 * owns four Retrofit service proxies sharing a single OkHttpClient. The constructor builds every
 * proxy, and each builder first makes sure the static client exists, so all services share its
 * interceptors, disk cache and timeouts. Almost every public method follows one path: prefix the
 * raw token with wrapToken, serialise the parameters into a JSON body or a multipart file part,
 * then forward to the matching proxy method. Nothing is sent at this point; the Rx call adapter
 * defers each request until a caller subscribes, and threading and error handling stay with that
 * caller.
 */
package com.mirevex.tianmeiliveseller.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirevex.tianmeiliveseller.bean.ActivityinfoBean;
import com.mirevex.tianmeiliveseller.bean.AdBean;
import com.mirevex.tianmeiliveseller.bean.AddressItem;
import com.mirevex.tianmeiliveseller.bean.AmountBean;
import com.mirevex.tianmeiliveseller.bean.BindingBean;
import com.mirevex.tianmeiliveseller.bean.BoLangFlowBean;
import com.mirevex.tianmeiliveseller.bean.BuyGiftResultBean;
import com.mirevex.tianmeiliveseller.bean.CashoutinfoBean;
import com.mirevex.tianmeiliveseller.bean.CategoryBean;
import com.mirevex.tianmeiliveseller.bean.CheakTaoBaoBean;
import com.mirevex.tianmeiliveseller.bean.CheckAnchorApplyBean;
import com.mirevex.tianmeiliveseller.bean.CollectionMsgBean;
import com.mirevex.tianmeiliveseller.bean.CouponInfoBean;
import com.mirevex.tianmeiliveseller.bean.DockBean;
import com.mirevex.tianmeiliveseller.bean.GoodsItem;
import com.mirevex.tianmeiliveseller.bean.GoodsListResponse;
import com.mirevex.tianmeiliveseller.bean.HomecarouselBean;
import com.mirevex.tianmeiliveseller.bean.IMConfig;
import com.mirevex.tianmeiliveseller.bean.InvitecontentBean;
import com.mirevex.tianmeiliveseller.bean.LiveRoomBean;
import com.mirevex.tianmeiliveseller.bean.LivingAmountBean;
import com.mirevex.tianmeiliveseller.bean.MediaInfoBean;
import com.mirevex.tianmeiliveseller.bean.MeidouBalanceBean;
import com.mirevex.tianmeiliveseller.bean.MessageCommentBean;
import com.mirevex.tianmeiliveseller.bean.MessageFansdBean;
import com.mirevex.tianmeiliveseller.bean.MessageFavoriteBean;
import com.mirevex.tianmeiliveseller.bean.MoneyQRBean;
import com.mirevex.tianmeiliveseller.bean.MsgCount;
import com.mirevex.tianmeiliveseller.bean.MultiResult;
import com.mirevex.tianmeiliveseller.bean.MyAttentionBean;
import com.mirevex.tianmeiliveseller.bean.NewUserCouonBean;
import com.mirevex.tianmeiliveseller.bean.NoticeIdBean;
import com.mirevex.tianmeiliveseller.bean.NoticeShortVideoCommentBean;
import com.mirevex.tianmeiliveseller.bean.PayStatus;
import com.mirevex.tianmeiliveseller.bean.PaymentBean;
import com.mirevex.tianmeiliveseller.bean.PaymentCallBackBean;
import com.mirevex.tianmeiliveseller.bean.PddUrlBean;
import com.mirevex.tianmeiliveseller.bean.RechargePaymentBean;
import com.mirevex.tianmeiliveseller.bean.RefundProgressBean;
import com.mirevex.tianmeiliveseller.bean.ReportListBean;
import com.mirevex.tianmeiliveseller.bean.ReportTypeBean;
import com.mirevex.tianmeiliveseller.bean.SearchUserBean;
import com.mirevex.tianmeiliveseller.bean.ShareBonusFlowBean;
import com.mirevex.tianmeiliveseller.bean.ShareParamBean;
import com.mirevex.tianmeiliveseller.bean.ShieldingBean;
import com.mirevex.tianmeiliveseller.bean.ShortVideoCommentCountResponse;
import com.mirevex.tianmeiliveseller.bean.StoreAssistanceBean;
import com.mirevex.tianmeiliveseller.bean.SystemMsgBean;
import com.mirevex.tianmeiliveseller.bean.UploadFormBean;
import com.mirevex.tianmeiliveseller.bean.UploadInfo;
import com.mirevex.tianmeiliveseller.bean.VenderOrderList;
import com.mirevex.tianmeiliveseller.bean.VersionBean;
import com.mirevex.tianmeiliveseller.bean.VideoAnchorBean;
import com.mirevex.tianmeiliveseller.bean.VideoGoodBean;
import com.mirevex.tianmeiliveseller.bean.WechatPayParams;
import com.mirevex.tianmeiliveseller.bean.assignment.BalanceFlowList;
import com.mirevex.tianmeiliveseller.bean.assignment.CheckqualificationBean;
import com.mirevex.tianmeiliveseller.bean.assignment.DailytaskprogressBean;
import com.mirevex.tianmeiliveseller.bean.assignment.RuleBean;
import com.mirevex.tianmeiliveseller.bean.assignment.SignininfoBean;
import com.mirevex.tianmeiliveseller.bean.assignment.TaskprogressBean;
import com.mirevex.tianmeiliveseller.bean.assignment.UserbalanceBean;
import com.mirevex.tianmeiliveseller.bean.auth.Authen;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardBean;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CapitalFlowInfoBean;
import com.mirevex.tianmeiliveseller.bean.bancard.CheckBankFirst;
import com.mirevex.tianmeiliveseller.bean.bancard.MoneyRecordBean;
import com.mirevex.tianmeiliveseller.bean.cart.CartResponse2;
import com.mirevex.tianmeiliveseller.bean.cityselector.RegionItem;
import com.mirevex.tianmeiliveseller.bean.comment.AtUserListResponse;
import com.mirevex.tianmeiliveseller.bean.comment.EvaluateBean;
import com.mirevex.tianmeiliveseller.bean.comment.ShortVideoCommentPageResponse;
import com.mirevex.tianmeiliveseller.bean.comment.ShortVideoReplyPageResponse;
import com.mirevex.tianmeiliveseller.bean.coupon.CouponResponse;
import com.mirevex.tianmeiliveseller.bean.coupon.GetCouponBean;
import com.mirevex.tianmeiliveseller.bean.coupon.live.AnchorCouponResponse;
import com.mirevex.tianmeiliveseller.bean.live.AddPreview;
import com.mirevex.tianmeiliveseller.bean.live.AddSpuResponse;
import com.mirevex.tianmeiliveseller.bean.live.Anchor;
import com.mirevex.tianmeiliveseller.bean.live.AnchorPreviewList;
import com.mirevex.tianmeiliveseller.bean.live.Audience;
import com.mirevex.tianmeiliveseller.bean.live.CastPreview;
import com.mirevex.tianmeiliveseller.bean.live.EndCasterBean;
import com.mirevex.tianmeiliveseller.bean.live.GiftBean;
import com.mirevex.tianmeiliveseller.bean.live.LiveCoupon;
import com.mirevex.tianmeiliveseller.bean.live.OnlineUserCountBean;
import com.mirevex.tianmeiliveseller.bean.live.OpenCast;
import com.mirevex.tianmeiliveseller.bean.live.RechargeBean;
import com.mirevex.tianmeiliveseller.bean.live.ThumbsUpCountBean;
import com.mirevex.tianmeiliveseller.bean.main.MainChannel;
import com.mirevex.tianmeiliveseller.bean.main.MainRoom;
import com.mirevex.tianmeiliveseller.bean.main.MainShop;
import com.mirevex.tianmeiliveseller.bean.main.MainShortVideo;
import com.mirevex.tianmeiliveseller.bean.moneyfans.ItemMoneyFansBean;
import com.mirevex.tianmeiliveseller.bean.moneyfans.TotalMoneyFansBean;
import com.mirevex.tianmeiliveseller.bean.order.AfterSalesBean;
import com.mirevex.tianmeiliveseller.bean.order.DeliverCompanyItem;
import com.mirevex.tianmeiliveseller.bean.order.LogisticsDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.MyOrderResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderCouponChange;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;
import com.mirevex.tianmeiliveseller.bean.order.RefundDetailBean;
import com.mirevex.tianmeiliveseller.bean.order.SubmitOrder;
import com.mirevex.tianmeiliveseller.bean.product.ProductBaseInfoBean;
import com.mirevex.tianmeiliveseller.bean.product.ProductDetail;
import com.mirevex.tianmeiliveseller.bean.product.SpuPageListBean;
import com.mirevex.tianmeiliveseller.bean.response.AuthResponse;
import com.mirevex.tianmeiliveseller.bean.response.CommonResponse;
import com.mirevex.tianmeiliveseller.bean.response.PayResponse;
import com.mirevex.tianmeiliveseller.bean.shortvideo.ShortVideoDetail;
import com.mirevex.tianmeiliveseller.bean.shortvideo.ShortVideoInfo;
import com.mirevex.tianmeiliveseller.bean.shortvideo.ShortVideoItem;
import com.mirevex.tianmeiliveseller.bean.store.GoodsCategory;
import com.mirevex.tianmeiliveseller.bean.store.GoodsManageResponse;
import com.mirevex.tianmeiliveseller.bean.store.MainItemShopBean;
import com.mirevex.tianmeiliveseller.bean.store.StoreInfo;
import com.mirevex.tianmeiliveseller.bean.store.StorePayAmountResponse;
import com.mirevex.tianmeiliveseller.bean.store.StorePaymentOrder;
import com.mirevex.tianmeiliveseller.bean.store.ThirdCategory;
import com.mirevex.tianmeiliveseller.bean.store.request.AddGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.store.request.EditGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.store.request.SpuRequest;
import com.mirevex.tianmeiliveseller.bean.user.LoginInfo;
import com.mirevex.tianmeiliveseller.bean.user.OAuth;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.bean.user.UserDetailInfo;
import com.mirevex.tianmeiliveseller.constants.Constants;
import com.mirevex.tianmeiliveseller.helper.GsonHelper;
import com.mirevex.tianmeiliveseller.http.api.OtherApis;
import com.mirevex.tianmeiliveseller.http.api.TMAPI2;
import com.mirevex.tianmeiliveseller.http.api.TMApis;
import com.mirevex.tianmeiliveseller.http.api.WXApis;
import com.mirevex.tianmeiliveseller.http.customRequestBody.ProgressRequestBody;
import com.mirevex.tianmeiliveseller.http.interceptor.BaseUrlInterceptor;
import com.mirevex.tianmeiliveseller.http.interceptor.CacheInterceptor;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps no per-user state. The token and request parameters arrive with every call, so the same
 * instance serves whichever user is signed in, and a caller that switches accounts only has to
 * pass the new token. The proxy a method forwards to (tmApis, tmapi2 or otherApis) decides which
 * base address its request goes to, so moving an endpoint between interfaces also means changing
 * the field used in the wrapper.
 */
public class HttpManager {
    private static final String TAG = HttpManager.class.getSimpleName();


    /**
     * Set once while the constructor runs and not replaced later, because each init method builds
     * only while its field is still null. The forwarding methods dereference these fields without
     * any check. That holds because getInstance never returns before the constructor has finished.
     */
    private TMApis tmApis;
    /**
     * Second proxy with its own default base address. Only addorupdate, mergedocument,
     * spuinformationMergedocument, videopool, spuAddupdate, getRecommedShop, JpushwithNotification
     * and InChatCache forward through it.
     */
    private TMAPI2 tmapi2;
    private WXApis wxApis;
    /**
     * Only getAuthToken and sendSmsCode go through this proxy, and both pass their credentials as
     * plain arguments without the Bearer prefix that wrapToken adds elsewhere.
     */
    private OtherApis otherApis;
    /**
     * volatile makes the double-checked locking in getInstance sound. A thread that reads a
     * non-null reference without taking the lock is then guaranteed to see every field the
     * constructor wrote, rather than a partly built object.
     */
    private volatile static HttpManager instance;
    /**
     * Static, so one client with one connection pool and one disk cache backs every proxy.
     * initOkHttp creates it lazily, and once built it is never replaced.
     */
    private static OkHttpClient okHttpClient;

    /**
     * The order of these four calls does not affect the result, because whichever init runs first
     * creates the shared client and the rest reuse it. The constructor is private and only
     * getInstance calls it, inside the class lock, so the first build of the client also happens
     * under that lock.
     */
    private HttpManager() {
        initTmApis();
        initTmApis2();
        initWxApis();
        initOtherApis();

    }

    /**
     * The outer check lets every call after the first skip the lock. The inner check, made under
     * the lock, stops two threads that both saw null from each building an instance. Example:
     * threads A and B both pass the outer check; A takes the lock and constructs; B then takes the
     * lock, sees the assigned instance and returns that same object.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }


    /**
     * Public and repeatable. Once tmApis is set, a later call only re-checks the client and
     * returns without building anything, so it cannot swap the proxy for one that points somewhere
     * else.
     */
    public void initTmApis() {
        initOkHttp();

        if (tmApis == null) {
            // The base address comes from the JVM system property seller.server when it is set and
            // from the fixed default otherwise. Retrofit rejects a base URL whose path does not
            // end in a slash, so an override has to end with one as well. GsonConverterFactory
            // decodes responses into the bean types, and the RxJava2 adapter turns each interface
            // method into a deferred Observable.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("seller.server", "https://api.seller-live.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            tmApis = retrofit.create(TMApis.class);
        }
    }

    public void initTmApis2() {
        initOkHttp();

        // Built the same way as initTmApis. The property key is the same seller.server used by
        // every builder in this class, so setting it points all four proxies at that one address;
        // their defaults stay apart only while the property is unset.
        if (tmapi2 == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("seller.server", "https://index.seller-live.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            tmapi2 = retrofit.create(TMAPI2.class);
        }
    }

    public void initWxApis() {
        initOkHttp();
        // Built on the same shared client, so the interceptors, disk cache and timeouts configured
        // in initOkHttp apply to these requests too.
        if (wxApis == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("seller.server", "https://api.weixin.qq.com/sns/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            wxApis = retrofit.create(WXApis.class);
        }
    }

    public void initOtherApis() {
        initOkHttp();

        // The seller.server override applies here as well, replacing this default whenever the
        // property is present.
        if (otherApis == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("seller.server", "http://203.0.113.10:35721/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            otherApis = retrofit.create(OtherApis.class);
        }
    }


    /**
     * Forwards through otherApis. appId, appSecret and apiType are sent as given, with no token
     * prefixing, because this call is what produces the Authen result.
     */
    public Observable<AuthResponse<Authen>> getAuthToken(String appId, String appSecret, String apiType) {
        return otherApis.getAuthToken(appId, appSecret, apiType);
    }


    /**
     * This is the forwarding shape most methods below share. wrapToken turns "abc" into "Bearer
     * abc" and a null or empty token into "", and that value goes to the proxy as its first
     * argument.
     */
    public Observable<CommonResponse<BindingBean>> bindUserinfo(String token) {
        token = wrapToken(token);
        return tmApis.bindUserinfo(token);
    }


    /**
     * Unlike the tmApis wrappers, this method passes the token through unwrapped, so the caller
     * must supply it in whatever form otherApis expects. date, appId, appSecret and phone are
     * forwarded unchanged.
     */
    public Observable<AuthResponse> sendSmsCode(String token, String date, String appId, String appSecret, String phone) {
        return otherApis.sendSmsCode(token, date, appId, appSecret, phone);
    }


    /**
     * Needs no token. The whole request is taken from the map and sent as a JSON body, which is
     * what lets it run before the user has logged in.
     */
    public Observable<CommonResponse> sendSmsCodeByTmapi(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.sendSmsCode(body);
    }


    /**
     * Also sent without a token, since this is the call that yields LoginInfo. The credentials in
     * the map are serialised as JSON with GsonHelper's Gson.
     */
    public Observable<CommonResponse<LoginInfo>> login(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.login(body);
    }


    public Observable<CommonResponse<IMConfig>> getIMConfig(String token) {
        token = wrapToken(token);
        return tmApis.getIMConfig(token);
    }

    /**
     * The wrapper name differs from the proxy method it calls, queryWaitMsgList; search for that
     * name when tracing the endpoint.
     */
    public Observable<CommonResponse> queryWaitingList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.queryWaitMsgList(token, body);
    }

    public Observable<CommonResponse> setReception(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.setReception(token, body);
    }

    public Observable<CommonResponse> collectChat(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.collectChat(token, body);
    }

    public Observable<CommonResponse<List<CollectionMsgBean>>> getCollectionList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getCollectionList(token, body);
    }

    public Observable<CommonResponse> checkCollection(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.checkCollection(token, body);
    }


    /**
     * Builds its body with createBodyFromEntity rather than createBodyFromMap. The map is
     * therefore serialised by a fresh default Gson instead of GsonHelper's shared one, and any
     * custom settings in GsonHelper do not apply to this request.
     */
    public Observable<CommonResponse<OrderResponse>> getOrderList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromEntity(map);
        return tmApis.getOrderList(token, body);
    }


    /**
     * Sent without a wrapped token, so whatever refresh credential the server needs has to be
     * inside the map.
     */
    public Observable<CommonResponse<OAuth>> refreshToken(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.refreshToken(body);
    }


    /**
     * Token-only call with no body. userInfo just below has the same shape but decodes into
     * UserDetailInfo instead of UserBaseInfo.
     */
    public Observable<CommonResponse<UserBaseInfo>> userCenter(String token) {
        token = wrapToken(token);
        return tmApis.userCenter(token);
    }


    public Observable<CommonResponse<UserDetailInfo>> userInfo(String token) {
        token = wrapToken(token);
        return tmApis.userInfo(token);
    }

    public Observable<CommonResponse> editUserInfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.editUserInfo(token, body);
    }


    /**
     * Builds the body from its two arguments so callers do not have to assemble a map. Example:
     * roomId "r7" and status 1 become a JSON object with "roomId":"r7" and "status":1. HashMap
     * fixes no key order, and reading a JSON object does not depend on one.
     */
    public Observable<CommonResponse> userFollowRoom(String token, String roomId, int status) {
        token = wrapToken(token);
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("status", status);
        RequestBody body = createBodyFromMap(map);
        return tmApis.userFollowRoom(token, body);
    }


    /**
     * The int goes to the proxy as a separate parameter rather than inside a JSON body, so the
     * TMApis declaration decides how it is encoded.
     */
    public Observable<CommonResponse> editNextLoginPage(String token, int nextLoginPage) {
        token = wrapToken(token);
        return tmApis.editNextLoginPage(token, nextLoginPage);
    }


    /**
     * Takes no token or arguments and returns a raw Observable. Subscribers receive an untyped
     * item and must cast it to whatever TMApis declares. uploadCastPicBase64, getStoreList,
     * switchStores, getCurrentStore, report, uplaodPreviewPicBase and delfile follow the same
     * shape.
     */
    public Observable userLogout() {
        return tmApis.userLogout();
    }


    /**
     * The file is wrapped with a fixed image/jpeg type whatever its real format. OkHttp reads the
     * bytes only when the body is written, so the file must still exist when the Observable is
     * subscribed, not just when this method returns.
     */
    public Observable<CommonResponse<UploadInfo>> uploadPortrait(String token, File file) {
        token = wrapToken(token);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/jpeg"));
        // Every upload helper here names the form field "files" and uses the last path segment as
        // the part's filename; for example "/cache/a.jpg" is sent as "a.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uploadPortrait(token, body);
    }

    /**
     * Paged result: the list arrives inside MultiResult, and the map carries whatever paging and
     * filter keys the endpoint reads.
     */
    public Observable<CommonResponse<MultiResult<List<MyAttentionBean>>>> followandfanspagelist(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.followandfanspagelist(token, body);
    }


    public Observable<CommonResponse> operateyouthmodel(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.operateyouthmodel(token, body);
    }

    public Observable<CommonResponse> closeymbyverifycode(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.closeymbyverifycode(token, body);
    }

    public Observable<CommonResponse<MultiResult<List<SearchUserBean>>>> queryuser(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.queryuser(token, body);
    }


    /**
     * Token-only summary call. The paged detail lists come from sharefollowpage and
     * newtodaysharefollowpage below, which add a JSON map body.
     */
    public Observable<CommonResponse<TotalMoneyFansBean>> sharefollowsummary(String token) {
        token = wrapToken(token);
        return tmApis.sharefollowsummary(token);
    }


    public Observable<CommonResponse<MultiResult<List<ItemMoneyFansBean>>>> sharefollowpage(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.sharefollowpage(token, body);

    }

    public Observable<CommonResponse<MultiResult<List<ItemMoneyFansBean>>>> newtodaysharefollowpage(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.newtodaysharefollowpage(token, body);

    }

    public Observable<CommonResponse<MoneyQRBean>> sharefollowlink(String token) {
        token = wrapToken(token);
        return tmApis.sharefollowlink(token);
    }


    /**
     * type is passed to the proxy as its own parameter next to the wrapped token, the same way
     * editNextLoginPage passes its int.
     */
    public Observable<CommonResponse> updatelastlogininfo(String token, int type) {
        token = wrapToken(token);
        return tmApis.updatelastlogininfo(token, type);
    }


    public Observable<CommonResponse> applyBeCast(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.applyBeCast(token, body);
    }


    public Observable uploadCastPicBase64() {
        return tmApis.uploadCastPicBase64();
    }


    /**
     * Same multipart shape as uploadPortrait. cardSide goes to the proxy as a separate argument
     * next to the file part rather than inside it.
     */
    public Observable<CommonResponse<UploadInfo>> uploadCastPicForm(String token, File file, int cardSide) {
        token = wrapToken(token);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/jpeg"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uploadCastPicForm(token, body, cardSide);
    }


    public Observable getStoreList() {
        return tmApis.getStoreList();
    }


    public Observable switchStores() {
        return tmApis.switchStores();
    }


    public Observable getCurrentStore() {
        return tmApis.getCurrentStore();
    }


    /**
     * Token-only query. No body is built, and the proxy receives only the wrapped token.
     */
    public Observable<CommonResponse<CheckAnchorApplyBean>> checkAnchorApply(String token) {
        token = wrapToken(token);
        return tmApis.checkAnchorApply(token);
    }


    public Observable<CommonResponse> anchorapplybyface(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.anchorapplybyface(token, body);
    }

    public Observable<CommonResponse<NoticeIdBean>> createRoomPreview(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.createRoomPreview(token, body);
    }

    public Observable<CommonResponse> editCastPreview(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.editCastPreview(token, body);
    }

    public Observable<CommonResponse> deleteCastPreview(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.deleteCastPreview(token, body);
    }

    /**
     * noticeId goes to the proxy as a separate argument. openCast just below instead wraps the
     * same kind of id in a JSON body under the key "noticeId".
     */
    public Observable<CommonResponse<CastPreview>> previewDetail(String token, String noticeId) {
        token = wrapToken(token);

        return tmApis.previewDetail(token, noticeId);
    }

    public Observable<CommonResponse<AnchorPreviewList>> myPreviewList(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.myPreviewList(token, body);

    }

    /**
     * Builds its one-key map internally. If noticeId is null the key is still put in the map, and
     * whether the null value is written depends on the settings of GsonHelper's Gson.
     */
    public Observable<CommonResponse<OpenCast>> openCast(String token, String noticeId) {
        token = wrapToken(token);

        Map<String, Object> map = new HashMap<>();
        map.put("noticeId", noticeId);
        RequestBody body = createBodyFromMap(map);
        return tmApis.openCast(token, body);
    }


    public Observable report() {
        return tmApis.report();
    }


    public Observable uplaodPreviewPicBase() {
        return tmApis.uplaodPreviewPicBase();
    }


    /**
     * The caller chooses the MIME type. MediaType.parse returns null for a string it cannot parse,
     * and the part is then sent without a content type instead of failing here.
     */
    public Observable<CommonResponse<UploadInfo>> uplaodPreviewPicForm(String token, File file, String fileType) {
        token = wrapToken(token);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(fileType));
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uplaodPreviewPicForm(token, body);

    }


    public Observable delfile() {
        return tmApis.delfile();
    }


    /**
     * Builds an inline one-key map like openCast, this time keyed "roomId", and the EndCasterBean
     * result comes back wrapped in CommonResponse.
     */
    public Observable<CommonResponse<EndCasterBean>> endCast(String token, String roomId) {
        token = wrapToken(token);

        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        RequestBody body = createBodyFromMap(map);
        return tmApis.endCast(token, body);
    }


    public Observable<CommonResponse<List<MainShop>>> getLivingStores(String token) {
        token = wrapToken(token);
        return tmApis.getLivingStores(token);
    }


    public Observable<CommonResponse<List<MainChannel>>> getLivingGroup(String token) {
        token = wrapToken(token);
        return tmApis.getLivingGroup(token);
    }


    /**
     * Needs a wrapped token. queryLiveRooms below takes the same kind of map without a token and
     * decodes into the same MultiResult of MainRoom.
     */
    public Observable<CommonResponse<MultiResult<List<MainRoom>>>> getLivingRooms(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getLivingRooms(token, body);
    }


    public Observable<CommonResponse<MultiResult<List<MainRoom>>>> queryLiveRooms(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.queryLiveRooms(body);

    }


    /**
     * Sends only the wrapped token. roomInfoClient below additionally sends a roomId in a JSON
     * body and decodes into Audience instead of Anchor.
     */
    public Observable<CommonResponse<Anchor>> roomInfoServer(String token) {
        token = wrapToken(token);

        return tmApis.roomInfoServer(token);
    }


    /**
     * The one-key params map is built here, so callers pass a bare roomId. An empty roomId is
     * still sent under its key.
     */
    public Observable<CommonResponse<Audience>> roomInfoClient(String token, String roomId) {
        token = wrapToken(token);
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        RequestBody body = createBodyFromMap(params);
        return tmApis.roomInfoClient(token, body);
    }


    public Observable<CommonResponse> thumbsUp(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.thumbsUp(token, body);
    }


    /**
     * Neither argument is wrapped or serialised. Both strings reach the proxy as separate
     * parameters, and no token is sent.
     */
    public Observable<CommonResponse<List<RegionItem>>> getAddressRegionList(String regionType, String regionId) {
        return tmApis.getAddressRegionList(regionType, regionId);
    }


    /**
     * Keyed by roomId alone with no token. roomThumbsupCount below follows the same shape for the
     * like count.
     */
    public Observable<CommonResponse<OnlineUserCountBean>> roomOnlineCount(String roomId) {
        return tmApis.roomOnlineCount(roomId);
    }


    public Observable<CommonResponse<ThumbsUpCountBean>> roomThumbsupCount(String roomId) {
        return tmApis.roomThumbsupCount(roomId);
    }


    public Observable<CommonResponse<MultiResult<List<LiveRoomBean>>>> myfollowlivingroom(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.myfollowlivingroom(token, body);
    }


    public Observable<CommonResponse<List<Audience>>> slidelivingroom(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.slidelivingroom(token, body);

    }

    /**
     * 记录分享次数。
     */
    public Observable<CommonResponse> addRoomShareLog(String token, Map<String, Object> map) {
        // The token is wrapped before the body is built. The two steps are independent, and the
        // proxy receives both together.
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.addRoomShareLog(token, body);
    }

    /**
     * 记录客户端是否打开了进场特效。
     */

    public Observable<CommonResponse> immemberenternotice(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.immemberenternotice(token, body);
    }


    /**
     * 分页查询直播间关联的上架商品
     */
    public Observable<CommonResponse<GoodsListResponse>> getGoodsInLive(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getGoodsInLive(token, body);
    }

    /**
     * 设置spu顺序。
     */

    public Observable<CommonResponse> setSpuSort(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // The wrapper is named setSpuSort, but the proxy method it calls is spuSort; search for
        // spuSort when tracing the endpoint.
        return tmApis.spuSort(token, body);
    }

    /**
     * 查询商城提供的商品库。
     */
    public Observable<CommonResponse<GoodsListResponse>> getGoodsOfStoreInLive(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getGoodsOfStoreInLive(token, body);
    }

    /**
     * 把商城提供的商品库里的选中的商品添加到预展示的商品库。
     */
    public Observable<CommonResponse<AddSpuResponse>> addSpu(String token, AddPreview addPreview) {
        token = wrapToken(token);

        // A typed request object goes through createBodyFromEntity. Its field names become the
        // JSON keys as a default Gson writes them, and fields that hold null are left out.
        RequestBody body = createBodyFromEntity(addPreview);
        return tmApis.addSpu(token, body);
    }

    /**
     * 从预展示的商品库删除商品。
     */
    public Observable<CommonResponse> deleteSpuInLive(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.deleteSpuInLive(token, body);
    }

    /**
     * 切换上架的商品到另一款。
     */
    public Observable<CommonResponse> switchSpuInLive(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.switchSpuInLive(token, body);
    }

    /**
     * 直播过程中开播的预展示商品。
     */

    public Observable<CommonResponse<GoodsItem>> queryNoticeOnSaleSpu(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.queryNoticeOnSaleSpu(token, body);
    }


    /**
     * 获取店铺的全部商品
     */
    public Observable<CommonResponse<GoodsManageResponse>> querySpu(String token, SpuRequest request) {
        token = wrapToken(token);
        // Same entity path as addSpu, so each SpuRequest field maps directly to a JSON key under
        // default Gson rules.
        RequestBody body = createBodyFromEntity(request);
        return tmApis.querySpu(token, body);
    }

    /**
     * 管理界面重新上架
     */
    public Observable<CommonResponse> reauditSpu(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // Forwards to manageReauditSpu, whose name differs from this wrapper's.
        return tmApis.manageReauditSpu(token, body);
    }

    /**
     * 管理界面删除商品
     */
    public Observable<CommonResponse> manageDeleteSpu(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.manageDeleteSpu(token, body);
    }

    /**
     * 管理界面新增商品
     */
    public Observable<CommonResponse> manageAddSpu(String token, AddGoodsRequest request) {
        token = wrapToken(token);

        RequestBody body = createBodyFromEntity(request);
        // AddGoodsRequest is serialised with default Gson here. manageAddSpuCanSortPic below sends
        // the same request type to a different proxy method.
        return tmApis.manageAddSpu(token, body);
    }

    /**
     * 管理界面编辑商品（修改商品信息）
     */
    public Observable<CommonResponse> manageEditSpu(String token, EditGoodsRequest request) {
        token = wrapToken(token);
        RequestBody body = createBodyFromEntity(request);
        // Sends an EditGoodsRequest, the same type getEditGoodsDetail decodes from its response.
        // An object fetched there can therefore be changed and passed back here without
        // conversion.
        return tmApis.manageEditSpu(token, body);
    }

    /**
     * 上传商品图片
     */
    public Observable<CommonResponse<UploadInfo>> uploadGoodsPicForm(String token, File file, String fileType) {
        token = wrapToken(token);
        // Caller-chosen MIME type with the shared "files" field name, as in uplaodPreviewPicForm.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(fileType));
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uploadGoodsPicForm(token, body);

    }

    /**
     * 获取商品类目
     */
    public Observable<CommonResponse<List<GoodsCategory>>> getGoodsCategory(String token, String keyword) {
        token = wrapToken(token);
        // keyword is passed to the proxy as a separate argument, not inside a body, and an empty
        // keyword is forwarded as it is.
        return tmApis.getGoodsCategory(token, keyword);
    }


    /**
     * 获取第三方的商品类目
     */
    public Observable<CommonResponse<List<ThirdCategory>>> getGoodsThirdCategory(String token) {
        token = wrapToken(token);
        return tmApis.getGoodsThirdCategory(token);
    }

    /**
     * 搜索商品
     */
    public Observable<CommonResponse<GoodsListResponse>> searchGoods(Map<String, Object> map) {
        // Sent without a token. The search criteria travel entirely in the JSON map.
        RequestBody body = createBodyFromMap(map);
        return tmApis.searchGoods(body);
    }


    /**
     * 获取编辑商品接口
     */
    public Observable<CommonResponse<EditGoodsRequest>> getEditGoodsDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getEditGoodsDetail(token, body);
    }

    /**
     * 获取首页的banner
     */
    public Observable<CommonResponse<List<HomecarouselBean>>> homecarousel() {
        // No token and no arguments. The list of HomecarouselBean is decoded from the
        // CommonResponse payload.
        return tmApis.homecarousel();
    }

    /**
     * 获取满足条件的商品的列表
     */
    public Observable<CommonResponse<MultiResult<List<MainItemShopBean>>>> getHomeGoodList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);

        return tmApis.getHomeGoodList(token, body);
    }

    /**
     * 获取一级类目
     */
    public Observable<CommonResponse<List<CategoryBean>>> getFirstCategory(String token) {
        token = wrapToken(token);
        return tmApis.getFirstCategory(token);
    }

    /**
     * 获取二级类目
     */

    public Observable<CommonResponse<List<CategoryBean>>> getSecondCategry(Map<String, Object> map) {
        // The map is handed to the proxy as it is instead of being serialised into a JSON body, so
        // the TMApis declaration decides its encoding. getThirdCategry, getBanner,
        // activitycouponpopup, getActivityInfo, videopool, getRecommedShop and identitychekcing
        // pass their maps the same way.
        return tmApis.getSecondCategry(map);
    }

    /**
     * 获取三级类目
     */
    public Observable<CommonResponse<List<CategoryBean>>> getThirdCategry(Map<String, Object> map) {
        return tmApis.getThirdCategry(map);
    }

    /**
     * 新增并设置商品排序
     */
    public Observable<CommonResponse> manageAddSpuCanSortPic(String token, AddGoodsRequest request) {
        token = wrapToken(token);

        RequestBody body = createBodyFromEntity(request);
        return tmApis.manageAddSpuCanSortPic(token, body);
    }

    /**
     * Returns CartResponse2 directly rather than wrapped in CommonResponse, so code that unwraps
     * CommonResponse generically cannot handle this result.
     */
    public Observable<CartResponse2> getCartGoods(String token) {
        token = wrapToken(token);
        return tmApis.getCartGoods(token);
    }

    public Observable<CommonResponse<ProductDetail>> getProductDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getProductDetail(token, body);
    }

    /**
     * Sent without a token, and the wrapper name differs from the proxy method it calls,
     * evaluateList.
     */
    public Observable<CommonResponse<EvaluateBean>> getEvaluateList(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.evaluateList(body);
    }

    public Observable<CommonResponse<ProductBaseInfoBean>> getBaseInfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getBaseInfo(token, body);
    }


    public Observable<CommonResponse<InvitecontentBean>> invitecontent(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.invitecontent(token, body);
    }

    public Observable<CommonResponse<MediaInfoBean>> getMediainfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getMediaInfo(token, body);
    }


    public Observable<CommonResponse<CouponInfoBean>> getCouponInfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getCouponinfo(token, body);
    }

    public Observable<CommonResponse<MultiResult<List<SpuPageListBean>>>> getTBstoreShop(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getTBstoreShop(token, body);
    }

    /**
     * Token plus JSON map, decoded into PddUrlBean. The map keys are whatever the caller puts in;
     * nothing is added here.
     */
    public Observable<CommonResponse<PddUrlBean>> getPddUrl(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getPddUrl(token, body);
    }

    public Observable<CommonResponse<List<HomecarouselBean>>> getBanner(Map<String, Object> map) {
        return tmApis.getBanner(map);
    }


    /**
     * The cart calls from here to removeInvalid share one shape: wrapped token plus a JSON map,
     * with only the CommonResponse status returned and no typed payload.
     */
    public Observable<CommonResponse> selectGoodsInCart(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.selectGoodsInCart(token, body);
    }

    public Observable<CommonResponse> removeCart(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.removeCart(token, body);
    }

    public Observable<CommonResponse> updateCartNum(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.updateCartNum(token, body);
    }

    public Observable<CommonResponse> removeInvalid(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.removeInvalid(token, body);
    }


    public Observable<CommonResponse> addGoodsToCart(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.addGoodsToCart(token, body);
    }

    /**
     * The result arrives in a PayResponse envelope rather than CommonResponse, so its success
     * fields are read from that type.
     */
    public Observable<PayResponse<WechatPayParams>> wechatPrePay(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.wechatPrePay(token, body);
    }

    public Observable<CommonResponse> addNewAddress(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.addNewAddress(token, body);
    }

    /**
     * Token-only. getDefaultAddress below has the same shape but returns a single AddressItem
     * instead of a list.
     */
    public Observable<CommonResponse<List<AddressItem>>> getAddressList(String token) {
        token = wrapToken(token);
        return tmApis.getAddressList(token);
    }

    public Observable<CommonResponse<AddressItem>> getDefaultAddress(String token) {
        token = wrapToken(token);
        return tmApis.getDefaultAddress(token);
    }

    public Observable<CommonResponse> editAddress(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.editAddress(token, body);
    }

    public Observable<CommonResponse> setDefaultAddress(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.setDefaultAddress(token, body);
    }

    public Observable<CommonResponse> removeAddress(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.removeAddress(token, body);
    }

    /**
     * VenderOrderList goes through createBodyFromEntity, so default Gson field naming and null
     * omission apply.
     */
    public Observable<CommonResponse> addOrderCache(String token, VenderOrderList vendorOrderList) {
        token = wrapToken(token);
        RequestBody body = createBodyFromEntity(vendorOrderList);
        return tmApis.addOrderCache(token, body);
    }


    public Observable<CommonResponse> sendEditPsw(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.sendEditPsw(token, body);
    }


    /**
     * The order parameters go in the JSON map, and the SubmitOrder payload is decoded from the
     * response.
     */
    public Observable<CommonResponse<SubmitOrder>> commitOrder(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.commitOrder(token, body);
    }


    public Observable<CommonResponse<OrderDetailResponse>> getOrderDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getOrderDetail(token, body);
    }

    public Observable<CommonResponse> cancelOrder(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.cancelOrder(token, body);
    }


    public Observable<CommonResponse> deleteOrder(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.deleteOrder(token, body);
    }


    public Observable<CommonResponse> signOrder(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.signOrder(token, body);

    }


    /**
     * orderId and itemId go to the proxy as two separate arguments, with no body built.
     */
    public Observable<CommonResponse<LogisticsDetailResponse>> getLogistic(String token, String orderId, String itemId) {
        token = wrapToken(token);
        return tmApis.getLogistic(token, orderId, itemId);
    }


    public Observable<CommonResponse<OrderResponse>> getStoreOrderList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        // Like getOrderList, this map is serialised with a default Gson through
        // createBodyFromEntity, not with GsonHelper's Gson.
        RequestBody body = createBodyFromEntity(map);
        return tmApis.getStoreOrderList(token, body);
    }

    public Observable<CommonResponse> sendDeliver(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.sendDeliver(token, body);
    }


    public Observable<CommonResponse<List<DeliverCompanyItem>>> getDeliverCompany(String token) {
        token = wrapToken(token);
        return tmApis.getDeliverCompany(token);
    }


    public Observable<CommonResponse> postReundApply(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // The wrapper is spelled postReundApply, while the proxy method it calls is
        // postApplyRefund.
        return tmApis.postApplyRefund(token, body);
    }

    public Observable<CommonResponse<RefundDetailBean>> getRefundDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getRefundDetail(token, body);
    }


    public Observable<CommonResponse> postRefundExpressno(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.postRefundExpressno(token, body);
    }

    public Observable<CommonResponse> postRefundCancel(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.postRefundCancel(token, body);
    }


    /**
     * getRefundLogistic and getRefundLogisticAgain both decode into LogisticsDetailResponse but
     * call different proxy methods.
     */
    public Observable<CommonResponse<LogisticsDetailResponse>> getRefundLogistic(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getRefundLogistic(token, body);
    }


    public Observable<CommonResponse<LogisticsDetailResponse>> getRefundLogisticAgain(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getRefundLogisticAgain(token, body);
    }


    public Observable<CommonResponse<RefundDetailBean>> getStoreRefundDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getStoreRefundDetail(token, body);
    }

    public Observable<CommonResponse> postApproveRefund(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.postApproveRefund(token, body);
    }


    public Observable<CommonResponse> paymentRefund(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.paymentRefund(token, body);

    }


    public Observable<CommonResponse> getCoderCategory(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getCoderCategory(token, body);

    }


    public Observable<CommonResponse<RefundProgressBean>> getRefundConsult(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getRefundConsult(token, body);
    }


    public Observable<CommonResponse<AfterSalesBean>> getRefundPage(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);

        return tmApis.getRefundPage(token, body);
    }


    /**
     * Single-file upload with a fixed image/jpeg type. opType goes to the proxy next to the part,
     * and the list overload below reaches the same uploadform endpoint.
     */
    public Observable<CommonResponse<List<UploadFormBean>>> uploadFrom(String token, int opType, File file) {
        token = wrapToken(token);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/jpeg"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uploadform(token, body, opType);

    }


    public Observable<CommonResponse<List<UploadFormBean>>> uploadFromHasProgress(String token, int opType, File file, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        token = wrapToken(token);
        // ProgressRequestBody receives the file and the caller's callbacks. No MIME type is set
        // here, so the part's content type comes from that class.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, uploadCallbacks);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uploadform(token, body, opType);

    }


    /**
     * Several paths share one MIME type. An empty list sends a request with no file parts, and a
     * path to a missing file fails only when the body is written after subscription.
     */
    public Observable<CommonResponse<List<UploadFormBean>>> uploadFrom(String token, int opType, String fileType, List<String> files) {
        token = wrapToken(token);

        // The list is sized to files.size(), so it never grows during the loop. A null files
        // argument throws NullPointerException here, before anything is sent.
        List<MultipartBody.Part> list = new ArrayList<>(files.size());
        for (String file : files) {

            // Each string is treated as a file system path, and the part's filename is its last
            // segment.
            File use_file = new File(file);

            RequestBody fileBody = RequestBody.create(use_file, MediaType.parse(fileType));
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", use_file.getName(), fileBody);
            list.add(body);
        }
        // Calls the list-taking overload of uploadform. Every part repeats the "files" field name,
        // so the parts go out as one repeated field in list order.
        return tmApis.uploadform(token, list, opType);

    }


    public Observable<CommonResponse<OrderDetailResponse>> getStoreOrderDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getStoreOrderDetail(token, body);
    }


    public Observable<CommonResponse<MyOrderResponse>> evaluatePage(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.evaluatePage(token, body);
    }


    public Observable<CommonResponse> evaluatePublish(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.evaluatePublish(token, body);
    }


    public Observable<CommonResponse<OrderUserCenterCountResponse>> getOrderCount(String token) {
        token = wrapToken(token);
        return tmApis.getOrderCount(token);
    }


    public Observable<CommonResponse<OrderUserCenterCountResponse>> getStoreOrderCount(String token) {
        token = wrapToken(token);
        return tmApis.getStoreOrderCount(token);
    }


    /**
     * Paged anchor coupon query: the map body carries the criteria and AnchorCouponResponse holds
     * the result.
     */
    public Observable<CommonResponse<AnchorCouponResponse>> getAnchorCouponList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getAnchorCouponList(token, body);
    }


    public Observable<CommonResponse> livingPresendCoupon(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.livingPresendCoupon(token, body);
    }

    public Observable<CommonResponse<LiveCoupon>> queryNoticePresendingCoupon(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.queryNoticePresendingCoupon(token, body);
    }


    public Observable<CommonResponse<List<GetCouponBean>>> usergetcoupons(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.usergetcoupons(token, body);

    }


    public Observable<CommonResponse<CouponResponse>> getCouponList(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.getCouponList(token, body);
    }


    public Observable<CommonResponse<OrderCouponChange>> changeOrderCouponList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.changeOrderCouponList(token, body);

    }


    public Observable<CommonResponse<List<NewUserCouonBean>>> activitycouponpopup(Map<String, Object> map) {
        return tmApis.activitycouponpopup(map);
    }

    /**
     * Sent without a token. Unlike activitycouponpopup just above, it serialises its map into a
     * JSON body instead of passing it through.
     */
    public Observable<CommonResponse<NewUserCouonBean>> giftcoupon(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.giftcoupon(body);
    }


    public Observable<CommonResponse> getgiftcoupon(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getgiftcoupon(token, body);
    }

    public Observable<CommonResponse> createShortVideo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.createShortVideo(token, body);

    }

    public Observable<CommonResponse> editShortVideo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.editShortVideo(token, body);
    }

    public Observable<CommonResponse> deleteShortVideo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.deleteShortVideo(token, body);
    }


    /**
     * Sent without a token. The paging keys travel in the map, and the result comes back as a
     * MultiResult of MainShortVideo.
     */
    public Observable<CommonResponse<MultiResult<List<MainShortVideo>>>> listHomeShortVideo(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        return tmApis.listHomeShortVideo(body);
    }


    public Observable<CommonResponse<ShortVideoInfo>> shortVideoDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortVideoDetail(token, body);
    }

    public Observable<CommonResponse<MultiResult<List<ShortVideoItem>>>> listMyShortVideo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.listMyShortVideo(token, body);
    }

    public Observable<CommonResponse<List<ShortVideoDetail>>> shortVideoPlayDetail(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.shortVideoPlayDetail(token, body);
    }

    public Observable<CommonResponse<List<ShortVideoDetail>>> switchShortVideo(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.switchShortVideo(token, body);

    }

    public Observable<CommonResponse> likeShortVideo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.likeShortVideo(token, body);
    }


    /**
     * Caller-chosen MIME type. uplaodCustomRequestBody2 below reaches the same proxy method, but
     * its body comes from ProgressRequestBody.
     */
    public Observable<CommonResponse<UploadInfo>> uplaodShortVideo(String token, File file, String fileType) {
        token = wrapToken(token);
        RequestBody fileBody = RequestBody.create(file, MediaType.parse(fileType));
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uplaodShortVideo(token, body);
    }


    public Observable<CommonResponse<UploadInfo>> uplaodCustomRequestBody2(String token, File file, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        token = wrapToken(token);
        // No MIME type is supplied at this layer; the file and the callbacks go to
        // ProgressRequestBody, which builds the body.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, uploadCallbacks);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
        return tmApis.uplaodShortVideo(token, body);
    }


    public Observable<CommonResponse> shortVideoAddCount(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortVideoAddCount(token, body);

    }

    public Observable<CommonResponse> followShortVideoAuthor(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.followShortVideoAuthor(token, body);
    }


    public Observable<CommonResponse<List<ShortVideoDetail>>> shortVideoList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortVideoList(token, body);

    }


    public Observable<CommonResponse<VideoGoodBean>> shortvideospulist(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortvideospulist(token, body);
    }

    public Observable<CommonResponse<VideoAnchorBean>> shortvideoanchor(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortvideoanchor(token, body);
    }

    public Observable<CommonResponse<ShortVideoCommentCountResponse>> commentCount(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.commentCount(token, body);
    }


    /**
     * Top-level comments and their replies (shortvideoReply) come from separate paged endpoints,
     * each decoded into its own response type inside MultiResult.
     */
    public Observable<CommonResponse<MultiResult<List<ShortVideoCommentPageResponse>>>> shortvideoComment(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortvideoComment(token, body);
    }


    public Observable<CommonResponse<MultiResult<List<ShortVideoReplyPageResponse>>>> shortvideoReply(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortvideoReply(token, body);
    }

    /**
     * Returns the created comment as ShortVideoCommentPageResponse, the same type the paged
     * comment list uses. commentReplay does the same with the reply type.
     */
    public Observable<CommonResponse<ShortVideoCommentPageResponse>> commentAdd(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.commentAdd(token, body);
    }

    public Observable<CommonResponse<ShortVideoReplyPageResponse>> commentReplay(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.commentReplay(token, body);
    }

    public Observable<CommonResponse> commentThumbsUp(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.commentThumbsUp(token, body);
    }


    public Observable<CommonResponse<List<AtUserListResponse>>> atuserlist(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.atuserlist(token, body);
    }


    public Observable<CommonResponse> shortvideosharecount(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.shortvideosharecount(token, body);

    }


    public Observable<CommonResponse<NoticeShortVideoCommentBean>> noticeCommentInfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.noticeCommentInfo(token, body);
    }




    public Observable<CommonResponse<StoreInfo>> getStoreInfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getStoreInfo(token, body);
    }


    /**
     * Token-only. checkPaymentStatus below has the same shape and returns PayStatus.
     */
    public Observable<CommonResponse<StorePaymentOrder>> openStorePaymentOrder(String token) {
        token = wrapToken(token);
        return tmApis.openStorePaymentOrder(token);
    }


    public Observable<CommonResponse<PayStatus>> checkPaymentStatus(String token) {
        token = wrapToken(token);
        return tmApis.checkPaymentStatus(token);
    }

    public Observable<CommonResponse<List<BandCardListBean>>> mybankcardbag(String token) {
        token = wrapToken(token);
        return tmApis.mybankcardbag(token);
    }


    public Observable<CommonResponse> unbindbankcard(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.unbindbankcard(token, body);
    }


    /**
     * Decodes into CheckBankFirst. bankcardsmscode and verfiybankcard below follow the same shape,
     * each with its own map.
     */
    public Observable<CommonResponse<CheckBankFirst>> checkbankcard(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.checkbankcard(token, body);
    }


    public Observable<CommonResponse<BandCardBean>> bankcardsmscode(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.bankcardsmscode(token, body);
    }


    public Observable<CommonResponse> verfiybankcard(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.verfiybankcard(token, body);
    }


    public Observable<CommonResponse<MultiResult<List<CapitalFlowBean>>>> capitalflow(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.capitalflow(token, body);
    }



    /**
     * Overload of capitalflow: without a map it returns a single CapitalFlowInfoBean, while the
     * map version above returns a paged list of CapitalFlowBean. The argument count decides which
     * one runs.
     */
    public Observable<CommonResponse<CapitalFlowInfoBean>> capitalflow(String token) {
        token = wrapToken(token);
        return tmApis.capitalflow(token);
    }




    public Observable<CommonResponse<MultiResult<List<MoneyRecordBean>>>> cashouttrade(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.cashouttrade(token, body);
    }


    public Observable<CommonResponse<ActivityinfoBean>> getActivityInfo(String token, Map<String, Object> map) {
        token = wrapToken(token);
        // The token is wrapped, but the map goes to the proxy unchanged rather than as a JSON
        // body.
        return tmApis.getActivityInfo(token, map);
    }


    public Observable<CommonResponse<DockBean>> huodong(String token, String platformType) {
        token = wrapToken(token);
        // platformType is passed to the proxy as a separate argument, and no body is built.
        return tmApis.huodong(token, platformType);
    }


    public Observable<CommonResponse<List<ReportTypeBean>>> complaintReasons(String token) {
        token = wrapToken(token);
        return tmApis.complaintReasons(token);
    }


    public Observable<CommonResponse> freeopenstore(String token) {
        token = wrapToken(token);
        return tmApis.freeopenstore(token);
    }


    public Observable<CommonResponse<StorePayAmountResponse>> getStorePayAmount(String token) {
        token = wrapToken(token);
        return tmApis.getStorePayAmount(token);
    }


    public Observable<CommonResponse> idcardverify(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.idcardverify(token, body);
    }




    public Observable<CommonResponse<AmountBean>> getShareBonusAmount(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.getShareBonusAmount(token, body);
    }


    public Observable<CommonResponse<ShareBonusFlowBean>> requestShareBonusFlow(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.requestShareBonusFlow(token, body);
    }


    public Observable<CommonResponse> cashoutapplytrans(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.cashoutapplytrans(token, body);
    }


    public Observable<CommonResponse<PaymentBean>> juhepay(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // Token plus JSON map, decoded into PaymentBean. payquery below returns a
        // PaymentCallBackBean from the same kind of map.
        return tmApis.juhepay(token, body);

    }


    public Observable<CommonResponse<PaymentCallBackBean>> payquery(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.payquery(token, body);

    }


    public Observable<CommonResponse> complaintCreate(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.complaintCreate(token, body);
    }


    public Observable<CommonResponse<List<ReportListBean>>> mycomplaintList(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);
        return tmApis.mycomplaintList(token, body);
    }


    public Observable<CommonResponse<RechargePaymentBean>> rechargePayment(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.rechargePayment(token, body);

    }


    public Observable<CommonResponse<RechargeBean>> setRecharge(String token) {
        token = wrapToken(token);
        // Token-only, and the RechargeBean payload is decoded from CommonResponse.
        return tmApis.setRecharge(token);
    }



    public Observable<CommonResponse<BoLangFlowBean>> requestMeidouFlow(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.requestMeidouFlow(token, body);
    }


    public Observable<CommonResponse<LivingAmountBean>> getLivingAmount(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getLivingAmount(token, body);
    }


    public Observable<CommonResponse<MeidouBalanceBean>> getMeidouAmount(String token) {
        token = wrapToken(token);
        // The wrapper is named getMeidouAmount, but it forwards to getMeidouBalance.
        return tmApis.getMeidouBalance(token);
    }


    public Observable<CommonResponse> checkPay(String token, String rechargeId) {
        token = wrapToken(token);
        // The wrapper is named checkPay, but it forwards to checkRecharge, passing rechargeId as a
        // separate argument.
        return tmApis.checkRecharge(token, rechargeId);
    }



    // 波浪币

    public Observable<CommonResponse<BoLangFlowBean>> requestBolangFlow(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // requestBolangFlow shares BoLangFlowBean with requestMeidouFlow above but calls a
        // different proxy method.
        return tmApis.requestBolangFlow(token, body);
    }


    public Observable<CommonResponse<LivingAmountBean>> getBolangLivingAmount(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getBolangLivingAmount(token, body);
    }


    // 礼物列表
    public Observable<CommonResponse<GiftBean>> getGiftList(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // Token plus JSON map, decoded into GiftBean. buyGift below returns BuyGiftResultBean.
        return tmApis.getGiftList(token, body);
    }


    public Observable<CommonResponse<BuyGiftResultBean>> buyGift(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.buyGift(token, body);
    }



    public Observable<CommonResponse<MultiResult<List<SystemMsgBean>>>> sysnotice(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.sysnotice(token, body);
    }


    /**
     * Token-only. updateisread below also sends only the token and returns no typed payload.
     */
    public Observable<CommonResponse<MsgCount>> getnewcount(String token) {
        token = wrapToken(token);
        return tmApis.getnewcount(token);
    }


    public Observable<CommonResponse> updateisread(String token) {
        token = wrapToken(token);

        return tmApis.updateisread(token);
    }


    public Observable<CommonResponse<MessageFansdBean>> getUserFans(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);

        return tmApis.getUserFans(token, body);
    }

    public Observable<CommonResponse<MessageFavoriteBean>> getUserFavorite(String token, Map<String, Object> map) {
        token = wrapToken(token);

        RequestBody body = createBodyFromMap(map);

        // The wrapper is named getUserFavorite, but it forwards to getFavorite; getUserComment
        // below likewise calls getComment.
        return tmApis.getFavorite(token, body);

    }

    public Observable<CommonResponse<MessageCommentBean>> getUserComment(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);

        return tmApis.getComment(token, body);

    }

    public Observable<CommonResponse> feedbackSummit(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.feedbackSummit(token, body);

    }


    public Observable<CommonResponse> operatorblack(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.operatorblack(token, body);

    }


    public Observable<CommonResponse> queryuserblackstatus(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.queryuserblackstatus(token, body);

    }


    public Observable<CommonResponse<List<ShieldingBean>>> querymyblacklist(String token) {
        token = wrapToken(token);
        return tmApis.querymyblacklist(token);

    }


    public Observable<CheakTaoBaoBean> checktaobao(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // Returns CheakTaoBaoBean bare, outside CommonResponse, like getCartGoods, so generic
        // CommonResponse handling does not fit it.
        return tmApis.checktaobao(token, body);

    }


    public Observable<CommonResponse> binding(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.binding(token, body);
    }


    public Observable<CommonResponse> addorupdate(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);

        // Forwards to tmapi2, so this request uses that proxy's base address even though its body
        // is built like the tmApis calls.
        return tmapi2.addorupdate(token, body);
    }


    public Observable<CommonResponse> mergedocument(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmapi2.mergedocument(token, body);
    }



    public Observable<CommonResponse> spuinformationMergedocument(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmapi2.spuinformationMergedocument(token, body);

    }


    public Observable<CommonResponse<List<ShortVideoDetail>>> videopool(String token, Map<String, Object> map) {
        token = wrapToken(token);
        // Also on tmapi2, with the map passed through unchanged instead of serialised.
        return tmapi2.videopool(token, map);
    }


    public Observable<CommonResponse> spuAddupdate(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmapi2.spuAddupdate(token, body);

    }


    public Observable<CommonResponse<MultiResult<List<MainItemShopBean>>>> getRecommedShop(String token, Map<String, Object> map) {
        token = wrapToken(token);
        return tmapi2.getRecommedShop(token, map);

    }

    public Observable<CommonResponse> JpushwithNotification(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        // Sent without a token and through tmapi2. The whole payload is carried in the map.
        return tmapi2.JpushwithNotification(body);
    }

    public Observable<CommonResponse<VersionBean>> versionCheak(Map<String, Object> map) {
        RequestBody body = createBodyFromMap(map);
        // Sent without a token through tmApis, with the map serialised as a JSON body. The
        // VersionBean payload comes back inside CommonResponse.
        return tmApis.versionCheak(body);

    }


    public Observable<CommonResponse<CheckqualificationBean>> checkqualification(String token) {
        token = wrapToken(token);
        // Token-only. signininfoBean, userbalance, taskprogress, getcashoutinfo and getrule below
        // share this shape, each decoding into its own bean.
        return tmApis.checkqualification(token);
    }


    public Observable<CommonResponse<SignininfoBean>> signininfoBean(String token) {
        token = wrapToken(token);
        return tmApis.signininfoBean(token);

    }


    public Observable<CommonResponse<UserbalanceBean>> userbalance(String token) {
        token = wrapToken(token);
        return tmApis.userbalance(token);

    }


    public Observable<CommonResponse> usersignin(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.usersignin(token, body);

    }


    public Observable<CommonResponse> InChatCache(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        // Another tmapi2 call. The wrapped token and the JSON map go to that proxy's InChatCache
        // method.
        return tmapi2.InChatCache(token, body);

    }


    public Observable<CommonResponse<List<TaskprogressBean>>> taskprogress(String token) {
        token = wrapToken(token);
        return tmApis.taskprogress(token);

    }


    public Observable<CommonResponse> updatedailytaskprogress(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.updatedailytaskprogress(token, body);
    }


    public Observable<CommonResponse> receivedailytaskreward(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.receivedailytaskreward(token, body);

    }


    public Observable<CommonResponse> integralcashoutexchange(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.integralcashoutexchange(token, body);

    }


    public Observable<CommonResponse<BalanceFlowList>> balanceflow(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.balanceflow(token, body);

    }



    public Observable<CommonResponse> siginnoticeswitch(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.siginnoticeswitch(token, body);

    }



    public Observable<CommonResponse<DailytaskprogressBean>> usertimedailytaskprogress(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.usertimedailytaskprogress(token, body);

    }


    public Observable<CommonResponse<CashoutinfoBean>> getcashoutinfo(String token) {
        token = wrapToken(token);
        return tmApis.getcashoutinfo(token);

    }


    public Observable<CommonResponse<RuleBean>> getrule(String token) {
        token = wrapToken(token);
        return tmApis.getrule(token);

    }


    public Observable<CommonResponse> getSystime() {
        // No token and no arguments. The result is an untyped CommonResponse.
        return tmApis.getSystime();

    }



    public Observable<CommonResponse> identitychekcing(String token, Map<String, Object> map) {
        token = wrapToken(token);
        // The token is wrapped, and the map is passed to the proxy unchanged rather than
        // serialised.
        return tmApis.identitychekcing(token, map);

    }


    public Observable<CommonResponse> facerecognition(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.facerecognition(token, body);

    }



    public Observable<CommonResponse<String>> filterWord(String word) {
        // The word reaches the proxy exactly as given, and the payload inside CommonResponse is a
        // plain String.
        return tmApis.filterWords(word);

    }



    public Observable<CommonResponse<AdBean>> getAdDetailed(String appAdvertisementType) {
        // Sent without a token and keyed only by appAdvertisementType.
        return tmApis.getAdDetailed(appAdvertisementType);

    }



    public Observable<CommonResponse<ShareParamBean>> getWxCode(String token, Map<String, Object> map) {
        token = wrapToken(token);
        RequestBody body = createBodyFromMap(map);
        return tmApis.getWxCode(token, body);
    }


    public Observable<CommonResponse<StoreAssistanceBean>> getStoreDetailed(String token, String storeId) {
        token = wrapToken(token);
        // storeId is passed as a separate argument, and the wrapper name differs from the proxy's
        // getStoreDetail.
        return tmApis.getStoreDetail(token, storeId);
    }


    /**
     * Creates a new default Gson on each call instead of using GsonHelper's shared one, so custom
     * adapters or naming rules there do not apply. Default Gson omits null fields; a map holding
     * "page" → 1 becomes {"page":1}.
     */
    private RequestBody createBodyFromEntity(Object t) {
        Gson gson = new Gson();
        // RequestBody.create encodes the JSON string using the charset named in the media type,
        // here UTF-8.
        return RequestBody.create(gson.toJson(t), MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * Uses GsonHelper's shared Gson, so its settings decide how values are written. A null map
     * serialises to the text null, and that text is sent as the body.
     */
    private RequestBody createBodyFromMap(Map<String, Object> map) {
        Gson gson = GsonHelper.getGson();
        String jsonParam = gson.toJson(map);
        return RequestBody.create(jsonParam, MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * A null or empty token yields "", so an unauthenticated call still passes a string to the
     * proxy. Any non-empty value gets the prefix, even one that already starts with "Bearer ":
     * "Bearer x" becomes "Bearer Bearer x".
     */
    private String wrapToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            return "Bearer " + token;
        }
        return "";
    }


    /**
     * Static and without its own lock. Its first run happens inside the constructor, which
     * getInstance calls under the class lock. Each later init call sees the built client and does
     * nothing.
     */
    private static void initOkHttp() {
        if (okHttpClient == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so BaseUrlInterceptor sees
            // each request before CacheInterceptor does.
            clientBuilder.addInterceptor(new BaseUrlInterceptor());

            // 缓存
            File httpCacheDirectory = new File(Constants.PATH_CACHE);
            // 50 × 1024 × 1024 = 52,428,800 bytes, which still fits in int arithmetic before being
            // widened to long. OkHttp evicts the least recently used entries once the cache grows
            // past this size.
            long cacheSize = 50 * 1024 * 1024;
            Cache cache = new Cache(httpCacheDirectory, cacheSize);
            // Added as an application interceptor rather than a network interceptor, so it runs
            // before OkHttp's own cache lookup for every request.
            clientBuilder.addInterceptor(new CacheInterceptor());
            clientBuilder.cache(cache);
            //设置超时
            clientBuilder.connectTimeout(10, TimeUnit.SECONDS);
            // Connect is limited to 10 seconds. Reads and writes each get 20 seconds, a limit
            // OkHttp applies to each individual I/O operation rather than to the whole call.
            clientBuilder.readTimeout(20, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(20, TimeUnit.SECONDS);

            //错误重连
            clientBuilder.retryOnConnectionFailure(true);

            // The built client cannot be changed afterwards; altering its settings means building
            // a new one. The builder also turns on retry after a connection failure, which is
            // OkHttp's default setting.
            okHttpClient = clientBuilder.build();
        }
    }

}
