package com.jallanex.security.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stands in for the secure TF card SDK's session base: it wraps a secure-element service session of whatever class the
 * device hands over behind the SDK's own interface; each call of the interface goes to the session's method of the same
 * name and number of arguments.
 */
public class ServiceSessionBase {
    protected Object mIns;

    protected Object init(Class<?> face, Class<?> sessionClass, Object session) {
        mIns = session;
        return Proxy.newProxyInstance(face.getClassLoader(), new Class<?>[]{face}, (proxy, method, args) -> {
            int count = args == null ? 0 : args.length;
            for (Method target : sessionClass.getMethods()) {
                if (target.getName().equals(method.getName()) && target.getParameterTypes().length == count) {
                    try {
                        return target.invoke(session, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new UnsupportedOperationException(sessionClass.getName() + " has no " + method.getName());
        });
    }
}
