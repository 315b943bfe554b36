package com.peltanex.littlewaronline.model.payment;

import com.peltanex.littlewaronline.controller.ControllerListener2;

import java.util.List;

/**
 * Controller side of a purchase: method, currency, start.
 */
public interface PurchaseController extends ControllerListener2{

     void requestPurchase(PaymentMethod p_paymentMethod);

     void selectCurrency(String methodName);

     void purchase();

     List getMethods();
}
