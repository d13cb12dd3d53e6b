/*
 * Stand-in for the vivo union SDK (sign-in and billing, not rebuilt here): hears sign-in and sign-out.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String uid, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
