/*
 * A lazily made single instance that forwards pay calls to an adapter that init gets from
 * ComponentFactory under the name PayPlugin. init must run before pay, because payPlugin stays
 * null until then.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;

/**
 * Hands a pay to the channel's pay plugin that the settings name.
 */
public class PayComponent {
    private static PayComponent instance;
    private PayAdapter payPlugin;

    public static PayComponent getInstance() {
        if (instance == null) {
            instance = new PayComponent();
        }
        return instance;
    }

    public void init() {
        payPlugin = (PayAdapter) ComponentFactory.getInstance().initComponent("PayPlugin");
    }

    public void pay(Activity activity, PayParams params) {
        payPlugin.pay(activity, params);
    }
}
