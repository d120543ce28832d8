/*
 * Holds a mix of helpers behind one class: round-robin pairing lists for a group of players, a
 * Poly1305 tag over a byte array, mapping of error strings to Status codes, launching of an intent
 * or URL with callbacks, and elevation updates for shaped view backgrounds. The schedule builder
 * returns two parallel arrays, and the entries at the same index form one match. parseStatus
 * splits a raw error and passes it to statusFromError. openUrl either takes a ready intent or
 * builds one, then hands it to launchIntent. updateParentElevation checks the background type
 * before it calls applyParentElevation. The companion's fields are set once and only read
 * afterwards.
 */
package app.launcher

import ads.AdsConfig
import ads.AdsFlags
import ads.AdsUtils
import ads.VariantHandler
import ads.VariantListener
import adservices.AdServices
import adutil.AdIntentUtils
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewParent
import callback.Completion
import com.google.android.gms.common.api.Status
import com.ralvotia.android.ui.TQApplication
import androidx.core.view.ViewPropertyAnimatorCompat as ViewAnimator
import compat.ViewHelper
import flags.Components
import flags.KeyDataProvider
import com.google.android.material.elevation.ElevationOverlayProvider
import org.bson.json.Converter
import org.bson.json.StrictCharacterStreamJsonWriter as JsonWriter
import org.bson.json.StrictJsonWriter as ValueWriter
import factory.InstanceFactory
import java.util.ArrayDeque
import java.util.WeakHashMap
import services.ServiceHolder
import services.ServiceRegistry
import app.model.GameRecord
import overlay.LaunchIntentInfo
import overlay.LaunchListener
import overlay.OverlayDelegate
import com.google.android.material.shape.CornerTreatment as CornerStyle
import com.google.android.material.shape.CutCornerTreatment as CutCorner
import shape.ElevatedShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment as RoundCorner

/**
 * Implements four unrelated interfaces, and each override is a one-line cast-and-delegate. The
 * companion keeps three separate instances (instance, instance2, instance3); they are distinct
 * objects and hold no state.
 */
public class Rounds public constructor() : InstanceFactory, Converter<Any?>, Completion, KeyDataProvider {
    public override fun convert(value: Any?, writer: ValueWriter) {
        // A value that is not a String throws ClassCastException here, and so does a writer that
        // is not the character-stream JSON writer; null passes this cast and is handed to
        // writeString as-is.
        val str = value as String?
        (writer as JsonWriter).writeString(str)
    }

    /**
     * Returns two parallel arrays, with one entry per pairing and player numbers starting at 1.
     * With isDoubleGame the return leg is added with the sides swapped. Counts 2 through 8 use
     * fixed tables of n(n-1)/2 pairings, for example 28 pairings for 8 players. Larger counts are
     * generated by rotation. A count of 0 or 1 falls into the generated branch and yields two
     * empty arrays.
     */
    public fun buildScheduleList(count: Int, isDoubleGame: Boolean): java.util.ArrayList<Array<Int>> {
        // This same list object is returned. The generated branch reuses it as scratch space and
        // clears it before the final two arrays are added.
        var pairings: java.util.ArrayList<Array<Int>> = java.util.ArrayList()
        val arr1: Array<Int>
        val arr2: Array<Int>
        when (count) {
            2 -> {
                arr1 = arrayOf(1)
                arr2 = arrayOf(2)
            }
            3 -> {
                // For three players these pair up as (1,2), (3,1), (2,3): each player meets each
                // other player once.
                arr1 = arrayOf(1, 3, 2)
                arr2 = arrayOf(2, 1, 3)
            }
            4 -> {
                arr1 = arrayOf(1, 3, 1, 4, 4, 2)
                arr2 = arrayOf(2, 4, 3, 2, 1, 3)
            }
            5 -> {
                arr1 = arrayOf(5, 1, 2, 3, 4, 2, 4, 1, 3, 5)
                arr2 = arrayOf(2, 3, 4, 5, 1, 3, 5, 2, 4, 1)
            }
            6 -> {
                arr1 = arrayOf(1, 3, 5, 1, 2, 4, 5, 2, 6, 1, 6, 3, 6, 2, 4)
                arr2 = arrayOf(2, 4, 6, 3, 5, 6, 1, 4, 3, 4, 2, 5, 1, 3, 5)
            }
            7 -> {
                arr1 = arrayOf(1, 3, 5, 7, 2, 4, 6, 1, 5, 7, 6, 3, 2, 4, 1, 7, 6, 4, 5, 3, 2)
                arr2 = arrayOf(2, 4, 6, 1, 3, 5, 7, 3, 2, 4, 1, 5, 7, 6, 5, 3, 2, 1, 7, 6, 4)
            }
            8 -> {
                arr1 = arrayOf(1, 3, 5, 7, 4, 2, 8, 6, 5, 1, 2, 6, 4, 7, 8, 3, 4, 2, 1, 5, 8, 6, 7, 5, 4, 3, 2, 1)
                arr2 = arrayOf(2, 4, 6, 8, 1, 3, 5, 7, 4, 3, 7, 8, 2, 5, 1, 6, 7, 8, 6, 3, 4, 2, 3, 1, 6, 8, 5, 7)
            }
            else -> {
                // Larger groups: pairings rotate round the fixed player 1; an odd count adds a bye slot
                var bye: Int = (if (count % 2 != 0) 1 else 0)
                // An odd count is padded to an even total. For example, 9 gives total 10, and any
                // pairing that touches slot 10 is dropped, so that player sits out the round.
                var total: Int = count + bye
                // An even total of n gives n-1 rounds of n/2 pairings each, with player 1 fixed
                // and the others rotating.
                var rounds: Int = total - 1
                var half: Int = total / 2
                val mutableList1 = java.util.ArrayList<Int>()
                val mutableList2 = java.util.ArrayList<Int>()

                for (i: Int in 0..rounds - 1) {
                    // j runs from total down to 2 and is player 1's opponent in round i.
                    var j: Int = total - i
                    if (!(bye != 0 && j == total.toInt())) {
                        var mod: Int = i % 2
                        // Alternating which array gets player 1 spreads the first and second
                        // positions across rounds.
                        if (mod == 0) {
                            mutableList1.add(FIXED_PLAYER)
                            mutableList2.add(j)
                        } else {
                            mutableList2.add(FIXED_PLAYER)
                            mutableList1.add(j)
                        }
                    }

                    // Pairs the players at equal distance k on either side of j. With total 10 and
                    // j 10, this gives (2,9), (3,8), (4,7), (5,6).
                    for (k: Int in 1..half - 1) {
                        var next: Int = j + k
                        // Wraps past the top while skipping 1, because player 1 is fixed. With
                        // total 10, j 9, k 1: next is 10, which becomes 10%10+1 = 1, and the check
                        // below turns it back into 10. The pairing is then (8,10).
                        if (next >= total.toInt()) {
                            next = (next % total) + 1
                        }
                        if (next == 1) {
                            next = total
                        }

                        var previous: Int = j - k
                        if (previous >= total.toInt()) {
                            previous = (previous % total) + 1
                        }
                        if (previous == 1) {
                            previous = total
                        }
                        // Wraps below the bottom. With total 10, j 2, k 4: previous -2 becomes
                        // -2+10-1 = 7, which lands in the range 2..9.
                        if (previous <= 0) {
                            previous = previous + total - 1
                        }
                        // When there is a bye slot, a pairing with either side equal to total is
                        // dropped. Both arrays are skipped together, so they stay the same length.
                        if (!(bye != 0 && next == total.toInt()) && !(bye != 0 && previous == total.toInt())) {
                            if (i % 2 == 0) {
                                mutableList1.add(next)
                                mutableList2.add(previous)
                            } else {
                                mutableList2.add(next)
                                mutableList1.add(previous)
                            }
                        }
                    }

                }
                var first: Array<Int> = mutableList1.toTypedArray()
                var second: Array<Int> = mutableList2.toTypedArray()
                pairings = java.util.ArrayList<Array<Int>>()
                pairings.add(first)
                pairings.add(second)
                // Takes the two arrays back out and clears the list, so the shared tail below adds
                // them again as the only two entries.
                arr1 = pairings.get(0)
                arr2 = pairings.get(1)
                pairings.clear()
            }
        }
        if (isDoubleGame) {
            // The first array becomes home-then-away and the second away-then-home, so each
            // pairing appears twice with the sides reversed.
            var arr3: Array<Int> = arr1 + arr2
            var arr4: Array<Int> = arr2 + arr1
            pairings.add(arr3)
            pairings.add(arr4)
        } else {
            pairings.add(arr1)
            pairings.add(arr2)
        }
        return pairings
    }

    public override fun getRowCount(): Any {
        val components: List<*> = Components.entries
        // Reads the current registry holder and truncates its Long to the low 32 bits with toInt;
        // the value is returned boxed as Any.
        return (ServiceRegistry.current.get() as ServiceHolder).getLong().toInt()
    }

    /**
     * The value must be a Completion.Handler; null or any other type throws at the cast before
     * complete is called.
     */
    public override fun onComplete(value: Any?): Unit {
        (value as Completion.Handler).complete()
    }

    public override fun createQueue(): Any {
        // Each call returns a new, empty, unbounded deque. Callers never share one.
        return ArrayDeque<Any>()
    }

    public companion object {
        @JvmStatic
        public fun createStrategy(type: Int): CornerStyle {
            // Type 1 selects cut corners; every other value, including 0 and negatives, falls back
            // to rounded corners.
            if (type == 1) {
                return CutCorner()
            }
            return RoundCorner()
        }

        @JvmStatic
        public fun delete(record: GameRecord?) {
            // A null record or null collection is skipped silently. Matches are deleted before
            // standings.
            record?.matches?.deleteAllFromRealm()
            record?.standings?.deleteAllFromRealm()
        }

        @JvmStatic
        public fun getString(stringRes: Int): String {
            // The empty argument array still sends the text through string formatting, so the
            // resource text must escape a literal percent sign; a placeholder with no argument
            // throws.
            val formatArgs = arrayOf<Any>()
            return TQApplication.instance.getString(stringRes, *formatArgs)
        }

        @JvmStatic
        public fun setElevation(view: View, elevation: Float) {
            // Backgrounds of any other drawable type, or a missing background, are left unchanged
            // with no error.
            val background: Drawable? = view.background
            if (background is ElevatedShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        @JvmStatic
        public fun updateParentElevation(view: View) {
            val background: Drawable? = view.background
            if (background is ElevatedShapeDrawable) {
                applyParentElevation(view, background)
            }
        }

        // Sums the elevation of all ancestor views when the elevation overlay is enabled
        @JvmStatic
        public fun applyParentElevation(view: View, drawable: ElevatedShapeDrawable) {
            val overlayProvider: ElevationOverlayProvider? = drawable.state.overlayProvider
            if (overlayProvider != null && overlayProvider.isThemeElevationOverlayEnabled) {
                // Walks up while the parent is a View and stops at the first non-View parent, such
                // as the window root. Two ancestors at 2 and 4 give 6.
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    val animators: WeakHashMap<View, ViewAnimator> = ViewHelper.animators
                    elevation += parent.elevation
                    parent = parent.parent
                }
                val state: ElevatedShapeDrawable.State = drawable.state
                // updateZ runs only when the summed value changed, so repeated calls for an
                // unchanged hierarchy do no redraw work. Nothing happens when the overlay provider
                // is missing or the theme overlay is off.
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateZ()
                }
            }
        }

        // Poly1305 tag of the data under a 32-byte one-time key
        @JvmStatic
        public fun computeMac(key: ByteArray, data: ByteArray): ByteArray {
            // The first 16 key bytes give the multiplier r and the last 16 give the pad s that is
            // added at the end.
            if (key.size != 32) {
                throw java.lang.IllegalArgumentException("The key length in bytes must be 32.")
            }
            // Splits r into five 26-bit limbs by reading overlapping 4-byte windows at byte
            // offsets 0, 3, 6, 9, 12 and shifting by 0, 2, 4, 6, 8 bits. The second masks on limbs
            // 1 to 4 apply the standard clamping of r.
            val r0: Long = (readLittleEndianInt(key, 0) shr 0) and 0x3ffffffL
            val r1: Long = ((readLittleEndianInt(key, 3) shr 2) and 0x3ffffffL) and 0x3ffff03L
            val r2: Long = ((readLittleEndianInt(key, 6) shr 4) and 0x3ffffffL) and 0x3ffc0ffL
            val r3: Long = ((readLittleEndianInt(key, 9) shr 6) and 0x3ffffffL) and 0x3f03fffL
            val r4: Long = ((readLittleEndianInt(key, 12) shr 8) and 0x3ffffffL) and 0xfffffL
            // Since 2^130 is congruent to 5 modulo 2^130-5, product terms that land above limb 4
            // fold back into the low limbs multiplied by 5. Precomputing r*5 saves those
            // multiplications in each block.
            val s1: Long = r1 * 5L
            val s2: Long = r2 * 5L
            val s3: Long = r3 * 5L
            val s4: Long = r4 * 5L
            // 17 bytes hold up to 16 message bytes plus the 1 byte that marks the end of the
            // block.
            val block = ByteArray(17)
            var h1: Long = 0L
            var offset: Int = 0
            var h2: Long = 0L
            var h3: Long = 0L
            var h4: Long = 0L
            var h0: Long = 0L
            while (true) {
                val length: Int = data.size
                if (offset >= length) {
                    break
                }
                // An empty input never enters the loop, so the accumulator stays 0 and the tag
                // equals the last 16 key bytes.
                var min: Int = Math.min(16, length - offset)
                java.lang.System.arraycopy(data, offset, block, 0, min)
                // The 1 byte sets bit 8*min of the block value. For a short block, the bytes after
                // it are zeroed so that bytes left over from the previous block do not leak in.
                // For a full block, this byte lands in block[16].
                block[min] = 1.toByte()
                if (min != 16) {
                    min++
                    java.util.Arrays.fill(block, min, 17, 0.toByte())
                }
                val t0: Long = h0 + ((readLittleEndianInt(block, 0) shr 0) and 0x3ffffffL)
                val t1: Long = h1 + ((readLittleEndianInt(block, 3) shr 2) and 0x3ffffffL)
                val t2: Long = h2 + ((readLittleEndianInt(block, 6) shr 4) and 0x3ffffffL)
                val t3: Long = h3 + ((readLittleEndianInt(block, 9) shr 6) and 0x3ffffffL)
                // Limb 4 starts at bit 104, so block[16] shifted left by 24 sets bit 128. That is
                // the high bit of a full 16-byte block.
                val t4: Long = h4 + (((readLittleEndianInt(block, 12) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // Multiplies the accumulator plus the block by r modulo 2^130-5, one output limb
                // at a time. Each line carries the bits above 26 of the previous line forward.
                // Every limb stays under 2^27, so the products fit in a Long.
                val d0: Long = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)))
                val d1: Long = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 shr 26)
                val d2: Long = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 shr 26)
                val d3: Long = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 shr 26)
                val d4: Long = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 shr 26)
                // The bits above 26 of limb 4 stand for multiples of 2^130, so they are multiplied
                // by 5 and added back into limb 0.
                val carry: Long = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                h0 = carry and 0x3ffffffL
                offset += 16
                h4 = d4 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h2 = d2 and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }
            // Fully carries the limbs after the last block, so each limb is below 2^26 before the
            // final reduction.
            val c2: Long = h2 + (h1 shr 26)
            val g2: Long = c2 and 0x3ffffffL
            val c3: Long = h3 + (c2 shr 26)
            val g3: Long = c3 and 0x3ffffffL
            val c4: Long = h4 + (c3 shr 26)
            val g4: Long = c4 and 0x3ffffffL
            val c0: Long = (c4 shr 26) * 5L + h0
            val g0: Long = c0 and 0x3ffffffL
            val g1: Long = (h1 and 0x3ffffffL) + (c0 shr 26)
            // h + 5 - 2^130; taken instead of h when it does not go negative
            val m0: Long = g0 + 5L
            val m1: Long = g1 + (m0 shr 26)
            val m2: Long = g2 + (m1 shr 26)
            val m3: Long = g3 + (m2 shr 26)
            val m4: Long = g4 + (m3 shr 26) + -67108864L
            // keep is all ones when m4 is negative, meaning h is already below the modulus, and
            // all zeros otherwise. The masks below select h or h-p this way without branching.
            val keep: Long = m4 shr 63
            val take: Long = keep.inv()
            val f1: Long = (g1 and keep) or (m1 and 0x3ffffffL and take)
            val f2: Long = (g2 and keep) or (m2 and 0x3ffffffL and take)
            val f3: Long = (g3 and keep) or (m3 and 0x3ffffffL and take)
            // Packs the five 26-bit limbs into four 32-bit words and adds the pad words from key
            // bytes 16..31. Each word's bits above 32 carry into the next word.
            val acc0: Long = readLittleEndianInt(key, 16) + (((g0 and keep) or (m0 and 0x3ffffffL and take) or (f1 shl 26)) and 0xffffffffL)
            val acc1: Long = readLittleEndianInt(key, 20) + (((f1 shr 6) or (f2 shl 20)) and 0xffffffffL) + (acc0 shr 32)
            val acc2: Long = readLittleEndianInt(key, 24) + (((f2 shr 12) or (f3 shl 14)) and 0xffffffffL) + (acc1 shr 32)
            val pad3: Long = readLittleEndianInt(key, 28)

            var resultbytes1: ByteArray = ByteArray(16)
            writeLittleEndianInt(resultbytes1, acc0 and 0xffffffffL, 0)
            writeLittleEndianInt(resultbytes1, acc1 and 0xffffffffL, 4)
            writeLittleEndianInt(resultbytes1, acc2 and 0xffffffffL, 8)
            // The top word is cut to 32 bits, so the carry out of bit 128 is dropped and the tag
            // is h+s modulo 2^128.
            writeLittleEndianInt(
                resultbytes1,
                ((((f3 shr 18) or (((g4 and keep) or (m4 and take)) shl 8)) and 0xffffffffL) + pad3 + (acc2 shr 32)) and 0xffffffffL,
                12
            )
            return resultbytes1
        }

        @JvmStatic
        public fun readLittleEndianInt(bArr: ByteArray, offset: Int): Long {
            // Needs offset+3 within the array, otherwise it throws ArrayIndexOutOfBoundsException.
            // Bytes 01 00 00 80 give 0x80000001, that is 2147483649.
            val low: Int = (bArr[offset].toInt() and 255) or ((bArr[offset + 1].toInt() and 255) shl 8) or ((bArr[offset + 2].toInt() and 255) shl 16)
            // Masking as a Long keeps the value unsigned, in the range 0..4294967295, where an Int
            // would turn negative.
            return (((bArr[offset + 3].toInt() and 255) shl 24) or low).toLong() and 4294967295L
        }

        @JvmStatic
        public fun writeLittleEndianInt(bArr: ByteArray, unsignedValue: Long, offset: Int) {
            var unsignedValue = unsignedValue
            for (i: Int in 0..3) {
                // Writes the low byte first; any bits above the low 32 of the value are discarded.
                bArr.set(offset + i, (255L and unsignedValue).toByte())
                unsignedValue = (unsignedValue shr 8)
            }
        }

        @JvmStatic
        public fun parseStatus(error: String?): Status {
            if (!TextUtils.isEmpty(error)) {
                // Splits only at the first colon, so "EMAIL_EXISTS : a:b" gives "EMAIL_EXISTS" and
                // "a:b" after trimming.
                var errorList: MutableList<String> = error!!.split(":", limit = 2).toMutableList()
                var error = errorList.get(0)
                errorList.set(0, error.trim())
                if (errorList.size > 1) {
                    var apiError = errorList.get(1)
                    if (apiError != null) {
                        errorList.set(1, apiError.trim())
                    }
                }
                return if (errorList.size > 1) statusFromError(errorList.get(0), errorList.get(1)) else statusFromError(errorList.get(0), null)
            }
            // A null or empty input gets the same fallback code as an unrecognised error, with no
            // message.
            return Status(17499, null)
        }

        @JvmStatic
        public fun statusFromError(error: String, apiError: String?): Status {
            fun mapToStatusCode(error: String): Int {
                // Matching is exact and case-sensitive, and several names share one code. For
                // example, EMAIL_NOT_FOUND and USER_NOT_FOUND both give 17011.
                when (error) {
                    "NO_SUCH_PROVIDER" -> return 17016
                    "CREDENTIAL_MISMATCH" -> return 17002
                    "INVALID_CUSTOM_TOKEN" -> return 17000
                    "INVALID_PENDING_TOKEN", "INVALID_IDP_RESPONSE" -> return 17004
                    "USER_DISABLED" -> return 17005
                    "INVALID_IDENTIFIER", "INVALID_EMAIL" -> return 17008
                    "EMAIL_NOT_FOUND", "USER_NOT_FOUND" -> return 17011
                    "EMAIL_EXISTS" -> return 17007
                    "INVALID_PASSWORD" -> return 17009
                    "FEDERATED_USER_ID_ALREADY_LINKED" -> return 17025
                    "INVALID_ID_TOKEN" -> return 17017
                    "TIMEOUT", "<<Network Error>>" -> return 17020
                    "WEAK_PASSWORD" -> return 17026
                    "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> return 17006
                    "INVALID_APP_CREDENTIAL" -> return 17028
                    "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> return 17014
                    "TOO_MANY_ATTEMPTS_TRY_LATER", "RESET_PASSWORD_EXCEED_LIMIT" -> return 17010
                    "TOKEN_EXPIRED" -> return 17021
                    "INVALID_OOB_CODE" -> return 17030
                    "EXPIRED_OOB_CODE" -> return 17029
                    "INVALID_MESSAGE_PAYLOAD" -> return 17031
                    "INVALID_SENDER" -> return 17032
                    "INVALID_RECIPIENT_EMAIL" -> return 17033
                    "MISSING_EMAIL" -> return 17034
                    "MISSING_PASSWORD" -> return 17035
                    "MISSING_PHONE_NUMBER" -> return 17041
                    "INVALID_PHONE_NUMBER" -> return 17042
                    "MISSING_CODE" -> return 17043
                    "INVALID_CODE" -> return 17044
                    "MISSING_SESSION_INFO" -> return 17045
                    "INVALID_SESSION_INFO" -> return 17046
                    "INVALID_VERIFICATION_PROOF" -> return 17049
                    "SESSION_EXPIRED" -> return 17051
                    "QUOTA_EXCEEDED" -> return 17052
                    "INVALID_CERT_HASH" -> return 17064
                    "WEB_NETWORK_REQUEST_FAILED" -> return 17061
                    "WEB_INTERNAL_ERROR" -> return 17062
                    "WEB_STORAGE_UNSUPPORTED" -> return 17065
                    "MISSING_CONTINUE_URI" -> return 17040
                    "DYNAMIC_LINK_NOT_ACTIVATED" -> return 17068
                    "INVALID_PROVIDER_ID" -> return 17071
                    "WEB_CONTEXT_ALREADY_PRESENTED" -> return 17057
                    "WEB_CONTEXT_CANCELED" -> return 17058
                    "UNSUPPORTED_TENANT_OPERATION" -> return 17073
                    "INVALID_TENANT_ID" -> return 17079
                    "INVALID_DYNAMIC_LINK_DOMAIN" -> return 17074
                    "REJECTED_CREDENTIAL" -> return 17075
                    "REQUIRES_SECOND_FACTOR_AUTH" -> return 17078
                    "MISSING_MFA_PENDING_CREDENTIAL" -> return 17081
                    "MISSING_MFA_ENROLLMENT_ID" -> return 17082
                    "INVALID_MFA_PENDING_CREDENTIAL" -> return 17083
                    "MFA_ENROLLMENT_NOT_FOUND" -> return 17084
                    "ADMIN_ONLY_OPERATION" -> return 17085
                    "UNVERIFIED_EMAIL" -> return 17086
                    "SECOND_FACTOR_EXISTS" -> return 17087
                    "SECOND_FACTOR_LIMIT_EXCEEDED" -> return 17088
                    "UNSUPPORTED_FIRST_FACTOR" -> return 17089
                    "EMAIL_CHANGE_NEEDS_VERIFICATION" -> return 17090
                    "INTERNAL_SUCCESS_SIGN_OUT" -> return 17091
                    "MISSING_CLIENT_IDENTIFIER" -> return 17093
                    "MISSING_OR_INVALID_NONCE" -> return 17094
                    "USER_CANCELLED" -> return 18001
                }
                return 17499
            }
            var statusCode: Int = mapToStatusCode(error)
            // For an unrecognised error, the raw error and detail are kept together in the
            // message, so nothing is lost. For a recognised one, only the detail is kept, and that
            // may be null.
            var reason: String? = if (statusCode == 17499) {
                if (apiError != null) {
                    error + ":" + apiError
                } else {
                    error
                }
            } else {
                apiError
            }
            return Status(statusCode, reason)
        }

        @JvmStatic
        public fun launchIntent(
            context: Context,
            intent: Intent,
            delegate: OverlayDelegate?,
            listener: LaunchListener?,
            openit: Boolean,
        ): Boolean {
            // In URI mode, the intent's data is launched through the shared intent utilities and
            // their result code is passed on to the listener. The method returns true only for
            // code 5.
            if (openit) {
                val data: Uri? = intent.data
                var messageType: Int
                try {
                    messageType = AdServices.instance.intentUtils.launchUri(context, data)
                    // The delegate is told only when launchUri did not throw.
                    delegate?.onIntentLaunched()
                } catch (e: ActivityNotFoundException) {
                    AdsUtils.logWarning(e.message)
                    // A missing handler activity is reported as code 6, so the listener is still
                    // called and the method returns false.
                    messageType = 6
                }
                listener?.onUriLaunched(messageType)
                return messageType == 5
            } else {
                try {
                    // Only ActivityNotFoundException is caught here. Any other failure from
                    // startActivity propagates, and then neither the delegate nor the listener is
                    // called.
                    var uri: String = intent.toURI().toString()
                    AdsUtils.logVerbose("Launching an intent: " + uri)
                    val intentUtils: AdIntentUtils = AdServices.instance.intentUtils
                    AdIntentUtils.startActivity(context, intent)
                    delegate?.onIntentLaunched()
                    listener?.onIntentResult(true)
                    return true
                } catch (e: ActivityNotFoundException) {
                    AdsUtils.logWarning(e.message)
                    listener?.onIntentResult(false)
                    return false
                }
            }
        }

        @JvmStatic
        public fun openUrl(
            context: Context,
            telephonyInfo: LaunchIntentInfo?,
            delegate: OverlayDelegate?,
            listener: LaunchListener?,
        ): Boolean {
            // Returns false without calling the listener when there is no launch info or no usable
            // URL.
            if (telephonyInfo == null) {
                AdsUtils.logWarning("No intent data for launcher overlay.")
                return false
            } else {
                // Flags are initialised before config.flags is read further down.
                AdsFlags.initialize(context)
                var intent: Intent? = telephonyInfo.intent
                // A ready-made intent takes priority, and the url, type, package, component and
                // flag fields are then ignored.
                if (intent != null) {
                    return launchIntent(context, intent, delegate, listener, telephonyInfo.launchAsUri)
                } else {
                    var intent1: Intent = Intent()
                    if (TextUtils.isEmpty(telephonyInfo.url)) {
                        AdsUtils.logWarning("Open GMSG did not contain a URL.")
                        return false
                    } else {
                        if (!TextUtils.isEmpty(telephonyInfo.mimeType)) {
                            // setData on its own clears any type, so a MIME type is set together
                            // with the data in one call.
                            intent1.setDataAndType(Uri.parse(telephonyInfo.url), telephonyInfo.mimeType)
                        } else {
                            intent1.setData(Uri.parse(telephonyInfo.url))
                        }
                        intent1.setAction("android.intent.action.VIEW")
                        if (!TextUtils.isEmpty(telephonyInfo.packageName)) {
                            intent1.setPackage(telephonyInfo.packageName)
                        }
                        if (!TextUtils.isEmpty(telephonyInfo.componentName)) {
                            // Expects the "package/class" form and splits only at the first slash.
                            // A value with no slash stops the launch and returns false.
                            var components: MutableList<String> = telephonyInfo.componentName.split("/", limit = 2).toMutableList()
                            if (components.size < 2) {
                                val tmp1: String = telephonyInfo.componentName
                                AdsUtils.logWarning("Could not parse component name from open GMSG: " + tmp1)
                                return false
                            }
                            intent1.setClassName(components.get(0), components.get(1))
                        }

                        var rawIntentFlags: String? = telephonyInfo.intentFlags
                        if (!TextUtils.isEmpty(rawIntentFlags)) {
                            fun tryParseInt(value: String?): Int {
                                return try {
                                    // Flags must be a decimal integer string. Text such as a hex
                                    // literal fails to parse, logs a warning and adds 0, which
                                    // changes nothing.
                                    value!!.toInt()
                                } catch (e: NumberFormatException) {
                                    AdsUtils.logWarning("Could not parse intent flags.")
                                    0
                                }
                            }
                            var flags: Int = tryParseInt(rawIntentFlags)
                            intent1.addFlags(flags)
                        }

                        val config: AdsConfig = AdsConfig.instance
                        // Opt-out is checked first, so when both flags are set the custom tabs
                        // extras are never applied.
                        if (config.flags.read(AdsFlags.optOutOfCustomTabs)) {
                            intent1.addFlags(268435456)
                            intent1.putExtra("android.support.customtabs.extra.user_opt_out", true)
                        } else if (config.flags.read(AdsFlags.useCustomTabs)) {
                            val intentUtils: AdIntentUtils = AdServices.instance.intentUtils
                            AdIntentUtils.applyCustomTabsExtras(context, intent1)
                        }

                        return launchIntent(context, intent1, delegate, listener, telephonyInfo.launchAsUri)
                    }
                }
            }
        }

        @JvmField
        public val instance: Rounds = Rounds()

        @JvmField
        public val handlerOfType1: VariantHandler = VariantHandler(1)

        @JvmField
        public val listenerOfType0: VariantListener = VariantListener(0)

        @JvmField
        public val instance2: Rounds = Rounds()

        @JvmField
        public val handlerOfType4: VariantHandler = VariantHandler(4)

        /**
         * 16 entries, so any index outside 0..15 throws.
         */
        @JvmField
        public val channelCounts: IntArray = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        /**
         * 16 entries, indexed the same way as channelCounts.
         */
        @JvmField
        public val sampleRates: IntArray = intArrayOf(
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
        )

        /**
         * 29 entries in ascending order.
         */
        @JvmField
        public val bitrateTable: IntArray = intArrayOf(
            64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536,
            1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
        )

        @JvmField
        public val instance3: Rounds = Rounds()

        /**
         * Player 1 stays in place in the generated schedule while the other players rotate around
         * it.
         */
        private val FIXED_PLAYER: Int = 1

    }
}
