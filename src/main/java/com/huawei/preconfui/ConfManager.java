package com.huawei.preconfui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * State of the booking module: the context it was loaded with, its load and tenant-switch flags
 * and the call-record database.
 */
public class ConfManager {
    private static final ConfManager INSTANCE = new ConfManager();

    public Context context;

    public Context appContext;

    private boolean moduleLoaded;

    private boolean tenantSwitching;

    private boolean hdServiceReady;

    private SQLiteDatabase database;

    private boolean confInfoHidden;

    public static ConfManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public boolean isModuleLoaded() {
        return moduleLoaded;
    }

    public void setModuleLoaded(boolean moduleLoaded) {
        this.moduleLoaded = moduleLoaded;
    }

    public void setTenantSwitching(boolean tenantSwitching) {
        this.tenantSwitching = tenantSwitching;
    }

    public boolean isTenantSwitching() {
        return tenantSwitching;
    }

    public void setHdServiceReady(boolean hdServiceReady) {
        this.hdServiceReady = hdServiceReady;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Whether the tenant hides meeting subjects and QR validity on shared pages.
     */
    public boolean isConfInfoHidden() {
        return confInfoHidden;
    }
}
