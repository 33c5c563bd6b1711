/*
 * Checks FeatureExtractor.extractFeatures on synthetic input from input(): ten rows that are all
 * copies of one signal, except rows 4 and 5, which hold timestamps spaced 1 / Constants.sampleRate
 * apart. The tests pin feature indices: 0 to 7 hold time-domain statistics, 8 and 11 spectral
 * values, 30, 33 and 34 timestamp statistics, and 45 onward a distribution block, in an array of
 * 141 values.
 */
package app.signal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FeatureExtractorTest {
    /**
     * Every row is its own copy, so no two rows share an array.
     */
    private static double[][] input(double[] signal) {
        double[][] data = new double[10][];
        double[] time = new double[signal.length];
        for (int i = 0; i < time.length; i++) {
            time[i] = i / (double) Constants.sampleRate;
        }
        for (int row = 0; row < data.length; row++) {
            data[row] = signal.clone();
        }
        // Rows 4 and 5 replace the signal with timestamps, and row 5 is a separate copy of row 4.
        data[4] = time;
        data[5] = time.clone();
        return data;
    }

    @Test
    public void timeFeaturesOfAnAlternatingSignal() {
        double[] signal = {1, -1, 1, -1, 1, -1, 1, -1};
        double[] f = FeatureExtractor.extractFeatures(input(signal)).clone();
        // mean, std, mean/std, largest, smallest, spread, crossings, mean crossing spacing
        double[] expected = {0, 1, 0, 1, -1, 2, 7, 1};
        // Eight alternating samples give mean 0, a population deviation of 1, a range of 2 and
        // seven sign changes between neighbours.
        for (int i = 0; i < expected.length; i++) {
            assertEquals("feature " + i, expected[i], f[i], 1e-12);
        }
        assertEquals(141, f.length);
        // distribution block: median, mid-range, count above the mean, then max - mean, mean - min
        assertEquals(0.0, f[45], 1e-12);
        // Four of the eight samples, the 1s, lie above the mean of 0.
        assertEquals(4.0, f[47], 1e-12);
        // max - mean = 1 - 0 and mean - min = 0 - (-1), so both are 1.
        assertEquals(1.0, f[45 + 34], 1e-12);
        assertEquals(1.0, f[45 + 35], 1e-12);
    }

    @Test
    public void spectralCentroidOfASineSitsAtItsFrequency() {
        double[] signal = new double[128];
        // With rate R, 128 samples give bins R/128 apart, so bin 16 is 16R/128 = R/8, and the 128
        // samples hold exactly 16 cycles.
        double hz = 16 * (Constants.sampleRate / 2.0) / 64; // bin 16 of 65 bins up to half the rate
        for (int i = 0; i < signal.length; i++) {
            signal[i] = Math.sin(2 * Math.PI * hz * i / Constants.sampleRate);
        }
        double[] f = FeatureExtractor.extractFeatures(input(signal));
        // A tone centred on one bin puts nearly all its energy there, so the spectral centroid
        // lands within 0.05 of hz.
        assertEquals(hz, f[8], 0.05);
        assertEquals(2.0 * (128 / 4.0) / 65, f[8 + 3], 0.02); // Hann-windowed peak N/4, scaled by 2 / 65 bins
    }

    @Test
    public void rebasedTimestampFeaturesCoverOnlyTheGivenSamples() {
        double[] signal = new double[100];
        for (int i = 0; i < signal.length; i++) {
            signal[i] = i % 2;
        }
        double[] f = FeatureExtractor.extractFeatures(input(signal));
        // 100 timestamps 0.00 to 0.99: mean 0.495, largest 0.99, smallest 0
        assertEquals(0.495, f[30], 1e-9);
        assertEquals(0.99, f[33], 1e-9);
        assertEquals(0.0, f[34], 1e-9);
    }
}
