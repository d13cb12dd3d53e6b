/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): the address and button label
 * that lead back from an ad.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public final String backUrl;
    public final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
