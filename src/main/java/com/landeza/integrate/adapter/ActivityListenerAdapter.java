/*
 * Implements all thirteen IActivityListener callbacks as no-ops and keeps no state. An instance
 * can be registered for lifecycle events, and nothing happens until a subclass overrides one.
 */
package com.landeza.integrate.adapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.landeza.integrate.callback.IActivityListener;

/**
 * Every method is empty, so a plugin overrides only the events it needs.
 */
public class ActivityListenerAdapter implements IActivityListener {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * permissions and grantResults are parallel arrays: each result belongs to the permission at
     * the same index.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
