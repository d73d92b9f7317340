/*
 * Reacts to Resource emissions for the box-photo camera view model, with mode choosing the
 * reaction. In both modes LOADING emissions are ignored and ERROR emissions call closeOnError. In
 * mode 0, a success whose TxnStatusResponse sub-event key equals SETUP_COMPLETED sets
 * _isSurfaceCreated to true and schedules camera setup 1.5 seconds later; any other success calls
 * retryStatus. In other modes, a success calls getStatus.
 */
package app.camera3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;


import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS;
import in.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse;

public final class BoxPhotoStatusCollector implements FlowCollector {
    public final int mode;
    public final BoxPhotoCameraViewModel model;

    public BoxPhotoStatusCollector(BoxPhotoCameraViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object emit(Object object, Continuation p1) {
        switch (this.mode) {
            case 0:
                Resource it = (Resource) object;
                if (it.getStatus() != Resource.Status.LOADING) {
                    if (it.getStatus() == Resource.Status.ERROR) {
                        this.model.closeOnError();
                    } else {
                        TxnStatusResponse data = (TxnStatusResponse) it.getData();
                        // areEqual accepts nulls, so missing data or a missing key counts as a
                        // mismatch and leads to retryStatus.
                        if (Intrinsics.areEqual(data != null ? data.getSubEventKey() : null, BOXTXNSTATUS.SETUP_COMPLETED.getValue())) {
                            MutableStateFlow _isSurfaceCreated = this.model._isSurfaceCreated;
                            Boolean bool = Boolean.TRUE;
                            MutableStateFlow mutableStateFlow = (MutableStateFlow) _isSurfaceCreated;
                            mutableStateFlow.getClass();
                            // The flag is set first. The setup runnable posted next runs 1500 ms
                            // later on the handler.
                            mutableStateFlow.setValue(bool);
                            // Mode 0 of BoxPhotoActionRunnable checks camera support and then
                            // requests the camera provider.
                            this.model.getHandler().postDelayed(
                                    new BoxPhotoActionRunnable(this.model, 0),
                                    1500L
                            );
                        } else {
                            // Each success that does not match calls retryStatus again. No attempt
                            // count is kept here.
                            this.model.retryStatus();
                        }
                    }
                }
                break;
            default:
                Resource resource = (Resource) object;
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        this.model.closeOnError();
                    } else {
                        this.model.getStatus();
                    }
                }
        }
        // Returns Unit directly, so emit never suspends.
        return Unit.INSTANCE;
    }
}
