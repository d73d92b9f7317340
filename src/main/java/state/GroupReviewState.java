package state;

/** The review state of a PDD group: Pending, Retry, IssueFound or IssueNone. */
public abstract class GroupReviewState {
}
