/*
 * Builds four untracked composable lambdas once, during class initialization, each under a fixed
 * key. The back icon lambda uses the same key that its body reports in its trace events. lambda3
 * is the content of the date confirm button, and lambda4 the content of the other picker button.
 */
package ui.pattern;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PatternComposables {
    public static final ComposableLambda backIconLambda;
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1829086374, false, PatternLambdaBodies.lambda1Body);
        backIconLambda = ComposableLambdaKt.composableLambdaInstance(-1791117537, false, BackIconComposable.instance);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1535376834, false, PatternLambdaBodies.lambda3Body);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1953265536, false, PatternLambdaBodies.lambda4Body);
    }
}
