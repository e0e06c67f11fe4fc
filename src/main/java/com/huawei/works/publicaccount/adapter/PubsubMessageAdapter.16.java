package com.huawei.works.publicaccount.adapter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.works.publicaccount.common.utils.AudioPlayer;
import com.huawei.works.publicaccount.entity.PubsubMessageEntity;
import com.huawei.works.publicaccount.ui.widget.ExpandTextView;
import java.lang.ref.WeakReference;

// 消息卡片 Adapter

public class PubsubMessageAdapter extends BaseAdapter {
    private AudioPlayer audioPlayer;
    private Drawable defaultDrawable;
    private MessageViewHolder viewHolder;

    public static class FunctionCardViewHolder extends BaseViewHolder {
        public RelativeLayout cardRoot;
        public ImageView cardIcon;
        public TextView cardTitle;
        public TextView cardSubtitle;
        public LinearLayout actionArea;
        public TextView cardTag;
        public PubsubMessageEntity entity;
        LinearLayout actionLayout;
        TextView actionText;
        LinearLayout actionLayout2;
        TextView actionText2;
        TextView moreText;
        ImageView arrowIcon;
        RelativeLayout bottomLayout;
        LinearLayout bodyLayout;
        TextView extraText;
        View divider;
        TextView buttonText3;
        LinearLayout verticalButtonLayout;
        LinearLayout horizontalButtonLayout;

        public FunctionCardViewHolder() {
            super();
            // This gives a hotfix patch a hook into construction; super() has already run, so
            // there is nothing to skip whatever the result.
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$FunctionCardViewHolder()", new Object[0],
                    this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$FunctionCardViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class AppCardViewHolder extends BaseViewHolder {
        LinearLayout contentContainer;
        ImageView appIcon;
        TextView appName;
        TextView appTitle;
        RelativeLayout appLayout;
        TextView appDesc;
        LinearLayout appFooter;
        ExpandTextView expandText;
        TextView moreText;
        LinearLayout buttonLayout;
        TextView timeText;
        PubsubMessageEntity entity;
        TextView linkText;
        TextView buttonText;

        /**
         * Only code inside this adapter can create an AppCardViewHolder.
         */
        private AppCardViewHolder() {
            super();
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$AppCardViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AppCardViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class BaseViewHolder {
        TextView dateText;
        View itemView;

        /**
         * Private, but still callable from the card holders nested in this adapter; code outside
         * this file cannot create a BaseViewHolder directly.
         */
        private BaseViewHolder() {
            boolean isSupport = RedirectProxy.redirect("PubsubMessageAdapter$BaseViewHolder()", new Object[0], this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$BaseViewHolder$PatchRedirect).isSupport;
        }
    }

    public static class AudioUiHandler extends Handler {
        private WeakReference<PubsubMessageAdapter> adapterRef;

        AudioUiHandler(PubsubMessageAdapter adapter) {
            // If a patch takes over the constructor, adapterRef stays null, and handleMessage
            // reads it with no null check, so that patch must handle both.
            if (RedirectProxy.redirect("PubsubMessageAdapter$AudioUiHandler(com.huawei.works.publicaccount.adapter.PubsubMessageAdapter)",
                    new Object[]{adapter}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioUiHandler$PatchRedirect).isSupport) {
                return;
            }
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message message) {
            // When a hotfix patch takes over this method, the patched code runs instead and the
            // body below is skipped.
            if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{message}, this,
                    RedirectController.com_huawei_works_publicaccount_adapter_PubsubMessageAdapter$AudioUiHandler$PatchRedirect).isSupport) {
                return;
            }
            // The handler holds the adapter only weakly, so pending messages do not keep it alive;
            // get() returns null once it has been collected.
            PubsubMessageAdapter adapter = adapterRef.get();
            // Message 1 asks for the audio UI to be refreshed while the adapter is still alive
            if (adapter != null && !PubsubMessageAdapter.isReleased(adapter) && message.what == 1) {
                PubsubMessageAdapter.refreshAudioUi(adapter);
            }
        }

        /**
         * Lets a patch that replaces handleMessage still reach Handler's own version, which it
         * cannot call through super itself.
         */
        @CallSuper
        public void hotfixCallSuper__handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

    public interface ActionCallback {
        void onReady();
    }
}
