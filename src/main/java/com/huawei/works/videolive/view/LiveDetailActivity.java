package com.huawei.works.videolive.view;

/**
 * The screen of a live's detail page ("liveDetail"), where its replay can play too.
 */
public class LiveDetailActivity extends LiveContainerActivity {
}
