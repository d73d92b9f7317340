/*
 * Concrete BaseDiagnoViewModel that adds nothing of its own and passes the Application and
 * ContextHolder straight to the parent constructor.
 */
package app.viewmodel;

import android.app.Application;

import app.context.ContextHolder;
import controllers.BaseDiagnoViewModel;

public final class AppViewModel extends BaseDiagnoViewModel {

    public AppViewModel(Application application, ContextHolder contextHolder) {
        super(application, contextHolder);
    }
}
