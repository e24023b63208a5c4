/*
 * Restart lambda for two composables that take no arguments: mode 0 runs the calendar's
 * weekdayHeader again, and any other mode runs StatsScreenKt.watermark. It keeps only the caller's
 * changed flags, because neither composable takes other inputs.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.NodeMeasurer;
import common.UnitObject;
import ui.stats.StatsScreenKt;

public final class CalendarRecomposeLambda implements NodeMeasurer {
    public final int mode;
    public final int changedFlags;

    public CalendarRecomposeLambda(int changedFlags, int mode) {
        this.mode = mode;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // mode selects which composable is restarted on recomposition
        switch (this.mode) {
            case 0: {
                // The lowest bit is set before the flags go back to the composable, so the restart
                // is not skipped.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CalendarScreenKt.weekdayHeader(composer, changed);
                return UnitObject.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StatsScreenKt.watermark(composer, changed);
                return UnitObject.INSTANCE;
            }
        }
    }
}
