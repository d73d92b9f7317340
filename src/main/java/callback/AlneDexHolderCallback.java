package callback;

/**
 * The list row that hosts the PDD light (AlneDex) dialog; the dialog hands its completion back to
 * it.
 */
public interface AlneDexHolderCallback {
}
