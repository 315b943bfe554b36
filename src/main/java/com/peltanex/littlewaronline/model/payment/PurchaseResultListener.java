/*
 * Receives the outcome of a purchase: a result and transaction code, or a throwable.
 */
package com.peltanex.littlewaronline.model.payment;

public interface PurchaseResultListener {
    void onPurchaseComplete(String resultCode, String transactionCode);

    void onPurchaseFailed(Throwable throwable);
}
