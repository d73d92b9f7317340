package viewtags;

/**
 * Stand-in for a library's view tagger under the name dispatch.DispatchRunnable gives it: the tag id
 * that stamps views with the time and the one cleared on them; -1 turns a stage off.
 */
public final class ViewTagger {
    public final int timestampTagId;
    public final int clearTagId;

    public ViewTagger(int timestampTagId, int clearTagId) {
        this.timestampTagId = timestampTagId;
        this.clearTagId = clearTagId;
    }
}
