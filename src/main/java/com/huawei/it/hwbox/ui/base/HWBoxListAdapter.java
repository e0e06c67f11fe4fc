package com.huawei.it.hwbox.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.hwbox.bizui.myfile.viewholder.HWBoxFileViewHolder;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.common.observer.HWBoxDownloadObserver;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxItemSelectListener;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.it.hwbox.service.bizservice.HWBoxDownloadService;
import com.huawei.it.hwbox.service.local.data.HWBoxFileUtils;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceAdapter;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxDealFilesCallBackBean;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.HWBoxEntrance;
import com.huawei.it.hwbox.welinkinterface.HWBoxFragmentListener;
import com.huawei.sharedrive.sdk.android.modelv2.response.PermissionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A drive list's rows (files and folders of one area): a tap opens a folder (through the listener) or the file's page,
 * a long tap checks or unchecks the row for the list's menu. In search mode the keyword is marked in the names. It also
 * downloads rows, and tells HWBoxDownloadObserver when one is done.
 */
public class HWBoxListAdapter extends HWBoxBaseAdapter {
    protected final Context context;
    protected final List<HWBoxFileFolderInfo> items;
    protected final HWBoxItemSelectListener listener;
    protected HWBoxTeamSpaceInfo teamSpaceInfo;
    private final List<HWBoxFileFolderInfo> checked = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PermissionEntity permissionEntity;
    private String searchKeyword;
    private boolean showPath;
    private boolean operable = true;

    public HWBoxListAdapter(Context context, List<HWBoxFileFolderInfo> items, HWBoxItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HWBoxFileFolderInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HWBoxFileFolderInfo info = getItem(position);
        TextView row = HWBoxTeamSpaceAdapter.nameRow(context, convertView, info.getName(),
                searching ? searchKeyword : null);
        row.setBackgroundColor(checked.contains(info) ? Color.LTGRAY : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            if (info.getType() == 1 && context instanceof HWBoxFragmentListener) {
                ((HWBoxFragmentListener) context).onFileSelected(info);
            } else if (info.getType() == 1) {
                HWBoxBaseFileListFragment.open(context, info);
            } else {
                listener.onItemClickListener(teamSpaceInfo, info);
            }
        });
        row.setOnLongClickListener(v -> {
            if (!operable) {
                return false;
            }
            boolean isChecked = !checked.remove(info);
            if (isChecked) {
                checked.add(info);
            }
            listener.chooseItem(isChecked, true, teamSpaceInfo, info);
            return true;
        });
        return row;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    public void setSearchKey(String searchKey) {
        setSearchKeyword(searchKey);
    }

    /** Rows are search results: the keyword marked, and where each lies shown. */
    public void setSearchResult(boolean searchResult) {
        setSearchMode(searchResult);
        setShowPath(searchResult);
    }

    /** Whether rows may be checked (long tap) for the menu. */
    public void setOperable(boolean operable) {
        this.operable = operable;
    }

    /** The list the rows show in; they are refreshed through notifyDataSetChanged, so nothing is kept. */
    public void setListView(ListView listView, boolean inScrollView) {
    }

    public void setSearchMode(boolean searchMode) {
        searching = searchMode;
    }

    /** Rows show where each item lies (search results come from many folders). */
    public void setShowPath(boolean showPath) {
        this.showPath = showPath;
    }

    public void setPermissionEntity(PermissionEntity permissionEntity) {
        this.permissionEntity = permissionEntity;
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }

    public void clearChoose() {
        clearSelection();
    }

    public void removeItem(HWBoxFileFolderInfo info) {
        items.remove(info);
        checked.remove(info);
        notifyDataSetChanged();
    }

    public void refreshItem(HWBoxFileViewHolder holder, HWBoxFileFolderInfo info) {
        notifyDataSetChanged();
    }

    /** The rows' download states, as last recorded on this device. */
    public void refreshStatus() {
        for (HWBoxFileFolderInfo info : items) {
            HWBoxFileFolderInfo saved = HWBoxFileDbService.queryFileInfo(info);
            if (saved != null) {
                info.setTransStatus(saved.getTransStatus());
            }
        }
    }

    /** Downloads follow through HWBoxDownloadObserver, which the page registers with; nothing to attach here. */
    public void registerObserver() {
    }

    public void unregisterObserver() {
    }

    public void resume() {
        registerObserver();
        refreshStatus();
    }

    public void removeListeners() {
        unregisterObserver();
    }

    public void release() {
        checked.clear();
    }

    public void downloadItem(HWBoxFileViewHolder holder, HWBoxFileFolderInfo info) {
        download(info);
    }

    public void downloadFile(HWBoxFileViewHolder holder, HWBoxFileFolderInfo info) {
        download(info);
    }

    /** Opens the file in the drive's file page. */
    public void openFileItem(HWBoxFileViewHolder holder, HWBoxFileFolderInfo info) {
        HWBoxBaseFileListFragment.open(context, info);
    }

    public void prepareDownload(HWBoxFileFolderInfo info) {
        downloadToShare(info);
    }

    /** Downloads the file for the page to share once done. */
    public void downloadToShare(HWBoxFileFolderInfo info) {
        download(info);
    }

    private void download(HWBoxFileFolderInfo info) {
        if (info.getType() != 1) {
            return;
        }
        info.setLocalPath(HWBoxFileUtils.getLocalPath(info));
        info.setTransStatus(2);
        HWBoxEntrance entrance = new HWBoxEntrance();
        entrance.setOwnerId(info.getOwnedBy());
        entrance.setFileId(info.getId());
        HWBoxDownloadService.download(context, entrance, info, new DealFilesCallBack() {
            @Override
            public void dealFragmentFilesCallBack(HWBoxDealFilesCallBackBean bean) {
                if (bean.getMsgId() == 111 || bean.getMsgId() == 112) {
                    info.setTransStatus(bean.getMsgId() == 111 ? 4 : 5);
                    main.post(() -> {
                        HWBoxDownloadObserver.getInstance().execute(info);
                        notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void dealActivityFilesCallBack(HWBoxDealFilesCallBackBean bean) {
            }
        });
    }
}
