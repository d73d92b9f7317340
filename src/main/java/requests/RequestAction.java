/*
 * A click action chosen by kind, with first and second as untyped slots whose meaning depends on
 * kind. Kind 28 reads first as the PermissionViewModel and second as a launcher taking a String
 * array, and sends every listed permission in a single launch.
 */
package requests;

import androidx.activity.result.ActivityResultLauncher;

import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A button's request step. kind 28: the permission dialog's positive button asks for the
 * permission of every item the dialog lists, through the dialog's multiple-permissions launcher.
 */
public final class RequestAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public RequestAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        switch (this.kind) {
            case 28: {
                PermissionItem[] items = ((PermissionViewModel) this.first).getPermissionItems();
                // One slot per item, in the items' order; with no items an empty array is still
                // launched.
                String[] permissions = new String[items.length];
                for (int i = 0; i < items.length; i++) {
                    permissions[i] = items[i].getPermission();
                }
                ((ActivityResultLauncher<String[]>) this.second).launch(permissions);
                return Unit.INSTANCE;
            }
            default:
                // An unknown kind is only detected when the action is invoked, not when it is
                // built.
                throw new IllegalStateException("Unknown RequestAction kind " + this.kind);
        }
    }
}
