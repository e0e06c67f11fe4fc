package com.huawei.hwmconf.presentation.view.activity;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.presenter.VirtualBackgroundPresenter;
import com.huawei.hwmconf.presentation.view.VirtualBackgroundView;

/**
 * The meeting's virtual background page (cloudlink://hwmeeting/conf?action=virtualbg, opened from the
 * meeting screen): the own picture above the list of backgrounds; the background tapped is set at once.
 */
public class VirtualBackgroundActivity extends InMeetingBaseActivity implements VirtualBackgroundView {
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
        presenter.setVirtualBackground(presenter.getTotalBackgrounds().get(position));
        selectedIndex = position;
        backgroundList.getAdapter().notifyDataSetChanged();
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
        }

        @Override
        public int getItemCount() {
            return presenter.getTotalBackgrounds().size();
        }
    }
}
