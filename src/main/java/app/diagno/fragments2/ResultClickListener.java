/*
 * Click listener for a TestListFragment: kind 0 saves the session, and any other kind asks the
 * test list view model to retest the fragment's testList.
 */
package app.diagno.fragments2;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {

    public ResultClickListener(TestListFragment testListFragment, int kind) {
        this.kind = kind;
        this.fragment = testListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.saveSession();
                return;
            default:
                TestListFragment testListFragment = this.fragment;
                // testList is read at click time, so the retest uses whatever list the fragment
                // holds at that moment.
                testListFragment.getTestListViewModel().setTestListRetest(testListFragment.testList, testListFragment);
                return;
        }
    }
    public final TestListFragment fragment;
    public final int kind;
}
