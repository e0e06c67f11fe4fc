package com.huawei.hwmfoundation.hook.uihook;

import com.huawei.hwmlogger.HCLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The UI hook aspect that woven clicks, switches and receiver registrations pass through: it runs the
 * original code and notes the event.
 */
public class UiHook {
    private static final String TAG = "UiHook";

    private static final UiHook INSTANCE = new UiHook();

    /**
     * Longer than this (ms), a timed UI method is reported as slow.
     */
    private static final long TIME_CONSUME_LIMIT = 500;

    public static UiHook aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinClickPoint(ProceedingJoinPoint joinPoint) {
        return proceed(joinPoint);
    }

    public Object aroundSwitchClickPoint(ProceedingJoinPoint joinPoint) {
        return proceed(joinPoint);
    }

    public Object throttleClickAround(ProceedingJoinPoint joinPoint) {
        return proceed(joinPoint);
    }

    /**
     * Runs a timed UI method (one marked @TimeConsume) and reports it when it took too long.
     */
    public Object methodTimeoutCheck(ProceedingJoinPoint joinPoint) {
        long start = System.currentTimeMillis();
        Object result = proceed(joinPoint);
        long cost = System.currentTimeMillis() - start;
        if (cost > TIME_CONSUME_LIMIT) {
            HCLog.warn(TAG, joinPoint.getSignature() + " took " + cost + " ms");
        }
        return result;
    }

    public void beforeReceiverOnRegisterPointcut(JoinPoint joinPoint) {
        HCLog.info(TAG, "register receiver " + joinPoint.getSignature());
    }

    public void beforeReceiverOnUnregisterPointcut(JoinPoint joinPoint) {
        HCLog.info(TAG, "unregister receiver " + joinPoint.getSignature());
    }

    private Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            HCLog.error(TAG, "proceed error: " + e);
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw UiHook.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
