package com.huawei.it.hwbox.welinkinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceFileFragment;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.List;
import java.util.Map;

/**
 * Lets another module pick from the cloud drive: it shows the team space search, then the files of the team space the
 * user picks, and returns the file picked (extra "files": {"fileslist": [the file as the server describes it]}).
 */
public class HWBoxSelectFileFromOneboxActivity extends FragmentActivity implements HWBoxFragmentListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.onebox_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(),
                    HWBoxSelectFileFromTeamSearchFragment.newInstance(new HWBoxFileJumpEntity(2, 1))).commit();
        }
    }

    @Override
    public void onTeamSpaceSelected(HWBoxTeamSpaceInfo teamSpace) {
        HWBoxFileJumpEntity entity = new HWBoxFileJumpEntity(2, 1);
        entity.setTeamSpaceInfo(teamSpace);
        getSupportFragmentManager().beginTransaction().replace(R.id.onebox_fragment_container,
                HWBoxTeamSpaceFileFragment.newFragment(entity)).addToBackStack(null).commit();
    }

    @Override
    public void onFileSelected(HWBoxFileFolderInfo file) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("files", new Gson().toJson(Map.of("fileslist", List.of(file)))));
        finish();
    }
}
