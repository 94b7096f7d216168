/*
 * Stores the callbacks the game hands over, with one field for each kind of result and a getter
 * for each. Nothing is filled in at construction, so each getter returns null until something
 * assigns its field. A caller must make sure of that order before invoking the result. A setter
 * simply overwrites its field, so only the last callback set for a kind is kept, and no locking
 * guards the fields across threads.
 */
package com.landeza.integrate.manager;

import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameMallOpenCallBack;
import com.landeza.integrate.callback.GameMallCallBack;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.callback.GameAntiAddictionCallBack;
import com.landeza.integrate.callback.GameShareCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameSubmitDataCallBack;

/**
 * The game's callbacks that the SDK holds until a result comes.
 */
public class SDKListenerManager {
    private GameInitCallBack initCallBack;
    private GameLoginCallBack loginCallBack;
    private SDKChangeAccCallBack changeAcountCallBack;
    private GameSetDataBack setDataBack;
    private GameMallOpenCallBack gameMallOpenCallBack;
    private GameMallCallBack gameMallCallBack;
    private GameExitCallBack exitCallBack;
    private GamePayCallBack payCallBack;
    private GameAntiAddictionCallBack antiAddictionCallBack;
    private GameShareCallBack shareCallBack;
    private GamePariseCallBack pariseCallBack;
    private GameInviteCallBack inviteCallBack;
    private GameSubmitDataCallBack submitDataCallBack;

    /**
     * Returns the object last passed to setInitCallBack, or null if none was passed.
     */
    public GameInitCallBack getInitCallBack() {
        return initCallBack;
    }

    /**
     * A plain overwrite with no null check: passing null clears the callback, and a second call
     * drops the first.
     */
    public void setInitCallBack(GameInitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    public GameLoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    /**
     * Whatever is stored here is handed back as is; the class never wraps or copies it.
     */
    public void setLoginCallBack(GameLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public SDKChangeAccCallBack getChangeAcountCallBack() {
        return changeAcountCallBack;
    }

    public void setChangeAcountCallBack(SDKChangeAccCallBack changeAcountCallBack) {
        this.changeAcountCallBack = changeAcountCallBack;
    }

    public GameSetDataBack getSetDataBack() {
        return setDataBack;
    }

    public void setSetDataBack(GameSetDataBack setDataBack) {
        this.setDataBack = setDataBack;
    }

    public GameMallOpenCallBack getGameMallOpenCallBack() {
        return gameMallOpenCallBack;
    }

    /**
     * The mall-open and mall callbacks are separate fields of different types, so setting one
     * leaves the other as it was.
     */
    public void setGameMallOpenCallBack(GameMallOpenCallBack gameMallOpenCallBack) {
        this.gameMallOpenCallBack = gameMallOpenCallBack;
    }

    public GameMallCallBack getGameMallCallBack() {
        return gameMallCallBack;
    }

    public void setGameMallCallBack(GameMallCallBack gameMallCallBack) {
        this.gameMallCallBack = gameMallCallBack;
    }

    public GameExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public void setExitCallBack(GameExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public GamePayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(GamePayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public GameAntiAddictionCallBack getAntiAddictionCallBack() {
        return antiAddictionCallBack;
    }

    /**
     * Stores the anti-addiction callback by reference, so later changes to that object show
     * through the getter.
     */
    public void setAntiAddictionCallBack(GameAntiAddictionCallBack antiAddictionCallBack) {
        this.antiAddictionCallBack = antiAddictionCallBack;
    }

    public GameShareCallBack getShareCallBack() {
        return shareCallBack;
    }

    public void setShareCallBack(GameShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public GamePariseCallBack getPariseCallBack() {
        return pariseCallBack;
    }

    public void setPariseCallBack(GamePariseCallBack pariseCallBack) {
        this.pariseCallBack = pariseCallBack;
    }

    public GameInviteCallBack getInviteCallBack() {
        return inviteCallBack;
    }

    /**
     * A null argument clears the invite callback, like every other setter here.
     */
    public void setInviteCallBack(GameInviteCallBack inviteCallBack) {
        this.inviteCallBack = inviteCallBack;
    }

    /**
     * Returns the submit-data field, which like the others stays null until it is assigned.
     */
    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return submitDataCallBack;
    }
}
