package com.huawei.welink.mail.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.mail.R;
import com.huawei.works.mail.data.bd.MailDetailBD;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 邮件界面工具
 */
public final class MailUtil {
    /**
     * 写邮件时附件列表的锁
     */
    public static final Object ARRAY_LOCK = new Object();

    private static final Pattern MAIL_ADDRESS = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private MailUtil() {
    }

    /**
     * @return 邮件除发件人外还有其他收件人或抄送人(需显示"回复全部")
     */
    public static boolean checkNeedShowReplyAll(MailDetailBD mail) {
        if (mail == null) {
            return false;
        }
        List<PersonBD> others = new ArrayList<>(mail.getTo());
        others.addAll(mail.getCc());
        return personListDeleteRepeatersAndSelf(others).size() > 0;
    }

    /**
     * @return 去掉重复的地址与自己后的联系人
     */
    public static ArrayList<PersonBD> personListDeleteRepeatersAndSelf(List<PersonBD> persons) {
        ArrayList<PersonBD> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        seen.add(MailApi.getInstance().getMailAddress().toLowerCase(Locale.ROOT));
        if (persons != null) {
            for (PersonBD person : persons) {
                String address = person.getAddress() == null ? "" : person.getAddress().toLowerCase(Locale.ROOT);
                if (!seen.contains(address)) {
                    seen.add(address);
                    result.add(person);
                }
            }
        }
        return result;
    }

    public static boolean isMailAddressValid(String address) {
        return address != null && MAIL_ADDRESS.matcher(address.trim()).matches();
    }

    /**
     * @return 文件夹是垃圾箱
     */
    public static boolean isJunk(String folder) {
        return folder != null && (folder.equalsIgnoreCase("Junk") || folder.equalsIgnoreCase("Trash"));
    }

    /**
     * @param isPrivate 私密邮件
     * @return 附件总大小上限(字节)
     */
    public static long getAttachmentMaxSize(boolean isPrivate) {
        return (isPrivate ? 20L : 50L) * 1024 * 1024;
    }

    /**
     * 邮件签名(设置中选择的签名类型，不加签名时为空)
     */
    public static String getSignature() {
        MailSettings settings = MailSettings.getInstance();
        if (!"1".equals(settings.getSignatureEnable("1"))) {
            return "";
        }
        String[] types = PlatformApi.getApplicationContext().getResources().getStringArray(R.array.mail_signature_types);
        int type;
        try {
            type = Integer.parseInt(settings.getChooseSignatureType());
        } catch (NumberFormatException e) {
            type = 2;
        }
        String text = type >= 0 && type < types.length - 1 ? types[type] : types[2];
        return "<div><br></div><div id=\"signature\">" + TextUtils.htmlEncode(text) + "</div>";
    }

    /**
     * 签名中的换行显示为换行
     */
    public static String fixSignature(String html) {
        if (html == null || !html.contains("signature")) {
            return html;
        }
        Document document = Jsoup.parse(html);
        document.outputSettings().prettyPrint(false);
        Element signature = document.getElementById("signature");
        if (signature == null || !signature.html().contains("\n")) {
            return html;
        }
        signature.html(signature.html().replace("\n", "<br>"));
        return html.contains("<html") ? document.outerHtml() : document.body().html();
    }

    public static boolean deleteTempFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * 复制到剪贴板
     */
    public static void setClipData(String text) {
        ClipboardManager manager = (ClipboardManager) PlatformApi.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("mail", text));
    }

    /**
     * 输入框的光标用主题色
     */
    public static void setCursorDrawableColor(EditText editText) {
        GradientDrawable cursor = new GradientDrawable();
        cursor.setColor(0xFF0D94FF);
        cursor.setSize((int) (2 * editText.getResources().getDisplayMetrics().density), 0);
        editText.setTextCursorDrawable(cursor);
    }

    /**
     * @param context 上下文
     * @param drawableRes 图标
     * @param colorRes 颜色
     * @return 按颜色着色的图标
     */
    public static Drawable changeSvgColor(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /**
     * @return 当前邮箱以 POP3 收信
     */
    public static boolean isPop3ServerMail() {
        return "POP3".equalsIgnoreCase(MailApi.getProtocol());
    }

    /**
     * 标题文字加粗描边
     */
    public static void setTextStroke(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.8f);
    }

    /**
     * @param normal 平时的图标
     * @param pressed 按下时的图标
     * @return 随按下状态切换的图标
     */
    public static StateListDrawable addStateDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
