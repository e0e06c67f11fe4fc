package com.huawei.hwmconf.presentation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.huawei.hwmconf.presentation.model.GalleryVideoMode;
import com.huawei.hwmconf.presentation.model.GalleryVideoPagerEntity;
import com.huawei.hwmconf.presentation.view.component.ZoomViewPager;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the meeting screen's video pager: the gallery pages the meeting's layout gives, or
 * only the waiting-room page while the own attendee waits.
 */
public class VideoPageAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = VideoPageAdapter.class.getSimpleName();

    private final List<BaseFragment> pages = new ArrayList<>();
    private ZoomViewPager viewPager;
    private GalleryVideoMode galleryVideoMode = GalleryVideoMode.GALLERY_VIDEO_MODE_NORMAL;

    public VideoPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setViewPager(ZoomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void initViewPager(List<GalleryVideoPagerEntity> entities, GalleryVideoMode mode) {
        pages.clear();
        if (entities != null) {
            for (GalleryVideoPagerEntity entity : entities) {
                pages.add(entity.getFragment());
            }
        }
        galleryVideoMode = mode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    public BaseFragment getFragment(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    /**
     * The gallery page shown now; 0 when the pager shows no gallery.
     */
    public int getCurrentGalleryVideoPagerNo() {
        if (viewPager == null || galleryVideoMode != GalleryVideoMode.GALLERY_VIDEO_MODE_NORMAL) {
            return 0;
        }
        return viewPager.getCurrentItem();
    }

    public void switchViews(int position) {
        if (viewPager != null && position >= 0 && position < pages.size()) {
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Asks for the streams of the given page's videos; the pages show no video yet, so it is logged.
     */
    public void startMultiStreamScanRequest(int page) {
        HCLog.info(TAG, "startMultiStreamScanRequest page: " + page);
    }

    public void switchOnlyAttendeeWaitingBeforeConf() {
        showOnlyWaitingRoom();
    }

    public void switchOnlyAttendeeWaitingRoom() {
        showOnlyWaitingRoom();
    }

    private void showOnlyWaitingRoom() {
        if (pages.size() == 1 && pages.get(0) instanceof WaitingRoomFragment) {
            return;
        }
        pages.clear();
        pages.add(new WaitingRoomFragment());
        notifyDataSetChanged();
    }

    public void updateBottomTipsLayout(boolean shouldCountDown, boolean isPortrait) {
        HCLog.info(TAG, "updateBottomTipsLayout countDown: " + shouldCountDown + ", portrait: " + isPortrait);
    }

    public void clear() {
        pages.clear();
        notifyDataSetChanged();
    }
}
