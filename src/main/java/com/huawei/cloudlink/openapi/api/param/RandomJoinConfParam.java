/*
 * Parameters for joining without a password, using a domain and a random code. The class passes
 * itself as JoinConfParam's type argument, so the inherited setters also return
 * RandomJoinConfParam and chain with setDomain and setRandom.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * 免密入会参数类
 */
@OpenSdkClass(name = "RandomJoinConfParam")
public class RandomJoinConfParam extends JoinConfParam<RandomJoinConfParam> {


    private String domain;

    private String random;

    public String getDomain() {
        return domain;
    }

    public String getRandom() {
        return random;
    }

    public RandomJoinConfParam setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public RandomJoinConfParam setRandom(String random) {
        this.random = random;
        return this;
    }

    @Override
    public String toString() {
        // Adds only the random code's length to the parent's summary, and 0 when the code is null.
        return super.toString() + " random length: " + (random == null ? 0 : random.length());
    }
}
