package com.peltanex.littlewaronline.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewaronline.LittleWarGame;
import com.peltanex.littlewaronline.animation2.MapAnimationCache;
import com.peltanex.littlewaronline.mobile.LoginMenuView;
import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.Zone;
import com.peltanex.littlewaronline.model.sprites.Renderable;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A Tiled map in JSON becomes the world's tile grid, its tile animations and its objects, each
 * object on the tile under it.
 */
public class MapLoadingTest
{
	/** 3 by 2 tiles: one animated tile, one blocking tile, one tree flipped horizontally. */
	private static final String MAP = ("{'width':3,'height':2,'tilesets':["
			+ "{'firstgid':1,'name':'ground','tiles':{'0':{'image':'../tilesA/grass.png'},"
			+ "'1':{'image':'../tilesA/water.png','animation':[{'tileid':0,'duration':100},{'tileid':1,'duration':250}]}}},"
			+ "{'firstgid':10,'name':'objects','tiles':{'0':{'image':'../objectsA/tree.png'}}}],"
			+ "'layers':[{'name':'transitables','data':[1,1,2,0,1,1]},"
			+ "{'name':'no transitables','data':[0,0,0,0,0,3]},"
			+ "{'name':'objetos','objects':[{'x':30,'y':10,'width':20,'height':30,'gid':2147483658}]}]}").replace('\'', '"');

	private Application app;
	private LittleWarGame game;

	@Before
	public void setUp ()
	{
		// The loader writes to the game log, which goes through Gdx.app; nothing else of it is used.
		app = Gdx.app;
		Gdx.app = (Application)Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] {Application.class},
				(proxy, method, args) -> null);
		LoginMenuView menu = (LoginMenuView)Proxy.newProxyInstance(LoginMenuView.class.getClassLoader(),
				new Class<?>[] {LoginMenuView.class}, (proxy, method, args) -> null);
		game = new LittleWarGame(null, null, null, menu, null, null);
	}

	@After
	public void tearDown ()
	{
		Gdx.app = app;
	}

	@Test
	public void loadsTheGridAnimationsAndObjectsStepByStep ()
	{
		MapReader reader = new MapReader(new TextureAtlas(), new TextureAtlas(), game, new JsonReader().parse(MAP), 7);
		int steps = 0;
		while (!reader.advance()) {
			steps++;
		}
		assertTrue(steps > 6);
		assertEquals(1f, reader.progress(), 0f);
		assertTrue(reader.advance());

		assertEquals(3, GameWorld.nextCharacterId);
		assertEquals(2, GameWorld.nextSpawnId);
		assertEquals(7, game.screen.tileSize);
		Zone[][] grid = game.screen.grid;
		assertEquals(2, grid.length);
		assertEquals(3, grid[0].length);
		// Every transitable cell gets a walkable tile, id 0 included; a nonzero blocking id replaces it.
		assertTrue(grid[0][0].visible);
		assertTrue(grid[1][0].visible);
		assertFalse(grid[1][2].visible);
		// The first row is the top one: 22 pixels up, the second row at 0.
		assertEquals(22, grid[0][2].getDepth());
		assertEquals(0, grid[1][2].getDepth());

		// Tile ids are firstgid plus the tile key; an animation keeps its last frame's duration.
		Animation water = (Animation)MapAnimationCache.animations.get(2);
		assertNotNull(water);
		assertEquals(0.25f, water.getFrameDuration(), 0f);
		assertEquals(2, water.getKeyFrames().length);
		assertEquals(250, MapAnimationCache.frameDurations.get(2));

		// y is flipped against the map's pixel height (44 - 10); the tile under (30, 34) is row 0, column 1.
		assertEquals(1, game.screen.objects.size());
		Renderable tree = (Renderable)game.screen.objects.get(0);
		assertEquals(30f, tree.getX(), 0f);
		assertEquals(34f, tree.getY(), 0f);
		assertSame(grid[0][1], tree.getMap());
		assertTrue(grid[0][1].getProjectiles().contains(tree));
		assertTrue(grid[0][1].getAllEntities().contains(tree));
	}
}
