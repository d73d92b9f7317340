/*
 * Singleton GroupReviewState with a constant hash code and the text ISSUENONE.
 */
package app.pdd.status;

import state.GroupReviewState;

public final class IssueNone extends GroupReviewState {

        public static final IssueNone INSTANCE = new IssueNone();

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                // Any IssueNone instance compares equal, not only the shared INSTANCE.
                return (object instanceof IssueNone) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 175927535;
        }

        @Override
        public String toString() {
            return "ISSUENONE";
        }
}
