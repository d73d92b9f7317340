package controller;

/**
 * One sampler of the long-duration stress monitor: a ScheduledAction task run every second by a
 * Timer while running is set, adding its readings to values.
 *
 * The two samplers use the other slots the other way round. The temperature one keeps the
 * application in primary and its Timer in secondary; the CPU one keeps its Timer in primary and
 * the CPU readings in secondary (its values are CPU temperatures).
 */
public final class StressController {
    public boolean running;
    public Object primary;
    public Object secondary;
    public Object values;
    public Object task;
}
