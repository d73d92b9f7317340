/*
 * Singleton GroupReviewState with a constant hash code and the text PENDING.
 */
package app.pdd.status;

import state.GroupReviewState;

public final class Pending extends GroupReviewState {

        public static final Pending INSTANCE = new Pending();

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                // Any Pending instance compares equal, not only the shared INSTANCE.
                return (object instanceof Pending) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2005501323;
        }

        @Override
        public String toString() {
            return "PENDING";
        }
}
