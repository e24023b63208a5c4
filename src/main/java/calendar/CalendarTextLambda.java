/*
 * Restart lambda shared by two composables that each take one value. Mode 0 runs
 * CalendarScreenKt.centerText again with the value as a String, and any other mode runs
 * CellComposableKt.EmptyCell with it as a Modifier. The value is stored as Object, so a value of
 * the wrong type for its mode fails with ClassCastException at restart time, not when the lambda
 * is built.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.NodeMeasurer;
import common.UnitObject;

public final class CalendarTextLambda implements NodeMeasurer {
    public final int mode;
    public final Object value;
    public final int changedFlags;

    public CalendarTextLambda(Object value, int changedFlags, int mode) {
        this.mode = mode;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        Integer boxedFlags = (Integer) flagsArg;
        // mode selects which composable is restarted on recomposition
        switch (this.mode) {
            case 0: {
                boxedFlags.intValue();
                // Setting the lowest bit forces the restarted text to run instead of being
                // skipped.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CalendarScreenKt.centerText((String)this.value, composer, changed);
                return UnitObject.INSTANCE;
            }
            default: {
                boxedFlags.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // EmptyCell takes one more int after the flags, and 0 is passed for it.
                CellComposableKt.EmptyCell((Modifier)this.value, composer, changed, 0);
                return UnitObject.INSTANCE;
            }
        }
    }
}
