/*
 * Builds a "count/max" text with only the count digits coloured.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import dorvovia.app1111.R

class SelfImprovementHelper {

    companion object {
        @JvmField
        val INSTANCE = SelfImprovementHelper()
    }

    /** "count/max" with the count in the accent colour, e.g. "3/25". */
    fun getColoredCountText(context: Context, count: Int, max: Int): CharSequence {
        val countText = count.toString()
        val text = SpannableString("$countText/$max")
        // The span covers just the count's characters, e.g. count 12 gives "12/30" with indices 0
        // to 2 coloured; a negative count colours its minus sign too.
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.button_color)),
            0, countText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }
}
