/*
 * Computes an unnormalized forward DFT in place over parallel real and imaginary arrays.
 * Power-of-two lengths take an iterative radix-2 path: first a bit-reversal reordering, then
 * butterfly stages. Other lengths fall back to an O(n²) direct sum.
 */
package app.signal;

/** In-place discrete Fourier transform of a complex signal held as real and imaginary parts. */
public final class Fft {
   private Fft() {
   }

   /** Replaces (real, imag) by its forward transform: radix-2 for power-of-two lengths, else a direct sum. */
   public static void transform(double[] real, double[] imag) {
      int n = real.length;
      if (n == 0) {
         return;
      }
      // n & (n - 1) is zero only for powers of two. For n = 12 it is 12 & 11 = 8, so the direct
      // sum is used. For n = 1 it is 0, and both loops below do nothing.
      if ((n & (n - 1)) != 0) {
         direct(real, imag);
         return;
      }
      // Here j is the bit-reversed form of i, incremented from the top bit down. For n = 8, i = 1
      // gives j = 4 and i = 3 gives j = 6. Swapping only when i < j moves each pair once.
      for (int i = 1, j = 0; i < n; ++i) {
         int bit = n >> 1;
         for (; (j & bit) != 0; bit >>= 1) {
            j ^= bit;
         }
         j ^= bit;
         if (i < j) {
            double t = real[i]; real[i] = real[j]; real[j] = t;
            t = imag[i]; imag[i] = imag[j]; imag[j] = t;
         }
      }
      // Each stage doubles len. Every butterfly sets a to a + w·b and b to a − w·b, with twiddle w
      // = e^(−2πik/len).
      for (int len = 2; len <= n; len <<= 1) {
         double angle = -2.0 * Math.PI / len;
         for (int start = 0; start < n; start += len) {
            for (int k = 0; k < len / 2; ++k) {
               double wr = Math.cos(angle * k);
               double wi = Math.sin(angle * k);
               int a = start + k;
               int b = a + len / 2;
               double xr = real[b] * wr - imag[b] * wi;
               double xi = real[b] * wi + imag[b] * wr;
               real[b] = real[a] - xr;
               imag[b] = imag[a] - xi;
               real[a] += xr;
               imag[a] += xi;
            }
         }
      }
   }

   /**
    * Each output reads every input, so results go to fresh arrays and are copied back. imag must
    * be at least as long as real.
    */
   private static void direct(double[] real, double[] imag) {
      int n = real.length;
      double[] outR = new double[n];
      double[] outI = new double[n];
      for (int k = 0; k < n; ++k) {
         for (int t = 0; t < n; ++t) {
            double angle = -2.0 * Math.PI * k * t / n;
            outR[k] += real[t] * Math.cos(angle) - imag[t] * Math.sin(angle);
            outI[k] += real[t] * Math.sin(angle) + imag[t] * Math.cos(angle);
         }
      }
      System.arraycopy(outR, 0, real, 0, n);
      System.arraycopy(outI, 0, imag, 0, n);
   }
}
