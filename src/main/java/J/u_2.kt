package J

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Posted to a focused view: shows the soft keyboard for it. */
class u_2(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}
