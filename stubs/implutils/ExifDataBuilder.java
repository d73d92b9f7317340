// Stand-in for CameraX (camera-core) ExifData.Builder: EXIF tags gathered as name/value pairs.
package implutils;

import java.util.ArrayList;

public final class ExifDataBuilder {
    /** The tags so far, each a String[] {name, value}. */
    public final ArrayList attributes = new ArrayList();

    @SuppressWarnings("unchecked")
    public void setAttribute(String name, String value, ArrayList target) {
        for (int i = target.size() - 1; i >= 0; i--) {
            if (((String[]) target.get(i))[0].equals(name)) {
                target.remove(i);
            }
        }
        if (value != null) {
            target.add(new String[]{name, value});
        }
    }

    /** Stored as the EXIF orientation code of a 0, 90, 180 or 270 degree rotation. */
    public void setOrientationDegrees(int degrees) {
        String code;
        switch (((degrees % 360) + 360) % 360) {
            case 90:
                code = "6";
                break;
            case 180:
                code = "3";
                break;
            case 270:
                code = "8";
                break;
            default:
                code = "1";
                break;
        }
        setAttribute("Orientation", code, attributes);
    }

    /** Flash state 4 (fired) sets the fired bit of the EXIF Flash tag. */
    public void setFlashState(int flashState) {
        setAttribute("Flash", String.valueOf(flashState == 4 ? 1 : 0), attributes);
    }
}
