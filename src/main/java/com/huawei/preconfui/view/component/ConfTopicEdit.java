package com.huawei.preconfui.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.huawei.preconfui.model.Material;

/**
 * The topic edit page: name, category, duration, remark, vote, attendees and materials.
 */
public class ConfTopicEdit extends LinearLayout {
    public ConfTopicEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clicks on the page.
     */
    public interface TopicEditListener {
        void onClickConfirmBtn();

        void onCategoryPageClicked();

        void onDurationPageShown();

        void onVoteToggled(boolean isVote);

        void onClickEnterAttendeePage();

        void onAttendeeAddFlagChanged(boolean isAdding);

        void onAttendeeItemClicked(int position);

        void showAddMaterialMenu();

        void onMaterialClicked(Material material);

        void onDeleteMaterialClicked(int index);
    }
}
