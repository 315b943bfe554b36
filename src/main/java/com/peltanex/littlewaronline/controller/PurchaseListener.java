/*
 * Store result callback tied to one PurchaseController. A successful purchase forwards the offer
 * id and token to sendPurchase, which reports it to the server. A failure is only logged.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.model.payment.PurchaseResultListener;
import com.peltanex.littlewaronline.util.GameLog;

final class PurchaseListener implements PurchaseResultListener {

    private PurchaseController owner;

    PurchaseListener(PurchaseController purchaseController) {
        this.owner = purchaseController;
    }

    @Override
    public void onPurchaseComplete(String offerId, String token) {
        owner.sendPurchase( offerId, token);
    }

    @Override
    public void onPurchaseFailed(Throwable o) {
        // A null throwable gives an empty message, so the log reads "Purchase Error : ".
        String msg = o != null ? o.getMessage() : "";
        GameLog.getInstance().log("Purchase Error : " + msg);
    }
}
