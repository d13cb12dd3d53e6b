package com.CytaVio.common;

/**
 * The game's answer to FuseSDK.getRealnameInfo: adult is 0 for an adult, 1 for a minor.
 */
public interface IRealNameCallback {
    void realName(String uid, int adult);

    void notRealName(String uid);
}
