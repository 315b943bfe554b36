/*
 * Android entry activity that builds the game's network connector, sync controllers and platform
 * hooks, then hands the game to the libGDX Android backend. onCreate makes one WsConnector and one
 * ReentrantLock and passes both to the scheduled and teleport controllers, and the same connector
 * goes to the game. onActivityResult offers purchase results to BillingManager before the backend
 * sees them. onDestroy releases billing and clears the game before the backend's own teardown
 * runs.
 */
package com.peltanex.littlewaronline.android;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.android.billing.BillingManager;
import com.peltanex.littlewaronline.android.websocket.WsConnector;
import com.peltanex.littlewaronline.sync.ScheduledController;
import com.peltanex.littlewaronline.sync.TeleportBufferingController;
import com.peltanex.littlewaronline.mobile.MobileScreen;

import java.util.concurrent.locks.ReentrantLock;

public class AndroidLauncher extends AndroidApplication 
{
	private LittleWarGame game;
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidApplication#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
        // BillingManager returns false when no instance exists or its processor did not take the
        // result, and only then does the backend handle it.
        if (!BillingManager.handleActivityResult(requestCode, resultCode, data)) 
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
	}

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidApplication#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		System.out.println("AndroidLauncher:onCreate");
		
		// Both controllers get the same lock and the same connector, so anything they guard with
		// the lock is guarded against each other.
		ReentrantLock lock = new ReentrantLock();
		WsConnector connector = new WsConnector();
		ScheduledController scheduledController = new ScheduledController(connector, lock);
		TeleportBufferingController teleportController = new TeleportBufferingController(connector, lock);
		AndroidPlatform androidController = new AndroidPlatform(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Hiding the status bar and using immersive mode let the game view cover the full screen.
		config.hideStatusBar = true;
		config.useImmersiveMode = true;
		game = new LittleWarGame(connector, scheduledController, teleportController, new MobileScreen(), new LocaleProvider(), androidController);
		// initialize hands the game and this config to the libGDX backend, which starts running
		// the application.
		initialize(game, config);
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidApplication#onDestroy()
	 */
	@Override
	public void onDestroy()
	{
		System.out.println("AndroidLauncher:onDestroy");
		// Billing is released and the game cleared before super.onDestroy, while the activity
		// still exists.
		BillingManager.release();
		game.clearGame();
		super.onDestroy();
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidApplication#onRestart()
	 */
	@Override
	protected void onRestart() 
	{
		System.out.println("AndroidLauncher:restarting");
		super.onRestart();
	}
	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.backends.android.AndroidApplication#onResume()
	 */
	@Override
	protected void onResume() 
	{
		System.out.println("AndroidLauncher:resuming");
		super.onResume();
	}
}
