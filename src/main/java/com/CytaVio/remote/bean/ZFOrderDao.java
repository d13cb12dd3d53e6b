/*
 * Mutable order description the game fills before calling FuseSDK.payment. Every field, amount
 * included, is a String with no validation or default, so a field never set stays null. The
 * payment test sets only amount, orderId and subject and leaves the rest null.
 */
package com.CytaVio.remote.bean;

/**
 * The order that the game hands to FuseSDK.payment; amount is in yuan.
 */
public class ZFOrderDao {
    /**
     * Decimal yuan as text; FuseSDKTest expects "0.29" to reach the vivo log as orderAmount=29,
     * that is, hundredths of a yuan.
     */
    private String amount;
    /**
     * The game's own order number; the test uses order_1.
     */
    private String orderId;
    private String subject;
    /**
     * balance, vip and the fields below describe the paying role rather than the goods.
     */
    private String balance;
    private String vip;
    private String level;
    private String partyName;
    private String roleId;
    private String roleName;
    private String serverName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
