/*
 * Stand-in for the vivo union SDK (sign-in and billing, not rebuilt here). It keeps what it is
 * handed and answers at once:
 * - login signs in as the account in the system properties vivo.stub.uid, vivo.stub.name and
 *   vivo.stub.token through the registered account callback; without vivo.stub.uid it is cancelled;
 * - getChannelInfo answers the system property vivo.stub.channel, "" when unset;
 * - payV2 never takes money: every order ends unpaid, as cancelled (-1);
 * - exit confirms;
 * - getRealNameInfo fails with no account signed in; signed in, it is verified with the age in
 *   vivo.stub.age where that is set, else not verified;
 * - initSdk, registerMissOrderEventHandler, reportRoleInfo and reportOrderComplete log what they got.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId;
    private static MissOrderEventHandler missOrderEventHandler;
    private static VivoAccountCallback accountCallback;
    private static String signedInUid;

    public static void initSdk(Context context, String appId, boolean isDebug) {
        VivoUnionSDK.appId = appId;
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + isDebug);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
        Log.i(TAG, "registerMissOrderEventHandler " + handler);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        String uid = System.getProperty("vivo.stub.uid");
        if (uid == null || uid.isEmpty()) {
            accountCallback.onVivoAccountLoginCancel();
            return;
        }
        signedInUid = uid;
        accountCallback.onVivoAccountLogin(System.getProperty("vivo.stub.name", ""), uid,
                System.getProperty("vivo.stub.token", ""));
    }

    public static void getChannelInfo(ChannelInfoCallback callback) {
        callback.onReadResult(System.getProperty("vivo.stub.channel", ""));
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 appId=" + appId + " " + payInfo.fields);
        callback.onVivoPayResult(-1, new OrderResultInfo(payInfo.fields.get("cpOrderNo"), ""));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitConfirm();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (signedInUid == null) {
            callback.onGetRealNameInfoFailed();
            return;
        }
        String age = System.getProperty("vivo.stub.age");
        if (age == null) {
            callback.onGetRealNameInfoSucc(false, 0);
        } else {
            callback.onGetRealNameInfoSucc(true, Integer.parseInt(age));
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo roleId=" + roleInfo.roleId + " level=" + roleInfo.roleLevel + " name="
                + roleInfo.roleName + " server=" + roleInfo.serviceAreaId + "/" + roleInfo.serviceAreaName);
    }

    public static void reportOrderComplete(List<String> transNos, boolean delivered) {
        Log.i(TAG, "reportOrderComplete " + transNos + " delivered=" + delivered);
    }
}
