package com.huawei.works.contact.dao;

public class DeptInfoDao {
}
