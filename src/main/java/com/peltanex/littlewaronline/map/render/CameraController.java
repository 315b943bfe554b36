/*
 * Moves an orthographic camera towards the local player on each call. A large gap is closed in one
 * logged jump, and a small one by a signed, capped step that grows with the square of the gap.
 * Gaps of 2 units or less are left alone, and the camera's matrices are updated after every call.
 */
package com.peltanex.littlewaronline.map.render;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.util.GameLog;

public final class CameraController
{
  private int targetX;
  private int targetY;
  private float deltaX;
  private float deltaY;
  private float moveX;
  private float moveY;
  private GameWorld gameModel;
  private OrthographicCamera camera;

  public CameraController(GameWorld dovahkiinWorld, OrthographicCamera camera)
  {
    this.gameModel = dovahkiinWorld;
    this.camera = camera;
    // At zoom 0.25 the camera shows a quarter of the viewport's width and height, so the world
    // appears four times larger.
    this.camera.zoom = 0.25F;
  }

  public final void followPlayer()
  {
    // Targets are truncated to whole units.
    this.targetX = (int)this.gameModel.getLocalPlayer().position.getX();
    this.targetY = (int)this.gameModel.getLocalPlayer().position.getY();
    this.deltaX = (this.targetX - this.camera.position.x);
    this.deltaY = (this.targetY - this.camera.position.y);
    // Jump straight to the player when far away, otherwise ease towards it with a capped step
    if (this.deltaX * this.deltaX + this.deltaY * this.deltaY > 180000.0F)
    {
      // 180000 is a squared distance of about 424 units; comparing squares avoids a square root.
      GameLog.getInstance().log("CamCtrl: distnace sq: " + (this.deltaX * this.deltaX + this.deltaY * this.deltaY));
      this.camera.position.x = this.targetX;
      this.camera.position.y = this.targetY;
    }
    else
    {
      this.moveX = 0.0F;
      this.moveY = 0.0F;
      // On each axis the step is the gap squared times 0.01, keeping the gap's sign: a gap of 10
      // moves 1 unit, a gap of -20 moves -4, and a gap within 2 moves nothing.
      if (this.deltaX > 2.0F)
        this.moveX = (this.deltaX * this.deltaX * 0.01F);
      else if (this.deltaX < -2.0F)
        this.moveX = (this.deltaX * this.deltaX * -0.01F);
      if (this.deltaY > 2.0F)
        this.moveY = (this.deltaY * this.deltaY * 0.01F);
      else if (this.deltaY < -2.0F)
        this.moveY = (this.deltaY * this.deltaY * -0.01F);
      // From a gap of about 22.4 units onwards, the step is held at 5.
      if (this.moveX > 5.0F)
        this.moveX = 5.0F;
      else if (this.moveX < -5.0F)
        this.moveX = -5.0F;
      if (this.moveY > 5.0F)
        this.moveY = 5.0F;
      else if (this.moveY < -5.0F)
        this.moveY = -5.0F;
      this.camera.position.x += this.moveX;
      this.camera.position.y += this.moveY;
    }
    this.camera.update();
  }
}
