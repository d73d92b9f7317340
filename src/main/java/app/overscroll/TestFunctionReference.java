/*
 * Dispatches one call to a DiagnoTestSession test method: the superclass stores the bound receiver
 * and reference metadata, and invoke casts that receiver and its single argument, then switches on
 * kind to pick the method.
 */
package app.overscroll;

import app.diagno.camera.DiagnoTestSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references to the tests of a DiagnoTestSession, each taking the callback that receives the
 * test's results; kind selects the test (4 wifi ... 12 OnePlus MRI). The second flags value is not used.
 */
public final class TestFunctionReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * The arity, receiver, owner, name, signature and flags go to FunctionReferenceImpl unchanged;
     * kind is kept here and decides the dispatch.
     */
    public TestFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        // An argument that is not a Function1 throws ClassCastException before any test starts.
        Function1 onResults = (Function1) argument;
        DiagnoTestSession session = (DiagnoTestSession) this.receiver;
        switch (this.kind) {
            case 4:
                session.wifiTest(onResults);
                break;
            case 5:
                session.bluetoothTest(onResults);
                break;
            case 6:
                session.agpsTest(onResults);
                break;
            case 7:
                session.proximityTestStart(onResults);
                break;
            case 8:
                session.batteryChargingTestStart(onResults);
                break;
            case 9:
                session.volumeButtonTestStart(onResults);
                break;
            case 10:
                session.micTestStart(onResults);
                break;
            case 11:
                session.powerButtonTest(onResults);
                break;
            // Every kind outside 4 to 11, 12 included, lands here, so an unexpected kind runs the
            // OnePlus MRI test instead of failing.
            default:
                session.onePlusMRITest(onResults);
                break;
        }
        return Unit.INSTANCE;
    }
}
