package com.huawei.it.hwbox.ui.bizui.recentlyused;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.service.HWBoxFileDbService;
import com.huawei.it.hwbox.service.bizservice.HWBoxTeamSpaceService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently used files: each file opened or edited is recorded with the time (lastUpdateDate). The screen
 * (ui://welink.onebox/HWBoxRecentlyUsedActivity) searches all of the drive at once: the extra "NEXT_PAGER_PARAM", or
 * the route's searchKeword, searchTitle and globalSearch (true when the app's search opened it).
 */
public class HWBoxRecentlyUsedActivity extends FragmentActivity {
    private final List<HWBoxTeamSpaceInfo> teamSpaces = new ArrayList<>();

    public static void insertOrUpdateFile(Context context, HWBoxFileFolderInfo info) {
        if (HWBoxFileDbService.updateFileInfo(info) == 0L) {
            HWBoxFileDbService.insertFileInfo(info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.onebox_fragment_container);
        setContentView(container);
        HWBoxFileJumpEntity entity = (HWBoxFileJumpEntity) getIntent().getSerializableExtra("NEXT_PAGER_PARAM");
        if (entity == null) {
            entity = new HWBoxFileJumpEntity(1, 5);
            entity.setSearchKeword(getIntent().getStringExtra("searchKeword"));
            entity.setSearchTitle(getIntent().getStringExtra("searchTitle"));
            entity.setGlobalSearch(Boolean.parseBoolean(getIntent().getStringExtra("globalSearch")));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(),
                    HWBoxRecentlySearchFragment.newFragment(entity)).commit();
        }
    }

    /** Reloads the user's team spaces whose name holds keyword ("" all). */
    public void initTeamSpaceInfo(Context context, String keyword) {
        HWBoxTeamSpaceService.searchTeamSpaces(context, keyword, 0, 0, true,
                new HWBoxCallback<List<HWBoxTeamSpaceInfo>>() {
                    @Override
                    public void onSuccess(List<HWBoxTeamSpaceInfo> found) {
                        teamSpaces.clear();
                        teamSpaces.addAll(found);
                    }

                    @Override
                    public boolean onFail(ClientException exception) {
                        return false;
                    }
                });
    }
}
