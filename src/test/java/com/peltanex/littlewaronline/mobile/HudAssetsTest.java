package com.peltanex.littlewaronline.mobile;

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
import com.peltanex.littlewaronline.model.item.ItemHelper;
import com.peltanex.littlewaronline.stubs.NoopGL20;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HUD atlases of every class, fetched and handed to the skin as the game does on entering the world. */
@RunWith(RobolectricTestRunner.class)
public class HudAssetsTest
{
	private final List<String> log = new ArrayList<>();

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
	public void everyClassFindsEveryHudRegionAndItemIcon ()
	{
		GdxNativesLoader.load();
		Gdx.app = stub(Application.class);
		Gdx.graphics = stub(Graphics.class);
		Gdx.files = new DefaultAndroidFiles(RuntimeEnvironment.getApplication().getAssets(), RuntimeEnvironment.getApplication(), false);
		Gdx.gl = Gdx.gl20 = NoopGL20.create();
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
