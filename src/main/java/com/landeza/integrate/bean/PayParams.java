/*
 * Carries the details of one purchase (product, amount, server and role) from the game through
 * ZYSDK.startPay to SDKZY. It is a plain mutable holder with no checks on any value. Accessors
 * exist per field as needed rather than in pairs, and toString prints only a subset of the fields.
 */
package com.landeza.integrate.bean;

public class PayParams {
    /**
     * String fields default to null when never set, and nothing here rejects null or empty values.
     */
    private String orderId;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * money, count, roleLevel, roleVIPLevel, roleBalance, exchangeRate and payType are ints that
     * default to 0 when never set. Setters store any value, including zero or negatives.
     */
    private int money;
    private int count;
    private String coinType;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int roleVIPLevel;
    private int roleBalance;
    private String roleParty;
    private int exchangeRate;
    private String rExInfo;
    private int payType;
    private String cpProviteInfo;
    private String notifyUrl;
    private String oExInfo;
    private String channelProductId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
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

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVIPLevel(int roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    public void setRoleBalance(int roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setRoleParty(String roleParty) {
        this.roleParty = roleParty;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Accessor names keep the field's lower-case first letter: getrExInfo, setrExInfo and
     * setoExInfo.
     */
    public String getrExInfo() {
        return rExInfo;
    }

    public void setrExInfo(String rExInfo) {
        this.rExInfo = rExInfo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCpProviteInfo() {
        return cpProviteInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setoExInfo(String oExInfo) {
        this.oExInfo = oExInfo;
    }

    public void setChannelProductId(String channelProductId) {
        this.channelProductId = channelProductId;
    }

    @Override
    public String toString() {
        // Leaves out productDesc, coinType, serverName, roleVIPLevel, roleBalance, roleParty,
        // exchangeRate, rExInfo, cpProviteInfo, notifyUrl, oExInfo and channelProductId. For
        // example, productId p1, money 600 and count 1 with nothing else set prints as
        // PayParams{orderId=null, productId=p1, productName=null, money=600, count=1, ...}.
        return "PayParams{orderId=" + orderId + ", productId=" + productId + ", productName=" + productName
                + ", money=" + money + ", count=" + count + ", serverId=" + serverId + ", roleId=" + roleId
                + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", payType=" + payType + "}";
    }
}
