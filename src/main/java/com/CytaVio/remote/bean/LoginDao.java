package com.CytaVio.remote.bean;

/**
 * The fusion login server's answer, read by Gson.
 */
public class LoginDao {
    private String uid;
    private String userName;
    private String token;

    public String getUid() {
        return uid;
    }
}
