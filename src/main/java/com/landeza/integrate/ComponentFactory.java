/*
 * Loads key-value settings from a properties file in the app's assets once and caches them, then
 * creates plugin objects by reflection from class names found in those settings. init must be
 * called with an Activity before initComponent, because plugins are built with that activity as
 * their constructor argument and the settings are read through it. A read failure is only logged.
 * That leaves an empty or partial settings map, and this result is still cached, so the file is
 * not read again.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Context;

import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.util.LogUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the SDK's settings and creates the channel plugins they name.
 */
public class ComponentFactory {
    private static final String CONFIG_FILE = "zy_sdk_config.properties";
    private static ComponentFactory instance;

    private Activity activity;
    private SDKConfigData configData;

    public static ComponentFactory getInstance() {
        if (instance == null) {
            instance = new ComponentFactory();
        }
        return instance;
    }

    public void init(Context context) {
        // The cast throws ClassCastException if the context passed in is not an Activity.
        this.activity = (Activity) context;
    }

    /**
     * The settings file in assets, read on the first call.
     */
    public SDKConfigData getSDKConfigData(Context context) {
        if (configData == null) {
            Properties properties = new Properties();
            // Read as UTF-8 through a Reader, so non-ASCII values load correctly; the InputStream
            // form of Properties.load would assume ISO-8859-1.
            try (Reader reader = new InputStreamReader(context.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                LogUtil.e("cannot read " + CONFIG_FILE + ": " + e);
            }
            Map<String, String> values = new HashMap<>();
            // stringPropertyNames keeps only entries whose key and value are both strings, and a
            // duplicate key in the file has already been reduced to its last value by load.
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key));
            }
            configData = new SDKConfigData(values);
        }
        return configData;
    }

    /**
     * Creates the plugin class that the setting names, with the activity given to init; null when
     * the settings name none.
     */
    public Object initComponent(String pluginKey) {
        String className = getSDKConfigData(activity).getValue(pluginKey);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a public constructor taking exactly one Activity. If the class is
            // absent, has no such constructor, or its constructor throws, the error is logged and
            // null is returned.
            return Class.forName(className).getConstructor(Activity.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            LogUtil.e("cannot create " + className + ": " + e);
            return null;
        }
    }
}
