package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.fragment.SearchSetHostCallback;

/**
 * Binding of the meeting's attendee list (uconf_fragment_user_and_wait_list): its search bar, speaker and hint
 * lines, tabs, pages, search results and buttons by id; the click handler takes the back, share and invite taps.
 */
public class AttendeeListBinding extends PlainViewBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        int[] ids = {R.id.attendee_list_back, R.id.attendee_list_share, R.id.attendee_list_search_layout,
            R.id.attendee_list_search_hint, R.id.attendee_list_search_input, R.id.attendee_list_search_clear,
            R.id.attendee_list_search_cancel, R.id.attendee_list_speaker_layout, R.id.attendee_list_speaker,
            R.id.attendee_list_secondary_layout, R.id.attendee_list_secondary, R.id.attendee_list_tabs,
            R.id.attendee_list_pager, R.id.attendee_list_search_result, R.id.attendee_list_invite};
        for (int i = 0; i < ids.length; i++) {
            VIEWS_WITH_IDS.put(ids[i], i + 1);
        }
    }

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final View searchLayout;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView clearSearchButton;

    @NonNull
    public final TextView cancelSearchButton;

    @NonNull
    public final View speakerLayout;

    @NonNull
    public final TextView speakerText;

    @NonNull
    public final View secondaryHintLayout;

    @NonNull
    public final TextView secondaryHintText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final TextView inviteButton;

    public AttendeeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
    }

    private AttendeeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        backButton = (TextView) bindings[1];
        shareButton = (TextView) bindings[2];
        searchLayout = (View) bindings[3];
        searchHint = (TextView) bindings[4];
        searchInput = (EditText) bindings[5];
        clearSearchButton = (TextView) bindings[6];
        cancelSearchButton = (TextView) bindings[7];
        speakerLayout = (View) bindings[8];
        speakerText = (TextView) bindings[9];
        secondaryHintLayout = (View) bindings[10];
        secondaryHintText = (TextView) bindings[11];
        tabLayout = (TabLayout) bindings[12];
        viewPager = (ViewPager) bindings[13];
        searchResultList = (RecyclerView) bindings[14];
        inviteButton = (TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Back closes the list, share shares the meeting and invite picks people to invite.
     */
    public void setClickHandler(@Nullable SearchSetHostCallback handler) {
        backButton.setOnClickListener(handler == null ? null : handler::onBackClick);
        shareButton.setOnClickListener(handler == null ? null : handler::onClearClick);
        inviteButton.setOnClickListener(handler == null ? null : handler::onInviteClick);
    }

    /**
     * Lets the views go: the handler's taps no longer reach it.
     */
    public void unbind() {
        setClickHandler(null);
    }
}
