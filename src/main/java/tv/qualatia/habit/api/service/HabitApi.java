package tv.qualatia.habit.api.service;

import c.a.c_2;
import c.a.e;
import c.a.f;
import c.a.n;
import c.a.s;
import c.a.t;

import java.util.Map;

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
    @f(a = "auth/firstRun?platform=2")
    rx.a_2<FirstRunResponse> firstRun(@s(a = "clientVersion") String clientVersion,
                                                    @s(a = "deviceName") String deviceName,
                                                    @s(a = "osVersion") String osVersion,
                                                    @s(a = "screen") String screen);

    /**
     * 检查版本更新
     */
    @f(a = "auth/latestVersion?platform=2")
    rx.a_2<LatestVersionResponse> getLatestVersion(@s(a = "version") int version);

    /**
     * 注册用户
     */
    @f(a = "auth/register")
    rx.a_2<RegisterResponse> register(@s(a = "account") String account,
                                                    @s(a = "code") String code,
                                                    @s(a = "password") String password);

    /**
     * 获取登陆用户的验证码
     */
    @f(a = "auth/getVeriCode")
    rx.a_2<BaseResponse> getVerificationCode(@s(a = "account") String account);

    /**
     * 重置密码
     */
    @f(a = "auth/setPassword")
    rx.a_2<BaseResponse> setPassword(@s(a = "account") String account,
                                                @s(a = "password") String password);

    /**
     * 修改会员信息
     */
    @f(a = "mine/modifyMemberInfo")
    rx.a_2<BaseResponse> updateMemberInfo(@t Map<String, String> maps);

    /**
     * 验证验证码
     */
    @f(a = "auth/verifyCode")
    rx.a_2<BaseResponse> verifyCode(@s(a = "account") String account,
                                               @s(a = "code") String code);

    /**
     * 用户登出
     */
    @f(a = "auth/logout")
    rx.a_2<BaseResponse> logout();

    /**
     * 完善会员信息
     */
    @f(a = "auth/completeInformation")
    rx.a_2<BaseResponse> completeInformation(@s(a = "childBirthday") long childBirthday,
                                                            @s(a = "childGender") int childGender,
                                                            @s(a = "childName") String childName,
                                                            @s(a = "childQuestion") String childQuestion,
                                                            @s(a = "childSchool") String childSchool,
                                                            @s(a = "headteacher") int headteacher,
                                                            @s(a = "students") int students,
                                                            @s(a = "teacherClass") String teacherClass,
                                                            @s(a = "userName") String userName,
                                                            @s(a = "teacherSchool") String teacherSchool,
                                                            @s(a = "userType") int userType);

    /**
     * 生成邀请码
     */
    @f(a = "auth/generateInviteCode")
    rx.a_2<BaseResponse> generateInviteCode();

    /**
     * 验证邀请码
     */
    @f(a = "auth/verifiedInviteCode")
    rx.a_2<VerifiedInviteCodeResponse> verifyInviteCode(@s(a = "account") String account,
                                                                       @s(a = "inviteCode") String inviteCode);

    /**
     * 查询广告页
     */
    @f(a = "auth/screenAd")
    rx.a_2<ScreenAdResponse> getScreenAd(@s(a = "screen") String screen);

    /**
     * 用会员账号登录
     */
    @f(a = "auth/userLogin")
    rx.a_2<UserLoginResponse> userLogin(@s(a = "account") String account,
                                                      @s(a = "password") String password);

    /**
     * 三方登录
     */
    @f(a = "auth/vendorLogin")
    rx.a_2<UserLoginResponse> vendorLogin(@s(a = "accessToken") String accessToken,
                                                         @s(a = "avatar") String avatar,
                                                         @s(a = "expiry_in") long expiryIn,
                                                         @s(a = "from") int from,
                                                         @s(a = "gender") int gender,
                                                         @s(a = "nickname") String nickname,
                                                         @s(a = "openid") String openid,
                                                         @s(a = "platId") String platId,
                                                         @s(a = "unionid") String unionid);

    /**
     * 查询habitTypeId下的习惯列表
     */
    @f(a = "habit/habitTypeList")
    rx.a_2<HabitsResponse> getHabitTypeList(@s(a = "typeId") int typeId,
                                                      @s(a = "currentPage") int currentPage);

    /**
     * 修改会员信息
     */
    @f(a = "mine/modifyMemberInfo")
    rx.a_2<BaseResponse> modifyMemberInfo(@t Map<String, String> maps);


    /**
     * 建立习惯
     */
    @e
    @n(a = "habit/setHabit")
    rx.a_2<BaseResponse> setHabit(@c_2(a = "add2SomeOne") int add2SomeOne,
                                                @c_2(a = "day") String day,
                                                @c_2(a = "habitId") int habitId,
                                                @c_2(a = "join") int join,
                                                @c_2(a = "name") String name,
                                                @c_2(a = "time") long time,
                                                @c_2(a = "push") long push);


    /**
     * 根据条件查询习惯
     */
    @n(a = "habit/habitList")
    rx.a_2<HabitsResponse> getHabitList(@s(a = "memberId") int memberId,
                                                      @s(a = "sort") int sort,
                                                      @s(a = "subType") int subType,
                                                      @s(a = "userType") String userType,
                                                      @s(a = "currentPage") int currentPage);

    /**
     * 搜索习惯
     */
    @e
    @n(a = "habit/search")
    rx.a_2<HabitsResponse> searchHabit(@c_2(a = "key") String key,
                                                     @s(a = "currentPage") int currentPage);

    /**
     * 用户习惯设置
     */
    @f(a = "habit/userHabitSetInfo")
    rx.a_2<UserHabitSetInfoResponse> getUserHabitSetInfo(@s(a = "habitId") int habitId,
                                                                        @s(a = "memberId") int memberId);

    /**
     * 删除习惯
     */
    @f(a = "habit/deleteHabit")
    rx.a_2<BaseResponse> deleteHabit(@s(a = "habitId") int habitId);


    /**
     * 获取标签列表
     */
    @f(a = "habit/getTagList")
    rx.a_2<TagListResponse> getTagList(@s(a = "currentPage") int currentPage);


    /**
     * 获取常用列表
     */
    @f(a = "json/chang")
    rx.a_2<ChangResponse> getChang();


    /**
     * 获取排名列表
     */
    @f(a = "habit/habitRanklist")
    rx.a_2<HabitRankListResponse> getHabitRankList(@s(a = "habitId") int habitId,
                                                                  @s(a = "currentPage") int currentPage);


    /**
     * 获取习惯类型信息
     */
    @f(a = "habit/habitType")
    rx.a_2<HabitTypeResponse> getHabitTypes();

    /**
     * 获取习惯打卡记录列表
     */
    @f(a = "habit/queryHabitRecordList")
    rx.a_2<HabitRecordListResponse> getHabitRecordList(@s(a = "habitId") int habitId,
                                                                      @s(a = "type") int type,
                                                                      @s(a = "currentPage") int currentPage);


    /**
     * 查询图文列表
     */
    @f(a = "feature/getFeatureArticleList")
    rx.a_2<ArticleResponse> getFeatureArticleList(@s(a = "currentPage") int currentPage);


    /**
     * 查询图文详情
     */
    @f(a = "feature/getFeatureArticleDetail")
    rx.a_2<ArticleDetailResponse> getFeatureArticleDetail(@s(a = "id") int id);


    /**
     * 点赞
     */
    @f(a = "article/praise")
    rx.a_2<PraiseResponse> praiseArticle(@s(a = "good") int good,
                                                       @s(a = "recordId") int recordId);

    /**
     * 评论
     */
    @e
    @n(a = "article/comment")
    rx.a_2<BaseResponse> commentArticle(@c_2(a = "recordId") int recordId,
                                                        @c_2(a = "content") String content);


    /**
     * 发布记录
     */
    @e
    @n(a = "article/record")
    rx.a_2<BaseResponse> recordArticle(@c_2(a = "content") String content,
                                                      @c_2(a = "lat") long lat,
                                                      @c_2(a = "lng") long lng,
                                                      @c_2(a = "type") int type,
                                                      @c_2(a = "typeId") int typeId);


    /**
     * 为记录提交图片列表
     */
    @e
    @n(a = "article/record")
    rx.a_2<BaseResponse> recordArticleImages(@c_2(a = "id") String id,
                                                            @c_2(a = "imgObjList") String imgObjList);

    /**
     * 查询圈子详情
     */
    @f(a = "article/queryRecordDetail")
    rx.a_2<QueryRecordDetailResponse> getRecordDetail(@s(a = "recordId") int recordId);

    /**
     * 删除圈子
     */
    @f(a = "article/delArticle")
    rx.a_2<BaseResponse> deleteArticle(@s(a = "id") int id);

    /**
     * 关注好友
     */
    @f(a = "mine/attention")
    rx.a_2<ChangeAttentionResponse> changeAttention(@s(a = "memberId") int memberId,
                                                                   @s(a = "state") int state,
                                                                   @s(a = "friendsType") int friendsType);

    /**
     * 查询好友列表
     */
    @f(a = "mine/getFriendsList")
    rx.a_2<FollowerResponse> getFriendsList(@s(a = "memberId") int memberId,
                                                          @s(a = "key") String key,
                                                          @s(a = "type") int type,
                                                          @s(a = "pageSize") int pageSize);


    /**
     * 添加约专家
     */
    @e
    @n(a = "feature/addReservation")
    rx.a_2<AppointResponse> addReservation(@c_2(a = "memberId") int memberId,
                                                          @c_2(a = "desc") String desc,
                                                          @c_2(a = "name") String name,
                                                          @c_2(a = "phone") String phone);


    /**
     * 根据条件查询约专家列表
     */
    @f(a = "feature/getExpertMemberList")
    rx.a_2<AppointmentResponse> getExpertMemberList(@s(a = "memberId") int memberId,
                                                                   @s(a = "currentPage") int currentPage);

    /**
     * 专家详情
     */
    @f(a = "feature/getExpertDetail")
    rx.a_2<AppointmentDetailResponse> getExpertDetail(@s(a = "memberId") int memberId);

    /**
     * 查询消息列表
     */
    @f(a = "habit/messageList")
    rx.a_2<MessageResponse> getMessageList(@s(a = "type") int type);


    /**
     * 查询活动详情
     */
    @f(a = "activity/queryActivityDetail?pageSize=60")
    rx.a_2<QueryActivityDetailResponse> getActivityDetail(@s(a = "activityId") int activityId,
                                                                         @s(a = "currentPage") int currentPage);


    /**
     * 查询我的活动
     */
    @e
    @n(a = "mine/getMyActivityList")
    rx.a_2<MyActivityListResponse> getMyActivityList(@c_2(a = "memberId") int memberId,
                                                                  @c_2(a = "isPay") int isPay,
                                                                  @c_2(a = "currentPage") int currentPage);

    /**
     * 查询活动列表
     */
    @f(a = "activity/queryActivityDataList?pageSize=60")
    rx.a_2<QueryActivityDataListResponse> getActivityDataList(@s(a = "currentPage") int currentPage);

    /**
     * 活动报名
     */
    @f(a = "activity/signUp")
    rx.a_2<BaseResponse> signUp(@s(a = "activityId") int activityId,
                                              @s(a = "name") CharSequence name,
                                              @s(a = "tel") CharSequence tel,
                                              @s(a = "person") int person,
                                              @s(a = "payType") int payType);

    /**
     * 获取动态记录列表
     */
    @f(a = "habit/queryDynamicRecordList")
    rx.a_2<RecordResponse> getDynamicRecordList(@s(a = "type") int type,
                                                           @s(a = "currentPage") int currentPage);

    /**
     * 查询会员信息
     */
    @f(a = "mine/getUserBaseInfo")
    rx.a_2<MineInfoResponse> getUserBaseInfo(@s(a = "memberId") int memberId);

    /**
     * 查询会员详细信息
     */
    @f(a = "mine/getMemberDetail")
    rx.a_2<MineDataResponse> getMemberDetail(@s(a = "memberId") int memberId,
                                                        @s(a = "memberType") int memberType);

    /**
     * 查询微课列表
     */
    @f(a = "feature/getMicroVideoList")
    rx.a_2<MicroVideoResponse> getMicroVideoList(@s(a = "currentPage") int currentPage);


    /**
     * 提交反馈意见
     */
    @f(a = "mine/feedback")
    rx.a_2<BaseResponse> submitFeedback(@s(a = "content") String content);


    /**
     * 教育问答提交
     */
    @e
    @n(a = "feature/eduQuestion")
    rx.a_2<BaseResponse> submitEduQuestion(@c_2(a = "content") String content,
                                                          @c_2(a = "imgUrl") String imgUrl,
                                                          @c_2(a = "title") String title);


    /**
     * 教育问答内容列表
     */
    @f(a = "feature/getMemberEduQuestionList")
    rx.a_2<MemberEduQuestionResponse> getMemberEduQuestionList(@s(a = "memberId") int memberId,
                                                                              @s(a = "currentPage") int currentPage);

    /**
     * 教育问答详情
     */
    @f(a = "feature/getMemberEduQuestionDetail")
    rx.a_2<EduQuestionDetailResponse> getEduQuestionDetail(@s(a = "id") int id);

    /**
     * 获取banner
     */
    @f(a = "mine/getBannerAds")
    rx.a_2<QueryBannerAdsResponse> getBannerAds(@s(a = "from") int from);


    /**
     * 搜索用户
     */
    @e
    @n(a = "mine/searchMember")
    rx.a_2<MemberResponse> searchMember(@c_2(a = "key") String key);

    /**
     * 查询积分明细列表
     */
    @f(a = "mine/getCreditDetailList")
    rx.a_2<PointResponse> getCreditDetailList(@s(a = "currentPage") int currentPage);


    /**
     * 预支付订单
     */
    @f(a = "activity/prepay")
    rx.a_2<PrepayResponse> prepay(@s(a = "orderId") String orderId,
                                                 @s(a = "payType") int payType);

    /**
     * 查询等级
     */
    @f(a = "mine/getUserLevel")
    rx.a_2<LevelResponse> getUserLevel(@s(a = "memberId") int memberId);


    /**
     * 删除活动
     */
    @f(a = "activity/delActivity")
    rx.a_2<BaseResponse> deleteActivity(@s(a = "orderId") String orderId);


    /**
     * 成长档案-查询成长记录列表
     */
    @f(a = "mine/getGrowthRecordList")
    rx.a_2<GrowResponse> getGrowthRecordList(@s(a = "currentPage") int currentPage);


    /**
     * 成长档案-成长记录详情
     */
    @e
    @n(a = "mine/growthRecordDetail")
    rx.a_2<GrowthRecordDetailResponse> getGrowthRecordDetail(@c_2(a = "activityId") int activityId);


    /**
     * 成长档案-成长信息
     */
    @e
    @n(a = "mine/growthInfo")
    rx.a_2<GrowthInfoResponse> getGrowthInfo(@c_2(a = "habitId") int habitId);


    /**
     * 查询和我所有相关群组用户信息
     */
    @f(a = "mine/queryAllUsers")
    rx.a_2<GroupMemberResponse> getAllUsers();

    /**
     * 批量获取群成员信息
     */
    @f(a = "mine/queryGroupMemberInfo")
    rx.a_2<GroupMemberResponse> getGroupMemberInfo(@s(a = "userIdList") String userIds);

    /**
     * 签到
     */
    @f(a = "habit/signin")
    rx.a_2<SinResponse> signIn(@s(a = "habitId") int habitId,
                                              @s(a = "someOneHabit") int someOneHabit);


    /**
     * 签到记录
     */
    @f(a = "habit/singRecord")
    rx.a_2<SinRecordResponse> getSignRecord(@s(a = "habitId") int habitId,
                                                           @s(a = "someOneHabit") int someOneHabit);
}
