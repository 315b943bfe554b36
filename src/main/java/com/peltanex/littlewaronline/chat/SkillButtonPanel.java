/*
 * Lays out four skill buttons in a diamond near the bottom-right corner, plus a looping
 * auto-attack image. It also creates a cooldown animation that plays once over each skill button
 * and attaches hidden tooltip tables, each with a long-press listener. createSkillButtons must run
 * first: it creates the shownTables list that positionTooltip appends to, and it calls
 * createLockButtons before skillButtons is indexed.
 */
package com.peltanex.littlewaronline.chat;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewaronline.championselect.AnimatedImage;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;

/**
 * A set of buttons used for selecting skills and executing them.
 */
public final class SkillButtonPanel extends SkillButtonsBase {

    /**
     * Collects every table passed through positionTooltip; each createSkillButtons call replaces
     * it with a new empty list.
     */
    ArrayList shownTables;

    public SkillButtonPanel(Skin skin) {
        super(skin);
    }


    /**
     * Centres the table on the screen: for width 1000 and height 600 it spans x 350 to 650 and y
     * 175 to 325. The button must already be on a stage, because the table is added to that stage.
     * The table starts hidden and carries its index i as its user object.
     */
    @Override
    protected void positionTooltip(Table table, float width, float height, Button button, int i) {
        table.setX(width / 2 - width / 8);
        table.setX((height / 2 - width / 8));
        table.setBounds( width / 2 - (  0.15f * width ), (height / 2 - width / 8), (0.3f * width), 0.15f * width);
        table.setVisible(false);
        table.toFront();
        button.getStage().addActor(table);
        table.setUserObject(Integer.valueOf(i));
        button.addListener(new LongPressTableListener(this, table, width, height));
        shownTables.add(table);        
    }

    @Override
    public final Actor[] createSkillButtons(final float WIDTH) {
    	shownTables = new ArrayList();
        // The float cast forces float division of the two skin integers, so 120 and 100 give 1.2
        // rather than 1.
        final float ratio = (float) (Integer) skin.get("buttonskillW", Integer.class) /  (Integer) skin.get("buttonskillH", Integer.class);
        this.createLockButtons();

        final Array autoAttack = skin.get("button_autoattack", Array.class);

        Animation autoAttackAnimation = new Animation(0.05f, autoAttack);
        autoAttackAnimation.setPlayMode(PlayMode.LOOP);
        final AnimatedImage autoAttackButton = new AnimatedImage(autoAttackAnimation);
        final float width = (WIDTH / 10);
        final float height = width / ratio;
        // Example with WIDTH 1000: width 100 and bonus 12.5. Button 0 sits at (775, 68.75), button
        // 1 to its left at (675, 153.125), button 2 to its right at (875, 153.125) and button 3
        // above at (775, 237.5).
        final float bonus = width / 8;


        skillButtons[0].setBounds(WIDTH - width * 2 - 2 * bonus, 5.5f * bonus, width, height);
        skillButtons[1].setBounds(skillButtons[0].getX() - width, skillButtons[0].getY() + 0.75f * width + 0.75f * bonus, width, height);
        skillButtons[2].setBounds(skillButtons[0].getX() +width, skillButtons[1].getY(), width, height);
        skillButtons[3].setBounds(skillButtons[0].getX(), skillButtons[0].getY() + 1.5f * width + 1.5f * bonus, width, height);

        // The image is half-size and inset by a quarter button, so in the example above it sits at
        // x 900, in button 2's column at button 3's height.
        autoAttackButton.setBounds(0.25f * width + skillButtons[2].getX(), skillButtons[3].getY() + 0.25f *  height, 0.5f * width, 0.5f * height);
		return new Actor[]{skillButtons[0],skillButtons[1],skillButtons[2],skillButtons[3], autoAttackButton};
    }

    @Override
    public final AnimatedImage[] createCooldowns(Actor[] actors) {
        final Array coldown = skin.get("button_coldown", Array.class);
        GameLog.getInstance().log("Array: " + coldown);
        // Each image gets its own Animation over the shared frame array, at 0.1 s per frame in
        // NORMAL mode, which plays once and holds the last frame.
        Animation anim1 = new Animation(0.1f, coldown);
        anim1.setPlayMode(PlayMode.NORMAL);
        Animation anim2 = new Animation(0.1f, coldown);
        anim2.setPlayMode(PlayMode.NORMAL);
        Animation anim3 = new Animation(0.1f, coldown);
        anim3.setPlayMode(PlayMode.NORMAL);
        Animation anim4 = new Animation(0.1f, coldown);
        anim4.setPlayMode(PlayMode.NORMAL);

        final AnimatedImage animatedImage1 = new AnimatedImage(anim1);
        final AnimatedImage animatedImage2 = new AnimatedImage(anim2);
        final AnimatedImage animatedImage3 = new AnimatedImage(anim3);
        final AnimatedImage animatedImage4 = new AnimatedImage(anim4);

        // Each overlay copies the bounds of the matching actor, so actors needs at least four
        // entries that are already laid out.
        animatedImage1.setBounds(actors[0].getX(), actors[0].getY(), actors[0].getWidth(), actors[0].getHeight());
        animatedImage2.setBounds(actors[1].getX(), actors[1].getY(), actors[1].getWidth(), actors[1].getHeight());
        animatedImage3.setBounds(actors[2].getX(), actors[2].getY(), actors[2].getWidth(), actors[2].getHeight());
        animatedImage4.setBounds(actors[3].getX(), actors[3].getY(), actors[3].getWidth(), actors[3].getHeight());

        // Disabled actors are skipped by hit detection, so touches on an overlay pass through to
        // the skill buttons below it.
        animatedImage1.setTouchable(Touchable.disabled);
        animatedImage2.setTouchable(Touchable.disabled);
        animatedImage3.setTouchable(Touchable.disabled);
        animatedImage4.setTouchable(Touchable.disabled);

        return new AnimatedImage[]{animatedImage1, animatedImage2, animatedImage3, animatedImage4};
    }

}
