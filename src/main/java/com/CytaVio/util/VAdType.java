package com.CytaVio.util;

/**
 * 广告类型
 */
public interface VAdType {

    /* 官网直接下载 */
    int AD_WEBSITE = 1;
    /* 应用商店(点击打开应用市场) */
    int AD_APP_DOWNLOADER= 2;

    /* 快游戏 */
    int AD_RPK = 8;

}
