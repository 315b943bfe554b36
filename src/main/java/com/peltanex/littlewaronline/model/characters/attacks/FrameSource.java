/*
 * An Effect that supplies the animation frame for a given state time.
 */
package com.peltanex.littlewaronline.model.characters.attacks;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface FrameSource extends Effect {
   TextureRegion getFrame(float stateTime);
}
