/*
 * Singleton GroupReviewState with a constant hash code and the text RETRY.
 */
package app.pdd.status;

import state.GroupReviewState;

public final class Retry extends GroupReviewState {

        public static final Retry INSTANCE = new Retry();

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                // Any Retry instance compares equal, not only the shared INSTANCE.
                return (object instanceof Retry) && true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 531609350;
        }

        @Override
        public String toString() {
            return "RETRY";
        }
}
