/*
 * Restart lambda for CalendarScreenKt.monthHeader. It keeps the month, the four slot callbacks and
 * the original changed flags, so Compose can call the header again with the same arguments when
 * its scope recomposes. Unlike the lambdas that switch on a mode, it always restarts this one
 * composable.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.YearMonth;

import functions.ActionCallback;
import functions.NodeMeasurer;
import common.UnitObject;

public final class CalendarMonthLambda implements NodeMeasurer {
    public final YearMonth month;
    public final ActionCallback leadingSlot;
    public final ActionCallback titleSlot;
    public final ActionCallback bodySlot;
    public final ActionCallback trailingSlot;
    /**
     * Changed flags from the first call; they are used in place of the composer's own flag
     * argument.
     */
    public final int changedFlags;

    public CalendarMonthLambda(YearMonth month, ActionCallback leadingSlot, ActionCallback titleSlot, ActionCallback bodySlot, ActionCallback trailingSlot, int changedFlags) {
        this.month = month;
        this.leadingSlot = leadingSlot;
        this.titleSlot = titleSlot;
        this.bodySlot = bodySlot;
        this.trailingSlot = trailingSlot;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Setting the lowest bit forces the restarted header to run rather than skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CalendarScreenKt.monthHeader(this.month, this.leadingSlot, this.titleSlot, this.bodySlot, this.trailingSlot, composer, changed);
        return UnitObject.INSTANCE;
    }
}
