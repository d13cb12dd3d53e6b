package com.CytaVio.user;

import com.CytaVio.remote.bean.LoginDao;

/**
 * Holds the logged-in user; null before login and after logout.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private LoginDao mUser;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public LoginDao getUser() {
        return mUser;
    }

    public void setUser(LoginDao user) {
        mUser = user;
    }
}
