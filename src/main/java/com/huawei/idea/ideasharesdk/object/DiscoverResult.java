package com.huawei.idea.ideasharesdk.object;

import com.huawei.idea.ideasharesdk.util.PrivilegeStrings;

import java.util.Arrays;

/**
 * 局域网内投屏设备查询返回对象
 */

public class DiscoverResult {

    private String code; // 搜索结果代码

    /**
     * This is kept separately from addressArray, and nothing here checks that it matches the array
     * length.
     */
    private int addressNum;

    private String[] addressArray;

    public DiscoverResult() {
    }

    /**
     * get AddressArray method
     *
     * @return AddressArray
     */
    public String[] getAddressArray() {
        // This returns the stored array itself, so changes the caller makes to it show up in this
        // object.
        return this.addressArray;
    }

    /**
     * get Address Number method
     *
     * @return Address Number
     */
    public int getAddressNum() {
        return this.addressNum;
    }

    /**
     * get code method
     *
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * set Address Array method
     *
     * @param addressArray addressArray
     */
    public void setAddressArray(String[] addressArray) {
        this.addressArray = addressArray;
    }

    /**
     * set Address Number method
     *
     * @param addressNum addressNum
     */
    public void setAddressNum(int addressNum) {
        this.addressNum = addressNum;
    }

    /**
     * set code method
     *
     * @param code code
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // code is left out of the string. The whole address list is rendered by Arrays.toString
        // before masking, so a null array becomes the text "null".
        return "DiscoverResult{" + "\'" + ", addressNum=" + this.addressNum + ", addressArray="
            + PrivilegeStrings.mask(Arrays.toString(this.addressArray)) + '}';
    }

    /**
     * DiscoverResult parameter
     *
     * @param code code
     * @param addressNum addressNum
     * @param addressArray addressArray
     */
    public DiscoverResult(String code, int addressNum, String[] addressArray) {
        this.code = code;
        this.addressNum = addressNum;
        this.addressArray = addressArray;
    }
}
