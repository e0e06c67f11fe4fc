package com.huawei.welink.mail.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.huawei.welink.mail.base.MailBaseActivity;

/**
 * 邮件设置的单选子界面：列出选项、勾选当前值，点击后保存并把所选文字作为 "userSelect" 返回
 */
abstract class MailChoiceActivity extends MailBaseActivity {
    /**
     * @return 选项文字
     */
    abstract String[] getChoices();

    /**
     * @return 当前选中的位置，无则 -1
     */
    abstract int getCurrent();

    /**
     * 保存所选，并可在 result 中加上其他返回值
     */
    abstract void save(int position, Intent result);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] choices = getChoices();
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, choices));
        int current = getCurrent();
        if (current >= 0 && current < choices.length) {
            listView.setItemChecked(current, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent().putExtra("userSelect", choices[position]);
            save(position, result);
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(listView);
    }

    static int parse(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
