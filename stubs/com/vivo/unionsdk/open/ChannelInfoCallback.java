/*
 * Stand-in for the vivo union SDK (sign-in and billing, not rebuilt here): hears the channel.
 */
package com.vivo.unionsdk.open;

public interface ChannelInfoCallback {
    void onReadResult(String channel);
}
