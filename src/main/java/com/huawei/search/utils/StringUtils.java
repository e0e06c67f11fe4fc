package com.huawei.search.utils;

/**
 * The recommendations' name for the search's text checks (StringUtils2).
 */
public class StringUtils extends StringUtils2 {
}
