/*
 * Restart lambda that calls CalendarScreenKt.calendarGrid again with the loaded calendar state and
 * the change callback it captured, plus the caller's changed flags. Both branches of the mode
 * switch make the same call, so the mode value does not change what is drawn.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.CellCallback;
import functions.NodeMeasurer;
import common.UnitObject;

public final class CalendarSectionLambda implements NodeMeasurer {
    public final int mode;
    /**
     * The field type allows only the Loaded variant of CalendarUiState, so the grid can only be
     * restarted with that variant.
     */
    public final CalendarUiState.Loaded state;
    public final CellCallback onChange;
    public final int changedFlags;

    public CalendarSectionLambda(CalendarUiState.Loaded state, CellCallback onChange, int changedFlags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (this.mode) {
            case 0: {
                // Setting the lowest bit of the stored flags keeps the restarted grid from being
                // skipped.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CalendarScreenKt.calendarGrid(this.state, this.onChange, composer, changed);
                return UnitObject.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CalendarScreenKt.calendarGrid(this.state, this.onChange, composer, changed);
                return UnitObject.INSTANCE;
            }
        }
    }
}
