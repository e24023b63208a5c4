/*
 * Singleton composable body that draws the left arrow from the auto-mirrored icon set, used as the
 * previous-month button icon. When the changed flags allow it and the composer is skipping, the
 * whole group is skipped; otherwise it emits the icon, with trace events around it only while
 * tracing runs. CalendarIconLambdas.previousIcon wraps INSTANCE under the same key passed to
 * traceEventStart.
 */
package calendar;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;
import theme.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import functions.NodeMeasurer;
import common.UnitObject;

public final class PreviousMonthIcon implements NodeMeasurer {
    public static final PreviousMonthIcon INSTANCE = new PreviousMonthIcon();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end tracing use the same guard, so an end never runs without its start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1010186425, changed, -1, "com.example.rota.ui.calendar.ComposableSingletons$CalendarScreenKt.lambda-1.<anonymous> (CalendarScreen.kt:92)");
            }
            // An auto-mirrored icon flips with the layout direction, so this arrow points right in
            // right-to-left layouts.
            IconKt.Icon_ww6aTOc(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), "\uc774\uc804 \ub2ec", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitObject.INSTANCE;
    }
}
