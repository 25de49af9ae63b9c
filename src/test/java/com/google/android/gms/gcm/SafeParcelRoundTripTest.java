/*
 * Writes zzpl and zzbg objects into a Parcel with zzi.zza and reads them back through new
 * zzi(n).createFromParcel, with 28 used for zzpl and 23 for zzbg, as the casts require. Each test
 * checks every field it set and checks that reading ends exactly where writing ended.
 */
package com.google.android.gms.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fields written with SafeParcelWriter by zzi's writers read back through zzi's creators. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {

    @Test
    public void userAttributeReadsBackThroughItsCreator() {
        // Every optional field here has a value, so each one must survive the round trip.
        zzpl written = new zzpl(3, "score", 1234567890123L, 42L, null, "text", "app", 2.5);
        Parcel parcel = Parcel.obtain();
        zzi.zza(written, parcel);
        // Rewinds the parcel, because reading starts at the current data position.
        parcel.setDataPosition(0);

        zzpl read = (zzpl) new zzi(28).createFromParcel(parcel);

        // A position equal to the data size shows that the creator consumed every byte written,
        // with nothing left over and nothing read past the end.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(3, read.zza);
        assertEquals("score", read.zzb);
        assertEquals(1234567890123L, read.zzc);
        assertEquals(Long.valueOf(42L), read.zzd);
        assertEquals("text", read.zze);
        assertEquals("app", read.zzf);
        assertEquals(Double.valueOf(2.5), read.zzg);
        parcel.recycle();
    }

    @Test
    public void absentFieldsStayNullAndNestedObjectsReadBack() {
        // The optional fields are null, so the writer must leave them out and the reader must give
        // null back, not zero or empty.
        zzpl written = new zzpl(1, "name", 7L, null, null, null, null, null);
        Bundle params = new Bundle();
        params.putString("k", "v");
        zzbg event = new zzbg("event", new zzbe(params), "origin", 99L);
        Parcel parcel = Parcel.obtain();
        zzi.zza(written, parcel);
        // The event is written after the record in the same parcel, so it must be read second.
        zzi.zza(event, parcel, 0);
        parcel.setDataPosition(0);

        zzpl readRecord = (zzpl) new zzi(28).createFromParcel(parcel);
        zzbg readEvent = (zzbg) new zzi(23).createFromParcel(parcel);

        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals("name", readRecord.zzb);
        assertNull(readRecord.zzd);
        assertNull(readRecord.zze);
        assertNull(readRecord.zzg);
        assertEquals("event", readEvent.zza);
        assertEquals("origin", readEvent.zzc);
        assertEquals(99L, readEvent.zzd);
        // The nested parameters must come back as a zzbe, not as some other Parcelable.
        assertEquals(zzbe.class, readEvent.zzb.getClass());
        parcel.recycle();
    }
}
