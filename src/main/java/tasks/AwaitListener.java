package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.CountDownLatch;

/** Opens its latch once the task it listens to finishes, however it finishes; await blocks on it. */
public final class AwaitListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(Object obj) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
