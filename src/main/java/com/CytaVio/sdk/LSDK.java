package com.CytaVio.sdk;

import com.CytaVio.remote.bean.LoginDao;
import com.CytaVio.user.UserManager;

/**
 * How FuseSDK tells the game: 1001 (login, data a LoginDao) keeps the user, 6 (logout) clears
 * it, and every code reaches the game's listener.
 */
public class LSDK {
    private static final LSDK INSTANCE = new LSDK();
    private LSDKListener mListener;

    public static LSDK getInstance() {
        return INSTANCE;
    }

    public void setListener(LSDKListener listener) {
        mListener = listener;
    }

    public void send(int code, Object data) {
        if (code == 1001) {
            UserManager.getInstance().setUser((LoginDao) data);
        } else if (code == 6) {
            UserManager.getInstance().setUser(null);
        }
        if (null != mListener) {
            mListener.onResult(code, data);
        }
    }

    public interface LSDKListener {
        void onResult(int code, Object data);
    }
}
