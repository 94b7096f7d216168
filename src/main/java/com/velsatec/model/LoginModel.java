/*
 * Carries one login result's channel, user, token and device details. Values go in only through
 * the setters, and LoginTest reads them back from the script's loginCallback as JSON keys named
 * like these fields.
 */
package com.velsatec.model;

/**
 * The login the script receives, as JSON.
 */
public class LoginModel {
    private String channelId;
    private String channelName;
    private String subChannel;
    /**
     * LoginTest expects 104 here for the configured channel.
     */
    private int signOn;
    private String userId;
    private String token;
    private String deviceId;
    /**
     * LoginTest expects the MAC-style string 02:00:00:00:00:00 in this field rather than a model
     * name.
     */
    private String deviceType;
    private String os;
    private String osVersion;
    /**
     * LoginTest expects an empty string here, not a missing key.
     */
    private String carrierName;
    private boolean emulator;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setSignOn(int signOn) {
        this.signOn = signOn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setEmulator(boolean emulator) {
        this.emulator = emulator;
    }
}
