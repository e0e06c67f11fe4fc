package com.jallanex.security.imp;

import com.jallanex.security.common.ServiceSessionBase;

import java.lang.reflect.Method;

import org.simalliance.openmobileapi.service.SmartcardError;
import org.simalliance.openmobileapi.service.b;
import org.simalliance.openmobileapi.service.c_2;
import org.simalliance.openmobileapi.service.e_2;

public class OMA2ImpServiceSession extends ServiceSessionBase {

    public interface Imp {
        c_2 openLogicalChannel(byte[] aid, b callback, SmartcardError error);

        c_2 openLogicalChannel(byte[] aid, byte channelFlag, b callback, SmartcardError error);
    }

    private Imp mAImp = null;

    public OMA2ImpServiceSession(e_2 session) {
        mAImp = (Imp) super.init(Imp.class, session.getClass(), session);
    }

    public Imp getImp() {
        return mAImp;
    }

    public c_2 openLogicalChannel(byte[] aid, b mSEService, SmartcardError error) {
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
