package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.util.LogUtil;

/**
 * Share, praise and invite: this channel has no share plugin, so each is logged.
 */
public class ShareComponent {
    private static ShareComponent instance;

    public static ShareComponent getInstance() {
        if (instance == null) {
            instance = new ShareComponent();
        }
        return instance;
    }

    public void init() {
        // No share plugin is named in this channel's settings, so there is none to create.
    }

    public void share(Activity activity, ShareParams params) {
        notOffered("share");
    }

    public void parise(Activity activity, PariseParams params) {
        notOffered("parise");
    }

    public void invite(Activity activity, InviteParams params) {
        notOffered("invite");
    }

    private void notOffered(String call) {
        LogUtil.e(call + ": this channel offers no share plugin");
    }
}
