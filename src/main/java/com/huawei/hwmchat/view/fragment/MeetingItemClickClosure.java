/*
 * AspectJ around-closure for an attendee click in MeetingChatSelectFragment: run ignores its
 * arguments, casts the stored state back to fragment, attendee and join point in that order, calls
 * dispatchItemClick and returns null.
 */
package com.huawei.hwmchat.view.fragment;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeetingItemClickClosure extends AroundClosure {    public MeetingItemClickClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MeetingChatSelectFragment.dispatchItemClick(
                (MeetingChatSelectFragment) state[0],
                (AttendeeInfo) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
