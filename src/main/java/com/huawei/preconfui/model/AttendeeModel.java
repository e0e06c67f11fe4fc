package com.huawei.preconfui.model;

import com.google.gson.Gson;
import com.huawei.preconfui.model.record.im.PhoneNumber;

import org.json.JSONObject;

import java.util.List;

/**
 * A person to call as the call-type page takes them (as JSON): name, account, number, the user's
 * id (empty or "wb..." for people outside the company), SMS number, mail and the numbers to choose from.
 */
public class AttendeeModel {
    private String name;

    private String account;

    private String number;

    private String userUuid;

    private String sms;

    private String email;

    private List<PhoneNumber> numberList;

    /**
     * The attendee of a meeting as a person to call.
     */
    public static AttendeeModel transform(AttendeeBaseInfo attendee) {
        AttendeeModel model = new AttendeeModel();
        model.name = attendee.getName();
        model.account = attendee.getAcountId();
        model.userUuid = attendee.getUserUuid();
        model.number = attendee.getNumber();
        model.email = attendee.getEmail();
        return model;
    }

    /**
     * A person the contacts picker sent back ({userId, uuId, name, email, mobile}).
     */
    public static AttendeeModel fromPicked(JSONObject person) {
        AttendeeModel model = new AttendeeModel();
        model.name = person.optString("name");
        model.account = person.optString("userId");
        model.userUuid = person.optString("uuId");
        model.number = person.optString("mobile");
        model.email = person.optString("email");
        return model;
    }

    /**
     * The person as an attendee of a meeting.
     */
    public AttendeeBaseInfo toAttendee() {
        AttendeeBaseInfo attendee = new AttendeeBaseInfo();
        attendee.setAcountId(account);
        attendee.setName(name);
        attendee.setUserUuid(userUuid);
        attendee.setNumber(number);
        attendee.setEmail(email);
        return attendee;
    }

    public String getJson() {
        return new Gson().toJson(this);
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    /**
     * Where the person can be called: the numbers to choose from, else the number, else the
     * account (a call over the VoIP engine).
     */
    public List<String> getCallTargets() {
        List<String> targets = new java.util.ArrayList<>();
        if (numberList != null) {
            for (PhoneNumber phone : numberList) {
                targets.add(phone.getNumber());
            }
        }
        if (targets.isEmpty() && number != null && !number.isEmpty()) {
            targets.add(number);
        }
        if (targets.isEmpty() && account != null && !account.isEmpty()) {
            targets.add(account);
        }
        return targets;
    }

    public String getNumber() {
        return number;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setNumberList(List<PhoneNumber> numberList) {
        this.numberList = numberList;
    }
}
