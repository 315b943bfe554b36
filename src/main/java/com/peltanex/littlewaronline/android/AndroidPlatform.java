/*
 * Android purchase controller that switches to Google Play billing when the device has it. Each
 * onUpdate checks whether the billing service is present and, if so, keeps the BillingManager
 * singleton for this activity. getStore then returns that manager with the inherited battle value
 * applied, or the superclass store when billing was never found.
 */
package com.peltanex.littlewaronline.android;

import android.app.Activity;

import com.peltanex.littlewaronline.android.billing.BillingManager;
import com.peltanex.littlewaronline.controller.PurchaseController;
import com.peltanex.littlewaronline.model.payment.PurchaseListener;

public final class AndroidPlatform extends PurchaseController
{
    private final Activity activity;
    /**
     * Stays null until onUpdate finds billing available; once set, it is never cleared in this
     * class.
     */
    private BillingManager billing;

	public AndroidPlatform(Activity activity)
	{
        this.activity = activity;
	}
	
    /* (non-Javadoc)
     * @see com.peltanex.littlewaronline.controller.PurchaseController#onUpdate()
     */
    @Override
    public void onUpdate()
    {
        super.onUpdate();
        if (BillingManager.isAvailable(activity))
        {
            billing = BillingManager.getInstance(activity);
        }
    }
    
	/* (non-Javadoc)
     * @see com.peltanex.littlewaronline.controller.PurchaseController#getStore()
     */
    @Override
    public PurchaseListener getStore()
    {
        if (billing != null)
        {
            // Options are applied again on every call, so the store always gets the current battle
            // value.
            billing.setOptions(battle);
            return billing;
        }
        else
        {
            return super.getStore();
        }
    }
}
