/*
 * Describes one stream to watch: a user id, how to render it (an int render index or a
 * SurfaceView), a resolution level, a decode frame rate, a watch type and an optional combine
 * coordinator. Setters store their argument and return this for chaining. None of them checks
 * consistency between fields, so render and renderView can both be set at once, and neither one
 * clears the other.
 */
package com.huawei.hwmsdk.model.param;

import android.view.SurfaceView;

import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.model.result.CombineCoordinatorInfo;

public class GeneralWatchItemParam {

    private CombineCoordinatorInfo combineCoordinator;
    /**
     * 0 until set, with no range enforced, so an unset rate and an explicit 0 cannot be told
     * apart.
     */
    private int decFrameRate;
    /**
     * An int index; 0 when unset, which is indistinguishable from index 0.
     */
    private int render;
    /**
     * The Android SurfaceView is held by reference, so this object keeps the view reachable for as
     * long as the object is; setting null releases that reference.
     */
    private SurfaceView renderView;
    private GeneralWatchResolutionLevel resolutionLevel;
    /**
     * An int id that reads 0 when unset, with no way to tell that apart from an explicit 0.
     */
    private int userId;
    private GeneralWatchType watchType;

    public CombineCoordinatorInfo getCombineCoordinator() {
        return combineCoordinator;
    }

    /**
     * 获取自定义观看的帧率
     * @return 帧率
     */
    public int getDecFrameRate() {
        return decFrameRate;
    }

    /**
     * Returns the stored index as is, with no lookup against renderView.
     */
    public int getRender() {
        return render;
    }

    /**
     * Get the rendered SurfaceView
     * @return renderView
     */
    public SurfaceView getRenderView() {
        return renderView;
    }

    /**
     * 获取通用观看的码流类型
     * @return 码流类型
     */
    public GeneralWatchResolutionLevel getResolutionLevel() {
        return resolutionLevel;
    }

    public int getUserId() {
        return userId;
    }

    public GeneralWatchType getWatchType() {
        return watchType;
    }

    public GeneralWatchItemParam setCombineCoordinator(CombineCoordinatorInfo combineCoordinator) {
        this.combineCoordinator = combineCoordinator;
        return this;
    }

    /**
     * 设置自定义观看的帧率
     * @param decFrameRate 帧率
     * @return 实体
     */
    public GeneralWatchItemParam setDecFrameRate(int decFrameRate) {
        this.decFrameRate = decFrameRate;
        return this;
    }

    /**
     * 设置渲染的索引<br/>
     * @param render 渲染的索引
     * @return 实体
     */
    public GeneralWatchItemParam setRender(int render) {
        this.render = render;
        return this;
    }

    /**
     * 设置渲染的SurfaceView
     * @param renderView 渲染的SurfaceView
     * @return 实体
     */
    public GeneralWatchItemParam setRenderView(SurfaceView renderView) {
        this.renderView = renderView;
        return this;
    }

    /**
     * 设置通用观看的码流类型
     * @param resolutionLevel 码流类型
     * @return 实体
     */
    public GeneralWatchItemParam setResolutionLevel(GeneralWatchResolutionLevel resolutionLevel) {
        this.resolutionLevel = resolutionLevel;
        return this;
    }

    public GeneralWatchItemParam setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public GeneralWatchItemParam setWatchType(GeneralWatchType watchType) {
        this.watchType = watchType;
        return this;
    }
}
