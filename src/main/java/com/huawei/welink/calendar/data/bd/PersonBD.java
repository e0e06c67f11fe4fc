/*
 * Holds one calendar attendee's address, display name, type, status and related fields in a
 * Serializable bean. setPersonBD copies values from an Attendees record into a given instance and
 * then passes it to AttendeeHelper.completePersonBD. Equality and hashing rest on address alone,
 * so two instances with the same address count as one key in sets and maps, whatever their other
 * fields hold.
 */
package com.huawei.welink.calendar.data.bd;

import android.text.TextUtils;

import com.huawei.hwmail.eas.db.Attendees;
import com.huawei.welink.calendar.util.helper.AttendeeHelper;

import java.io.Serializable;
import java.util.Objects;

/**
 * 描述: PersonBD 是 Attendees 的对象BD
 */
public class PersonBD implements Serializable {
    private static final long serialVersionUID = 2748262953730820467L;
    /**
     * 邮箱地址
     */
    private String address = "";

    /**
     * Kept apart from address: setPersonBD fills address from Attendees.getEmail and never writes
     * this field, which starts as null rather than "".
     */
    private String email;

    /**
     * 参会人手机号码
     */
    private String phone;

    /**
     * 参会人类型，仅接受大于0的值
     */

    private int attendeeType = 1;
    /**
     * 显示名称
     */

    private String displayName = "";

    /**
     * 参会人原始名称
     */

    private String originalAddress = "";

    /**
     * 参会人账号
     */

    private String userId;
    /**
     * 参会人状态
     */
    private int status;

    /**
     * 是否已操作
     */
    private int operateStatus;


    /**
     * 关系人
     */
    private int relationShip;

    /**
     * Copies only address and displayName; every other field keeps a fresh instance's defaults
     * (attendeeType 1, status 0, strings null).
     */
    protected PersonBD cloneValue() {
        PersonBD mBD = new PersonBD();
        mBD.address = address;
        mBD.displayName = displayName;
        return mBD;
    }

    public PersonBD() {

    }

    /**
     * Writes into the personBD argument, not into this, and returns that same argument. Address
     * and display name are always overwritten. The other fields change only when the source has a
     * value, so existing values otherwise survive. The type still goes through setAttendeeType, so
     * a non-positive type is dropped. AttendeeHelper runs last so it sees the copied values.
     */
    public PersonBD setPersonBD(Attendees person, PersonBD personBD) {
        personBD.setAddress(person.getEmail());
        personBD.setDisplayName(person.getName());
        if (!TextUtils.isEmpty(person.getIdNamespace())) {
            personBD.setOriginalAddress(person.getIdNamespace());
        }
        // The != null check shows getType returns a reference, which is unboxed into
        // setAttendeeType's int parameter; without the check a null type would throw
        // NullPointerException on unboxing.
        if (person.getType() != null) {
            personBD.setAttendeeType(person.getType());
        }
        if (person.getStatus() != null) {
            personBD.setStatus(person.getStatus());
        }
        if (person.getRelationShip() != null) {
            personBD.setRelationShip(person.getRelationShip());
        }
        AttendeeHelper.completePersonBD(personBD);
        return personBD;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAttendeeType() {
        return attendeeType;
    }

    /**
     * A value of 0 or below is ignored and the previous value is kept; for example,
     * setAttendeeType(0) on a new instance leaves it at 1.
     */
    public void setAttendeeType(int attendeeType) {
        if (attendeeType > 0) {
            this.attendeeType = attendeeType;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getOriginalAddress() {
        return originalAddress;
    }

    public void setOriginalAddress(String originalAddress) {
        this.originalAddress = originalAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Compares only address, in line with hashCode. A null address on this instance makes the
     * result false for every argument, and a null address on the other instance also gives false.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof PersonBD)) {
            return false;
        }
        PersonBD sb = (PersonBD) obj;
        if (address != null) {
            return this.address.equals(sb.address);
        }
        return false;
    }

    /**
     * Adds 100 to the hash of address, the field equals compares. A null address hashes to 0.
     */
    @Override
    public int hashCode() {
        return 100 + Objects.hashCode(address);
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
