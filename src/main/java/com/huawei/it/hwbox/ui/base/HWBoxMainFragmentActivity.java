package com.huawei.it.hwbox.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.it.hwbox.R;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.modules.file.myfile.HWBoxMyFileFragment;
import com.huawei.it.hwbox.modules.file.sharetome.HWBoxShareToMeFragment;
import com.huawei.it.hwbox.ui.bizui.groupspace.HWBoxTeamSpaceFileFragment;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * The cloud drive's screen: it shows the page its extra "NEXT_PAGER_PARAM" (an HWBoxFileJumpEntity) asks for, a
 * search (pageType 5) or a folder of the user's files, a team space or the items shared with the user; without one,
 * the user's own files. The pages then stack up on it.
 */
public class HWBoxMainFragmentActivity extends FragmentActivity {
    /** Opens the folder of the user's files on a new drive screen. */
    public static void openFolder(Context context, HWBoxFileFolderInfo info) {
        HWBoxFileJumpEntity entity = new HWBoxFileJumpEntity(1, 1);
        entity.setFileFolderInfo(info);
        Intent intent = new Intent(context, HWBoxMainFragmentActivity.class).putExtra("NEXT_PAGER_PARAM", entity);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.onebox");
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.onebox_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(),
                    firstPage((HWBoxFileJumpEntity) getIntent().getSerializableExtra("NEXT_PAGER_PARAM"))).commit();
        }
    }

    private static Fragment firstPage(HWBoxFileJumpEntity entity) {
        if (entity == null) {
            return HWBoxMyFileFragment.newFragment(new HWBoxFileJumpEntity(1, 1));
        }
        if (entity.getPageType() == 5) {
            return HWBoxFileSearchFragment.newFragment(entity);
        }
        switch (entity.getSourceType()) {
            case 2:
                return HWBoxTeamSpaceFileFragment.newFragment(entity);
            case 3:
                return HWBoxShareToMeFragment.newFragment(entity);
            default:
                return HWBoxMyFileFragment.newFragment(entity);
        }
    }
}
