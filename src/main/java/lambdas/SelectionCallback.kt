package lambdas

/**
 * Receives the defect list's selection: the ids the user picked and the part type they belong to.
 */
interface SelectionCallback {
    fun invoke(selected: ArrayList<String>, partType: String)
}
