package com.huawei.search.http;

/**
 * A contact search asked for by another module (method://welink.search/searchContacts): what to look for, which
 * page, in which scope, and whether the device's own store or the server answers.
 */
public class ContactRequest {
    private String account;
    private String text;
    private int currentPage;
    private int pageSize;
    private String scope = "";
    private String dept = "";
    private boolean deptCode;
    private String allFlag = "";
    private String flag;
    private String filterType;
    private int searchStrategy;
    private boolean localSearch;
    private boolean returnDataSource;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public boolean isDeptCode() {
        return deptCode;
    }

    public void setDeptCode(boolean deptCode) {
        this.deptCode = deptCode;
    }

    public String getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(String allFlag) {
        this.allFlag = allFlag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public int getSearchStrategy() {
        return searchStrategy;
    }

    public void setSearchStrategy(int searchStrategy) {
        this.searchStrategy = searchStrategy;
    }

    public boolean isLocalSearch() {
        return localSearch;
    }

    public void setLocalSearch(boolean localSearch) {
        this.localSearch = localSearch;
    }

    public boolean isReturnDataSource() {
        return returnDataSource;
    }

    public void setReturnDataSource(boolean returnDataSource) {
        this.returnDataSource = returnDataSource;
    }
}
