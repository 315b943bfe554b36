/*
 * Lays out the in-game options dialog as a fixed grid of eight rows, each a translated label
 * beside an OptionButton. Rows run from fullscreen at the top to exit at the bottom. The
 * constructor reads the saved flags from the "littlewaronline" preferences to set each button's
 * initial checked state, using the same defaults the toggle listeners use. It then attaches one
 * toggle listener per option, while log-out and exit get their listeners later through the two
 * setters. All sizes are fractions of the screen height and of the panel's own height, so the
 * layout scales with resolution.
 */
package com.peltanex.littlewaronline.ui.championselect.options;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.model.characters.CharacterFactory;
import com.peltanex.littlewaronline.util.ObjectCallback;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

final class OptionsPanel extends Table {

    /**
     * These hold the computed bounds and background aspect. They are separate from the Actor's own
     * position and size, which are set from them through setBounds.
     */
    private float x, y, width, height, aspectRatio;

    private Label musicLabel;
    private Label soundLabel;
    private Label chatSoundLabel;
    private Label logOutLabel;
    private Label exitLabel;
    private Label outlineLabel;
    private Label interpolationLabel;
    private Label fullScreenLabel;


    private OptionButton musicCheck;
    private OptionButton soundCheck;
    private OptionButton chatSoundCheck;
    private OptionButton interpolationCheck;
    private OptionButton outlineCheck;
    private OptionButton fullScreenCheck;
    private OptionButton logOutButton;
    private OptionButton exitButton;

    public OptionsPanel(Skin skin, float newWidth, float newHeight, ObjectCallback scaleCallback) {

        setBackground(skin.getDrawable("menu"));
        aspectRatio = UiHelper.regionAspect("menu", skin);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameFonts.getInstance().mediumFont;
        labelStyle.fontColor = Color.WHITE;

        musicLabel = new Label(Translations.getInstance().getText(TextKey.Music), labelStyle);
        soundLabel = new Label(Translations.getInstance().getText(TextKey.Sounds), labelStyle);
        chatSoundLabel = new Label(Translations.getInstance().getText(TextKey.ChatSounds), labelStyle);
        logOutLabel = new Label(Translations.getInstance().getText(TextKey.LogOut), labelStyle);
        exitLabel = new Label(Translations.getInstance().getText(TextKey.Exit), labelStyle);
        outlineLabel = new Label(Translations.getInstance().getText(TextKey.Outline), labelStyle);
        interpolationLabel = new Label(Translations.getInstance().getText(TextKey.Interpolate), labelStyle);
        fullScreenLabel = new Label(Translations.getInstance().getText(TextKey.FullScreen), labelStyle);

        Preferences prefs = Gdx.app.getPreferences("littlewaronline");
        boolean musicEnabled = prefs.getBoolean("musicEnabled", true);
        boolean soundEnabled = prefs.getBoolean("soundEnabled", true);
        boolean chatSoundEnabled = prefs.getBoolean("chatSoundEnabled", true);
        boolean outlineEnabled = prefs.getBoolean("outlineEnabled", true);
        // The interpolation default is the factory's current mode rather than true.
        // InterpolationToggleListener uses the same default, so the first click inverts what is
        // shown.
        boolean interpolationEnabled = prefs.getBoolean("interpolationEnabled", CharacterFactory.getInstance().isInterpolationEnabled());

        musicCheck = new OptionButton(skin);
        musicCheck.setChecked(musicEnabled);
        soundCheck = new OptionButton(skin);
        soundCheck.setChecked(soundEnabled);
        chatSoundCheck = new OptionButton(skin);
        chatSoundCheck.setChecked(chatSoundEnabled);
        interpolationCheck = new OptionButton(skin);
        interpolationCheck.setChecked(interpolationEnabled);
        outlineCheck = new OptionButton(skin);
        outlineCheck.setChecked(outlineEnabled);

        musicCheck.addListener(new MusicToggleListener(this));
        soundCheck.addListener(new SoundToggleListener(this));
        chatSoundCheck.addListener(new ChatSoundToggleListener(this));
        interpolationCheck.addListener(new InterpolationToggleListener(this));
        outlineCheck.addListener(new OutlineToggleListener(this, scaleCallback));

        fullScreenCheck = new OptionButton(skin);

        // On any non-desktop platform, the fullscreen row is disabled, made untouchable and
        // greyed, and no listener is attached.
        if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
            fullScreenCheck.setDisabled(true);
            fullScreenCheck.setTouchable(Touchable.disabled);
            fullScreenLabel.setColor(Color.GRAY);
        } else {
            fullScreenCheck.addListener(new FullscreenToggleListener(this));
        }

        logOutButton = new OptionButton(skin);
        exitButton = new OptionButton(skin);

        //set up the panel using all of the stuff above
        y = 0.2275f * newHeight;
        // The panel sits 22.75% of the screen height up and spans 72.375% of it in height. Its
        // width comes from the background's aspect value, and x centres it horizontally. For
        // example, with a 1600x1000 screen and an aspect of 1.2, y = 227.5, height = 723.75, width
        // ≈ 603.1 and x ≈ 498.4.
        height = 0.72375f * newHeight;
        width = height / aspectRatio;
        x = (newWidth - width) * 0.5f;

        setBounds(x, y, width, height);

        addActor(musicLabel);
        addActor(soundLabel);
        addActor(chatSoundLabel);
        addActor(logOutLabel);
        addActor(exitLabel);
        addActor(outlineLabel);
        addActor(interpolationLabel);
        addActor(fullScreenLabel);

        addActor(musicCheck);
        addActor(soundCheck);
        addActor(chatSoundCheck);
        addActor(logOutButton);
        addActor(exitButton);
        addActor(outlineCheck);
        addActor(interpolationCheck);
        addActor(fullScreenCheck);

        // Row metrics are fractions of the panel height. At a height of 723.75, labelHeight ≈
        // 42.6, the row step startY ≈ 53.3, labelY ≈ 64.0 and checkY ≈ 58.6. Buttons therefore sit
        // about 5 px lower than their labels.
        float labelHeight = 0.05891016f * height;
        float labelWidth = 0.48218527f * width;
        float labelX = 0.11876485f * width;
        // The button width comes from the row height and the button art's aspect value, which
        // keeps the art's proportions at any scale.
        float checkWidth =  labelHeight / soundCheck.getBaseWidth();
        float checkX = 0.60807604f * width;

        float startY = 0.0736377f * height;

        float labelY = 0.08836524f * height;
        float checkY = 0.081001475f * height;

        // Row n sits at base + n * startY. With the numbers above, exit is at y ≈ 64 and
        // fullscreen at 64 + 7 × 53.3 ≈ 437 within the panel.
        fullScreenLabel.setBounds(labelX, labelY + 7f * startY, labelWidth, labelHeight);
        interpolationLabel.setBounds(labelX, labelY + 6f * startY, labelWidth, labelHeight);
        outlineLabel.setBounds(labelX, labelY + 5f * startY, labelWidth, labelHeight);
        musicLabel.setBounds(labelX, labelY + 4f * startY, labelWidth, labelHeight);
        soundLabel.setBounds(labelX, labelY + 3f * startY, labelWidth, labelHeight);
        chatSoundLabel.setBounds(labelX, labelY + 2f * startY, labelWidth, labelHeight);
        logOutLabel.setBounds(labelX, labelY + 1f * startY, labelWidth, labelHeight);
        exitLabel.setBounds(labelX, labelY, labelWidth, labelHeight);

        // Each button uses the same row index as its label, so reordering one set without the
        // other misaligns the rows.
        fullScreenCheck.setBounds(checkX, checkY + 7f * startY, checkWidth, labelHeight);
        interpolationCheck.setBounds(checkX, checkY + 6f * startY, checkWidth, labelHeight);
        outlineCheck.setBounds(checkX, checkY + 5f * startY, checkWidth, labelHeight);
        musicCheck.setBounds(checkX, checkY + 4f * startY, checkWidth, labelHeight);
        soundCheck.setBounds(checkX, checkY + 3f * startY, checkWidth, labelHeight);
        chatSoundCheck.setBounds(checkX, checkY + 2f * startY, checkWidth, labelHeight);
        logOutButton.setBounds(checkX, checkY + 1f * startY, checkWidth, labelHeight);
        exitButton.setBounds(checkX, checkY, checkWidth, labelHeight);
    }

    /**
     * addListener appends rather than replaces, so each call adds another listener to the exit
     * button.
     */
    public void setExitListener(ClickListener exitClickListener) {
        exitButton.addListener(exitClickListener);
    }

    /**
     * This appends too, and it only works after the constructor has created logOutButton.
     */
    public void setLogOutListener(ClickListener logOutClickListener) {
        logOutButton.addListener(logOutClickListener);
    }
}
