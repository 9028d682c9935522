package app.util;

/**
 * Player time helpers: the seek bar runs from 0 to 100, the player counts in milliseconds.
 */
public class TimeUtils {

    /**
     * Hours appear only when non-zero: 3,725,000 ms gives 01:02:05, and 125,000 ms gives 02:05.
     */
    public String formatTime(long millis) {
        long second = (millis / 1000) % 60;
        long minute = (millis / (1000 * 60)) % 60;
        long hour = millis / (1000 * 60 * 60);
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    public int getProgressPercentage(long current, long total) {
        // 100.0 makes the division floating point: 30,000 of 120,000 ms gives 25.
        return (int) (100.0 * current / total);
    }

    public int progressToTime(int progress, int total) {
        // The long cast keeps progress times total within range: 25 of 120,000 ms gives 30,000.
        return (int) ((long) progress * total / 100);
    }
}
