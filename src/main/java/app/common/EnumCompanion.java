package app.common;

/**
 * The companion object of the app's enums (Direction.Companion). It holds nothing: callers only
 * null-check it before reading the enum's entries.
 */
public final class EnumCompanion {
}
