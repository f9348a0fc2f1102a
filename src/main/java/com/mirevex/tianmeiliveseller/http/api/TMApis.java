/*
 * Declares, for Retrofit, the HTTP endpoints the app calls. Each abstract method maps its
 * annotated verb, relative path, header, query values, form field or multipart parts onto one
 * request, and its return type tells the converter how to parse the reply. When the interface is
 * given to Retrofit.create, calls build requests from these annotations. With an RxJava 2 call
 * adapter, each returned Observable is cold, so a request goes out on every subscription. Most
 * methods take the Authorization value per call plus a caller-built RequestBody. The methods share
 * no state and impose no call order.
 */
package com.mirevex.tianmeiliveseller.http.api;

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
import com.mirevex.tianmeiliveseller.bean.order.OrderCache;
import com.mirevex.tianmeiliveseller.bean.order.OrderCouponChange;
import com.mirevex.tianmeiliveseller.bean.order.OrderDetailResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderResponse;
import com.mirevex.tianmeiliveseller.bean.order.OrderUserCenterCountResponse;
import com.mirevex.tianmeiliveseller.bean.order.RefundDetailBean;
import com.mirevex.tianmeiliveseller.bean.order.SubmitOrder;
import com.mirevex.tianmeiliveseller.bean.product.ProductBaseInfoBean;
import com.mirevex.tianmeiliveseller.bean.product.ProductDetail;
import com.mirevex.tianmeiliveseller.bean.product.SpuPageListBean;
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
import com.mirevex.tianmeiliveseller.bean.store.request.EditGoodsRequest;
import com.mirevex.tianmeiliveseller.bean.user.LoginInfo;
import com.mirevex.tianmeiliveseller.bean.user.OAuth;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.bean.user.UserDetailInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit implements this interface with a dynamic proxy that reads each method's annotations
 * once and then reuses that parsed form. An annotation a method cannot accept, such as a body on a
 * GET, only fails when that method is first used.
 */
public interface TMApis {
    /**
     * Compile-time constant: Java copies it into every class that reads it, so a change only
     * reaches those classes once they are recompiled. Retrofit requires a base URL to end in a
     * slash, which this value does. A relative path such as "api/live/livelist" is then appended
     * after that slash.
     */
    String HOST = "https://api.seller-live.example/";

    /**
     * Interface fields are implicitly public static final, so this is a constant false. Any branch
     * on it is settled at compile time and cannot be switched while the app runs.
     */
    boolean isDebugTest = false;

    //app更新
    @POST("api/appversion/check")
    Observable<CommonResponse<VersionBean>> versionCheak(@Body RequestBody requestBody);

    //登录与注册
    @POST("api/userapi/refreshtoken")
    Observable<CommonResponse<OAuth>> refreshToken(@Body RequestBody requestBody);

    /**
     * Declared with a raw CommonResponse, so the payload type is left open and callers can rely
     * only on the envelope. The target number and any other inputs travel inside the caller-built
     * body.
     */
    @POST("api/verifycodeapi/sendverifycode")
    Observable<CommonResponse> sendSmsCode (@Body RequestBody requestBody);

    /**
     * Sign-in declares no Authorization parameter, so nothing here attaches a token. The
     * credentials go in the caller-built body, and the reply is parsed as LoginInfo.
     */
    @POST("api/admin/signin")
    Observable<CommonResponse<LoginInfo>> login(@Body RequestBody requestBody);

    /**
     * A POST with no body parameter: Retrofit still attaches an empty request body, because OkHttp
     * will not build a POST without one. No token parameter is declared either.
     */
    @POST("api/userapi/userlogout")
    Observable<CommonResponse> userLogout();

    //直播间+直播接口
    @POST("api/live/queryliveroomlist")
    Observable<CommonResponse<MultiResult<List<MainRoom>>>> queryLiveRooms(@Body RequestBody requestBody);

    /**
     * Retrofit reads the full generic return type from the method signature, so
     * CommonResponse<MultiResult<List<MainShortVideo>>> reaches the converter intact despite
     * erasure. Changing any layer changes the JSON shape the reply must have. No token is sent.
     */
    @POST("api/live/shortvideopagelist")
    Observable<CommonResponse<MultiResult<List<MainShortVideo>>>> listHomeShortVideo(@Body RequestBody requestBody);

    /**
     * Same nested page shape as queryLiveRooms, but with an Authorization header. Retrofit omits
     * the header entirely when auth is null rather than sending an empty value.
     */
    @POST("api/live/livelist")
    Observable<CommonResponse<MultiResult<List<MainRoom>>>> getLivingRooms(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Unlike listMyShortVideo, the payload type is a bare List with no MultiResult page wrapper,
     * so the converter must find the items directly under the envelope.
     */
    @POST("api/live/shortvideolist")
    Observable<CommonResponse<List<ShortVideoDetail>>> shortVideoList(@Header("Authorization") String auth, @Body RequestBody
            requestBody);


    /**
     * Returns a single ShortVideoInfo. Which video is meant is decided only by the caller-built
     * body; no path or query value selects it.
     */
    @POST("api/live/shortvideodetail")
    Observable<CommonResponse<ShortVideoInfo>> shortVideoDetail(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Uses the same MultiResult page wrapper as listHomeShortVideo, but the elements are
     * ShortVideoItem and the request also carries the token that the home listing omits.
     */
    @POST("api/live/myshortvideopagelist")
    Observable<CommonResponse<MultiResult<List<ShortVideoItem>>>> listMyShortVideo(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Returns only a NoticeIdBean. Of the other notice calls, previewDetail takes a noticeId query
     * value, while the edit and delete calls identify a notice through their bodies.
     */
    @POST("api/live/createstudionotice")
    Observable<CommonResponse<NoticeIdBean>> createRoomPreview(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * A GET carrying only the token, so no parameter in this declaration can vary the reply. By
     * contrast, roomInfoClient posts a body and returns an Audience instead of an Anchor.
     */
    @GET("api/live/liveroompush")
    Observable<CommonResponse<Anchor>> roomInfoServer(@Header("Authorization") String auth);

    /**
     * The leading slash makes Retrofit resolve the path from the host root instead of from the
     * base URL's path. With a base URL like HOST, whose path is just the root, both spellings
     * reach the same address.
     */
    @POST("/api/live/liveroomplay")
    Observable<CommonResponse<Audience>> roomInfoClient(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Returns a list of the same Audience type that roomInfoClient returns singly, so each element
     * must have the same shape as that single reply.
     */
    @POST("api/live/slidelivingroom")
    Observable<CommonResponse<List<Audience>>> slidelivingroom(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Sends no token and declares a raw CommonResponse, so callers get an untyped payload and must
     * interpret it themselves.
     */
    @GET("api/live/currentstreamerstores")
    Observable<CommonResponse> getCurrentStore();

    /**
     * Same untyped, tokenless GET shape as getCurrentStore, pointed at the list path.
     */
    @GET("api/live/streamerstoreslist")
    Observable<CommonResponse> getStoreList();

    // 主播切换店铺
    @POST("api/live/switchstores")
    Observable<CommonResponse> switchStores();

    // 主播结束直播间
    @POST("api/live/closestudio")
    Observable<CommonResponse<EndCasterBean>> endCast(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Returns an OpenCast payload. The closestudio call just above returns EndCasterBean instead;
     * both take the token plus a caller-built body.
     */
    @POST("api/live/openstudio")
    Observable<CommonResponse<OpenCast>> openCast(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //举报
    @POST("api/live/report")
    Observable<CommonResponse> report();

    /**
     * Declares no parameters, so the request carries an empty POST body and no per-call token.
     */
    @POST("api/live/delfile")
    Observable<CommonResponse> delfile();

    //系统时间
    @GET("api/live/getsystime")
    Observable<CommonResponse> getSystime();

    //图片上传
    @POST("api/live/noticeuploadbybase64")
    Observable<CommonResponse> uplaodPreviewPicBase();

    @Multipart
    @POST("api/live/noticeuploadbyform")
    Observable<CommonResponse<UploadInfo>> uplaodPreviewPicForm(@Header("Authorization") String auth, @Part MultipartBody
            .Part part);

    /**
     * This base64 variant declares no body at all, unlike uploadCastPicForm below, so this
     * declaration attaches no image data.
     */
    @POST("api/live/idcarduploadbase64")
    Observable<CommonResponse> uploadCastPicBase64();

    /**
     * The same path is declared again later as followShortVideoAuthor with identical parameters,
     * so both method names send the same kind of request.
     */
    @POST("api/userapi/userfollowroom")
    Observable<CommonResponse> userFollowRoom(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Sends two parts: the caller's file part, and a part named cardSide whose content the
     * registered converter produces from the int. Because of the cardSide part, a null file part
     * still leaves one part and the request is still built.
     */
    @Multipart
    @POST("api/live/idcarduploadform")
    Observable<CommonResponse<UploadInfo>> uploadCastPicForm(@Header("Authorization") String auth, @Part MultipartBody
            .Part part, @Part("cardSide") int cardSide);

    /**
     * Creating, updating and deleting short videos each post a caller-built body with the token
     * and get back only the untyped envelope.
     */
    @POST("api/live/shortvideocreate")
    Observable<CommonResponse> createShortVideo(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Same shape as createShortVideo; which video is changed is decided by the body alone.
     */
    @POST("api/live/shortvideoupdate")
    Observable<CommonResponse> editShortVideo(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Deletion also returns the untyped envelope, so callers can only read the envelope to learn
     * whether it worked.
     */
    @POST("api/live/shortvideodelete")
    Observable<CommonResponse> deleteShortVideo(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Uploads the video file as a single multipart part and parses the reply as UploadInfo, the
     * same type that the picture uploads return.
     */
    @Multipart
    @POST("api/live/shortvideobyform")
    Observable<CommonResponse<UploadInfo>> uplaodShortVideo(@Header("Authorization") String auth, @Part MultipartBody
            .Part part);

    //直播间添加商品
    @POST("api/live/spuadd")
    Observable<CommonResponse<AddSpuResponse>> addSpu(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Goods pictures use their own upload path but the same single-part shape and UploadInfo reply
     * as the other form uploads.
     */
    @Multipart
    @POST("api/spu/upload")
    Observable<CommonResponse<UploadInfo>> uploadGoodsPicForm(@Header("Authorization") String auth, @Part MultipartBody
            .Part part);

    /**
     * Single-file form of uploadform: the file part is added unchanged, and uploadType becomes a
     * second part named uploadType. The reply is a List<UploadFormBean> even when only one file is
     * sent.
     */
    @Multipart
    @POST("api/admin/m/live/uploadform")
    Observable<CommonResponse<List<UploadFormBean>>> uploadform(@Header("Authorization") String auth, @Part MultipartBody
            .Part file, @Part("uploadType") int type);

    /**
     * Overload for several files: Retrofit adds each list element as its own part, in list order,
     * followed by the uploadType part. With an empty list the uploadType part remains, so the
     * request is still built. Java picks between the two overloads by the argument's static type,
     * List or single Part.
     */
    @Multipart
    @POST("api/admin/m/live/uploadform")
    Observable<CommonResponse<List<UploadFormBean>>> uploadform(@Header("Authorization") String auth, @Part
            List<MultipartBody.Part> file, @Part("uploadType") int type);

    /**
     * Portrait upload uses a separate path from uploadform and returns a single UploadInfo rather
     * than a list.
     */
    @Multipart
    @POST("api/admin/m/live/headuploadform")
    Observable<CommonResponse<UploadInfo>> uploadPortrait(@Header("Authorization") String auth, @Part MultipartBody
            .Part part);

    /**
     * The reply is wrapped in PayResponse, not CommonResponse, so code written against the
     * CommonResponse envelope cannot take this result.
     */
    @POST("api/wechatpay/pay")
    Observable<PayResponse<WechatPayParams>> wechatPrePay(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /* 直播 */
    @GET("api/live/livingstores")
    Observable<CommonResponse<List<MainShop>>> getLivingStores(@Header("Authorization") String auth);

    /**
     * 分类列表
     */
    @GET("api/live/livegroup")
    Observable<CommonResponse<List<MainChannel>>> getLivingGroup(@Header("Authorization") String auth);

    /**
     * 获取直播间内 视频列表
     */
    @POST("api/live/shortvideoplaydetail")
    Observable<CommonResponse<List<ShortVideoDetail>>> shortVideoPlayDetail(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 直播间内切换视频接口
     */
    @POST("api/live/switchshortvideoplaydetail")
    Observable<CommonResponse<List<ShortVideoDetail>>> switchShortVideo(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 点赞
     */
    @POST("api/live/shortvideothumbsup")
    Observable<CommonResponse> likeShortVideo(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 增加短视频浏览次数
     */
    @POST("api/live/shortvideoplaycount")
    Observable<CommonResponse> shortVideoAddCount(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 点赞
     */
    @POST("api/live/thumbsup")
    Observable<CommonResponse> thumbsUp(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 短视频分享次数
     */
    @POST("api/live/shortvideosharecount")
    Observable<CommonResponse> shortvideosharecount(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 获取直播间在线人数
     */
    @GET("api/live/roomonlinecount")
    Observable<CommonResponse<OnlineUserCountBean>> roomOnlineCount(@Query("roomId") String roomId);

    /**
     * 获取直播间点赞数量
     */
    @GET("api/live/roomthumbsupcount")
    Observable<CommonResponse<ThumbsUpCountBean>> roomThumbsupCount(@Query("roomId") String roomId);

    /**
     * 我的活动预告列表
     */
    @POST("api/live/mystudionoticelist")
    Observable<CommonResponse<AnchorPreviewList>> myPreviewList(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * 查看活动预告
     */
    @GET("api/live/detailstudionotice")
    Observable<CommonResponse<CastPreview>> previewDetail(@Header("Authorization") String auth, @Query("noticeId") String
            noticeId);

    /**
     * 编辑活动预告
     */
    @POST("api/live/editstudionotice")
    Observable<CommonResponse> editCastPreview(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 删除活动预告
     */
    @POST("api/live/delstudionotice")
    Observable<CommonResponse> deleteCastPreview(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 成为主播
     */
    @POST("api/live/streamerapply")
    Observable<CommonResponse> applyBeCast(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 人脸识别申请主播
     */
    @POST("api/live/anchorapplybyface")
    Observable<CommonResponse> anchorapplybyface(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 查看是否可以成为主播
     */
    @GET("api/live/checkanchorapply")
    Observable<CommonResponse<CheckAnchorApplyBean>> checkAnchorApply(@Header("Authorization") String auth);

    /**
     * 主播设置商品在线和下线
     */
    @POST("api/live/spuswitchonsale")
    Observable<CommonResponse> switchSpuInLive(@Header("Authorization") String auth, @Body RequestBody params);


    /**
     * 主播删除商品
     */
    @POST("api/live/spudel")
    Observable<CommonResponse> deleteSpuInLive(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 直播间发放优惠券
     */
    @POST("api/live/livingpresendcoupon")
    Observable<CommonResponse> livingPresendCoupon(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 主播获取直播间优惠券
     */
    @POST("api/couponapi/appcouponmakepage")
    Observable<CommonResponse<AnchorCouponResponse>> getAnchorCouponList(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 检查淘宝绑定
     */
    @POST("api/binding/check")
    Observable<CheakTaoBaoBean> checktaobao(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * 绑定淘宝
     */
    @POST("api/binding/binding")
    Observable<CommonResponse> binding(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Binding details are fetched by token alone with a GET; binding itself is posted through the
     * binding method above.
     */
    @GET("api/userbinding/userinfo")
    Observable<CommonResponse<BindingBean>> bindUserinfo(@Header("Authorization") String auth);

    /**
     * Untyped bank list. The typed card list with BandCardListBean elements comes from
     * mybankcardbag further down.
     */
    @GET("api/user/banklist")
    Observable<CommonResponse> banklist(@Header("Authorization") String auth);

    /**
     * Java tells the two capitalflow methods apart by their parameters. This GET with only the
     * token returns CapitalFlowInfoBean, while the two-argument version below posts a body and
     * returns a paged list of CapitalFlowBean.
     */
    @GET("api/admin/m/capitalflow/info")
    Observable<CommonResponse<CapitalFlowInfoBean>> capitalflow(@Header("Authorization") String auth);

    /**
     * 资金流水
     */
    @POST("api/admin/m/capitalflow/page")
    Observable<CommonResponse<MultiResult<List<CapitalFlowBean>>>> capitalflow(@Header("Authorization") String auth, @Body
            RequestBody requestBody);

    /**
     * Share-bonus flows come back as one ShareBonusFlowBean rather than a MultiResult page. The
     * amount call below posts to a sibling path and returns AmountBean.
     */
    @POST("api/capitalflow/sharebonus/page")
    Observable<CommonResponse<ShareBonusFlowBean>> requestShareBonusFlow(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * Uses the same token-plus-body shape as the page call, but the reply is an AmountBean total
     * instead of a flow listing.
     */
    @POST("api/capitalflow/sharebonus/amount")
    Observable<CommonResponse<AmountBean>> getShareBonusAmount(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * The bolang and meidou ledgers share response types: both page calls return BoLangFlowBean
     * and both amount calls return LivingAmountBean. A change to either type therefore affects
     * both ledgers.
     */
    @POST("api/bolangflow/page")
    Observable<CommonResponse<BoLangFlowBean>> requestBolangFlow(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Bolang amount; its payload type matches getLivingAmount's even though the path differs.
     */
    @POST("api/bolangflow/amount")
    Observable<CommonResponse<LivingAmountBean>> getBolangLivingAmount(@Header("Authorization") String auth, @Body RequestBody
            params);

    /**
     * Meidou page, parsed into the same BoLangFlowBean as requestBolangFlow.
     */
    @POST("api/meidouflow/page")
    Observable<CommonResponse<BoLangFlowBean>> requestMeidouFlow(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Meidou amount, parsed into the same LivingAmountBean as getBolangLivingAmount.
     */
    @POST("api/meidouflow/amount")
    Observable<CommonResponse<LivingAmountBean>> getLivingAmount(@Header("Authorization") String auth, @Body RequestBody
            params);

    //    查询直播间优惠券
    @POST("api/live/querynoticepresendingcoupon")
    Observable<CommonResponse<LiveCoupon>> queryNoticePresendingCoupon(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Returns one GoodsItem, not a list, even though the path refers to on-sale goods in general.
     */
    @POST("api/live/querynoticeonsalespu")
    Observable<CommonResponse<GoodsItem>> queryNoticeOnSaleSpu(@Header("Authorization") String auth, @Body RequestBody
            requestBody);

    /**
     * Paged list of LiveRoomBean items wrapped in MultiResult, the same page wrapper the other
     * live-room listings use.
     */
    @POST("api/live/myfollowlivingroom")
    Observable<CommonResponse<MultiResult<List<LiveRoomBean>>>> myfollowlivingroom(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * A null value drops that parameter from the URL.
     */
    @GET("api/address/list")
    Observable<CommonResponse<List<RegionItem>>> getAddressRegionList(@Query("areaType") String areaType, @Query("areaId") String
            areaId);

    /**
     * Every map entry becomes a query parameter, converted with toString by default, so {type=1}
     * sends ?type=1. Retrofit throws IllegalArgumentException if the map, a key or a value is
     * null, so callers must drop empty entries first.
     */
    @GET("api/carouse/bytype")
    Observable<CommonResponse<List<HomecarouselBean>>> getBanner(@QueryMap Map<String, Object> map);

    /**
     * No parameters and no token: a plain GET, parsed into the same HomecarouselBean list that
     * getBanner returns.
     */
    @GET("api/spu/homecarousel")
    Observable<CommonResponse<List<HomecarouselBean>>> homecarousel();

    /**
     * The first category level sends the token, while the second and third levels below take a
     * query map and no token.
     */
    @GET("api/category/first/list")
    Observable<CommonResponse<List<CategoryBean>>> getFirstCategory(@Header("Authorization") String auth);

    /**
     * The map follows the same rule as getBanner: null keys or values make Retrofit throw before
     * anything is sent.
     */
    @GET("api/cateogry/second/list")
    Observable<CommonResponse<List<CategoryBean>>> getSecondCategry(@QueryMap Map<String, Object> map);

    /**
     * Third-level lookup, also map-driven and tokenless; getGoodsThirdCategory further down
     * reaches a different path with the token and no map.
     */
    @GET("api/category/third/lists")
    Observable<CommonResponse<List<CategoryBean>>> getThirdCategry(@QueryMap Map<String, Object> map);

    /**
     * Returns only the default address; the list call below returns every address as AddressItem.
     */
    @GET("api/admin/m/useraddress/default")
    Observable<CommonResponse<AddressItem>> getDefaultAddress(@Header("Authorization") String auth);

    /**
     * Token-only GET. An empty list in the reply is a normal result, not an error.
     */
    @GET("api/admin/m/useraddress/list")
    Observable<CommonResponse<List<AddressItem>>> getAddressList(@Header("Authorization") String auth);

    /**
     * Adding, editing, removing and choosing the default address all post a caller-built body and
     * get back only the untyped envelope.
     */
    @POST("api/admin/m/useraddress/add")
    Observable<CommonResponse> addNewAddress(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * The body must identify the address being edited, because no path or query parameter does.
     */
    @POST("api/admin/m/useraddress/edit")
    Observable<CommonResponse> editAddress(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Removal by body; the result is only the envelope, so callers must read the envelope to learn
     * the outcome.
     */
    @POST("api/admin/m/useraddress/clear")
    Observable<CommonResponse> removeAddress(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Choosing the default address; getDefaultAddress then returns whatever the server marked.
     */
    @POST("api/admin/m/useraddress/setdefault")
    Observable<CommonResponse> setDefaultAddress(@Header("Authorization") String auth, @Body RequestBody params);


    /* 购物车 */
    @GET("api/cart/list")
    Observable<CartResponse2> getCartGoods(@Header("Authorization") String auth);

    /**
     * Adds goods to the cart and returns only the envelope; getCartGoods above returns its own
     * CartResponse2 type rather than CommonResponse.
     */
    @POST("api/cart/add")
    Observable<CommonResponse> addGoodsToCart(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Returns a PddUrlBean built from the product named in the body.
     */
    @POST("api/spu/pddurl")
    Observable<CommonResponse<PddUrlBean>> getPddUrl(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Full product detail. The three calls that follow fetch base info, media and coupon info from
     * sibling paths, each parsed into its own type.
     */
    @POST("api/spu/Info")
    Observable<CommonResponse<ProductDetail>> getProductDetail(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Base info only, parsed as ProductBaseInfoBean.
     */
    @POST("api/spu/baseinfo")
    Observable<CommonResponse<ProductBaseInfoBean>> getBaseInfo(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Media info only, parsed as MediaInfoBean.
     */
    @POST("api/spu/mediainfo")
    Observable<CommonResponse<MediaInfoBean>> getMediaInfo(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Coupon info for the product, parsed as CouponInfoBean.
     */
    @POST("api/spu/couponinfo")
    Observable<CommonResponse<CouponInfoBean>> getCouponinfo(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Home goods feed in the usual MultiResult page wrapper, with MainItemShopBean elements.
     */
    @POST("api/spu/homelist")
    Observable<CommonResponse<MultiResult<List<MainItemShopBean>>>> getHomeGoodList(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Sort order is conveyed wholly in the body, and the reply is the untyped envelope.
     */
    @POST("api/spu/sort")
    Observable<CommonResponse> spuSort(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Quantity changes go in the body; the reply carries no updated cart, so callers must fetch
     * the cart again with getCartGoods to see it.
     */
    @POST("api/cart/updateNum")
    Observable<CommonResponse> updateCartNum(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Removes several entries per call, while removeCart below posts to the singular path.
     */
    @POST("api/cart/removes")
    Observable<CommonResponse> removeInvalid(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Singular removal path, sibling of removeInvalid.
     */
    @POST("api/cart/remove")
    Observable<CommonResponse> removeCart(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Selection state in the cart is set by body and returns only the envelope.
     */
    @POST("api/cart/select")
    Observable<CommonResponse> selectGoodsInCart(@Header("Authorization") String auth, @Body RequestBody params);

    /* 订单相关接口 */

    @POST("api/order/addcahe")
    Observable<CommonResponse> addOrderCache(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Submits the order and returns SubmitOrder. The cache call just above posts to a sibling path
     * and returns only the envelope.
     */
    @POST("api/order/addorder")
    Observable<CommonResponse<SubmitOrder>> commitOrder(@Header("Authorization") String auth, @Body RequestBody params);

    /**
     * Reads payment details back, parsed as OrderCache.
     */
    @POST("api/order/paydetail")
    Observable<CommonResponse<OrderCache>> readPayInfo(@Header("Authorization") String auth, @Body RequestBody params);

    // 切换订单优惠券
    @POST("api/couponapi/changeordercoupon")
    Observable<CommonResponse<OrderCouponChange>> changeOrderCouponList(@Header("Authorization") String auth, @Body RequestBody params);

    // 查询店铺付费状态
    @GET("api/store/checkpaymentstatus")
    Observable<CommonResponse<PayStatus>> checkPaymentStatus(@Header("Authorization") String auth);

    /**
     * The leading slash resolves from the host root, which gives the same URL as the unslashed
     * paths when the base URL path is the root.
     */
    @POST("/api/order/sign")
    Observable<CommonResponse> signOrder(@Header("Authorization") String auth,  @Body RequestBody params);

    /**
     * Cancellation by body, returning the untyped envelope.
     */
    @POST("api/order/cancel")
    Observable<CommonResponse> cancelOrder(@Header("Authorization") String auth,@Body RequestBody params);

    /**
     * Deletion by body, returning the untyped envelope.
     */
    @POST("api/order/clear")
    Observable<CommonResponse> deleteOrder(@Header("Authorization") String auth,@Body RequestBody params);

    // 配送公司列表
    @GET("api/order/logisticlist")
    Observable<CommonResponse<List<DeliverCompanyItem>>> getDeliverCompany(@Header("Authorization") String auth);

    // 物流单号识别
    @POST("api/order/logisticcoderecognize")
    Observable<CommonResponse> getCoderCategory(@Header("Authorization") String auth,@Body RequestBody params);

    //退货退款
    @POST("api/refund/apply")
    Observable<CommonResponse> postApplyRefund(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Posts a return shipment number for a refund; the refund and its number are both carried in
     * the body.
     */
    @POST("api/refund/expressno")
    Observable<CommonResponse> postRefundExpressno(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Withdraws a refund request; the reply is only the envelope.
     */
    @POST("api/refund/cancel")
    Observable<CommonResponse> postRefundCancel(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Fetches refund logistics in the same LogisticsDetailResponse type that getLogistic uses for
     * orders.
     */
    @POST("api/refund/logistic")
    Observable<CommonResponse<LogisticsDetailResponse>> getRefundLogisticAgain(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //    获取订单列表
    @POST("api/admin/m/order/page")
    Observable<CommonResponse<OrderResponse>> getOrderList(@Header("Authorization") String auth, @Body RequestBody body);

    //    获取订单详情
    @POST("api/admin/m/order/detail")
    Observable<CommonResponse<OrderDetailResponse>> getOrderDetail(@Header("Authorization") String auth, @Body RequestBody body);

    //    获取数量
    @GET("api/admin/m/order/count")
    Observable<CommonResponse<OrderUserCenterCountResponse>> getOrderCount(@Header("Authorization") String auth);

    //    订单物流
    @GET("api/admin/m/order/logistic")
    Observable<CommonResponse<LogisticsDetailResponse>> getLogistic(@Header("Authorization") String auth, @Query("orderId") String orderId,
            @Query("itemId") String itemId);

    //    商家订单列表
    @POST("api/order/store/list")
    Observable<CommonResponse<OrderResponse>> getStoreOrderList(@Header("Authorization") String auth, @Body RequestBody body);

    //    商家订单详情
    @POST("api/order/store/detail")
    Observable<CommonResponse<OrderDetailResponse>> getStoreOrderDetail(@Header("Authorization") String auth, @Body RequestBody body);

    //    商家订单数量
    @GET("api/order/store/count")
    Observable<CommonResponse<OrderUserCenterCountResponse>> getStoreOrderCount(@Header("Authorization") String auth);

    @POST("api/admin/m/order/send")
        //    确认发货
    Observable<CommonResponse> sendDeliver(@Header("Authorization") String auth, @Body RequestBody body);

    //    售后列表
    @POST("api/admin/m/refund/page")
    Observable<CommonResponse<AfterSalesBean>> getRefundPage(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Returns a RefundProgressBean for the refund named in the body.
     */
    @POST("api/admin/m/refund/consult")
    Observable<CommonResponse<RefundProgressBean>> getRefundConsult(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Refund logistics on the admin path, parsed like the user-side getRefundLogisticAgain.
     */
    @POST("api/admin/m/refund/logistic")
    Observable<CommonResponse<LogisticsDetailResponse>> getRefundLogistic(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * The approval decision travels in the body; the reply is only the envelope.
     */
    @POST("api/admin/m/refund/approve")
    Observable<CommonResponse> postApproveRefund(@Header("Authorization") String auth, @Body RequestBody body);

    //    任务 签到开关
    @POST("api/integral/siginnoticeswitch")
    Observable<CommonResponse> siginnoticeswitch(@Header("Authorization") String auth, @Body RequestBody body);

    // 视频接口
    // 添加评论
    @POST("api/shortvideo/comment/add")
    Observable<CommonResponse<ShortVideoCommentPageResponse>> commentAdd(@Header("Authorization") String auth, @Body RequestBody body);

    // 提交点赞
    @POST("api/shortvideo/comment/thumbsup")
    Observable<CommonResponse> commentThumbsUp(@Header("Authorization") String auth, @Body RequestBody body);

    // 分页获取短视频评论
    @POST("api/shortvideo/comment/page")
    Observable<CommonResponse<MultiResult<List<ShortVideoCommentPageResponse>>>> shortvideoComment(@Header("Authorization") String
                                                                                                        auth, @Body RequestBody body);

    // 回复评论
    @POST("api/shortvideo/comment/reply")
    Observable<CommonResponse<ShortVideoReplyPageResponse>> commentReplay(@Header("Authorization") String
                                                                                  auth, @Body RequestBody body);

    /**
     * Comment counts come back as ShortVideoCommentCountResponse, separate from the paged comment
     * list above.
     */
    @POST("api/shortvideo/comment/count")
    Observable<CommonResponse<ShortVideoCommentCountResponse>> commentCount(@Header("Authorization") String
                                                                                    auth, @Body RequestBody body);


    /**
     * Replies are paged in MultiResult, with ShortVideoReplyPageResponse elements, the same type
     * that commentReplay returns singly.
     */
    @POST("api/shortvideo/reply/page")
    Observable<CommonResponse<MultiResult<List<ShortVideoReplyPageResponse>>>> shortvideoReply(@Header("Authorization") String
                                                                                                    auth, @Body RequestBody body);


    //@用户列表
    @POST("api/shortvideo/comment/atuserlist")
    Observable<CommonResponse<List<AtUserListResponse>>> atuserlist(@Header("Authorization") String
                                                                            auth, @Body RequestBody body);

    /**
     * User search results in the usual MultiResult page wrapper of SearchUserBean.
     */
    @POST("api/user/queryusermsg")
    Observable<CommonResponse<MultiResult<List<SearchUserBean>>>> queryuser(@Header("Authorization") String
                                                                                    auth, @Body RequestBody body);


    //关注作者
    @POST("api/userapi/userfollowroom")
    Observable<CommonResponse> followShortVideoAuthor(@Header("Authorization") String auth, @Body RequestBody params);

    //查询商品
    @POST("api/admin/m/spu/page")
    Observable<CommonResponse<GoodsManageResponse>> querySpu(@Header("Authorization") String auth,
                                                             @Body RequestBody params);

    //    提现记录
    @POST("api/admin/m/live/mycashouttradepagelist")
    Observable<CommonResponse<MultiResult<List<MoneyRecordBean>>>> cashouttrade(@Header("Authorization") String auth, @Body
            RequestBody requestBody);

    //    申请提现
    @POST("api/admin/m/live/cashoutapplytrans")
    Observable<CommonResponse> cashoutapplytrans(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //获取特定的优惠券
    @POST("api/couponapi/getcoupons")
    Observable<CommonResponse<List<GetCouponBean>>> usergetcoupons(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //获取活动优惠券
    @GET("api/couponapi/getnewregistrationactivity")
    Observable<CommonResponse<List<NewUserCouonBean>>> activitycouponpopup(@QueryMap Map<String, Object> map);

    /**
     * Declares no token, unlike getgiftcoupon below, which posts to a sibling path with one.
     */
    @POST("api/couponapi/giftcoupon")
    Observable<CommonResponse<NewUserCouonBean>> giftcoupon(@Body RequestBody requestBody);

    /**
     * Claims the gift coupon with the token; the reply is the untyped envelope.
     */
    @POST("api/couponapi/getgiftcoupon")
    Observable<CommonResponse> getgiftcoupon(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //删除银行卡
    @POST("api/admin/m/user/unbindbankcard")
    Observable<CommonResponse> unbindbankcard(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //设置默认银行卡
    @POST("api/admin/m/user/setdefaultbankcard")
    Observable<CommonResponse> setDefaultBankCard(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //获取默认银行卡
    @POST("api/admin/m/user/getdefaultbankcard")
    Observable<CommonResponse> getDefaultBankCard(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //获取银行卡列表
    @GET("api/admin/m/user/mybankcardbag")
    Observable<CommonResponse<List<BandCardListBean>>> mybankcardbag(@Header("Authorization") String auth);

    //绑定银行卡时，获得验证码
    @POST("api/admin/m/user/bankcardsmscode")
    Observable<CommonResponse<BandCardBean>> bankcardsmscode(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //检测银行卡信息是否正确
    @POST("api/admin/m/user/checkbankcard")
    Observable<CommonResponse<CheckBankFirst>> checkbankcard(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //保存银行卡
    @POST("api/admin/m/user/verfiybankcard")
    Observable<CommonResponse> verfiybankcard(@Header("Authorization") String auth, @Body RequestBody requestBody);

    //身份证验证
    @POST("api/user/idcardverify")
    Observable<CommonResponse> idcardverify(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Switches the collect state of a chat through the body; checkCollection below reads that
     * state back on its own path.
     */
    @POST("api/admin/switchcollectchat")
    Observable<CommonResponse> collectChat(@Header("Authorization") String auth, @Body RequestBody body);

    //查询会话状态
    @POST("api/admin/checkcollecstatus")
    Observable<CommonResponse> checkCollection(@Header("Authorization") String auth, @Body RequestBody body);

    //    查询左侧列表
    @POST("api/admin/querycolletchatlist")
    Observable<CommonResponse<List<CollectionMsgBean>>> getCollectionList(@Header("Authorization") String auth, @Body RequestBody body);

    //    转接
    @POST("api/admin/querytransfermsglist")
    Observable<CommonResponse> queryWaitMsgList(@Header("Authorization") String auth, @Body RequestBody body);

    //接收转接消息
    @POST("api/admin/removetransfer")
    Observable<CommonResponse> setReception(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * The path covers both follows and fans, and nothing but the body tells the two kinds of
     * request apart.
     */
    @POST("api/admin/m/user/followandfanspagelist")
        //    关注列表
    Observable<CommonResponse<MultiResult<List<MyAttentionBean>>>> followandfanspagelist(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Block status for a user comes back untyped.
     */
    @POST("api/user/queryuserblackstatus")
    Observable<CommonResponse> queryuserblackstatus(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Block and unblock both go through this one call, chosen by the body.
     */
    @POST("api/user/operatorblacklist")
        //    拉黑
    Observable<CommonResponse> operatorblack(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Token-only GET returning the caller's block list as ShieldingBean items.
     */
    @GET("api/user/querymyblacklist")
        //    拉黑列表
    Observable<CommonResponse<List<ShieldingBean>>> querymyblacklist(@Header("Authorization") String auth);

    /**
     * Goods shown in a live notice, parsed into GoodsListResponse like the two calls after it.
     */
    @POST("api/spu/querynoticespu")
    Observable<CommonResponse<GoodsListResponse>> getGoodsInLive(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Store goods listing; same GoodsListResponse type as getGoodsInLive.
     */
    @POST("api/spu/queryspupagelist")
        //    店铺商品列表
    Observable<CommonResponse<GoodsListResponse>> getGoodsOfStoreInLive(@Header("Authorization") String auth, @Body RequestBody
            body);

    /**
     * Global goods search sends no token, so results cannot depend on a per-call token.
     */
    @POST("api/spu/globalquery")
        //    商品搜索
    Observable<CommonResponse<GoodsListResponse>> searchGoods(@Body RequestBody body);

    /**
     * The keyword is percent-encoded by Retrofit into the query string, so a space becomes %20.
     */
    @GET("api/category/list")
        //    获取主营类目
    Observable<CommonResponse<List<GoodsCategory>>> getGoodsCategory(@Header("Authorization") String auth, @Query("keyword") String
            keyword);

    /**
     * Token-only GET. Unlike getThirdCategry above, it takes no query map.
     */
    @GET("api/category/third/list")
        //    获取第三级类目
    Observable<CommonResponse<List<ThirdCategory>>> getGoodsThirdCategory(@Header("Authorization") String auth);

    /**
     * Returns StorePayAmountResponse. Like checkPaymentStatus and openStorePaymentOrder, it sends
     * only the token.
     */
    @GET("api/store/getstorepayamount")
        //    获取支付入驻费入口
    Observable<CommonResponse<StorePayAmountResponse>> getStorePayAmount(@Header("Authorization") String auth);

    @GET(" api/store/freeopenstore")
        //    免费入驻
    Observable<CommonResponse> freeopenstore(@Header("Authorization") String auth);

    /**
     * A GET that returns a StorePaymentOrder, so every subscription issues a fresh request to this
     * path.
     */
    @GET("api/store/createpaymentorder")
        //    开通付费
    Observable<CommonResponse<StorePaymentOrder>> openStorePaymentOrder(@Header("Authorization") String auth);

    /**
     * Parsed into StoreAssistanceBean; storeId goes in the query string.
     */
    @GET("api/store/imstoreconfig")
        //    获取商家账户信息
    Observable<CommonResponse<StoreAssistanceBean>> getStoreDetail(@Header("Authorization") String auth, @Query("storeId") String
            storeId);

    /**
     * Store info selected by the body and parsed as StoreInfo.
     */
    @POST("api/store/storeinfo")
        //    店铺信息
    Observable<CommonResponse<StoreInfo>> getStoreInfo(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Paged list of SpuPageListBean in the MultiResult page wrapper.
     */
    @POST("api/spu/tbkstorespupage")
    //    淘宝客入驻商品列表
    Observable<CommonResponse<MultiResult<List<SpuPageListBean>>>> getTBstoreShop(@Header("Authorization") String auth, @Body RequestBody
            body);

    /**
     * The reply is parsed into EditGoodsRequest, the same type named as a request model, so its
     * fields must match the server's reply.
     */
    @POST("api/admin/m/spu/edit/detail")
        //    编辑商品详情
    Observable<CommonResponse<EditGoodsRequest>> getEditGoodsDetail(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Leading slash again; with a root-path base URL it resolves like the other live paths.
     */
    @POST("/api/live/addroomsharelog")
    //    直播间分享
    Observable<CommonResponse> addRoomShareLog(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Returns a ShareParamBean built from the body.
     */
    @POST("api/shareparam/getwxcode")
    Observable<CommonResponse<ShareParamBean>> getWxCode(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * platformType is a String query value, so passing null drops it from the URL.
     */
    @GET("api/activity/dock")
        //    活动入口
    Observable<CommonResponse<DockBean>> huodong(@Header("Authorization") String auth, @Query("platformType") String platformType);

    /**
     * Query map with the same non-null rule as getBanner; the reply is ActivityinfoBean.
     */
    @GET("api/activity/activityinfo")
        //    活动信息
    Observable<CommonResponse<ActivityinfoBean>> getActivityInfo(@Header("Authorization") String auth, @QueryMap Map<String, Object> map);

    /**
     * Feedback goes in the body, and the reply is only the envelope.
     */
    @POST("api/feedback/submit")
        //    提交意见和建议
    Observable<CommonResponse> feedbackSummit(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * The payload is a bare String. The text rides in the query string, so Retrofit
     * percent-encodes spaces and non-ASCII characters.
     */
    @GET("api/words/filter")
    Observable<CommonResponse<String>> filterWords(@Query("text") String text);

    @FormUrlEncoded
    @POST("api/userapi/editisstreamepage")
        //    修改下次登录页面
    Observable<CommonResponse> editNextLoginPage(@Header("Authorization") String auth, @Field("isStreamePage") int isStreamePage);

    /**
     * No token; the advertisement type is the only input, and a null value drops it.
     */
    @GET("api/app/androidappadvertisement")
    Observable<CommonResponse<AdBean>> getAdDetailed(@Query("appAdvertisementType") String appAdvertisementType);


    //    查询用户基本信息
    @POST("api/admin/m/userapi/queryuserbaseinfo")
    Observable<CommonResponse<UserDetailInfo>> userInfo(@Header("Authorization") String auth);

    //    用户中心
    @POST("api/admin/m/userapi/usercenter")
    Observable<CommonResponse<UserBaseInfo>> userCenter(@Header("Authorization") String auth);

    /**
     * Profile edits go in the body; userInfo above re-reads the result as UserDetailInfo.
     */
    @POST("api/admin/m/userapi/edituserbaseinfo")
    Observable<CommonResponse> editUserInfo(@Header("Authorization") String auth, @Body RequestBody body);

    //    修改密码
    @POST("api/admin/editaccpwd")
    Observable<CommonResponse> sendEditPsw(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * lastLoginChannel is an int query value, so 2 is sent as ?lastLoginChannel=2. A primitive
     * cannot be null, so this parameter is always present.
     */
    @GET("api/user/updatelastlogininfo")
    Observable<CommonResponse> updatelastlogininfo(@Header("Authorization") String auth, @Query("lastLoginChannel") int lastLoginChannel);

    /**
     * Its header parameter is named token rather than auth, but it fills the same Authorization
     * header.
     */
    @POST("api/gift/list")
    Observable<CommonResponse<GiftBean>> getGiftList(@Header("Authorization") String token, @Body RequestBody info);

    //    购买并赠送礼物
    @POST("api/gift/buysend")
    Observable<CommonResponse<BuyGiftResultBean>> buyGift(@Header("Authorization") String token, @Body RequestBody info);

    /**
     * System notices in the MultiResult page wrapper of SystemMsgBean.
     */
    @POST("api/sysnotice/list")
    Observable<CommonResponse<MultiResult<List<SystemMsgBean>>>> sysnotice(@Header("Authorization") String auth, @Body RequestBody
            body);


    /**
     * Daily task progress is returned as a plain list with no page wrapper.
     */
    @GET("api/integral/userdailytaskprogress")
    Observable<CommonResponse<List<TaskprogressBean>>> taskprogress(@Header("Authorization") String auth);

    /**
     * Both share-follow lists return MultiResult pages of ItemMoneyFansBean and differ only by
     * path.
     */
    @POST("api/user/newtodaysharefollowpage")
    Observable<CommonResponse<MultiResult<List<ItemMoneyFansBean>>>> newtodaysharefollowpage(@Header("Authorization") String auth, @Body
            RequestBody body);


    /**
     * Same element and page types as newtodaysharefollowpage.
     */
    @POST("api/user/sharefollowpage")
    Observable<CommonResponse<MultiResult<List<ItemMoneyFansBean>>>> sharefollowpage(@Header("Authorization") String auth, @Body
            RequestBody body);

    //获取拉新分享链接
    @GET("api/user/sharefollowlink")
    Observable<CommonResponse<MoneyQRBean>> sharefollowlink(@Header("Authorization") String auth);

    /**
     * Totals for the share-follow lists, parsed as TotalMoneyFansBean.
     */
    @GET("api/user/sharefollowsummary")
    Observable<CommonResponse<TotalMoneyFansBean>> sharefollowsummary(@Header("Authorization") String auth);


    /**
     * 获取用户优惠券列表
     */
    @POST("api/couponapi/queryusercouponpage")
    Observable<CommonResponse<CouponResponse>> getCouponList(@Header("Authorization") String token, @Body RequestBody info);

    /**
     * 码豆余额
     */
    @GET("api/meidou/balance")
    Observable<CommonResponse<MeidouBalanceBean>> getMeidouBalance(@Header("Authorization") String auth);

    /**
     * 码豆充值
     */
    @POST("api/meidou/recharge")
    Observable<CommonResponse<RechargePaymentBean>> rechargePayment(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 聚合支付
     */
    @POST("api/cfca/juhepay")
    Observable<CommonResponse<PaymentBean>> juhepay(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 查询支付结果
     */
    @POST("api/cfca/payquery")
    Observable<CommonResponse<PaymentCallBackBean>> payquery(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 添加商品
     */
    @POST("api/admin/m/spu/addspu")
    Observable<CommonResponse> manageAddSpuCanSortPic(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 添加商品
     */
    @POST("api/spu/add")
    Observable<CommonResponse> manageAddSpu(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 商品重新提交审核
     */
    @POST("api/admin/m/spu/reaudit")
    Observable<CommonResponse> manageReauditSpu(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 编辑商品
     */
    @POST("api/admin/m/spu/edit")
    Observable<CommonResponse> manageEditSpu(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * 删除商品
     */
    @POST("api/admin/m/spu/delete")
    Observable<CommonResponse> manageDeleteSpu(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * orderId goes in the query string; the raw CommonResponse leaves the recharge result untyped.
     */
    @GET("api/meidou/checkpay")
    Observable<CommonResponse> checkRecharge(@Header("Authorization") String auth, @Query("orderId") String orderId);


    /* 获取充值码豆列表 */
    @GET("api/meidou/recharge/list")
    Observable<CommonResponse<RechargeBean>> setRecharge(@Header("Authorization") String auth);


    /**
     * 消息标记已读
     */
    @GET("api/sysnotice/updateisread")
    Observable<CommonResponse> updateisread(@Header("Authorization") String auth);

    /**
     * Unread count parsed as MsgCount; updateisread above marks messages read without taking any
     * id.
     */
    @GET("api/sysnotice/getnewcount")
    Observable<CommonResponse<MsgCount>> getnewcount(@Header("Authorization") String auth);

    /**
     * Comment notices parsed as MessageCommentBean.
     */
    @POST("api/sysnotice/vodcomment")
    Observable<CommonResponse<MessageCommentBean>> getComment(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Fan notices parsed as MessageFansdBean.
     */
    @POST("api/sysnotice/userfans")
    Observable<CommonResponse<MessageFansdBean>> getUserFans(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Like notices parsed as MessageFavoriteBean.
     */
    @POST("api/sysnotice/vodthumbsup")
    Observable<CommonResponse<MessageFavoriteBean>> getFavorite(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Goods attached to a short video, parsed as VideoGoodBean.
     */
    @POST("api/live/shortvideospulist")
    Observable<CommonResponse<VideoGoodBean>> shortvideospulist(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * The anchor of a short video, parsed as VideoAnchorBean.
     */
    @POST("api/live/shortvideoanchor")
    Observable<CommonResponse<VideoAnchorBean>> shortvideoanchor(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Comment notice detail parsed as NoticeShortVideoCommentBean.
     */
    @POST("api/shortvideo/comment/noticeinfo")
    Observable<CommonResponse<NoticeShortVideoCommentBean>> noticeCommentInfo(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * User-side refund detail. getStoreRefundDetail below returns the same RefundDetailBean from
     * the store path.
     */
    @POST("api/admin/m/refund/detail")
    Observable<CommonResponse<RefundDetailBean>> getRefundDetail(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Store-side counterpart of getRefundDetail, with the same payload type.
     */
    @POST("api/refund/store/detail")
    Observable<CommonResponse<RefundDetailBean>> getStoreRefundDetail(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Complaint list as a plain List with no page wrapper.
     */
    @POST("api/complaint/mylist")
    Observable<CommonResponse<List<ReportListBean>>> mycomplaintList(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Token-only GET of complaint reasons as ReportTypeBean items.
     */
    @GET("api/complaint/reasons")
    Observable<CommonResponse<List<ReportTypeBean>>> complaintReasons(@Header("Authorization") String auth);

    /**
     * Leading slash; the complaint is described wholly by the body.
     */
    @POST("/api/complaint/create")
    Observable<CommonResponse> complaintCreate(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * The refund request goes in the body; the reply is only the envelope.
     */
    @POST("api/admin/payment/refund")
    Observable<CommonResponse> paymentRefund(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Publishes an evaluation and returns the envelope; evaluateList below reads evaluations
     * without a token.
     */
    @POST("api/evaluate/publish")
    Observable<CommonResponse> evaluatePublish(@Header("Authorization") String auth, @Body RequestBody requestBody);

    /**
     * Sends no token and parses the reply as EvaluateBean.
     */
    @POST("api/spu/evaluate/list")
    Observable<CommonResponse<EvaluateBean>> evaluateList(@Body RequestBody requestBody);
    //    获取评价列表
    @POST("api/evaluate/page")
    Observable<CommonResponse<MyOrderResponse>> evaluatePage(@Header("Authorization") String auth, @Body RequestBody requestBody);


    //实名认证
    @POST("api/facesearch/facerecognition")
    Observable<CommonResponse> facerecognition(@Header("Authorization") String auth, @Body RequestBody requestBody);
    /**
     * The query map must hold no null keys or values, or Retrofit throws before sending.
     */
    @GET("api/facesearch/identitychekcing")
    Observable<CommonResponse> identitychekcing(@Header("Authorization") String auth, @QueryMap Map<String, Object> map);
    /**
     * A verify code carried in the body drives this call; the reply is untyped.
     */
    @POST("api/user/closeymbyverifycode")
    Observable<CommonResponse> closeymbyverifycode(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Sign-in info parsed as SignininfoBean.
     */
    @GET("api/integral/querysignininfo")
    Observable<CommonResponse<SignininfoBean>> signininfoBean(@Header("Authorization") String auth);

    /**
     * Qualification check parsed as CheckqualificationBean.
     */
    @GET("api/integral/checkqualification")
    Observable<CommonResponse<CheckqualificationBean>> checkqualification(@Header("Authorization") String auth);

    /**
     * Rules parsed as RuleBean; token only.
     */
    @GET("api/integral/getrule")
    Observable<CommonResponse<RuleBean>> getrule(@Header("Authorization") String auth);

    /**
     * Posts the sign-in itself; the reply is only the envelope.
     */
    @POST("api/integral/usersignin")
    Observable<CommonResponse> usersignin(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Integral balance parsed as UserbalanceBean.
     */
    @GET("api/integral/userbalance")
    Observable<CommonResponse<UserbalanceBean>> userbalance(@Header("Authorization") String auth);

    /**
     * Balance flows parsed as BalanceFlowList, with paging details carried in the body.
     */
    @POST("api/integral/balanceflow")
    Observable<CommonResponse<BalanceFlowList>> balanceflow(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Cash-out info parsed as CashoutinfoBean.
     */
    @GET("api/integral/getcashoutinfo")
    Observable<CommonResponse<CashoutinfoBean>> getcashoutinfo(@Header("Authorization") String auth);

    /**
     * The path converts integral to meidou, whatever the method name says; the amount travels in
     * the body.
     */
    @POST("api/integral/integralexchangemeidou")
    Observable<CommonResponse> integralcashoutexchange(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Claims a daily task reward, with the task named in the body.
     */
    @POST("api/integral/receivedailytaskreward")
    Observable<CommonResponse> receivedailytaskreward(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Reports task progress; usertimedailytaskprogress below returns DailytaskprogressBean.
     */
    @POST("api/integral/updatedailytaskprogress")
    Observable<CommonResponse> updatedailytaskprogress(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Timed task progress comes back typed, unlike updatedailytaskprogress.
     */
    @POST("api/integral/usertimedailytaskprogress")
    Observable<CommonResponse<DailytaskprogressBean>> usertimedailytaskprogress(@Header("Authorization") String auth, @Body RequestBody body);

    //获取IM配置
    @GET("api/admin/imaccconfig")
    Observable<CommonResponse<IMConfig>> getIMConfig(@Header("Authorization") String auth);

    //成员进入通知
    @POST("api/live/immemberenternotice")
    Observable<CommonResponse> immemberenternotice(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * Invite content parsed as InvitecontentBean.
     */
    @POST("api/spu/invitecontent")
    Observable<CommonResponse<InvitecontentBean>> invitecontent(@Header("Authorization") String auth, @Body RequestBody body);

    /**
     * The youth-mode switch goes in the body; the reply is only the envelope.
     */
    @POST("api/user/operateyouthmodel")
    Observable<CommonResponse> operateyouthmodel(@Header("Authorization") String auth, @Body RequestBody requestBody);
}
