package com.huawei.hwespace.module.report.logic;

/**
 * Sends a report: its text and the paths of its pictures; cancel stops the sending under way.
 */
public interface IReportSubmitLogic {
    void cancel();

    void uploadReport(String content, String[] imagePaths);
}
