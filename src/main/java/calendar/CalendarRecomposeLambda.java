package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.NodeMeasurer;
import common.UnitObject;
import ui.stats.StatsScreenKt;

/**
 * Restart lambda for composables without parameters. Any mode other than 0 restarts the stats
 * watermark.
 */
public final class CalendarRecomposeLambda implements NodeMeasurer {
    public final int mode;
    public final int changedFlags;

    public CalendarRecomposeLambda(int n, int n2) {
        this.mode = n2;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        int n2 = this.mode;
        Composer composer = (Composer)object;
        ((Integer)n).intValue();
        // mode selects which composable is restarted on recomposition
        switch (n2) {
            case 0: {
                // Bit 0 forces the restarted call to recompose. The boxed argument is only
                // unboxed, and it throws if null.
                int n3 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                CalendarScreenKt.weekdayHeader(composer, n3);
                return UnitObject.INSTANCE;
            }
            default: {
                int n3 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                StatsScreenKt.watermark(composer, n3);
                return UnitObject.INSTANCE;
            }
        }
    }
}
