/*
 * Holds the game's bitmap fonts as a lazily created singleton. Creating the instance queues the
 * font atlas on the shared asset manager and spins until loading ends. loadFonts then builds each
 * font from a .fnt file plus an atlas region and tints some of them, and rescale sizes them for
 * the screen. Both methods guard with a flag, so repeat calls do nothing. rescale needs loadFonts
 * to have run first, because every font field starts null.
 */
package com.peltanex.littlewaronline.animation2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.util.GameLog;

public final class GameFonts
{

    /**
     * Created on the first getInstance call and cleared by dispose, so the next getInstance builds
     * a fresh holder and loads the atlas again.
     */
    private static GameFonts instance;
    public BitmapFont plainFont;
    public BitmapFont plainFontSoft;
    public BitmapFont redFont;
    public BitmapFont greenFont;
    public BitmapFont yellowFont;
    public BitmapFont outlineFont;
    public BitmapFont outlineFontBlue;
    public BitmapFont smallFont;
    public BitmapFont outlineFontWhite;
    public BitmapFont mediumFont;
    public BitmapFont largeFont;
    public BitmapFont bigFont;
    public BitmapFont titleFont;
    public BitmapFont titleSmallFont;
    public BitmapFont titleTinyFont;
    /**
     * Set by loadFonts; later calls return early, so the existing font objects, their colors and
     * any scale already applied are kept.
     */
    private boolean fontsLoaded;
    /**
     * Set by rescale; once true, later calls with a new size are ignored for the life of this
     * instance.
     */
    private boolean fontsScaled;

    private GameFonts()
    {
        GameLog.getInstance().log("Instanciating font game holder");
        fontsLoaded = false;
        fontsScaled = false;

        LittleWarGame.sharedAssets.load("ui/uigamefonts.atlas", TextureAtlas.class);

        // block until the font atlas has finished loading
        while (!
            LittleWarGame.sharedAssets.update())
        
        {
        }
    }

    /**
     * The first call blocks inside the constructor until the atlas has loaded; later calls return
     * the same object until dispose clears it.
     */
    public static GameFonts getInstance()
    {
        if (instance == null)
        {
            instance = new GameFonts();
        }

        return instance;
    }

    /**
     * The atlas is only in the asset manager after getInstance has loaded it and before dispose
     * unloads it.
     */
    public static TextureAtlas getAtlas()
    {
        return LittleWarGame.sharedAssets.get("ui/uigamefonts.atlas", TextureAtlas.class);
    }

    /**
     * Unloads the atlas only when it is loaded, so calling this twice is harmless, then drops the
     * singleton so the next getInstance starts over.
     */
    public static void dispose()
    {
        if (LittleWarGame.sharedAssets.isLoaded("ui/uigamefonts.atlas"))
        {
            LittleWarGame.sharedAssets.unload("ui/uigamefonts.atlas");
        }

        instance = null;
    }

    /**
     * Scales against a 1366 by 768 reference and takes the smaller of the two ratios, so text fits
     * in both directions. Example: a 683 by 768 area gives ratios 0.5 and 1.0, so s is 0.5 and the
     * plain fonts get 0.08 × 0.5 = 0.04.
     */
    public final void rescale(float width, float height)
    {
        if (fontsScaled)
        {
            return;
        }

        float widthRatio = width / 1366.0F;
        float heightRatio = height / 768.0F;
        float s = Math.min(widthRatio, heightRatio);
        float sm = 0.08F * s;
        plainFont.getData().setScale(sm);
        plainFontSoft.getData().setScale(sm);
        redFont.getData().setScale(sm);
        greenFont.getData().setScale(sm);
        yellowFont.getData().setScale(sm);

        sm = 0.05F * s;
        outlineFont.getData().setScale(sm);
        outlineFontBlue.getData().setScale(sm);
        outlineFontWhite.getData().setScale(sm);

        smallFont.getData().setScale(0.09F * s);
        mediumFont.getData().setScale(0.55F * s);
        largeFont.getData().setScale(0.4F * s);
        bigFont.getData().setScale(0.7F * s);

        titleFont.getData().setScale(0.4F * s);
        titleSmallFont.getData().setScale(0.285F * s);
        titleTinyFont.getData().setScale(s * 0.17F);

        // Lets glyphs be drawn at fractional positions rather than being snapped to whole pixels,
        // which suits the small fractional scales set above.
        plainFont.setUseIntegerPositions(false);
        plainFontSoft.setUseIntegerPositions(false);
        redFont.setUseIntegerPositions(false);
        greenFont.setUseIntegerPositions(false);
        yellowFont.setUseIntegerPositions(false);
        outlineFont.setUseIntegerPositions(false);
        outlineFontBlue.setUseIntegerPositions(false);
        outlineFontWhite.setUseIntegerPositions(false);
        smallFont.setUseIntegerPositions(false);
        mediumFont.setUseIntegerPositions(false);
        titleFont.setUseIntegerPositions(false);
        titleSmallFont.setUseIntegerPositions(false);
        titleTinyFont.setUseIntegerPositions(false);
        largeFont.setUseIntegerPositions(false);

        fontsScaled = true;
    }

    /**
     * Expects the atlas holding the font-game regions, as returned by getAtlas. Several fonts
     * share one .fnt file and region but are separate objects, so each can carry its own color and
     * scale.
     */
    public final void loadFonts(TextureAtlas atlas)
    {
        if (fontsLoaded)
        {
            return;
        }

        GameLog.getInstance().log("Loading fonts");
        plainFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        plainFontSoft = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        redFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        greenFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        yellowFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));

        outlineFont = new BitmapFont(Gdx.files.internal("fnt/font-game-outline.fnt"), atlas.findRegion("font-game-outline"));
        outlineFontBlue = new BitmapFont(Gdx.files.internal("fnt/font-game-outline.fnt"), atlas.findRegion("font-game-outline"));
        outlineFontWhite = new BitmapFont(Gdx.files.internal("fnt/font-game-outline.fnt"), atlas.findRegion("font-game-outline"));

        smallFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        mediumFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        largeFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));
        bigFont = new BitmapFont(Gdx.files.internal("fnt/font-game-no-outline.fnt"), atlas.findRegion("font-game-no-outline"));

        titleFont = new BitmapFont(Gdx.files.internal("fnt/font-game-ui-title.fnt"), atlas.findRegion("font-game-ui-title"));
        titleSmallFont = new BitmapFont(Gdx.files.internal("fnt/font-game-ui-title.fnt"), atlas.findRegion("font-game-ui-title"));
        titleTinyFont = new BitmapFont(Gdx.files.internal("fnt/font-game-ui-title.fnt"), atlas.findRegion("font-game-ui-title"));

        // Colors are set only here; fonts not listed, such as plainFont and the size variants,
        // keep their default color.
        plainFontSoft.setColor(new Color(0xccccccff));
        redFont.setColor(new Color(0xff003dff));
        greenFont.setColor(new Color(0x007ffdff));
        yellowFont.setColor(new Color(0xff7f00ff));

        outlineFontBlue.setColor(new Color(0x009900ff));
        outlineFont.setColor(new Color(0xcc0033ff));
        outlineFontWhite.setColor(new Color(0xcccc00ff));

        fontsLoaded = true;
    }
}
