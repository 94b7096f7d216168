package com.landeza.integrate.util;

import android.content.Context;

public class ChannelUtil {
    /**
     * The sub-channel the package's manifest names, or null when it names none.
     */
    public static String getChannel(Context context) {
        return DeviceUtil.getMetaData(context, "ZY_SUB_CHANNEL");
    }
}
