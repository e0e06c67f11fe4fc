package com.huawei.hwespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.huawei.hwespace.module.chat.ui.TranslationLanguageActivity;
import com.huawei.it.w3m.appmanager.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * IM small screens (job 7): the translation-language page, opened through the IM module's route, lists the
 * platform's languages with the first one chosen, and a tap chooses another.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationLanguageTest {
    @Test
    public void tapChoosesALanguage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.getInstance().openUri(app, "ui://welink.im/translationLanguage");
        Intent started = shadowOf(app).getNextStartedActivity();
        TranslationLanguageActivity activity =
                Robolectric.buildActivity(TranslationLanguageActivity.class, started).setup().get();
        ListView list = activity.findViewById(R.id.translationLanguage_list);
        assertEquals(Locale.getAvailableLocales().length, list.getAdapter().getCount());
        assertTrue(((CheckedTextView) list.getAdapter().getView(0, null, list)).isChecked());

        shadowOf(list).performItemClick(2);
        assertFalse(((CheckedTextView) list.getAdapter().getView(0, null, list)).isChecked());
        assertTrue(((CheckedTextView) list.getAdapter().getView(2, null, list)).isChecked());
        assertEquals(activity.getString(R.string.im_translate_languages), activity.getTitle().toString());
    }
}
