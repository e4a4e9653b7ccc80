package dorvovia.app1111.core_lib.helper

import android.content.Context
import androidx.annotation.StringRes
import com.android1111.newapi.core.I18nRetrofitApiManager

/**
 * The app's texts: those the server sends (GET /i18n, by string resource name), else the string
 * resources.
 */
class LanguageHelper private constructor() {

    companion object {
        @JvmStatic
        val INSTANCE = LanguageHelper()
    }

    private lateinit var context: Context

    @Volatile
    private var texts: Map<String, String> = emptyMap()

    /** Keeps the context and loads the server's texts; until they come, resources are used. */
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
        I18nRetrofitApiManager.get("/i18n") { code, body ->
            val data = body?.optJSONObject("data")
            if (code == 200 && data != null) {
                texts = data.keys().asSequence().associateWith { data.getString(it) }
            }
        }
    }

    /** The text for key, formatted with args when there are any. */
    fun getTranslatedText(@StringRes key: Int, args: Array<Any>): String {
        val text = texts[context.resources.getResourceEntryName(key)] ?: context.getString(key)
        return if (args.isEmpty()) text else String.format(text, *args)
    }
}
