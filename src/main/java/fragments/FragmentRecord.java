package fragments;

/**
 * The fragment entry CallbackDispatcher's kind 3 holds; only its string form is read.
 */
public class FragmentRecord {
}
