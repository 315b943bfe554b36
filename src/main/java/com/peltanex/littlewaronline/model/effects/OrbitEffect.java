/*
 * Drives one soft, x-ray, dynamic box2d PointLight: each update advances a pulse phase that sets
 * alpha and an orbit phase that sets the radius, refreshes the light, then runs the onUpdate hook.
 * moveTo repositions and updates in one call, and after dispose update returns at once.
 */
package com.peltanex.littlewaronline.model.effects;

import box2dLight.RayHandler;
import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import java.util.Random;

/**
 * A single PointLight whose radius wobbles and whose alpha pulses on each update. It stays inactive
 * until start is called.
 */
public class OrbitEffect
  implements Emitter
{
  protected PointLight particle;
  private RayHandler stage;
  private float x;
  private float y;
  private float size;
  private float amplitude;
  private float phase;
  private float angularSpeed;
  private float pulsePhase;
  private float pulseSpeed;
  private float jitter;
  private float baseAlpha;
  
  public OrbitEffect(RayHandler battleSim, float x, float y, float size, float amplitude, float angularSpeed, float jitter, Color color, float pulseSpeed)
  {
    this.stage = battleSim;
    this.x = x;
    this.y = y;
    this.size = size;
    this.amplitude = amplitude;
    this.angularSpeed = angularSpeed;
    this.jitter = jitter;
    this.baseAlpha = color.a;
    this.pulseSpeed = pulseSpeed;
    
    // Random start phase in [0, 6.32) so lights created together wobble out of step.
    this.phase = (new Random().nextFloat() * 6.32F);
    this.pulsePhase = 0.0F;
    
    this.particle = new PointLight(battleSim, 10, color, size, x, y);
    this.particle.setStaticLight(false);
    this.particle.setSoft(true);
    this.particle.setXray(true);
    this.particle.setIgnoreAttachedBody(true);
    this.particle.setActive(false);
  }
  
  public final void update()
  {
    if (this.particle == null) {
      return;
    }
    // Alpha pulses while the radius wobbles around three quarters of the size
    Color color = this.particle.getColor();
    this.pulsePhase += this.pulseSpeed;
    this.pulsePhase %= 6.32F;
    // Alpha runs from 0.25 up to 0.25 + 0.75 × baseAlpha; with baseAlpha 1 it swings between 0.25
    // and 1.0 twice per pulse cycle.
    color.a = (this.baseAlpha * 0.75F * MathUtils.cos(this.pulsePhase) * MathUtils.cos(this.pulsePhase) + 0.25F);
    this.particle.setColor(color);
    
    this.phase += this.angularSpeed;
    if (this.phase > 6.32F) {
      this.phase -= 6.32F;
    }
    // Example with size 40 and jitter 0: the radius is 30 ± 3.33 following sin(phase); jitter adds
    // up to amplitude × jitter of random noise on each update.
    float a = (float)Math.sin(this.phase) * this.size / 12.0F + this.size * 3.0F / 4.0F + MathUtils.random() * this.amplitude * this.jitter;
    this.particle.setDistance(a);
    
    this.particle.update();
    
    onUpdate();
  }
  
  /**
   * Empty hook, run after each update once the light's color and radius are set.
   */
  protected void onUpdate() {}
  
  public final void moveTo(float lifePercent, float newX, float newY)
  {
    this.particle.setPosition(newX, newY);
    update();
  }
  
  public final void start()
  {
    this.particle.setActive(true);
  }
  
  public final void stop()
  {
    this.particle.setActive(false);
  }
  
  public final void dispose()
  {
    if (this.particle != null)
    {
      // After removal the field is nulled so update does nothing; moveTo, start and stop still
      // need a live light.
      this.particle.remove();
      this.particle.setActive(false);
      this.particle = null;
    }
  }
}
