/*
 * Holds the settings for initialising the media SDK: app path, country and site codes, an ability
 * string, feature flags and a nested log configuration. The outer class is built through Lombok's
 * @Builder. LogConfig has a hand-written builder that supplies a file name, size limit and level
 * for any of those setters left uncalled, then passes all four values to the package-private
 * constructor.
 */
package com.huawei.cloudservice.mediasdk.capability.bean;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder
@Getter
@Setter
public class MsInitParam {
    private int evt = 0;
    private String appPath;
    private String countryCode;

    private String siteId;
    private String ability;

    private LogConfig logConfigJson;
    private boolean enableHaReport = false;
    private boolean enableCommandMsg = false;
    private boolean enableWebniarAuth = false;
    @Builder.Default
    private boolean enableRtcCountryCode = true;

    public static class LogConfig {
        private String logPath;
        private String fileName;
        private int logMaxSizeKB;
        int level;

        private static String defaultFileName() {
            return "mediasdk.log";
        }

        private static int defaultLogMaxSizeKB() {
            return 4096;
        }

        private static int defaultLevel() {
            return 3;
        }

        /**
         * This is package-private so callers go through builder(), where defaults are applied. The
         * constructor itself stores whatever it receives, null included.
         */
        LogConfig(String logPath, String fileName, int logMaxSizeKB, int level) {
            this.logPath = logPath;
            this.fileName = fileName;
            this.logMaxSizeKB = logMaxSizeKB;
            this.level = level;
        }

        public static LogConfigBuilder builder() {
            return new LogConfigBuilder();
        }

        public String getFileName() {
            return this.fileName;
        }

        public int getLevel() {
            return this.level;
        }

        public int getLogMaxSizeKB() {
            return this.logMaxSizeKB;
        }

        public String getLogPath() {
            return this.logPath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLogMaxSizeKB(int logMaxSizeKB) {
            this.logMaxSizeKB = logMaxSizeKB;
        }

        public void setLogPath(String logPath) {
            this.logPath = logPath;
        }

        public static class LogConfigBuilder {
            private String logPath;
            private String fileName;
            /**
             * Each *Set flag records that its setter was called, so an explicit value equal to the
             * Java default survives: level(0) yields level 0, not 3. logPath has no flag and stays
             * null if never set.
             */
            private boolean fileNameSet;
            private int logMaxSizeKB;
            private boolean logMaxSizeKBSet;
            private int level;
            private boolean levelSet;

            LogConfigBuilder() {
            }

            public LogConfig build() {
                // Values that were never set fall back to their defaults
                String resolvedFileName = this.fileName;
                if (!this.fileNameSet) {
                    resolvedFileName = LogConfig.defaultFileName();
                }

                int resolvedLogMaxSizeKB = this.logMaxSizeKB;
                if (!this.logMaxSizeKBSet) {
                    resolvedLogMaxSizeKB = LogConfig.defaultLogMaxSizeKB();
                }

                int resolvedLevel = this.level;
                if (!this.levelSet) {
                    resolvedLevel = LogConfig.defaultLevel();
                }

                // For example, builder().level(5).build() gives fileName "mediasdk.log",
                // logMaxSizeKB 4096 and level 5. Calling fileName(null) sets the flag, so the
                // result keeps a null name rather than the default.
                return new LogConfig(this.logPath, resolvedFileName, resolvedLogMaxSizeKB, resolvedLevel);
            }

            public LogConfigBuilder fileName(String fileName) {
                this.fileName = fileName;
                this.fileNameSet = true;
                return this;
            }

            public LogConfigBuilder level(int level) {
                this.level = level;
                this.levelSet = true;
                return this;
            }

            public LogConfigBuilder logMaxSizeKB(int logMaxSizeKB) {
                this.logMaxSizeKB = logMaxSizeKB;
                this.logMaxSizeKBSet = true;
                return this;
            }

            public LogConfigBuilder logPath(String logPath) {
                this.logPath = logPath;
                return this;
            }

            @Override
            public String toString() {
                // This prints the raw builder fields, not the resolved ones. An unset level shows
                // as 0 and an unset file name as null, even though build() would use the defaults.
                return "MsInitParam.LogConfig.LogConfigBuilder(logPath=" + this.logPath + ", fileName=" + this.fileName + ", logMaxSizeKB=" + this.logMaxSizeKB + ", level=" + this.level + ")";
            }
        }
    }
}
