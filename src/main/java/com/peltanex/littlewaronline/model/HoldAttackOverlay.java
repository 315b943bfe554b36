/*
 * Wraps another Interactable and forwards every call to it, adding a TitleTag with the translated
 * hold-attack label tied to the given Droppable. render draws that tag first, so the wrapped
 * object is drawn over it. The tag appears only when the last point passed to setTarget hits the
 * delegate.
 */
package com.peltanex.littlewaronline.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewaronline.model.effects.TitleTag;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;
import com.peltanex.littlewaronline.animation2.AnimationCache;

public final class HoldAttackOverlay implements Interactable {
	private Interactable delegate;
	private TitleTag holdButton;
	/**
	 * Last point given to setTarget; until the first call it is (0, 0), so render tests that
	 * point.
	 */
	private float x, y;

	public HoldAttackOverlay(Droppable holder, final Interactable interactable) {
		this.delegate = interactable;
		final AnimationCache atlasWrapper = AnimationCache.getInstance();
		this.holdButton = new TitleTag(atlasWrapper.floatingChatRegion, Translations.getInstance().getText(TextKey.HoldAttackButton), holder);
	}

	@Override
	public final void activate() {
		delegate.activate();
	}

	@Override
	public final void setTarget(final float delta, final float x, final float y) {
		this.x = x;
		this.y = y;
		delegate.setTarget(delta, x, y);
	}

	@Override
	public final void render(final SpriteBatch sb) {
		// Uses the stored point, not a fresh input, so the tag lags by at most one setTarget call.
		if (isHit(x, y)) {
			holdButton.draw(sb, 0);
		}

		delegate.render(sb);
	}

	@Override
	public final boolean isHit(final float x, final float y) {
		return delegate.isHit(x, y);
	}

	@Override
	public final void deactivate() {
		delegate.deactivate();
	}

	@Override
	public final void onRelease() {
		delegate.onRelease();
	}

	@Override
	public final float getRange() {
		return delegate.getRange();
	}
}
