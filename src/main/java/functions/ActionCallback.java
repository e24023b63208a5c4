package functions;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument callback: Kotlin's Function0 under the name the Java files use.
 */
public interface ActionCallback extends Function0 {
}
