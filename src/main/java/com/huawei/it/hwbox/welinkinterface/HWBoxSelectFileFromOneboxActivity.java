package com.huawei.it.hwbox.welinkinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxTeamSpaceInfo;
import com.huawei.it.hwbox.ui.base.HWBoxFileJumpEntity;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Lets another module pick from the cloud drive: it shows the team space search, and returns the team space the user
 * picks (extras "teamSpaceId", "teamSpaceName", "appId").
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
        Intent data = new Intent();
        data.putExtra("teamSpaceId", teamSpace.getTeamSpaceId());
        data.putExtra("teamSpaceName", teamSpace.getName());
        data.putExtra("appId", teamSpace.getAppid());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
