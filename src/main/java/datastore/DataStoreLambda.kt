package datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [kind]가 0이면 [first] 컨텍스트로 [second] 프로바이더의 파일을 만들고,
 * 그 외에는 [first] 스코프에서 [second]를 쓰는 코루틴을 실행한다.
 */
class DataStoreLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any {
    override fun invoke(): Any {
        // Nothing checks the types of first and second, so a wrong type throws ClassCastException
        // only here.
        when (kind) {
            0 -> {
                val context = first as Context
                return context.preferencesDataStoreFile((second as DataStoreProvider).fileName)
            }
            else -> {
                // This branch always returns Unit.
                (first as CoroutineScope).launch { (second as suspend () -> Unit).invoke() }
                return Unit
            }
        }
    }
}
