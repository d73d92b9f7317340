package lambdas;

import android.content.Context;

import camera.CameraPermissionType;

import in.dortavel.diagno.cam.CameraPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The capture-free callbacks of VideoCameraViewModel, told apart by kind: 18 gives the permissions
 * the video test needs (camera and microphone) for a Context; 16, 17, 19, 20 and 21 are the
 * answers to its resume, stop and pause requests, which need nothing done.
 */
public final class VideoCameraCallback extends Lambda implements Function1 {
    public final int kind;

    public VideoCameraCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 18) {
            Context context = (Context) value;
            Intrinsics.checkNotNullParameter(context, "it");
            return CameraPermissions.INSTANCE.getPermissions(context, CameraPermissionType.CAMERA, CameraPermissionType.RECORD_AUDIO);
        }
        return Unit.INSTANCE;
    }
}
