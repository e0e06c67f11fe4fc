// Stand-in for the secure chip SDK's user record.
package com.huawei.mdm.sdk.bean;

public class UserInfo {
    private String account;
    private String userName;
    private String englishName;
    private String department;
    private String email;
    private String phone;
    private String employeeNo;
    private String avatar;

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getDepartment() {
        return department;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getAvatar() {
        return avatar;
    }
}
