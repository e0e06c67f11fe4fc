package com.huawei.search.utils.stat;

/**
 * What a reported search request was: its event code, a description and where the results came from.
 */
public enum SearchEventCode {
    SEARCH_APP("search_app", "应用搜索", "server"),
    SEARCH_SERVER_PERSON("search_server_person", "联系人服务端搜索", "server"),
    SEARCH_LOCAL_PERSON("search_local_person", "常用联系人搜索", "server"),
    SEARCH_LOCAL_SQL_PERSON("search_local_sql_person", "本地联系人搜索", "local"),
    SEARCH_SERVER_GROUP("search_server_group", "群组服务端搜索", "server"),
    SEARCH_CLIENT_GROUP("search_client_group", "本地群组搜索", "local"),
    SEARCH_CHAT_RECORD("search_chat_record", "聊天记录搜索", "local");

    private final String code;
    private final String desc;
    private final String from;

    SearchEventCode(String code, String desc, String from) {
        this.code = code;
        this.desc = desc;
        this.from = from;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFrom() {
        return from;
    }
}
