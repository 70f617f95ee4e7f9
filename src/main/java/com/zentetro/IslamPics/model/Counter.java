package com.zentetro.IslamPics.model;

/**
 * Taps and opened pictures counted across all screens, for the interstitial rules.
 */
public class Counter {
    public static int counter = 0;
}
