/*
 * Click listener that stores the window it belongs to and the actor it was made for; it adds no
 * click behaviour of its own.
 */
package com.peltanex.littlewaronline.bank;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActorClickListener extends ClickListener {
	private AbstractItemWindows panel;
	
	Actor actor;
	
	ActorClickListener(AbstractItemWindows p, Actor a) {
		panel = p;
		actor = a;
	}
}
