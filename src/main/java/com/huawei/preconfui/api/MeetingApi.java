package com.huawei.preconfui.api;

import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.download.DownloadCall;
import com.huawei.it.w3m.core.http.upload.UploadCall;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.model.CancelCycleConfBean;
import com.huawei.preconfui.model.CommonResult;
import com.huawei.preconfui.model.ConfDetailResponse;
import com.huawei.preconfui.model.ConfHistoryRespone;
import com.huawei.preconfui.model.ConfSignInListResponse;
import com.huawei.preconfui.model.ConfSignInParam;
import com.huawei.preconfui.model.ConfSignInResponse;
import com.huawei.preconfui.model.ConfStateBean;
import com.huawei.preconfui.model.ConfTopicResponse;
import com.huawei.preconfui.model.CreateGroupResponse;
import com.huawei.preconfui.model.Material;
import com.huawei.preconfui.model.MaterialParam;
import com.huawei.preconfui.model.MeetingBookRequest;
import com.huawei.preconfui.model.MeetingConfig;
import com.huawei.preconfui.model.MeetingListResponse;
import com.huawei.preconfui.model.MeetingRoomPermission;
import com.huawei.preconfui.model.NoteResponse;
import com.huawei.preconfui.model.OneBoxIdRes;
import com.huawei.preconfui.model.OneBoxInfo;
import com.huawei.preconfui.model.OneBoxResponse;
import com.huawei.preconfui.model.PermissionList;
import com.huawei.preconfui.model.QuerySummaryFileRes;
import com.huawei.preconfui.model.RecordListResponse;
import com.huawei.preconfui.model.ResourceDetail;
import com.huawei.preconfui.model.ResourcePoolConfigResponse;
import com.huawei.preconfui.model.SubConfListResponse;
import com.huawei.preconfui.model.SummaryConclusionRes;
import com.huawei.preconfui.model.SummeryRequest;
import com.huawei.preconfui.model.TaskListResponse;
import com.huawei.preconfui.model.UploadTopicRes;
import com.huawei.preconfui.model.UploadedFile;
import com.huawei.preconfui.model.VoteDetailResponse;
import com.huawei.preconfui.model.oneroom.ConfMeetingsParam;
import com.huawei.preconfui.model.oneroom.DownLoadSummary;
import com.huawei.preconfui.model.record.CallRecordBean;
import com.huawei.preconfui.model.record.CallRecordResponse;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MeetingApi {

    /**
     * This is the only fixed path without the "ProxyForText/" prefix. It is also the only call
     * that puts its token in a header named "token" rather than "X-Access-Token". Aligning it with
     * the other methods would change both the address and the header the server receives. A GET
     * carries no body, so the Content-Type here is only a plain request header. A null tenantId
     * drops the query parameter entirely.
     */
    @GET("usg/assemble/v1/feature/quota")
    @Headers("Content-Type: application/json")
    RetrofitCall<BaseResponse<List<ResourceDetail>>> getFreeResource(
            @Header("token") String token, @Query("tenantId") String tenantId);

    /**
     * The same quota call under the name the edit page uses.
     */
    @GET("usg/assemble/v1/feature/quota")
    @Headers("Content-Type: application/json")
    RetrofitCall<BaseResponse<List<ResourceDetail>>> queryFreeResource(
            @Header("token") String token, @Query("tenantId") String tenantId);

    /**
     * 获取文件流.
     *
     * @param downloadUrl 文件下载链接
     * @return {@link DownloadCall}  文件流
     */
    @GET
    @Streaming
    DownloadCall<InputStream> downloadStream(@Url String downloadUrl);

    /**
     * 发送I-Meeting会议通知
     *
     * @param conference_uuid conference_uuid
     * @param xAuthToken is XACCESSTOKEN
     * @param body 通知内容
     * @return 是否成功
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/oneroom/notify/{confId}")
    RetrofitCall<BaseResponse<Boolean>> sendOneRoomNotify(@Header("X-Access-Token") String xAuthToken,
        @Path(value = "confId") String conference_uuid, @Body Map<String, Object> body);

    /**
     * 添加会议总结材料
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param bookingId bookingId
     * @param body 上传的文件
     * @return 已上传的文件列表
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/summary/material/upload")
    UploadCall<BaseResponse<List<UploadedFile>>> uploadSummaryMaterial(@Header("X-Access-Token") String xAuthToken,
        @Path(value = "bookingId") String bookingId, @Body RequestBody body);

    /**
     * 查询会议签到列表
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param bookingId bookingId
     * @param conf_uuid conf_uuid
     * @param isQueryAll 是否查询全部
     * @return List
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/oneroom/sign/list/{bookingId}")
    RetrofitCall<BaseResponse<List<ConfSignInResponse>>> getSignInList(
        @Header("X-Access-Token") String xAuthToken, @Path("bookingId") String bookingId,
        @Query("conf_uuid") String conf_uuid, @Query("queryAll") boolean isQueryAll);

    /**
     * 查询会议详情
     *
     * @param xAuthToken is XACCESSTOKEN;
     * @param bookingId 会议bookingid
     * @return ConfDetailResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{bookingId}/detail")
    RetrofitCall<BaseResponse<ConfDetailResponse>> getMeetingDetail(@Header("X-Access-Token") String xAuthToken,
                                                  @Path(value = "bookingId") String bookingId);

    /**
     * 查询i-meeting会议详情
     *
     * @param xAuthToken is XACCESSTOKEN
     * @return ConfDetailResponse
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/detail/oneroom")
    RetrofitCall<BaseResponse<ConfDetailResponse>> queryConfDetail(@Header("X-Access-Token") String xAuthToken, @Body Map<String, Object> body);

    /**
     * 查询onebox摘要信息
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param body Body
     * @return OneBoxInfo
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/onebox/info")
    RetrofitCall<BaseResponse<OneBoxInfo>> getOneBoxInfo(@Header("X-Access-Token") String xAuthToken, @Body Map<String, Object> body);

    /**
     * 查询会议任务列表
     *
     * @param bookingId bookingId
     * @return TaskListResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/wetask/items")
    RetrofitCall<BaseResponse<TaskListResponse>> getTaskList(@Path("bookingId") String bookingId);

    /**
     * Both bounds are primitive long, so they are always sent and a caller cannot leave either one
     * open. A value of 0 is sent as "startTime=0", not omitted. The reply is a plain list of Long
     * values inside BaseResponse, not a list of meeting objects.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/meetings/point")
    RetrofitCall<BaseResponse<List<Long>>> listMeetingPoints(@Header("X-Access-Token") String accessToken,
                                                  @Query("startTime") long startTime,
                                                  @Query("endTime") long endTime);

    @POST
    RetrofitCall<OneBoxResponse> postToUrl(@Url String url, @Body RequestBody body);

    /**
     * 添加议题附件
     *
     * @param accessToken is XACCESSTOKEN;
     * @param param topic
     * @return Material
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/files/material")
    RetrofitCall<BaseResponse<Material>> addTopicMaterial(@Header("X-Access-Token") String accessToken,
                                                 @Body MaterialParam param);

    /**
     * 查询录制文件
     *
     * @param confUUId 会议的唯一标识
     * @return RecordListResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/record/files")
    RetrofitCall<RecordListResponse> queryRecordList(@Query("bookingId") String confUUId);

    /**
     * 批量保存文件到OneBox.
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param body Body
     * @return String
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/summary/material/save")
    RetrofitCall<BaseResponse<String>> saveSummaryMaterial(@Header("X-Access-Token") String xAuthToken,
        @Body Map<String, Object> body);

    /**
     * 查询会议签到列表
     *
     * @param accessToken is XACCESSTOKEN
     * @param bookingId bookingId
     * @return List
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/sign/query/list/{bookingId}")
    RetrofitCall<BaseResponse<List<ConfSignInResponse>>> querySignInListByBooking(@Header("X-Access-Token") String accessToken,
                                                       @Path("bookingId") String bookingId);

    /**
     * 查询会议的OneBox团队空间ID.
     *
     * @param accessToken accessToken
     * @param bookingId bookingId
     * @return OneBoxIdRes
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/meterial/onebox/{bookingId}/teamspace")
    RetrofitCall<BaseResponse<OneBoxIdRes>> getTeamspaceId(@Header("X-Access-Token") String accessToken,
                                                @Path("bookingId") String bookingId);

    /**
     * 查询会议纪要
     *
     * @param noteId noteId
     * @return NoteResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/note/getById")
    RetrofitCall<NoteResponse> getNote(@Query("noteId") String noteId);

    /**
     * 查询会议总结文件下载路径
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param oneboxId 会议总结文档的onebox文件夹ID
     * @param fileId 待下载的文件ID
     * @return DownLoadSummary
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/meterial/onebox/{oneboxId}/{fileId}/url")
    RetrofitCall<BaseResponse<DownLoadSummary>> getSummaryFileUrl(@Header("X-Access-Token") String xAuthToken, @Path("oneboxId") String oneboxId,
        @Path("fileId") int fileId);

    /**
     * 删除周期会议
     *
     * @param accessToken is XACCESSTOKEN
     * @param body 周期会议会议id
     * @return CommonResult
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/welink/cancel/cycle")
    RetrofitCall<BaseResponse<CommonResult>> cancelCycleConf(@Header("X-Access-Token") String accessToken,
                                              @Body CancelCycleConfBean body);

    /**
     * 参会状态上报
     *
     * @param body 参会状态
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/public/event/attending")
    RetrofitCall<BaseResponse<Object>> reportAttendingEvent(@Body ConfStateBean body);

    /**
     * 创建welink群组回调.
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param key bookingId
     * @return CreateGroupResponse
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/welink/group")
    RetrofitCall<BaseResponse<CreateGroupResponse>> createGroup(@Header("X-Access-Token") String xAuthToken,
        @Path(value = "bookingId") String key);

    /**
     * 查询会议权限列表.
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param bookingId bookingId
     * @return PermissionList
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/permission")
    RetrofitCall<BaseResponse<PermissionList>> getPermissionList(@Header("X-Access-Token") String xAuthToken, @Query("bookingId") String bookingId);

    /**
     * 修改议题.
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param body Body
     * @return ConfTopicResponse
     */
    @PUT("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/update")
    RetrofitCall<BaseResponse<ConfTopicResponse>> updateTopic(@Header("X-Access-Token") String xAuthToken,
        @Body Map<String, Object> body);

    /**
     * I-Meeting会议修改
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param conference_uuid bookingId
     * @return String
     */
    @PUT("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/oneroom/update/{bookingId}")
    RetrofitCall<String> bookConf(@Header("X-Access-Token") String xAuthToken,
        @Path(value = "bookingId") String conference_uuid,
        @Body MeetingBookRequest body);

    /**
     * 删除议题附件
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param path1 议题ID
     * @param path2 文件ID
     * @return String
     */
    @DELETE("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/files/{topicId}/{fileId}")
    RetrofitCall<BaseResponse<String>> deleteTopicFile(@Header("X-Access-Token") String xAuthToken,
            @Path("topicId") String path1, @Path("fileId") int path2);

    /**
     * 查询用户会议配置
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param ssToken is ssToken
     * @param meetingType 会议类型
     * @param tenantId 租户ID
     * @return MeetingConfig
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/config")
    RetrofitCall<BaseResponse<MeetingConfig>> getMeetingConfig(@Header("X-Access-Token") String xAuthToken,
        @Header("x-auth-token") String ssToken,
        @Query("meetingType") String meetingType, @Query("tenantId") String tenantId);

    /**
     * 查询当前会议总结已添加的文件列表
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param bookingId 会议bookingid
     * @return QuerySummaryFileRes
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/meterial/onebox/{bookingId}/files")
    RetrofitCall<BaseResponse<QuerySummaryFileRes>> querySummaryFiles(@Header("X-Access-Token") String xAuthToken,
                                                 @Path("bookingId") String bookingId);

    /**
     * 查询会议列表
     *
     * @param xAuthToken is XACCESSTOKEN
     * @return List
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/meetings")
    RetrofitCall<BaseResponse<List<MeetingListResponse>>> listMeetings(@Header("X-Access-Token") String xAuthToken, @Body ConfMeetingsParam body);

    /**
     * 查询会议总结结论
     *
     * @param bookingId bookingId
     * @param xAuthToken is XACCESSTOKEN
     * @return SummaryConclusionRes
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/summary/conclusion")
    RetrofitCall<BaseResponse<SummaryConclusionRes>> querySummaryConclusion(@Header("X-Access-Token") String xAuthToken, @Path(
        "bookingId") String bookingId);

    /**
     * 查询周期会议的子会议列表.
     *
     * @param bookingId bookingId
     * @return SubConfListResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/cycle/{bookingId}/sublist")
    RetrofitCall<BaseResponse<List<SubConfListResponse>>> querySubConfList(
        @Path("bookingId") String bookingId);

    /**
     * 删除议题
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param path1 议题ID
     * @return String
     */
    @DELETE("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/delete/{topicId}")
    RetrofitCall<BaseResponse<String>> deleteTopic(@Header("X-Access-Token") String xAuthToken,
                                   @Path("topicId") String path1);

    /**
     * There is no token parameter, so this method sets no X-Access-Token header. The body type is
     * the nested ResponseBean declared in CallRecordResponse, not the CallRecordBean that
     * createCallRecords sends in a list. The reply payload is typed Object, so callers get no
     * typed fields back and can only check the wrapper.
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/call-records/update")
    RetrofitCall<BaseResponse<Object>> updateCallRecord(@Body CallRecordResponse.ResponseBean call);

    /**
     * 查询会议列表
     *
     * @param accessToken is XACCESSTOKEN
     * @return List
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/list")
    RetrofitCall<BaseResponse<List<MeetingListResponse>>> getConfList(@Header("X-Access-Token") String accessToken,
        @Query("startTime") long startTime, @Query("endTime") long endTime, @Query("roomList") int roomList,
        @Query("meetingType") String meetingType);

    /**
     * 添加议题
     *
     * @param accessToken is XACCESSTOKEN;
     * @param body Body
     * @return ConfTopicResponse
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/add")
    RetrofitCall<BaseResponse<ConfTopicResponse>> addTopic(@Header("X-Access-Token") String accessToken, @Body Map<String, Object> body);

    /**
     * 添加会议总结结论
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param body 会议总结
     * @return String
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/summary/conclusion")
    RetrofitCall<BaseResponse<String>> saveSummaryConclusion(@Header("X-Access-Token") String xAuthToken,
        @Body SummeryRequest body);


    /**
     * 会议议题列表
     *
     * @param accessToken is XACCESSTOKEN
     * @param bookingId 会议ID
     * @return List
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/topic/list")
    RetrofitCall<BaseResponse<List<ConfTopicResponse>>> queryTopicCount(@Header("X-Access-Token") String accessToken,
                                             @Path("bookingId") String bookingId);

    /**
     * 批量添加议题附件
     *
     * @param accessToken is XACCESSTOKEN;
     * @param body Body
     * @return response
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/files/multi")
    RetrofitCall<BaseResponse<UploadTopicRes>> uploadTopicFiles(@Header("X-Access-Token") String accessToken,
                                               @Body Map<String, Object> body);

    /**
     * 获取投票详情.
     *
     * @param topicId 议题ID
     * @return VoteDetailResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/voting/{topicId}")
    RetrofitCall<VoteDetailResponse> getVotingDetail(@Path("topicId") String topicId);

    /**
     * 查询会议详情
     *
     * @param conferenceUUId 会议的唯一标识
     * @param xAuthToken is XACCESSTOKEN;
     * @return ConfDetailResponse
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{confId}/info")
    RetrofitCall<BaseResponse<ConfDetailResponse>> getConfInfo(@Header("X-Access-Token") String xAuthToken,
                                                      @Path(value = "confId") String conferenceUUId,
                                                      @Body Object body, @Query("meetingType") String meetingType,
                                                      @Query("confDetail") int confDetail,
                                                      @Query("cycleSubConfID") String cycleSubConfID);

    /**
     * 删除会议材料文件.
     *
     * @param accessToken is XACCESSTOKEN
     * @param bookingId bookingId
     * @param ownerId 文件所有者ID
     * @param fileId 文件ID
     * @return Object
     */
    @DELETE("ProxyForText/usg/meetingroom_common/api/meeting/booking/meterial/{bookingId}/files/{ownerId}/{fileId}")
    RetrofitCall<BaseResponse<Object>> deleteMaterialFile(@Header("X-Access-Token") String accessToken,
                                             @Path(value = "bookingId") String bookingId,
                                             @Path(value = "ownerId") long ownerId,
                                             @Path(value = "fileId") int fileId);

    /**
     * 查询议题.
     *
     * @param accessToken accessToken;
     * @param topicId 议题ID
     * @return ConfTopicResponse
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/{topicId}")
    RetrofitCall<BaseResponse<ConfTopicResponse>> getTopic(@Header("X-Access-Token") String accessToken,
                                            @Path("topicId") String topicId);

    /**
     * 参会人签到
     *
     * @param accessToken is XACCESSTOKEN
     * @param body 签到主体信息
     * @return 签到结果信息
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/sign/sign")
    RetrofitCall<BaseResponse<ConfSignInResponse>> signIn(@Header("X-Access-Token") String accessToken, @Body ConfSignInParam body);

    /**
     * There is no access token parameter. The body is a Map<String, String>, so every value has to
     * be turned into a string before the call. This differs from the Map<String, Object> bodies
     * elsewhere, where numbers or booleans can be placed directly.
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/room/rule/query/byKey")
    RetrofitCall<BaseResponse<MeetingRoomPermission>> queryRoomPermission(@Body Map<String, String> body);

    /**
     * 创建呼叫记录
     *
     * @param callRecordBeans 呼叫记录
     * @return 创建呼叫记录返回结果
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/call-records")
    RetrofitCall<CallRecordResponse> createCallRecords(@Body List<CallRecordBean> callRecordBeans);

    /**
     * 查询云资源池
     *
     * @return 资源池配置信息
     */
    @GET("ProxyForText/usg/smartmeeting-hub/api/v1/resourcePool/config")
    RetrofitCall<ResourcePoolConfigResponse> getResourcePoolConfig();

    /**
     * 删除会议
     *
     * @param accessToken accessToken
     * @param conferenceUUId 会议的唯一标识
     * @param confType 会议类型
     * @param delType 删除标识
     * @return CommonResult
     */
    @DELETE("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{confId}")
    RetrofitCall<BaseResponse<CommonResult>> deleteConf(@Header("X-Access-Token") String accessToken,
                                                     @Path("confId") String conferenceUUId, @Query("meetingType") String confType,
                                                     @Query("type") int delType);

    /**
     * 查询呼叫记录
     *
     * @param startQueryTime 时间
     * @param pageSize 一页的数据条数
     * @param isMissCall 是否只查询未接来电
     * @return 呼叫记录查询结果
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/call-records")
    RetrofitCall<CallRecordResponse> getCallRecords(@Query("startQueryTime") String startQueryTime,
                                             @Query("size") int pageSize, @Query("isMissCall") int isMissCall);

    /**
     * 删除会议任务
     *
     * @param bookingId 会议bookingId
     * @param taskId taskId
     * @return String
     */
    @DELETE("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/wetask/{taskId}")
    RetrofitCall<BaseResponse<String>> deleteTask(@Path("bookingId") String bookingId, @Path("taskId") String taskId);

    /**
     * This is separate from getSignInList, whose path is the same without "/status", and from
     * querySignInList. It returns a single ConfSignInListResponse rather than a list of
     * ConfSignInResponse. A null bookingId fails before the request is built.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/oneroom/sign/list/status/{bookingId}")
    RetrofitCall<BaseResponse<ConfSignInListResponse>> getSignInStatus(@Header("X-Access-Token") String accessToken,
        @Path(value = "bookingId") String bookingId);

    /**
     * 查询会议历史列表
     *
     * @param xAuthToken xAuthToken
     * @param body Body
     * @return List
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/history/all")
    RetrofitCall<ConfHistoryRespone<List<MeetingListResponse>>> listHistoryMeetings(@Header("X-Access-Token") String xAuthToken,
                                                                         @Body Map<String, Object> body);

    /**
     * 查询历史会议详情
     *
     * @param xAuthToken is XACCESSTOKEN
     * @param conferenceUUId 会议的唯一标识
     * @param meetingType 会议类型
     * @param confDetail confDetail
     * @param cycleSubConfID 周期子会议ID
     * @return ConfDetailResponse
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/history/{confUUId}/info")
    RetrofitCall<BaseResponse<ConfDetailResponse>> queryConfDetailByConfId(@Header("X-Access-Token") String xAuthToken,
                                                             @Path(value = "confUUId") String conferenceUUId,
                                                             @Query("meetingType") String meetingType,
                                                             @Query("confDetail") int confDetail,
                                                             @Query("cycleSubConfID") String cycleSubConfID);

    /**
     * The topics of a meeting, under the name the topic list uses.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/{bookingId}/topic/list")
    RetrofitCall<BaseResponse<List<ConfTopicResponse>>> getTopicList(@Header("X-Access-Token") String accessToken,
            @Path("bookingId") String bookingId);

    /**
     * A meeting's detail by its booking id, under the name the topic list uses.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{bookingId}/detail")
    RetrofitCall<BaseResponse<ConfDetailResponse>> queryConfDetailByBookingId(@Header("X-Access-Token") String xAuthToken,
            @Path(value = "bookingId") String bookingId);

    /**
     * One topic, under the name the topic detail uses.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/{topicId}")
    RetrofitCall<BaseResponse<ConfTopicResponse>> getTopicDetail(@Header("X-Access-Token") String accessToken,
            @Path("topicId") String topicId);

    /**
     * A topic's vote, under the name the topic detail uses.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/voting/{topicId}")
    RetrofitCall<VoteDetailResponse> getVoteDetail(@Path("topicId") String topicId);

    /**
     * Marks a call record deleted (its isDeleted set), under the name the record list uses.
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/call-records/update")
    RetrofitCall<BaseResponse<Object>> deleteCallRecord(@Body CallRecordResponse.ResponseBean call);

    /**
     * Adds a topic, under the name the topic edit page uses.
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/add")
    RetrofitCall<BaseResponse<ConfTopicResponse>> createTopic(@Header("X-Access-Token") String accessToken,
            @Body Map<String, Object> body);

    /**
     * A meeting's detail by its booking id, under the name the topic edit page uses.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{bookingId}/detail")
    RetrofitCall<BaseResponse<ConfDetailResponse>> getConfDetail(@Header("X-Access-Token") String xAuthToken,
            @Path(value = "bookingId") String bookingId);

    /**
     * The meeting's cloud drive team space, under the name the topic edit page uses.
     */
    @GET("ProxyForText/usg/meetingroom_common/api/meeting/booking/meterial/onebox/{bookingId}/teamspace")
    RetrofitCall<BaseResponse<OneBoxIdRes>> getOneBoxId(@Header("X-Access-Token") String accessToken,
            @Path("bookingId") String bookingId);

    /**
     * Asks where to upload a topic's files, under the name the topic edit page uses.
     */
    @POST("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/files/multi")
    RetrofitCall<BaseResponse<UploadTopicRes>> preUpload(@Header("X-Access-Token") String accessToken,
            @Body Map<String, Object> body);

    /**
     * Removes a file from a topic, under the name the topic edit page uses.
     */
    @DELETE("ProxyForText/usg/meetingroom_common/api/meeting/booking/topic/files/{topicId}/{fileId}")
    RetrofitCall<BaseResponse<String>> deleteTopicMaterial(@Header("X-Access-Token") String xAuthToken,
            @Path("topicId") String topicId, @Path("fileId") int fileId);
}
