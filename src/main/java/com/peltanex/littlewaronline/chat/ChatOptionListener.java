/*
 * Runs after an option button is clicked: it hides every option image, then shows the one
 * belonging to the button now checked in the group. Button's own click listener, added when the
 * button is constructed, runs first, so getChecked already reflects this click.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

final class ChatOptionListener  extends ClickListener {
	private AbstractChatPanel panel;

	ChatOptionListener(AbstractChatPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Iterator it = this.panel.optionButtons.iterator();
		
		while (it.hasNext()) {
			Button b = (Button) it.next();
			((OptionData) b.getUserObject()).image.setVisible(false);
		}
		
		((OptionData) this.panel.optionGroup.getChecked().getUserObject()).image.setVisible(true);
	}
}
