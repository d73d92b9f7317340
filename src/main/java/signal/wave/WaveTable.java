/*
 * Allocates the working buffers for a spectrum analysis of processorCount points: sample,
 * windowed, decibel and power arrays, an FFT kernel of that size, a history of spectra and a
 * precomputed window. A negative size throws at the first allocation.
 */
package signal.wave;

import fft.FftKernel;

public final class WaveTable
{
    public final double[] samples;
    public final double[] windowed;
    public final double[] spectrumDb;
    public final double[] powerSum;
    public final double[] powerAverage;
    public final double[] power;
    public final FftKernel fft;
    public final double[][] spectrumHistory;
    public final double[] window;
    public int historyIndex;
    public int fillCount;
    public byte[] audioData;
    public int frameCount;

    public WaveTable(final int processorCount)
    {
        this.samples = new double[processorCount];
        this.windowed = new double[processorCount];
        this.spectrumDb = new double[processorCount];
        this.powerSum = new double[processorCount];
        this.powerAverage = new double[processorCount];
        this.power = new double[processorCount];
        this.fft = new FftKernel(processorCount);
        // For any processorCount of 1 or more, 1.0 divided by it is at most 1, so the history
        // holds exactly one row.
        this.spectrumHistory = new double[(int) Math.ceil(1.0 / processorCount)][];
        for (int i = 0; i < this.spectrumHistory.length; ++i)
        {
            this.spectrumHistory[i] = new double[processorCount];
        }
        this.window = new double[processorCount];
        // curve rising from 0 to 1 and falling back over the table length
        for (int i = 0; i < this.window.length; ++i)
        {
            // asin(sin(x)) folds x back below pi/2, which gives a triangle: for a length of 4 the
            // values are 0, 0.5, 1 and 0.5.
            this.window[i] = 2.0 * (Math.asin(Math.sin(3.141592653589793 * i / this.window.length)) / 3.141592653589793);
        }
    }
}
