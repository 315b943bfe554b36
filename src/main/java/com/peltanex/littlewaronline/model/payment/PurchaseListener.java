/*
 * Purchase side that reports results to a PurchaseResultListener and exposes its items.
 */
package com.peltanex.littlewaronline.model.payment;

import java.util.List;

public interface PurchaseListener {

    void setResultListener(PurchaseResultListener resultListener);

    void requestPurchase(PaymentMethod paymentMethod);

    void selectCurrency(String currency);

    List getItems();
}
