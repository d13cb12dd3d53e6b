package com.CytaVio.common;

/**
 * The game's answer to FuseSDK.exit.
 */
public interface ExitListener {
    void ExitSuccess(String msg);

    void fail(String msg);
}
