/*
 * Singleton composable body that draws the filled Menu icon as the stats button, with a fixed
 * content description. When the changed flags allow it and the composer is skipping, the group is
 * skipped; otherwise it emits the icon, with trace events around it only while tracing runs.
 * CalendarIconLambdas.statsIcon wraps INSTANCE under the same key passed to traceEventStart.
 */
package calendar;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import theme.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import functions.NodeMeasurer;
import common.UnitObject;

public final class StatsIcon implements NodeMeasurer {
    public static final StatsIcon INSTANCE = new StatsIcon();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end share one guard, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1222174593, changed, -1, "com.example.rota.ui.calendar.ComposableSingletons$CalendarScreenKt.lambda-3.<anonymous> (CalendarScreen.kt:105)");
            }
            // The icon drawn is the default filled Menu glyph, not a stats-specific one.
            IconKt.Icon_ww6aTOc(MenuKt.getMenu(Icons.INSTANCE.getDefault()), "\ud1b5\uacc4", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitObject.INSTANCE;
    }
}
