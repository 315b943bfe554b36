package com.peltanex.littlewaronline.ui.championselect.reward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewaronline.animation2.GameFonts;
import com.peltanex.littlewaronline.util.UiHelper;
import com.peltanex.littlewaronline.util.translation.TextKey;
import com.peltanex.littlewaronline.util.translation.Translations;

/**
 * UI for a box that represents the daily reward
 *
 */
public final class ClaimBox extends Button
{
    private Drawable boxDrawable;
    private Drawable lightDrawable;
    private ButtonStyle boxStyle;
    private float lightAspect;

    private Label dayLabel;
    private Label levelLabel;
    private Label goldLabel;
    private Image coinImage;
    private Label nextLevelLabel;
    private Label nextGoldLabel;

    /**
     * Creates a new ClaimBox
     * @param day The number of the day, starting at 1
     * @param level The level to display for the reward
     * @param gold The amount of gold to display for the reward
     * @param nextLevel The level to display for the next reward.
     * @param nextGold The amount of gold to display for the next reward.
     * @param skin The skin to load the main images from
     */
    public ClaimBox(int day, int level, int gold, int nextLevel, int nextGold,
    		Skin skin)
    {
        boxDrawable = skin.getDrawable("ClaimBox");
        lightDrawable = skin.getDrawable("ClaimBoxLight");
        // Up, down and checked all use the plain box, so pressing it shows no change until
        // highlight.
        boxStyle = new ButtonStyle(boxDrawable,
                boxDrawable, boxDrawable);
        setStyle(boxStyle);
        lightAspect = UiHelper.regionAspect("ClaimBoxLight", skin);

        dayLabel = new Label(Translations.getInstance().getText(TextKey.Day) + " " + day,
                new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.WHITE));

        // Text is the translated level word, a space, the level and a trailing plus; setRewards
        // writes the same format.
        levelLabel  = new Label(Translations.getInstance().getText(TextKey.Lvl) + " " + level + "+",
                new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.SKY));

        goldLabel  = new Label(gold + " " + Translations.getInstance().getText(TextKey.Gold),
                new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.YELLOW));

        // The skin needs one coin drawable per day, ClaimCoin1 upwards; RewardPanel creates days 1
        // to 7.
        coinImage = new Image(skin.getDrawable("ClaimCoin" + day));

        nextLevelLabel  = new Label(Translations.getInstance().getText(TextKey.Lvl) + " " + nextLevel + "+",
                new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.SKY));

        nextGoldLabel  = new Label(nextGold + " " + Translations.getInstance().getText(TextKey.Gold),
                new Label.LabelStyle(GameFonts.getInstance().mediumFont, Color.YELLOW));
    }

    /**
     * @return The aspect ratio of the Light background image
     */
    public final float getLightAspect()
    {
        return lightAspect;
    }

    /**
     * Update the level and gold for the main and small reward
     */
    public final void setRewards(int level, int gold, int nextLevel, int nextGold)
    {
        levelLabel.setText(Translations.getInstance().getText(TextKey.Lvl) + " " + level + "+");
        goldLabel.setText(gold + " " + Translations.getInstance().getText(TextKey.Gold));
        nextLevelLabel.setText(Translations.getInstance().getText(TextKey.Lvl) + " " + nextLevel + "+");
        nextGoldLabel.setText(nextGold + " " + Translations.getInstance().getText(TextKey.Gold));
    }

    /**
     * Switches the ClaimBox to its highlighted background
     * @param on Not used; the box is always highlighted
     */
    public final void highlight(boolean on)
    {
        Drawable d;
        d = lightDrawable;
        // boxStyle belongs to this box only, so the light drawable shows on this slot alone and
        // stays until the style is replaced.
        boxStyle.down = boxStyle.up = boxStyle.checked = d;
    }

    /**
     * Layout the labels within the ClaimBox
     */
    public final void layoutLabels()
    {
        // Call after setBounds: every position is a fraction of the current size. For a 200 high
        // box the day, level and gold labels start at 160, 140 and 120, each 40 high, so they
        // overlap.
        addActor(dayLabel);
        dayLabel.setBounds(0, 0.80f * getHeight(), getWidth(), 0.20f * getHeight());
        dayLabel.setAlignment(Align.center);

        addActor(levelLabel);
        levelLabel.setBounds(0, 0.70f * getHeight(), getWidth(), 0.20f * getHeight());
        levelLabel.setAlignment(Align.center);

        addActor(goldLabel);
        goldLabel.setBounds(0, 0.60f * getHeight(), getWidth(), 0.20f * getHeight());
        goldLabel.setAlignment(Align.center);

        addActor(coinImage);
        // The coin spans 30% of the height from y at 30%; its width keeps the drawable's aspect,
        // e.g. 60 high at aspect 1.5 gives 40 wide.
        float coinHeight = 0.3f * getHeight();
        float coinWidth = coinHeight / UiHelper.aspectRatio(coinImage.getDrawable());
        float coinX = 0.5f * (getWidth() - coinWidth);
        float coinY = 0.3f * getHeight();
        coinImage.setBounds(coinX, coinY, coinWidth, coinHeight);

        addActor(nextLevelLabel);
        // The next reward sits below the coin, at 17% and 7% of the height.
        nextLevelLabel.setBounds(0, 0.17f * getHeight(), getWidth(), 0.20f * getHeight());
        nextLevelLabel.setAlignment(Align.center);

        addActor(nextGoldLabel);
        nextGoldLabel.setBounds(0, 0.07f * getHeight(), getWidth(), 0.20f * getHeight());
        nextGoldLabel.setAlignment(Align.center);
    }
}
