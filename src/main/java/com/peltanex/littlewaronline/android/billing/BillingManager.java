/*
 * Google Play in-app billing wrapper kept as one static instance. Building it fills a product-id
 * to sort-order table and, when the billing service exists, starts a BillingProcessor. Its
 * onBillingInitialized callback asks for listings of those ids and turns them into PaymentMethod
 * items. Purchases start in requestPurchase, and outcomes reach the inherited listener through
 * onProductPurchased, onBillingError and history restore. getInstance ignores its argument once an
 * instance exists, so release must run before a manager can be built for another activity.
 */
package com.peltanex.littlewaronline.android.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.peltanex.littlewaronline.model.payment.PaymentMethod;
import com.peltanex.littlewaronline.model.payment.PurchaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingManager extends PurchaseModel implements BillingProcessor.IBillingHandler 
{
	/**
	 * Shared by the static entry points; null before the first getInstance and again after
	 * release.
	 */
	private static BillingManager instance;
	private static String licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
	private Activity activity;
	private BillingProcessor processor;
	/**
	 * Maps each product id to its sort order; its keys are also exactly the ids whose listings are
	 * requested.
	 */
	private Map prices;
	
	private BillingManager(Activity activity)
	{
		this.activity = activity;
		this.prices = new HashMap();
		prices.put("chest_01", 10);
		prices.put("chest_02", 53);
		prices.put("chest_03", 220);
		prices.put("chest_04", 600);
		// Without the service no processor is created and processor stays null.
		if (!BillingProcessor.isIabServiceAvailable(activity))
        {
			return;
        }
		processor = BillingProcessor.newBillingProcessor(activity, licenseKey, this);
		// initialize starts the service connection, and the library calls onBillingInitialized
		// once it is ready.
		processor.initialize();
	}
	
	public static boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // No instance means billing was never set up, so false sends the caller to its default
        // handling.
        if (instance == null)
        {
            return false;
        }
        return instance.processor.handleActivityResult(requestCode, resultCode, data);
    }
	
	public static BillingManager getInstance(Activity activity)
	{
		// Built lazily on the first call; the activity passed on later calls is not used.
		if (instance == null)
		{
			instance = new BillingManager(activity);
		}
		return instance;
	}
	
	public static void release()
	{
        if (instance != null)
        {
            // After release, the next getInstance builds a fresh manager and processor.
            instance.processor.release();
            instance = null;
        }
	}
	
	public static boolean isAvailable(Activity activity)
	{
		return BillingProcessor.isIabServiceAvailable(activity);
	}
	
	/* (non-Javadoc)
     * @see com.peltanex.littlewaronline.model.payment.PurchaseModel#requestPurchase(com.peltanex.littlewaronline.model.payment.PaymentMethod)
     */
    @Override
    public void requestPurchase(PaymentMethod item)
    {
        String code = item.getCode();
        // purchase returns false when the purchase flow could not be launched, and the listener
        // then gets an immediate failure instead of waiting for a callback.
        boolean started = processor.purchase(activity, code);
        if (!started && listener != null)
        {
            listener.onPurchaseFailed(new Exception("purchase not started"));
        }
    }
	
	/* (non-Javadoc)
     * @see com.peltanex.littlewaronline.model.payment.PurchaseModel#selectCurrency(java.lang.String)
     */
    @Override
    public void selectCurrency(String code)
    {
        // Selecting a currency consumes the purchase of that product id, which lets it be bought
        // again.
        processor.consumePurchase(code);
    }
    
    private void updateProducts(List skuList)
    {
        // The list is rebuilt from scratch on each listing, so products that are no longer
        // returned are dropped.
        items.clear();
        for (SkuDetails sku : (List<SkuDetails>)skuList)
        {
            PaymentMethod method = new PaymentMethod();
            method.setCode(sku.productId);
            method.setPrice(sku.priceValue.doubleValue());
            method.setCurrency(sku.currency);
            method.setDescription(sku.description);
            // Listings are requested only for the prices keys, so each productId has an entry
            // here; for example, chest_03 gets sort order 220.
            method.setSortOrder(((Integer)prices.get(sku.productId)).intValue());
            items.add(method);
        }
    }

	/* (non-Javadoc)
	 * @see com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler#onProductPurchased(java.lang.String, com.anjlab.android.iab.v3.TransactionDetails)
	 */
	@Override
	public void onProductPurchased(String productId, TransactionDetails details)
	{
	    if (listener != null)
        {
	        // The listener gets the product id together with the purchase token taken from the
	        // transaction's purchase data.
	        listener.onPurchaseComplete(productId, details.purchaseInfo.purchaseData.purchaseToken);
        }
	}

	/* (non-Javadoc)
	 * @see com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler#onPurchaseHistoryRestored()
	 */
	@Override
	 public void onPurchaseHistoryRestored()
	 {
	    // Each owned product is replayed through onProductPurchased, so restored purchases reach
	    // the listener the same way new ones do.
	    List<String> purchases = processor.listOwnedProducts();
	    for (String id : purchases)
        {
	        onProductPurchased(id, processor.getPurchaseTransactionDetails(id));
        }
	    
	 }

	/* (non-Javadoc)
	 * @see com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler#onBillingError(int, java.lang.Throwable)
	 */
	@Override
	public void onBillingError( int errorCode, Throwable error)
	{
		if (listener != null)
		{
			listener.onPurchaseFailed(error);
		}
	}

	/* (non-Javadoc)
	 * @see com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler#onBillingInitialized()
	 */
	@Override
	public void onBillingInitialized()
	{
	    Log.d("Billing","onBillingInitialized");
	    // Listing details are fetched for every key in prices, chest_01 through chest_04.
	    updateProducts(processor.getPurchaseListingDetails(new ArrayList(prices.keySet())));
	}
}
