package com.peltanex.littlewaronline.ui.championselect.reward;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener that reacts to interaction with the cancel (X) button. Hides the dialog
 * that allows the user to claim their daily reward.
 *
 */
final class CancelListener extends ClickListener
{

	private RewardPanel panel;

	CancelListener(RewardPanel slo)
	{
		panel = slo;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// Hides only while visible, so a click on an already hidden panel makes no further call.
		if (panel.container.isVisible()) {
			panel.hide();
		}
	}
}
