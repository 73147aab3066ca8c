/*
 * Compares camera frames by color: computeHistograms builds one 256-bin histogram per RGB channel
 * and stretches each to 0..255, compareHistograms turns matching pairs into Hellinger-style
 * distances, and computeComparison stores the red, green and blue results in the shared
 * comparisonResult. computeMatchPercentage adds a coarse pixel-equality score to the same object,
 * and dominantColorMosaic renders a reduced image of pure red, green or blue blocks. Each method
 * catches its own errors, reports them to ErrorReporter's monitor when one is set, logs them, and
 * returns an empty, partial or fallback value instead of throwing.
 */
package co.belrabex.hypersnapsdk.imaging;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.utils.ErrorUtils;
import co.belrabex.hypersnapsdk.model.ImageComparisonObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageHelper {


    /**
     * Shared instance created lazily by getInstance; the field is public, so it can also be set
     * directly.
     */
    public static ImageHelper instance = null;


    /**
     * count is set back to 0 by reset; the two 2500-byte buffers are not touched by any method
     * here.
     */
    public int count = 0;
    public byte[] buffer1 = new byte[2500];
    public byte[] buffer2 = new byte[2500];

    /**
     * One results object reused across calls: computeComparison and computeMatchPercentage
     * overwrite its fields and reset clears its lists.
     */
    public ImageComparisonObj comparisonResult = new ImageComparisonObj();

    /**
     * Progress flag; the only write here is reset setting it to false.
     */
    public AtomicBoolean inProgress = new AtomicBoolean(false);


    public ImageHelper() {
    }


    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static ImageHelper getInstance() {
        if (instance == null) {
            instance = new ImageHelper();
        }
        return instance;
    }

    /**
     * Rounds to two decimals by scaling, rounding and dividing: 1.23456f becomes 123.456, rounds
     * to 123, then 1.23.
     */
    public double roundToHundredths(float distanceFloat) {
        return (double) Math.round(distanceFloat * 100d) / 100d;
    }

    /**
     * Find the Hellinger distance between two arrays of histograms.
     * <p>
     * Hellinger distance is a Statistical distance.
     * It is based on Hellinger integral and measures diversity between two probability distributions.
     *
     * @param arr_normalized_histogram_1
     * @param arr_normalized_histogram_2
     * @return the distance, or 0 on error
     */

    public final float histogramDistance(Integer[] arr_normalized_histogram_1,
                                         Integer[] arr_normalized_histogram_2) {// Hellinger
        // Sums the squared differences of the square roots of each bin pair and multiplies the
        // root of that sum by 1/sqrt(2), so identical histograms give 0. The bins come from
        // normalizeHistogram in 0..255, so the result can exceed 1: one bin at 255 against 0 with
        // all others equal gives sqrt(255) × 0.707, about 11.29.
        float finalAns;
        try {
            float sum = 0;
            // Runs over the first array's length; a shorter second array throws, which is caught
            // and reported, and 0 is returned, the same value as identical input.
            for (int i = 0; i < arr_normalized_histogram_1.length; i++) {
                // safeSqrt maps zero or negative bins to 0, so no NaN enters the sum.
                final float res1 = safeSqrt((float) (arr_normalized_histogram_1[i]));
                final float res2 = safeSqrt((float) (arr_normalized_histogram_2[i]));

                sum += Math.pow((res1 - res2), 2);
            }

            final float left = 1 / safeSqrt(2.0f);
            final float right = safeSqrt(sum);
            finalAns = left * right;
        } catch (Exception e) {
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
            Log.e("ImageHelper", e.toString());
            return 0f;
        }
        return finalAns;
    }

    /**
     * Computes raw histograms
     *
     * @param image
     * @return a list of red, green, blue histograms
     */
    public List<Integer[]> computeHistograms(Bitmap image) {
        // The list ends up with either all three histograms in red, green, blue order, which
        // computeComparison relies on, or none at all when reading pixels fails, for example for a
        // null bitmap.
        List<Integer[]> arr_histograms = new ArrayList<Integer[]>();
        try {
            Integer[] raw_histogram_red = new Integer[256];
            Arrays.fill(raw_histogram_red, 0);
            Integer[] raw_histogram_green = new Integer[256];
            Arrays.fill(raw_histogram_green, 0);
            Integer[] raw_histogram_blue = new Integer[256];
            Arrays.fill(raw_histogram_blue, 0);

            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();

            // Copies all pixels into one int array with stride equal to the width, so index i is
            // row i / width, column i % width; the whole image is held as width × height ints at
            // once.
            int[] pixel_data = new int[image.getWidth() * image.getHeight()];
            image.getPixels(pixel_data, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

            int totalPixels = image.getWidth() * image.getHeight();
            for (int i = 0; i < totalPixels; i++) {
                int pixelRed = Color.red(pixel_data[i]);
                int pixelGreen = Color.green(pixel_data[i]);
                int pixelBlue = Color.blue(pixel_data[i]);

                // Each 0..255 channel value is used directly as the bin index.
                int index = pixelRed;
                raw_histogram_red[index++]++;
                index = pixelGreen;
                raw_histogram_green[index++]++;
                index = pixelBlue;
                raw_histogram_blue[index]++;
            }

            // Each channel is stretched on its own, so the three histograms share a 0..255 scale
            // but lose their absolute counts.
            Integer[] arr_normalized_histogram = normalizeHistogram(raw_histogram_red);
            arr_histograms.add(arr_normalized_histogram);
            arr_normalized_histogram = normalizeHistogram(raw_histogram_green);
            arr_histograms.add(arr_normalized_histogram);
            arr_normalized_histogram = normalizeHistogram(raw_histogram_blue);
            arr_histograms.add(arr_normalized_histogram);

        } catch (Exception e) {
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
            Log.e("ImageHelper", e.toString());
        }
        return arr_histograms;
    }

    /**
     * Compares histograms
     *
     * @param partition_frame1_histograms
     * @param partition_frame2_histograms
     * @return the differences in each channel as a float
     */
    public List<Float> compareHistograms(List<Integer[]> partition_frame1_histograms,
                                         List<Integer[]> partition_frame2_histograms) {
        // Pairs are taken by index up to the first list's size; if the second list is shorter, the
        // lookup throws at the first missing index and the scores gathered so far are returned.
        List<Float> arr_compare = new ArrayList<Float>();
        try {
            int i;
            for (i = 0; i < partition_frame1_histograms.size(); i++) {
                float compare_score = histogramDistance(partition_frame1_histograms.get(i), partition_frame2_histograms.get(i));
                arr_compare.add(compare_score);
            }
        } catch (Exception e) {
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
            Log.e("ImageHelper", e.toString());
        }
        return arr_compare;
    }

    /**
     * Min-max stretch into a fresh array: the smallest bin becomes 0, the largest 255, the rest
     * linear between. With min 10 and max 110, a bin of 60 maps to round(50 × 255 / 100) =
     * round(127.5) = 128.
     */
    public final Integer[] normalizeHistogram(Integer[] raw_histogram_red) {
        try {
            Integer[] arr_normalized_histogram_red = new Integer[256];
            Arrays.fill(arr_normalized_histogram_red, 0);

            Float min = Float.valueOf(Collections.min(Arrays.asList(raw_histogram_red)));
            Float max = Float.valueOf(Collections.max(Arrays.asList(raw_histogram_red)));
            // When every bin is equal, range is 0 and each bin computes 0/0 in float, giving NaN,
            // which Math.round turns into 0, so the result is all zeros.
            Float range = max - min;
            for (int i = 0; i < raw_histogram_red.length; i++) {
                arr_normalized_histogram_red[i] = Math.round(((((float) (raw_histogram_red[i]) - min)) * (255) / (range)) + (0));
            }
            return arr_normalized_histogram_red;
        } catch (Exception e) {
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
            Log.e("ImageHelper", e.toString());
        }
        // On failure the input array itself is returned, not normalized.
        return raw_histogram_red;
    }

    /**
     * Returns 0 for zero, negative and NaN input, since NaN > 0 is false.
     */
    public float safeSqrt(float value) {
        if (value > 0)
            return (float) Math.sqrt(value);
        else
            return 0;
    }

    /**
     * Shrinks the bitmap to a quarter of its width and height, then paints each 8 by 8 block of
     * the reduced image pure red, green or blue, whichever channel sums highest in that block.
     * Returns null on any exception or OutOfMemoryError, including a bitmap under 4 pixels on a
     * side, whose scaled width or height would be 0.
     */
    public Bitmap dominantColorMosaic(Bitmap sourceDominantImage) {
        int NUM_ROWS = 4;
        int NUM_COLUMNS = 4;
        // side length of each block that is filled with one dominant colour
        int AREA_OF_IMAGE = 8;
        try {
            // creates the shared instance if it does not exist yet
            getInstance();
            sourceDominantImage = Bitmap.createScaledBitmap(
                    sourceDominantImage, sourceDominantImage.getWidth() / NUM_COLUMNS, sourceDominantImage.getHeight() / NUM_ROWS, false);
            // The output has the reduced size and the source's config; every pixel is later
            // overwritten because the blocks tile the whole image.
            Bitmap newImage = Bitmap.createBitmap(sourceDominantImage.getWidth(), sourceDominantImage.getHeight(), sourceDominantImage.getConfig());

            if (newImage != null) {
                for (int x = 0; x < sourceDominantImage.getWidth(); x += AREA_OF_IMAGE) {
                    for (int y = 0; y < sourceDominantImage.getHeight(); y += AREA_OF_IMAGE) {
                        // Edge blocks are clipped: a reduced width of 100 gives blocks at x = 0,
                        // 8, ..., 96, and the last is min(8, 4) = 4 pixels wide.
                        int blockWidth = Math.min(AREA_OF_IMAGE, sourceDominantImage.getWidth() - x);
                        int blockHeight = Math.min(AREA_OF_IMAGE, sourceDominantImage.getHeight() - y);
                        // The buffer is sized for the whole reduced image, but getPixels fills
                        // only blockHeight rows of blockWidth values from offset 0 with the
                        // image's stride; the rest stays 0 and adds nothing to the sums.
                        int[] pixels = new int[sourceDominantImage.getWidth() * sourceDominantImage.getHeight()];
                        try {
                            int s_width = sourceDominantImage.getWidth();
                            sourceDominantImage.getPixels(pixels, 0, s_width, x, y, blockWidth, blockHeight);
                        } catch (Exception e) {
                            // A failed read is only logged; the buffer stays all zero, every sum
                            // is 0 and the tie rule paints the block red.
                            Log.e("exception", ErrorUtils.getStackTraceString(e));
                        }

                        int red = 0;
                        int green = 0;
                        int blue = 0;
                        for (int i = 0; i < sourceDominantImage.getWidth() * sourceDominantImage.getHeight(); ++i) {
                            int pixelColor = pixels[i];
                            red += Color.red(pixelColor);
                            green += Color.green(pixelColor);
                            blue += Color.blue(pixelColor);
                        }
                        int dominantColorS;
                        // Ties go to red first, then green, so an exactly gray block is painted
                        // red.
                        if (red >= green && red >= blue) {
                            dominantColorS = Color.rgb(255, 0, 0);
                        } else if (green >= red && green >= blue) {
                            dominantColorS = Color.rgb(0, 255, 0);
                        } else {
                            dominantColorS = Color.rgb(0, 0, 255);
                        }
                        // setPixels reads blockWidth by blockHeight values with the output's
                        // stride, so a full-image-sized buffer always covers the block.
                        int[] dominantColor = new int[sourceDominantImage.getWidth() * sourceDominantImage.getHeight()];
                        Arrays.fill(dominantColor, dominantColorS);
                        newImage.setPixels(dominantColor, 0, newImage.getWidth(), x, y, blockWidth, blockHeight);
                    }
                }
                return newImage;
            }
        } catch (OutOfMemoryError e) {
            Log.e("ImageHelper", ErrorUtils.getStackTraceString(e));
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }

        } catch (Exception e) {
            Log.e("ImageHelper", ErrorUtils.getStackTraceString(e));
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }

        }
        return null;
    }


    /**
     *
     * @param previousFrame current frame
     * @param newFrame new frame to compare
     */
    public void computeComparison(Bitmap previousFrame, Bitmap newFrame) {
        try {
            // Earlier values in comparisonResult survive when either histogram list is empty,
            // because compareHistograms then returns no scores and nothing is written.
            List<Integer[]> histogramPrevious = computeHistograms(previousFrame);
            List<Integer[]> histogramNew = computeHistograms(newFrame);
            List<Float> comparisonResultInternal = compareHistograms(histogramPrevious, histogramNew);
            if (!comparisonResultInternal.isEmpty()) {
                // Indices 0, 1 and 2 are red, green and blue, in the order computeHistograms adds
                // them.
                comparisonResult.redChannelDistance = comparisonResultInternal.get(0);
                comparisonResult.greenChannelDistance = comparisonResultInternal.get(1);
                comparisonResult.blueChannelDistance = comparisonResultInternal.get(2);
            }
        } catch (Exception e) {
            if (ErrorReporter.getInstance().errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
            Log.e("ImageHelper", e.toString());
        }
    }

    /**
     *
     * @param previousFrame current frame
     * @param newFrame new frame to compare
     * @return Percentage value of similarity between two frames
     */
    public float computeMatchPercentage(Bitmap previousFrame, Bitmap newFrame) {
        // Samples every 8th pixel in both directions over previousFrame's size and counts exact
        // ARGB matches with newFrame at the same coordinates; if newFrame is smaller, the first
        // out-of-range read throws, is caught, and the score uses the samples counted up to then.
        int totalIterations = 0;
        int matchedCount = 0;
        try {
            for (int i = 0; i < previousFrame.getWidth(); i += 8) {
                for (int j = 0; j < previousFrame.getHeight(); j += 8) {
                    totalIterations++;
                    if (previousFrame.getPixel(i, j) == newFrame.getPixel(i, j)) {
                        matchedCount++;
                    }
                }
            }
        } catch (Exception e) {
            if (TextHelper.logException(e, "ImageHelper").errorMonitor != null) {
                ErrorReporter.getInstance().errorMonitor.reportException(e);
            }
        }
        // Integer division happens before the float conversion, so the score is whole: 7 matches
        // in 9 samples gives 700 / 9 = 77, not 77.8. Math.max(totalIterations, 1) keeps a
        // zero-size frame from dividing by zero and yields 0.
        float result = (matchedCount * 100) / Math.max(totalIterations, 1);
        comparisonResult.similarityScore = result;
        return result;
    }

    public final void reset() {
        // Clears the stored per-frame lists, the progress flag and the counter; the similarity
        // score and channel distances keep their last values until the next comparison.
        comparisonResult.frameDistanceValue.clear();
        comparisonResult.frameDataLength.clear();
        inProgress.set(false);
        count = 0;

    }


}
