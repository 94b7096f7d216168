/*
 * A lazily made single instance that forwards each user call unchanged to a UserAdapter, which
 * ComponentFactory supplies under the name UserPlugin. The no-argument init must run first. Until
 * it does, userPlugin is null and every other method, including init(Activity), throws a
 * NullPointerException. The two init overloads do different jobs: one creates the adapter, and the
 * other passes the activity on to it.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * Hands the user calls to the channel's user plugin that the settings name.
 */
public class UserComponent {
    private static UserComponent instance;
    private UserAdapter userPlugin;

    public static UserComponent getInstance() {
        if (instance == null) {
            instance = new UserComponent();
        }
        return instance;
    }

    public void init() {
        userPlugin = (UserAdapter) ComponentFactory.getInstance().initComponent("UserPlugin");
    }

    public void init(Activity activity) {
        userPlugin.init(activity);
    }

    public void login(Activity activity, String orientation) {
        userPlugin.login(activity, orientation);
    }

    public void switchAccount(Activity activity) {
        userPlugin.switchAccount(activity);
    }

    public void setData(Activity activity, SubmitExtraDataParams params) {
        userPlugin.setData(activity, params);
    }

    public void openMall(Activity activity, SubmitExtraDataParams params) {
        userPlugin.openMall(activity, params);
    }

    public void exit(Activity activity) {
        userPlugin.exit(activity);
    }

    public void doAntiAddiction(Activity activity) {
        userPlugin.doAntiAddiction(activity);
    }

    public void setFloatVisible(boolean visible) {
        userPlugin.setFloatVisible(visible);
    }
}
