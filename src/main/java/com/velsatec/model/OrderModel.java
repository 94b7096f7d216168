/*
 * Holds one order as the script sent it. Nothing here assigns the fields, so each keeps the value
 * it was built with, and a field never assigned keeps the Java default of null or 0. Pay code
 * reads the order only through these getters.
 */
package com.velsatec.model;

/**
 * The order the script hands to pay, read from its JSON.
 */
public class OrderModel {
    private String orderId;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * A whole-number amount: PayTest sends 6 with count 0 for one order.
     */
    private int money;
    private int count;
    private String coinType;
    private String serverId;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private int roleVIPLevel;
    private int roleBalance;
    private String roleParty;
    private int exchangeRate;
    private String rExInfo;
    private int payType;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getMoney() {
        return money;
    }

    public int getCount() {
        return count;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public int getRoleVIPLevel() {
        return roleVIPLevel;
    }

    public int getRoleBalance() {
        return roleBalance;
    }

    public String getRoleParty() {
        return roleParty;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    /**
     * The accessor name keeps the field's lower-case r followed by ExInfo exactly as written.
     */
    public String getrExInfo() {
        return rExInfo;
    }

    public int getPayType() {
        return payType;
    }
}
