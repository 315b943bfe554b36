/*
 * Lazy singleton: getInstance creates the one object on first use. init receives the game's
 * AssetManager, and setCamara receives the world camera. Play methods may be called at any time.
 * They return silently when the manager is unset, the file is not loaded yet, or sound is off in
 * the littlewaronline preferences. Each public method picks a path and goes through play, or
 * through playAt when it has a world position.
 */
package com.peltanex.littlewaronline.sonourus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.peltanex.littlewaronline.AudioSettings;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.spells.BaseSpell;
import com.peltanex.littlewaronline.util.GameLog;

/**
 * Match sound effects, played through the game's AssetManager. init queues the files; a sound that
 * has not finished loading is skipped. Sounds placed in the world are quieter the farther they are
 * from the camera, and silent beyond one view width.
 */
public class SoundManagerGame {

    private static final String SOUND_CHALLENGE = "sounds/game/challenge.wav";
    private static final String SOUND_LEVEL_UP = "sounds/game/levelup.wav";
    private static final String SOUND_DRUMS = "sounds/game/drums.wav";
    private static final String SOUND_SPELL_MELEE = "sounds/game/spell_melee.wav";
    private static final String SOUND_SPELL_RANGE = "sounds/game/spell_range.wav";
    private static final String SOUND_TELEPORT = "sounds/game/teleport.wav";
    private static final String SOUND_GOLD = "sounds/game/gold.wav";
    private static final String SOUND_EQUIP = "sounds/game/equip.wav";
    private static final String SOUND_ENCHANTER_SUCCESS = "sounds/game/enchanter_success.wav";
    private static final String SOUND_ENCHANTER_FAIL = "sounds/game/enchanter_fail.wav";
    private static final String SOUND_CHAT = "sounds/game/chat.wav";
    private static final String SOUND_POISON_STORM = "sounds/game/poison_storm.wav";
    private static final String SOUND_CRAFTING = "sounds/game/crafting.wav";

    /**
     * init queues every path in this array; a path left out would never load, so play would always
     * skip it.
     */
    private static final String[] SOUNDS = {
        SOUND_CHALLENGE, SOUND_LEVEL_UP, SOUND_DRUMS, SOUND_SPELL_MELEE, SOUND_SPELL_RANGE,
        SOUND_TELEPORT, SOUND_GOLD, SOUND_EQUIP, SOUND_ENCHANTER_SUCCESS, SOUND_ENCHANTER_FAIL,
        SOUND_CHAT, SOUND_POISON_STORM, SOUND_CRAFTING
    };

    private static SoundManagerGame instance;

    /**
     * Null until init; play checks it before every sound.
     */
    private AssetManager manager;

    private OrthographicCamera camera;

    // protected constructor for not allowing instanciation
    protected SoundManagerGame() {
        GameLog.getInstance().log("Instanciating sound manager");
    }

    // Singleton
    public static SoundManagerGame getInstance() {
        if(instance == null) {
            instance = new SoundManagerGame();
        }
        return instance;
    }

    /**
     * Only queues the files; they play once the AssetManager has finished loading them.
     */
    public void init(AssetManager assets) {
        this.manager = assets;
        for (int i = 0; i < SOUNDS.length; i++) {
            // load only queues the file; the AssetManager's update or finishLoading calls do the
            // actual loading.
            manager.load(SOUNDS[i], Sound.class);
        }
    }

    /**
     * Until this is called, world sounds play at full volume wherever they are.
     */
    public void setCamara(OrthographicCamera camera) {
        this.camera = camera;
    }

    private boolean isSoundEnabled() {
        // The preferences are read on every play, so changing the option takes effect on the next
        // sound; a missing key counts as on.
        Preferences prefs = Gdx.app.getPreferences("littlewaronline");
        return prefs.getBoolean("soundEnabled", true);
    }

    private boolean isChatSoundEnabled() {
        Preferences prefs = Gdx.app.getPreferences("littlewaronline");
        return prefs.getBoolean("chatSoundEnabled", true);
    }

    private void play(String soundFile, float volume, float pan) {
        // The isLoaded check guards get, which throws for an asset that is not loaded yet.
        if(!isSoundEnabled() || manager == null || !manager.isLoaded(soundFile)) {
            return;
        }
        ((Sound)manager.get(soundFile, Sound.class)).play(volume, 1f, pan);
    }

    private void play(String soundFile) {
        // Sounds with no position use the default volume and a centred pan.
        play(soundFile, AudioSettings.defaultVolume, 0f);
    }

    // The volume falls linearly from the camera centre to one view width away; the pan follows the
    // horizontal offset.
    private void playAt(String soundFile, float x, float y) {
        if(camera == null) {
            play(soundFile);
            return;
        }
        // The range grows with zoom: a viewport 800 wide at zoom 1.5 gives 1200.
        float range = camera.viewportWidth * camera.zoom;
        float dx = x - camera.position.x;
        float dy = y - camera.position.y;
        float distance = (float)Math.sqrt(dx * dx + dy * dy);
        // Checking range <= 0 also keeps the divisions below from dividing by zero.
        if(range <= 0 || distance >= range) {
            return;
        }
        // With range 800, a sound 200 to the right plays at 0.75 of the default volume with pan
        // 0.25; one 600 to the left plays at 0.25 with pan -0.75.
        float volume = AudioSettings.defaultVolume * (1f - distance / range);
        play(soundFile, volume, MathUtils.clamp(dx / range, -1f, 1f));
    }

    public void playSoundChallenge() {
        play(SOUND_CHALLENGE);
    }

    public void playLevelUp(float x, float y) {
        playAt(SOUND_LEVEL_UP, x, y);
    }

    public void playSoundDrums() {
        play(SOUND_DRUMS);
    }

    /**
     * Melee and range spells have one sound each, played where the caster stands. The last two
     * values of the cast carry nothing for the sound.
     */
    public void playSpell(CharacterBase caster, BaseSpell spell, int hitPoints, int speed) {
        // Any sound group other than MELEE falls back to the range sound.
        String soundFile = spell.getSoundGroup() == BaseSpell.SOUNDGROUP.MELEE ? SOUND_SPELL_MELEE : SOUND_SPELL_RANGE;
        playAt(soundFile, caster.position.getX(), caster.position.getY());
    }

    public void playSoundTeleport() {
        play(SOUND_TELEPORT);
    }

    public void playSoundGold() {
        play(SOUND_GOLD);
    }

    public void playSoundEquip() {
        play(SOUND_EQUIP);
    }

    public void playSoundEnchanterSuccess() {
        play(SOUND_ENCHANTER_SUCCESS);
    }

    public void playSoundEnchanterFail() {
        play(SOUND_ENCHANTER_FAIL);
    }

    /**
     * Also silenced by the chat sound option.
     */
    public void playSoundChat() {
        // Both options must be on: this checks chatSoundEnabled, and play checks soundEnabled.
        if(!isChatSoundEnabled()) {
            return;
        }
        play(SOUND_CHAT);
    }

    public void playPoisonStorm() {
        play(SOUND_POISON_STORM);
    }

    public void playSoundCrafting() {
        play(SOUND_CRAFTING);
    }

}
