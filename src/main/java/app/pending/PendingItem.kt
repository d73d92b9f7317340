package app.pending

/** The defect adapter's name for the selection callback that the end-test screen hands it. */
typealias PendingItem = lambdas.SelectionCallback
