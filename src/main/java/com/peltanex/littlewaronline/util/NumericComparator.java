/*
 * Comparator behind GameUtils.sortByValue. Both arguments are cast to Layer, so any other element
 * type throws ClassCastException. Depths 7 and 3 compare as -1, which puts 7 first.
 */
package com.peltanex.littlewaronline.util;

import com.peltanex.littlewaronline.model.Layer;

import java.util.Comparator;

// Orders layers by descending depth
final class NumericComparator implements Comparator {
    @Override
	final public int compare(Object obj1, Object obj2) {
        Layer s1 = (Layer) obj1;
        Layer s2 = (Layer) obj2;
        int val1 = s1.getDepth();
        int val2 = s2.getDepth();
        if(val2 < val1) {
            return -1;
        } else if(val2 > val1) {
            return 1;
        } else {
            return 0;
        }
    }
};
