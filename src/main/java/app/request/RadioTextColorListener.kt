/*
 * Sets a radio button's text white while it is checked and black otherwise; both mode branches
 * apply the same colors, and the fragment argument is not stored.
 */
package app.request

import android.graphics.Color
import android.widget.CompoundButton
import android.widget.RadioButton

class RadioTextColorListener(
    fragment: StatsFragment,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> (v as RadioButton).setTextColor(if (isChecked) Color.WHITE else Color.BLACK)
            else -> (v as RadioButton).setTextColor(if (isChecked) Color.WHITE else Color.BLACK)
        }
    }
}
