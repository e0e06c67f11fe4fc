/*
 * View contract for chat rooms: shows one list of rooms together with the total count and the
 * search key.
 */
package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.room.RoomBean;

import java.util.List;

/**
 * 聊天室显示
 */
public interface RoomView extends PresenterView<RoomPresenter> {
    void showRooms(List<RoomBean> roomBeans, int totalCount, String key);
}
