/*
 * Stand-in for the vivo union SDK (sign-in and billing, not rebuilt here): hears a payment's result: 0 paid,
 * -1 cancelled, anything else failed or unknown.
 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
