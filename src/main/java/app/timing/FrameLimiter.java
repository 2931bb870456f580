package app.timing;

/**
 * Limits the frame rate by sleeping and measures frames per second.
 */
public class FrameLimiter {
    
    public static final int NANOS_PER_MILLI = 1000000;
    public static final int NANOS_PER_SECOND = 1000000000;

    // Frames-per-second measurement.
    public static long lastFpsNanos;
    public static long lastBatchNanos;
    
    // Frame limiter variables.
    public long lastFrameNanos;
    public long frameIntervalNanos = NANOS_PER_SECOND / 30;
    public int frameCount;    

    /**
     * Compute the FPS since the previous call.
     */
    public static double measureFps() {
        long currentNanos = System.nanoTime();
        double elapsedNanos = currentNanos - lastFpsNanos;
        double fps = NANOS_PER_SECOND / elapsedNanos;
        lastFpsNanos = currentNanos;
        return fps;
    }
    
    public static double measureBatchFps(int frameCount) {
        
        long currentNanos = System.nanoTime();
        double elapsedNanos = currentNanos - lastBatchNanos;
        // The double cast prevents int overflow: 3 frames times 1,000,000,000 already exceeds the
        // int limit.
        double fps = frameCount * (double) NANOS_PER_SECOND / elapsedNanos;
        lastBatchNanos = currentNanos;
        return fps;
    }
    
    /**
     * Sleep to throttle the current frame.
     * 
     * If the frame is already behind schedule, it does not sleep.
     */
    public void throttle() {
        
        try {
            
            // Restart the schedule on the first frame and after many frames.
            if (frameCount == 0 || frameCount > 10 * 60 * 1000) {
                lastFrameNanos = System.nanoTime();
                frameCount = 0;
            }
            
            long elapsedNanos = System.nanoTime() - lastFrameNanos;
            // Post-increment means the first frame after a restart targets 0 ns and never sleeps.
            // Frame n targets n intervals after lastFrameNanos.
            long targetNanos = frameIntervalNanos * (frameCount++);
            long sleepNanos = targetNanos - elapsedNanos;
            
            if (sleepNanos > 0) {
                long sleepMillis = sleepNanos / NANOS_PER_MILLI;
                // For example, 33,333,333 ns becomes 33 ms plus 333,333 ns. The remainder stays
                // below 1,000,000, so it fits an int.
                int sleepNanosRemainder = (int) (sleepNanos % NANOS_PER_MILLI);
                Thread.sleep(sleepMillis, sleepNanosRemainder);
            }
        }
        catch(InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
    
    /**
     * Interval of the frames per second limit.
     * The default is 30FPS.
     */
    public void setFrameIntervalNanos(long value) {
        
        frameIntervalNanos = value;
    }
}
