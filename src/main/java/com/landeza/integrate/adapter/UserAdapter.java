/*
 * Base class for a channel's user plugin. Its account methods do nothing, setData uploads the role
 * through UploadServer, and the optional features only log an error. The public Activity
 * constructor is the one ComponentFactory.initComponent looks up by reflection.
 */
package com.landeza.integrate.adapter;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.UploadServer;
import com.landeza.integrate.util.LogUtil;

/**
 * The base of a channel's user plugin: a channel overrides what it offers.
 */
public class UserAdapter {
    public UserAdapter(Activity activity) {
    }

    public void init(Activity mAct) {
    }

    public void login(Activity mAct, String orientation) {
    }

    public void switchAccount(Activity mAct) {
    }

    public void exit(Activity mAct) {
    }

    public void submitExtraData(Activity mAct, SubmitExtraDataParams extraDataParams) {
    }

    /**
     * Uploads the role to the SDK's server.
     */
    public void setData(Activity mAct, SubmitExtraDataParams extraDataParams) {
        // A subclass that overrides setData without calling super skips this upload.
        UploadServer.uploadUser(mAct, extraDataParams);
    }

    public void openMall(Activity mAct, SubmitExtraDataParams extraDataParams) {
        // These are logged as errors, so a call into a feature the channel lacks returns normally
        // but leaves a trace in the log.
        LogUtil.e("openMall: this channel offers no mall");
    }

    public void doAntiAddiction(Activity mAct) {
        LogUtil.e("doAntiAddiction: this channel offers no anti-addiction check");
    }

    public void setFloatVisible(boolean visible) {
        LogUtil.e("setFloatVisible: this channel offers no float button");
    }
}
