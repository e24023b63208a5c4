/*
 * Emits the current time at once, then every 60 seconds, until the collecting coroutine is
 * cancelled.
 */
package calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime

suspend fun emitEveryMinute(collector: FlowCollector<LocalDateTime>) {
    while (true) {
        collector.emit(LocalDateTime.now())
        delay(60_000)
    }
}
