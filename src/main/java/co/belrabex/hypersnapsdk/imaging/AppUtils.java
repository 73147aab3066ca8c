/*
 * Static helpers shared by the imaging code: sRGB-aware color blending, image orientation and type
 * detection over a list of Glide header parsers, wrappers around Lottie keyframe parsing, HTTP
 * cache and charset header parsing for Volley, and a few small checks. loadStrings must run before
 * the face-capture text fields are read, because they stay null until then. Header detection marks
 * the stream once and resets it after every parser, so each parser reads from the same start.
 * parseCacheEntry sends every date header through parseHttpDate, so an unparseable date becomes 0
 * and the Expires rule no longer applies.
 */
package co.belrabex.hypersnapsdk.imaging;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;

import app.sqlutil.TextHelper;

import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.network.ApiClient;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.KeyframesParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.ValueParser;
import com.airbnb.lottie.parser.moshi.JsonEncodingException;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.ImageHeaderParserUtils$OrientationReader;
import com.bumptech.glide.load.ImageHeaderParserUtils$TypeReader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import in.rebase.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class AppUtils {
    /**
     * Prompt texts for the face-capture screen; all stay null until loadStrings fills them from
     * the app resources, and each later call overwrites them.
     */
    public static String faceCaptureActivityText;
    public static String moveAwayText;
    public static String faceFoundText;
    public static String faceNotFoundText;
    public static String lookStraightText;
    public static String autoCaptureWaitText;
    public static String autoCaptureActionText;


    /**
     * Converts one sRGB channel in 0..1 to linear light with the piecewise sRGB curve: at or below
     * 0.04045 it divides by 12.92, above it uses the 2.4 power segment, so 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float c) {
        return c <= 0.04045f ? c / 12.92f : (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear: 0.0031308 is where the linear segment meets the power segment in
     * linear space, so 0.214 comes back as about 0.5.
     */
    public static float linearToSrgb(float c) {

        if (c <= 0.0031308f) {
            return 12.92f * c;
        } else {
            return (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f);
        }
    }


    /**
     * Reads the face-capture strings in the context's current locale; the values are copied once,
     * so a later locale change is not reflected until this runs again.
     */
    public static void loadStrings(Context context) {
        faceNotFoundText = context.getResources().getString(R.string.faceCaptureFaceNotFound);
        faceFoundText = context.getResources().getString(R.string.faceCaptureFaceFound);
        faceCaptureActivityText = context.getResources().getString(R.string.faceCaptureActivity);
        context.getResources().getString(R.string.moveCloser);
        moveAwayText = context.getResources().getString(R.string.faceCaptureMoveAway);
        lookStraightText = context.getResources().getString(R.string.faceCaptureLookStraight);
        autoCaptureWaitText = context.getResources().getString(R.string.faceCaptureAutoCaptureWait);
        autoCaptureActionText = context.getResources().getString(R.string.faceCaptureAutoCaptureAction);
    }

    /**
     * Blank means null, empty, or made only of characters that trim removes, so "  " and "\t" both
     * count as blank.
     */
    public static boolean isNullOrBlank(String textToCheck) {
        return textToCheck == null || textToCheck.trim().isEmpty();
    }

    /**
     * Precondition guard: a false assertion throws IllegalArgumentException carrying message, a
     * true one does nothing.
     */
    public static void checkArgument(boolean assertion, @NonNull final String message) {
        if (!assertion) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Blends two ARGB colors by ratio, mixing red, green and blue in linear light and alpha
     * directly, then packs the result back into one ARGB int.
     */
    public static int blendColors(float ratio, int startColor, int endColor) {
        // if the colors are the same we don't need to do anything
        if (startColor == endColor) {
            return startColor;
        }

        // Each channel is taken with a shift and a 0xff mask, which also works when alpha sets the
        // sign bit; 0x80FF0000 gives alpha 128/255, about 0.502, and red 1.0. Alpha is not
        // converted because it has no gamma curve.
        final float startA = ((startColor >> 24) & 0xff) / 255f;
        final float startR = srgbToLinear(((startColor >> 16) & 0xff) / 255f);
        final float startG = srgbToLinear(((startColor >> 8) & 0xff) / 255f);
        final float startB = srgbToLinear(((startColor) & 0xff) / 255f);

        final float endA = ((endColor >> 24) & 0xff) / 255f;
        final float endR = srgbToLinear(((endColor >> 16) & 0xff) / 255f);
        final float endG = srgbToLinear(((endColor >> 8) & 0xff) / 255f);
        final float endB = srgbToLinear(((endColor) & 0xff) / 255f);

        // Each channel goes to TextHelper.scaleAndOffsetFloats as end value, start value, ratio
        // and start value; red, green and blue are converted back to sRGB before packing.
        float a = TextHelper.scaleAndOffsetFloats(endA, startA, ratio, startA);
        float r = linearToSrgb(TextHelper.scaleAndOffsetFloats(endR, startR, ratio, startR));
        float g = linearToSrgb(TextHelper.scaleAndOffsetFloats(endG, startG, ratio, startG));
        float b = linearToSrgb(TextHelper.scaleAndOffsetFloats(endB, startB, ratio, startB));

        // Each 0..1 channel is scaled to 0..255 and rounded before shifting: alpha into bits
        // 24-31, red 16-23, green 8-15, blue 0-7.
        return (Math.round(a * 255) << 24) | (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
    }

    /**
     * Given a list of image headers and a method of reading values from each of them, attempts to find an orientation
     * in the headers, and returns the first one found, or {@literal -1} if no orientation is found.
     *
     * @param parsers                a list of image header parsers to check
     * @param orientationReader      a reader that can obtain an orientation from an {@link ImageHeaderParser}.
     */
    public static int readOrientation(@NonNull List<ImageHeaderParser> parsers,
                                      ImageHeaderParserUtils$OrientationReader orientationReader) throws IOException {
        // Parsers are asked in list order and the first answer other than -1 wins, so earlier
        // parsers take priority; an empty list returns -1 without reading anything.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = orientationReader.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Returns the orientation from the first parser that reports one, or -1 for a null stream or
     * when none does.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers,
                                     final InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        final InputStream toRestore;
        // Parsers are followed by reset(), so a stream without mark support is wrapped in Glide's
        // RecyclableBufferedInputStream, which buffers with arrays from byteArrayPool.
        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            toRestore = is;
        }
        // 5 MB read limit for the mark
        toRestore.mark(5242880);
        return readOrientation(parsers, new ImageHeaderParserUtils$OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(toRestore, byteArrayPool);
                } finally {
                    // Resetting in finally rewinds the stream even when the parser throws, so the
                    // next parser starts at the marked position.
                    toRestore.reset();
                }
            }
        });
    }

    /**
     * Asks each parser in turn for the image type and returns the first known one,
     * or {@link ImageType#UNKNOWN} if none of them recognises the image.
     */
    @NonNull
    public static ImageType readImageType(@NonNull List<ImageHeaderParser> parsers,
                                          ImageHeaderParserUtils$TypeReader typeReader) throws IOException {
        // Same first-match rule as readOrientation, with UNKNOWN as the no-answer value; an empty
        // list returns UNKNOWN.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type = typeReader.getType(parser);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Detects the image format with the same mark, ask, reset loop as getOrientation; a null
     * stream gives UNKNOWN. Unlike the orientation path, getType is called without the byte array
     * pool.
     */
    @NonNull
    public static ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
                                         final InputStream is, @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        final InputStream toRestore;
        if (!is.markSupported()) {
            toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
        } else {
            toRestore = is;
        }
        // 5 MB read limit for the mark
        toRestore.mark(5242880);
        return readImageType(parsers, new ImageHeaderParserUtils$TypeReader() {
            @Override
            public ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(toRestore);
                } finally {
                    toRestore.reset();
                }
            }
        });
    }

    public static boolean isMediaStoreUri(final Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Forwards to the ApiClient singleton with null for the two arguments between endPoint and
     * headers; the callback is handed on unchanged.
     */
    public static void callApi(final Context context, final String baseUrl, final String endPoint,
                               final JSONObject headers, final JSONObject postData, final APICompletionCallback completionCallback) {
        ApiClient.getInstance().callApi(context, baseUrl, endPoint, null, null, headers, postData, completionCallback);
    }

    /**
     * scale is handed to KeyframesParser.parse together with the value parser; the final false is
     * passed as is.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, float scale,
                                                       LottieComposition composition, ValueParser<T> valueParser)
            throws JsonEncodingException {
        return KeyframesParser.parse(reader, composition, scale, valueParser, false);
    }

    /**
     * Unscaled variant, the same as calling the scaled overload with scale 1.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition,
                                                       ValueParser<T> valueParser) throws JsonEncodingException {
        return KeyframesParser.parse(reader, composition, 1, valueParser, false);
    }

    /**
     * Color keyframes are parsed without dp scaling, through ColorParser.
     */
    public static AnimatableColorValue parseAnimatableColor(JsonReader reader, LottieComposition composition) throws JsonEncodingException {
        return new AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE));
    }

    /**
     * Parses an HTTP date. Returns 0 if the date cannot be parsed.
     */
    public static long parseHttpDate(String dateStr) {
        // The pattern is the RFC 1123 form used in HTTP headers, read in GMT with Locale.US so
        // English day and month names parse on any device locale. A new SimpleDateFormat is built
        // per call because the class keeps mutable parse state and is not thread-safe.
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz",
                    Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            // Only ParseException is caught; the 0 then means "no date" to parseCacheEntry, whose
            // Expires rule needs serverDate above 0.
            Log.e("Volley", VolleyLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr), e);
            return 0;
        }
    }

    /**
     * Builds a Volley Cache.Entry from the response headers, or returns null when Cache-Control
     * contains no-cache or no-store. Cache-Control, when present, decides both expiry times;
     * otherwise Date and Expires do; with neither, both TTLs stay 0.
     */
    public static Cache.Entry parseCacheEntry(NetworkResponse response) {
        // TTLs are absolute wall-clock milliseconds anchored on this moment; server times only
        // contribute lifetimes, such as Expires minus Date, so a skewed server clock does not
        // shift them.
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;

        long serverDate = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Directives are split on commas, trimmed and matched case-sensitively; unknown
            // directives are skipped.
            String[] tokens = headerValue.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    // no-cache or no-store stops parsing at once and no entry is made, whatever
                    // directives follow.
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=", so "max-age=60" yields 60 seconds; a
                        // non-numeric value leaves maxAge at its earlier value.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // malformed value is ignored
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate="; the value is in seconds.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                        // malformed value is ignored
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    // Either flag makes the hard TTL equal the soft TTL, so no stale window is
                    // granted.
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue);
        }

        long lastModified = 0;
        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }

        serverEtag = headers.get("ETag");

        // Worked example at now = N ms: max-age=60 with stale-while-revalidate=30 gives softTtl
        // N+60000 and ttl N+90000; adding must-revalidate makes ttl N+60000. Cache-Control without
        // max-age gives softTtl N, stale at once.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate
                    ? softExpire
                    : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Without Cache-Control the server's own lifetime, Expires minus Date, is added to
            // now: Expires one hour after Date gives softTtl = ttl = now + 3600000. Expires before
            // Date, or no Date, leaves both at 0.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }

        // The entry keeps the response body, the validators used for revalidation, and both header
        // views: the single-value map and response.allHeaders.
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;

        return entry;
    }

    /**
     * Returns the charset parameter of Content-Type, or defaultCharset when the header or
     * parameter is absent. For "text/html; charset=UTF-8" the split on ';' gives the media type
     * and " charset=UTF-8"; the loop starts at 1 to skip the media type, trims, splits on '=' and
     * returns "UTF-8".
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                // Only a parameter that splits into exactly two parts counts; the name match is
                // case-sensitive, so "Charset" is ignored, and quotes around the value are
                // returned as they are.
                if (pair.length == 2) {
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }

        return defaultCharset;
    }

    public static AnimatableFloatValue parseAnimatableFloat(JsonReader reader,
                                                            LottieComposition composition) throws JsonEncodingException {
        // Defaults to dp scaling.
        return parseAnimatableFloat(reader, composition, true);
    }

    public static AnimatableFloatValue parseAnimatableFloat(JsonReader reader,
                                                            LottieComposition composition,
                                                            boolean isDp) throws JsonEncodingException {
        // With isDp true, values are scaled by Lottie's Utils.dpScale(); otherwise they are kept
        // as authored.
        return new AnimatableFloatValue(parseKeyframes(reader, isDp ? Utils.dpScale() : 1f, composition,
                FloatParser.INSTANCE));
    }

    public static AnimatableIntegerValue parseAnimatableInteger(JsonReader reader, LottieComposition composition)
            throws JsonEncodingException {
        // Integer keyframes are read unscaled.
        return new AnimatableIntegerValue(parseKeyframes(reader, composition, IntegerParser.INSTANCE));
    }

    public static AnimatablePointValue parseAnimatablePoint(JsonReader reader, LottieComposition composition) throws JsonEncodingException {
        // Points are dp-scaled and pass true as the last KeyframesParser flag, where the other
        // helpers here pass false.
        return new AnimatablePointValue(KeyframesParser.parse(reader, composition, Utils.dpScale(),
                PointFParser.INSTANCE, true));
    }

    /**
     * Accepts a size only when neither side is Integer.MIN_VALUE, width is at most 512 and height
     * at most 384; there is no lower bound, so 0x0 passes and 640x480 fails.
     */
    public static boolean isValidSize(int width, int height){
        return (
                width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384
        );
    }
}
