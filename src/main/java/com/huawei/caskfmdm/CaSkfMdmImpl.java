package com.huawei.caskfmdm;

import com.huawei.it.w3m.core.caskf.CaSkfMdm;

/**
 * The CA/SKF certificate-key service MDM hands out.
 */
public class CaSkfMdmImpl implements CaSkfMdm {
}
