package app.levels;

/**
 * One entry of the levels list: its number (from 1) and whether it is still locked.
 */
public final class LevelItem {
    public final int number;
    public final boolean locked;

    public LevelItem(int number, boolean locked) {
        this.number = number;
        this.locked = locked;
    }
}
