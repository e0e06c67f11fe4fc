package com.huawei.search.view;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.search.base.SearchBaseActivity;
import com.huawei.search.config.SearchConfig;
import com.huawei.search.manager.FragmentFactory;
import com.huawei.search.record.history.SearchRecorder;
import com.huawei.search.view.fragment.HomeFragment;
import com.huawei.search.view.fragment.ResultFragment;
import com.huawei.search.widget.SearchView;
import com.huawei.works.search.R;

/**
 * The unified search (ui://welink.search/home?from=&hotWord=): the search bar over the home page (categories, hot
 * words, history) and, once a word is searched, the result tabs. Extras from: the module that opened the search;
 * hotWord: the bar's hint.
 */
public class HomeActivity extends SearchBaseActivity {
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchConfig.setFromType(getIntent().getStringExtra("from"));
        searchView = findViewById(R.id.search_view);
        String hotWord = getIntent().getStringExtra("hotWord");
        searchView.setHint(TextUtils.isEmpty(hotWord) ? getString(R.string.search_hint) : hotWord);
        searchView.setOnQueryListener(new SearchView.OnQueryListener() {
            @Override
            public void onQueryChanged(String text) {
                if (TextUtils.isEmpty(text.trim())) {
                    showHome();
                }
            }

            @Override
            public void onQuerySubmitted(String text) {
                startSearch(text);
            }
        });
        addFragment(FragmentFactory.HOME);
        startRetryFocus(searchView.getInputTextView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (FragmentFactory.HOME.equals(currentTag)) {
            ((HomeFragment) createCurrentFragment()).refreshHistory();
        }
    }

    /** Searches word in the result tabs and keeps it in the history; an empty word changes nothing. */
    public void startSearch(String word) {
        setKeyword(word);
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        searchView.setQuery(keyword);
        SearchRecorder.getInstance().recordSearch(keyword, keyword, "searchWord");
        switchTo(FragmentFactory.RESULT);
        ((ResultFragment) createCurrentFragment()).searchByKeyword(keyword);
    }

    private void showHome() {
        if (FragmentFactory.HOME.equals(currentTag)) {
            return;
        }
        pauseFragments();
        setKeyword("");
        switchTo(FragmentFactory.HOME);
        ((HomeFragment) createCurrentFragment()).refreshHistory();
    }

    @Override
    public void onBackPressed() {
        if (FragmentFactory.RESULT.equals(currentTag)) {
            searchView.setQuery("");
            showHome();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_home_activity;
    }

    @Override
    protected int getContainerId() {
        return R.id.search_fragment_container;
    }

    @Override
    protected SearchView getSearchView() {
        return searchView;
    }
}
