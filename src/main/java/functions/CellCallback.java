package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback: Kotlin's Function1 under the name the Java files use.
 */
public interface CellCallback extends Function1 {
}
