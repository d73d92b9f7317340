package signal.wave;

/**
 * Working buffers for one table, each sized to processorCount; a negative count throws while the
 * first array is allocated.
 */
public final class WaveTable
{
    public final double[] amplitudes;
    public final double[] phases;
    public final double[] magnitudes;
    public final double[] previous;
    public final double[] smoothed;
    public final double[] power;
    public final DefectStatusViewHolder window;
    public final double[][] frames;
    public final double[] sawtooth;
    public int writeIndex;
    public int filled;
    public byte[] sampleBytes;
    public int readIndex;

    public WaveTable(final int processorCount)
    {
        this.amplitudes = new double[processorCount];
        this.phases = new double[processorCount];
        this.magnitudes = new double[processorCount];
        this.previous = new double[processorCount];
        this.smoothed = new double[processorCount];
        this.power = new double[processorCount];
        this.window = new DefectStatusViewHolder(processorCount);
        // For any positive count, 1.0 / count is at most 1, so this always makes exactly one
        // frame.
        this.frames = new double[(int) Math.ceil(1.0 / processorCount)][];
        for (int i = 0; i < this.frames.length; ++i)
        {
            this.frames[i] = new double[processorCount];
        }
        this.sawtooth = new double[processorCount];
        // curve rising from 0 to 1 and falling back over the table length
        for (int i = 0; i < this.sawtooth.length; ++i)
        {
            // With length 4 this yields 0, 0.5, 1, 0.5: the peak is at the middle index and the
            // last entry stays above 0.
            this.sawtooth[i] = 2.0 * (Math.asin(Math.sin(3.141592653589793 * i / this.sawtooth.length)) / 3.141592653589793);
        }
    }
}
