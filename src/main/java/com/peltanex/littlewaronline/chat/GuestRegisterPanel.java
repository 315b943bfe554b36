/*
 * Builds a "GUEST" label and a register button on one band near the top of the screen, sized as
 * fractions of the given width and height. The button gets a listener that opens the registration
 * page for the stored guest id.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;

/**
 * A panel for guests to register themselves as full accounts
 */
public final class GuestRegisterPanel implements GuestOptionView {
    private Label guestLabel;

    private Button registerButton;
    private Skin skin;

    public GuestRegisterPanel(Skin skin) {
        super();
        this.skin = skin;
    }

	@Override
	public Actor[] createGuestWidgets(final float WIDTH, final float HEIGHT,boolean isGuest) {

        // Non-guests get an empty array, so nothing is added and both widget fields stay unset.
        if (!isGuest) {
            return new Actor[]{};
        }
		//Guest label
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameFonts.getInstance().bigFont;
        labelStyle.fontColor = Color.WHITE;

        guestLabel = new Label("GUEST", labelStyle);

		//Register button
        final Button.ButtonStyle registerStyle = new Button.ButtonStyle();
        registerStyle.up = skin.getDrawable("RegisterGuestUp");
        registerStyle.down = skin.getDrawable("RegisterGuestDown");
        registerStyle.over = skin.getDrawable("RegisterGuestOver");


        // Value taken from the up image and used below to derive the button width from its height.
        final float ratio = UiHelper.regionAspect("RegisterGuestUp", skin);

        registerButton = new Button(registerStyle);

        // Example with WIDTH 1000 and HEIGHT 600: height 48, width 200, startY 540 and offset 150.
        // The label spans x 150 to 350 at y 546, and the button starts at x 350, y 540, directly
        // right of the label.
        final float height = 0.08f * HEIGHT;
        final float width = 0.2f * WIDTH;
        final float startY = 0.9f * HEIGHT;;
        final float horizontalOffset = 0.15f * WIDTH;

        guestLabel.setBounds(horizontalOffset, startY + 0.01f * HEIGHT, width, height);
        registerButton.setBounds(horizontalOffset + width, startY, height / ratio, height);
        guestLabel.setAlignment(Align.center);

        registerButton.addListener(new GuestRegisterListener(this));
        
        return new Actor[]{guestLabel, registerButton};

	}

}
