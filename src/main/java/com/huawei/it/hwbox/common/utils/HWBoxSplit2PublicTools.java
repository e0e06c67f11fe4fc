package com.huawei.it.hwbox.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.it.hwbox.common.constants.HWBoxConstant;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * Helpers of the cloud drive's screens: sharing, media types, the watermark over previews.
 */
public class HWBoxSplit2PublicTools {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shares the file's name and, if it has one, its share link, through an app of the user's choice. */
    public static void shareFilesByFileInfo(Context context, HWBoxFileFolderInfo info) {
        String text = TextUtils.isEmpty(info.getFullLinkCode()) ? info.getName()
                : info.getName() + " " + info.getFullLinkCode();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The sharer's row: "name (account)", or only the account when the name is the same. */
    public static void showShareCreatorNameDetail(Context context, LinearLayout layout, TextView textView,
            String creator, String name, int sourceType) {
        textView.setText(TextUtils.isEmpty(name) || name.equals(creator) ? creator : name + " (" + creator + ")");
        layout.setVisibility(View.VISIBLE);
    }

    public static void setOneboxProgressStyle(Context context, ProgressBar progressBar) {
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

    public static boolean isMediaFile(String name) {
        return HWBoxBasePublicTools.isFileType(name, HWBoxConstant.MEDIA_TYPE);
    }

    /** Whether rich media (video, audio, documents) may be opened here; no policy of this app forbids it. */
    public static boolean checkRichmedia(Context context, HWBoxFileFolderInfo info) {
        return true;
    }

    /** Lays the signed-in user's account over a preview as a light watermark. */
    public static void setWaterTag(Context context, ImageView imageView) {
        String account = LoginManager.getInstance().getAccount();
        Bitmap mark = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(40, 0, 0, 0));
        paint.setTextSize(32);
        Canvas canvas = new Canvas(mark);
        canvas.rotate(-20, 200, 100);
        canvas.drawText(account == null ? "" : account, 40, 120, paint);
        imageView.setImageBitmap(mark);
        imageView.setVisibility(View.VISIBLE);
    }
}
