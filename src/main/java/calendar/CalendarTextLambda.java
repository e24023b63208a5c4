package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions.NodeMeasurer;
import common.UnitObject;

/**
 * Mode 0 expects value to be a String for centerText. Any other mode expects a Modifier for
 * EmptyCell, or the cast throws.
 */
public final class CalendarTextLambda implements NodeMeasurer {
    public final int mode;
    public final Object value;
    public final int changedFlags;

    public CalendarTextLambda(Object object, int n, int n2) {
        this.mode = n2;
        this.value = object;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.mode;
        Composer composer = (Composer)object;
        Integer n2 = (Integer)object2;
        // mode selects which composable is restarted on recomposition
        switch (n) {
            case 0: {
                n2.intValue();
                // Bit 0 forces the restarted call to recompose rather than skip.
                n = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                CalendarScreenKt.centerText((String)this.value, composer, n);
                return UnitObject.INSTANCE;
            }
            default: {
                n2.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                CellComposableKt.EmptyCell((Modifier)this.value, composer, n, 0);
                return UnitObject.INSTANCE;
            }
        }
    }
}
