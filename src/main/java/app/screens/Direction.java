package app.screens;

import app.common.EnumCompanion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Which way a ball or the player's grid points, clockwise from upright. A clockwise turn is the
 * next entry, wrapping from LEFT to UP.
 */
public enum Direction {
    UP(0.0f),
    RIGHT(90.0f),
    DOWN(180.0f),
    LEFT(270.0f);

    public static final EnumCompanion Companion = new EnumCompanion();
    /** The entries in clockwise order. */
    public static final EnumEntries<Direction> entries = EnumEntriesKt.enumEntries(values());

    /** The view rotation that shows this direction. */
    public final float degrees;

    Direction(float degrees) {
        this.degrees = degrees;
    }
}
