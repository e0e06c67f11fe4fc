package com.huawei.welink.module.api;

import com.huawei.it.w3m.appmanager.router.AppRouter;

/**
 * A module of the app: loaded under its alias (welink.X), it exports its pages to the router as
 * ui://welink.X/name.
 */
public abstract class BaseModule {
    private String alias;

    public abstract void onLoad();

    public abstract void onStart();

    public abstract void onStop();

    /** Loads the module under its alias: its pages go to the router, then it starts. */
    public final void load(String alias) {
        this.alias = alias;
        onLoad();
        onStart();
    }

    protected void exportActivity(String name, Class<?> activity) {
        AppRouter.getInstance().register(alias + "/" + name, activity);
    }

    /** The page that ui://welink.X opens. */
    protected void exportDefaultActivity(Class<?> activity) {
        AppRouter.getInstance().register(alias, activity);
    }
}
