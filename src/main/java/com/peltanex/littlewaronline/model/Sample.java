/*
 * Holds an integer index, readable within the package, together with a float weight.
 */
package com.peltanex.littlewaronline.model;

public final class Sample {
    int index;
    private float weight;


    public Sample(int p_index, float p_weight) {
        index = p_index;
        weight = p_weight;
    }
}
