/*
 * Immutable value for animation quality, animation speed and difficulty. It compares by all three
 * fields, hashes all three, and has a copy helper whose bit mask decides which fields keep their
 * current values. The no-argument constructor gives 6, 3 and 3.
 */
package app.settings;

public final class GameSettings {
    public final int animationQuality;
    public final int animationSpeed;
    public final int difficulty;

    public GameSettings() {
        this(6, 3, 3);
    }

    public GameSettings(int animationQuality, int animationSpeed, int difficulty) {
        this.animationQuality = animationQuality;
        this.animationSpeed = animationSpeed;
        this.difficulty = difficulty;
    }

    /**
     * Bit 1 keeps animationQuality, bit 2 keeps animationSpeed and bit 4 keeps difficulty from
     * gameSettings, ignoring the passed argument. Mask 5 on (6, 3, 3) with arguments (9, 1, 2)
     * gives (6, 1, 3).
     */
    public static GameSettings copy$default(GameSettings gameSettings, int animationQuality, int animationSpeed, int difficulty, int mask) {
        if ((mask & 1) != 0) {
            animationQuality = gameSettings.animationQuality;
        }
        if ((mask & 2) != 0) {
            animationSpeed = gameSettings.animationSpeed;
        }
        if ((mask & 4) != 0) {
            difficulty = gameSettings.difficulty;
        }
        return new GameSettings(animationQuality, animationSpeed, difficulty);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameSettings)) {
            return false;
        }
        GameSettings savedSettings = (GameSettings)other;
        if (animationQuality != savedSettings.animationQuality) {
            return false;
        }
        if (animationSpeed != savedSettings.animationSpeed) {
            return false;
        }
        return difficulty == savedSettings.difficulty;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31. For (6, 3, 3): (6*31+3)*31+3 = 5862.
        return (Integer.hashCode(animationQuality) * 31 + Integer.hashCode(animationSpeed)) * 31 + Integer.hashCode(difficulty);
    }

    @Override
    public final String toString() {
        return "Settings(animationQuality=" + animationQuality + ", animationSpeed=" + animationSpeed + ", difficulty=" + difficulty + ")";
    }
}
