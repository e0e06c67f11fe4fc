package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmmobileconfui.R;

/**
 * The tip at the bottom of the meeting screen (speaker, howling, hands up, recall...): one text per
 * tip type, the latest shown; the howling tip (type 2) has a button to unmute.
 */
public class BottomTips extends FrameLayout implements View.OnClickListener {
    private static final int TYPE_HOWLING = 2;

    private View mContent;
    private TextView mText;
    private TextView mButton;
    private Listener mListener;
    private int mShowingType = -1;
    private final SparseArray<String> tipsOfType = new SparseArray<>();
    private final SparseArray<Integer> widthOfType = new SparseArray<>();

    public interface Listener {
        void onClickBottomButton(int type);

        void onClickBottomTips();
    }

    public BottomTips(Context context) {
        this(context, null);
    }

    public BottomTips(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTips(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_bottom_tips_layout, this, false));
        mContent = findViewById(R.id.hwmconf_bottom_tips_content);
        mText = findViewById(R.id.hwmconf_bottom_tips_text);
        mButton = findViewById(R.id.hwmconf_bottom_tips_button);
        mContent.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mButton) {
            mListener.onClickBottomButton(mShowingType);
        } else {
            mListener.onClickBottomTips();
        }
    }

    /**
     * Keeps the text and the width (a size in px, or a layout constant) of a tip type; false when
     * the type is no tip type, or the tip is already shown as asked.
     */
    public boolean checkBottomTipsParams(String tips, int tipsType, int width) {
        if (tipsType < 0) {
            return false;
        }
        boolean isSame = mShowingType == tipsType && TextUtils.equals(tips, tipsOfType.get(tipsType))
            && Integer.valueOf(width).equals(widthOfType.get(tipsType));
        tipsOfType.put(tipsType, tips);
        widthOfType.put(tipsType, width);
        return !isSame;
    }

    public void showAnimation(int tipsType) {
        mShowingType = tipsType;
        mText.setText(tipsOfType.get(tipsType));
        Integer width = widthOfType.get(tipsType);
        mText.setMaxWidth(width != null && width > 0 ? width : Integer.MAX_VALUE);
        mButton.setVisibility(tipsType == TYPE_HOWLING ? View.VISIBLE : View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tip if it is of the given type; -1 hides any.
     */
    public void hideAnimation(int tipsType) {
        if (tipsType != -1 && tipsType != mShowingType) {
            tipsOfType.remove(tipsType);
            return;
        }
        if (tipsType != -1) {
            tipsOfType.remove(tipsType);
        }
        mShowingType = -1;
        mContent.setVisibility(View.GONE);
    }

    /**
     * Lifts the tip above the toolbar while it shows, and above the subtitles while they show.
     */
    public void updateBottomTipsLayout(boolean isToolbarShow, boolean isShowSubtitles) {
        int lift = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        mContent.setTranslationY(-lift * ((isToolbarShow ? 1 : 0) + (isShowSubtitles ? 1 : 0)));
    }
}
