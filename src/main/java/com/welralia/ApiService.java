/*
 * Declares the app's HTTP API as a Retrofit service interface, so every network call the client
 * makes is described here as an annotated method. Retrofit builds the implementation at runtime
 * and resolves each path against the configured base URL. A path that starts with a slash, such as
 * "/Goods", resolves against the host root instead. Each method returns an RxJava 1 Observable,
 * usually of RES or RES wrapping a model type, and the caller subscribes to run the request and
 * get the parsed body. The interface holds no state, so its methods can be called in any order.
 */
package com.welralia;

import com.sylefen.ant.ui.mvp.model.AddClient;
import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.model.AdsTo;
import com.sylefen.ant.ui.mvp.model.Agent;
import com.sylefen.ant.ui.mvp.model.Album;
import com.sylefen.ant.ui.mvp.model.AlbumImg;
import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.model.AnswerComment;
import com.sylefen.ant.ui.mvp.model.ApplayRecord;
import com.sylefen.ant.ui.mvp.model.Article;
import com.sylefen.ant.ui.mvp.model.ArticleAndCommentDetial;
import com.sylefen.ant.ui.mvp.model.ArticleCat;
import com.sylefen.ant.ui.mvp.model.ArticleDemo;
import com.sylefen.ant.ui.mvp.model.ArticleNews;
import com.sylefen.ant.ui.mvp.model.BroadcastDetails;
import com.sylefen.ant.ui.mvp.model.CatList;
import com.sylefen.ant.ui.mvp.model.Catalog;
import com.sylefen.ant.ui.mvp.model.CheckIn;
import com.sylefen.ant.ui.mvp.model.Choiceness;
import com.sylefen.ant.ui.mvp.model.ChoicenessData;
import com.sylefen.ant.ui.mvp.model.Circle;
import com.sylefen.ant.ui.mvp.model.CircleDetail;
import com.sylefen.ant.ui.mvp.model.CircleModel;
import com.sylefen.ant.ui.mvp.model.CircleUser;
import com.sylefen.ant.ui.mvp.model.CircleUserInfo;
import com.sylefen.ant.ui.mvp.model.Client;
import com.sylefen.ant.ui.mvp.model.CloudAfterSales;
import com.sylefen.ant.ui.mvp.model.Collect;
import com.sylefen.ant.ui.mvp.model.ColumnEditData;
import com.sylefen.ant.ui.mvp.model.ColumnLists;
import com.sylefen.ant.ui.mvp.model.ColumnManagement;
import com.sylefen.ant.ui.mvp.model.Condition;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ConditionComment;
import com.sylefen.ant.ui.mvp.model.ConditionTaBgImage;
import com.sylefen.ant.ui.mvp.model.CourierList;
import com.sylefen.ant.ui.mvp.model.Course;
import com.sylefen.ant.ui.mvp.model.CourseQuizInfo;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.DeliveryDetails;
import com.sylefen.ant.ui.mvp.model.Discuss;
import com.sylefen.ant.ui.mvp.model.DrawInfoEntity;
import com.sylefen.ant.ui.mvp.model.ExpandTree;
import com.sylefen.ant.ui.mvp.model.ExpressDelivery;
import com.sylefen.ant.ui.mvp.model.FactoryInfo;
import com.sylefen.ant.ui.mvp.model.FindFriends;
import com.sylefen.ant.ui.mvp.model.Food;
import com.sylefen.ant.ui.mvp.model.FoodDetail;
import com.sylefen.ant.ui.mvp.model.FoodsCat;
import com.sylefen.ant.ui.mvp.model.GiftsEntity;
import com.sylefen.ant.ui.mvp.model.Goods;
import com.sylefen.ant.ui.mvp.model.GoodsClass;
import com.sylefen.ant.ui.mvp.model.GottaDetails;
import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.mvp.model.HealthCourses;
import com.sylefen.ant.ui.mvp.model.HotActivity;
import com.sylefen.ant.ui.mvp.model.HotColumnEntity;
import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.sylefen.ant.ui.mvp.model.IndexAskNumber;
import com.sylefen.ant.ui.mvp.model.IndexCircle;
import com.sylefen.ant.ui.mvp.model.IndexCityData;
import com.sylefen.ant.ui.mvp.model.IndexFristTask;
import com.sylefen.ant.ui.mvp.model.IndexStore;
import com.sylefen.ant.ui.mvp.model.InfoDataEntity;
import com.sylefen.ant.ui.mvp.model.LocatalUpdata;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.ManageColumnEntity;
import com.sylefen.ant.ui.mvp.model.MarkedCommit;
import com.sylefen.ant.ui.mvp.model.MeUserInfo;
import com.sylefen.ant.ui.mvp.model.MessageInfo;
import com.sylefen.ant.ui.mvp.model.MineAnswer;
import com.sylefen.ant.ui.mvp.model.MineClientInfo;
import com.sylefen.ant.ui.mvp.model.MineCollectArticles;
import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.sylefen.ant.ui.mvp.model.MineOrderContent;
import com.sylefen.ant.ui.mvp.model.MineProgram;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.MoveRecordingsF;
import com.sylefen.ant.ui.mvp.model.Msg;
import com.sylefen.ant.ui.mvp.model.MsgBroadcast;
import com.sylefen.ant.ui.mvp.model.MsgCondition;
import com.sylefen.ant.ui.mvp.model.MyAdvice;
import com.sylefen.ant.ui.mvp.model.MyAdviceDetail;
import com.sylefen.ant.ui.mvp.model.MyFenSi;
import com.sylefen.ant.ui.mvp.model.MyMember;
import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.model.MyQuestionContent;
import com.sylefen.ant.ui.mvp.model.MyQuestionDetials;
import com.sylefen.ant.ui.mvp.model.NeedHot;
import com.sylefen.ant.ui.mvp.model.NeedTest;
import com.sylefen.ant.ui.mvp.model.NeedTextAnswer;
import com.sylefen.ant.ui.mvp.model.NeedTextDemo;
import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.sylefen.ant.ui.mvp.model.NewDetails;
import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.sylefen.ant.ui.mvp.model.NewMsgSystem;
import com.sylefen.ant.ui.mvp.model.NewStore;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.model.Note;
import com.sylefen.ant.ui.mvp.model.Order;
import com.sylefen.ant.ui.mvp.model.PayMoneys;
import com.sylefen.ant.ui.mvp.model.PraisePerson;
import com.sylefen.ant.ui.mvp.model.PrivilegeReward;
import com.sylefen.ant.ui.mvp.model.QuesAndContent;
import com.sylefen.ant.ui.mvp.model.QuizEntity;
import com.sylefen.ant.ui.mvp.model.Raise;
import com.sylefen.ant.ui.mvp.model.RaiseDetail;
import com.sylefen.ant.ui.mvp.model.RaiseItem;
import com.sylefen.ant.ui.mvp.model.Rank;
import com.sylefen.ant.ui.mvp.model.RechargeRecording;
import com.sylefen.ant.ui.mvp.model.Recipe;
import com.sylefen.ant.ui.mvp.model.RecipeCat;
import com.sylefen.ant.ui.mvp.model.RecipesClass;
import com.sylefen.ant.ui.mvp.model.RecordHistory;
import com.sylefen.ant.ui.mvp.model.ReleaseConditionClass;
import com.sylefen.ant.ui.mvp.model.ReleaseConditions;
import com.sylefen.ant.ui.mvp.model.Reply;
import com.sylefen.ant.ui.mvp.model.RequestState;
import com.sylefen.ant.ui.mvp.model.ReturnDetails;
import com.sylefen.ant.ui.mvp.model.SearchAll;
import com.sylefen.ant.ui.mvp.model.SearchArticles;
import com.sylefen.ant.ui.mvp.model.SearchTrainCourse;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.mvp.model.ShipListEntity;
import com.sylefen.ant.ui.mvp.model.Store;
import com.sylefen.ant.ui.mvp.model.StoreClass;
import com.sylefen.ant.ui.mvp.model.Talk;
import com.sylefen.ant.ui.mvp.model.TalkComment;
import com.sylefen.ant.ui.mvp.model.Teacher;
import com.sylefen.ant.ui.mvp.model.Train;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.sylefen.ant.ui.mvp.model.TrainColumMore;
import com.sylefen.ant.ui.mvp.model.TrainColumnMores;
import com.sylefen.ant.ui.mvp.model.TrainCourseComment;
import com.sylefen.ant.ui.mvp.model.TrainCourseDetails;
import com.sylefen.ant.ui.mvp.model.TrainCourseNew;
import com.sylefen.ant.ui.mvp.model.TrainCourseNews;
import com.sylefen.ant.ui.mvp.model.TrainCourseTeacher;
import com.sylefen.ant.ui.mvp.model.TrainCourseTopic;
import com.sylefen.ant.ui.mvp.model.TreeRecyclerViewTeam;
import com.sylefen.ant.ui.mvp.model.UnreadEnytity;
import com.sylefen.ant.ui.mvp.model.Update;
import com.sylefen.ant.ui.mvp.model.UploadImage;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.model.UserPwdEntity;
import com.sylefen.ant.ui.mvp.model.Visit;
import com.sylefen.ant.ui.mvp.model.WayBillTwo;
import com.sylefen.ant.ui.mvp.model.ZhiBo;
import com.sylefen.ant.ui.mvp.model.wx;
import com.sylefen.ant.ui.widget.Id;
import com.utils.RES;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    // 登录
    @FormUrlEncoded
    @POST("User/Index/login")
    Observable<RES> login(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd);

    // 登录管理后台
    @FormUrlEncoded
    @POST("Manager.aspx?action=login")
    Observable<RES<MYNCLogin>> loginMYNCH(@Field("password") String password, @Field("UserName") String userName);

    // 获取管理后台登录信息
    @GET("Manager.aspx?action=checkmanagerlogin")
    Observable<RES<MYNCLoginInfo>> loginMYNCHInfo();

    // 退出登录
    @GET("User/Index/logout")
    Observable<RES> logout();

    // 注册
    @FormUrlEncoded
    @POST("User/Index/register")
    Observable<RES> register(@FieldMap HashMap<String, String> map);

    // 注册会员
    @FormUrlEncoded
    @POST("User/Index/register")
    Observable<RES> registerMember(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd
            , @Field("code") String code, @Field("openid") String openid, @Field("nickname") String nickname);

    // 注册经销商
    @FormUrlEncoded
    @POST("User/Index/daili_login")
    Observable<RES> registerProxy(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd);

    // 注册品牌代理
    @FormUrlEncoded
    @POST("User/Index/mobile_daili_reg")
    Observable<RES> registerDaiLiProxy(@Field("type") int type, @Field("user_name") String user_name,
                                  @Field("user_passwd") String user_passwd, @Field("api_id") int api_id,
                                  @Field("name") String name, @Field("user_mobile") String user_mobile,
                                  @Field("brand_level") String brand_level, @Field("wx_name") String wx_name,
                                  @Field("daili_type") int daili_type, @Field("brand_code") String brand_code,
                                  @Field("pwd_base64") String pwd_base64);

    // 绑定代理商
    @FormUrlEncoded
    @POST("User/User/binduser")
    Observable<RES> bindingProxy(@Field("user_name") String user_name, @Field("user_passwd") String user_passwd);

    // 绑定微信
    @FormUrlEncoded
    @POST("User/user/bindWx")
    Observable<RES> bindWx(@Field("member_wxunionid") String member_wxunionid, @Field("member_wxopenid") String member_wxopenid, @Field("member_wxinfo") String member_wxinfo);

    // 判断是否绑定微信
    @GET("User/user/bindWx?t=0")
    Observable<RES> bindWx();

    // 微信登录
    @FormUrlEncoded
    @POST("User/Wechat/login")
    Observable<RES> wechatLogin(@FieldMap HashMap<String, String> params);

    // 微信登录第一次
    @FormUrlEncoded
    @POST("User/Wechat/login")
    Observable<RES> wechatLoginFirst(@Field("member_wxunionid") String member_wxunionid);

    // 微信登录
    @FormUrlEncoded
    @POST("User/Wechat/login")
    Observable<RES> wechatLoginPost(@Field("member_wxunionid") String member_wxunionid, @Field("member_wxinfo") String member_wxinfo
            , @Field("member_passwd") String member_passwd, @Field("member_name") String member_name
            , @Field("member_type") String member_type, @Field("member_wxunionid") String member_wxunionid2, @Field("member_wxopenid") String member_wxopenid);

    // 微信登录
    @FormUrlEncoded
    @POST("User/Index/wx_login")
    Observable<RES> setWxLogin(@Field("openid") String openid, @Field("code") String code);

    // 手机登录
    @FormUrlEncoded
    @POST("User/Mobile/login")
    Observable<RES> smsLoginPost(@FieldMap HashMap<String, String> params);

    // 发送消息
    @GET("User/Index/sendmsg")
    Observable<RES> getSendMsg(@Query("mobile") String user_mobile, @Query("captcha") String captcha);

    // 发送消息
    @GET("User/Index/getPassword")
    Observable<RES> getSendPswMsg(@Query("user_mobile") String user_mobile, @Query("captcha") String captcha);

    // 重设密码
    @GET("User/Index/setPassword")
    Observable<RES> setPassWord(@Query("newPw") String newPw, @Query("code") String code);

    // 修改密码
    @FormUrlEncoded
    @POST("User/user/resetPasswd")
    Observable<RES> resetPwd(@Field("old_passwd") String old_passwd, @Field("new_passwd") String new_passwd);

    // 代理商编辑
    @FormUrlEncoded
    @POST("User/Agent/edit")
    Observable<RES> saveAgentInfo(@FieldMap HashMap<String, String> params);

    // 代理商品牌气质照片
    @FormUrlEncoded
    @POST("User/Agent/edit")
    Observable<RES> saveAgentInfoImgs(@Field("agent_image[]") String img1, @Field("agent_image[]") String img2,
                                 @Field("agent_image[]") String img3, @Field("agent_image[]") String img4,
                                 @Field("agent_image[]") String img5, @Field("agent_image[]") String img6,
                                 @Field("agent_image[]") String img7, @Field("agent_image[]") String img8,
                                 @Field("agent_image[]") String img9);

    // 获取代理商信息
    @GET("User/Daili")
    Observable<RES<Daili>> getDailiInfo();

    // 修改密码
    @FormUrlEncoded
    @POST("User/Daili/save")
    Observable<RES> changePsw(@Field("pwd") String pwd);

    // 设置团队等级信息
    @GET("User/Daili/edit")
    Observable<RES> UpdatedDaiLiInFo(@Query("agent_level") String agent_level, @Query("agent_code") String agent_code);

    // 发货
    @FormUrlEncoded
    @POST("User/Depot/order")
    Observable<RES> sendGoods(@Field("kehu_id") String kehu_id, @Field("name") String name, @Field("mobile") String mobile
            , @Field("province_id") String province_id, @Field("city_id") String city_id, @Field("address") String address
            , @Field("goods") String goods, @Field("rmark") String rmark);

    // 获取收货信息
    @GET("User/Kehu/goodsList")
    Observable<RES<ExpressDelivery>> getExpress();

    // 获取快递信息
    @GET("User/Depot/ship_list")
    Observable<RES<DeliveryDetails>> getCourier();

    // 获取服务中心品牌产品分类
    @GET("Class/store")
    Observable<RES<ArrayList<StoreClass>>> getStoreclass();

    // 获取产品分类
    @GET("Class/goods")
    Observable<RES<ArrayList<GoodsClass>>> getGoodsclass();

    // 获取工厂信息
    @GET("User/Store/edit")
    Observable<RES<FactoryInfo>> getFactoryInfo();

    // 工厂信息保存
    @FormUrlEncoded
    @POST("User/Store/edit")
    Observable<RES> saveFactoryInfo(@FieldMap HashMap<String, String> params);

    // 个人信息
    @GET("User/User")
    Observable<RES<MeUserInfo>> getMeInfo();

    // 签到
    @GET("User/user/sign")
    Observable<RES> sign();

    // 我的积分排名
    @GET("Point/ranking")
    Observable<RES<Rank>> getRanking();

    // 我的推广
    @GET("Agent/show")
    Observable<ArrayList<Agent>> getAgents(@Query("p") int p, @Query("sort") String sort);

    // 我的推广
    @GET("Agent")
    Observable<RES<ArrayList<Agent>>> getAgents(@Query("k") String k, @Query("cid") String cid,
                                           @Query("is_recommend") String is_recommend, @Query("sort") String sort,
                                           @Query("area") String area, @Query("year") String year,
                                           @Query("sale") String sale, @Query("is_friend") String is_friend,
                                           @Query("p") int p);

    /**
     * Hits the same "Agent" path as the list-returning getAgents and getAgent, but the body is
     * parsed as a single Agent. The caller must therefore pass an id for which the response is one
     * object; a list-shaped body would fail to map onto Agent. For example, getAgentDetail("12")
     * requests Agent?id=12. Callers need to know which response shape goes with which query.
     */
    @GET("Agent")
    Observable<RES<Agent>> getAgentDetail(@Query("id") String id);

    // 服务中心
    @GET("Agent")
    Observable<RES<ArrayList<Agent>>> getAgent(@Query("k") String k, @Query("cid") String cid,
                                          @Query("is_recommend") String is_recommend, @Query("sort") String sort,
                                          @Query("area") String area, @Query("year") String year,
                                          @Query("sale") String sale, @Query("p") int p);


    // 粉丝
    @GET("User/User/friends")
    Observable<RES<ArrayList<PraisePerson>>> getFriend(@Query("p") int p);

    // 添加粉丝
    @GET("User/Act/friend")
    Observable<RES> addAttention(@Query("type") int type, @Query("data_id") String data_id);


    // 我的订货
    @GET("User/Kehu/mysend")
    Observable<RES<ArrayList<Order>>> getMineSend();

    // 我的订货详情
    @GET("User/Kehu/sendinfo")
    Observable<RES<MineOrderContent>> getMineSendInfo(@Query("order_id") String order_id);

    // 我的订货详情
    @GET("User/DepotOrder/info")
    Observable<RES<NewDetails>> getMineSendInfo2(@Query("order_id") String order_id);

    // 商品详情
    @GET("/Goods")
    Observable<RES<Goods>> getGoodsDetail(@Query("id") String id);

    // 商品编辑详情
    @GET("User/Goods")
    Observable<RES<Goods>> getGoodsDetailEdit(@Query("id") String id);

    // 管理商品列表
    @GET("User/Goods")
    Observable<RES<ArrayList<Goods>>> getManagerGoodsList(@Query("p") int p, @Query("cid") String cid);

    // 商品图片
    @GET("goods/album")
    Observable<RES<ArrayList<Album>>> getGoodsAlbum(@Query("sid") String sid, @Query("p") int p);

    // 删除商品
    @GET("User/Goods")
    Observable<RES> delGoods(@Query("del") String del);

    // 删除消息
    @GET("User/message")
    Observable<RES> delMsgs(@Query("del") String del);

    // 发送消息
    @FormUrlEncoded
    @POST("User/message")
    Observable<RES> message(@Field("to_member_id") String to_member_id, @Field("msg_type") int msg_type,
                       @Field("msg_title") String msg_title, @Field("msg_content") String msg_content);

    // 删除话题
    @GET("User/Theme")
    Observable<RES> delTheme(@Query("del") String del);

    // 获取活动列表
    @GET("Activity")
    Observable<RES<HotActivity>> getActivity();

    // 获取话题详情
    @GET("User/Theme")
    Observable<RES<Circle.ChildEntity>> getCircleDetailById(@Query("id") String id);

    // 获取话题评论列表
    @GET("User/Theme/replyList")
    Observable<RES<ArrayList<Reply>>> replyList(@Query("id") String articleId, @Query("p") int p);

    // 回复评论
    @FormUrlEncoded
    @POST
    Observable<RES> reply(@Url String url, @Field("reply_content") String replyContents);

    // 根据圈子id获取话题列表
    @GET("User/Theme")
    Observable<RES<ArrayList<Object>>> getThemes(@Query("cid") String cid, @Query("p") int p);

    // 自发话题
    @FormUrlEncoded
    @POST
    Observable<RES> themeAdd(@Url String url, @Field("theme_name") String theme_name, @Field("theme_content") String theme_content);

    // 获取已加入圈子
    @GET("User/Circle/myCircle")
    Observable<RES<ArrayList<Circle>>> getFollowedCircles();

    // 获取所有圈子
    @GET("User/Circle/show")
    Observable<RES<ArrayList<Circle>>> getAllCircles();

    // 获取圈子详情
    @GET("User/Circle/detail")
    Observable<RES<CircleDetail>> getCircleDetail(@Query("id") String id);

    // 点赞话题
    @GET("User/Theme/like")
    Observable<RES> like(@Query("id") String id, @Query("cancel") int cancel);

    // 意见反馈
    @FormUrlEncoded
    @POST("User/User/propose")
    Observable<RES> setPropose(@Field("type") int type, @Field("content") String content, @Field("tel") String tel
            , @Field("images") String images, @Field("phone_xinghao") String phone_xinghao
            , @Field("phone_banben") String phone_banben, @Field("version") int version);

    // 意见反馈
    @FormUrlEncoded
    @POST("User/User/propose")
    Observable<RES> setPropose(@Field("type") String type, @Field("content") String content, @Field("tel") String tel
            , @Field("images") String images);

    // 获取申请记录
    @GET("User/Depot/apply_list")
    Observable<RES<ArrayList<ApplayRecord>>> getApplayRecord(@Query("p") int p);

    // 申请商品
    @FormUrlEncoded
    @POST("User/Depot/apply")
    Observable<RES> applyGoods(@Field("goods") String goods, @Field("apply_mark") String apply_mark);

    // 获取云仓订单
    @GET("User/Depot/order_list")
    Observable<RES<ArrayList<WayBillTwo>>> getMineCloud();

    // 获取云仓订单
    @GET("User/Depot/order_list")
    Observable<RES<ArrayList<WayBillTwo>>> getMineCloud(@Query("type") String type , @Query("k") String k, @Query("p") int p);

    // 获取云仓订单
    @GET("User/Depot/order_list")
    Observable<RES<ArrayList<CloudAfterSales>>> getMineCloudSale(@Query("type") String type, @Query("p") int p);


    // 添加商品
    @FormUrlEncoded
    @POST
    Observable<RES> addUserGoods(@Url String url,
                            @Field("gc_id") String gc_id_0, @Field("gc_id_1") String gc_id_1,
                            @Field("gc_id_2") String gc_id_2,
                            @Field("gc_name") String gc_name, @Field("goods_name") String goods_name,
                            @Field("goods_price") String goods_price,
                            @Field("transmit") String transmit, @Field("is_special") String is_special,
                            @Field("quality") String quality,
                            @Field("color") String color, @Field("size_1") String size_1,
                            @Field("size_2") String size_2,
                            @Field("size_3") String size_3, @Field("goods_body") String goods_body,
                            @Field("goods_cover") String goods_cover,
                            @Field("goods_image[]") String img1, @Field("goods_image[]") String img2,
                            @Field("goods_image[]") String img3, @Field("goods_image[]") String img4,
                            @Field("goods_image[]") String img5, @Field("goods_image[]") String img6,
                            @Field("goods_image[]") String img7, @Field("goods_image[]") String img8,
                            @Field("goods_image[]") String img9);


    // 上传图片
    @Multipart
    @POST
    Observable<RES<UploadImage>> uploadImage(@Url String url, @Part MultipartBody.Part images);

    // 上传代理商图片
    @Multipart
    @POST("User/Upload/image?type=agent")
    Observable<RES<UploadImage>> uploadImageAgent(@Part("img\"; filename=\"img.png\"") RequestBody files);

    // 图文详情
    @GET("Article/info")
    Observable<RES<ArticleNews>> getArticleDetical(@Query("article_id") String article_id);

    // 图文详情
    @GET("Article/info")
    Observable<RES<GottaDetails>> getArticleDeticalto(@Query("article_id") String article_id);

    // 获取图文列表
    @GET("Article/lists")
    Observable<RES<ArrayList<SearchArticles>>> getArticle(@Query("cat_id") String cat_id, @Query("p") int p);

    // 获取图文列表
    @GET("Article/lists")
    Observable<RES<ArrayList<SearchArticles>>> getArticles(@Query("cat_id") String cat_id, @Query("p") int p);

    // 获取图文列表
    @GET("Health/lists")
    Observable<RES<ArrayList<HealthCourses>>> getMarketing(@Query("cat_id") String cat_id, @Query("p") int p, @Query("size") String size);

    // 获取图文列表
    @GET("Article/lists")
    Observable<RES<ArrayList<ArticleDemo>>> getArticleDemo(@Query("cat_id") String cat_id, @Query("p") int p);

    // 收藏图文
    @GET("Article/collect")
    Observable<RES> getArticleCollect(@Query("article_id") String article_id);

    // 点赞图文
    @GET("Article/likes")
    Observable<RES> getArticleLike(@Query("article_id") String article_id);

    // 获取图文搜索列表
    @GET("Article/search2")
    Observable<RES<ArrayList<Article>>> getArticleSearch(@Query("keyword") String pid, @Query("p") int p);

    // 分享量
    @GET("Article/share_num")
    Observable<RES<ArrayList<Article>>> getArticleSharenum(@Query("article_id") String article_id);

    // 获取配方分类
    @GET("FoodBook/classes")
    Observable<RES<ArrayList<RecipesClass>>> getRecipes();

    // 获取配方分类
    @GET("FoodBook/classes")
    Observable<RES<ArrayList<RecipeCat>>> recipeClasses();

    // 获取配方列表
    @GET("FoodBook")
    Observable<RES<ArrayList<Recipe>>> getRecipes(@Query("cat_id0") String cat_id, @Query("cat_id1") String cat_id1, @Query("cat_id2") String cat_id2, @Query("p") int p);

    // 配方详情
    @GET("FoodBook/info")
    Observable<RES<Recipe>> getFoodBookInfo(@Query("fb_id") String fb_id);

    // 获取食材分类
    @GET("Food")
    Observable<RES<ArrayList<FoodsCat>>> getFoods(@Query("p") int p);

    // 获取食材列表
    @GET("Food/lists")
    Observable<RES<ArrayList<Food>>> getFoodsList(@Query("cat_id") String cat_id, @Query("p") int p);

    // 获取食材详情
    @GET("Food/info")
    Observable<RES<FoodDetail>> getFoodInfo(@Query("food_id") String food_id);

    // 获取子分类
    @GET("Class/classChild")
    Observable<RES<ArrayList<ArticleCat>>> getClassChild(@Query("pid") int k);

    // 获取问答分类
    @GET("Quiz/classes")
    Observable<RES<ArrayList<AnswerComment>>> getClasses(@Query("pid") String pid);

    // 获取问答列表
    @GET("Quiz")
    Observable<RES<ArrayList<QuesAndContent>>> getQuiz(@Query("cat_id") String cat_id);

    // 获取分类详情
    @GET("Quiz/class_info")
    Observable<RES<AnswerComment>> getQuizInfo(@Query("cat_id") String cat_id);

    // 获取回答数量
    @GET("Quiz/quiz_answer_num")
    Observable<RES<IndexAskNumber>> getAnswerNumber();

    // 搜索图文
    @GET("Article/search")
    Observable<RES<ArrayList<Article>>> getSearchArticle(@Query("pid") String pid, @Query("keyword") String keyword, @Query("p") int p);

    // 搜索图文
    @GET("Search/article")
    Observable<RES<ArrayList<Article>>> getSearchArticle2(@Query("pid") String pid, @Query("keyword") String keyword, @Query("p") int p);

    // 综合搜索
    @GET("Search/all")
    Observable<RES<SearchAll>> getSearchAll(@Query("keyword") String keyword, @Query("count") String count);

    // 搜索专题
    @GET("Search/coursezhuanti")
    Observable<RES<ArrayList<SearchTrainCourse>>> getSearchCourseZhuanti(@Query("keyword") String keyword, @Query("p") int p);

    // 搜索提问
    @GET("Search/quiz")
    Observable<RES<ArrayList<MyQuestionContent>>> getSearchQuiz(@Query("keyword") String keyword, @Query("p") int p);

    // 搜索朋友圈
    @GET("Search/twitter")
    Observable<RES<ArrayList<Condition>>> getSearchTwitter(@Query("keyword") String keyword, @Query("p") int p);

    // 获取搜索列表
    @GET("Search/index2")
    Observable<RES<ArrayList<Goods>>> getSearchKey(@Query("k") String k, @Query("p") int p);

    // 搜索问答分类
    @GET("Quiz/classes")
    Observable<RES<ArrayList<AnswerComment>>> getSearchClassesData(@Query("k") String k);

    // 搜索提问
    @GET("Quiz/quizs")
    Observable<RES<ArrayList<MyQuestionContent>>> getSearchData(@Query("k") String k, @Query("p") int p);

    // 搜索自动输入关键字
    @GET("Search/autoComplete2")
    Observable<RES<ArrayList<String>>> getSearchAutoKey(@Query("k") String k);

    // 获取快递列表
    @GET("User/Depot/ship_list")
    Observable<RES<ArrayList<CourierList>>> getCourierList(@Query("p") int p);

    // 获取产品列表
    @GET("/Goods")
    Observable<RES<ArrayList<Goods>>> getGoodsList(@QueryMap HashMap<String, Object> parameter);

    // 保存位置信息
    @FormUrlEncoded
    @POST("User/Act/position")
    Observable<RES> postLocalPosition(@Field("pro_name") String pro_name, @Field("city_name") String city_name, @Field("dis_name") String dis_name,
                                 @Field("post_x") String post_x, @Field("post_y") String post_y, @Field("info") String info);


    // 获取退货快递
    @GET("User/DepotOrder/back_ship")
    Observable<RES<ReturnDetails>> getReturnShip();

    // 获取订单详情
    @GET("User/Depot/order_info")
    Observable<RES<MineOrderContent>> getOrderInfo(@Query("order_id") String order_id);

    // 获取物流列表
    @GET("User/DepotOrder/depot_ship_list")
    Observable<RES<ShipListEntity>> getShipList(@Query("ship_id") String ship_id);

    // 设置退货信息
    @FormUrlEncoded
    @POST("User/DepotOrder/back_ship")
    Observable<RES> setReturnShip(@Field("back_id") String log_id, @Field("ship_name") String ship_name, @Field("ship_code") String logistical,
                             @Field("rmark") String remark);

    // 转移记录
    @GET("User/Depot/yicang_list")
    Observable<RES<ArrayList<MoveRecordingsF>>> getMoveRecord(@Query("p") int P, @Query("type") String type);

    // 撤销处理
    @GET("User/Depot/yichang_rescind")
    Observable<RES> setRevoke(@Query("log_id") String log_id, @Query("mark") String mark);


    // 撤销处理
    @GET("User/Depot/yichang_cancel")
    Observable<RES> setRevokeCancel(@Query("log_id") String log_id);

    // 撤销处理
    @GET("User/Depot/yichang_rescind_on")
    Observable<RES> setRevokeConsent(@Query("log_id") String log_id);

    // 撤销处理
    @GET("User/Depot/yichang_rescind_off")
    Observable<RES> setRevokeRejection(@Query("log_id") String log_id);

    // 转移
    @FormUrlEncoded
    @POST("User/Depot/edit_depot")
    Observable<RES> moveHome(@Field("to_customer_id") String data_id, @Field("goods") String goods, @Field("to_user_name") String to_user_name);

    // 获取我的消息分类列表
    @GET("User/Message/cat_list")
    Observable<RES<ArrayList<NewMsgSystem>>> getMsg(@Query("type") String type, @Query("p") int p);

    // 获取我的消息分类列表
    @GET("User/Message")
    Observable<RES<ArrayList<MsgBroadcast>>> getNotice(@Query("type") String type, @Query("p") int p);

    // 标记消息已读
    @GET("User/Message/setread")
    Observable<RES> getNoticeContent(@Query("msg_id") String msg_id, @Query("p") int p);

    // 获取新消息数量
    @GET("User/Message/count_num")
    Observable<RES<NewMsgCount>> getNewMsgCount();

    // 获取消息数量
    @GET("User/Message/num")
    Observable<RES<MessageInfo>> getMessageInfo();

    // 全部标记已读
    @GET("User/Message/set_read")
    Observable<RES> setAllRead(@Query("type") String type);

    // 删除消息
    @GET("User/Message/setdel")
    Observable<RES> setDel(@Query("msg_id") String msg_id);

    // 获取我的回复消息内容
    @GET("User/Message/info")
    Observable<RES<BroadcastDetails>> getReplayInfo(@Query("msg_id") String msg_id);

    //获取背景图
    @GET("User/User/get_user_info")
    Observable<RES<ConditionTaBgImage>> getTaBgImage(@Query("user_id") String user_id);

    // 获取访客列表
    @GET("Visit")
    Observable<RES<ArrayList<Visit>>> getStoreVisits(@Query("id") String id);

    // 获取访客列表
    @GET("User/Visit")
    Observable<RES<ArrayList<Visit>>> getVisits(@Query("p") int p);

    // 获取我的积分列表
    @GET("User/Point")
    Observable<RES<MineIntegra>> getPoint(@Query("type") int type);

    // 获取服务中心详情
    @GET("Store")
    Observable<RES<Store>> getStoreDetail(@Query("id") String id, @Query("auth") int auth);

    // 获取广告
    @GET("Ad")
    Observable<RES<Ads>> getAds(@Query("id") int id);

    // 获取广告
    @GET("Ad")
    Observable<RES<AdsTo>> getAdsTo(@Query("id") int id);


    // 解绑微信
    @GET("User/User/del_bindwx")
    Observable<RES> getUnbindWX();

    // 修改头像
    @FormUrlEncoded
    @POST("User/user")
    Observable<RES> setInfoAvator(@Field("user_avatar") String user_avatar);

    // 绑定手机号
    @FormUrlEncoded
    @POST("User/User/bandmobile")
    Observable<RES> setBandMobile(@Field("user_mobile") String user_mobile, @Field("code") String code);

    // 绑定微信号
    @FormUrlEncoded
    @POST("User/User/bandwx")
    Observable<RES> setBandWx(@Field("code") String code);

    // 修改密码
    @FormUrlEncoded
    @POST("User/User/setpwd")
    Observable<RES> setPsw(@Field("user_passwd") String user_passwd, @Field("newPasswd") String newPasswd);

    // 获取版本信息
    @GET("Version/viteo")
    Observable<RES<LocatalUpdata>> getUpDataVersion(@Query("type") String order);

    // 获取版本信息
    @GET("Version/viteo")
    Observable<RES<Update>> getVersionCode(@Query("type") String type);

    // 获取版本
    @GET("Version")
    Observable<RES<Update>> getVersion();

    // 获取用户信息
    @GET("User/User")
    Observable<RES<UserInfo>> getUserInfo();

    // 获取用户信息
    @GET("User/user/center")
    Observable<RES<CircleUser>> getCircleUserInfo(@Query("id") String uid);

    // 获取用户信息
    @GET("User/User/info")
    Observable<RES<NeedUserInfo>> getUserInfo(@Query("uid") String uid);

    // 获取用户信息
    @GET("User/User/info")
    Observable<RES<NeedUserInfo>> getNeedUserInfo(@Query("user_id") String user_id);

    // 获取话题列表
    @GET("User/Theme")
    Observable<RES<ArrayList<Circle.ChildEntity>>> getCircleDetail(@Query("cid") String cid, @Query("p") int p);

    // 获取话题列表
    @GET("User/Theme")
    Observable<RES<ArrayList<CircleUserInfo>>> showByUid(@Query("uid") String cid, @Query("p") int p);

    // 获取圈子信息
    @GET("User/Circle/detail")
    Observable<RES<Circle>> getCircleInfo(@Query("id") String id);

    // 获取版本
    @GET("Api/update")
    Observable<RES<Update>> update();

    // 上传城市数据
    @FormUrlEncoded
    @POST("api/city")
    Observable<RES<IndexCityData>> uploadCityData(@Field("provinceName") String provinceName, @Field("cityName") String cityName, @Field("districtName") String districtName,
                                             @Field("lat") String lat, @Field("lng") String lng

    );

    // 上传城市数据
    @FormUrlEncoded
    @POST("api/city")
    Observable<RES> uploadCityData(@Field("city_id") String city_id);

    // 获取圈子
    @GET("Index/circle")
    Observable<RES<ArrayList<IndexCircle>>> getHomeCircle();

    //获取产品
    @GET("Raise")
    Observable<RES<ArrayList<Raise>>> getHomeRaise();

    // 获取产品详情
    @GET("Raise")
    Observable<RES<RaiseItem>> getRaiseDetail(@Query("id") String id);

    // 下单
    @FormUrlEncoded
    @POST("RaiseOrder")
    Observable<RES<Id>> RaiseOrder(@Field("zid") String zid, @Field("areaid") String areaid, @Field("mobile") String mobile,
                              @Field("num") String num);

    // 获取订单列表
    @GET("RaiseOrder")
    Observable<RES<ArrayList<RaiseDetail>>> getRaiseOrder(@Query("zid") String zid, @Query("p") int p);

    // 获取我的订单详情
    @GET("User/RaiseOrder")
    Observable<RES<Raise>> getRaiseOrder(@Query("id") String id);

    // 获取我的订单列表
    @GET("User/RaiseOrder")
    Observable<RES<ArrayList<Raise>>> getRaiseOrders(@Query("p") int p);

    // 删除订单
    @GET("User/RaiseOrder?t=1")
    Observable<RES> delRaiseOrder(@Query("del") String del);

    // 获取服务中心分类
    @GET("storeclass")
    Observable<RES<ArrayList<IndexStore>>> getHomeStoreClass();

    // 获取所有服务中心
    @GET("Store")
    Observable<RES<ArrayList<Store>>> getStores(@Query("k") String k, @Query("cid") String cid,
                                           @Query("is_recommend") String is_recommend,
                                           @Query("sort") String sort,
                                           @Query("p") int p);

    /**
     * Retrofit appends the queries in argument order, so callers can pass null for any String
     * filter they don't use, and that filter is left out of the URL. The page number p is an int
     * and is always sent. For example, cid "3", lat "30.5", lng "114.3", p 1 and every other
     * argument null give Store/withGoods2?cid=3&lat=30.5&lng=114.3&p=1. Here lat comes before lng,
     * while goodsWithStore below takes lng first, so check the argument order when switching
     * between the two. Each result is parsed as a NewStore, not a Store.
     */
    @GET("Store/withGoods2")
    Observable<RES<ArrayList<NewStore>>> getStoreWithGoods(
            @Query("sort") String sort, @Query("cid") String cid,
            @Query("special") String special,
            @Query("lat") String lat, @Query("lng") String lng,
            @Query("recommend") String recommend,
            @Query("k") String k,
            @Query("sale") String sale,
            @Query("year") String year,
            @Query("area") String area,
            @Query("is_service") String is_service,
            @Query("is_retail") String is_retail,
            @Query("is_friend") String is_friend,
            @Query("p") int p
    );

    // 获取商品及服务中心
    @GET("Goods/goodsWithStore")
    Observable<ArrayList<Store>> goodsWithStore(@Query("p") int p, @Query("sort") String sort,
                                           @Query("cid") String cid,
                                           @Query("special") String special,
                                           @Query("lng") String lng,
                                           @Query("lat") String lat,
                                           @Query("recommend") String recommend);

    // 获取商品相关图片
    @GET("goods/album")
    Observable<RES<AlbumImg>> getGoodsImages(@Query("id") String id);

    // 获取健康美丽
    @GET("Health")
    Observable<RES<Choiceness>> getHealth();

    // 获取健康美丽课程列表
    @GET("Health/lists")
    Observable<RES<ArrayList<HealthCourses>>> getHealth(@Query("cat_id") String cat_id, @Query("p") int p);

    // 获取精华频道列表
    @GET("Health")
    Observable<RES<ChoicenessData>> getHealthData();

    // 获取首页最新培训数据
    @GET("Peixun/new_data")
    Observable<RES<Train>> getNewsTrainData();

    // 获取培训数据
    @GET("Peixun")
    Observable<RES<Train>> getTrain();

    // 获取话题标签
    @GET("User/twitter/talk")
    Observable<RES<ArrayList<ReleaseConditions>>> getLabel();

    // 获取用户话题标签
    @GET("User/twitter/talk_user")
    Observable<RES<ArrayList<ReleaseConditions>>> getLabelOld();

    // 搜索话题标签
    @GET("User/Twitter/seachtalk")
    Observable<RES<ArrayList<ReleaseConditionClass>>> getSearchLabel(@Query("k") String k);

    // 增加朋友圈内容
    @FormUrlEncoded
    @POST("User/Twitter/add")
    Observable<RES<Condition>> addContent(@Field("content") String content, @Field("images") String images,
                                     @Field("talk_type") String talk_type, @Field("position") String position,
                                     @Field("position_x") String position_x, @Field("position_y") String position_y,
                                     @Field("affix") String affix, @Field("affix_type") String affix_type,
                                     @Field("obj_id") String obj_id, @Field("task_id") String task_id);

    // 增加任务朋友圈内容
    @FormUrlEncoded
    @POST("User/Twitter/add")
    Observable<RES> addTaskContent(@Field("content") String content, @Field("images") String images,
                              @Field("talk_type") String talk_type);

    // 获取朋友圈列表
    @GET("User/Twitter/index")
    Observable<RES<ArrayList<Condition>>> getCondition(@Query("p") int p, @Query("type") String type);

    // 获取朋友圈列表
    @GET("User/Twitter/index")
    Observable<RES<ArrayList<Condition>>> getConditionTwo(@Query("p") int p, @Query("type") String type,
                                                     @Query("user_id") String user_id, @Query("on") String on,
                                                     @Query("talk_name") String talk_name);

    // 获取热门用户
    @GET("User/Twitter/hot_user")
    Observable<RES<ArrayList<HotColumnEntity>>> getHotData();

    // 朋友圈详情
    @GET("User/Twitter/info")
    Observable<RES<Condition>> getInfo(@Query("twitter_id") String twitterId);

    // 朋友圈评论列表
    @GET("User/Twitter/comment_list")
    Observable<RES<ArrayList<ConditionComment>>> getConditionComment(@Query("twitter_id") String twitterId, @Query("p") int p);

    // 增加评论
    @FormUrlEncoded
    @POST("User/Twitter/icomment")
    Observable<RES<ConditionComment>> addIComment(@Field("twitter_id") String twitterId, @Field("comment") String comment,
                                             @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name);

    // 收藏朋友圈
    @FormUrlEncoded
    @POST("User/Twitter/icollect")
    Observable<RES> getIcomment(@Field("twitter_id") String f_id);

    // 朋友圈点赞
    @GET("User/Twitter/ilike")
    Observable<RES> getConditionLike(@Query("twitter_id") String twitterId);

    // 朋友圈转发
    @GET("User/Twitter/zhuanfa_num")
    Observable<RES> getZhuanFaNum(@Query("twitter_id") String twitterId);

    // 朋友圈点赞
    @GET("User/Twitter/ilike")
    Observable<RES> getConditionLikeDemo(@Query("twitter_id") String twitterId);

    // 获取朋友圈信息
    @GET("User/Twitter/info")
    Observable<RES> getInfoDemo(@Query("twitter_id") String twitterId);

    // 获取朋友圈点赞数据
    @GET("User/Twitter/like_list")
    Observable<RES<ArrayList<PraisePerson>>> getConditionLikes(@Query("twitter_id") String twitterId, @Query("p") int p);

    // 获取朋友圈设置
    @GET("User/Twitter/set_on")
    Observable<RES<ModifyAttributes>> getSwitch();

    // 朋友圈设置
    @FormUrlEncoded
    @POST("User/Twitter/set_on")
    Observable<RES> setSwitch(@Field("t") String t);

    // 举报朋友圈
    @FormUrlEncoded
    @POST("User/Twitter/report_num")
    Observable<RES> setReport(@Field("twitter_id") String twitter_id, @Field("type") String type, @Field("title") String title);

    // 删除朋友圈
    @GET("User/Twitter/del")
    Observable<RES> deteleCondition(@Query("twitter_id") String twitterId);

    // 获取朋友圈消息
    @GET("User/TwitterMsg/index")
    Observable<RES<ArrayList<MsgCondition>>> getMsgCondition(@Query("num") String num, @Query("type") String type);

    // 获取ta朋友圈
    @GET("User/Twitter/index")
    Observable<RES<ArrayList<Condition>>> getFriendCondition(@Query("p") int p, @Query("user_id") String user_id, @Query("on") String on);

    // 获取消息通知
    @GET("User/TwitterMsg/msg_num")
    Observable<RES<News>> getNews();

    // 获取消息列表
    @GET("User/message")
    Observable<RES<ArrayList<Msg>>> getMsgs(@Query("p") int p);

    // 获取消息内容
    @GET("User/message")
    Observable<RES<Msg>> getMsgContent(@Query("id") String p);

    // 获取消息数量
    @GET("User/message?count=1")
    Observable<RES<Integer>> getMsgCount();

    //获取背景图
    @GET("User/User/get_bg_img")
    Observable<RES<ConditionBgImage>> getBgImage();

    //上传背景图
    @FormUrlEncoded
    @POST("User/User/set_bg_img")
    Observable<RES> setBgImage(@Field("img") String url);

    // 获取话题
    @GET("Talk")
    Observable<RES<Talk>> getTalk(@Query("talk_id") String talk_id);

    // 喜欢/取消喜欢
    @GET("Talk/likes")
    Observable<RES> talkPraise(@Query("talk_id") String talk_id);

    // 收藏话题
    @GET("Talk/collect")
    Observable<RES<RequestState>> talkCollect(@Query("talk_id") String talk_id);

    // 评论喜欢/取消
    @GET("Talk/comment_likes")
    Observable<RES> talkCommentPraise(@Query("comment_id") String comment_id);

    // 获取评论列表
    @GET("Talk/comment")
    Observable<RES<ArrayList<Discuss>>> getDiscuss();

    // 获取评论列表
    @GET("Talk/comment")
    Observable<RES<ArrayList<TalkComment>>> getTalkComments(@Query("talk_id") String talk_id, @Query("p") int p);

    // 添加评论
    @GET("Talk/comment_add")
    Observable<RES<TalkComment>> addTalkComment(@Query("talk_id") String talk_id, @Query("comment") String comment);

    // 获取热门
    @GET("Article/hot")
    Observable<RES<ArrayList<NeedHot>>> getNeedHot(@Query("p") int p, @Query("type") String type);

    // 获取消息数量
    @GET("Activity/msg_num")
    Observable<RES<AllNews>> getAllNews();

    // 获取热门图文
    @GET("Article/hot")
    Observable<RES<ArrayList<Article>>> getArticleHot(@Query("p") int p, @Query("type") String type);

    // 获取抽奖信息
    @GET("Draw/info")
    Observable<RES<DrawInfoEntity>> getDrawInfo();

    // 签到
    @GET("User/Sign/signin")
    Observable<RES<CheckIn>> getSign();

    // 签到
    @GET("User/Sign/signin2")
    Observable<RES<CheckIn>> getSign2();

    // 签到
    @GET("User/Sign/check")
    Observable<RES<CheckIn>> getSignStatus();

    // 是否关闭课堂
    @GET("User/Lessons")
    Observable<RES> getIsCloseLesson(@Query("del") String del, @Query("t") String t);

    // 获取签名地址
    @GET("User/Upload/getSignedUrl")
    Observable<RES<ImageSign>> getSignedUrl(@Query("type") String type);

    // 获取最新话题
    @GET("Index/theme")
    Observable<RES<ArrayList<Object>>> getIndexTheme(@Query("page") int p);

    // 获取客户列表
    @GET("User/Kehu/index")
    Observable<RES<ArrayList<Client>>> getClient();

    // 获取客户列表
    @GET("User/Kehu/index")
    Observable<RES<ArrayList<Client>>> getKeHu(@Query("k") String k, @Query("p") int p);

    // 添加客户
    @POST("User/Kehu/add")
    @FormUrlEncoded
    Observable<RES<AddClient>> commitAdd(@FieldMap HashMap<String, String> fieldMap);

    // 修改客户
    @POST("User/Kehu/add")
    @FormUrlEncoded
    Observable<RES> commitChange(@FieldMap HashMap<String, String> fieldMap);

    // 获取客户详情
    @GET("User/Kehu/info")
    Observable<RES<MineClientInfo>> getClientInfo(@Query("kehu_id") String kehu_id);

    // 删除订单
    @GET("User/Kehu/order_del")
    Observable<RES> delOrder(@Query("order_id") String order_id);

    // 添加订单
    @FormUrlEncoded
    @POST("User/Kehu/order")
    Observable<RES> getOrder(@FieldMap HashMap<String, String> fieldMap);

    // 获取实例课程
    @GET("Course")
    Observable<RES<ArrayList<TrainCourseNew>>> getCourse(@Query("p") int p, @Query("cat_id") String cat_id);

    // 获取实例课程详情
    @GET("Course/info")
    Observable<RES<TrainCourseDetails>> getCourseInfo(@Query("course_id") String course_id);

    //获取最新专题
    @GET("CourseZhuanti/info")
    Observable<RES<TrainCourseNews>> getLastData(@Query("zhuanti_id") String zhuanti_id);

    // 购买专题
    @GET("CourseZhuanti/buy")
    Observable<RES> buyCourseZhuanTi(@Query("zhuanti_id") String zhuanti_id);

    // 获得云仓信息
    @GET("User/Depot")
    Observable<RES<HasGoods>> getCloudGoods();

    // 获得云仓信息
    @GET("User/Depot/goods")
    Observable<RES<HasGoods>> getCloudToGoods();

    // 获取团队树
    @GET("User/Daili/tree")
    Observable<RES<ArrayList<TreeRecyclerViewTeam>>> getMineTeamTreeDataText();

    // 获取团队树
    @GET("User/Daili/tree")
    Observable<RES<TreeRecyclerViewTeam>> getMineTeamTreeData();

    // 获取树
    @GET("User/Daili/tree")
    Observable<RES<ArrayList<ExpandTree>>> getMineTeamTree();

    // 购买记录
    @GET("User/Point/buy_list")
    Observable<RES<ArrayList<RecordHistory>>> BuyList(@Query("p") int p);

    // 获取关注的课堂
    @GET("User/Course")
    Observable<RES<ArrayList<Course>>> getMineCourse(@Query("p") int p);

    // 获取提问列表
    @GET("Quiz/quizs")
    Observable<RES<ArrayList<MyQuestionContent>>> getQuizs(@Query("cat_id") String cat_id
            , @Query("answer_num") String answer_num, @Query("order") String order, @Query("p") int p);

    // 获取问答内容
    @GET("Quiz/info")
    Observable<RES<MyQuestionDetials>> getQuestionHeaderDetails(@Query("quiz_id") String quiz_id);

    // 获取提问列表
    @GET("Quiz/quizs2")
    Observable<RES<ArrayList<MyQuestionContent>>> getQuizst(@Query("p") int p);

    // 获取问答信息
    @GET("Quiz/info")
    Observable<RES<MyQuestionAllContent>> getQuestionInfo(@Query("quiz_id") String quiz_id);

    // 获取问答信息
    @GET("Quiz/quiz_answer")
    Observable<RES<ArrayList<MyQuestionDetials>>> getQuestionInfoDemo(@Query("quiz_id") String quiz_id, @Query("p") int p);

    // 获取我的回复
    @GET("User/Quiz/myanswer")
    Observable<RES<ArrayList<MineAnswer>>> getMineAnswer();

    // 获取我的求问
    @GET("User/Quiz/myquiz")
    Observable<RES<ArrayList<MineProgram>>> getMineProgram();

    // 获取专题列表
    @GET("CourseZhuanti")
    Observable<RES<ArrayList<TrainCourseTopic>>> getCourseZhuanTi(@Query("cat_id") String cat_id, @Query("p") int p);

    // 获取专题列表
    @GET("User/Course/zhuanti")
    Observable<RES<ArrayList<TrainCourseTopic>>> getNeedZhuanti(@Query("p") int p);

    // 设置收藏状态
    @FormUrlEncoded
    @POST("User/Favorite")
    Observable<RES> collect(@Field("type") int type, @Field("target_id") String target_id, @Field("cancel") int cancel, @Field("target_name") String target_name);

    // 获取收藏列表
    @GET("User/Favorite")
    Observable<RES<ArrayList<Collect>>> collect(@Query("type") int type, @Query("del") String del);

    // 获取我的收藏
    @GET("User/Collect")
    Observable<RES<ArrayList<MineCollectArticles>>> getMineCollect(@Query("type") String type);

    // 获取专题章节
    @GET("Course2")
    Observable<RES<ArrayList<Catalog>>> getCourseZhuanTiChapter(@Query("zhuanti_id") String zhuanti_id, @Query("p") int p);

    // 获取课程详情
    @GET("Course2/info")
    Observable<RES<TrainCourseDetails>> getNewsCourseInfo(@Query("course_id") String course_id);

    // 更新播放内容
    @FormUrlEncoded
    @POST("Course/play_log")
    Observable<RES> putPlayerInfo(@Field("zhuanti_id") String zhuanti_id, @Field("course_id") String course_id,
                             @Field("value") int value);

    // 获取课程详情
    @GET("Course2/info")
    Observable<RES<GottaDetails>> getNewsCourseInfoto(@Query("course_id") String course_id);

    // 添加笔记
    @FormUrlEncoded
    @POST("CourseNote/add")
    Observable<RES<Note>> setCourseNoteAdd(@Field("zhuanti_id") String zhuanti_id,
                                      @Field("course_id") String course_id, @Field("play_time") String play_time, @Field("content") String content);

    // 删除笔记
    @GET("CourseNote/del")
    Observable<RES> getCourseNoteDel(@Query("note_id") String note_id);

    // 修改笔记
    @FormUrlEncoded
    @POST("CourseNote/edit")
    Observable<RES> setCourseNoteEdit(@Field("note_id") String note_id, @Field("content") String content);

    // 获取笔记列表
    @GET("CourseNote")
    Observable<RES<ArrayList<Note>>> getCourseNote(@Query("zhuanti_id") String zhuanti_id, @Query("p") int p);

    // 获取我的提问列表
    @GET("CourseQuiz")
    Observable<RES<ArrayList<TrainAnswers>>> getCourseQuiz(@Query("zhuanti_id") String zhuanti_id, @Query("p") int p);

    // 获取我的提问回复列表
    @GET("CourseQuiz/quiz_answer")
    Observable<RES<ArrayList<TrainCourseComment>>> getCourseQuizAnswer(@Query("quiz_id") String zhuanti_id, @Query("p") int p);

    // 回复提问
    @FormUrlEncoded
    @POST("CourseQuiz/answer")
    Observable<RES<TrainCourseComment>> putMyAnswer(@Field("quiz_id") String quiz_id, @Field("answer") String answer);

    // 添加提问
    @FormUrlEncoded
    @POST("CourseQuiz/add")
    Observable<RES<TrainAnswers>> putMyQuestion(@Field("zhuanti_id") String zhuanti_id, @Field("course_id") String course_id,
                                           @Field("question") String question);

    // 获取提问详情
    @GET("CourseQuiz/info")
    Observable<RES<CourseQuizInfo>> getCourseQuizInfo(@Query("quiz_id") String zhuanti_id);

    // 获取讲师列表
    @GET("Course/ter_list")
    Observable<RES<ArrayList<TrainCourseTeacher>>> getTeacherList(@Query("ter_id") String zhuanti_id);

    // 获取讲师专题列表
    @GET("CourseZhuanti/ter_list")
    Observable<RES<ArrayList<TrainCourseTopic>>> getTeacherZhuanTi(@Query("ter_id") String zhuanti_id);

    // 获取讲师信息
    @GET("Course/ter")
    Observable<RES<Teacher>> getCourseTeacher(@Query("ter_id") String zhuanti_id);

    // 删除回答
    @GET("User/Quiz/del_answer")
    Observable<RES> setDeleteAnswerInfo(@Query("answer_id") String quiz_id);

    // 删除提问
    @GET("User/Quiz/del")
    Observable<RES> setDeleteQuestionInfo(@Query("quiz_id") String quiz_id);

    // 设置热门回答
    @GET("User/Quiz/sethot")
    Observable<RES> setHot(@Query("answer_id") String quiz_id);

    // 设置自定义信息
    @FormUrlEncoded
    @POST("User/User/edit")
    Observable<RES> editUserInfo(@FieldMap HashMap<String, String> parameter);

    // 搜索用户
    @GET("User/User/seach_user")
    Observable<RES<ArrayList<FindFriends>>> lookFridends(@Query("k") String k, @Query("p") int p);

    // 获取用户信息
    @GET("User/UserPwd")
    Observable<RES<UserPwdEntity>> getUserPwd();

    // 修改个人信息
    @GET("User/UserPwd/edit")
    Observable<RES> getEditData(@Query("type") String type, @Query("state") String state, @Query("data") String data);

    // 获取修改数据
    @GET("User/UserPwd/info")
    Observable<RES<InfoDataEntity>> getInfoData(@Query("type") String type);

    // 设置信息
    @FormUrlEncoded
    @POST("User/User/info")
    Observable<RES> setInfo(@FieldMap HashMap<String, String> fieldMap);

    // 获取直播提问列表
    @GET("ZhiboQuiz")
    Observable<RES<ArrayList<TrainAnswers>>> getwall(@Query("zhibo_id") String quiz_id, @Query("p") int k);

    // 获取问答详情信息
    @GET("ZhiboQuiz/info")
    Observable<RES<ZhiBo>> getQuestionDetials(@Query("quiz_id") String quiz_id);

    // 获取问答详情信息
    @GET("ZhiboQuiz/zhibo_answer")
    Observable<RES<ArrayList<MyQuestionDetials>>> getQuestionDetialsList(@Query("quiz_id") String quiz_id, @Query("p") int k);

    // 回复直播提问
    @FormUrlEncoded
    @POST("ZhiboQuiz/answer")
    Observable<RES> putZBAnswer(@Field("quiz_id") String quiz_id, @Field("answer") String answer);

    // 添加直播提问
    @FormUrlEncoded
    @POST("ZhiboQuiz/add")
    Observable<RES<TrainAnswers>> putZBQuestion(@Field("zhibo_id") String zhibo_id, @Field("question") String question);

    // 添加回答
    @FormUrlEncoded
    @POST("User/Quiz/answer")
    Observable<RES> addAnswer(@Field("quiz_id") String quiz_id, @Field("answer") String answer, @Field("images") String images);

    // 添加问题
    @FormUrlEncoded
    @POST("User/Quiz/add")
    Observable<RES> addQuestion(@Field("cat_id") String cat_id, @Field("question") String question,
                           @Field("images") String images);

    // 添加问题
    @FormUrlEncoded
    @POST("User/Shichang/quiz_add")
    Observable<RES<MarkedCommit>> putShichang(@Field("cat_id") String cat_id, @Field("cat_name") String cat_name,
                                         @Field("question") String question, @Field("images") String images);

    // 获取问题分类
    @GET("User/Shichang/cat_list")
    Observable<RES<ArrayList<CatList>>> getCatList();

    // 成品问答获取数据
    @GET("User/Shichang/quiz_list")
    Observable<RES<ArrayList<QuizEntity>>> getquiz(@Query("p") int p, @Query("k") String k);

    // 获取未读数量
    @GET("User/Shichang/msg_num")
    Observable<RES<UnreadEnytity>> setUnread();

    // 保存图文播放记录
    @FormUrlEncoded
    @POST("Article/play_log")
    Observable<RES> putPlayerVideoInfo(@Field("article_id") String article_id, @Field("value") String value, @Field("del") String del);

    // 保存课堂播放记录
    @FormUrlEncoded
    @POST("Lessons/play_log")
    Observable<RES> savePlayerVideoInfo(@Field("lesson_id") String lesson_id, @Field("value") String value, @Field("del") String del);

    // 点赞
    @GET("User/Act/likes")
    Observable<RES> setLikes(@Query("type") String type, @Query("data_id") String data_id);

    // 收藏
    @GET("User/Act/collect")
    Observable<RES> setCollect(@Query("type") String type, @Query("data_id") String data_id);

    // 点赞课程
    @GET("User/Act/likes")
    Observable<RES> setCourseLike(@Query("type") String type, @Query("data_id") String data_id);

    // 收藏课程
    @GET("User/Act/collect")
    Observable<RES> setCourseCollect(@Query("type") String type, @Query("data_id") String data_id);

    // 浏览统计
    @GET("Counts/browse")
    Observable<RES> clickCount(@Query("type") String type);


    // 获取专栏
    @GET("Column")
    Observable<RES<ArrayList<SelectedColumnEntity>>> getColumn(@Query("p") int p);

    // 获取我订阅的专栏
    @GET("User/Column")
    Observable<RES<ArrayList<SelectedColumnEntity>>> getMineSub(@Query("p") int p);

    // 购买专栏
    @GET("Column/buy")
    Observable<RES> buyColumn(@Query("column_id") String column_id);

    // 获取专栏详情
    @GET("Column/info")
    Observable<RES<TrainColumDetails>> getColumnInfo(@Query("column_id") String column_id);

    // 获取课堂列表
    @GET("Lessons")
    Observable<RES<TrainColumMore>> getLessons(@Query("column_id") String column_id, @Query("p") int p);

    // 获取课堂列表
    @GET("Lessons/index2")
    Observable<RES<ArrayList<TrainColumnMores>>> getLessonsMore(@Query("column_id") String column_id, @Query("p") int p);

    // 获取推荐专栏
    @GET("Column/recommend")
    Observable<RES<ArrayList<SelectedColumnEntity>>> getSelectedColumn();

    // 获取课堂详情
    @GET("Lessons/info")
    Observable<RES<TrainColumArticleDetails>> getLessonsInfo(@Query("lesson_id") String lesson_id);

    // 获取课堂详情
    @GET("Lessons/info")
    Observable<RES<GottaDetails>> getLessonsInfoto(@Query("lesson_id") String lesson_id);

    // 获取课堂评论列表
    @GET("Lessons/comment_list")
    Observable<RES<ArrayList<ArticleAndCommentDetial>>> getLessonsComment(@Query("lesson_id") String lesson_id, @Query("p") int p);

    // 获取退货详情
    @GET("User/DepotOrder/back_info")
    Observable<RES<NewDetails>> getMineBackData(@Query("back_id") String order_id);


    // 申请退货
    @FormUrlEncoded
    @POST("User/DepotOrder/returngoods")
    Observable<RES> setReturngoods(@Field("order_id") String order_id, @Field("type") String type
            , @Field("xiang_num") String xiang_num, @Field("he_num") String he_num
            , @Field("rmark") String rmark, @Field("images") String images);

    // 申请退货
    @FormUrlEncoded
    @POST("User/DepotOrder/goods_back")
    Observable<RES> setGoodsBack(@Field("ordergoods_id") String ordergoods_id, @Field("type") String type
            , @Field("xiang_num") String xiang_num, @Field("he_num") String he_num
            , @Field("rmark") String rmark, @Field("images") String images);

    // 获取问答信息
    @GET("User/Shichang/info")
    Observable<RES<MyAdvice>> getMyInfo(@Query("quiz_id") String quiz_id);

    // 获取回答列表
    @GET("User/Shichang/answer_list")
    Observable<RES<ArrayList<MyAdviceDetail>>> getAnswerList(@Query("quiz_id") String quiz_id, @Query("p") int k, @Query("limit") String limit);

    // 获取后台系统数据
    @GET("User/Manage/column")
    Observable<RES<ArrayList<ManageColumnEntity>>> setManageColumn(@Query("language") String language);

    // 获取设置状态
    @GET("User/Shichang/set_state")
    Observable<RES> getState(@Query("quiz_id") String quiz_id, @Query("t") String t);

    // 获取我的专栏
    @GET("User/Column/lists")
    Observable<RES<ArrayList<ColumnLists>>> getMyColumn(@Query("p") int p);

    // 获取我的专栏
    @GET("User/Column/info")
    Observable<RES<ColumnEditData>> getMyColumnDetails(@Query("column_id") String column_id);

    // 修改我的专栏
    @FormUrlEncoded
    @POST("User/Column/edit")
    Observable<RES> modifyColumnData(@Field("column_id") String column_id, @Field("name") String name
            , @Field("desc") String desc, @Field("image") String image
            , @Field("info") String info, @Field("price") String price, @Field("status") String status);


    // 修改开播请求
    @GET("User/Column/column_on")
    Observable<RES<ColumnEditData>> setColumnTurnOn(@Query("t") String t);

    // 修改课堂信息
    @FormUrlEncoded
    @POST("User/Lessons")
    Observable<RES> addEditLessons(@Field("lesson_id") String lesson_id, @Field("column_id") String column_id, @Field("title") String title, @Field("subtitle") String subtitle
            , @Field("image") String image, @Field("affix_type") String affix_type, @Field("status") String status, @Field("is_read") String is_read
            , @Field("content") String content, @Field("affix") String affix);

    // 添加课堂
    @FormUrlEncoded
    @POST("User/Lessons")
    Observable<RES<ColumnManagement>> addLessons(@Field("column_id") String column_id, @Field("title") String title, @Field("subtitle") String subtitle
            , @Field("image") String image, @Field("affix_type") String affix_type, @Field("status") String status, @Field("is_read") String is_read
            , @Field("content") String content, @Field("affix") String affix);

    // 获取课堂列表
    @GET("User/Lessons")
    Observable<RES<ArrayList<ColumnManagement>>> getMyColumnLessons(@Query("p") int p);

    // 删除课堂
    @GET("User/Lessons")
    Observable<RES> deleteColumn(@Query("del") String del);

    // 发表课堂评论
    @FormUrlEncoded
    @POST("Lessons/icomment")
    Observable<RES<ArticleAndCommentDetial>> postLessonComment(@Field("lesson_id") String lesson_id, @Field("comment") String comment, @Field("f_user_id") String f_user_id, @Field("f_user_name") String f_user_name);

    // 获取粉丝列表
    @GET("User/User/fensi")
    Observable<RES<ArrayList<MyFenSi>>> getMyFensi(@Query("p") int p);

    // 查看奖励
    @GET("User/Exper/award")
    Observable<RES<ArrayList<PrivilegeReward>>> lookAward();

    // 获取我的任务
    @GET("User/Task")
    Observable<RES<IndexFristTask>> getTask();

    // 获取我的任务
    @GET("User/Task")
    Observable<RES<IndexFristTask>> getTask(@Query("obj_id") String obj_id, @Query("task_day") String task_day);

    // 获取模板列表
    @GET("Article/lists")
    Observable<RES<ArrayList<CircleModel>>> getTemplate(@Query("cat_id") String id, @Query("p") int p);

    // 购买课程
    @GET("Course/buy")
    Observable<RES> buyCourse(@Query("course_id") String zhuanti_id);

    // 获取佣金
    @GET("User/Pay/feelist")
    Observable<RES<ArrayList<RechargeRecording>>> getMyRayRecording(@Query("p") int p);

    // 获取充值记录
    @GET("User/Pay/paylist")
    Observable<RES<ArrayList<RechargeRecording>>> getMyRechargeRecording(@Query("p") int p);

    // 获取会员信息
    @GET("User/Exper")
    Observable<RES<MyMember>> getMyMember();

    // 获取礼品
    @GET("Depot/liwu_list")
    Observable<RES<GiftsEntity>> getGift();

    // 获取支付
    @FormUrlEncoded
    @POST("User/Depot/order2")
    Observable<RES<PayMoneys>> getPayMoney(@Field("pro_id") String pro_id, @Field("goods") String goods, @Field("get_fee") String get_fee, @Field("ship_id") String ship_id);

    // 获取支付信息
    @FormUrlEncoded
    @POST("User/Pay/userPay")
    Observable<RES<wx>> getPayInfo(@Field("total_fee") String total_fee);

    // 意见反馈
    @FormUrlEncoded
    @POST("User/feedback")
    Observable<RES> feedback(@Field("f_type") String p, @Field("f_content") String f_content, @Field("f_contact") String f_contact);

    // 崩溃上传
    @FormUrlEncoded
    @POST("api/error")
    Observable<RES> uploadCrash(@Field("err_msg") String err_msg, @Field("err_model") String err_model, @Field("err_version") String err_version);

    // 获取测试题目
    @GET("Test/question")
    Observable<RES<NeedTextDemo>> getNeedTestDetials(@Query("test_id") String test_id, @Query("key") int key);

    // 获取测试分类
    @GET("Test/cat")
    Observable<RES<ArrayList<ArticleCat>>> getNeedTest();

    // 获取测试列表
    @GET("Test")
    Observable<RES<ArrayList<NeedTest>>> getNeedTestList(@Query("cat_id") String cat_id, @Query("p") int p);

    // 获取答案内容
    @GET("Test/answer")
    Observable<RES<NeedTextAnswer>> getNeedTestAnswer(@Query("test_id") String cat_id, @Query("x_type") String x_type, @Query("value") String value);
}
