/*
 * Deep-copies a list by writing it to an in-memory byte array with Java serialization and reading
 * it back, so the copy and its elements are new objects unconnected to the source. A redirect
 * check runs first, and when it reports support its result is returned instead of running the
 * copy.
 */
package com.huawei.works.contact.util;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloneUtils {

    /**
     * 利用串行化做List对象的深拷贝，务必保证对象及其内部所有的元素均实现了Serializable接口
     * 利用串行化来做深拷贝，每次都会new一个新对象，这样确保修改原list的对象时，不会影响copy后的list
     *
     * @param src 深拷贝对象 list
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> List<T> cloneList(List<T> src) {
        RedirectProxy.Result result = RedirectProxy.redirect("cloneList(java.util.List)", new Object[]{src}, null,
                RedirectController.com_huawei_works_contact_util_CloneUtils$PatchRedirect);
        if (result.isSupport) {
            return (List<T>) result.result;
        }
        // Starts as an empty list, so any failure while writing or reading is logged and the
        // caller gets an empty list rather than null or an exception.
        List<T> dest = new ArrayList<>();
        ObjectInputStream in = null;
        ObjectOutputStream out = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            // Closing the output stream before toByteArray flushes any buffered object data, so
            // the byte array holds the complete serialized list.
            out.close();
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            dest = (List<T>) in.readObject();
            in.close();
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return dest;
    }
}
