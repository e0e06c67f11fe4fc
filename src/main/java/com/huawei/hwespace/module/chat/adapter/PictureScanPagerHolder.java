package com.huawei.hwespace.module.chat.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.widget.ScaleImageView;

/**
 * A picture's page of the media browser. The pager view and the download view name the same views twice:
 * previewImageView/thumbnailView (the preview or placeholder), fullImageView/pictureView (the original),
 * gifImageView/animatedPictureView, downloadStatusLayout/originalPicButton (the "original picture" button),
 * downloadStatusText/originalPicText, closeView/downloadStateIcon, expiredLayout/expiredTipView,
 * forbiddenLayout/securityForbiddenLayout and forbiddenText/securityForbiddenTip.
 */
public class PictureScanPagerHolder extends MediaHolder {
    public final View rootLayout;

    public final ScaleImageView previewImageView;

    public final ScaleImageView thumbnailView;

    public final ScaleImageView fullImageView;

    public final ScaleImageView pictureView;

    public final ScaleImageView gifImageView;

    public final ScaleImageView animatedPictureView;

    public final View progressLayout;

    public final ProgressBar progressBar;

    public final TextView progressTextView;

    public final View downloadStatusLayout;

    public final View originalPicButton;

    public final TextView downloadStatusText;

    public final TextView originalPicText;

    public final View closeView;

    public final View downloadStateIcon;

    public final View expiredLayout;

    public final View expiredTipView;

    public final View deletedTipView;

    public final View forbiddenLayout;

    public final View securityForbiddenLayout;

    public final TextView forbiddenText;

    public final TextView securityForbiddenTip;

    public PictureScanPagerHolder(View itemView) {
        super(itemView);
        rootLayout = itemView;
        previewImageView = itemView.findViewById(R.id.im_scan_preview);
        thumbnailView = previewImageView;
        fullImageView = itemView.findViewById(R.id.im_scan_full);
        pictureView = fullImageView;
        gifImageView = itemView.findViewById(R.id.im_scan_gif);
        animatedPictureView = gifImageView;
        progressLayout = itemView.findViewById(R.id.im_scan_progress_layout);
        progressBar = itemView.findViewById(R.id.im_scan_progress);
        progressTextView = itemView.findViewById(R.id.im_scan_progress_text);
        downloadStatusLayout = itemView.findViewById(R.id.im_scan_original);
        originalPicButton = downloadStatusLayout;
        downloadStatusText = itemView.findViewById(R.id.im_scan_original_text);
        originalPicText = downloadStatusText;
        closeView = itemView.findViewById(R.id.im_scan_original_state);
        downloadStateIcon = closeView;
        expiredLayout = itemView.findViewById(R.id.im_scan_expired);
        expiredTipView = expiredLayout;
        deletedTipView = itemView.findViewById(R.id.im_scan_deleted);
        forbiddenLayout = itemView.findViewById(R.id.im_scan_forbidden);
        securityForbiddenLayout = forbiddenLayout;
        forbiddenText = itemView.findViewById(R.id.im_scan_forbidden_text);
        securityForbiddenTip = forbiddenText;
    }
}
