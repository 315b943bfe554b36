package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Chat panel whose input bar slides to the top of the stage while focused.
 */
public final class SlidingChatPanel extends AbstractChatPanel {
	private float raisedY;
	
	public SlidingChatPanel(Skin skin) {
		super(skin);
		// Mode 1 places the panel relative to the x passed to layout.
		this.mode = 1;
	}

	@Override
	protected final void onShow() {
		// Lays out around the stage centre. raisedY needs the inputHeight computed here, so it
		// comes second.
		this.layout(this.stageWidth / 2, 0);
		// Puts the input's top edge at the top of the stage.
		this.raisedY = (stageHeight) - this.inputHeight;
	}

	@Override
	protected final void onFocus() {
		// Uses the selection drawable as background while focused. onUnfocus clears it.
		this.input.getStyle().background = this.input.getStyle().selection;
		this.input.addAction(Actions.moveTo(inputX, this.raisedY, 0.5f, Interpolation.sineOut));
	}
	
	/**
	 * Called after the focus is released from the chat
	 */
	@Override
	protected final void onUnfocus() {
		this.input.getStyle().background = null;
		this.input.addAction(Actions.moveTo(inputX, inputY, 0.5f, Interpolation.sineOut));
	}
}
