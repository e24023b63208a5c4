package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.CellCallback;
import functions.NodeMeasurer;
import common.UnitObject;

/**
 * Restart lambda for calendarGrid. Both mode branches make the same call with the captured state
 * and onChange callback.
 */
public final class CalendarSectionLambda implements NodeMeasurer {
    public final int mode;
    public final CalendarUiState.Loaded state;
    public final CellCallback onChange;
    public final int changedFlags;

    public CalendarSectionLambda(CalendarUiState.Loaded calendarLoaded, CellCallback cellCallback, int n, int n2) {
        this.mode = n2;
        this.state = calendarLoaded;
        this.onChange = cellCallback;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        int n2 = this.mode;
        Composer composer = (Composer)object;
        ((Integer)n).intValue();
        switch (n2) {
            case 0: {
                // Bit 0 forces recomposition, and updateChangedFlags adjusts the captured flags
                // for the restart. A null boxed argument throws on unboxing first.
                int n3 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                CalendarScreenKt.calendarGrid(this.state, this.onChange, composer, n3);
                return UnitObject.INSTANCE;
            }
            default: {
                int n3 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                CalendarScreenKt.calendarGrid(this.state, this.onChange, composer, n3);
                return UnitObject.INSTANCE;
            }
        }
    }
}
