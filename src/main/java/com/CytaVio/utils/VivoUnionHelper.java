/*
 * Thin static pass-throughs to VivoUnionSDK for setup, the missed-order handler and reports of
 * completed orders.
 */
package com.CytaVio.utils;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * Hands FuseSDK's calls on to the vivo union SDK.
 */
public class VivoUnionHelper {
    public static void initSdk(Context context, String appId, boolean isDebug) {
        VivoUnionSDK.initSdk(context, appId, isDebug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    /**
     * A single order number is wrapped in a one-element immutable list. Both this overload and the
     * list overload report with the flag false; only the two-argument overload lets the caller
     * choose the flag.
     */
    public static void reportOrderComplete(String transNo) {
        reportOrderComplete(Collections.singletonList(transNo));
    }

    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos, false);
    }

    /**
     * delivered: the order's goods have reached the player.
     */
    public static void reportOrderComplete(String transNo, boolean delivered) {
        VivoUnionSDK.reportOrderComplete(Collections.singletonList(transNo), delivered);
    }
}
