package action

/**
 * An activity that server actions (app.action.UrlAction, WebViewAction) run on, told when an
 * action starts and finishes.
 */
interface ActionHandler {
    fun onActionStarted()

    fun onActionFinished()
}
