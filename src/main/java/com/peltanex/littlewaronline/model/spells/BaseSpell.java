/*
 * Base for timed spells. A subclass constructor calls initialize to build the spell's interact
 * effects, dispose rule, completion rule and emitter lifetime from the abstract factories, then
 * calls attach to create and start the emitter. Each update adds to the elapsed time and marks the
 * spell finished once that time passes the activation time. It then moves the emitter to the
 * spell's position and hands off to updateSpell. Contacts run the interact effects through
 * applyInteractions. dispose stops the emitter, passes the pooled effect to the cache and calls
 * the onDispose hook.
 */
package com.peltanex.littlewaronline.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import box2dLight.RayHandler;
import com.peltanex.littlewaronline.core.PacketCodec;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.model.Layer;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.effects.Attachable;
import com.peltanex.littlewaronline.model.effects.Emitter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseSpell implements Attachable, Layer {
	public enum SOUNDGROUP {
		RANGE, MELEE
	}

	protected PooledEffect pooledEffect;
	private Emitter tracker;
	private float elapsed;
	public int level;
	private int cost;
	private int interactRadius;
	protected int duration;
	public CharacterBase caster;
	private ArrayList interactEffects;
	protected IDisposeBehaviour disposeBehaviour;
	protected ICompletionBehaviour completionBehaviour;
	protected boolean finished;
	protected boolean disposed;
	private int lifetime;
	private int kind;
	private int soundGroup;
	private String name;

	public BaseSpell(SpellData data, PooledEffect pooledEffect) {
		elapsed = 0;
		finished = false;
		level = data.cost;
		cost = data.attack;
		caster = data.unit;
		this.pooledEffect = pooledEffect;
		interactRadius = data.range;
		disposed = false;
		kind = data.padding;
		soundGroup = caster.getFaction();
		// Removes every "Spell" from the class name, then every occurrence of the caster's name;
		// SpellArcherTier0 with a caster named Archer becomes Tier0.
		name = getClass().getSimpleName().replace("Spell", "");
		name = name.replace(caster.getName(), "");
	}

	protected abstract int getLifetime();

	/**
	 * attach must have run first, since tracker is only set there. With a 0.35 s activation time
	 * and 1/60 s frames, finished turns true on about the 22nd update.
	 */
	public final void update(float deltaTime) {
		elapsed += deltaTime;
		if (elapsed > getActivationTime()) {
			finished = true;
		}
		tracker.moveTo(deltaTime, getX(), getY());
		updateSpell(deltaTime);
	}

	@Override
	public final void attach(RayHandler battleContext) {
		tracker = PacketCodec.createEmitter(battleContext,
		    getX(), getY(), getWidth(), getHeight(), lifetime);
		tracker.start();
	}

	public abstract void onContact(CharacterBase other);

	public void onTrigger() {
	};

	/**
	 * Runs each interact effect in list order with the same source and target; interactEffects is
	 * null until initialize has run.
	 */
	public final void applyInteractions(CharacterBase source,
	    CharacterBase target) {
		IInteractEffect effect;
		Iterator effectIt = interactEffects.iterator();
		while (effectIt.hasNext()) {
			effect = (IInteractEffect) effectIt.next();
			effect.apply(source, target);
		}
	}

	protected abstract IDisposeBehaviour createDisposeBehaviour();

	protected abstract ICompletionBehaviour createCompletionBehaviour();

	protected abstract void updateSpell(float deltaTime);

	protected abstract ArrayList createInteractEffects();

	protected abstract int getDuration();

	protected abstract float getActivationTime();

	@Override
	public final boolean isBlocking() {
		return true;
	}

	public final boolean isInteractionComplete() {
		return finished;
	}

	/**
	 * Must run before attach, because attach hands lifetime to the emitter and lifetime is only
	 * set here.
	 */
	protected final void initialize() {
		duration = getDuration();
		interactEffects = createInteractEffects();
		disposeBehaviour = createDisposeBehaviour();
		completionBehaviour = createCompletionBehaviour();
		lifetime = getLifetime();
	}

	protected abstract void onDispose();

	/**
	 * Requires a prior attach, since tracker is stopped and disposed here.
	 */
	public final void dispose() {
		disposed = true;
		tracker.stop();
		tracker.dispose();
		pooledEffect.setPosition(0, 0);
		ParticleEffectCache.freeRegistryEffect(pooledEffect);
		onDispose();
	}

	public final boolean isDisposed() {
		return (disposed);
	}
	
	public final String getName() {
		return name;
	}

	public abstract float getX();

	public abstract float getY();

	public abstract float getWidth();

	public abstract float getHeight();

	public abstract SOUNDGROUP getSoundGroup();
	
	public final boolean isFinished() {
		return finished;
	}
}
