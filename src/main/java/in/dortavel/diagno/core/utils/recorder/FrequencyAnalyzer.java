/*
 * Estimates the dominant frequency in a buffer of little-endian 16-bit PCM bytes, assuming a 44100
 * Hz sample rate. The result is computed lazily and cached until setBytes supplies new data.
 * retrieveFrequency cuts the samples into half-overlapping frames whose size comes from
 * getFftSize, windows each full frame, and runs a real FFT through FftKernel radix passes. It then
 * averages the per-frame power spectra, converts the average to decibels, and takes the loudest
 * bin. A parabolic fit around that bin refines the peak before resizeNumber truncates it to one
 * decimal.
 */
package in.dortavel.diagno.core.utils.recorder;

import fft.FftKernel;
import signal.wave.WaveTable;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class FrequencyAnalyzer {

    private byte[] bytes;

    private double frequency = 0;

    public double getFrequency() {
        // Zero doubles as the "not computed" marker, so a genuine result of 0 is recomputed on
        // every call.
        if (frequency == 0) {
            frequency = retrieveFrequency();
        }
        return frequency;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
        // Clearing the cache makes the next getFrequency run the analysis on the new bytes.
        frequency = 0;
    }

    private double retrieveFrequency() {
        // A trailing odd byte is ignored; bytes must be set before the first call.
        int sampleCount = bytes.length / 2;
        int fftSize = getFftSize(sampleCount);
        WaveTable waveTable = new WaveTable(fftSize);
        waveTable.audioData = bytes;
        int sampleIndex = 0;
        double[] powerSum;
        // Each outer pass fills the frame buffer; a final partial frame is never transformed, and
        // the loop ends once every sample is consumed.
        while (true) {
            // 1 while the transform result is held in the windowed buffer
            int inWindowed = 1;
            powerSum = waveTable.powerSum;
            if (sampleIndex >= sampleCount) {
                break;
            }
            int fillCount;
            double[] samples;
            while (true) {
                fillCount = waveTable.fillCount;
                samples = waveTable.samples;
                if (fillCount >= fftSize || sampleIndex >= sampleCount) {
                    break;
                }
                int byteIndex = sampleIndex * 2;
                // Each sample occupies bytes sampleIndex*2 and +1; the short cast restores the
                // sign and dividing by 32768 maps it to [-1, 1), e.g. bytes 0x00,0x80 give -32768
                // and -1.0.
                byte[] audioData = waveTable.audioData;
                // little-endian 16 bit PCM sample
                double sample = (short) ((audioData[byteIndex] & 0xff) | ((audioData[byteIndex + 1] & 0xff) << 8)) / 32768.0;
                waveTable.fillCount = fillCount + 1;
                samples[fillCount] = sample;
                sampleIndex++;
            }
            // Only a completely filled frame is windowed and transformed.
            if (fillCount == fftSize) {
                int index = 0;
                double[] windowed;
                while (true) {
                    windowed = waveTable.windowed;
                    if (index >= fftSize) {
                        break;
                    }
                    windowed[index] = samples[index] * waveTable.window[index];
                    index++;
                }
                FftKernel fft = waveTable.fft;
                int length = windowed.length;
                int size = fft.size;
                if (length != size) {
                    throw new IllegalArgumentException("The length of data can not match that of the wavetable");
                }
                double[] wavetable = fft.wavetable;
                double[] work = fft.work;
                if (size != 1) {
                    System.arraycopy(wavetable, 0, work, 0, size);
                    // The factor table sits after the first 2*size entries: its count is at
                    // 2*size+1, and the factors are read from last to first.
                    int factorBase = size * 2;
                    int factorCount = (int) wavetable[factorBase + 1];
                    int twiddleOffset = size - 1 + size;
                    int factorIndex = 1;
                    int l2 = size;
                    // Each pass derives l1 = l2/factor and ido = size/l2; for size 8 with a
                    // factor-4 pass first, l1 is 2 and ido 1, and a following factor-2 pass gets
                    // l1 1 and ido 4.
                    while (factorIndex <= factorCount) {
                        int factor = (int) wavetable[factorCount - factorIndex + 2 + factorBase];
                        int l1 = l2 / factor;
                        int ido = size / l2;
                        int idl1 = ido * l1;
                        twiddleOffset -= (factor - 1) * ido;
                        // Passes ping-pong between windowed and work; after the flip, 0 means this
                        // pass reads windowed and leaves its result in work.
                        inWindowed = 1 - inWindowed;
                        if (factor == 4) {
                            if (inWindowed == 0) {
                                FftKernel.radix4(ido, l1, windowed, work, wavetable, twiddleOffset);
                            } else {
                                FftKernel.radix4(ido, l1, work, windowed, wavetable, twiddleOffset);
                            }
                        } else if (factor == 2) {
                            if (inWindowed == 0) {
                                FftKernel.radix2(ido, l1, windowed, work, wavetable, twiddleOffset);
                            } else {
                                FftKernel.radix2(ido, l1, work, windowed, wavetable, twiddleOffset);
                            }
                        } else if (factor == 3) {
                            if (inWindowed == 0) {
                                FftKernel.radix3(ido, l1, windowed, work, wavetable, twiddleOffset);
                            } else {
                                FftKernel.radix3(ido, l1, work, windowed, wavetable, twiddleOffset);
                            }
                        } else if (factor == 5) {
                            if (inWindowed == 0) {
                                FftKernel.radix5(ido, l1, windowed, work, wavetable, twiddleOffset);
                            } else {
                                FftKernel.radix5(ido, l1, work, windowed, wavetable, twiddleOffset);
                            }
                        } else {
                            // The general pass sets inWindowed itself afterwards; when ido is 1
                            // the flip is undone first, which inverts the buffer choice.
                            if (ido == 1) {
                                inWindowed = 1 - inWindowed;
                            }
                            if (inWindowed == 0) {
                                FftKernel.radixGeneral(ido, factor, l1, idl1, windowed, windowed, windowed, work, work, wavetable, twiddleOffset);
                                inWindowed = 1;
                            } else {
                                FftKernel.radixGeneral(ido, factor, l1, idl1, work, work, work, windowed, windowed, wavetable, twiddleOffset);
                                inWindowed = 0;
                            }
                        }
                        factorIndex++;
                        l2 = l1;
                    }
                    // If the last pass left the result in work, it is copied back so the power
                    // step can always read windowed.
                    if (inWindowed != 1) {
                        for (int k = 0; k < size; k++) {
                            windowed[k] = work[k];
                        }
                    }
                }
                // power spectrum of the transformed frame
                double scale = 4.0 / (windowed.length * windowed.length);
                // windowed now holds packed output: index 0 is the DC term, pairs (re, im) from
                // index 1 are bins 1 onward, and the last entry is the Nyquist term; DC and
                // Nyquist get scale/4, where scale is 4/n².
                double first = windowed[0];
                double[] power = waveTable.power;
                power[0] = first * first * scale / 4.0;
                int bin = 1;
                int out = 1;
                // For n 8, the pairs (1,2), (3,4), (5,6) fill power[1..3] and windowed[7] fills
                // power[4].
                while (bin < windowed.length - 1) {
                    double re = windowed[bin];
                    double im = windowed[bin + 1];
                    power[out] = (im * im + re * re) * scale;
                    bin += 2;
                    out++;
                }
                power[out] = windowed[windowed.length - 1] * windowed[windowed.length - 1] * scale / 4.0;
                int historyIndex = waveTable.historyIndex;
                double[][] history = waveTable.spectrumHistory;
                System.arraycopy(power, 0, history[historyIndex], 0, power.length);
                // spectrumHistory is a ring buffer; the modulo wraps the write slot back to 0.
                waveTable.historyIndex = (waveTable.historyIndex + 1) % history.length;
                for (int k = 0; k < fftSize; k++) {
                    powerSum[k] += power[k];
                }
                waveTable.frameCount++;
                // keep the second half of the samples for the next, overlapping frame
                int half = samples.length / 2;
                // With fftSize 4096, samples 2048..4095 move to the front and filling resumes at
                // 2048, so each later frame adds 2048 fresh samples.
                System.arraycopy(samples, half, samples, 0, half);
                waveTable.fillCount = half;
            }
        }
        int frameCount = waveTable.frameCount;
        double[] spectrum = waveTable.spectrumDb;
        // With no full frame, spectrumDb keeps whatever WaveTable already held; otherwise the sum
        // becomes a per-frame mean, the accumulators reset, and a zero power bin becomes -Infinity
        // dB.
        if (frameCount != 0) {
            double[] average = waveTable.powerAverage;
            int length = average.length;
            for (int k = 0; k < length; k++) {
                powerSum[k] /= (double) waveTable.frameCount;
            }
            System.arraycopy(powerSum, 0, average, 0, length);
            Arrays.fill(powerSum, 0.0);
            waveTable.frameCount = 0;
            for (int k = 0; k < length; k++) {
                spectrum[k] = Math.log10(average[k]) * 10.0;
            }
        }
        // A bin must beat this decibel floor; if none does, maxFreq stays 0.
        double maxDb = Math.log10(3.814697265625e-06) * 20;
        double maxFreq = 0;
        // Starting at 1 skips the DC bin, and the strict comparison keeps the first of equal
        // peaks.
        for (int i = 1; i < spectrum.length; i++) {
            double db = spectrum[i];
            if (db > maxDb) {
                maxDb = db;
                maxFreq = i;
            }
        }
        // A bin index becomes Hz through 44100/fftSize; with fftSize 4096, bin 41 gives 41 ×
        // 10.7666 ≈ 441.43 Hz.
        maxFreq *= 44100 / (double) fftSize;
        double a = 44100 / (double) fftSize, b = 44100 / 2. - a;
        // Interpolation runs only strictly between the first bin and one bin below Nyquist, so
        // both neighbours of maxIndex exist.
        if (a < maxFreq && maxFreq < b) {
            int maxIndex = (int) Math.round(maxFreq / 44100 * fftSize);
            double s0 = spectrum[maxIndex - 1], s1 = spectrum[maxIndex], s2 = spectrum[maxIndex + 1],
                    // second derivative at the maximum energy bin
                    d2 = (((s2 + s0) / 2) - s1),

                    // first derivative at the maximum energy bin
                    d1 = ((s2 - s0) / 2);
            // The vertex offset -d1/(2·d2) applies only for a concave peak within one bin; with s0
            // -20, s1 -10, s2 -14, d2 is -7, d1 is 3 and d is 0.214, adding about 2.31 Hz at
            // fftSize 4096.
            if (d2 < 0) {
                double d = -d1 / (2 * d2);
                if (Math.abs(d) < 1) {
                    maxFreq += d * 44100 / (double) fftSize;
                }
            }
        }
        // 441.43 + 2.31 ≈ 443.74 is returned as 443.7.
        return resizeNumber(maxFreq);
    }

    /**
     * The int cast truncates toward zero, so 443.78 becomes 443.7 rather than 443.8.
     */
    public double resizeNumber(double frequency) {
        return (int) (frequency * 10) / 10D;
    }

    /**
     * Returns the largest power of two not above sampleCount, capped at 8192: 5000 gives 4096 and
     * 20000 gives 8192, while 0 halves all the way to 0.
     */
    private int getFftSize(final int sampleCount) {
        int fftSize = 8192;
        while (fftSize > sampleCount) {
            fftSize >>= 1;
        }
        return fftSize;
    }

}
