package com.huawei.it.hwbox.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.ui.util.HWBoxShareDriveModule;
import com.huawei.welink.core.api.WelinkCoreApi;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the cloud drive's screens.
 */
public class HWBoxPublicTools {
    /** Files above this size are downloaded on a computer, not the phone. */
    private static final long BIG_FILE_SIZE = 1024L * 1024L * 1024L;
    private static final String[] THIRD_APP_TYPE = {"rmvb", "wmv", "flv", "m3u8"};

    public static String getResString(int resId) {
        return WelinkCoreApi.getInstance().getApplicationContext().getString(resId);
    }

    /** The screen's width in pixels. */
    public static int getRealWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The icon of a template's kind of document (1 text, 2 sheet, 3 slides; others plain). */
    public static int getTypeWpsType(int type) {
        return type >= 1 && type <= 3 ? R.drawable.onebox_ic_file_doc : R.drawable.onebox_ic_file_other;
    }

    public static void showSoftInput(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && view.requestFocus()) {
            manager.showSoftInput(view, 0);
        }
    }

    /** Search results by name (ignoring case), as a new list. */
    public static List<HWBoxFileFolderInfo> sortSearchFiles(List<HWBoxFileFolderInfo> infos) {
        List<HWBoxFileFolderInfo> sorted = new ArrayList<>(infos);
        sorted.sort(Comparator.comparing(info -> String.valueOf(info.getName()).toLowerCase(Locale.ROOT)));
        return sorted;
    }

    /** The list with its folders on top (in their order), then its files. */
    public static List<HWBoxFileFolderInfo> setListViewItemTop(List<HWBoxFileFolderInfo> infos) {
        List<HWBoxFileFolderInfo> sorted = new ArrayList<>(infos);
        sorted.sort(Comparator.comparing(info -> info.getType() == 1));
        return sorted;
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The host of an address ("" if it has none). */
    public static String getDomainName(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** A time (milliseconds) as "yyyy-MM-dd HH:mm". */
    public static String getRecentlyUsedTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time));
    }

    public static boolean isBigFileSize(long size) {
        return size > BIG_FILE_SIZE;
    }

    /** Neither a document nor a picture, so no page preview. */
    public static boolean isNotOnlineViewTypeFile(String name) {
        return !HWBoxBasePublicTools.isFileType(name, HWBoxConstant.OFFICE_TYPE)
                && !HWBoxBasePublicTools.isFileType(name, HWBoxConstant.IMAGE_TYPE);
    }

    /** Media that only other apps play, from its address. */
    public static boolean isOpenByThirdApp(String name) {
        return HWBoxBasePublicTools.isFileType(name, THIRD_APP_TYPE);
    }

    /** Whether an archive can be opened: only by another app; says so when none can. */
    public static boolean checkOpenZip(Context context, HWBoxFileFolderInfo info) {
        Intent view = new Intent(Intent.ACTION_VIEW).setType("application/zip");
        if (view.resolveActivity(context.getPackageManager()) != null) {
            return true;
        }
        HWBoxSplitPublicTools.setToast(R.string.onebox_file_cannot_open);
        return false;
    }

    /** Whether the user has a personal space to search (a signed-in account owns one). */
    public static boolean isPersonalSpaceAccess() {
        return !android.text.TextUtils.isEmpty(HWBoxShareDriveModule.getInstance().getOwnerID());
    }

    /** Whether the file is in the user's own space while a team space is given (not opened from there). */
    public static boolean checkPrivateSpace(HWBoxTeamSpaceInfo teamSpace, HWBoxFileFolderInfo info) {
        return teamSpace != null && info != null && "private".equalsIgnoreCase(info.getSourceType());
    }

    /** The setting "keep a copy of previewed documents" (preferences onebox_setting, key cache). */
    public static boolean getSettingCacheState(Context context) {
        return context.getSharedPreferences("onebox_setting", Context.MODE_PRIVATE).getBoolean("cache", false);
    }

    /** Plays or opens a file from its address in an app of the user's choice (always asking when choose). */
    public static void openFileByThirdApp(Context context, String url, boolean choose) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity((choose ? Intent.createChooser(view, null) : view).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hands a downloaded file to another app of the user's choice. */
    public static void shareToExternalApp(Context context, String localPath) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("*/*")
                .putExtra(Intent.EXTRA_STREAM, HWBoxMDMTools.uriOf(context, new File(localPath)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The height of one preview page (image height scaled to the list's width, plus the gap in dp). */
    public static float measureListViewPageHeight(Context context, int imgHeight, int imgWidth, int gapDp) {
        int width = HWBoxBasePublicTools.getWindowWidth(context);
        float height = imgWidth <= 0 ? 0 : (float) imgHeight / imgWidth * width;
        return height + HWBoxBasePublicTools.dipToPx(context, gapDp);
    }

    /** The average height of a page of the preview list of total pages. */
    public static float getListScrollAvgHeight(Context context, ListView listView, int imgHeight, int imgWidth,
            int total, int gapDp) {
        return total <= 0 ? 0 : measureListViewPageHeight(context, imgHeight, imgWidth, gapDp);
    }

    /** The page (1..total) at the top of the preview list. */
    public static int getListScrollPage(Context context, ListView listView, int imgHeight, int imgWidth, int total,
            int gapDp) {
        if (total <= 0) {
            return 0;
        }
        int page = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount() + 1;
        return Math.max(1, Math.min(total, page));
    }
}
