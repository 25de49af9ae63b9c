package com.google.android.gms.gcm;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PersistableBundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.games.internal.v2.appshortcuts.zzr;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpl;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzi implements Parcelable.Creator {
    public final int $r8$classId;
    
    // Constructor to set which class this creator is working for
    public zzi(int classId) {
        this.$r8$classId = classId;
    }

    // Writes the record's fields to the parcel under their field ids
    public static void zza(zzpl record, Parcel parcel) {
        int headerStart = SafeParcelWriter.zza(parcel, 20293);
        SafeParcelWriter.zzc(parcel, 1, 4);
        parcel.writeInt(record.zza);
        SafeParcelWriter.writeString(parcel, 2, record.zzb, false);
        SafeParcelWriter.zzc(parcel, 3, 8);
        parcel.writeLong(record.zzc);
        SafeParcelWriter.writeLongObject(parcel, 4, record.zzd);
        SafeParcelWriter.writeString(parcel, 6, record.zze, false);
        SafeParcelWriter.writeString(parcel, 7, record.zzf, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, record.zzg);
        SafeParcelWriter.zzb(parcel, headerStart);
    }

    // Writes the entry's fields to the parcel under their field ids
    public static void zza(zzbg entry, Parcel parcel, int flags) {
        String stringValue = entry.zza;
        int headerStart = SafeParcelWriter.zza(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, stringValue, false);
        SafeParcelWriter.writeParcelable(parcel, 3, entry.zzb, flags, false);
        SafeParcelWriter.writeString(parcel, 4, entry.zzc, false);
        long longValue = entry.zzd;
        SafeParcelWriter.zzc(parcel, 5, 8);
        parcel.writeLong(longValue);
        SafeParcelWriter.zzb(parcel, headerStart);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch ($r8$classId) {
            case 0:
                return new OneoffTask(parcel);
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                PersistableBundle persistableBundle = null;
                Boolean field3 = null;
                Boolean field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            persistableBundle = (PersistableBundle) SafeParcelReader.createParcelable(parcel, header, PersistableBundle.CREATOR);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                com.google.android.gms.games.internal.v2.appshortcuts.zzi shortcut =
                        new com.google.android.gms.games.internal.v2.appshortcuts.zzi(field1, persistableBundle, field3, field4);
                return shortcut;
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                String field2 = null;
                int field3 = 0;
                ComponentName componentName = null;
                String field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            componentName = (ComponentName) SafeParcelReader.createParcelable(parcel, header, android.content.ComponentName.CREATOR);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzr shortcutInfo = new zzr(field1, field2, field3, componentName, field5);
                return shortcutInfo;
            }
            case 3:
                return new PendingCallback(parcel);
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field2 = 0;
                String field3 = "";
                String field4 = null;
                ArrayList field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createTypedList(parcel, header, zzbe.CREATOR);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                GeofencingRequest geofencingRequest = new GeofencingRequest(field1, field2, field3, field4);
                return geofencingRequest;
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 1;
                int field2 = 1;
                int field4 = 1000;
                long field3 = 0;
                zzbo[] field5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0005':
                            field5 = (zzbo[]) SafeParcelReader.createTypedArray(parcel, header, zzbo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.zzd = field4;
                locationAvailability.zza = field1;
                locationAvailability.zzb = field2;
                locationAvailability.zzc = field3;
                locationAvailability.zze = field5;
                return locationAvailability;
            }
            case 6: {
                // Create a LocationRequest object
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field2 = 3600000, field3 = 600000;
                boolean field4 = false;
                long field8 = 0, field5 = Long.MAX_VALUE;
                int field6 = Integer.MAX_VALUE;
                float field7 = 0.0f;
                boolean field9 = false;
                int field1 = 102;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);

                LocationRequest locationRequest = new LocationRequest();
                locationRequest.zza = field1;
                locationRequest.zzb = field2;
                locationRequest.zzc = field3;
                locationRequest.zzd = field4;
                locationRequest.zze = field5;
                locationRequest.zzf = field6;
                locationRequest.zzg = field7;
                locationRequest.zzh = field8;
                locationRequest.zzi = field9;
                return locationRequest;
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                List locations = LocationResult.zza; // Initializing list

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            locations = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationResult locationResult = new LocationResult(locations); // Create the object
                return locationResult;
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field5 = ""; // Initializing strings
                String field1 = "";
                String field2 = "";

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                zzbj settingsEntry = new zzbj(field5, field1, field2); // Create the object
                return settingsEntry;
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList locationRequests = null; // Initializing variables
                boolean field2 = false;
                boolean field3 = false;
                zzbj field5 = null;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            locationRequests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0005':
                            field5 = (zzbj) SafeParcelReader.createParcelable(parcel, header, zzbj.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(locationRequests, field2, field3, field5); // Create the object
                return locationSettingsRequest;
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null; // Initializing variables
                LocationSettingsStates states = null;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                            break;
                        case '\u0002':
                            states = (LocationSettingsStates) SafeParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationSettingsResult locationSettingsResult = new LocationSettingsResult(status, states); // Create the object
                return locationSettingsResult;
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean field1 = false; // Initializing variables
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                LocationSettingsStates settingsStates = new LocationSettingsStates(field1, field2, field3, field4, field5, field6); // Create the object
                return settingsStates;
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field3 = -1, field4 = -1; // Initializing variable
                int field1 = 1, field2 = 1; // Initializing variable

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                zzbo availabilityEntry = new zzbo(field3, field1, field2, field4); // Create the object
                return availabilityEntry;
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList field1 = null; // Initializing variables
                PendingIntent pendingIntent = null;
                String field3 = "";

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0002':
                            pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                zzbq removalRequest = new zzbq(field1, pendingIntent, field3); // Create the object
                return removalRequest;
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList field1 = null;
                int field2 = 0;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createTypedList(parcel, header, zzbx.CREATOR);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                SleepSegmentRequest sleepSegmentRequest = new SleepSegmentRequest(field1, field2); // Create the object
                return sleepSegmentRequest;
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                zzbx segmentEntry = new zzbx(field1, field2, field3, field4); // Create the object
                return segmentEntry;
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                ActivityTransition activityTransition = new ActivityTransition(field1, field2); // Create the object
                return activityTransition;
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList transitions = null; // Initializing variables
                String field2 = null;
                ArrayList clientIdentities = null;
                String field4 = null;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            transitions = SafeParcelReader.createTypedList(parcel, header, ActivityTransition.CREATOR);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            clientIdentities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                ActivityTransitionRequest activityTransitionRequest = new ActivityTransitionRequest(transitions, field2, clientIdentities, field4); // Create the object
                return activityTransitionRequest;
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean field1 = true; // Initializing variables
                float field3 = 0.0f;
                int field5 = Integer.MAX_VALUE;
                long field4 = Long.MAX_VALUE;
                long field2 = 50;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                zzs deviceOrientationRequest = new zzs(field1, field2, field3, field4, field5); // Create the object
                return deviceOrientationRequest;
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                int field2 = 0;
                long field3 = 0;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt(); // Read the field header
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header); // Unknown field
                            break;
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                zzaf measurementEntry = new zzaf(field1, field2, field3); // Create the object
                return measurementEntry;
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                long field5 = 0;
                zzbg field8 = null;
                long field9 = 0;
                zzbg field10 = null;
                zzbg field12 = null;
                String field7 = null;
                String field3 = null;
                zzpl field4 = null;
                boolean field6 = false;
                long field11 = 0;

                while (parcel.dataPosition() < end) { // Read fields until the end of the object
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            field4 = (zzpl) SafeParcelReader.createParcelable(parcel, header, zzpl.CREATOR);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            field8 = (zzbg) SafeParcelReader.createParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\n':
                            field10 = (zzbg) SafeParcelReader.createParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        case '\u000b':
                            field11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\f':
                            field12 = (zzbg) SafeParcelReader.createParcelable(parcel, header, zzbg.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzah conditionalProperty = new zzah(
                        field2,
                        field3,
                        field4,
                        field5,
                        field6,
                        field7,
                        field8,
                        field9,
                        field10,
                        field11,
                        field12
                );
                return conditionalProperty;
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzao bundleHolder = new zzao(bundle);
                return bundleHolder;
            }
            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0002') {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                com.google.android.gms.measurement.internal.zzbe eventParams =
                        new com.google.android.gms.measurement.internal.zzbe(bundle);
                return eventParams;
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field5 = 0;
                String field2 = null;
                com.google.android.gms.measurement.internal.zzbe field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = (com.google.android.gms.measurement.internal.zzbe) SafeParcelReader.createParcelable(parcel, header,
                                    com.google.android.gms.measurement.internal.zzbe.CREATOR);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzbg eventEntry = new zzbg(field2, field3, field4, field5);
                return eventEntry;
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field1 = null;
                int field3 = 0;
                long field2 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzoh measurementRecord = new zzoh(field3, field2, field1);
                return measurementRecord;
            }

            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long field1 = 0;
                byte[] field2 = null;
                String field3 = null;
                Bundle field4 = null;
                String field7 = null;
                int field5 = 0;
                long field6 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzom uploadRecord = new zzom(field1, field2, field3, field4, field5, field6, field7);
                return uploadRecord;
            }

            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        values = SafeParcelReader.createIntegerList(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzoo integerListHolder = new zzoo(values);
                return integerListHolder;
            }

            case 27: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList records = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        records = SafeParcelReader.createTypedList(parcel, header, zzom.CREATOR);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzoq recordListHolder = new zzoq(records);
                return recordListHolder;
            }

            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String field2 = null;
                long field3 = 0;
                int field1 = 0;
                Float field5 = null;
                String field6 = null;
                String field7 = null;
                Double field8 = null;
                Long field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    switch (fieldId) {
                        case '\u0001':
                            field1 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.readLongObject(parcel, header);
                            break;
                        case '\u0005': {
                            // An empty field stands for a null float
                            int size = SafeParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                field5 = null;
                                break;
                            }
                            SafeParcelReader.zza(parcel, size, 4);
                            field5 = parcel.readFloat();
                            break;
                        }
                        case '\u0006':
                            field6 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.readDoubleObject(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                zzpl userAttribute = new zzpl(field1, field2, field3, field4, field5, field6, field7, field8);
                return userAttribute;
            }
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean field10 = false;
                int field15 = 0;
                boolean field18 = false;
                Boolean field21 = null;
                int field32 = 0;
                int field38 = 0;
                long field6 = 0;
                long field7 = 0;
                long field14 = 0;
                long field22 = 0;
                long field29 = 0;
                long field34 = 0;
                long field37 = 0;
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                List field23 = null;
                String field27 = null;
                String field35 = null;
                boolean field28 = false;
                int field30 = 100;
                boolean field9 = true;
                boolean field16 = true;
                long field11 = -2147483648;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0003':
                            field3 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0004':
                            field4 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0005':
                            field5 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u0006':
                            field6 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0007':
                            field7 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\b':
                            field8 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\t':
                            field9 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\n':
                            field10 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u000b':
                            field11 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\f':
                            field12 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u000e':
                            field14 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u000f':
                            field15 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u0010':
                            field16 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0012':
                            field18 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u0015':
                            field21 = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case '\u0016':
                            field22 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u0017':
                            field23 = SafeParcelReader.createStringList(parcel, header);
                            break;
                        case '\u0019':
                            field25 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u001a':
                            field26 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u001b':
                            field27 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '\u001c':
                            field28 = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case '\u001d':
                            field29 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '\u001e':
                            field30 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '\u001f':
                            field31 = SafeParcelReader.createString(parcel, header);
                            break;
                        case ' ':
                            field32 = SafeParcelReader.readInt(parcel, header);
                            break;
                        case '"':
                            field34 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '#':
                            field35 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '$':
                            field36 = SafeParcelReader.createString(parcel, header);
                            break;
                        case '%':
                            field37 = SafeParcelReader.readLong(parcel, header);
                            break;
                        case '&':
                            field38 = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                com.google.android.gms.measurement.internal.zzr appMetadata = new com.google.android.gms.measurement.internal.zzr(
                        field2,
                        field3,
                        field4,
                        field5,
                        field6,
                        field7,
                        field8,
                        field9,
                        field10,
                        field11,
                        field12,
                        field14,
                        field15,
                        field16,
                        field18,
                        field21,
                        field22,
                        field23,
                        field25,
                        field26,
                        field27,
                        field28,
                        field29,
                        field30,
                        field31,
                        field32,
                        field34,
                        field35,
                        field36,
                        field37,
                        field38
                );
                return appMetadata;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch ($r8$classId) {
            case 0:
                return new OneoffTask[size];
            case 1:
                return new com.google.android.gms.games.internal.v2.appshortcuts.zzi[size];
            case 2:
                return new zzr[size];
            case 3:
                return new PendingCallback[size];
            case 4:
                return new GeofencingRequest[size];
            case 5:
                return new LocationAvailability[size];
            case 6:
                return new LocationRequest[size];
            case 7:
                return new LocationResult[size];
            case 8:
                return new zzbj[size];
            case 9:
                return new LocationSettingsRequest[size];
            case 10:
                return new LocationSettingsResult[size];
            case 11:
                return new LocationSettingsStates[size];
            case 12:
                return new zzbo[size];
            case 13:
                return new zzbq[size];
            case 14:
                return new SleepSegmentRequest[size];
            case 15:
                return new zzbx[size];
            case 16:
                return new ActivityTransition[size];
            case 17:
                return new ActivityTransitionRequest[size];
            case 18:
                return new zzs[size];
            case 19:
                return new zzaf[size];
            case 20:
                return new zzah[size];
            case 21:
                return new zzao[size];
            case 22:
                return new com.google.android.gms.measurement.internal.zzbe[size];
            case 23:
                return new zzbg[size];
            case 24:
                return new zzoh[size];
            case 25:
                return new zzom[size];
            case 26:
                return new zzoo[size];
            case 27:
                return new zzoq[size];
            case 28:
                return new zzpl[size];
            default:
                return new com.google.android.gms.measurement.internal.zzr[size];
        }
    }
}
