package com.huawei.welink.hotfix.common;

/**
 * Entry of every patchable method: asks the class's slot whether a patch replaces the method and runs it.
 */
public final class RedirectProxy {
    private RedirectProxy() {
    }

    public static Result redirect(String methodSignature, Object[] args, Object target, PatchRedirect redirect) {
        Result result = new Result();
        if (redirect != null && redirect.isSupport(methodSignature)) {
            result.isSupport = true;
            result.result = redirect.accessDispatch(methodSignature, args, target);
        }
        return result;
    }

    public static class Result {
        public boolean isSupport;
        public Object result;
    }
}
