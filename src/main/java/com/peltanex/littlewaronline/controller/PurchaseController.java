/*
 * Routes purchase requests to a store listener and reports completed purchases to the server.
 * onEnter keeps the connector, records the platform and calls purchase, which registers a
 * PurchaseListener on the store. Completions then come back through sendPurchase as a login
 * command. getStore returns null here, so a subclass supplies the store. With no store, purchase
 * does nothing and getMethods returns null, while requestPurchase and selectCurrency need a store
 * to be present.
 */
package com.peltanex.littlewaronline.controller;

import com.badlogic.gdx.Gdx;
import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.payment.PaymentMethod;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.List;

public class PurchaseController implements com.peltanex.littlewaronline.model.payment.PurchaseController {

    /**
     * Lower-cased application type, so an Android run gives "android".
     */
    private String platform;
    protected Connector battle;

    @Override
    public final void onSizeChanged(int width, int height) {

    }

    @Override
    public final void requestPurchase(PaymentMethod offer) {
        getStore().requestPurchase(offer);
    }

    @Override
    public final void selectCurrency(String currencyName) {
        getStore().selectCurrency(currencyName);
    }

    /**
     * Needs battle, which is set in onEnter; for offer "gems" and token "t1" the command is
     * "/purchased gems t1".
     */
    protected final void sendPurchase(String offerId, String token) {
        GameLog.getInstance().log("Purchase Offer : " + offerId + " with token: " + token);
        String msg = "/purchased " + offerId + " " + token;
        battle.sendLoginCommand(msg);
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onEnter(GameWorld model, Connector connector) {
        battle = connector;
        platform = Gdx.app.getType().toString().toLowerCase();
        purchase();
    }

    /**
     * Subclasses override this to supply the platform store; every other store call goes through
     * it.
     */
    public com.peltanex.littlewaronline.model.payment.PurchaseListener getStore() {
        return null;// no store by default
    }

    @Override
    public void onUpdate(){

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void purchase() {
        com.peltanex.littlewaronline.model.payment.PurchaseListener store = getStore();
        if(store == null){
            return;
        }

        // The listener holds this controller, so store results reach sendPurchase here.
        store.setResultListener(new PurchaseListener(this));
    }

    @Override
    public final List getMethods() {
        com.peltanex.littlewaronline.model.payment.PurchaseListener store = getStore();
        return store == null ? null : store.getItems();
    }


}
