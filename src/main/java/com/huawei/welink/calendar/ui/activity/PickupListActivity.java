package com.huawei.welink.calendar.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.welink.calendar.view.base.CalendarBaseActivity;

/**
 * 从列表中选一项(extra "title"、"items"、"selected")；结果 1，带 "position" 与 "selected"(所选的文字)
 */
public class PickupListActivity extends CalendarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        final String[] items = getIntent().getStringArrayExtra("items");
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, items == null ? new String[0] : items));
        list.setItemChecked(getIntent().getIntExtra("selected", -1), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(1, new Intent().putExtra("position", position).putExtra("selected", items[position]));
            finish();
        });
        setContentView(list);
    }
}
