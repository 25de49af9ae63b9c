/*
 * One class implements several unrelated single-method interfaces, and classId chooses the result
 * where a method depends on it. It can act as a pool factory that makes TouchEvent objects, a
 * predicate that accepts everything, or a function that pairs a token string with an
 * AutoValue_InstallationTokenResult. It can also serve as a zzbn source whose value depends on the
 * id, a stack trimmer capped at 1024 frames, or a splash-screen condition. The companion keeps
 * seven shared instances with ids 1-7 and offers static helpers that build ALPN protocol lists.
 */
package com.galvira.puzzlecollection.xor

import android.content.Context
import android.graphics.Rect

import androidx.core.splashscreen.SplashScreen

import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrb
import com.google.android.gms.internal.measurement.zzrn
import com.google.android.gms.measurement.internal.zzbn
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.material.R
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.firebase.inappmessaging.internal.AutoValue_InstallationIdResult
import com.google.firebase.inappmessaging.internal.`InAppMessageStreamManager$$ExternalSyntheticLambda10`
import com.google.firebase.installations.AutoValue_InstallationTokenResult
import com.galvira.myframework.TouchEvent
import com.galvira.myframework.Pool

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import okhttp3.Handshake
import okhttp3.Protocol

import okio.Buffer

// One class serving several unrelated callback roles; classId selects the behaviour where it matters.
class SharedCallbacks(val classId: Int) : Pool.PoolObjectFactory<Any>, Predicate<Any>, Function<Any, Any>, zzbn, SplashScreen.KeepOnScreenCondition, StackTraceTrimmingStrategy {
    /**
     * The argument is not used, and the instance always gets classId 17. shouldKeepOnScreen
     * returns true for it, and zza sends it to the else branch.
     */
    constructor(lambda: `InAppMessageStreamManager$$ExternalSyntheticLambda10`) : this(17)

    companion object {
        // @JvmField exposes each shared instance as a static field. They carry ids 1-7, which
        // select the zza branch.
        @JvmField val sourceFactoryOne = SharedCallbacks(1)
        @JvmField val sourceFactoryTwo = SharedCallbacks(2)
        @JvmField val sourceFactoryThree = SharedCallbacks(3)
        @JvmField val sourceFactoryFour = SharedCallbacks(4)
        @JvmField val sourceFactoryFive = SharedCallbacks(5)
        @JvmField val sourceFactorySix = SharedCallbacks(6)
        @JvmField val sourceFactorySeven = SharedCallbacks(7)
        @JvmStatic
        fun create(context: Context, resId: Int): SharedCallbacks {
            // The resId check runs before any attribute is read.
            Handshake.Companion.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", resId != 0)
            val dayStyle = context.obtainStyledAttributes(resId, R.styleable.MaterialCalendarItem)
            // Rect takes left, top, right, bottom from the indices 0, 2, 1, 3 in that order. Only
            // these four values feed the checks below.
            val cellInsetSize = Rect(
                dayStyle.getDimensionPixelOffset(0, 0),
                dayStyle.getDimensionPixelOffset(2, 0),
                dayStyle.getDimensionPixelOffset(1, 0),
                dayStyle.getDimensionPixelOffset(3, 0))

            Protocol.Companion.getColorStateList(
                context,
                dayStyle,
                4
            )
            Protocol.Companion.getColorStateList(
                context,
                dayStyle,
                9
            )
            Protocol.Companion.getColorStateList(
                context,
                dayStyle,
                7
            )
            dayStyle.getDimensionPixelSize(8, 0)
            ShapeAppearanceModel.builder(
                context,
                dayStyle.getResourceId(5, 0),
                dayStyle.getResourceId(6, 0),
                AbsoluteCornerSize(0f))
                .build()
            // The TypedArray is recycled before the checks, since the checks need only the copied
            // Rect.
            dayStyle.recycle()
            // The result always has classId 8, whatever style was read.
            val result = SharedCallbacks(8)
            Handshake.Companion.checkArgumentNonnegative(cellInsetSize.left)
            Handshake.Companion.checkArgumentNonnegative(cellInsetSize.top)
            Handshake.Companion.checkArgumentNonnegative(cellInsetSize.right)
            Handshake.Companion.checkArgumentNonnegative(cellInsetSize.bottom)
            return result
        }
        @JvmStatic
        fun isAndroid(): Boolean {
            // The constant is on the left, so a missing java.vm.name property gives false instead
            // of throwing.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val result = ArrayList<String>(protocols.size)
            val size = protocols.size
            for (i in 0 until size) {
                val protocol = protocols[i]
                // HTTP_1_0 is always dropped, so [HTTP_1_0, HTTP_1_1, HTTP_2] yields ["http/1.1",
                // "h2"].
                if (protocol === Protocol.HTTP_1_0) continue
                result.add(protocol.toString())
            }
            return result
        }
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            val alpnProtocolNames = alpnProtocolNames(protocols)
            val size = alpnProtocolNames.size
            for (i in 0 until size) {
                val protocol = alpnProtocolNames[i]
                // Each name gets one length byte before it. For [HTTP_1_1, HTTP_2] the result is
                // 8, "http/1.1", 2, "h2", which is 12 bytes. String length equals byte count for
                // these ASCII names.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray()
        }
    }
    override fun createObject(): Any {
        // Each call makes a new TouchEvent, whatever the classId.
        return TouchEvent()
    }
    override fun test(item: Any): Boolean {
        // Every item passes, for every id.
        return true
    }
    override fun apply(input: Any): Any {
        val token: Array<Any> = input as Array<Any>
        // The input must be a two-element array of a String and an
        // AutoValue_InstallationTokenResult. A wrong size throws here, and a wrong element type
        // throws ClassCastException on the casts below.
        if (token.size != 2) throw IllegalArgumentException("Array of size 2 expected but got " + token.size)
        val authToken = token[0] as String
        val registrationResponse = token[1] as AutoValue_InstallationTokenResult
        return AutoValue_InstallationIdResult(authToken, registrationResponse)
    }
    override fun zza(): Any {
        // Each branch reads zzfy.zzbl before producing its value. Ids 1-6 each have their own
        // source. Id 7, the id 8 from create, id 17 and any other id use zzpc.zza().
        return when(classId) {
            1 -> {
                zzfy.zzbl
                zzpc.zzw().toInt()
            }
            2 -> {
                zzfy.zzbl
                zzpu.zzc()
            }
            3 -> {
                zzfy.zzbl
                zzrn.zzb()
            }
            4 -> {
                zzfy.zzbl
                zzrb.zzb()
            }
            5 -> {
                zzfy.zzbl
                zzqp.zzi()
            }
            6 -> {
                zzfy.zzbl
                zzpl.zza()
            }
            else -> {
                zzfy.zzbl
                zzpc.zza()
            }
        }
    }
    override fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // A trace of up to 1024 frames is returned as is. With 3000 frames, frames 0-511 and
        // 2488-2999 are kept, and the middle is dropped.
        if (stacktrace.size <= 1024) return stacktrace

        val newStack = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stacktrace, 0, newStack, 0, 512)
        System.arraycopy(stacktrace, stacktrace.size - 512, newStack, 512, 512)
        return newStack as Array<StackTraceElement>
    }
    override fun shouldKeepOnScreen(): Boolean {
        // Only ids 0 and 15 return false. The shared instances 1-7, the id 8 from create and the
        // id 17 from the secondary constructor all keep the splash screen shown.
        return when(classId) {
            0 -> false
            15 -> false
            else -> true
        }
    }
}
