/*
 * Turns a multi-row sample window into a fixed 141-value feature vector. computeFeatures runs rows
 * of the input through fillBlock, which picks either the eight time-domain statistics of
 * computeSegmentStats or the seven spectral values of computeSpectralFeatures, and adds a 36-value
 * distribution block from computeDistribution. All work goes through instance-held scratch arrays
 * that every call overwrites, so the entry point is synchronized and a returned array is only
 * valid until the next call.
 */
package app.signal;

import java.util.Arrays;

public class FeatureExtractor {
   /**
    * Result vector: time blocks of 8 and spectral blocks of 7 sit at fixed offsets, with the
    * distribution block at 45 to 80.
    */
   public double[] features;
   public double[] timeBuffer;
   public double[] fftFeatures;
   public double[] sampleStats;
   public double[] diffBuffer;
   /**
    * Scratch arrays of 128 entries, so any row passed to computeDistribution or the timestamp step
    * must have at most 128 values.
    */
   public double[] sortBuffer;
   public double[] partBuffer;
   /**
    * Spectral work arrays start null and are allocated by computeSpectralFeatures to match the
    * signal length it is given.
    */
   public double[] fftReal;
   public double[] fftImag;
   public double[] window;
   public double[] magnitudes;
   public double[] frequencies;
   public double[] powers;
   public double[] weights;
   /**
    * Shared object behind extractFeatures, so all static callers share its buffers and its lock.
    */
   public static final FeatureExtractor instance = new FeatureExtractor();

   public FeatureExtractor() {
      this.features = new double[141];
      this.timeBuffer = new double[8];
      this.fftFeatures = new double[7];
      this.sampleStats = new double[36];
      this.diffBuffer = new double[128];
      this.sortBuffer = new double[128];
      this.partBuffer = new double[128];
      this.fftReal = null;
      this.fftImag = null;
      this.window = null;
      this.magnitudes = null;
      this.frequencies = null;
      this.powers = null;
      this.weights = null;
   }

   public static double[] extractFeatures(double[][] data) {
      return instance.computeFeatures(data);
   }

   /**
    * Uses rows 3 to 9 of data; the returned array is the features field itself, which the next
    * call clears and refills.
    */
   public final synchronized double[] computeFeatures(double[][] data) {
      Arrays.fill(this.features, 0.0); // Clear features buffer for reuse
      double[] signal = data[3];
      double[] timestamps = data[4];
      double[] rawTimestamps = data[5];

      // Rebases timestamps so the first is zero, for example 1000, 1010, 1025 become 0, 10, 25.
      for(int i = 0; i < rawTimestamps.length; ++i) {
         this.diffBuffer[i] = rawTimestamps[i] - rawTimestamps[0];
      }
      double[] diffs = Arrays.copyOf(this.diffBuffer, rawTimestamps.length);

      // One sampling interval from the configured rate is used for every spectral block, including
      // the timestamp rows.
      double dt = 1.0 / Constants.sampleRate;
      fillBlock(this.features, 0, Domain.TIME, signal, dt);
      fillBlock(this.features, 8, Domain.FFT, signal, dt);
      fillBlock(this.features, 15, Domain.TIME, timestamps, dt);
      fillBlock(this.features, 23, Domain.FFT, timestamps, dt);
      fillBlock(this.features, 30, Domain.TIME, diffs, dt);
      fillBlock(this.features, 38, Domain.FFT, diffs, dt);
      // Distribution statistics are computed into their own buffer and then copied whole into
      // features at 45.
      this.computeDistribution(this.sampleStats, signal);
      System.arraycopy(this.sampleStats, 0, this.features, 45, this.sampleStats.length);
      fillBlock(this.features, 81, Domain.TIME, data[6], dt);
      fillBlock(this.features, 89, Domain.FFT, data[6], dt);
      fillBlock(this.features, 96, Domain.TIME, data[7], dt);
      fillBlock(this.features, 104, Domain.FFT, data[7], dt);
      fillBlock(this.features, 111, Domain.TIME, data[8], dt);
      fillBlock(this.features, 119, Domain.FFT, data[8], dt);
      fillBlock(this.features, 126, Domain.TIME, data[9], dt);
      fillBlock(this.features, 134, Domain.FFT, data[9], dt);
      return this.features;
   }

   public final void fillStats(double[] target, double[] signal) {
      computeSegmentStats(target, signal, 0, signal.length);
   }

   /**
    * Either domain value writes into target at offset; time blocks take 8 slots and spectral
    * blocks 7, which fixes the offsets in computeFeatures.
    */
   public final void fillBlock(double[] target, int offset, Domain domain, double[] signal, double dt) {
      if (domain == Domain.TIME) {
         fillStats(this.timeBuffer, signal);
         System.arraycopy(this.timeBuffer, 0, target, offset, this.timeBuffer.length);
      } else if (domain == Domain.FFT) {
         computeSpectralFeatures(this.fftFeatures, signal, dt);
         System.arraycopy(this.fftFeatures, 0, target, offset, this.fftFeatures.length);
      }
   }

   /**
    * Layout of output: 0 median, 1 midrange, 2 to 17 count, stats and spectrum of samples above
    * the mean, 18 to 33 the same for samples below it, 34 max minus mean, 35 mean minus min.
    */
   public final void computeDistribution(double[] output, double[] signal) {
      int signalLen = signal.length;
      Arrays.fill(output, 0.0);
      System.arraycopy(signal, 0, this.sortBuffer, 0, signal.length);
      Arrays.sort(this.sortBuffer, 0, signalLen);
      // Even length averages the two middle values, so 4 samples use sorted positions 1 and 2; odd
      // length 5 gives floor of 2.5, position 2.
      if (signalLen % 2 == 0) {
         output[0] = (this.sortBuffer[signalLen / 2 - 1] + this.sortBuffer[signalLen / 2]) / 2.0;
      } else {
         double index = (signalLen + 0) / 2.0;
         output[0] = this.sortBuffer[(int)Math.floor(index)];
      }

      output[1] = (this.sortBuffer[0] + this.sortBuffer[signalLen - 1]) / 2.0;
      double mean = VectorOps.mean(signal);
      double dt = 1.0 / Constants.sampleRate;
      Arrays.fill(this.partBuffer, 0.0);
      double sum = 0.0;
      int count = 0;

      int offset;
      for(offset = 0; offset < signal.length; ++offset) {
         if (signal[offset] > mean) {
            this.partBuffer[count] = signal[offset];
            sum += signal[offset];
            ++count;
         }
      }

      // With no samples above the mean the padding value stays at the sum, which is zero.
      double fillMean = sum;
      if (count != 0) {
         fillMean = sum / count;
      }

      // Centres the selected samples in the 128-slot buffer and pads both sides with their mean,
      // so the spectrum sees a full-length signal without jumps at the edges.
      this.padSpectrum(this.partBuffer, count, fillMean);
      offset = (this.partBuffer.length - count) / 2;
      // Statistics cover only the centred real samples; when count is zero the range is empty and
      // the mean is 0 divided by 0.
      this.computeSegmentStats(this.timeBuffer, this.partBuffer, offset, offset + count);
      output[2] = count;
      System.arraycopy(this.timeBuffer, 0, output, 3, this.timeBuffer.length);
      this.computeSpectralFeatures(this.fftFeatures, this.partBuffer, dt);
      System.arraycopy(this.fftFeatures, 0, output, 11, this.fftFeatures.length);
      Arrays.fill(this.partBuffer, 0.0);
      sum = 0.0;
      count = 0;

      for(offset = 0; offset < signal.length; ++offset) {
         if (signal[offset] < mean) {
            this.partBuffer[count] = signal[offset];
            sum += signal[offset];
            ++count;
         }
      }

      fillMean = sum;
      if (count != 0) {
         fillMean = sum / count;
      }

      this.padSpectrum(this.partBuffer, count, fillMean);
      offset = (this.partBuffer.length - count) / 2;
      this.computeSegmentStats(this.timeBuffer, this.partBuffer, offset, offset + count);
      output[18] = count;
      System.arraycopy(this.timeBuffer, 0, output, 19, this.timeBuffer.length);
      this.computeSpectralFeatures(this.fftFeatures, this.partBuffer, dt);
      System.arraycopy(this.fftFeatures, 0, output, 27, this.fftFeatures.length);
      output[34] = this.sortBuffer[signalLen - 1] - mean;
      output[35] = mean - this.sortBuffer[0];
   }

   /**
    * Shifts the first dataLen values right by offset in place, looping from the end so each source
    * slot is read before it is overwritten; with 128 slots and 100 values the data lands in 14 to
    * 113 and padding fills the rest.
    */
   public final void padSpectrum(double[] buffer, int dataLen, double padding) {
      int offset = (buffer.length - dataLen) / 2;

      for(int i = buffer.length - 1; i >= 0; --i) {
         if (i >= dataLen + offset || i < offset) {
            buffer[i] = padding;
         } else {
            buffer[i] = buffer[i - offset];
         }
      }

   }

   /**
    * Works over the half-open range startIdx to endIdx and writes mean, standard deviation, mean
    * over deviation, largest value, smallest value, their difference, crossing count and average
    * crossing spacing.
    */
   public void computeSegmentStats(double[] output, double[] signal, int startIdx, int endIdx) {
      Arrays.fill(output, 0.0);
      double sampleCount = endIdx - startIdx;
      double sum = 0.0;

      for(int i = startIdx; i < endIdx; ++i) {
         sum += signal[i];
      }

      double mean = sum / sampleCount;
      double maxVal = Double.MAX_VALUE;
      double minVal = -Double.MAX_VALUE;
      double varianceSum = 0.0;
      double lastSign = 0.0;
      int firstZeroCross = Integer.MAX_VALUE;
      int lastZeroCross = Integer.MIN_VALUE;
      int numZeroCrosses = 0;

      for(int i = startIdx; i < endIdx; ++i) {
         varianceSum += (signal[i] - mean) * (signal[i] - mean);
         // minVal starts at the lowest double and keeps the largest sample, maxVal the smallest,
         // so output 3 holds the maximum and output 4 the minimum.
         if (minVal < signal[i]) {
            minVal = signal[i];
         }

         if (maxVal > signal[i]) {
            maxVal = signal[i];
         }

         double signCenter = Math.signum(signal[i] - mean);
         // A crossing is a change of sign about the mean; a sample exactly on the mean sets
         // lastSign to zero, so the next nonzero sample counts even if its sign repeats.
         if (i > startIdx && signCenter != 0.0 && signCenter != lastSign) {
            if (firstZeroCross == Integer.MAX_VALUE) {
               firstZeroCross = i;
            }

            ++numZeroCrosses;
            lastZeroCross = i;
         }

         lastSign = signCenter;
      }

      double std = Math.sqrt(varianceSum / sampleCount);
      double relMeanBias = 0.0;
      if (std != 0.0) {
         relMeanBias = mean / std;
      }

      double avgCrossInterval = 0.0;
      if (numZeroCrosses > 1) {
         // Crossings at 3, 7 and 11 give (11 minus 3) over 2, a spacing of 4.
         avgCrossInterval = (lastZeroCross - firstZeroCross) / (numZeroCrosses - 1.0);
      }

      output[0] = mean;
      output[1] = std;
      output[2] = relMeanBias;
      output[3] = minVal;
      output[4] = maxVal;
      output[5] = minVal - maxVal;
      output[6] = numZeroCrosses;
      output[7] = avgCrossInterval;
   }

   public void computeSpectralFeatures(double[] output, double[] signal, double dt) {
      int n = signal.length;
      int freqLen = n / 2 + 1;
      // Buffers, window and frequency axis are rebuilt only when the signal length changes.
      if (this.fftReal == null || this.fftReal.length != n) {
         this.fftReal = new double[n];
         this.fftImag = new double[n];
         this.window = new double[n];
         this.magnitudes = new double[freqLen];
         this.frequencies = new double[freqLen];
         this.powers = new double[freqLen];
         this.weights = new double[freqLen];
         this.fillHannWindow(this.window);

         for(int i = 0; i < this.frequencies.length; ++i) {
            // Bins run linearly from zero up to half the sample rate; with dt of 0.01 and 65 bins,
            // bin 64 is 50.
            this.frequencies[i] = i * (1.0 / dt) / 2.0 / (freqLen - 1);
         }
      }

      Arrays.fill(output, 0.0);
      System.arraycopy(signal, 0, this.fftReal, 0, n);
      Arrays.fill(this.fftImag, 0.0);
      // Removes the mean and applies the Hann window, then reads the first freqLen bins from
      // fftReal and fftImag after the transform.
      double mean = VectorOps.mean(this.fftReal);
      VectorOps.subtract(this.fftReal, this.fftReal, mean);

      for(int i = 0; i < this.fftReal.length; ++i) {
         this.fftReal[i] *= this.window[i];
      }

      Fft.transform(this.fftReal, this.fftImag);
      double maxMag = -Double.MAX_VALUE;
      Arrays.fill(this.powers, 0.0);
      double totalMagnitude = 0.0;
      double energy = 0.0;

      for(int i = 0; i < freqLen; ++i) {
         this.magnitudes[i] = Math.abs(Math.sqrt(this.fftReal[i] * this.fftReal[i] + this.fftImag[i] * this.fftImag[i])) * 2.0 / freqLen;
         // Written as not-greater so a NaN magnitude also replaces the running maximum.
         if (!(maxMag > this.magnitudes[i])) {
            maxMag = this.magnitudes[i];
         }

         totalMagnitude += this.magnitudes[i];
         double squared = this.magnitudes[i] * this.magnitudes[i];
         // Power here is the magnitude raised to the fourth; these are normalised by their total
         // to weight the centroid.
         double power = squared * squared;
         energy += power;
         this.powers[i] = power;
      }

      double meanMag = totalMagnitude / this.magnitudes.length;
      double centroid = 0.0;
      double entropy = 0.0;

      for(int i = 0; i < freqLen; ++i) {
         this.powers[i] = energy == 0.0 ? 0.0 : this.powers[i] / energy;
         centroid += this.powers[i] * this.frequencies[i];
         double share;
         if (totalMagnitude == 0.0) {
            share = 0.0;
         } else {
            share = this.magnitudes[i] / totalMagnitude;
         }

         // Avoid log(0) for empty bins
         if (share == 0.0) {
            share = 1.0E-7;
         }

         entropy -= share * Math.log(share);
      }

      // Weights combine each magnitude with its frequency; their mean and mean over deviation fill
      // outputs 4 and 5.
      VectorOps.multiply(this.weights, this.magnitudes, this.frequencies);
      double sum = VectorOps.mean(this.weights);
      double weight = VectorOps.stdDev(this.weights, sum);
      double weightRatio = weight == 0.0 ? 0.0 : sum / weight;
      double magStd = VectorOps.stdDev(this.magnitudes, meanMag);
      output[0] = centroid;
      output[1] = magStd != 0.0 ? meanMag / magStd : 0.0;
      output[2] = meanMag;
      output[3] = maxMag;
      output[4] = sum;
      output[5] = weightRatio;
      output[6] = entropy;
   }

   public final void fillHannWindow(double[] output) {
      int length = output.length;

      for(int i = 0; i < length; ++i) {
         // Symmetric window, zero at both ends and one in the middle; length 5 gives 0, 0.5, 1,
         // 0.5, 0.
         output[i] = 0.5 - 0.5 * Math.cos((Math.PI * 2D) * i / (length - 1));
      }

   }

   public static enum Domain {
      TIME,
      FFT;

      private Domain() {
      }
   }
}
