/*
 * Static helpers shared across the game: scaling from a 1440 by 810 reference layout, conversion
 * between world coordinates and the Zone grid with 22-unit tiles, tests that sort raw key codes
 * into groups, id-to-value lookups for sizes, class names, angles and cast variants, and target
 * collection. The grid helpers take their bounds from GameWorld.nextSpawnId as the row bound and
 * GameWorld.nextCharacterId as the column bound, so those must match the grid before tileAt,
 * isInsideMap, zoneY or snapToTileEdge are used. Targeting runs in two steps: collectTargets or
 * collectTargetsFromTiles append Sample entries to a list the caller owns, and sortByValue then
 * orders that list.
 */
package com.peltanex.littlewaronline.util;

import com.peltanex.littlewaronline.model.GameWorld;
import com.peltanex.littlewaronline.model.Sample;
import com.peltanex.littlewaronline.model.Zone;
import com.peltanex.littlewaronline.model.item.Droppable;
import com.peltanex.littlewaronline.model.characters.CharacterBase;
import com.peltanex.littlewaronline.model.characters.players.PlayerLocal;
import com.peltanex.littlewaronline.model.sprites.Renderable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class GameUtils {
    // Shared static instance
    private static NumericComparator sortComparator = new NumericComparator();
    /**
     * Raw map from Integer level to Integer cast variant. The static block fills it and
     * getCastType reads it, and an int key autoboxes to Integer, so lookups must pass an int, not
     * a long or a short.
     */
    private static HashMap keyGroups = new HashMap();
    
    /**
     * Converts an x measured on a 1440-wide reference layout to the real screen width; x = 720 on
     * a 1920-wide screen gives 1920 * 720 / 1440 = 960.
     */
    public static float scaleToScreenWidth(float x, float screenWidth){
        return (screenWidth * x)/1440f;
    }
    
    /**
     * Same scaling for heights against an 810-high reference; y = 405 on a 1080-high screen gives
     * 540.
     */
    public static float scaleToScreenHeight(float y, float screenHeight){
        return (screenHeight * y)/810f;
    }
    
    
    static{
        // Levels 5, 3 and 4 map to variant 0, the same result getCastType gives for a level with
        // no entry.
        keyGroups.put(5, 0);
        keyGroups.put(3, 0);
        keyGroups.put(4, 0);
        
        // Levels 0 to 2 and 8 to 11 share variant 1.
        keyGroups.put(2, 1);
        keyGroups.put(1, 1);
        keyGroups.put(0, 1);

        keyGroups.put(8, 1);
        keyGroups.put(9, 1);
        keyGroups.put(11, 1);
        keyGroups.put(10, 1);
        
        // Level 12 alone plays variant 3, and no level maps to variant 2.
        keyGroups.put(12, 3);


    }

    /**
     * Evaluates a fixed downward parabola at input and clamps negative results to 0. Input 0 gives
     * 0.5, the peak is about 1.0 near input 0.319, input 0.5 gives about -1.227 + 1.567 + 0.5 =
     * 0.839, and from about 0.770 upward (or below about -0.132) the result is 0.
     */
    public static float curveValue(float input, float min, float max, float maxHeight) {
        // -4.9093866x^2 + 3.1334922x + 0.5, clamped at zero
        float result = (-4.9093866f * input * input) + (3.1334922f * input) + 0.5f;
        if (result > 0f){
            return result;
        }
        else {
            return 0f;
        }
    }
    
    /**
     * Builds 10^decimalPlaces by repeated multiplication, then casts x times that factor to int,
     * which drops the fraction toward zero. With 2 places, 3.14159 becomes (int)314.159 = 314 and
     * then 3.14, and -2.567 becomes -2.56, not -2.57. Zero or negative places keep the factor at 1
     * and return the integer part, and more than 9 places overflows the int factor.
     */
    public static float truncateDecimals(float x, int decimalPlaces){
        int value = 1;
        for (int i = 0; i < decimalPlaces; i++){
            value *= 10;
        }
        return (float) ((int)(x * value)) / value;
    }
    
    /**
     * Groups rows into blocks of five by integer division, so rows 0 to 4 give 0 and row 12 gives
     * 2.
     */
    public static int zoneX(Zone tile) {
        return tile.row / 5;
    }
    
    /**
     * Math.random() * 3 lies in [0, 3), so the int cast gives 0, 1 or 2 with equal odds, and the
     * result is -1, 0 or 1.
     */
    public static int randomOffset(int min, int max) {
        return ((int)(Math.random() * 3)) - 1;
    }

    /**
     * Flips the column against GameWorld.nextSpawnId before grouping by five. With nextSpawnId
     * 100, column 0 gives 99 / 5 = 19 and column 99 gives 0.
     */
    public static int zoneY(Zone tile) {
        return (GameWorld.nextSpawnId - 1 - tile.column)/ 5;
    }
    /**
     * Walks the characters in list order and stops at the first one that passes every check. The
     * target's team value and its distance go into one new Sample. If no character passes, targets
     * is left unchanged, so each call adds at most one entry.
     */
    private static void findClosestTarget(PlayerLocal character, ArrayList characters, ArrayList targets) {
        int targetId;
        float distance;
        
        Iterator iterator = characters.iterator();
        // Take the first living enemy within 1000 units
        while (true) {
            // An exhausted iterator sets the -1 marker, and the check below uses it to skip adding
            // a sample.
            if(!iterator.hasNext()){
                distance = 0f;
                targetId = -1;
                break;
            }
            CharacterBase target = (CharacterBase)iterator.next();
            // Distance here is Manhattan, |dx| + |dy|. A character 600 units across and 500 up
            // scores 1100 and is rejected, even though its straight-line distance is about 781.
            if(target.team != character.team && target.getFaction() != character.getFaction() && target.getFaction() != 3 && !target.dead && target.canTarget()
                    && Math.abs(target.position.getX() - character.position.getX()) + Math.abs(target.position.getY() - character.position.getY()) < 1000f) {
                targetId = target.team;
                distance = Math.abs(target.position.getX() - character.position.getX()) + Math.abs(target.position.getY() - character.position.getY());
                break;
            }
        }
        
        // if you have a valid enemy, add that guy.
        if(targetId != -1) {
            targets.add(new Sample(targetId, distance));
        }
    }
    /**
     * Builds new arrays on every call, so a caller may change the one it gets. Types 3, 1 and 0
     * have their own sizes; any other type logs a critical message and gets the type 3 size.
     */
    public static float[] getDimensions(int characterType){
        float[] paladinSize = new float[]{27.599998f, 24f};
        float[] knightSize = new float[]{24.2f, 22f};
        float[] warriorSize = new float[]{20f, 16f};
        
        if(characterType == 3){
            return paladinSize;
            }
        if(characterType == 1){
            return knightSize;
        }
        if(characterType == 0){
            return warriorSize;
        }
            
        GameLog.getInstance().write(LogLevel.CRITICAL, "Transformation Dimention not found");
        return paladinSize;
    }
    
    /**
     * Ids 0 to 5 have names; any other id logs a critical message and returns null, which callers
     * must handle.
     */
    public static String getClassName (int buttonId){
        if (buttonId == 5){
            return "Archer";
        }
        else if (buttonId == 3){
            return "Knight";
        }
        else if (buttonId == 4){
            return "Paladin";
        }
        else if (buttonId == 0){
            return "Warrior";
        }
        else if (buttonId == 1){
            return "Necromancer";
        }
        else if (buttonId == 2){
            return "Lancer";
        }
        GameLog.getInstance().write(LogLevel.CRITICAL, "CLASSTYPE NOT RECOGNIZED");
        return null;
    }

    /**
     * Keeps one decimal by truncating: 0.12345 gives (int)123.45 = 123, then 12.3%. The cast drops
     * toward zero, so -0.0567 gives -5.6%, and a whole value still prints a decimal, so 0.5 gives
     * 50.0%.
     */
    public static String formatPercent(float ratio) {
        int percent = (int)(1000 * ratio);
        return (percent / 10f) + "%";
    }

    /**
     * The attack variant a spell level plays, from keyGroups. A level with no group plays variant
     * 0, the variant every character's animation set falls back to.
     */
    public static int getCastType(int level) {
        // The raw map returns Object, so the value is cast back to the Integer the static block
        // stored.
        Integer castType = (Integer) keyGroups.get(level);
        return castType == null ? 0 : castType.intValue();
    }

    public static boolean isSwapKey(int key) {
        return (key == 80 || key == 81);
    }

    public static boolean isSecondaryAction(int key) {
        return (key == 92 || key == 93);
    }

    public static boolean isToggleKey(int key) {
        return (key == 94 || key == 95);
    }

    public static boolean isCombatKey(int key) {
        return (key == 84 || key == 86 || key == 85 ||
                key == 87 || key == 89 || key == 88);
    }

    public static boolean isEffectKey(int key) {
        return (key == 98 || key == 99);
    }

    public static boolean isHeavyKey(int key) {
        return (key == 82 || key == 83);
    }


    public static boolean isUtilityKey(int key) {
        return (key == 124 || key == 125);
    }

    /**
     * Matches four single codes plus the twelve codes 100 to 111 inclusive.
     */
    public static boolean isSpecialKey(int key) {
        return (key == 68 || key == 71 ||
                key == 74 || key == 77 ||
                (key >= 100 && key <= 111));
    }

    public static boolean isMenuKey(int key) {
        return key == 128 ||
            key == 129;
    }

    /**
     * Tests the suffixes in the order .png, .jpg, .jpeg and strips only the first match. Matching
     * is case sensitive, so "a.PNG" comes back unchanged, and "a.png.jpg" gives "a.png". A null
     * text throws NullPointerException.
     */
    public static String stripImageExtension(String text) {
        ArrayList<String> extensions = new ArrayList<String>();
        extensions.add(".png");
        extensions.add(".jpg");
        extensions.add(".jpeg");

        for (String ext: extensions) {
            if (text.endsWith(ext)) {
                return text.substring(0, text.length() - ext.length());
            }
        }
        return text;
    }

    /**
     * A square test, not a circle: both |X2 - X1| and |Y2 - Y1| must be strictly below distance.
     * With distance 10, an offset of (9, 9) passes although its straight-line length is about
     * 12.7, and (10, 0) fails.
     */
    public static boolean isWithinRange(float distance, float X1, float Y1, float X2, float Y2) {
        return (Math.abs(X2 - X1) < distance) && (Math.abs(Y2 - Y1) < distance);
    }
    
    /**
     * Accepts every code that any other key test in this class accepts, except isInteractKey. It
     * also accepts the single codes 14 to 25, 90, 91, 96, 97, 126 and 127.
     */
    public static boolean isGameKey(int keyCode) {
        return keyCode == 68 || keyCode == 71 || keyCode == 74 || keyCode == 77 || keyCode == 80 || keyCode == 81
            || keyCode == 82 || keyCode == 83 || keyCode == 20 || keyCode == 24 || keyCode == 14 || keyCode == 15
            || keyCode == 16 || keyCode == 17 || keyCode == 18 || keyCode == 19 || keyCode == 22 || keyCode == 21
            || keyCode == 23 || keyCode == 25 || keyCode == 90 || keyCode == 91 || keyCode == 96 || keyCode == 97
            || keyCode == 84 || keyCode == 85 || keyCode == 86 || keyCode == 87 || keyCode == 88 || keyCode == 89
            || keyCode == 94 || keyCode == 95 || keyCode == 98 || keyCode == 99 || keyCode == 92 || keyCode == 93
            || keyCode == 124 || keyCode == 125 || keyCode == 126 || keyCode == 127
            || (keyCode >= 100 && keyCode <= 111) || keyCode == 128 || keyCode == 129
            || isCombatKey(keyCode) || isToggleKey(keyCode);
    }
    
    /**
     * A separate set that only partly overlaps isGameKey: 23, 24, 16 and 77 are in both, while 26,
     * 10 and 62 appear only here.
     */
    public static boolean isInteractKey(int keyCode){
        return (keyCode == 23 || keyCode == 24 || keyCode == 26 || keyCode == 10 || keyCode == 11 || keyCode == 16 ||
            keyCode == 18 || keyCode == 9 || keyCode == 42 || keyCode == 43 || keyCode == 38 || keyCode == 37 ||
            keyCode == 48 || keyCode == 30 || keyCode == 62 || keyCode == 60 || keyCode == 61 || keyCode == 52 ||
            keyCode == 18 || keyCode == 67 || keyCode == 77 || keyCode == 71 || keyCode == 69 || keyCode == 80);
    }
    
    /**
     * True when the tile's zone is more than two zones away on either axis, using the same
     * grouping as zoneX and zoneY; an offset of exactly 2 still counts as near.
     */
    public static boolean isFarFrom(Zone zoneTile, int zoneX, int zoneY) {
        return Math.abs(zoneTile.row / 5 - zoneX) > 2 ||
            Math.abs(GameUtils.zoneY(zoneTile) - zoneY) > 2;
    }
    
    /**
     * offsetY comes before offsetX in the argument order, and the margins are asymmetric. With
     * both offsets 2 and width = height = 20, x is in bounds from 3 to 17, and y from 2 to 16
     * because of the extra -1.
     */
    public static boolean isOutOfBounds(int offsetY, int offsetX, int xPos, int yPos, int height, int width) {
        return xPos <= offsetX || 
                xPos >= width - offsetX || 
                yPos < offsetY || 
                yPos >= height - offsetY - 1;
    }
    
    /**
     * Zero is the inclusive lower bound on both axes; GameWorld.nextSpawnId bounds x and
     * GameWorld.nextCharacterId bounds y, both exclusive.
     */
    public static boolean isInsideMap(int mapX, int mapY) {
        if (mapX < 0) return false;
        if (mapY < 0) return false;
        if (mapX >= GameWorld.nextSpawnId) return false;
        return mapY < GameWorld.nextCharacterId;
    }

    /**
     * Saturates at the short limits instead of wrapping: 40000.7 gives 32767 and -40000 gives
     * -32768. In-range values round down, so 1.5 gives 1 and -1.5 gives -2. NaN fails both
     * comparisons and is floored to NaN, which the cast turns into 0.
     */
    public static short toClampedShort(float value) {
            if (value < Short.MIN_VALUE) {
            
                return Short.MIN_VALUE;
            
            } else if (value > Short.MAX_VALUE) {
            
                return Short.MAX_VALUE;
            
            } else {
            
                return (short)Math.floor(value);
            
            }
    }

    /**
     * Returns 1 for the six listed codes and 0 for any other value, negatives included.
     */
    public static int hasNeighbourFlag(int direction) {
        switch (direction){
            case 1: return 1;
            case 6: return 1;
            case 11: return 1;
            case 15: return 1;
            case 20: return 1;
            case 24: return 1;
            default: return 0;
        }
    }
    
    /**
     * Codes 1 to 8 give the eight 45-degree steps, starting from 0 at code 3, 45 at code 2 and 90
     * at code 1. Codes 9 to 16 give the 22.5-degree steps between them. Code 3 and any unlisted
     * code both return 0.
     */
    public static float directionToAngle(int direction){
            if (direction == 1){
                return 90f;
            } 
            else if (direction == 5){
                return 270f;
            }
            else if (direction == 8){
                return 135f;
            }
            else if (direction == 7){
                return 180f; 
            }
            else if (direction == 6){
                return 225f; 
            }
            else if (direction == 2){
                return 45f; 
            }
            else if (direction == 3){
                return 0f;
            }
            else if (direction == 4){
                return 315f;
            }
            else if (direction == 10){
                return 22.5f;
            }
            else if (direction == 9){
                return 67.5f;
            }
            else if (direction == 16){
                return 112.5f;
            }
            else if (direction == 15){
                return 157.5f;
            }
            else if (direction == 14){
                return 202.5f;
            }
            else if (direction == 13){
                return 247.5f;
            }
            else if (direction == 12){
                return 292.5f;
            }
            else if (direction == 11){
                return 337.5f;
            }

            return 0f;
        }
    
    /**
     * Scans every character on the player's map in one pass, so this adds at most one Sample in
     * total.
     */
    public static void collectTargets(PlayerLocal character, ArrayList targets) {
        GameUtils.findClosestTarget(character, character.getMap().getCharacters(),
                    targets);
    }
    
    /**
     * Runs the first-match scan once per tile, so it adds up to one Sample per tile, and an empty
     * tile list adds nothing.
     */
    public static void collectTargetsFromTiles(PlayerLocal character, 
            ArrayList tiles, ArrayList targets) {
        // Look for a target on every given tile
        for(Zone tile : (ArrayList<Zone>)tiles) {
            GameUtils.findClosestTarget(character, tile.getCharacters(),
                    targets);
        }
    }
    
    /**
     * Sorts in place. The comparator casts every element to Layer and orders by descending depth,
     * and because Collections.sort is stable, equal depths keep their list order.
     */
    public static void sortByValue(ArrayList targets) {
        Collections.sort(targets, sortComparator);
    }
    
    /**
     * Converts world coordinates to indices with 22-unit tiles and flips the row, so a larger y
     * gives a smaller row. Both indices are then clamped, so off-map points return an edge tile
     * instead of throwing; the grid must have at least nextSpawnId rows and nextCharacterId
     * columns. With nextSpawnId 50, y = 100 gives 100 / 22 = 4, then row 50 - 1 - 4 = 45; x = -30
     * gives column -1, clamped to 0.
     */
    public static Zone tileAt (Zone[][] grid, float x, float y) {
        int row = (int)y / 22;
        int column = (int)x / 22;
        
        row = GameWorld.nextSpawnId - 1 - row;
        
        if (row > GameWorld.nextSpawnId - 1) {
            row = GameWorld.nextSpawnId - 1;
        }
        
        if (column > GameWorld.nextCharacterId - 1) {
            column = GameWorld.nextCharacterId - 1;
        }
        
        if (column < 0) {
            column = 0;
        }
        
        if (row < 0) {
            row = 0;
        }
        
        return grid[row][column];
    }

    /**
     * Links both sides: the drop records the tile under its position, and the tile adds the drop
     * to its contents.
     */
    public static void placeObjectOnTile(Zone[][] grid, Droppable drop) {
        Zone newTile = GameUtils.tileAt(grid, drop.getX(), drop.getY());
        drop.setMap(newTile);
        newTile.addObject(drop);
    }

    /**
     * Same two-way link as placeObjectOnTile, but for a projectile.
     */
    public static void placeProjectileOnTile(Zone[][] grid, Renderable projectile) {
        Zone newTile = GameUtils.tileAt(grid, projectile.getX(), projectile.getY());
        projectile.setMap(newTile);
        newTile.addProjectile(projectile);
    }

    // Puts the character back just inside the old tile, on the side facing the new tile
    public static void snapToTileEdge(CharacterBase origin, Zone tile, Zone newTile) {
        int direction;
        
        int oldrow = tile.row;
        int oldcolumn = tile.column;
        int newrow = newTile.row;
        int newcolumn = newTile.column;
        
        // Every pair of tiles matches exactly one branch: equal tiles give 0, a larger row gives
        // 3, a smaller row gives 7, and the column adds 1 or 5, combining into 2, 8, 4 and 6 on
        // diagonals.
        if (oldrow == newrow && oldcolumn == newcolumn){
            direction = 0;
        } else if(oldrow < newrow && oldcolumn == newcolumn) {
            direction = 3;
        } else if (oldrow > newrow && oldcolumn == newcolumn) {
            direction = 7;
        } else if (oldrow == newrow && oldcolumn > newcolumn) {
            direction = 1;
        } else if (oldrow == newrow && oldcolumn < newcolumn) {
            direction = 5;
        } else if(oldrow < newrow && oldcolumn > newcolumn) {
            direction = 2;
        } else if (oldrow > newrow && oldcolumn > newcolumn) {
            direction = 8;
        } else if (oldrow < newrow && oldcolumn < newcolumn) {
            direction = 4;
        } else if (oldrow > newrow && oldcolumn < newcolumn) {
            direction = 6;
        } else {
            direction = -1;
        }

        if (direction == 3){
            // Sets x to 0.2 below the new tile's row boundary; newTile.row 6 gives 132 - 0.2 =
            // 131.8.
            origin.position.setPosition(newTile.row * 22 - 0.2f, origin.position.getY());
            return;
        }
        if (direction == 7){
            // Sets x to 0.2 above the old tile's boundary instead; old row 6 gives 132.2.
            origin.position.setPosition(tile.row * 22 + 0.2f, origin.position.getY());
            return;
        }
        if (direction == 1){
            // The y edge uses the flipped column, (nextSpawnId - column) * 22. With nextSpawnId 50
            // and old column 10, that is 880 - 0.2 = 879.8.
            origin.position.setPosition(origin.position.getX(), (GameWorld.nextSpawnId - tile.column) * 22 - 0.2f);
            return;
        }
        if (direction == 5){
            origin.position.setPosition(origin.position.getX(), (GameWorld.nextSpawnId - newTile.column) * 22 + 0.2f);
            return;
        }
        // Each diagonal sets both coordinates with the same expressions as its two straight moves,
        // for example 3 and 1 for direction 2.
        if (direction == 2){
            origin.position.setPosition(newTile.row * 22 - 0.2f, (GameWorld.nextSpawnId - tile.column) * 22 - 0.2f);
            return;
        }
        if (direction == 8){
            origin.position.setPosition(tile.row * 22 + 0.2f, (GameWorld.nextSpawnId - tile.column) * 22 - 0.2f);
            return;
        }
        if (direction == 4){
            origin.position.setPosition(newTile.row * 22 - 0.2f, (GameWorld.nextSpawnId - newTile.column) * 22 + 0.2f);
            return;
        }
        if (direction == 6){
            origin.position.setPosition(tile.row * 22 + 0.2f, (GameWorld.nextSpawnId - newTile.column) * 22 + 0.2f);
            return;
        }
        // Reached when both tiles are the same (direction 0); it only logs and leaves the position
        // unchanged.
        GameLog.getInstance().log("Fixing Position: Invalid direction");
    }
}
