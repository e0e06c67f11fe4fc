// Stand-in for the ADAL library's logger (not served by the registry): its level and the app's external logger.
package com.microsoft.aad.adal;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    private LogLevel logLevel = LogLevel.Info;
    private ILogger externalLogger;

    public enum LogLevel { Error, Warn, Info, Verbose, Debug }

    /**
     * Receives the library's log lines.
     */
    public interface ILogger {
        void Log(String tag, String message, String additionalMessage, LogLevel level, ADALError errorCode);
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setExternalLogger(ILogger logger) {
        externalLogger = logger;
    }
}
