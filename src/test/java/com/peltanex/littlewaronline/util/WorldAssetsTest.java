package com.peltanex.littlewaronline.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.animation2.AnimationCache;
import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.map.render.MapData;
import com.peltanex.littlewaronline.map.render.MapLoader;
import com.peltanex.littlewaronline.mobile.LoginMenuView;
import com.peltanex.littlewaronline.mobile.MobileScreen;
import com.peltanex.littlewaronline.model.item.ItemHelper;
import com.peltanex.littlewaronline.model.sprites.EffectSprite;
import com.peltanex.littlewaronline.model.weather.WeatherManager;
import com.peltanex.littlewaronline.sonourus.music.MusicHelper;
import com.peltanex.littlewaronline.stubs.NoopGL20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the world screen and its HUD load, read from the packaged assets by the game's own loaders; the log must stay free of misses. */
@RunWith(RobolectricTestRunner.class)
public class WorldAssetsTest
{
	private final List<String> log = new ArrayList<>();
	private final AssetManager assets = new AssetManager();

	@Before
	public void setUp ()
	{
		GdxNativesLoader.load();
		Gdx.app = stub(Application.class);
		Gdx.graphics = stub(Graphics.class);
		Gdx.files = new DefaultAndroidFiles(RuntimeEnvironment.getApplication().getAssets(), RuntimeEnvironment.getApplication(), false);
		Gdx.gl = Gdx.gl20 = NoopGL20.create();
		ParticleEffectCache.initEffectPools();
	}

	/** Answers every call with nothing, false or zero, and keeps the lines logged to it. */
	private <T> T stub (Class<T> type)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("log")) log.add((String)args[1]);
			Class<?> result = method.getReturnType();
			return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
		}));
	}

	@Test
	public void everyMapLoadsWithItsRegionsEffectsAndMusic ()
	{
		LittleWarGame game = new LittleWarGame(null, null, null, stub(LoginMenuView.class), null, null);
		for (int id : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 20, 21, 22, -1, -2}) {
			MapData map = MapSetInfoLoader.loadMapSetInfo(id == -2 ? -1 : id);
			if (id == -2) { // the little battle map, which no id reaches
				map.mapName = "maps/littlebattle01-N-N.json";
				map.objectSetName = "objects/objectsN.atlas";
				map.tileSetName = "tiles/tilesN.atlas";
			}
			assets.load(map.objectSetName, TextureAtlas.class);
			assets.load(map.tileSetName, TextureAtlas.class);
			assets.finishLoading();
			MapLoader loader = new MapLoader(game);
			loader.beginLoad(map, assets.get(map.objectSetName, TextureAtlas.class), assets.get(map.tileSetName, TextureAtlas.class));
			while (!loader.continueLoad()) { }
			assertFalse(map.mapName, MapAnimationCache.regions.containsValue(null));
			assertEquals(map.mapName, 5, game.screen.objects.size());
			assertEquals(2, game.screen.effects.size());
			assertEquals(2, game.screen.units.size());
			game.screen.units.forEach(effect -> ((EffectSprite)effect).spawn());
			for (Object track : MusicHelper.getMusicsForMap(id)) assertTrue((String)track, Gdx.files.internal((String)track).exists());
			assertTrue(Gdx.files.internal(map.description).exists());
		}
		assertFalse(log.toString(), log.toString().matches(".*(NOT FOUND|No effect|Unknown map).*"));
	}

	@Test
	public void everyCharacterAnimationAndEffectIsThere ()
	{
		for (String atlas : new String[] {"draxian", "naru", "mobs", "npc", "pets"}) assets.load("characters/characters_" + atlas + ".atlas", TextureAtlas.class);
		assets.finishLoading();
		AnimationCache.getInstance().loadAnimations(assets); // a missing region ends the process
		assertEquals(178, AnimationCache.getInstance().moveAnimations.size());
		new WeatherManager();
		for (int prestige = 15; prestige <= 22; prestige++) assertNotNull(ParticleEffectCache.obtainPrestigeEffect(prestige));
	}

	/** The HUD atlases of every class, fetched and handed to the skin as the game does on entering the world. */
	@Test
	public void everyClassFindsEveryHudRegionAndItemIcon ()
	{
		MobileScreen menu = new MobileScreen();
		LittleWarGame game = new LittleWarGame(null, null, null, menu, null, null);
		game.assets = new AssetManager();
		for (int heroClass = 0; heroClass < 6; heroClass++) {
			menu.setIndex(heroClass);
			game.assets.finishLoading();
			menu.fetchAtlases();
			menu.layoutViews(); // a missing region throws
			TextureAtlas ui = menu.getGeneralAtlas(), items = menu.getItemSmallAtlas(); // GameScreen's and the drops' regions
			for (String name : "progressBarFront progressBarFrontRed healthbar01 healthbar02 friendly01 friendly02 shieldbar01 shieldbar02 floatingchat shadow".split(" ")) assertNotNull(name, ui.findRegion(name));
			assertTrue(ui.findRegions("medal").size >= 22);
			for (int tier = 0; tier < 3; tier++) for (int code = 0; code < 20; code++) {
				assertNotNull(items.findRegion(ItemHelper.getItemName(code, tier)));
				if (code < 12) assertNotNull(items.findRegion(ItemHelper.getProfessionName(code / 4, tier, code % 4)));
			}
			for (int pet = 0; pet < 48; pet++) assertNotNull(items.findRegion(ItemHelper.getPetType(pet)));
		}
		assertTrue(log.toString(), log.contains("BaseSkinIntializer:: completed"));
	}
}
