/*
 * Handles the app-info result. On success it removes, in a single transaction, every fragment held
 * by the given fragment's manager whose container is android.R.id.content, the given fragment
 * included.
 */
package ir.cybevik.taxi.fragment.login

import androidx.fragment.app.Fragment
import ir.cybevik.taxi.webServices.GetAppInfo

/**
 * Told, after the login tokens are stored, whether the app info arrived. On success the login
 * screens (all shown over android.R.id.content) are removed; removing the verification screens
 * tells the host, which refreshes its menu.
 */
class LoginSuccessListener(private val fragment: Fragment) : GetAppInfo.AppInfoListener {
    override fun isSuccess(success: Boolean) {
        // Nothing happens on failure. Nothing happens either once the fragment is no longer added,
        // since parentFragmentManager would throw then.
        if (!success || !fragment.isAdded) return
        val manager = fragment.parentFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.id == android.R.id.content }.forEach { transaction.remove(it) }
        // commitAllowingStateLoss lets this run after the host has saved its state, where a plain
        // commit would throw.
        transaction.commitAllowingStateLoss()
    }
}
