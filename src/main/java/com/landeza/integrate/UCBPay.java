package com.landeza.integrate;

import android.app.Activity;

import com.landeza.integrate.adapter.PayAdapter;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.sdk.UCSDK;

public class UCBPay extends PayAdapter {
	private Activity mAct;

	public UCBPay(Activity mAct) {
		super(mAct);
		this.mAct = mAct;
	}

	@Override
	public void pay(Activity mAct, PayParams params) {
		// Pays with the activity given at construction, not the argument
		UCSDK.getInstance().pay(this.mAct, params);
	}
}
