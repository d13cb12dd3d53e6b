/*
 * Stand-in for the vivo union SDK (sign-in and billing, not rebuilt here): hears the real-name state.
 */
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
