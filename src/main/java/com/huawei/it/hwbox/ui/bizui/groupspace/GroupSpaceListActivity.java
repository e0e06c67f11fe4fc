package com.huawei.it.hwbox.ui.bizui.groupspace;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxTeamSpaceService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.base.HWBoxGroupSpaceMainFragmentActivity;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's team spaces whose name holds the extra "search_text" (all without it); a tapped one opens its files.
 */
public class GroupSpaceListActivity extends FragmentActivity {
    private final List<HWBoxTeamSpaceInfo> teamSpaces = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
        String searchText = getIntent().getStringExtra("search_text");
        ListView listView = new ListView(this);
        HWBoxTeamSpaceAdapter adapter = new HWBoxTeamSpaceAdapter(this, teamSpaces, searchText, "false");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            HWBoxFileJumpEntity entity = new HWBoxFileJumpEntity(2, 1);
            entity.setTeamSpaceInfo(teamSpaces.get(position));
            startActivity(new Intent(this, HWBoxGroupSpaceMainFragmentActivity.class).putExtra("NEXT_PAGER_PARAM",
                    entity));
        });
        setContentView(listView);
        HWBoxTeamSpaceService.searchTeamSpaces(this, searchText == null ? "" : searchText, 0, 0, true,
                new HWBoxCallback<List<HWBoxTeamSpaceInfo>>() {
                    @Override
                    public void onSuccess(List<HWBoxTeamSpaceInfo> found) {
                        teamSpaces.clear();
                        teamSpaces.addAll(found);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onFail(ClientException exception) {
                        return false;
                    }
                });
    }
}
