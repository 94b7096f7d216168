package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the game engine template's SDK service base class: keeps the context given to
 * init; the lifecycle hooks are empty.
 */
public abstract class SDKClass {
    private Context mainContext;

    public Context getContext() {
        return mainContext;
    }

    public void init(Context context, Bundle savedInstanceState) {
        this.mainContext = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
