/*
 * Wraps a smartcard service session so that its openLogicalChannel methods can be called through
 * the Imp interface, which ServiceSessionBase.init builds from the session's class and instance.
 * openLogicalChannel inspects the wrapped object held in mIns to choose between the three-argument
 * form and the four-argument form carrying a byte flag.
 */
package com.jallanex.security.imp;

import com.jallanex.security.common.ServiceSessionBase;

import java.lang.reflect.Method;

import org.simalliance.openmobileapi.service.SmartcardError;
import org.simalliance.openmobileapi.service.ISmartcardServiceCallback;
import org.simalliance.openmobileapi.service.ISmartcardServiceChannel;
import org.simalliance.openmobileapi.service.ISmartcardServiceSession;

public class OMA2ImpServiceSession extends ServiceSessionBase {

    public interface Imp {
        ISmartcardServiceChannel openLogicalChannel(byte[] aid, ISmartcardServiceCallback callback, SmartcardError error);

        ISmartcardServiceChannel openLogicalChannel(byte[] aid, byte channelFlag, ISmartcardServiceCallback callback, SmartcardError error);
    }

    private Imp mAImp = null;

    public OMA2ImpServiceSession(ISmartcardServiceSession session) {
        mAImp = (Imp) super.init(Imp.class, session.getClass(), session);
    }

    public Imp getImp() {
        return mAImp;
    }

    /**
     * Only methods declared directly on mIns's class are inspected, not inherited ones. If any
     * openLogicalChannel there takes four parameters with a byte second, the four-argument form is
     * called with flag 0; otherwise the three-argument form is used. A reflection failure is
     * swallowed and leaves the three-argument choice.
     */
    public ISmartcardServiceChannel openLogicalChannel(byte[] aid, ISmartcardServiceCallback mSEService, SmartcardError error) {
        boolean tflag = false;
        try {
            Method[] methods = mIns.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals("openLogicalChannel")) {
                    if (method.getParameterTypes() == null || method.getParameterTypes().length == 0) {
                    } else {
                        Class[] cs = method.getParameterTypes();
                        if (cs.length == 4)
                            if (cs[1] == byte.class)
                                tflag = true;
                    }
                }
            }
        } catch (Exception ex) {

        }
        if (!tflag)
            return this.mAImp.openLogicalChannel(aid,
                    mSEService, error);
        else {
            return this.mAImp.openLogicalChannel(aid, (byte) 0,
                    mSEService, error);
        }
    }

}
