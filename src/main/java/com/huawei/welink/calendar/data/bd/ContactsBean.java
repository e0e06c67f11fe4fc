package com.huawei.welink.calendar.data.bd;

/**
 * 联系人搜索结果中的一人(JSON)
 */
public class ContactsBean {
    public String w3account;

    public String chineseName;

    public String englishName;

    public String personLocation;

    public String personMail;

    public String employeeNumber;

    public String pinyinName;

    public String personMobileCode;

    public String mobileCodeAll;

    public String sipNum;

    public String deptName;

    public String source;
}
