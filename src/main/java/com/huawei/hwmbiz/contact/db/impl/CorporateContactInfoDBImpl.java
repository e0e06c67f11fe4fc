package com.huawei.hwmbiz.contact.db.impl;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The corporate contacts kept on the device for the signed-in account.
 */
public class CorporateContactInfoDBImpl {
    private static final String FILE = "corporate_contact_info";

    private static final String KEY_CONTACTS = "contacts";

    private static volatile CorporateContactInfoDBImpl instance;

    private final Application application;

    private CorporateContactInfoDBImpl(Application application) {
        this.application = application;
    }

    public static CorporateContactInfoDBImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (CorporateContactInfoDBImpl.class) {
                if (instance == null) {
                    instance = new CorporateContactInfoDBImpl(application);
                }
            }
        }
        return instance;
    }

    public Observable<List<CorporateContactInfoModel>> queryAllCorporateContactInfo() {
        return Observable.fromCallable(this::readAll);
    }

    /**
     * Deletes every contact; answers 1 when done.
     */
    public Observable<Integer> deleteAllCorporateContactInfo() {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, KEY_CONTACTS, "[]", application) ? 1 : 0);
    }

    /**
     * Adds the contacts, replacing a kept one of the same account.
     */
    public Observable<Boolean> saveCorporateContactInfo(List<CorporateContactInfoModel> contacts) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<CorporateContactInfoModel> all = readAll();
                for (CorporateContactInfoModel contact : contacts) {
                    all.removeIf(kept -> kept.getAccount() != null && kept.getAccount().equals(contact.getAccount()));
                    all.add(contact);
                }
                return PreferenceUtils.save(FILE, KEY_CONTACTS, GsonUtil.toJson(all), application);
            }
        });
    }

    private synchronized List<CorporateContactInfoModel> readAll() {
        List<CorporateContactInfoModel> list = GsonUtil.fromJson(
                PreferenceUtils.read(FILE, KEY_CONTACTS, "[]", application),
                new TypeToken<List<CorporateContactInfoModel>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
