package com.huawei.works.contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.CountryCodeEntity;
import com.huawei.works.contact.task.CountryCodeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The country codes the server knows, the one of extra countryCode marked; a tap returns the code (extra result).
 */
public class CountryCodeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleInjector.getInstance().inject(ContactsModule.ALIAS);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        setContentView(list);
        String current = getIntent().getStringExtra("countryCode");
        CoreAdapter.wePlatformAPI().execute(() -> {
            @SuppressWarnings("unchecked")
            List<CountryCodeEntity> codes = (List<CountryCodeEntity>) new CountryCodeRequest().execute();
            List<CountryCodeEntity> shown = codes == null ? new ArrayList<>() : codes;
            runOnUiThread(() -> show(list, shown, current));
        });
    }

    private void show(ListView list, List<CountryCodeEntity> codes, String current) {
        List<String> rows = new ArrayList<>();
        for (CountryCodeEntity code : codes) {
            rows.add(code.getName() + " " + code.getCode());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).getCode().equals(current)) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("result", codes.get(position)));
            finish();
        });
    }
}
