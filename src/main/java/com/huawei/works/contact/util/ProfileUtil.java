package com.huawei.works.contact.util;

import com.huawei.works.contact.ContactsModule;

import java.io.File;

/**
 * Where the user's own profile pictures are kept: the preset avatars the user picks are written under getAvatarPath.
 */
public final class ProfileUtil {
    private static final ProfileUtil INSTANCE = new ProfileUtil();

    private ProfileUtil() {
    }

    public static ProfileUtil getInstance() {
        return INSTANCE;
    }

    /** The folder of the chosen preset avatars. */
    public String getAvatarPath() {
        return new File(ContactsModule.getHostContext().getFilesDir(), "contacts_avatar").getPath();
    }

    /** Whether the file lies in the folder (or is it). */
    public boolean matchesPath(String path, String folder) {
        if (path == null || folder == null) {
            return false;
        }
        String file = new File(path).getAbsolutePath();
        String dir = new File(folder).getAbsolutePath();
        return file.equals(dir) || file.startsWith(dir + File.separator);
    }
}
