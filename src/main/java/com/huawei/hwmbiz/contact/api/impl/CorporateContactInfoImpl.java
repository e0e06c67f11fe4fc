package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;

import java.util.NoSuchElementException;
import java.util.function.Predicate;

import io.reactivex.rxjava3.core.Observable;

/**
 * Looks a corporate contact up among those kept on the device; a contact not there is an error.
 */
public class CorporateContactInfoImpl {
    private static volatile CorporateContactInfoImpl instance;

    private final Application application;

    private CorporateContactInfoImpl(Application application) {
        this.application = application;
    }

    public static CorporateContactInfoImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (CorporateContactInfoImpl.class) {
                if (instance == null) {
                    instance = new CorporateContactInfoImpl(application);
                }
            }
        }
        return instance;
    }

    public Observable<CorporateContactInfoModel> queryUserDetailByThirdAccount(String thirdAccountId) {
        return find(contact -> thirdAccountId != null && thirdAccountId.equals(contact.getThirdAccountId()));
    }

    public Observable<CorporateContactInfoModel> queryUserDetailByNumber(String number) {
        return find(contact -> number != null
                && (number.equals(contact.getBindNum()) || number.equals(contact.getMobile())));
    }

    public Observable<CorporateContactInfoModel> queryUserDetailByAccount(String account) {
        return find(contact -> account != null && account.equals(contact.getAccount()));
    }

    private Observable<CorporateContactInfoModel> find(Predicate<CorporateContactInfoModel> match) {
        return CorporateContactInfoDBImpl.getInstance(application).queryAllCorporateContactInfo()
                .map(list -> list.stream().filter(match).findFirst()
                        .orElseThrow(() -> new NoSuchElementException("contact not found")));
    }
}
