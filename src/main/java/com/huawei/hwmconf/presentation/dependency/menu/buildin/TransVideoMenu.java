package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.call.CallAudioToVideoMenu;

/**
 * The name some toolbars give the same built-in menu item as {@link CallAudioToVideoMenu}.
 */
public class TransVideoMenu extends CallAudioToVideoMenu {
}
