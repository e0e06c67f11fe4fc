package com.huawei.cloudservice.mediaserviceui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.dialog.DialogPosition;

/**
 * The meeting's dialog: a title, a message or a content layout, and up to two buttons.
 */
public class CustomDialog extends Dialog {
    private View contentView;

    private CustomDialog(Context context) {
        super(context, R.style.transparentDialog);
    }

    /**
     * The content layout the dialog was built with, or null.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Builds a CustomDialog.
     */
    public static class CustomDialogBuilder {
        private final Context context;

        private CharSequence title;

        private CharSequence message;

        private int contentLayout;

        private int width = ViewGroup.LayoutParams.MATCH_PARENT;

        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        private int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;

        private int horizontalMargin;

        private int contentPadding = -1;

        private int titleTextSize;

        private int titleTypeface = Typeface.NORMAL;

        private int titleColor;

        private int titleBottomMargin;

        private int animationStyle;

        private int buttonHeight;

        private boolean cancelable = true;

        private boolean canceledOnTouchOutside;

        private boolean passwordMode;

        private DialogPosition position = DialogPosition.CENTER;

        private CharSequence positiveText;

        private CharSequence negativeText;

        private int positiveTextColor;

        private int negativeTextColor;

        private DialogInterface.OnClickListener positiveListener;

        private DialogInterface.OnClickListener negativeListener;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setTitle(int resId) {
            title = context.getString(resId);
            return this;
        }

        public CustomDialogBuilder setTitleText(String text) {
            title = text;
            return this;
        }

        public CustomDialogBuilder setTitleTextSize(int sp) {
            titleTextSize = sp;
            return this;
        }

        public CustomDialogBuilder setTitleTypeface(int style) {
            titleTypeface = style;
            return this;
        }

        public CustomDialogBuilder setTitleColor(int colorRes) {
            titleColor = colorRes;
            return this;
        }

        public CustomDialogBuilder setTitleBottomMargin(int dp) {
            titleBottomMargin = dp;
            return this;
        }

        public CustomDialogBuilder setMessage(int resId) {
            message = context.getString(resId);
            return this;
        }

        public CustomDialogBuilder setMessageText(String text) {
            message = text;
            return this;
        }

        public CustomDialogBuilder setContent(int resId) {
            return setMessage(resId);
        }

        public CustomDialogBuilder setContentText(String text) {
            return setMessageText(text);
        }

        public CustomDialogBuilder setContentLayout(int layoutRes) {
            contentLayout = layoutRes;
            return this;
        }

        public CustomDialogBuilder setContentWidth(int width) {
            contentWidth = width;
            return this;
        }

        public CustomDialogBuilder setContentPadding(int dp) {
            contentPadding = dp;
            return this;
        }

        public CustomDialogBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public CustomDialogBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public CustomDialogBuilder setHorizontalMargin(int dp) {
            horizontalMargin = dp;
            return this;
        }

        public CustomDialogBuilder setPosition(DialogPosition position) {
            this.position = position;
            return this;
        }

        public CustomDialogBuilder setAnimationStyle(int styleRes) {
            animationStyle = styleRes;
            return this;
        }

        public CustomDialogBuilder setButtonHeight(int dp) {
            buttonHeight = dp;
            return this;
        }

        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * The content's input field takes a password.
         */
        public CustomDialogBuilder setPasswordMode(boolean passwordMode) {
            this.passwordMode = passwordMode;
            return this;
        }

        public CustomDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            positiveText = context.getString(textRes);
            positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            negativeText = context.getString(textRes);
            negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setPositiveTextColor(int colorRes) {
            positiveTextColor = colorRes;
            return this;
        }

        public CustomDialogBuilder setNegativeTextColor(int colorRes) {
            negativeTextColor = colorRes;
            return this;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            int padding = dp(contentPadding >= 0 ? Math.max(contentPadding, 16) : 24);
            root.setPadding(padding, padding, padding, padding);
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTypeface(Typeface.DEFAULT, titleTypeface);
                if (titleTextSize > 0) {
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                }
                if (titleColor != 0) {
                    titleView.setTextColor(ContextCompat.getColor(context, titleColor));
                }
                titleView.setPadding(0, 0, 0, dp(titleBottomMargin));
                root.addView(titleView);
            }
            if (!TextUtils.isEmpty(message)) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                root.addView(messageView);
            }
            if (contentLayout != 0) {
                dialog.contentView = LayoutInflater.from(context).inflate(contentLayout, root, false);
                dialog.contentView.getLayoutParams().width = contentWidth;
                root.addView(dialog.contentView);
                EditText input = dialog.contentView.findViewById(R.id.et_dialog_input);
                if (passwordMode && input != null) {
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            addButton(dialog, buttons, negativeText, negativeTextColor, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, positiveTextColor, positiveListener, DialogInterface.BUTTON_POSITIVE);
            if (buttons.getChildCount() > 0) {
                root.addView(buttons);
            }
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = horizontalMargin > 0 && width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? context.getResources().getDisplayMetrics().widthPixels - 2 * dp(horizontalMargin) : width;
                attributes.height = height;
                attributes.horizontalMargin = 0;
                attributes.gravity = position == DialogPosition.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
                if (animationStyle != 0) {
                    attributes.windowAnimations = animationStyle;
                }
                window.setAttributes(attributes);
                if (horizontalMargin > 0) {
                    root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels - 2 * dp(horizontalMargin));
                }
            }
            return dialog;
        }

        private void addButton(CustomDialog dialog, LinearLayout buttons, CharSequence text, int colorRes,
            DialogInterface.OnClickListener listener, int which) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setPadding(dp(16), dp(12), dp(16), dp(12));
            if (buttonHeight > 0) {
                button.setMinHeight(dp(buttonHeight));
            }
            if (colorRes != 0) {
                button.setTextColor(ContextCompat.getColor(context, colorRes));
            }
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            buttons.addView(button);
        }
    }
}
