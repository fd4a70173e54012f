/*
 * Declares the habit backend's HTTP endpoints as Retrofit methods, each returning an RxJava
 * Observable of a response model that Gson decodes. Callers get the proxy through
 * ApiClient.getApi(), which resolves every relative path against the habit base URL. Most
 * endpoints are GET requests whose arguments become @Query parameters. Methods marked
 * @FormUrlEncoded POST their @Field arguments as a form body. getHabits posts with query
 * parameters only, and searchHabits sends its key as a form field but its page number in the
 * query. Fixed query parts in a path, such as platform=2 or pageSize=60, are sent together with
 * the method's own @Query values.
 */
package tv.qualatia.habit.api.service;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

import tv.qualatia.habit.api.models.base.BaseResponse;
import tv.qualatia.habit.api.models.responses.AppointResponse;
import tv.qualatia.habit.api.models.responses.AppointmentDetailResponse;
import tv.qualatia.habit.api.models.responses.AppointmentResponse;
import tv.qualatia.habit.api.models.responses.ArticleDetailResponse;
import tv.qualatia.habit.api.models.responses.ArticleResponse;
import tv.qualatia.habit.api.models.responses.ChangResponse;
import tv.qualatia.habit.api.models.responses.ChangeAttentionResponse;
import tv.qualatia.habit.api.models.responses.EduQuestionDetailResponse;
import tv.qualatia.habit.api.models.responses.FirstRunResponse;
import tv.qualatia.habit.api.models.responses.FollowerResponse;
import tv.qualatia.habit.api.models.responses.GroupMemberResponse;
import tv.qualatia.habit.api.models.responses.GrowResponse;
import tv.qualatia.habit.api.models.responses.GrowthInfoResponse;
import tv.qualatia.habit.api.models.responses.GrowthRecordDetailResponse;
import tv.qualatia.habit.api.models.responses.HabitRankListResponse;
import tv.qualatia.habit.api.models.responses.HabitRecordListResponse;
import tv.qualatia.habit.api.models.responses.HabitTypeResponse;
import tv.qualatia.habit.api.models.responses.HabitsResponse;
import tv.qualatia.habit.api.models.responses.LatestVersionResponse;
import tv.qualatia.habit.api.models.responses.LevelResponse;
import tv.qualatia.habit.api.models.responses.MemberEduQuestionResponse;
import tv.qualatia.habit.api.models.responses.MemberResponse;
import tv.qualatia.habit.api.models.responses.MessageResponse;
import tv.qualatia.habit.api.models.responses.MicroVideoResponse;
import tv.qualatia.habit.api.models.responses.MineDataResponse;
import tv.qualatia.habit.api.models.responses.MineInfoResponse;
import tv.qualatia.habit.api.models.responses.MyActivityListResponse;
import tv.qualatia.habit.api.models.responses.PointResponse;
import tv.qualatia.habit.api.models.responses.PraiseResponse;
import tv.qualatia.habit.api.models.responses.PrepayResponse;
import tv.qualatia.habit.api.models.responses.QueryActivityDataListResponse;
import tv.qualatia.habit.api.models.responses.QueryActivityDetailResponse;
import tv.qualatia.habit.api.models.responses.QueryBannerAdsResponse;
import tv.qualatia.habit.api.models.responses.QueryRecordDetailResponse;
import tv.qualatia.habit.api.models.responses.RecordResponse;
import tv.qualatia.habit.api.models.responses.RegisterResponse;
import tv.qualatia.habit.api.models.responses.ScreenAdResponse;
import tv.qualatia.habit.api.models.responses.SinRecordResponse;
import tv.qualatia.habit.api.models.responses.SinResponse;
import tv.qualatia.habit.api.models.responses.TagListResponse;
import tv.qualatia.habit.api.models.responses.UserHabitSetInfoResponse;
import tv.qualatia.habit.api.models.responses.UserLoginResponse;
import tv.qualatia.habit.api.models.responses.VerifiedInviteCodeResponse;

public interface HabitApi {
    /**
     * 首次启动
     */
    @GET("auth/firstRun?platform=2")
    Observable<FirstRunResponse> firstRun(@Query("clientVersion") String clientVersion,
                                                    @Query("deviceName") String deviceName,
                                                    @Query("osVersion") String osVersion,
                                                    @Query("screen") String screen);

    /**
     * 检查版本更新
     */
    @GET("auth/latestVersion?platform=2")
    Observable<LatestVersionResponse> getLatestVersion(@Query("version") int version);

    /**
     * 注册用户
     */
    @GET("auth/register")
    Observable<RegisterResponse> register(@Query("account") String account,
                                                    @Query("code") String code,
                                                    @Query("password") String password);

    /**
     * 获取登陆用户的验证码
     */
    @GET("auth/getVeriCode")
    Observable<BaseResponse> getVerifyCode(@Query("account") String account);

    /**
     * 重置密码
     */
    @GET("auth/setPassword")
    Observable<BaseResponse> setPassword(@Query("account") String account,
                                                @Query("password") String password);

    /**
     * 修改会员信息
     */
    @GET("mine/modifyMemberInfo")
    Observable<BaseResponse> updateStudentInfo(@QueryMap Map<String, String> maps);

    /**
     * 验证验证码
     */
    @GET("auth/verifyCode")
    Observable<BaseResponse> checkVerifyCode(@Query("account") String account,
                                               @Query("code") String code);

    /**
     * 用户登出
     */
    @GET("auth/logout")
    Observable<BaseResponse> logout();

    /**
     * 完善会员信息
     */
    @GET("auth/completeInformation")
    Observable<BaseResponse> completeInformation(@Query("childBirthday") long childBirthday,
                                                            @Query("childGender") int childGender,
                                                            @Query("childName") String childName,
                                                            @Query("childQuestion") String childQuestion,
                                                            @Query("childSchool") String childSchool,
                                                            @Query("headteacher") int headteacher,
                                                            @Query("students") int students,
                                                            @Query("teacherClass") String teacherClass,
                                                            @Query("userName") String userName,
                                                            @Query("teacherSchool") String teacherSchool,
                                                            @Query("userType") int userType);

    /**
     * 生成邀请码
     */
    @GET("auth/generateInviteCode")
    Observable<BaseResponse> generateInviteCode();

    /**
     * 验证邀请码
     */
    @GET("auth/verifiedInviteCode")
    Observable<VerifiedInviteCodeResponse> verifyInviteCode(@Query("account") String account,
                                                                       @Query("inviteCode") String inviteCode);

    /**
     * 查询广告页
     */
    @GET("auth/screenAd")
    Observable<ScreenAdResponse> getScreenAd(@Query("screen") String screen);

    /**
     * 用会员账号登录
     */
    @GET("auth/userLogin")
    Observable<UserLoginResponse> userLogin(@Query("account") String account,
                                                      @Query("password") String password);

    /**
     * 三方登录
     */
    @GET("auth/vendorLogin")
    Observable<UserLoginResponse> vendorLogin(@Query("accessToken") String accessToken,
                                                         @Query("avatar") String avatar,
                                                         @Query("expiry_in") long expiryIn,
                                                         @Query("from") int from,
                                                         @Query("gender") int gender,
                                                         @Query("nickname") String nickname,
                                                         @Query("openid") String openid,
                                                         @Query("platId") String platId,
                                                         @Query("unionid") String unionid);

    /**
     * 查询habitTypeId下的习惯列表
     */
    @GET("habit/habitTypeList")
    Observable<HabitsResponse> getHabitsByType(@Query("typeId") int typeId,
                                                      @Query("currentPage") int currentPage);

    /**
     * 修改会员信息
     */
    @GET("mine/modifyMemberInfo")
    Observable<BaseResponse> updateTeacherInfo(@QueryMap Map<String, String> maps);


    /**
     * 建立习惯
     */
    @FormUrlEncoded
    @POST("habit/setHabit")
    Observable<BaseResponse> createHabit(@Field("add2SomeOne") int add2SomeOne,
                                                @Field("day") String day,
                                                @Field("habitId") int habitId,
                                                @Field("join") int join,
                                                @Field("name") String name,
                                                @Field("time") long time,
                                                @Field("push") long push);


    /**
     * 根据条件查询习惯
     */
    @POST("habit/habitList")
    Observable<HabitsResponse> getHabits(@Query("memberId") int memberId,
                                                      @Query("sort") int sort,
                                                      @Query("subType") int subType,
                                                      @Query("userType") String userType,
                                                      @Query("currentPage") int currentPage);

    /**
     * 搜索习惯
     */
    @FormUrlEncoded
    @POST("habit/search")
    Observable<HabitsResponse> searchHabits(@Field("key") String key,
                                                     @Query("currentPage") int currentPage);

    /**
     * 用户习惯设置
     */
    @GET("habit/userHabitSetInfo")
    Observable<UserHabitSetInfoResponse> queryUserHabitSetInfo(@Query("habitId") int habitId,
                                                                        @Query("memberId") int memberId);

    /**
     * 删除习惯
     */
    @GET("habit/deleteHabit")
    Observable<BaseResponse> deleteHabit(@Query("habitId") int habitId);


    /**
     * 获取标签列表
     */
    @GET("habit/getTagList")
    Observable<TagListResponse> getTagList(@Query("currentPage") int currentPage);


    /**
     * 获取常用列表
     */
    @GET("json/chang")
    Observable<ChangResponse> getChang();


    /**
     * 获取排名列表
     */
    @GET("habit/habitRanklist")
    Observable<HabitRankListResponse> getHabitRankList(@Query("habitId") int habitId,
                                                                  @Query("currentPage") int currentPage);


    /**
     * 获取习惯类型信息
     */
    @GET("habit/habitType")
    Observable<HabitTypeResponse> getHabitTypes();

    /**
     * 获取习惯打卡记录列表
     */
    @GET("habit/queryHabitRecordList")
    Observable<HabitRecordListResponse> getHabitRecords(@Query("habitId") int habitId,
                                                                      @Query("type") int type,
                                                                      @Query("currentPage") int currentPage);


    /**
     * 查询图文列表
     */
    @GET("feature/getFeatureArticleList")
    Observable<ArticleResponse> getFeatureArticleList(@Query("currentPage") int currentPage);


    /**
     * 查询图文详情
     */
    @GET("feature/getFeatureArticleDetail")
    Observable<ArticleDetailResponse> getArticleDetail(@Query("id") int id);


    /**
     * 点赞
     */
    @GET("article/praise")
    Observable<PraiseResponse> praise(@Query("good") int good,
                                                       @Query("recordId") int recordId);

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("article/comment")
    Observable<BaseResponse> addComment(@Field("recordId") int recordId,
                                                        @Field("content") String content);


    /**
     * 发布记录
     */
    @FormUrlEncoded
    @POST("article/record")
    Observable<BaseResponse> postRecord(@Field("content") String content,
                                                      @Field("lat") long lat,
                                                      @Field("lng") long lng,
                                                      @Field("type") int type,
                                                      @Field("typeId") int typeId);


    /**
     * 为记录提交图片列表
     */
    @FormUrlEncoded
    @POST("article/record")
    Observable<BaseResponse> postRecord(@Field("id") String id,
                                                            @Field("imgObjList") String imgObjList);

    /**
     * 查询圈子详情
     */
    @GET("article/queryRecordDetail")
    Observable<QueryRecordDetailResponse> queryRecordDetail(@Query("recordId") int recordId);

    /**
     * 删除圈子
     */
    @GET("article/delArticle")
    Observable<BaseResponse> removeRecord(@Query("id") int id);

    /**
     * 关注好友
     */
    @GET("mine/attention")
    Observable<ChangeAttentionResponse> changeAttention(@Query("memberId") int memberId,
                                                                   @Query("state") int state,
                                                                   @Query("friendsType") int friendsType);

    /**
     * 查询好友列表
     */
    @GET("mine/getFriendsList")
    Observable<FollowerResponse> getFollowers(@Query("memberId") int memberId,
                                                          @Query("key") String key,
                                                          @Query("type") int type,
                                                          @Query("pageSize") int pageSize);


    /**
     * 添加约专家
     */
    @FormUrlEncoded
    @POST("feature/addReservation")
    Observable<AppointResponse> addReservation(@Field("memberId") int memberId,
                                                          @Field("desc") String desc,
                                                          @Field("name") String name,
                                                          @Field("phone") String phone);


    /**
     * 根据条件查询约专家列表
     */
    @GET("feature/getExpertMemberList")
    Observable<AppointmentResponse> getMemberAppointments(@Query("memberId") int memberId,
                                                                   @Query("currentPage") int currentPage);

    /**
     * 专家详情
     */
    @GET("feature/getExpertDetail")
    Observable<AppointmentDetailResponse> getAppointmentDetail(@Query("memberId") int memberId);

    /**
     * 查询消息列表
     */
    @GET("habit/messageList")
    Observable<MessageResponse> queryMessageList(@Query("type") int type);


    /**
     * 查询活动详情
     */
    @GET("activity/queryActivityDetail?pageSize=60")
    Observable<QueryActivityDetailResponse> queryActivityDetail(@Query("activityId") int activityId,
                                                                         @Query("currentPage") int currentPage);


    /**
     * 查询我的活动
     */
    @FormUrlEncoded
    @POST("mine/getMyActivityList")
    Observable<MyActivityListResponse> getMyActivityList(@Field("memberId") int memberId,
                                                                  @Field("isPay") int isPay,
                                                                  @Field("currentPage") int currentPage);

    /**
     * 查询活动列表
     */
    @GET("activity/queryActivityDataList?pageSize=60")
    Observable<QueryActivityDataListResponse> queryActivityDataList(@Query("currentPage") int currentPage);

    /**
     * 活动报名
     */
    @GET("activity/signUp")
    Observable<BaseResponse> signUpActivity(@Query("activityId") int activityId,
                                              @Query("name") CharSequence name,
                                              @Query("tel") CharSequence tel,
                                              @Query("person") int person,
                                              @Query("payType") int payType);

    /**
     * 获取动态记录列表
     */
    @GET("habit/queryDynamicRecordList")
    Observable<RecordResponse> getRecords(@Query("type") int type,
                                                           @Query("currentPage") int currentPage);

    /**
     * 查询会员信息
     */
    @GET("mine/getUserBaseInfo")
    Observable<MineInfoResponse> getUserInfo(@Query("memberId") int memberId);

    /**
     * 查询会员详细信息
     */
    @GET("mine/getMemberDetail")
    Observable<MineDataResponse> getMineData(@Query("memberId") int memberId,
                                                        @Query("memberType") int memberType);

    /**
     * 查询微课列表
     */
    @GET("feature/getMicroVideoList")
    Observable<MicroVideoResponse> getMicroVideos(@Query("currentPage") int currentPage);


    /**
     * 提交反馈意见
     */
    @GET("mine/feedback")
    Observable<BaseResponse> postFeedback(@Query("content") String content);


    /**
     * 教育问答提交
     */
    @FormUrlEncoded
    @POST("feature/eduQuestion")
    Observable<BaseResponse> postRecord(@Field("content") String content,
                                                          @Field("imgUrl") String imgUrl,
                                                          @Field("title") String title);


    /**
     * 教育问答内容列表
     */
    @GET("feature/getMemberEduQuestionList")
    Observable<MemberEduQuestionResponse> getMemberQuestions(@Query("memberId") int memberId,
                                                                              @Query("currentPage") int currentPage);

    /**
     * 教育问答详情
     */
    @GET("feature/getMemberEduQuestionDetail")
    Observable<EduQuestionDetailResponse> getQuestionDetail(@Query("id") int id);

    /**
     * 获取banner
     */
    @GET("mine/getBannerAds")
    Observable<QueryBannerAdsResponse> queryBannerAds(@Query("from") int from);


    /**
     * 搜索用户
     */
    @FormUrlEncoded
    @POST("mine/searchMember")
    Observable<MemberResponse> searchMembers(@Field("key") String key);

    /**
     * 查询积分明细列表
     */
    @GET("mine/getCreditDetailList")
    Observable<PointResponse> getPoints(@Query("currentPage") int currentPage);


    /**
     * 预支付订单
     */
    @GET("activity/prepay")
    Observable<PrepayResponse> prepay(@Query("orderId") String orderId,
                                                 @Query("payType") int payType);

    /**
     * 查询等级
     */
    @GET("mine/getUserLevel")
    Observable<LevelResponse> getLevel(@Query("memberId") int memberId);


    /**
     * 删除活动
     */
    @GET("activity/delActivity")
    Observable<BaseResponse> cancelOrder(@Query("orderId") String orderId);


    /**
     * 成长档案-查询成长记录列表
     */
    @GET("mine/getGrowthRecordList")
    Observable<GrowResponse> getGrowList(@Query("currentPage") int currentPage);


    /**
     * 成长档案-成长记录详情
     */
    @FormUrlEncoded
    @POST("mine/growthRecordDetail")
    Observable<GrowthRecordDetailResponse> getGrowthRecordDetail(@Field("activityId") int activityId);


    /**
     * 成长档案-成长信息
     */
    @FormUrlEncoded
    @POST("mine/growthInfo")
    Observable<GrowthInfoResponse> getGrowthInfo(@Field("habitId") int habitId);


    /**
     * 查询和我所有相关群组用户信息
     */
    @GET("mine/queryAllUsers")
    Observable<GroupMemberResponse> getGroupMembers();

    /**
     * 批量获取群成员信息
     */
    @GET("mine/queryGroupMemberInfo")
    Observable<GroupMemberResponse> getGroupMembers(@Query("userIdList") String userIds);

    /**
     * 签到
     */
    @GET("habit/signin")
    Observable<SinResponse> signIn(@Query("habitId") int habitId,
                                              @Query("someOneHabit") int someOneHabit);


    /**
     * 签到记录
     */
    @GET("habit/singRecord")
    Observable<SinRecordResponse> getSignInRecord(@Query("habitId") int habitId,
                                                           @Query("someOneHabit") int someOneHabit);
}
