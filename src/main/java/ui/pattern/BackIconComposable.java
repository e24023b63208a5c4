/*
 * Composable body, shared through a single instance, that draws the automirrored back arrow icon
 * with a fixed content description, wrapped in optional trace events.
 */
package ui.pattern;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import theme.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import functions.NodeMeasurer;
import common.UnitObject;

public final class BackIconComposable implements NodeMeasurer {
    public static final BackIconComposable instance = new BackIconComposable();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Skips the whole group when the two low flag bits equal 2 and the composer allows
        // skipping; flags 6 give 6 & 3 = 2, so a skippable composer does nothing.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are both emitted only while a trace is running, so each start
            // has a matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1791117537, intValue, -1, "com.dedalvs.rota.ui.pattern.ComposableSingletons$PatternEditScreenKt.lambda-2.<anonymous> (PatternEditScreen.kt:123)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "뒤로", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitObject.INSTANCE;
    }
}
