/*
 * Adapts the generic user operations to the UCSDK singleton. init hands it the parameters held by
 * SDKZY, and each other method passes the activity, plus the extra-data params for the data calls,
 * to the matching UCSDK method.
 */
package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.UserAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.sdk.UCSDK;

public class UCAUser extends UserAdapter {

	public UCAUser(Activity mAct) {
		super(mAct);
	}
    @Override
    public void init(Activity mAct) {
    	UCSDK.getInstance().initSDK(mAct, SDKZY.getInstance().getSDKParams());
    }
	@Override
	public void login(Activity mAct,String orientation) {
		// The orientation argument is not passed on.
		UCSDK.getInstance().login(mAct);
	}
	@Override
	public void switchAccount(Activity mAct) {
		// Switching account is carried out only as a UCSDK logout.
		UCSDK.getInstance().logOut(mAct);
	}
	@Override
	public void exit(Activity mAct) {
		UCSDK.getInstance().ucSdkExit(mAct);
	}
	
	@Override
	public void submitExtraData(Activity mAct, SubmitExtraDataParams extraDataParams) {
		// The base adapter's handling runs before the UCSDK call, in both data methods.
		super.submitExtraData(mAct, extraDataParams);
		UCSDK.getInstance().submitExtraData(mAct, extraDataParams);
	}

	@Override
	public void setData(Activity mAct, SubmitExtraDataParams extraDataParams) {
		super.setData(mAct, extraDataParams);
		UCSDK.getInstance().setData(mAct, extraDataParams);
	}
}
