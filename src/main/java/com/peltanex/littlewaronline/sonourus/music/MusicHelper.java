/*
 * Static helpers that turn map ids and weather effect ids into music asset paths. getMusicsForMap
 * builds a per-map playlist from fixed lists, and shufflePlaylist reorders it in place. isMusicDay
 * and isMusicNight classify a path by substrings so the game manager can filter songs by weather.
 * The ambience methods return a background track path, or null when none applies.
 */
package com.peltanex.littlewaronline.sonourus.music;

import com.peltanex.littlewaronline.animation2.ParticleEffectCache;
import com.peltanex.littlewaronline.util.GameLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicHelper {

    /**
     * Builds the playlist for a map. Maps without a fixed playlist get the
     * common day and night songs.
     */
    public static List getMusicsForMap(int mapid) {
        // A fresh list on every call, so callers can shuffle and drain it without affecting other
        // calls.
        ArrayList musicPlaylist = new ArrayList();

        switch(mapid) {
            // Ids 4 and 8 get night plus underground songs and no day songs; the same ids also get
            // the cave ambience in getAmbienceMusicForMap.
            case 4:
            case 8:
                addCommonNightSongs(musicPlaylist);
                addUndergroundSongs(musicPlaylist);
                return musicPlaylist;

            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 9:
                addCommonDaySongs(musicPlaylist);
                addCommonNightSongs(musicPlaylist);
                return musicPlaylist;

            case 10:
                musicPlaylist.add("music/city_draxian.mp3");
                musicPlaylist.add("music/day_cute.mp3");
                musicPlaylist.add("music/day_magical_falling.mp3");
                return musicPlaylist;

            case 11:
                musicPlaylist.add("music/day_adventure_balada.mp3");
                musicPlaylist.add("music/day_villian.mp3");
                musicPlaylist.add("music/night_magical_rust.mp3");
                return musicPlaylist;

            case 18:
            case 19:
            case 20:
            case 21:

                musicPlaylist.add("music/allday_jungle.mp3");
                musicPlaylist.add("music/night_villian.mp3");
                musicPlaylist.add("music/day_villian.mp3");
                musicPlaylist.add("music/night_bestmusic.mp3");
                return musicPlaylist;

            case 22:
                musicPlaylist.add("music/allday_jungle.mp3");
                addUndergroundSongs(musicPlaylist);
                return musicPlaylist;

            // Unknown ids are logged and get the same day-plus-night list as the listed ids, so
            // every branch returns a non-empty list.
            default:
                GameLog.getInstance().log("MusicHelper:Error no hay musica fija para el mapa: " + mapid);
                addCommonDaySongs(musicPlaylist);
                addCommonNightSongs(musicPlaylist);
                return musicPlaylist;

        }
    }

    private static void addCommonNightSongs(ArrayList musicPlaylist) {
        musicPlaylist.add("music/night_magical_rust.mp3");
        musicPlaylist.add("music/night_villian.mp3");
        musicPlaylist.add("music/night_lame.mp3");
        musicPlaylist.add("music/night_bestmusic.mp3");
    }

    private static void addCommonDaySongs(ArrayList musicPlaylist) {
        musicPlaylist.add("music/day_villian.mp3");
        musicPlaylist.add("music/day_adventure_balada.mp3");
        musicPlaylist.add("music/day_cute.mp3");
        musicPlaylist.add("music/day_heaven.mp3");
        // Added a second time, so a shuffled common day list holds this path twice.
        musicPlaylist.add("music/day_cute.mp3");
        musicPlaylist.add("music/day_magical_falling.mp3");
    }

    private static void addUndergroundSongs(ArrayList musicPlaylist) {
        musicPlaylist.add("music/day_wardrums.mp3");
    }

    /**
     * Classifies by substring, so "music/city_draxian.mp3" and "music/allday_jungle.mp3" count as
     * both day and night; a null path throws NullPointerException.
     */
    public static boolean isMusicDay(String data) {
        return data.contains("day") || data.contains("city") || data.contains("allday");
    }

    public static boolean isMusicNight(String data) {
        return data.contains("night") || data.contains("city") || data.contains("allday");
    }

    /**
     * Builds a random permutation by repeatedly removing a random element from a copy. The loop
     * bound reads the caller's list, which keeps its size while only the copy shrinks. Example:
     * [a,b,c] with picks 1, 0, 0 becomes [b,a,c].
     */
    public static void shufflePlaylist(List playlist) {

        Random r = new Random();
        List old = new ArrayList();
        List newPlaylist = new ArrayList();
        old.addAll(playlist);
        for (int i = 0; i < playlist.size(); i++) {
            int randomPosition = r.nextInt(old.size());
            newPlaylist.add(old.remove(randomPosition));
        }
        // Clearing and re-adding keeps the same list object, so callers holding it see the new
        // order.
        playlist.clear();
        playlist.addAll(newPlaylist);
    }

    /**
     * Only ids 4 and 8 have a map ambience; every other id returns null, meaning no map track.
     */
    public static String getAmbienceMusicForMap(int mapId) {
        switch(mapId) {
            case 4:
            case 8:
                return "music/enviroment_cave.mp3";

            default:
                return null;
        }
    }

    /**
     * Returns the rain track when ParticleEffectCache.isAltVariant accepts the id, otherwise null,
     * so MusicManagerAmbient falls back to the map ambience.
     */
    public static String getAmbienceMusicForWeatherState(int newEffectId) {
        if(ParticleEffectCache.isAltVariant(newEffectId)) {
            return "music/enviroment_rain.mp3";
        } else {
            return null;
        }
    }

}
