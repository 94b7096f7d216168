package com.flayone.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device's OAID service: answers an id made once per install and kept in the
 * app's SharedPreferences ("oaid" / "oaid").
 */
public class MyOAID {
    public static void getOAID(Context context, ResultCallBack callBack) {
        SharedPreferences preferences = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).apply();
        }
        callBack.onResult(oaid);
    }
}
