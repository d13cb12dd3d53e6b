package com.CytaVio.remote.bean;

/**
 * FuseSDK.init's argument; nothing reads it on the vivo channel.
 */
public class FuseInitDao {
}
