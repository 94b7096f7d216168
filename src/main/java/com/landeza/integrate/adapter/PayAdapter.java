package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.bean.PayParams;

/**
 * The base of a channel's pay plugin.
 */
public class PayAdapter {
    public PayAdapter(Activity activity) {
    }

    public void pay(Activity mAct, PayParams params) {
    }
}
