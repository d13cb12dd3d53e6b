/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): switches its log.
 */
package com.vivo.mobilead.util;

public class VOpenLog {
    public static boolean enableLog = true;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
