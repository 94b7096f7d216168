package com.landeza.integrate.bean;

import java.util.Map;

/**
 * The SDK's settings, as read from the assets file.
 */
public class SDKConfigData {
    private final Map<String, String> values;

    public SDKConfigData(Map<String, String> values) {
        this.values = values;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getValue(String key) {
        return values.get(key);
    }
}
