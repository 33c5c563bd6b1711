package app.signal;

/** Element-wise helpers over double arrays used by the feature extractor. */
public final class VectorOps {
   private VectorOps() {
   }

   public static double mean(double[] values) {
      double sum = 0.0;
      for (double v : values) {
         sum += v;
      }
      return sum / values.length;
   }

   /** Population standard deviation around the given mean. */
   public static double stdDev(double[] values, double mean) {
      double sum = 0.0;
      for (double v : values) {
         sum += (v - mean) * (v - mean);
      }
      return Math.sqrt(sum / values.length);
   }

   /** output[i] = values[i] - scalar; output may be values itself. */
   public static void subtract(double[] output, double[] values, double scalar) {
      for (int i = 0; i < values.length; ++i) {
         output[i] = values[i] - scalar;
      }
   }

   /** output[i] = a[i] * b[i] over the length of output. */
   public static void multiply(double[] output, double[] a, double[] b) {
      for (int i = 0; i < output.length; ++i) {
         output[i] = a[i] * b[i];
      }
   }
}
