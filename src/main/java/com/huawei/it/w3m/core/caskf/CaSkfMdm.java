package com.huawei.it.w3m.core.caskf;

/**
 * The CA/SKF certificate-key MDM service as MDM hands it out (MDM.caSkfMDM()).
 */
public interface CaSkfMdm {
}
