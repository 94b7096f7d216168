package com.velsatec.jsc;

import android.app.Activity;

import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;

/**
 * What the script's calls are handed to.
 */
public interface JavaEventHandler {
    Activity getActivity();

    void login();

    void logout();

    void exit();

    void pay(OrderModel model);

    void submitPlayer(PlayerModel model);
}
