package com.huawei.welink.module.injection.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.it.w3m.core.log.Logger;
import com.huawei.welink.module.api.BaseModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The registry of the app's modules. Each part names its module class in the manifest:
 * {@code <meta-data android:name="welink.module:welink.calendar" android:value="com.huawei.welink.calendar.CalendarModule"/>}.
 * A module is created and loaded (onLoad, onStart) the first time a screen injects it or a route reaches it.
 */
public class ModuleInjector {
    private static final String TAG = "ModuleInjector";
    private static final String META_PREFIX = "welink.module:";
    private static final ModuleInjector INSTANCE = new ModuleInjector();

    private final Map<String, String> moduleClasses = new HashMap<>();
    private final Map<String, BaseModule> modules = new HashMap<>();
    private Context context;

    public static ModuleInjector getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the module declarations from the manifest. Called by the Application at start.
     */
    public synchronized void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return;
            }
            for (String key : metaData.keySet()) {
                if (key.startsWith(META_PREFIX)) {
                    moduleClasses.put(key.substring(META_PREFIX.length()), String.valueOf(metaData.get(key)));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Registers a module object under its alias (modules not declared in the manifest, and tests).
     */
    public synchronized void register(String alias, BaseModule module) {
        module.attach(alias, context);
        modules.put(alias, module);
        module.onLoad();
        module.onStart();
    }

    /**
     * Makes sure the module of this alias is loaded before one of its screens runs.
     */
    public void inject(String alias) {
        getModule(alias);
    }

    public void injectModule(String alias) {
        inject(alias);
    }

    public void init(String alias) {
        inject(alias);
    }

    /**
     * The aliases of all modules: declared in the manifest or registered.
     */
    public synchronized Set<String> getAliases() {
        Set<String> aliases = new TreeSet<>(moduleClasses.keySet());
        aliases.addAll(modules.keySet());
        return aliases;
    }

    public synchronized boolean hasModule(String alias) {
        return modules.containsKey(alias) || moduleClasses.containsKey(alias);
    }

    /**
     * The loaded module of this alias, loading it on first use; null when no module has that alias.
     */
    public synchronized BaseModule getModule(String alias) {
        BaseModule module = modules.get(alias);
        if (module != null) {
            return module;
        }
        String className = moduleClasses.get(alias);
        if (className == null) {
            return null;
        }
        try {
            module = (BaseModule) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Logger.error(TAG, "cannot create module " + alias, e);
            return null;
        }
        register(alias, module);
        return module;
    }

    /**
     * Stops every loaded module (sign-out, exit).
     */
    public synchronized void stopAll() {
        for (BaseModule module : modules.values()) {
            module.onStop();
            module.onDestroy();
        }
        modules.clear();
    }
}
