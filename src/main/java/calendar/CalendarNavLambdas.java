/*
 * Holds one shared composable lambda wrapping ClockAppButtonContent, built once at class load
 * under a fixed group key.
 */
package calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarNavLambdas {
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-1256346497, false, ClockAppButtonContent.INSTANCE);
}
