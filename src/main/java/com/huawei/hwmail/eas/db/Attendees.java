package com.huawei.hwmail.eas.db;

/**
 * 日程的参会人
 */
public class Attendees {
    private String email;

    private String name;

    private String idNamespace;

    private Integer type;

    private Integer status;

    private Integer relationShip;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNamespace() {
        return idNamespace;
    }

    public void setIdNamespace(String idNamespace) {
        this.idNamespace = idNamespace;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(Integer relationShip) {
        this.relationShip = relationShip;
    }
}
