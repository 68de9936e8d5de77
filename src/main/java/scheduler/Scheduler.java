/*
 * Schedules a Runnable to run after the given delay.
 */
package scheduler;

public interface Scheduler {
    void postDelayed(long delay, Runnable runnable);
}
