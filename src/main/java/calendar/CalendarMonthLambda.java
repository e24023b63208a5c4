package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.YearMonth;

import functions.ActionCallback;
import functions.NodeMeasurer;
import common.UnitObject;

/**
 * Restart lambda for monthHeader. It captures every argument, so the header can be recomposed
 * alone with the same month and four slots.
 */
public final class CalendarMonthLambda implements NodeMeasurer {
    public final YearMonth month;
    public final ActionCallback leadingSlot;
    public final ActionCallback titleSlot;
    public final ActionCallback bodySlot;
    public final ActionCallback trailingSlot;
    public final int changedFlags;

    public CalendarMonthLambda(YearMonth yearMonth, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, ActionCallback actionCallback4, int n) {
        this.month = yearMonth;
        this.leadingSlot = actionCallback;
        this.titleSlot = actionCallback2;
        this.bodySlot = actionCallback3;
        this.trailingSlot = actionCallback4;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object n) {
        Composer composer = (Composer)object;
        ((Integer)n).intValue();
        // Bit 0 forces recomposition. A null boxed argument fails on the unboxing above before
        // this runs.
        int n2 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
        CalendarScreenKt.monthHeader(this.month, this.leadingSlot, this.titleSlot, this.bodySlot, this.trailingSlot, composer, n2);
        return UnitObject.INSTANCE;
    }
}
