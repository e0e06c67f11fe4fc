package com.huawei.hwmfoundation.base;

/**
 * Base of the foundation's data models that Gson reads and writes.
 */
public class BaseModel {
}
