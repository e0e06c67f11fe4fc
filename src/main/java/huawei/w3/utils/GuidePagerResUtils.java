/*
 * Picks the guide-page image resource ids for the current screen shape. The public method divides
 * screenWidthDp by screenHeightDp and treats a ratio below 0.75 as portrait and anything else as
 * landscape. On first use for that shape, it fills a static list through the private helper, which
 * reads the matching string array of resource names and resolves each name to an id. Later calls
 * return that same cached list object.
 */
package huawei.w3.utils;

import android.content.Context;
import android.content.res.Resources;

import com.huawei.it.w3m.core.utility.ResourceUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import huawei.w3.R;

import java.util.ArrayList;

public final class GuidePagerResUtils {

    /** 竖屏版引导页图片资源id */
    private static ArrayList<Integer> portraitImageIds;

    /** 横屏版引导页图片资源id */
    private static ArrayList<Integer> landscapeImageIds;

    /**
     * @return 返回引导图片的id集合
     */
    public static ArrayList<Integer> getGuidePagerImageIds(Context context) {
        // When RedirectProxy reports isSupport, its result replaces the method body; the helper
        // below opens with the same check.
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getGuidePagerImageIds(android.content.Context)",
                new Object[]{context}, null, RedirectController.huawei_w3_utils_GuidePagerResUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ArrayList<Integer>) redirectResult.result;
        }
        Resources resources = context.getResources();
        // The cast makes this a float division: 360 by 640 dp gives 0.5625 (portrait), while 800
        // by 600 gives 1.33 and 600 by 800 gives exactly 0.75, both landscape. A height of 0
        // yields Infinity or NaN, and both fail the test and fall to landscape.
        float widthAndHeightScale = (float) resources.getConfiguration().screenWidthDp / resources.getConfiguration().screenHeightDp;
        if (widthAndHeightScale < 0.75) {
            // 按竖屏返回资源文件
            if (null == portraitImageIds) {
                // Filled once and never cleared, so every caller shares this list, and changes a
                // caller makes to it show up in later results.
                portraitImageIds = getGuidePagerImageIds(resources);
            }
            return portraitImageIds;
        } else {
            // 按横屏返回资源文件
            if (null == landscapeImageIds) {
                landscapeImageIds = getGuidePagerImageIds(resources);
            }
            return landscapeImageIds;
        }
    }

    private static ArrayList<Integer> getGuidePagerImageIds(Resources resources) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect("getGuidePagerImageIds(android.content.res.Resources)",
                new Object[]{resources}, null, RedirectController.huawei_w3_utils_GuidePagerResUtils$PatchRedirect);
        if (redirectResult.isSupport) {
            return (ArrayList<Integer>) redirectResult.result;
        }
        // The ratio is recomputed here rather than passed in, using the same 0.75 cut as the
        // caller.
        float widthAndHeightScale = (float) resources.getConfiguration().screenWidthDp / resources.getConfiguration().screenHeightDp;
        String[] configs;
        if (widthAndHeightScale < 0.75) {
            // 按竖屏返回资源文件
            configs = resources.getStringArray(R.array.welink_guide_portrait_images);
        } else {
            // 按横屏返回资源文件
            configs = resources.getStringArray(R.array.welink_guide_landscape_images);
        }
        ArrayList<Integer> result = new ArrayList<>(configs.length);
        for (String config : configs) {
            // Names that ResourceUtils cannot resolve give 0 and are dropped, so three names with
            // one unknown yield two ids.
            int imgId = ResourceUtils.getResourceId(config);
            if (0 != imgId) {
                result.add(imgId);
            }
        }
        return result;
    }
}
