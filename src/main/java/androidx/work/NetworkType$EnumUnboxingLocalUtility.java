/*
 * Static helpers with no shared state, so each method stands alone and can be called in any order.
 * They build strings by concatenation, assemble small maps and a BillingResult, and write log
 * lines and bundle timestamps. Several of them add two ints to a value returned by a library size
 * method. Others map small ints starting at 1 to fixed names, either throwing or returning the
 * text "null" when the value is unknown.
 */
package androidx.work;

import android.os.Bundle;
import android.os.Parcel;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.play_billing.zzgr;
import com.google.firebase.encoders.proto.AtProtobuf$ProtobufImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NetworkType$EnumUnboxingLocalUtility {
    /**
     * Int arithmetic wraps on overflow, so a large hash times the multiplier can come out
     * negative, e.g. (Integer.MAX_VALUE + 1) * 1 gives Integer.MIN_VALUE.
     */
    public static int hashMix(int offset, int multiplier, String text) {
        return (text.hashCode() + offset) * multiplier;
    }

    public static int sumSerializedSizes(int value, int first, int second) {
        return zzgym.zzD(value) + first + second;
    }

    /**
     * Appends to the caller's builder rather than a copy, so the returned string also holds
     * anything already in it: a builder holding "a" with text "b" and ch ',' returns "ab,".
     */
    public static String appendCharToBuilder(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }

    public static StringBuilder newFiveStringBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static int sumSizesWithOffset(int value, int first, int second) {
        return zzlm.zzz(value) + first + second;
    }

    /**
     * The prefix is appended before the number, so prefix "id=" and value 7 add "id=7" to whatever
     * the builder already held.
     */
    public static String appendIntToBuilder(int value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    // Returns twice the quotient value / divisor, plus addend.
    public static int halveAndAdd(int value, int divisor, int addend) {
        // Integer division truncates before doubling, so value 7, divisor 2 and addend 1 gives 3 +
        // 3 + 1 = 7, not 8; a divisor of 0 throws ArithmeticException.
        int quotient = value / divisor;
        return quotient + quotient + addend;
    }

    public static int sumSizesWithOffsetAlt(int value, int first, int second) {
        return zzgr.zzz(value) + first + second;
    }

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    public static String buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    // States 4 and 5 are complete; any value outside 1..5 throws.
    public static boolean getIsComplete(int state) {
        switch (state) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static void logConcatenated(String suffix, String prefix, String tag) {
        // String.valueOf turns a null suffix into the text "null". The tag goes first and the
        // joined message second.
        zzea.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    public static Object getListItem(zzbk operation, int count, List arguments, int index) {
        // zzh.zza receives the operation's name, the count and the list before the item is read,
        // so that call always runs first; an index outside the list then throws
        // IndexOutOfBoundsException.
        zzh.zza(operation.name(), count, arguments);
        return arguments.get(index);
    }

    public static Map toUnmodifiableMap(HashMap source) {
        // The source is copied first, so later changes to it do not show through, and the returned
        // view throws UnsupportedOperationException on any write.
        return Collections.unmodifiableMap(new HashMap(source));
    }

    public static void logMessage(int value, String prefix, String tag) {
        zzea.zzf(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void putIntPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // The ints are autoboxed, and if both keys are equal the second value replaces the first.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after the binder is read, so the caller must not use it
        // after this returns.
        parcel.recycle();
        return wrapper;
    }

    public static String getOptionKey(int option) {
        switch (option) {
            case 1:
                return "account_selection_token";
            case 2:
                return "account_selection_state";
            case 3:
                return "allow_multiple";
            case 4:
                return "mimetypes";
            case 5:
                return "file_ids";
            case 6:
                return "trigger_onepick";
            default:
                // Any option outside 1..6 makes throw null raise a NullPointerException instead of
                // returning a key.
                throw null;
        }
    }

    public static void putCurrentTime(DefaultClock clock, Bundle bundle, String key) {
        // getClass() makes a null clock throw NullPointerException before the bundle is touched.
        // The stored time comes from System.currentTimeMillis, not from the clock.
        clock.getClass();
        bundle.putLong(key, System.currentTimeMillis());
    }

    public static HashMap createSingleEntryMap(Class type, AtProtobuf$ProtobufImpl value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    public static String decodeStageToString(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                // Unknown stages return the four-letter string "null", not a null reference. The
                // same holds for the network type and data source mappings below.
                return "null";
        }
    }

    public static String appendLongToString(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String networkTypeToString(int networkType) {
        switch (networkType) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    public static String dataSourceToString(int dataSource) {
        switch (dataSource) {
            case 1:
                return "LOCAL";
            case 2:
                return "REMOTE";
            case 3:
                return "DATA_DISK_CACHE";
            case 4:
                return "RESOURCE_DISK_CACHE";
            case 5:
                return "MEMORY_CACHE";
            default:
                return "null";
        }
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
