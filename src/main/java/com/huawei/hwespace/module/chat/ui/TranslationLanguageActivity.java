/*
 * Shows a list of language names, one per locale returned by Locale.getAvailableLocales, with
 * position 0 passed to the adapter as the selected one. initializeComposition sets the layout and
 * title, attaches the click listener to the ListView, and then builds the LanguageListAdapter. A
 * tap moves the adapter's selected position and redraws the list. The selection lives only in the
 * adapter, and no other data is loaded. The lifecycle methods first ask RedirectProxy whether a
 * hotfix patch handles the call, and skip their own body when it does.
 */
package com.huawei.hwespace.module.chat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.activity.ImBaseActivity;
import com.huawei.hwespace.module.chat.adapter.LanguageListAdapter;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.it.w3m.core.utility.ActivityUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.welink.module.injection.core.ModuleInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TranslationLanguageActivity extends ImBaseActivity {
	/**
	 * Bound in initializeComposition; until then it is null.
	 */
	private ListView languageList;
	
	/**
	 * Created in initTranslationLanguageList; the click listener reads it.
	 */
	private LanguageListAdapter languageAdapter;
	
	private AdapterView.OnItemClickListener itemClickListener;

	public TranslationLanguageActivity() {
		if (RedirectProxy.redirect("TranslationLanguageActivity()", new Object[0], this,
				RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$PatchRedirect).isSupport) {
			return;
		}
		// Created before languageAdapter exists. It can only fire once
		// initTranslationLanguageList has set the adapter, because the list has no items before
		// that.
		itemClickListener = new AdapterView.OnItemClickListener() {
			{
				boolean isSupport = RedirectProxy.redirect("TranslationLanguageActivity$1(com.huawei.hwespace.module.chat.ui.TranslationLanguageActivity)",
						new Object[]{TranslationLanguageActivity.this}, this,
						RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$1$PatchRedirect).isSupport;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (RedirectProxy.redirect("onItemClick(android.widget.AdapterView,android.view.View,int,long)", new Object[]{parent, view, new Integer(position), new Long(id)}, this,
						RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$1$PatchRedirect).isSupport) {
					return;
				}
				// notifyDataSetChanged follows the selection change so the list redraws its rows
				// with the new position.
				languageAdapter.setSelectedPosition(position);
				languageAdapter.notifyDataSetChanged();
			}
		};
	}

	@Override
	public void initializeComposition() {
		if (RedirectProxy.redirect("initializeComposition()", new Object[0], this,
				RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$PatchRedirect).isSupport) {
			return;
		}
		setContentView(R.layout.im_activity_translation_language);
		setTitle(AppContext.getString(R.string.im_translate_languages));
		languageList = (ListView) findViewById(R.id.translationLanguage_list);
		// The listener is attached before the adapter is built and set below.
		languageList.setOnItemClickListener(itemClickListener);
		initTranslationLanguageList();
	}

	private void initTranslationLanguageList() {
		if (RedirectProxy.redirect("initTranslationLanguageList()", new Object[0], this,
				RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$PatchRedirect).isSupport) {
			return;
		}
		List<Object> languages = new ArrayList<Object>();
		// One entry per available locale, so a language appears once for each locale that uses it.
		// getDisplayLanguage names each language in the default locale's language.
		Locale[] locales = Locale.getAvailableLocales();
		for(Locale locale : locales) {
			languages.add(locale.getDisplayLanguage());
		}
		languageAdapter = new LanguageListAdapter(TranslationLanguageActivity.this, languages);
		// The first locale's language starts selected.
		languageAdapter.setSelectedPosition(0);
		languageAdapter.notifyDataSetChanged();
		// The adapter is set last, after the selection is in place, so the first drawing of the
		// list already shows it.
		languageList.setAdapter(languageAdapter);
	}

	@Override
	public void initializeData() {
		// Nothing to load here; the list is built in initializeComposition.
		if (RedirectProxy.redirect("initializeData()", new Object[0], this,
				RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$PatchRedirect).isSupport) {
			return;
		}
	}

	@Override
	public void clearData() {
		if (RedirectProxy.redirect("clearData()", new Object[0], this,
				RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$PatchRedirect).isSupport) {
			return;
		}
	}

	@CallSuper
	public void hotfixCallSuper__clearData() {
		super.clearData();
	}

	@CallSuper
	public void hotfixCallSuper__initializeComposition() {
		super.initializeComposition();
	}

	@CallSuper
	public void hotfixCallSuper__initializeData() {
		super.initializeData();
	}

	@Override
	@CallSuper
	public void hotfixCallSuper__onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{savedInstanceState}, this,
				RedirectController.com_huawei_hwespace_module_chat_ui_TranslationLanguageActivity$PatchRedirect).isSupport) {
			return;
		}
		// Module injection comes before super.onCreate, so the base class setup runs with the
		// welink.im module injected.
		ModuleInjector.getInstance().injectModule("welink.im");
		super.onCreate(savedInstanceState);
		ActivityUtils.initActivity(this);
	}
}
