// Stand-in for R8's enum-ordinal outline in CameraX (camera2): the ordinal of a 1-based enum code.
package camera2;

public final class IntEnums {
    private IntEnums() {
    }

    public static int ordinalOf(int code) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }
}
