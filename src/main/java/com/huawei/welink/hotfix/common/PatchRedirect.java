package com.huawei.welink.hotfix.common;

/**
 * A patch installed for one class in its {@link com.huawei.welink.hotfix.RedirectController} slot.
 */
public interface PatchRedirect {
    /**
     * Whether the patch replaces the method of this signature.
     */
    boolean isSupport(String methodSignature);

    /**
     * Runs the patched method in place of the original one.
     */
    Object accessDispatch(String methodSignature, Object[] args, Object target);
}
