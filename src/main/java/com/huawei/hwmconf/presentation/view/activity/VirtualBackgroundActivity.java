package com.huawei.hwmconf.presentation.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.model.ImageCheckResult;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.presenter.VirtualBackgroundPresenter;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.VirtualBackgroundView;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmsdk.NativeSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The meeting's virtual background page (cloudlink://hwmeeting/conf?action=virtualbg, opened from the
 * meeting screen): the own picture above the list of backgrounds; the background tapped is set at once. The
 * last tile adds a picture of the user's (kept under the app's files, if it passes the checks of pictures), and
 * a long press takes an added one away. Going back returns to the meeting screen.
 */
public class VirtualBackgroundActivity extends InMeetingBaseActivity implements VirtualBackgroundView {
    private static final int REQUEST_PICK_IMAGE = 1;

    private VirtualBackgroundPresenter presenter;

    private SurfaceView localSurfaceView;

    private ImageView virtualBgImageView;

    private RecyclerView backgroundList;

    private int selectedIndex = -1;

    @Override
    public int bindLayout() {
        return R.layout.hwmconf_activity_virtual_background_layout;
    }

    @Override
    public void initNavigation() {
        initNavigationBar(getString(R.string.hwmconf_virtual_background), 0);
    }

    @Override
    public void initView() {
        localSurfaceView = findViewById(R.id.hwmconf_virtual_bg_local_surface);
        virtualBgImageView = findViewById(R.id.hwmconf_virtual_bg_image);
        backgroundList = findViewById(R.id.hwmconf_virtual_bg_list);
        backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setPresenter() {
        presenter = new VirtualBackgroundPresenter(this);
    }

    @Override
    public void initData() {
        selectedIndex = presenter.getIndex(presenter.getVirtualStatus());
        backgroundList.setAdapter(new BackgroundAdapter());
        presenter.updateVirtualBackgroundView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // the meeting screen closed to open this page: it comes back
        if (NativeSDK.getConfMgrApi().isInConf()) {
            ConfRouter.returnToConf();
        }
    }

    @Override
    public void destroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void showLocalSurfaceView() {
        localSurfaceView.setVisibility(View.VISIBLE);
        virtualBgImageView.setVisibility(View.GONE);
    }

    @Override
    public void showVirtualBgImageView() {
        localSurfaceView.setVisibility(View.GONE);
        virtualBgImageView.setVisibility(View.VISIBLE);
        virtualBgImageView.setImageBitmap(presenter.getVirtualBitmap());
    }

    private void onBackgroundClick(int position) {
        VirtualBackgroundItem item = presenter.getTotalBackgrounds().get(position);
        if (item.getType() == VirtualBackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_IMAGE);
            return;
        }
        presenter.setVirtualBackground(item);
        selectedIndex = position;
        backgroundList.getAdapter().notifyDataSetChanged();
    }

    private boolean onBackgroundLongClick(int position) {
        if (presenter.removeItem(presenter.getTotalBackgrounds().get(position)) == null) {
            return false;
        }
        selectedIndex = presenter.getIndex(presenter.getVirtualStatus());
        backgroundList.getAdapter().notifyDataSetChanged();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addCustomBackground(data.getData());
        }
    }

    private void addCustomBackground(Uri imageUri) {
        File dir = new File(FileUtil.getFileDirPath(this), "virtualBackground");
        File file = new File(dir, "custom_" + System.currentTimeMillis() + ".jpg");
        ImageCheckResult result;
        if (dir.isDirectory() || dir.mkdirs()) {
            result = copy(imageUri, file) ? VirtualBackgroundUtils.validateImage(this, file.getPath(), imageUri)
                    : ImageCheckResult.RESULT_IMAGE_DELETED;
        } else {
            result = ImageCheckResult.RESULT_IMAGE_DELETED;
        }
        if (result != ImageCheckResult.RESULT_OK) {
            file.delete();
            showToast(VirtualBackgroundUtils.getDescriptionFromResult(result), Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        presenter.addItem(new VirtualBackgroundItem(VirtualBackgroundType.BACKGROUND_USER_CUSTOMIZE.getType(), "",
                file.getPath(), -1));
        backgroundList.getAdapter().notifyDataSetChanged();
    }

    private boolean copy(Uri imageUri, File file) {
        try (InputStream in = getContentResolver().openInputStream(imageUri);
                OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    private class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_virtual_bg_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            VirtualBackgroundItem item = presenter.getTotalBackgrounds().get(position);
            ImageView image = holder.itemView.findViewById(R.id.hwmconf_virtual_bg_item_image);
            if (item.getId() != -1) {
                image.setImageResource(item.getId());
            } else {
                image.setImageBitmap(presenter.getBitmapFromItem(item));
            }
            ((TextView) holder.itemView.findViewById(R.id.hwmconf_virtual_bg_item_name)).setText(item.getName());
            holder.itemView.setSelected(position == selectedIndex);
            holder.itemView.setOnClickListener(v -> onBackgroundClick(holder.getAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> onBackgroundLongClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return presenter.getTotalBackgrounds().size();
        }
    }
}
