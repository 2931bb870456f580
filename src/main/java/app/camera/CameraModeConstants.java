/*
 * Integer codes for the photo, video and burst camera modes.
 */
package app.camera;

public class CameraModeConstants {

    public static final int MODE_VIDEO = 1;
    public static final int MODE_PHOTO = 0;
    public static final int MODE_BURST = 2;
}
