package com.huawei.preconfui.view.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Base of the pages that list the meetings of the next 31 days (day titles and ConfBaseInfo rows):
 * the list, a meeting's row text, and the loading dialog and toasts of the pages that join a
 * picked meeting on a device.
 */
public abstract class BaseConfListActivity extends BaseActivity {
    protected final List<Object> rows = new ArrayList<>();

    protected ArrayAdapter<Object> adapter;

    private android.app.ProgressDialog loading;

    /**
     * Shows the rows in the list with this id; a click on a meeting's row hands it to onPick.
     */
    protected void showConfList(int listId, Consumer<ConfBaseInfo> onPick) {
        adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Object item = getItem(position);
                if (item instanceof ConfBaseInfo) {
                    row.setText(rowText((ConfBaseInfo) item));
                }
                return row;
            }
        };
        ListView list = findViewById(listId);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (rows.get(position) instanceof ConfBaseInfo) {
                onPick.accept((ConfBaseInfo) rows.get(position));
            }
        });
    }

    protected String rowText(ConfBaseInfo conf) {
        return TimeFormatUtils.formatMillis(conf.getStartTime(), "HH:mm") + "  " + conf.getConfSubject();
    }

    public void updateConfList(List<Object> dataBeans) {
        runOnUiThread(() -> {
            rows.clear();
            rows.addAll(dataBeans);
            adapter.notifyDataSetChanged();
        });
    }

    public void showLoadingDialog() {
        loading = android.app.ProgressDialog.show(this, null, getString(R.string.preconfui_pair_join_conf_ing));
    }

    public void hideLoadingDialog() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    public void showToast(String s, int duration, int type) {
        ToastBuilder.create().setText(s).setGravity(type).show();
    }
}
