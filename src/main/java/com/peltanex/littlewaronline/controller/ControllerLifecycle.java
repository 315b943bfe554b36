/*
 * Callbacks a controller receives from its owner. The GameWorld and Connector arrive through
 * onEnter rather than a constructor.
 */
package com.peltanex.littlewaronline.controller;

import com.peltanex.littlewaronline.connection.Connector;
import com.peltanex.littlewaronline.model.GameWorld;

/**
 * Lifecycle callbacks for a controller; onEnter supplies the model and connector it works with.
 */
public interface ControllerLifecycle {
   void onUpdate();
   void onSizeChanged( int width, int height );
   void onStart();
   void onEnter( GameWorld model, Connector connector );
   void onPause();
}
