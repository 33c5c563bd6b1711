package app.signal;

/** Settings of the feature extractor. */
public final class Constants {
   /** Samples per second of the input rows; a rate of 100 gives a sample spacing dt of 0.01. */
   public static final int sampleRate = 100;

   private Constants() {
   }
}
