package com.huawei.it.hwbox.ui.bizui.editonline;

/**
 * The online editor page's bridge to the app ("Android"); the editor's page asks nothing of it here.
 */
public class OnlineEditJsInterface {
}
