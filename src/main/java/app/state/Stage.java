/*
 * Stages 0 to 10, where even stages are open and odd ones are closing, plus a closing end stage
 * that shares index 10. Navigation indexes into STEPS.
 */
package app.state;

public class Stage {

    public static final Stage STEP_0 = new Stage(0, false);
    public static final Stage STEP_1 = new Stage(1, true);
    public static final Stage STEP_2 = new Stage(2, false);
    public static final Stage STEP_3 = new Stage(3, true);
    public static final Stage STEP_4 = new Stage(4, false);
    public static final Stage STEP_5 = new Stage(5, true);
    public static final Stage STEP_6 = new Stage(6, false);
    public static final Stage STEP_7 = new Stage(7, true);
    public static final Stage STEP_8 = new Stage(8, false);
    public static final Stage STEP_9 = new Stage(9, true);

    public static final Stage STEP_10 = new Stage(10, false);
    public static final Stage STEP_10_END = new Stage(10, true);


    public final int index;
    public final boolean closing;


    public static final Stage[] STEPS = {
            STEP_0,
            STEP_1,
            STEP_2,
            STEP_3,
            STEP_4,
            STEP_5,
            STEP_6,
            STEP_7,
            STEP_8,
            STEP_9,
            STEP_10,
            STEP_10_END
    };


    public Stage(int index, boolean closing) {
        this.index = index;
        this.closing = closing;
    }

    /**
     * Closing stages stay put; open ones advance by array position, so STEP_2 gives STEP_3 and
     * STEP_10 gives STEP_10_END.
     */
    public Stage next() {
        return this.closing ? this : STEPS[this.index + 1];
    }


    /**
     * Only closing stages move back: STEP_3 gives STEP_2, while STEP_10_END finds STEP_9 closing
     * and falls back to STEP_0.
     */
    public Stage previous() {
        if (!this.closing) {
            return this;
        } else {
            Stage prior = STEPS[this.index - 1];
            return !prior.closing ? prior : STEP_0;
        }
    }


    /**
     * At equal index, only open stages and STEP_9 count as before, so STEP_10 is before
     * STEP_10_END but not the reverse.
     */
    public boolean isBefore(Stage stage) {
        return this.index < stage.index
                || (!this.closing || STEP_9 == this)
                && this.index == stage.index;
    }
}
