package com.huawei.it.hwbox.ui.bizui.onlinepreview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.ui.bizui.uploadfiles.DealFilesCallBack;

/**
 * The pages of a document's preview, one image each at the list's width and the pages' height, loaded from their
 * addresses.
 */
public class ImagePreviewAdapter extends BaseAdapter {
    private final Context context;
    private final HWBoxFileFolderInfo fileInfo;
    private String[] imageUrls;
    private int pageHeight;
    private String appId;
    private boolean link;
    private boolean previewMode;
    private DealFilesCallBack callBack;

    public ImagePreviewAdapter(Context context, String[] imageUrls, HWBoxFileFolderInfo fileInfo) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.fileInfo = fileInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    /** Told of the pages' taps; null when the page goes away. */
    public void setCallBack(DealFilesCallBack callBack) {
        this.callBack = callBack;
    }

    /** Whether the pages are shown (preview) or only the file's details. */
    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        notifyDataSetChanged();
    }

    public void setImageUrls(String[] imageUrls, int pageHeight) {
        this.imageUrls = imageUrls;
        this.pageHeight = pageHeight;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return previewMode && imageUrls != null ? imageUrls.length : 0;
    }

    @Override
    public String getItem(int position) {
        return imageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        page.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, pageHeight > 0 ? pageHeight : AbsListView.LayoutParams.WRAP_CONTENT));
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context).load(getItem(position)).into(page);
        return page;
    }
}
