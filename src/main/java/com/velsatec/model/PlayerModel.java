/*
 * Plain data holder for one role report: a submitType code saying which event it describes, plus
 * the server, role and guild details sent with it.
 */
package com.velsatec.model;

public class PlayerModel {

    /**
     * Event codes 1 to 5; IntegrateSdk.submitPlayer drops TYPE_ROLE_INFO and sends the others as
     * SDK codes 1 to 4, so LEVEL_UP and EXIT are renumbered.
     */
    public static final int TYPE_ENTER_GAME = 1;
    public static final int TYPE_CREATE_ROLE = 2;
    public static final int TYPE_ROLE_INFO = 3;
    public static final int TYPE_LEVEL_UP = 4;
    public static final int TYPE_EXIT = 5;

    /**
     * Holds one of the TYPE_ constants; the setter accepts any int without checking.
     */
    private int submitType;
    private String serverId;
    private String roleId;
    private String roleName;
    /**
     * Level, balance and VIP level are ints here and become strings only when submitted.
     */
    private int roleLevel;
    private int roleBalance;
    private int roleVIPLevel;
    private int roleCreateTime; //role创建时间


    private String society; //公会 用户在游戏中的帮派等所属公会信息

    public int getRoleBalance() {
        return roleBalance;
    }

    public int getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleVIPLevel() {
        return roleVIPLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getSociety() {
        return society;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setRoleBalance(int roleBalance) {
        this.roleBalance = roleBalance;
    }

    public void setRoleCreateTime(int roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleVIPLevel(int roleVIPLevel) {
        this.roleVIPLevel = roleVIPLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }
}
