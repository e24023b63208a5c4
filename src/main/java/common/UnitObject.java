package common;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the Java files use.
 */
public final class UnitObject {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitObject() {
    }
}
