/*
 * Singleton composable body that draws the filled Edit icon with a fixed content description.
 * Compose calls invoke with a composer and changed flags, and invoke either skips the whole group
 * or emits the icon, with trace events around the emission only while tracing is on.
 * CalendarIconLambdas.editIcon wraps INSTANCE under the same key passed to traceEventStart.
 */
package calendar;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import theme.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import functions.NodeMeasurer;
import common.UnitObject;

public final class EditIcon implements NodeMeasurer {
    public static final EditIcon INSTANCE = new EditIcon();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are guarded by the same check, so they always come as a
            // pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(806847776, changed, -1, "com.example.rota.ui.calendar.ComposableSingletons$CalendarScreenKt.lambda-4.<anonymous> (CalendarScreen.kt:108)");
            }
            IconKt.Icon_ww6aTOc(EditKt.getEdit(Icons.INSTANCE.getDefault()), "\ud328\ud134 \ud3b8\uc9d1", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitObject.INSTANCE;
    }
}
