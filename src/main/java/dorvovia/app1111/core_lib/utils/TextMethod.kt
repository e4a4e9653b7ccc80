package dorvovia.app1111.core_lib.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView

object TextMethod {

    /**
     * The items as a bulleted list, one paragraph each; wrapped lines hang under the text, not
     * the bullet (BulletSpan indents the whole paragraph).
     */
    @JvmStatic
    fun buildStyledIndentedList(items: List<String>, textView: TextView): CharSequence {
        val gap = (textView.textSize / 2).toInt()
        val builder = SpannableStringBuilder()
        items.forEachIndexed { index, item ->
            val start = builder.length
            builder.append(item)
            if (index < items.size - 1) builder.append("\n")
            // A paragraph span must end at a paragraph boundary: after the newline or at the end.
            builder.setSpan(
                BulletSpan(gap, textView.currentTextColor),
                start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }
}
