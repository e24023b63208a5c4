package installer

import java.io.Serializable

/** Receives the profile installer's result codes and diagnostics. */
interface ProfileInstallerCallback {
    fun onResult(resultCode: Int, payload: Serializable?)

    fun onDiagnosticCompressed()
}
