package functions;

import kotlin.jvm.functions.Function2;

/**
 * A composable body in compiled form (composer, changed flags): Kotlin's Function2.
 */
public interface NodeMeasurer extends Function2<Object, Object, Object> {
}
