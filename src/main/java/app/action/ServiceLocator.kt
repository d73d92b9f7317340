package app.action

import app.diagnostics.base.BaseDiagnoActivity
import `in`.dortavel.cdp.common.api.response.ActionResponse

/** Where the activities find the factory for the actions API responses carry. */
object ServiceLocator {
    val dispatcher = ActionFactory()
}

/**
 * Builds the action for a response's type: "url" opens the url in another app, "webview" opens
 * it in WebViewActivity. Any other type, or no response, builds nothing.
 */
class ActionFactory {
    fun createActionData(response: ActionResponse?, activity: BaseDiagnoActivity): ActionData? {
        val params = response?.actionData ?: HashMap<String, String>()
        return when (response?.actionType) {
            "url" -> UrlAction(params, activity)
            "webview" -> WebViewAction(params, activity)
            else -> null
        }
    }
}
