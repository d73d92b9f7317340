/*
 * Singleton GroupReviewState with a constant hash code and the text ISSUEFOUND.
 */
package app.pdd.status;

import state.GroupReviewState;

public final class IssueFound extends GroupReviewState {

        public static final IssueFound INSTANCE = new IssueFound();

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Any IssueFound instance compares equal, not only the shared INSTANCE.
                return (obj instanceof IssueFound) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1151405195;
        }

        @Override
        public String toString() {
            return "ISSUEFOUND";
        }
}
