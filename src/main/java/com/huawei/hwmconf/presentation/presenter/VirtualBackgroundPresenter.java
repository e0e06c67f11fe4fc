/*
 * Builds the ordered list of virtual background choices for the in-meeting settings view, applies
 * the chosen one through the SDK wrapper, and switches the view between the live camera surface
 * and a static image based on camera state. The constructor fills totalBackgrounds once from fixed
 * entries, built-in images, images supplied through ConfUI and the persisted user images, with an
 * add entry last when user images are allowed. addItem and removeItem change userCustomBackgrounds
 * and totalBackgrounds together and persist the user list through ConfUIConfig. A device callback
 * registered in the constructor refreshes the view and is removed in onDestroy.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.VirtualBackgroundView;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmSettingVrbkDefaultImageMode;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmVirtualBackgroundInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.BitmapUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R.drawable;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VirtualBackgroundPresenter extends InMeetingBasePresenter {
    private static final String TAG = VirtualBackgroundPresenter.class.getSimpleName();

    private VirtualBackgroundView virtualBackgroundView;
    /**
     * List shown by the view, in this order: the BACKGROUND_NULL and BACKGROUND_VIRTUAL entries,
     * built-in images (depending on the ConfUI mode), ConfUI images, user images, then the add
     * entry when it is present. addItem relies on the add entry being the last element.
     */
    private List<VirtualBackgroundItem> totalBackgrounds = new ArrayList<>();
    /**
     * Built-in image entries with paths under the app's "virtualBackground" directory. They are
     * only filled while the list is empty.
     */
    private List<VirtualBackgroundItem> defaultBackgrounds = new ArrayList<>();
    /**
     * Images converted from the ConfUI image list. They keep their own names when items are
     * renamed.
     */
    private List<VirtualBackgroundItem> uiSdkCustomBackgrounds = new ArrayList<>();
    /**
     * Mirror of the persisted user list. Its size enforces MAX_USER_CUSTOM_BACKGROUNDS even when
     * the user entries are not shown.
     */
    private List<VirtualBackgroundItem> userCustomBackgrounds = new ArrayList<>();

    private static final int DEFAULT_BITMAP_WIDTH = 56;
    private static final int DEFAULT_BITMAP_HEIGHT = 76;
    /**
     * When the user list reaches this count, the add entry is left out or removed. It comes back
     * once the count drops again.
     */
    private static final int MAX_USER_CUSTOM_BACKGROUNDS = 5;
    /**
     * Refreshes the preview whenever the camera turns on or off. The callback holds this
     * presenter, so onDestroy must unregister it.
     */
    private ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onCameraStateChanged(DeviceStatus cameraStatus) {
            updateVirtualBackgroundView();
        }
    };

    public VirtualBackgroundPresenter(VirtualBackgroundView virtualBackgroundView) {
        super(virtualBackgroundView);
        this.virtualBackgroundView = virtualBackgroundView;
        // The list is complete before the constructor returns, so getTotalBackgrounds is usable
        // right after construction.
        initBackgroundList();
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
    }

    private void initBackgroundList() {
        HCLog.info(TAG, " initBackgroundList start.");
        // Base directory for the built-in image files. It is also passed to resetBackgroundPath
        // for the persisted user items.
        String dirPath = FileUtil.getFileDirPath(Utils.getApp()) + File.separator + "virtualBackground";
        if (totalBackgrounds == null) {
            totalBackgrounds = new ArrayList<>();
        }
        // 初始化默认背景，只有类型、名称和路径信息
        if (defaultBackgrounds == null || defaultBackgrounds.isEmpty()) {
            HCLog.info(TAG, " initBackgroundList defaultBackgrounds is not init.");
            defaultBackgrounds.add(
                new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_OFFICE.getType(),
                    Utils.getResContext().getString(R.string.hwmconf_virtual_office), dirPath + "/office.jpg",
                    -1));
            defaultBackgrounds.add(
                new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_EDUCATION.getType(),
                    Utils.getResContext().getString(R.string.hwmconf_virtual_education),
                    dirPath + "/education.jpg", -1));
            defaultBackgrounds.add(
                new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_NATURE.getType(),
                    Utils.getResContext().getString(R.string.hwmconf_virtual_nature), dirPath + "/nature.jpg",
                    -1));
            defaultBackgrounds.add(
                new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_TECHNOLOGY.getType(),
                    Utils.getResContext().getString(R.string.hwmconf_virtual_technology),
                    dirPath + "/technology.jpg", -1));
            defaultBackgrounds.add(
                new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_HOME.getType(),
                    Utils.getResContext().getString(R.string.hwmconf_virtul_background_home),
                    dirPath + "/home.jpg", -1));
        }

        // The two fixed entries have no path and only a drawable id. getIndex matches them by id,
        // and setVirtualBackground maps them to the CLOSE or OPEN mode.
        totalBackgrounds.add(
            new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_NULL.getType(),
                Utils.getResContext().getString(R.string.hwmconf_virtual_no), null,
                drawable.no_virtual));
        totalBackgrounds.add(
            new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_VIRTUAL.getType(),
                Utils.getResContext().getString(R.string.hwmconf_virtual_no_virtual), null,
                drawable.virtual));
        // A null mode or the Append mode keeps the built-in images. Any other mode shows only the
        // images from the image list below.
        HwmVirtualBackgroundInfo sdkVirtualBackgroundInfo = ConfUI.getHwmVirtualBackgroundInfo();
        // 管理入口未设置，或者设置为Append，添加默认背景信息
        if (sdkVirtualBackgroundInfo.getMode() == null || sdkVirtualBackgroundInfo.getMode()
            == HwmSettingVrbkDefaultImageMode.HwmSettingVrbkDefaultImageModeAppend) {
            totalBackgrounds.addAll(defaultBackgrounds);
        }
        List<VirtualBackgroundItem> defaultBackgroundsByUISDK =
            VirtualBackgroundItem.convert(sdkVirtualBackgroundInfo.getImageList());
        // uiSdkCustomBackgrounds is replaced only when ConfUI supplies at least one image, so an
        // empty list leaves the old contents in place.
        if (!defaultBackgroundsByUISDK.isEmpty()) {
            uiSdkCustomBackgrounds.clear();
            uiSdkCustomBackgrounds.addAll(defaultBackgroundsByUISDK);
            totalBackgrounds.addAll(uiSdkCustomBackgrounds);
        }
        // sdkCustomBackgrounds为用户自定义的数据
        List<VirtualBackgroundItem> sdkCustomBackgrounds = getUserCustomBackgrounds();
        checkBackgrounds(sdkCustomBackgrounds);
        if (null != sdkCustomBackgrounds && !sdkCustomBackgrounds.isEmpty()) {
            VirtualBackgroundUtils.resetBackgroundPath(sdkCustomBackgrounds, dirPath);
            userCustomBackgrounds.clear();
            userCustomBackgrounds.addAll(sdkCustomBackgrounds);
            // 是否显示 自定义 背景列表
            if (ConfUI.isAllowCustomVrbgByUser()) {
                totalBackgrounds.addAll(userCustomBackgrounds);
            }
        }
        // 限制自定义数量小于5
        if (userCustomBackgrounds.size() < MAX_USER_CUSTOM_BACKGROUNDS && ConfUI.isAllowCustomVrbgByUser()) {
            totalBackgrounds.add(new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType(),
                Utils.getResContext().getString(R.string.hwmconf_mine_calling_setting_selfdefine), null,
                drawable.custom));
        }
        // Replaces every name with the current resource strings. User images are numbered in list
        // order.
        invalidateAllItemName();
    }

    private List<VirtualBackgroundItem> getUserCustomBackgrounds() {
        HCLog.info(TAG, " getBackgroundList start.");
        return ConfUIConfig.getInstance().getBackgroundList();
    }

    private void setUserCustomBackgrounds(List<VirtualBackgroundItem> itemList) {
        HCLog.info(TAG, " setBackgroundList start. ");
        ConfUIConfig.getInstance().setBackgroundList(itemList);
    }

    /**
     * Only the user image count matters here. Built-in and ConfUI images do not count toward the
     * limit.
     */
    private boolean canAddItem() {
        HCLog.info(TAG, " canAddItem backgrounds.size()  = "  + (totalBackgrounds == null ? null : totalBackgrounds.size()));
        if (totalBackgrounds == null) {
            HCLog.info(TAG, " canAddItem backgrounds == null, return false!");
            return false;
        }
        if (userCustomBackgrounds.size() >= MAX_USER_CUSTOM_BACKGROUNDS) {
            return false;
        }
        return true;
    }

    /**
     * Numbers user images in list order. Example: after deleting the second of three, the third
     * becomes the selfdefine label followed by 2. ConfUI images are not touched.
     */
    private void renameCustomItem() {
        HCLog.info(TAG, "renameCustomItem start.");
        if (totalBackgrounds == null) {
            HCLog.info(TAG, " renameCustomItem backgrounds == null, return!");
            return;
        }
        int n = 1;
        for (int i = 0; i < totalBackgrounds.size(); i++) {
            if (totalBackgrounds.get(i).getType() == VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
                totalBackgrounds.get(i).setName(Utils.getResContext()
                    .getString(R.string.hwmconf_mine_calling_setting_selfdefine) + (n++));
            }
        }
    }

    /**
     * Returns the field itself, so callers see later changes made by addItem and removeItem.
     */
    public List<VirtualBackgroundItem> getTotalBackgrounds() {
        return totalBackgrounds;
    }

    /**
     * Adds a user image before the add entry and persists the user list. It returns null only when
     * the list is null, and returns the unchanged list when the limit is already reached.
     */
    public List<VirtualBackgroundItem> addItem(VirtualBackgroundItem item) {
        if (totalBackgrounds == null) {
            HCLog.info(TAG, " addItem backgrounds = null, return!");
            return null;
        }

        boolean canAddItem = canAddItem();
        HCLog.info(TAG, " addItem item: type = " + item.getType()
            + ", name = " + item.getName() + "before add size = " + totalBackgrounds.size()
            + ", canAddItem = " + canAddItem);
        if (!canAddItem) {
            HCLog.info(TAG, " addItem check canAddItem invalid, so return null!");
            return totalBackgrounds;
        }

        // The user list grows first because the size test below must see the new count.
        userCustomBackgrounds.add(item);
        // Example: with 2 user images the new one becomes the third and goes just before the
        // trailing add entry. With 4, the fifth replaces the add entry at the end, so no add entry
        // remains.
        if (userCustomBackgrounds.size() != MAX_USER_CUSTOM_BACKGROUNDS) {
            totalBackgrounds.add(totalBackgrounds.size() - 1, item);
        } else {
            totalBackgrounds.remove(totalBackgrounds.size() - 1);
            totalBackgrounds.add(totalBackgrounds.size(), item);
        }
        renameCustomItem();

        HCLog.info(TAG, " addItem after add size = " + totalBackgrounds.size());
        setUserCustomBackgrounds(userCustomBackgrounds);
        return totalBackgrounds;
    }

    /**
     * Only BACKGROUND_USER_CUSTOMIZE items can be removed. Other types and unmatched names return
     * null and leave the lists unchanged.
     */
    public List<VirtualBackgroundItem> removeItem(VirtualBackgroundItem item) {
        if (totalBackgrounds == null) {
            HCLog.info(TAG, " removeItem backgrounds = null, return!");
            return null;
        }

        if (item.getType() != VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
            HCLog.info(TAG, " removeItem the item can not be removed, return null!");
            return null;
        }
        // The image file is deleted only when its path lies inside the app's file directory, so
        // images stored elsewhere are kept on disk.
        if (!TextUtils.isEmpty(item.getPath()) && item.getPath().contains(FileUtil.getFileDirPath(Utils.getApp()))) {
            FileUtil.deleteFile(item.getPath());
            HCLog.info(TAG, "removeItem " + item.getPath());
        }
        HCLog.info(TAG, " removeItem item: type = " + item.getType()
            + ", name = " + item.getName() + "before add size = " + totalBackgrounds.size());

        VirtualBackgroundItem removeItem = null;
        for (VirtualBackgroundItem iterator : totalBackgrounds) {
            // Matching is by name, so this relies on renameCustomItem keeping user image names
            // unique. The first match wins.
            if (iterator.getName().equals(item.getName())) {
                removeItem = iterator;
                break;
            }
        }
        if (removeItem == null) {
            HCLog.info(TAG, " removeItem the item is not exist, return null!");
            return null;
        } else {
            userCustomBackgrounds.remove(removeItem);
            totalBackgrounds.remove(removeItem);
        }

        // After a removal the count is below the limit, so the add entry is appended again if
        // addItem had dropped it at five images.
        boolean hasAddItem = false;
        for (VirtualBackgroundItem iterator : totalBackgrounds) {
            if (iterator.getType() == VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
                hasAddItem = true;
                break;
            }
        }
        if (!hasAddItem) {
            totalBackgrounds.add(totalBackgrounds.size(),
                new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType(),
                Utils.getResContext()
                .getString(R.string.hwmconf_mine_calling_setting_selfdefine), null, drawable.custom));
        }
        renameCustomItem();

        HCLog.info(TAG, " removeItem after add size = " + totalBackgrounds.size());
        setUserCustomBackgrounds(userCustomBackgrounds);
        return totalBackgrounds;
    }

    /**
     * Returns the position of the matching entry in totalBackgrounds, or -1. This depends on the
     * numeric order of the VirtualBackgroundType values.
     */
    public int getIndex(VirtualBackgroundItem item) {
        HCLog.info(TAG, " getIndex start.");
        if (item == null || totalBackgrounds == null) {
            HCLog.info(TAG, " getIndex item == null or backgrounds == null!");
            return -1;
        }

        int index = -1;
        // 图片类背景按路径比较，其余按id比较
        if (item.getType() > VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()
            && item.getType() < VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            if (item.getPath() == null) {
                HCLog.info(TAG, " getIndex item.getPath() == null, error!");
                return -1;
            }
            for (int i = 0; i < totalBackgrounds.size(); i++) {
                if (item.getPath().equals(totalBackgrounds.get(i).getPath())) {
                    index = i;
                    break;
                }
            }
        } else {
            if (item.getId() == -1) {
                HCLog.info(TAG, " getIndex item.getId() == -1, error!");
                return -1;
            }
            for (int i = 0; i < totalBackgrounds.size(); i++) {
                if (item.getId() == totalBackgrounds.get(i).getId()) {
                    index = i;
                    break;
                }
            }
        }
        HCLog.info(TAG, " getIndex index = " + index);
        return index;
    }

    /**
     * Finds the BACKGROUND_VIRTUAL entry and applies it through setVirtualBackground, which also
     * refreshes the view. Returns null without changes if no such entry exists.
     */
    public VirtualBackgroundItem resetVirtualBackground() {
        HCLog.info(TAG, " resetVirtualBackground start. ");
        VirtualBackgroundItem item = null;
        for (VirtualBackgroundItem backgroundItem : totalBackgrounds) {
            if (backgroundItem.getType() == VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()) {
                item = backgroundItem;
                break;
            }
        }
        if (item == null) {
            HCLog.info(TAG, " resetVirtualBackground item = null!");
            return null;
        }
        setVirtualBackground(item);
        return item;
    }

    /**
     * 移除图片不存在的背景
     */
    public void checkBackgrounds(List<VirtualBackgroundItem> userCustomList) {
        if (userCustomList == null) {
            HCLog.info(TAG, " checkBackgrounds userCustomList is null!");
            return;
        }
        int originSize = userCustomList.size();
        Iterator<VirtualBackgroundItem> iterator = userCustomList.iterator();
        while (iterator.hasNext()) {
            if (!checkImage(iterator.next())) {
                iterator.remove();
            }
        }
        if (userCustomList.size() != originSize) {
            setUserCustomBackgrounds(userCustomList);
        }
    }

    /**
     * 判断图片是否存在
     */
    public boolean checkImage(VirtualBackgroundItem item) {
        HCLog.info(TAG, " checkImage start. ");
        if (item != null && item.getType() != VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            if (item.getType() == VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()
                || item.getType() == VirtualBackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType()) {
                if (BitmapUtil.checkBitmapExist(item.getPath())) {
                    HCLog.info(TAG, " checkImage image exists!");
                    return true;
                } else {
                    return false;
                }
            }
            // 非自定义背景的类型，直接返回true
            return true;
        }
        HCLog.info(TAG, " checkImage item.getType() is add!");
        return false;
    }

    /**
     * Decodes a 56x76 thumbnail of the item's image for the list.
     */
    public Bitmap getBitmapFromItem(VirtualBackgroundItem item) {
        return getBitmapFromItem(item, DEFAULT_BITMAP_WIDTH, DEFAULT_BITMAP_HEIGHT);
    }

    /**
     * Returns null for a null item or an empty path, such as the fixed entries, and also when
     * decoding runs out of memory.
     */
    private Bitmap getBitmapFromItem(VirtualBackgroundItem item, int width, int height) {
        if (item == null || TextUtils.isEmpty(item.getPath())) {
            HCLog.info(TAG, " getBitmapFromItem item == null!");
            return null;
        }

        try {
            return getBitmapResetOrientation(item, BitmapUtil.decodeBitmapFromFile(item.getPath(), width, height));
        } catch (OutOfMemoryError e) {
            HCLog.info(TAG, " getBitmapFromItem OutOfMemoryError!");
            return null;
        }
    }

    /**
     * 获取Bitmap图片的Orientation，翻转图片显示方向
     *
     * @param item 虚拟背景列表中的一项。
     * @param bitmap 原始的图片。
     * @return 返回翻转后的图片信息。
     */
    private Bitmap getBitmapResetOrientation(VirtualBackgroundItem item, Bitmap bitmap) {
        try {
            ExifInterface exifInterface = new ExifInterface(item.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            } else {
                return bitmap;
            }
            Bitmap rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The source is recycled once the rotated copy exists, so callers must only use the
            // returned bitmap.
            bitmap.recycle();
            return rotatedBitmap;
        } catch (IOException e) {
            HCLog.info(TAG, " getBitmapFromItem ");
            return bitmap;
        }
    }

    /**
     * Returns the selection stored by setVirtualBackground through VirtualBackgroundUtils.
     */
    public VirtualBackgroundItem getVirtualStatus() {
        HCLog.info(TAG, " getVirtualStatus start.");
        return VirtualBackgroundUtils.getBackgroundStatus();
    }

    /**
     * User images get the numbered selfdefine label. ConfUI images keep the names they were
     * converted with, and every other type takes its name from getNameFromType.
     */
    public void invalidateAllItemName() {
        HCLog.info(TAG, "renameAllItem start.");
        if (totalBackgrounds == null) {
            HCLog.info(TAG, " renameAllItem backgrounds == null, return!");
            return;
        }
        int n = 1;
        for (int i = 0; i < totalBackgrounds.size(); i++) {
            int type = totalBackgrounds.get(i).getType();
            String localName = "";
            if (type == VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
                localName = Utils.getResContext()
                    .getString(R.string.hwmconf_mine_calling_setting_selfdefine) + (n++);
            } else if (type == VirtualBackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType()) {
                localName = totalBackgrounds.get(i).getName();
            } else {
                localName = getNameFromType(type);
            }
            totalBackgrounds.get(i).setName(localName);
        }
    }

    /**
     * Returns an empty string for a type not listed here, including the user and ConfUI image
     * types.
     */
    private String getNameFromType(int type) {
        String name = "";
        if (type == VirtualBackgroundType.BACKGROUND_NULL.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtual_no);
        } else if (type == VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtual_no_virtual);
        } else if (type == VirtualBackgroundType.BACKGROUND_OFFICE.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtual_office);
        } else if (type == VirtualBackgroundType.BACKGROUND_EDUCATION.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtual_education);
        } else if (type == VirtualBackgroundType.BACKGROUND_NATURE.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtual_nature);
        } else if (type == VirtualBackgroundType.BACKGROUND_TECHNOLOGY.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtual_technology);
        } else if (type == VirtualBackgroundType.BACKGROUND_HOME.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_virtul_background_home);
        } else if (type == VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            name = Utils.getResContext().getString(R.string.hwmconf_mine_calling_setting_selfdefine);
        }
        HCLog.info(TAG, "getNameFromType name = " + name);
        return name;
    }

    /**
     * Example: BACKGROUND_VIRTUAL gives the OPEN mode with no path. BACKGROUND_NULL, or any type
     * at or below it, gives CLOSE. Every higher type gives IMAGE with the item's path.
     */
    public void setVirtualBackground(VirtualBackgroundItem item) {
        HCLog.info(TAG, " processVirtualBackground start. type = " + item.getType() + ", path = " + item.getPath());
        VirtualBackgroundMode mode;
        String url = null;
        if (item.getType() <= VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()) {
            mode = item.getType() == VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()
                ? VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_OPEN
                : VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_CLOSE;
        } else {
            mode = VirtualBackgroundMode.VIRTUAL_BACKGROUND_MODE_IMAGE;
            url = item.getPath();
        }
        // The selection is stored before the SDK call, so getVirtualStatus and getVirtualBitmap
        // report this item right away.
        VirtualBackgroundUtils.setBackgroundStatus(item);
        VirtualBackgroundInfo backgroundInfo = new VirtualBackgroundInfo();
        backgroundInfo.setImagePath(url);
        backgroundInfo.setMode(mode);
        ChatPermissionSdkWrapper.getInstance().setVirtualBackground(backgroundInfo);
        updateVirtualBackgroundView();
    }

    /**
     * With the camera on, the view shows the live surface. In any other device state it shows the
     * static background image.
     */
    public void updateVirtualBackgroundView() {
        boolean isCameraOn;
        if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
            isCameraOn = true;
        } else {
            isCameraOn = false;
        }
        if (isCameraOn) {
            virtualBackgroundView.showLocalSurfaceView();
        } else {
            virtualBackgroundView.showVirtualBgImageView();
        }
    }

    /**
     * Returns the image for the current selection, or null. For the fixed entries checkImage
     * passes, but the null path makes getBitmapFromItem return null.
     */
    public Bitmap getVirtualBitmap() {
        VirtualBackgroundItem virtualBackgroundItem = getVirtualStatus();
        if (!checkImage(virtualBackgroundItem)) {
            return null;
        }
        Bitmap bitmap;
        // A bitmap already held by the item is reused. Otherwise the file is decoded with 0 for
        // width and height instead of the thumbnail size.
        if (virtualBackgroundItem.getBackgroundBitmap() != null) {
            // 使用背景项中已有的图片
            bitmap = virtualBackgroundItem.getBackgroundBitmap();
        } else {
            // 从本地路径中获取
            bitmap = getBitmapFromItem(virtualBackgroundItem, 0, 0);
        }
        return bitmap;
    }

    /**
     * Unregisters the camera callback that the constructor added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
    }
}
