/*
 * Purchase operations, namely choosing a method and currency, purchasing and listing methods, on
 * top of the controller lifecycle.
 */
package com.peltanex.littlewaronline.model.payment;

import com.peltanex.littlewaronline.controller.ControllerLifecycle;

import java.util.List;

public interface PurchaseController extends ControllerLifecycle{

     void requestPurchase(PaymentMethod p_paymentMethod);

     void selectCurrency(String methodName);

     void purchase();

     List getMethods();
}
