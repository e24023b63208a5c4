/*
 * Holds four shared composable lambdas, one for each toolbar icon, built once when the class
 * loads. The key given to each composableLambdaInstance call matches the key its icon class passes
 * to traceEventStart, and false marks the lambda as untracked.
 */
package calendar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CalendarIconLambdas {
    public static final ComposableLambda previousIcon = ComposableLambdaKt.composableLambdaInstance(1010186425, false, PreviousMonthIcon.INSTANCE);
    public static final ComposableLambda nextIcon = ComposableLambdaKt.composableLambdaInstance(1637501410, false, NextMonthIcon.INSTANCE);
    public static final ComposableLambda statsIcon = ComposableLambdaKt.composableLambdaInstance(1222174593, false, StatsIcon.INSTANCE);
    public static final ComposableLambda editIcon = ComposableLambdaKt.composableLambdaInstance(806847776, false, EditIcon.INSTANCE);
}
