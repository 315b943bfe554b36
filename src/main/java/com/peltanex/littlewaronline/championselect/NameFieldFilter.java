/*
 * Input filter for the name field: TextField calls acceptChar for each typed char and drops any
 * char it rejects.
 */
package com.peltanex.littlewaronline.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Lets only letters and digits into the character name field; spaces and symbols are dropped as
 * they are typed.
 */
final class NameFieldFilter implements TextField.TextFieldFilter {
	private ChampionSelectScreen owner;

	NameFieldFilter(ChampionSelectScreen owner) {
		this.owner = owner;
	}

	@Override
	public boolean acceptChar(TextField textField, char c) {
		// Character.isLetterOrDigit accepts any Unicode letter or digit, so accented and non-Latin
		// names pass too.
		return Character.isLetterOrDigit(c);
	}
}
