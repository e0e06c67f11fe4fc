package com.huawei.it.w3m.core.module.entity;

/**
 * The tab layout the tenant configured: per module, the names it shows instead of its own.
 */
public class LegoCombo {
    public static class Module {
        private String alias;
        private String customCnName;
        private String customEnName;

        public Module(String alias, String customCnName, String customEnName) {
            this.alias = alias;
            this.customCnName = customCnName;
            this.customEnName = customEnName;
        }

        public String getAlias() {
            return alias;
        }

        public String getCustomCnName() {
            return customCnName;
        }

        public String getCustomEnName() {
            return customEnName;
        }
    }
}
