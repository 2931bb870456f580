// Stand-in for SmartGuide of the newbie-guide library aiven.guide (not served): the app's built
// code (app.overlay.ImageGuide) uses only its two alignment enums, which say from which side of
// the overlay a guide shape is placed.
package aiven.guide.view;

public class SmartGuide {
    public enum AlignX { ALIGN_LEFT, ALIGN_RIGHT }

    public enum AlignY { ALIGN_TOP, ALIGN_BOTTOM }
}
