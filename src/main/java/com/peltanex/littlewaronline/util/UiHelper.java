/*
 * Static layout helpers for scene2d widgets: fitting a label's font to an area, aspect ratios,
 * per-index colors, skin-built cancel and mute buttons, rank icon lookup and level image names.
 * Button sizes come from the static buttonScale, so setButtonScale must run before
 * createCancelButton or createMuteButton, or the buttons get zero size. Each instance also queues
 * Callback objects through addPending, and disposeAll runs them once and then empties the queue.
 */
package com.peltanex.littlewaronline.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class UiHelper
{
    public UiHelper()
    {
        pending = new ArrayList();
    }
    
    /**
     * 
     * @param label Label
     * @param areaWidth Float
     * @param areaHeight Float
     * @param wmod Float
     * @param hmod Float
     */
    public static float fitLabelScale(final Label _label, final float _areaWidth, final float _areaHeight, final float _wmod, final float _hmod)
    {
        // Width is estimated as the character count times the width of the 'X' glyph, which only
        // approximates proportional fonts; height is one font line.
        final float textWidth = _label.getText().length * _label.getStyle().font.getData().getGlyph('X').width;
        final float textHeight = _label.getStyle().font.getLineHeight();

        final float desiredWidth = _areaWidth * _wmod;
        final float desiredHeight = _areaHeight * _hmod;

        final float scaleX = desiredWidth / textWidth;
        final float scaleY = desiredHeight / textHeight;
        float scale = 0;
        // If the text would be too high, scale in terms of height instead
        if (scaleY < scaleX)
        {
            scale = scaleY;
        }
        else
        {
            scale = scaleX;
        }
        // A zero smaller ratio, from a zero area or modifier, falls back to the larger one; if
        // that is zero too, the label is left unchanged and 0 is returned.
        if (scale == 0)
        {
            if (scaleY < scaleX)
            {
                scale = scaleX;
            }
            else
            {
                scale = scaleY;
            }
            if (scale == 0)
            {
                return 0;
            }
        }
        
        _label.setFontScale(scale);
        return scale;
    }
    
    public static float aspectRatio(final Drawable _image)
    {
        // Width over height of the drawable's minimum size.
        return _image.getMinWidth()/_image.getMinHeight();
    }
    
    public static float regionAspect(final String _name, final Skin _skin)
    {
        // Height over width of the named region, so multiplying a width by it gives the height
        // that keeps the region's proportions.
        return (float)_skin.getRegion(_name).getRegionHeight()/(float)_skin.getRegion(_name).getRegionWidth();
    }
    
    public static Color colorForIndex(final int _index)
    {
        Color c;
        // Indices 0 to 5 get distinct colors; any other index, negatives included, gets SKY like
        // index 3. These are libGDX's shared Color constants, so callers must copy one before
        // changing it.
        switch (_index)
        {
            case 0:
            {
                c = Color.BROWN;
                break;
            }
            case 1:
            {
                c = Color.PURPLE;
                break;
            }
            case 2:
            {
                c = Color.ORANGE;
                break;
            }
            case 3:
            {
                c = Color.SKY;
                break;
            }
            case 4:
            {
                c = Color.PINK;
                break;
            }
            case 5:
            {
                c = Color.GREEN;
                break;
            }
            default:
            {
                c = Color.SKY;
                break;
            }
        }
        return c;
    }
    
    public static Button createCancelButton(final Skin skin)
    {
        final Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = skin.getDrawable("CancelButtonUp");
        style.over = skin.getDrawable("CancelButtonOver");
        style.down = skin.getDrawable("CancelButtonDown");
        final Button button = new Button(style);
        button.setZIndex(100000);
        // Width is 1.3 times buttonScale and height follows the up region's proportions:
        // buttonScale 40 and a 100x50 region give 52 by 26.
        button.setSize(buttonScale * 1.3f, 1.3f * buttonScale * regionAspect("CancelButtonUp", skin));
        return button;
    }
    
    public static Button createMuteButton(final Skin _skin)
    {
        final Button.ButtonStyle style = new Button.ButtonStyle();
        style.up = _skin.getDrawable("muteon");
        style.over = _skin.getDrawable("muteoff");
        style.down = _skin.getDrawable("mutepresed");
        final Button muteBtn = new Button(style);
        // Height uses the proportions of the CancelButtonUp region, not of the mute images.
        muteBtn.setSize(buttonScale, buttonScale * regionAspect("CancelButtonUp", _skin));
        return muteBtn;
    }
    
    public static Drawable rankDrawable(int unit_type, int lvl, final Skin skin)
    {
        int rank = 3;

        // Unit types 14 and 15 use the icons of 3 and 4, and 8, 9 and 10 use those of 1.
        if (unit_type == 14) unit_type = 3;
        else if (unit_type == 15) unit_type = 4;
        else if (unit_type == 10 || unit_type == 9 || unit_type == 8) unit_type = 1;
        
        // Levels below 10 give rank 1, 10 to 24 give rank 2, and 25 or more keep rank 3; for
        // example type 14 at level 12 looks up RankChar32.
        if (lvl >= 10)
        {
            if (lvl < 25) rank = 2;
            else if (lvl < 25) rank = 1;
        }
        else rank = 1;
        
        return skin.getDrawable("RankChar" + unit_type + rank);
    }        
    
    /**
     * 
     * @param value float
     */
    public static void setButtonScale(final float _value)
    {
        buttonScale = _value;
    }
    
    public static void layoutLabel(final Label _label, final Widget _target, final float _padding, final float _w, final float _h, final float _xOffset, final float _yOffset)
    {
        // Font scale comes from GameUtils applied to 0.6 with the given width and height. The
        // label then takes the target's size, shifted right by the target width times _xOffset: x
        // 100, width 200 and offset 0.1 give x 120.
        _label.setFontScaleX(GameUtils.scaleToScreenWidth(0.6f, _w));
        _label.setFontScaleY(GameUtils.scaleToScreenHeight(0.6f, _h));
        _label.setBounds(_target.getX() + (_target.getWidth() * _xOffset), _target.getY() + (_target.getHeight() * 0), _target.getWidth(), _target.getHeight());
        _label.setAlignment(Align.center);
    }
    
    public static String levelImageName(final int _lvl)
    {
        String name = "aiorium01";
        // Levels 1 to 22 have their own image name; any other value, 0 included, keeps the
        // default, which is the same name as level 1.
        switch (_lvl)
        {
            case 1:
            {
                name = "aiorium01";
                break;
            }
            case 2:
            {
                name = "aiorium02";
                break;
            }
            case 3:
            {
                name = "aiorium03";
                break;
            }
            case 4:
            {
                name = "aioriumU01";
                break;
            }
            case 5:
            {
                name = "fortmargul01";
                break;
            }
            case 6:
            {
                name = "fortmargul02";
                break;
            }
            case 7:
            {
                name = "fortmargul03";
                break;
            }
            case 8:
            {
                name = "fortmargulU01";
                break;
            }
            case 9:
            {
                name = "arenagrincher01";
                break;
            }
            case 10:
            {
                name = "drezia01";
                break;
            }
            case 11:
            {
                name = "navisko01";
                break;
            }
            case 12:
            {
                name = "neverwinter01";
                break;
            }
            case 13:
            {
                name = "neverwinter02";
                break;
            }
            case 14:
            {
                name = "neverwinter03";
                break;
            }
            case 15:
            {
                name = "neverwinter04";
                break;
            }
            case 16:
            {
                name = "neverwinterU01";
                break;
            }
            case 17:
            {
                name = "highsanctum";
                break;
            }
            case 18:
            {
                name = "jungle01";
                break;
            }
            case 19:
            {
                name = "jungle02";
                break;
            }
            case 20:
            {
                name = "jungle03";
                break;
            }
            case 21:
            {
                name = "jungle04";
                break;
            }
            case 22:
            {
                name = "jungleU01";
                break;
            }
        }
        return name;
    }
    
    public void disposeAll()
    {
        // Callbacks run in the order they were added, and a duplicate runs once per addition;
        // adding to the list from inside a callback makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (final Callback cb : (ArrayList<Callback>)pending)
        {
            cb.execute();
        }
        pending.clear();
    }
    
    public void addPending(final Callback callback)
    {
        pending.add(callback);
    }
    
    /**
     * Shared by every instance and both button builders; it stays 0 until setButtonScale is
     * called.
     */
    private static float buttonScale;
    
    /**
     * Raw list holding the Callback objects queued by addPending.
     */
    private ArrayList pending;
}
