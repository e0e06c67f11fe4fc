package com.huawei.it.hwbox.ui.bizui.groupspace;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.welinkinterface.HWBoxFragmentListener;

import java.util.List;
import java.util.Locale;

/**
 * The rows of a team space list: each space's name, the part matching the search key in bold. In a picking screen
 * (selectable "true") a tap hands the space to the host's listener.
 */
public class HWBoxTeamSpaceAdapter extends BaseAdapter {
    private final Context context;
    private final List<HWBoxTeamSpaceInfo> teamSpaces;
    private final boolean selectable;
    private String searchKey;
    private HWBoxFragmentListener listener;

    public HWBoxTeamSpaceAdapter(Context context, List<HWBoxTeamSpaceInfo> teamSpaces, String searchKey,
            String selectable) {
        this.context = context;
        this.teamSpaces = teamSpaces;
        this.searchKey = searchKey;
        this.selectable = Boolean.parseBoolean(selectable);
    }

    public void setListener(HWBoxFragmentListener listener) {
        this.listener = listener;
    }

    /** The list the rows show in; they are refreshed through notifyDataSetChanged, so nothing is kept. */
    public void setListView(ListView listView, boolean inScrollView) {
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int getCount() {
        return teamSpaces.size();
    }

    @Override
    public HWBoxTeamSpaceInfo getItem(int position) {
        return teamSpaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HWBoxTeamSpaceInfo space = getItem(position);
        TextView row = nameRow(context, convertView, space.getName(), searchKey);
        if (selectable && listener != null) {
            row.setOnClickListener(v -> listener.onTeamSpaceSelected(space));
        }
        return row;
    }

    /** A padded row with the name, the searched key in it set in bold. */
    public static TextView nameRow(Context context, View convertView, String name, String searchKey) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        name = name == null ? "" : name;
        SpannableString text = new SpannableString(name);
        int at = TextUtils.isEmpty(searchKey) ? -1
                : name.toLowerCase(Locale.ROOT).indexOf(searchKey.toLowerCase(Locale.ROOT));
        if (at >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), at, at + searchKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        row.setText(text);
        return row;
    }
}
