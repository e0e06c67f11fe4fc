package com.huawei.it.w3m.core.privacy.link;

import com.huawei.it.w3m.core.system.SystemConfig;
import com.huawei.it.w3m.widget.dialog.HyperLinkDialog;

/**
 * The service agreement and privacy statement pages of a region ("CN", "SG").
 */
public class PrivacyLinks {
    public static HyperLinkDialog.HyperLink createServiceAgreementLink(String text, String region) {
        return new HyperLinkDialog.HyperLink(text, page("service-agreement", region));
    }

    public static HyperLinkDialog.HyperLink createPrivacyStatementLink(String text, String region) {
        return new HyperLinkDialog.HyperLink(text, page("privacy-statement", region));
    }

    private static String page(String name, String region) {
        return SystemConfig.getChinesePrivacyUrl().replaceFirst("/[^/]*$", "/" + name + "-" + region.toLowerCase() + ".html");
    }
}
