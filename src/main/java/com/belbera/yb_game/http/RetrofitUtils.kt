/*
 * Builds the app's HTTP layer from one shared OkHttpClient, made once when the object is first
 * used, and a Retrofit proxy of RetrofitImp that builder() returns. Each request passes three
 * interceptors: logging, then a check of the JSON "code" field that wipes stored user data when it
 * is -1, then one that stamps version, locale, device and bearer-token headers. Each endpoint
 * returns an RxJava 2 Flowable. The request is sent only when the caller subscribes, so callers
 * choose the thread with subscribeOn. Every proxy comes from builder(), which sets the locale
 * first, so each sent request carries that locale cookie.
 */
package com.belbera.yb_game.http

import android.content.pm.ApplicationInfo
import com.dylanc.longan.application
import com.belbera.yb_game.base.MyAPP
import com.belbera.yb_game.bean.ActivityDialogBean
import com.belbera.yb_game.bean.AppCheckBean
import com.belbera.yb_game.bean.AppInfoBean
import com.belbera.yb_game.bean.BalanceInfoBean
import com.belbera.yb_game.bean.BannerBean
import com.belbera.yb_game.bean.BaseBean
import com.belbera.yb_game.bean.DailyBean
import com.belbera.yb_game.bean.DailyListBean
import com.belbera.yb_game.bean.ExclusiveBean
import com.belbera.yb_game.bean.FreeclaimBean
import com.belbera.yb_game.bean.GameDetailBean
import com.belbera.yb_game.bean.GameListBean
import com.belbera.yb_game.bean.GameParametersBean
import com.belbera.yb_game.bean.GamePayListBean
import com.belbera.yb_game.bean.GameRoleBean
import com.belbera.yb_game.bean.GameTypeBean
import com.belbera.yb_game.bean.InviteListBean
import com.belbera.yb_game.bean.LimitListBean
import com.belbera.yb_game.bean.LoginBean
import com.belbera.yb_game.bean.MyFavBean
import com.belbera.yb_game.bean.PayBoxListBean
import com.belbera.yb_game.bean.RechargeBean
import com.belbera.yb_game.bean.RechargeStatusBean
import com.belbera.yb_game.bean.SelectFreeclaimBean
import com.belbera.yb_game.bean.ShareUrlBean
import com.belbera.yb_game.bean.SuggestSearchBean
import com.belbera.yb_game.bean.SystemNoticeBean
import com.belbera.yb_game.bean.UpdateAvatarBean
import com.belbera.yb_game.bean.UserInfoBean
import com.belbera.yb_game.bean.VipBean
import com.belbera.yb_game.bean.VipConfigBean
import com.belbera.yb_game.bean.VipInfoBean
import com.belbera.yb_game.constants.SPArgument
import com.belbera.yb_game.room.download.DownloadDataBase
import com.belbera.yb_game.room.notice.NoticeDataBase
import com.belbera.yb_game.room.userInfo.UserDataBase
import com.belbera.yb_game.utils.SPUtils
import com.google.gson.JsonParser
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

public object RetrofitUtils {
    /**
     * Built once in init and shared by every Retrofit instance builder() makes, so connections and
     * interceptors are reused across proxies.
     */
    private var client:OkHttpClient? = null
    /**
     * Read on each builder() call, so a new value applies only to proxies created afterwards.
     */
    public var baseUrl: String = "https://api.example/"

    /**
     * Replaced on each builder() call; only the latest instance is kept.
     */
    private var retrofit: Retrofit? = null

    /**
     * Null until builder() first runs; the header interceptor reads it when each request is sent.
     */
    private var locale:String?=null

    /**
     * Runs on first access to the object and reads the application's flags, so the application
     * context must already be available by then.
     */
    init {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // Added first, so it is the outermost interceptor. It logs the request before the headers
        // below are added, and the response after the code check has rebuilt it. BODY level logs
        // full request and response bodies (phone numbers, codes, tokens, ID numbers), so only a
        // debuggable build logs them; a release build logs nothing.
        httpLoggingInterceptor.level = if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Retries failed connections and gives each of connect, read and write 20 seconds.
        // Interceptors run in the order added on the way out and in reverse on the way back.
        client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor {
                // Passes the request on down the chain; the header interceptor runs after this
                // one, so the server sees the added headers.
                var response = it.proceed(it.request())
                // Only 2xx responses with a body are inspected; any other response, including an
                // error body, passes through unchanged.
                if (response.body != null && response.isSuccessful) {
                    val body = response.body
                    // string() reads the whole body into memory and closes it, so it can be read
                    // only once.
                    val bodyText = body?.string() ?: "{}"
                    // The body is parsed as a JSON object, and a missing code field yields null,
                    // which counts as 0 below. Example: {"code":-1} gives -1 and clears the
                    // stores, while {"data":[]} gives 0 and clears nothing.
                    val element = JsonParser.parseString(bodyText).asJsonObject.get("code")
                    val code = element?.asInt ?: 0
                    // code == -1: login expired, clear local user data
                    if (code == -1) {
                        // These clears run on whichever thread executes the call, not the main
                        // thread, and the response is still passed back to the caller afterwards.
                        SPUtils.clear()
                        UserDataBase.getDataBase(application).userDao().clearUserInfo()
                        NoticeDataBase.getDataBase(application).noticeDao().clearNotices()
                        DownloadDataBase.getDataBase(application).downloadDao().clearDownload()
                    }
                    // the body was consumed above, so rebuild it from the read string
                    response = response.newBuilder().body(
                        bodyText.toResponseBody()
                    ).build()
                }
                // Returned whether or not it was rebuilt; a rebuilt body holds the same text but
                // is created without a media type.
                response
            }
            .addInterceptor {
                // Values are read on every request, so a token or device ID saved after the client
                // was built is used on the next call.
                val builder = it.request().newBuilder()
                // User-Agent is removed first so that only this one is sent, while the other
                // headers are added, not set, so any an endpoint already has stay alongside them.
                // With no stored token, the template yields "Bearer null"; with no device ID, mac
                // falls back to "android_mac".
                builder
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", "TejieBox-APP/Android/"+MyAPP.instance.getVersion())
                    .addHeader("App-Version", MyAPP.instance.getVersion())
                    .addHeader("cookie","locale=${locale}")
                    .addHeader("Connection", "Upgrade, HTTP2-Settings")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Upgrade", "h2c")
                    .addHeader("Accept-Encoding", "identity")
                    .addHeader("mac", SPUtils.getString(SPArgument.DEVICE_ID)?:"android_mac")
                    .addHeader("Authorization", "Bearer ${SPUtils.getString(SPArgument.LOGIN_TOKEN)}")
                it.proceed(builder.build())
            }
            .build()
    }

    /**
     *
     * interface: 服务器端请求接口
     *
     */
    fun builder(): RetrofitImp {
        // Set before the proxy exists, so any request made through any proxy carries locale=zh.
        locale="zh"
        // A new Retrofit instance is built on every call, sharing the one client and picking up
        // the current baseUrl.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client!!)
            .addConverterFactory(BaseGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // The proxy's methods only describe requests; nothing is sent until the returned Flowable
        // is subscribed.
        return retrofit!!.create(RetrofitImp::class.java)
    }

    interface RetrofitImp {
        /**
         * 检查更新
         */
        @GET("/android/update/check")
        fun appCheck(@Query(value = "channel_code", encoded = true) channel_code: String): Flowable<AppCheckBean>

        /**
         * 应用信息
         */
        @GET("/android/app/info")
        fun appInfo(): Flowable<AppInfoBean>

        /**
         * 获取游戏启动参数
         */
        @GET("/android/games/{id}/startup-parameters")
        fun gameParameters(@Path("id") id: Int?=null): Flowable<GameParametersBean>

        /**
         * 公告列表
         */
        @GET("/android/app/messageList")
        fun systemNotice(): Flowable<SystemNoticeBean>

        /**
         * 提交手机号登陆
         */
        @FormUrlEncoded
        @POST("/android/login/login")
        fun login(
            @Field(value = "phone", encoded = true) phone: String,
            @Field(value = "captcha", encoded = true) captcha: String,
            @Field(value = "channel_code", encoded = true) channel_code: String
        ): Flowable<LoginBean>

        /**
         * 提交一键登陆
         */
        @FormUrlEncoded
        @POST("/android/login/aliyunOneClick")
        fun loginOneClick(
            @Field(value = "access_token", encoded = true) access_token:String
        ): Flowable<String>

        /**
         * 获取验证码
         */
        @FormUrlEncoded
        @POST("/android/login/sendCode")
        fun sendCode(
            @Field(
                value = "phone",
                encoded = true
            ) phone: String
        ): Flowable<BaseBean>

        /**
         * 获取验证码
         */
        @FormUrlEncoded
        @POST("/android/user/sendCode")
        fun sendCode2(
            @Field(
                value = "phone",
                encoded = true
            ) phone: String
        ): Flowable<BaseBean>

        /**
         * 获取个人信息
         */
        @GET("/android/user/info")
        fun userInfo(
        ): Flowable<UserInfoBean>

        /**
         * 更新用户头像
         */
        @Multipart
        @POST("/android/user/uploadAvatar")
        fun updateUserAvatar(
            @Part image: MultipartBody.Part
        ): Flowable<UpdateAvatarBean>

        /**
         * 更新用户信息
         */
        @FormUrlEncoded
        @POST("/android/user/update")
        fun updateUserInfo(
            @Field(value = "user_name") user_name: String?,
            @Field(value = "user_desc") user_desc: String?,
            @Field(value = "user_sex", encoded = true) user_sex: Int,
            @Field(value = "user_birthday", encoded = true) user_birthday: String?,
            @Field(value = "avatar_path", encoded = true) avatar_path: String?
        ): Flowable<BaseBean>


        /**
         * 获取用户余额信息
         */
        @GET("/android/user/balanceInfo")
        fun balanceInfo(
        ): Flowable<BalanceInfoBean>

        /**
         * Posts the same phone and captcha form as login, but to the user path and without
         * channel_code.
         */
        @FormUrlEncoded
        @POST("/android/user/updatePhone")
        fun updatePhone(
            @Field(value = "phone", encoded = true) phone: String,
            @Field(value = "captcha", encoded = true) captcha: String
        ): Flowable<BaseBean>

        /**
         * Takes no input and decodes the game type list.
         */
        @GET("/android/game/getGameTypeList")
        fun gameType(): Flowable<GameTypeBean>

        /**
         * 游戏列表接口
         */
        @FormUrlEncoded
        @POST("/android/game/list")
        fun gameList(
            @Field(value = "type", encoded = true) type: Int,
            @Field(value = "device_type", encoded = true) device_type: Int=2,
            @Field(value = "recharge_type", encoded = true) recharge_type: Int?,
            @Field(value = "type_version", encoded = true) type_version: String?=null,
            @Field(value = "name", encoded = true) name: String?=null,
            @Field(value = "page", encoded = true) page:Int=1
        ): Flowable<GameListBean>

        /**
         * game_id travels as a form field, not as a path segment.
         */
        @FormUrlEncoded
        @POST("/android/game/read")
        fun gameDetail(
            @Field(value = "game_id", encoded = true) game_id: Int
        ): Flowable<GameDetailBean>

        /**
         * Posts game_id with an integer is_cancel flag; gamePlay posts the same pair to the play
         * path.
         */
        @FormUrlEncoded
        @POST("/android/game/fav")
        fun gameFav(
            @Field(value = "game_id", encoded = true) game_id: Int,
            @Field(value = "is_cancel", encoded = true) is_cancel: Int
        ): Flowable<BaseBean>

        @FormUrlEncoded
        @POST("/android/game/play")
        fun gamePlay(
            @Field(value = "game_id", encoded = true) game_id: Int,
            @Field(value = "is_cancel", encoded = true) is_cancel: Int
        ): Flowable<BaseBean>

        /**
         * Posts game_id and gift_id, and the reply is decoded as MyFavBean.
         */
        @FormUrlEncoded
        @POST("/android/game/giftReceiveV2")
        fun giftReceive(
            @Field(value = "game_id", encoded = true) game_id: Int,
            @Field(value = "gift_id", encoded = true) gift_id: Int
        ): Flowable<MyFavBean>

        /**
         * Because wd is not marked encoded, Retrofit escapes any special characters in the typed
         * text.
         */
        @FormUrlEncoded
        @POST("/android/game/sugrec")
        fun searchSuggest(
            @Field(value = "wd") wd: String
        ): Flowable<SuggestSearchBean>

        /**
         * Takes no input and decodes to the same SuggestSearchBean as searchSuggest.
         */
        @GET("/android/game/hotSearch")
        fun hotSearch(): Flowable<SuggestSearchBean>

        /**
         * myFav, myPlay and search all decode to MyFavBean.
         */
        @GET("/android/game/myFav")
        fun myFav(
        ): Flowable<MyFavBean>

        @GET("/android/game/playList")
        fun myPlay(
        ): Flowable<MyFavBean>

        /**
         * page must be passed here, unlike gameList, where it defaults to 1.
         */
        @FormUrlEncoded
        @POST("/android/game/search")
        fun search(
            @Field(value = "wd") wd: String,
            @Field(value = "page", encoded = true) page:Int
        ): Flowable<MyFavBean>

        /**
         * Posts an id, and the reply decodes as DailyBean, as for shareFinish, limit and daily.
         */
        @FormUrlEncoded
        @POST("/android/activity.invite/receive")
        fun inviteReceive(
            @Field(value = "id", encoded = true) id: Int
        ): Flowable<DailyBean>

        @GET("/android/activity.invite/shareFinish")
        fun shareFinish(
        ): Flowable<DailyBean>

        @GET("/android/activity.invite/getShareUrl")
        fun shareUrl(
        ): Flowable<ShareUrlBean>

        @GET("/android/activity.invite/list")
        fun inviteList(
        ): Flowable<InviteListBean>

        @GET("/android/vip/cdk")
        fun vipInfo(
        ): Flowable<VipInfoBean>

        /**
         * is_renewal is nullable; when it is null, Retrofit omits the field from the form.
         */
        @FormUrlEncoded
        @POST("/android/vip/activateVip")
        fun openVip(
            @Field(value = "channel", encoded = true) channel: Int,
            @Field(value = "vip_level", encoded = true) vip_level: Int,
            @Field(value = "is_renewal", encoded = true) is_renewal: Int?
        ): Flowable<VipBean>

        @GET("/android/vip/configs")
        fun vipConfig(
        ): Flowable<VipConfigBean>

        /**
         * A POST with no parameters, so no form body is built.
         */
        @POST("/android/FreeClaim/claim")
        fun free_claim(
        ): Flowable<FreeclaimBean>

        @GET("/android/FreeClaim/checkClaim")
        fun select_free_claim(
        ): Flowable<SelectFreeclaimBean>

        @GET("/android/app/activityList")
        fun getActivity_dia(
        ): Flowable<ActivityDialogBean>

        /**
         * All six values go in the query string of a GET; none is marked encoded, so Retrofit
         * URL-encodes each.
         */
        @GET("/android/recharge/gamePay")
        fun rechargeGame(
            @Query("game_id") gameId: String,
            @Query("game_version") gameVersion: String,
            @Query("server_id") serverId: Int,
            @Query("player_id") playerId: Int,
            @Query("recharge_id") rechargeId: String,
            @Query("channel") channel: String
        ): Flowable<BaseBean>

        @GET("/android/recharge/getRechargeList")
        fun getRechargeList(
            @Query("game_version") gameVersion: String,
            @Query("server_id") serverId: Int,
            @Query("game_id") gameId: String
        ): Flowable<GamePayListBean>

        @GET("/android/recharge/getGameCharacters")
        fun getGameCharacters(
            @Query("game_id") gameId: String
        ): Flowable<GameRoleBean>

        @GET("/android/order/payList")
        fun payList(
        ): Flowable<PayBoxListBean>

        /**
         * amount is a String, so the caller decides its formatting before it is sent.
         */
        @GET("/android/order/create")
        fun payBox(
            @Query("channel") channel: Int,
            @Query("amount") amount: String
        ): Flowable<RechargeBean>


        @FormUrlEncoded
        @POST("/android/activity.limitTime/receive")
        fun limit(
            @Field(value = "id", encoded = true) id: Int
        ): Flowable<DailyBean>


        @GET("/android/activity.limitTime/list")
        fun limitList(
        ): Flowable<LimitListBean>

        @GET("/android/activity.dailyClockIn/submit")
        fun daily(
        ): Flowable<DailyBean>


        @GET("/android/activity.dailyClockIn/list")
        fun dailyList(
        ): Flowable<DailyListBean>

        @GET("/android/game/exclusiveZoneList")
        fun exclusiveZoneList(
        ): Flowable<ExclusiveBean>

        @FormUrlEncoded
        @POST("/android/game/started")
        fun to_game_started(
            @Field(value = "game_id", encoded = true) game_id: Int
        ): Flowable<BaseBean>

        /**
         * Both values skip URL encoding, so device_code is sent exactly as given.
         */
        @GET("/android/download/stats")
        fun downloadStats(
            @Query("game_id", encoded = true) game_id: Int,
            @Query("device_code", encoded = true) device_code: String
        ): Flowable<BaseBean>
        @GET("/android/game/banner")
        fun banner(): Flowable<BannerBean>
        @GET("/android/user/cancel")
        fun signOut(): Flowable<BaseBean>
        /**
         * Looks up an order's status by the no query value.
         */
        @GET("/android/order/orderStatus")
        fun payBoxListener(
            @Query("no") no: String
        ): Flowable<RechargeStatusBean>

        /**
         * real_name and identity_card are sent in a form body without URL encoding.
         */
        @FormUrlEncoded
        @POST("/android/user/identification")
        fun identification(
            @Field(value = "real_name", encoded = true) real_name: String,
            @Field(value = "identity_card", encoded = true) identity_card: String
        ): Flowable<BaseBean>
    }

}
