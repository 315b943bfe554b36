/*
 * Contract for building the guest-only widgets for a given screen size.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface GuestOptionView {
	Actor[] createGuestWidgets(float width, float height,boolean isGuest);
}
