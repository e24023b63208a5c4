package calendar;

import androidx.compose.runtime.Composer;

import common.UnitObject;
import kotlin.jvm.functions.Function3;

/**
 * Stateless singleton for the label of the next-alarm card's clock-app button (a RowScope body).
 */
public final class ClockAppButtonContent implements Function3<Object, Object, Object, Object> {
    public static final ClockAppButtonContent INSTANCE = new ClockAppButtonContent();

    @Override
    public final Object invoke(Object scope, Object composerArg, Object n) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) n).intValue();
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NextAlarmCardKt.ClockAppButtonLabel(composer, 0);
        }
        return UnitObject.INSTANCE;
    }
}
