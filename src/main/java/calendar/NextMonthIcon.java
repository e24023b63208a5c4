/*
 * Singleton composable body that draws the right arrow from the auto-mirrored icon set, used as
 * the next-month button icon. When the changed flags allow it and the composer is skipping, the
 * whole group is skipped; otherwise it emits the icon, with trace events around it only while
 * tracing runs. CalendarIconLambdas.nextIcon wraps INSTANCE under the same key passed to
 * traceEventStart.
 */
package calendar;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import theme.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import functions.NodeMeasurer;
import common.UnitObject;

public final class NextMonthIcon implements NodeMeasurer {
    public static final NextMonthIcon INSTANCE = new NextMonthIcon();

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
                ComposerKt.traceEventStart(1637501410, changed, -1, "com.example.rota.ui.calendar.ComposableSingletons$CalendarScreenKt.lambda-2.<anonymous> (CalendarScreen.kt:102)");
            }
            // An auto-mirrored icon flips with the layout direction, so the arrow points the other
            // way in right-to-left layouts.
            IconKt.Icon_ww6aTOc(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), "\ub2e4\uc74c \ub2ec", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitObject.INSTANCE;
    }
}
