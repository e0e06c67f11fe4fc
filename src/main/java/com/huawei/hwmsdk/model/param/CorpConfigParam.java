/*
 * Holds one enterprise-level set of configuration values as plain mutable fields. Each field has a
 * getter and a setter, and every setter returns this, so a caller can fill an instance in one
 * chain such as new CorpConfigParam().setCorpName(n).setEnablePstn(true).setUserType(u). No setter
 * validates, converts or cross-checks its argument, and no field depends on another, so setters
 * may run in any order and a repeated call simply overwrites the earlier value. A field that is
 * never set keeps its Java default: false for booleans, 0 for ints, and null for the enum, String
 * and List fields. Nothing is synchronized, so an instance shared across threads needs outside
 * coordination.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.ConfigRenderMode;
import com.huawei.hwmsdk.enums.ConfigServerCodecType;
import com.huawei.hwmsdk.enums.PncType;
import com.huawei.hwmsdk.enums.UserType;
import com.huawei.hwmsdk.enums.VideoQualityType;
import com.huawei.hwmsdk.model.result.CommonConfig;

import java.util.List;

public class CorpConfigParam {

    /**
     * Null until setAdminType runs; any enum value, including null, is kept exactly as passed.
     */
    private AdminType adminType;
    /**
     * Like every boolean here, this reads false until its setter is called, so an unset flag and
     * an explicit false look the same to callers.
     */
    private boolean allowGuestStartConf;
    /**
     * Holds whatever int is given, with no unit or range enforced; it is 0 when unset, and
     * negative values are accepted unchanged.
     */
    private int allowGuestStartConfTime;
    private boolean barrageSwitch;
    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getCommonConfigs; null and an empty list are both accepted and stay distinct.
     */
    private List<CommonConfig> commonConfigs;
    /**
     * A plain int count with no link to commonConfigs; nothing checks that it matches the list
     * size, so 3 here with a list of 5 entries is stored as given.
     */
    private int configNumber;
    /**
     * Enum-typed settings such as this one are null until set, so readers must handle null rather
     * than assume a default constant.
     */
    private ConfigRenderMode configRenderMode;
    private ConfigServerCodecType configServerCodecType;
    private boolean corpEnableForbidScreenShots;
    private boolean corpEnableGuide;
    /**
     * Kept as given: null when unset, and an empty string is stored unchanged rather than treated
     * as missing.
     */
    private String corpName;
    private boolean enableAiConfRecord;
    private boolean enableArAssist;
    private boolean enableClientRecordInHdCloud;
    private boolean enableConfNss;
    private boolean enableDetectMaxBWE;
    private boolean enableHighResolution;
    private boolean enableNewP2P;
    private boolean enableProjection;
    private boolean enablePstn;
    private boolean enableRequestAnnotation;
    private boolean enableShiMoDocsApplication;
    private boolean enableShowAddressBookStructure;
    private boolean hasRecordPerm;
    /**
     * The accessors for this field and the next two keep the Is prefix in their names, for example
     * getIsCorpEnableInvitation and setIsCorpEnableInvitation.
     */
    private boolean isCorpEnableInvitation;
    private boolean isDisplayShiMoDocument;
    private boolean isSMSEnable;
    /**
     * No bound or unit is applied; the int is stored and returned unchanged, including 0.
     */
    private int maxBitrateValue;
    private int messageDisplayTime;
    private PncType pncTypeDataConf;
    /**
     * Stored independently of enablePstn, so a number can be present while that flag is false, and
     * the reverse.
     */
    private String pstnNumber;
    private String sensitiveWord;
    /**
     * An int code rather than an enum, so any value is accepted, including ones that no enum
     * constant would define.
     */
    private int shareProgrameType;
    private boolean supportController;
    private boolean supportVad;
    private boolean supportWaitingRoom;
    private UserType userType;
    private VideoQualityType videoQuality;
    /**
     * vmrPkgCount and vmrPkgUsedCount are independent here: nothing checks that the used count
     * stays at or below the total, so a used count of 5 with a count of 3 is stored as is.
     */
    private int vmrPkgCount;
    private int vmrPkgUsedCount;

    /**
     * Getters return the field directly, with no copy or fallback, so a never-set enum yields
     * null.
     */
    public AdminType getAdminType() {
        return adminType;
    }

    /**
     * 获取游客和非企业用户是否允许创建会议
     * @return 游客和非企业用户是否允许创建会议
     */
    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    /**
     * 获取游客创会时长
     * @return 游客创会时长
     */
    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    /**
     * 获取弹幕开关
     * @return 弹幕开关
     */
    public boolean getBarrageSwitch() {
        return barrageSwitch;
    }

    /**
     * Returns the same list instance that was set, so modifying the result changes this object's
     * state as well.
     */
    public List<CommonConfig> getCommonConfigs() {
        return commonConfigs;
    }

    public int getConfigNumber() {
        return configNumber;
    }

    /**
     * 多画面合成配置
     * @return 多画面合成配置
     */
    public ConfigRenderMode getConfigRenderMode() {
        return configRenderMode;
    }

    public ConfigServerCodecType getConfigServerCodecType() {
        return configServerCodecType;
    }

    /**
     * 获取企业是否开启禁止截屏
     * @return 是否开启禁止截屏
     */
    public boolean getCorpEnableForbidScreenShots() {
        return corpEnableForbidScreenShots;
    }

    public boolean getCorpEnableGuide() {
        return corpEnableGuide;
    }

    public String getCorpName() {
        return corpName;
    }

    public boolean getEnableAiConfRecord() {
        return enableAiConfRecord;
    }

    /**
     * 获取Ar辅助功能是否开启
     * @return Ar辅助功能是否开启
     */
    public boolean getEnableArAssist() {
        return enableArAssist;
    }

    /**
     * 是否允许客户端录制到云空间
     * @return 返回是否允许客户端录制到云空间
     */
    public boolean getEnableClientRecordInHdCloud() {
        return enableClientRecordInHdCloud;
    }

    public boolean getEnableConfNss() {
        return enableConfNss;
    }

    /**
     * 获取企业是否开启最大带宽检测
     * @return 是否开启最大带宽检测
     */
    public boolean getEnableDetectMaxBWE() {
        return enableDetectMaxBWE;
    }

    /**
     * 获取高分辨率视频静音端开关
     * @return 高分辨率视频静音端开关
     */
    public boolean getEnableHighResolution() {
        return enableHighResolution;
    }

    /**
     * 获取P2P语音会话开关
     * @return P2P语音会话开关
     */
    public boolean getEnableNewP2P() {
        return enableNewP2P;
    }

    /**
     * 获取投影开关
     * @return 投影开关
     */
    public boolean getEnableProjection() {
        return enableProjection;
    }

    /**
     * 获取pstn入会开关
     * @return pstn入会开关
     */
    public boolean getEnablePstn() {
        return enablePstn;
    }

    /**
     * 获取远端请求标注开关
     * @return 远端请求标注开关
     */
    public boolean getEnableRequestAnnotation() {
        return enableRequestAnnotation;
    }

    /**
     * 是否使用石墨文档
     * @return 是否使用石墨文档
     */
    public boolean getEnableShiMoDocsApplication() {
        return enableShiMoDocsApplication;
    }

    /**
     * 获取转到通讯录是否展示组织架构
     * @return 转到通讯录是否展示组织架构
     */
    public boolean getEnableShowAddressBookStructure() {
        return enableShowAddressBookStructure;
    }

    public boolean getHasRecordPerm() {
        return hasRecordPerm;
    }

    /**
     * 获取云呼会是否开启
     * @return 云呼会是否开启
     */
    public boolean getIsCorpEnableInvitation() {
        return isCorpEnableInvitation;
    }

    /**
     * 获取石墨文档是否显示开关
     * @return 石墨文档是否显示开关
     */
    public boolean getIsDisplayShiMoDocument() {
        return isDisplayShiMoDocument;
    }

    /**
     * 获取是否开启短信入会
     * @return 短信入会
     */
    public boolean getIsSMSEnable() {
        return isSMSEnable;
    }

    public int getMaxBitrateValue() {
        return maxBitrateValue;
    }

    /**
     * 获取提示信息显示时长
     * @return 提示信息显示时长
     */
    public int getMessageDisplayTime() {
        return messageDisplayTime;
    }

    /**
     * 获取数据会议pnc协议类型
     * @return 获取数据会议pnc协议类型
     */
    public PncType getPncTypeDataConf() {
        return pncTypeDataConf;
    }

    /**
     * 获取PSTN号码
     * @return PSTN号码
     */
    public String getPstnNumber() {
        return pstnNumber;
    }

    public String getSensitiveWord() {
        return sensitiveWord;
    }

    public int getShareProgrameType() {
        return shareProgrameType;
    }

    public boolean getSupportController() {
        return supportController;
    }

    public boolean getSupportVad() {
        return supportVad;
    }

    public boolean getSupportWaitingRoom() {
        return supportWaitingRoom;
    }

    public UserType getUserType() {
        return userType;
    }

    /**
     * 获取终端画质配置的视频分辨率
     * @return 终端画质配置的视频分辨率
     */
    public VideoQualityType getVideoQuality() {
        return videoQuality;
    }

    public int getVmrPkgCount() {
        return vmrPkgCount;
    }

    public int getVmrPkgUsedCount() {
        return vmrPkgUsedCount;
    }

    /**
     * Every setter assigns its argument and returns this, so setAdminType(a).setUserType(u)
     * configures two fields on one object; passing null to an object-typed setter clears the
     * earlier value.
     */
    public CorpConfigParam setAdminType(AdminType adminType) {
        this.adminType = adminType;
        return this;
    }

    public CorpConfigParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public CorpConfigParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public CorpConfigParam setBarrageSwitch(boolean barrageSwitch) {
        this.barrageSwitch = barrageSwitch;
        return this;
    }

    /**
     * Only the reference is saved, so the caller and this object share one list from then on.
     */
    public CorpConfigParam setCommonConfigs(List<CommonConfig> commonConfigs) {
        this.commonConfigs = commonConfigs;
        return this;
    }

    public CorpConfigParam setConfigNumber(int configNumber) {
        this.configNumber = configNumber;
        return this;
    }

    public CorpConfigParam setConfigRenderMode(ConfigRenderMode configRenderMode) {
        this.configRenderMode = configRenderMode;
        return this;
    }

    public CorpConfigParam setConfigServerCodecType(ConfigServerCodecType configServerCodecType) {
        this.configServerCodecType = configServerCodecType;
        return this;
    }

    /**
     * 设置企业是否开启禁止截屏
     * @param corpEnableForbidScreenShots 是否开启禁止截屏
     * @return 实体
     */
    public CorpConfigParam setCorpEnableForbidScreenShots(boolean corpEnableForbidScreenShots) {
        this.corpEnableForbidScreenShots = corpEnableForbidScreenShots;
        return this;
    }

    public CorpConfigParam setCorpEnableGuide(boolean corpEnableGuide) {
        this.corpEnableGuide = corpEnableGuide;
        return this;
    }

    /**
     * Null is accepted here and replaces any earlier name.
     */
    public CorpConfigParam setCorpName(String corpName) {
        this.corpName = corpName;
        return this;
    }

    public CorpConfigParam setEnableAiConfRecord(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
        return this;
    }

    /**
     * 设置Ar辅助开关
     * @param enableArAssist Ar辅助开关
     * @return 实体
     */
    public CorpConfigParam setEnableArAssist(boolean enableArAssist) {
        this.enableArAssist = enableArAssist;
        return this;
    }

    public CorpConfigParam setEnableClientRecordInHdCloud(boolean enableClientRecordInHdCloud) {
        this.enableClientRecordInHdCloud = enableClientRecordInHdCloud;
        return this;
    }

    public CorpConfigParam setEnableConfNss(boolean enableConfNss) {
        this.enableConfNss = enableConfNss;
        return this;
    }

    /**
     * 设置企业是否开启最大带宽检测
     * @param enableDetectMaxBWE 是否开启最大带宽检测
     * @return 实体
     */
    public CorpConfigParam setEnableDetectMaxBWE(boolean enableDetectMaxBWE) {
        this.enableDetectMaxBWE = enableDetectMaxBWE;
        return this;
    }

    /**
     * 设置高分辨率视频静音端开关
     * @param enableHighResolution 高分辨率视频静音端开关
     * @return 实体
     */
    public CorpConfigParam setEnableHighResolution(boolean enableHighResolution) {
        this.enableHighResolution = enableHighResolution;
        return this;
    }

    /**
     * 设置端到端语音会话开关
     * @param enableNewP2P 端到端语音会话开关
     * @return 实体
     */
    public CorpConfigParam setEnableNewP2P(boolean enableNewP2P) {
        this.enableNewP2P = enableNewP2P;
        return this;
    }

    /**
     * 设置投影开关
     * @param enableProjection 投影开关
     * @return 实体
     */
    public CorpConfigParam setEnableProjection(boolean enableProjection) {
        this.enableProjection = enableProjection;
        return this;
    }

    /**
     * 设置pstn入会开关
     * @param enablePstn pstn入会开关
     * @return 实体
     */
    public CorpConfigParam setEnablePstn(boolean enablePstn) {
        this.enablePstn = enablePstn;
        return this;
    }

    /**
     * 设置远端请求标注开关
     * @param enableRequestAnnotation 远端请求标注开关
     * @return 实体
     */
    public CorpConfigParam setEnableRequestAnnotation(boolean enableRequestAnnotation) {
        this.enableRequestAnnotation = enableRequestAnnotation;
        return this;
    }

    /**
     * 设置是否使用石墨文档
     * @param enableShiMoDocsApplication 是否使用石墨文档
     * @return 实体
     */
    public CorpConfigParam setEnableShiMoDocsApplication(boolean enableShiMoDocsApplication) {
        this.enableShiMoDocsApplication = enableShiMoDocsApplication;
        return this;
    }

    /**
     * 设置转到通讯录是否展示组织架构
     * @param enableShowAddressBookStructure 转到通讯录是否展示组织架构
     * @return 实体
     */
    public CorpConfigParam setEnableShowAddressBookStructure(boolean enableShowAddressBookStructure) {
        this.enableShowAddressBookStructure = enableShowAddressBookStructure;
        return this;
    }

    public CorpConfigParam setHasRecordPerm(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
        return this;
    }

    /**
     * 设置云呼会是否开启
     * @param corpEnableInvitation 云呼会是否开启
     * @return 实体
     */
    public CorpConfigParam setIsCorpEnableInvitation(boolean corpEnableInvitation) {
        // The parameter name drops the is prefix, but the assignment still writes the
        // isCorpEnableInvitation field.
        this.isCorpEnableInvitation = corpEnableInvitation;
        return this;
    }

    /**
     * 设置石墨文档是否显示开关
     * @param displayShiMoDocument 石墨文档是否显示开关
     * @return 实体
     */
    public CorpConfigParam setIsDisplayShiMoDocument(boolean displayShiMoDocument) {
        this.isDisplayShiMoDocument = displayShiMoDocument;
        return this;
    }

    /**
     * 设置短信入会开关
     * @param SMSEnable 短信入会开关
     * @return 实体
     */
    public CorpConfigParam setIsSMSEnable(boolean SMSEnable) {
        this.isSMSEnable = SMSEnable;
        return this;
    }

    /**
     * No clamping is done, so 0 or a negative bitrate is stored exactly as passed.
     */
    public CorpConfigParam setMaxBitrateValue(int maxBitrateValue) {
        this.maxBitrateValue = maxBitrateValue;
        return this;
    }

    /**
     * 设置提示信息显示时长
     * @param messageDisplayTime 提示信息显示时长
     * @return 实体
     */
    public CorpConfigParam setMessageDisplayTime(int messageDisplayTime) {
        this.messageDisplayTime = messageDisplayTime;
        return this;
    }

    public CorpConfigParam setPncTypeDataConf(PncType pncTypeDataConf) {
        this.pncTypeDataConf = pncTypeDataConf;
        return this;
    }

    public CorpConfigParam setPstnNumber(String pstnNumber) {
        this.pstnNumber = pstnNumber;
        return this;
    }

    public CorpConfigParam setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
        return this;
    }

    /**
     * Any int is stored, since there is no enum or range behind this code.
     */
    public CorpConfigParam setShareProgrameType(int shareProgrameType) {
        this.shareProgrameType = shareProgrameType;
        return this;
    }

    public CorpConfigParam setSupportController(boolean supportController) {
        this.supportController = supportController;
        return this;
    }

    public CorpConfigParam setSupportVad(boolean supportVad) {
        this.supportVad = supportVad;
        return this;
    }

    public CorpConfigParam setSupportWaitingRoom(boolean supportWaitingRoom) {
        this.supportWaitingRoom = supportWaitingRoom;
        return this;
    }

    public CorpConfigParam setUserType(UserType userType) {
        this.userType = userType;
        return this;
    }

    /**
     * 设置终端画质配置的视频分辨率
     * @param videoQuality 终端画质配置的视频分辨率
     * @return 实体
     */
    public CorpConfigParam setVideoQuality(VideoQualityType videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public CorpConfigParam setVmrPkgCount(int vmrPkgCount) {
        this.vmrPkgCount = vmrPkgCount;
        return this;
    }

    /**
     * Setting the used count leaves vmrPkgCount untouched, so a caller updating both needs both
     * calls.
     */
    public CorpConfigParam setVmrPkgUsedCount(int vmrPkgUsedCount) {
        this.vmrPkgUsedCount = vmrPkgUsedCount;
        return this;
    }
}
