package G;

import java.util.concurrent.Callable;

import helpers.HashHelper;
import tasks.TaskImpl;

/**
 * A group of runnables R8 merged into one class, picked by kind. Kind 9 is the body of
 * CecImeiDialogUi.callOn: it runs the callable on the executor's thread and completes the task
 * with its result, or with the exception it threw.
 */
public final class CallableRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallableRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                TaskImpl task = (TaskImpl) target;
                try {
                    task.setResult(((Callable<?>) argument).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable t) {
                    task.setException(new RuntimeException(t));
                }
                return;
            }
            default:
                throw HashHelper.unknownKind(argument);
        }
    }
}
