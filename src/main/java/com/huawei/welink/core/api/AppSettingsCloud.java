package com.huawei.welink.core.api;

import org.json.JSONArray;

/**
 * App settings cloud
 */
public interface AppSettingsCloud {

    /**
     * 获取某个租户的settings。<br/>
     *
     * @param tenantId 租户id
     * @return 某个租户的settings
     */
    String getTenantSettings(String tenantId);

    /**
     * 获取云设置的多模块数据。
     *
     * @param accessToken 用户的 accessToken
     * @param modules 获取多个模块云设置时，传入的模块名称
     * @param listener 多模块云设置回调
     */
    void getSettings(String accessToken, String[] modules, CloudListener listener);

    /**
     * 增加一个云设置修改监听。
     *
     * @param settingChangeListener 下发的监听
     */
    void addSettingChangeListener(OnSettingChangeListener settingChangeListener);

    /**
     * 获取云设置，本方法是异步接口，会通过 {@link com.huawei.welink.core.api.CloudListener} 返回结果给调用者。
     *
     * @param cloudName 云设置模块名称。
     * @param listener  异步回调接口。{@link com.huawei.welink.core.api.CloudListener}
     */
    void getSettings(String cloudName, CloudListener listener);

    /**
     * 获取本地云设置／缓存。
     *
     * @param cloudName   云设置名称。
     * @param accountType 多账号模式下获取指定账号的云设置
     * @return 本地缓存的云设置
     */
    String getLocalSettings(String cloudName, String accountType);

    /**
     * 获取本地云设置的上次更新时间
     *
     * @param cloudName   云设置名称
     * @param accountType 多账号模式下获取指定账号的云设置
     * @return 本地云设置的上次更新时间
     */
    long moduleCacheLastUpdateTime(String cloudName, String accountType);

    /**
     * 保存云设置，本方法是异步接口,会通过 {@link CloudListener} 进行返回保存操作的结果。
     *
     * @param cloudName 云设置名称。
     * @param propertyArray Json 格式的 Array。
     * @param listener 异步回调接口。
     */
    void saveSettings(String cloudName, JSONArray propertyArray, CloudListener listener);

    /**
     * 根据 accessToken 获取用户的访问设置。
     *
     * @param accessToken 用户的 accessToken
     * @return 查询的结果
     */
    String getAccessSettings(String accessToken);

    /**
     * 移除云设置监听。
     *
     * @param settingChangeListener 云设置监听对象。
     */
    void removeSettingChangeListener(OnSettingChangeListener settingChangeListener);

    /**
     * One cloud setting by key (such as "video_watermark.enabled"); null when the cloud has not set it.
     *
     * @param key the setting's key
     * @return its value
     */
    default String getSetting(String key) {
        return null;
    }
}
