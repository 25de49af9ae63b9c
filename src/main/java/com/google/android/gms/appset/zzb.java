/*
 * Rebuilds objects from a Parcel for one of thirty types, chosen by the id given to the
 * constructor and fixed for the creator's lifetime. Most ids use SafeParcelReader's tagged layout:
 * a header gives the end position, then a loop reads tagged fields until that end, skipping ids it
 * does not know and leaving absent fields at null, zero or false. Ids 1 and 3 to 8 hand the whole
 * parcel to that type's own Parcel constructor, and id 2 reads a positional layout directly.
 * newArray switches on the same id to build typed arrays, so both switches must map each id to the
 * same type.
 */
package com.google.android.gms.appset;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.util.CursorUtil$$ExternalSyntheticOutline0;
import androidx.work.impl.WorkRequestHolder;
import androidx.work.multiprocess.parcelable.ParcelableUpdateRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfo;
import androidx.work.multiprocess.parcelable.ParcelableWorkInfos;
import androidx.work.multiprocess.parcelable.ParcelableWorkQuery;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequest;
import androidx.work.multiprocess.parcelable.ParcelableWorkRequests;
import androidx.work.multiprocess.parcelable.ParcelableWorkerParameters;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Claim;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;


// One creator shared by many parcelable types; the id picks which type is read.
public final class zzb implements Parcelable.Creator {
    /**
     * Selects the type built by both methods; set once by the constructor and never changed, so
     * one instance always yields the same type. Ids 0 to 28 have their own case, and any other
     * value, negative ones included, falls to the default case in both methods.
     */
    public final int $r8$classId;

    /**
     * Takes any int without a range check; an id outside 0 to 28 still gives a working creator
     * that reads SaveAccountLinkingTokenResult.
     */
    public zzb(int i) {
        this.$r8$classId = i;
    }

    /**
     * Dispatches on the fixed id and returns a new object read from the parcel's current position.
     * In the tagged branches, a field id seen twice overwrites the earlier value, so the last one
     * wins. Read failures surface as exceptions from SafeParcelReader or from the Parcel calls,
     * not as a null return.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int id = this.$r8$classId;
        // Declared outside the switch but used only by id 2; parentIndex counts parents read so
        // far.
        int parentIndex = 0;
        // Stays null unless id 2 finds its parent section flagged as present, so a continuation
        // with no parent section gets a null list, not an empty one.
        ArrayList parents = null;
        switch (id) {
            case 0:
                // Reads the object header and returns the absolute end position of its data; every
                // field loop below stops at this bound.
                int pairEnd = SafeParcelReader.validateObjectHeader(parcel);
                String pairFirst = null;
                String pairSecond = null;
                // Reads tagged fields until the end position; fields may come in any order, and a
                // missing field keeps its initial null.
                while (parcel.dataPosition() < pairEnd) {
                    int pairHeader = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header, which carry the
                    // field id; for a header of 0x00080002 the id is 2. The full header is still
                    // passed to each read so SafeParcelReader can size the field.
                    char pairField = (char) pairHeader;
                    if (pairField == 1) {
                        pairFirst = SafeParcelReader.createString(parcel, pairHeader);
                    } else if (pairField != 2) {
                        // Field ids other than 1 and 2 are passed over whole using their header,
                        // so the cursor stays aligned with the next field instead of misreading
                        // its bytes.
                        SafeParcelReader.skipUnknownField(parcel, pairHeader);
                    } else {
                        pairSecond = SafeParcelReader.createString(parcel, pairHeader);
                    }
                }
                // Confirms the loop finished exactly at the end position the header gave before
                // the object is built.
                SafeParcelReader.ensureAtEnd(parcel, pairEnd);
                // Either string may be null if its field id never appeared.
                return new zza(pairFirst, pairSecond);
            case 1:
                // Layout for this type is defined by its own Parcel constructor; this branch only
                // picks the type.
                return new ParcelableUpdateRequest(parcel);
            case 2:
                // Id 2 has no tagged header: values are read in a fixed order (optional name,
                // state index, requests, optional parents), so the order of these reads must match
                // the writer exactly.
                ParcelableWorkContinuationImpl parcelableWorkContinuationImpl = new ParcelableWorkContinuationImpl();
                // An int flag comes first: 1 means a string follows, and any other value means
                // none was written and the name stays null.
                String readString = parcel.readInt() == 1 ? parcel.readString() : null;
                int valueIndex = parcel.readInt();
                int[] values = ParcelableWorkContinuationImpl.sValues;
                // The int is an index into sValues, not the value itself; index 2 yields
                // sValues[2]. An index outside the array throws ArrayIndexOutOfBoundsException
                // before the requests are read.
                int value = values[valueIndex];
                int requestCount = parcel.readInt();
                // The count only presizes the list; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException, and zero leaves an empty list.
                ArrayList requests = new ArrayList(requestCount);
                // One class loader, ParcelableWorkContinuationImpl's, is used for both the request
                // and the parent reads so those nested parcelable classes can be resolved.
                ClassLoader classLoader = ParcelableWorkContinuationImpl.class.getClassLoader();
                for (int requestIndex = 0; requestIndex < requestCount; requestIndex++) {
                    ParcelableWorkRequest parcelableWorkRequest = (ParcelableWorkRequest) parcel.readParcelable(classLoader);
                    // Only the request wrapped inside each ParcelableWorkRequest is kept, cast to
                    // WorkRequestHolder; a wrapped request of another type throws
                    // ClassCastException.
                    requests.add((WorkRequestHolder) parcelableWorkRequest.mWorkRequest);
                }
                // Parents are optional and guarded by their own flag; only the value 1 means a
                // count and that many parents follow.
                if (parcel.readInt() == 1) {
                    int parentCount = parcel.readInt();
                    parents = new ArrayList(parentCount);
                    while (parentIndex < parentCount) {
                        // Each parent arrives as a full continuation, but only its mInfo is kept,
                        // so the parent list holds info objects, not wrappers.
                        parents.add(((ParcelableWorkContinuationImpl) parcel.readParcelable(classLoader)).mInfo);
                        parentIndex++;
                    }
                }
                // The outer object is created first and its info filled in afterward; the info
                // combines the name, the looked-up value, the requests and the possibly null
                // parent list.
                parcelableWorkContinuationImpl.mInfo = new ParcelableWorkContinuationImpl.WorkContinuationImplInfo(readString, value, requests, parents);
                return parcelableWorkContinuationImpl;
            case 3:
                // Same delegation as id 1: the type's Parcel constructor reads its own layout.
                return new ParcelableWorkInfo(parcel);
            case 4:
                return new ParcelableWorkInfos(parcel);
            case 5:
                return new ParcelableWorkQuery(parcel);
            case 6:
                return new ParcelableWorkRequest(parcel);
            case 7:
                return new ParcelableWorkRequests(parcel);
            case 8:
                return new ParcelableWorkerParameters(parcel);
            case 9:
                // Two tagged fields: a string at id 1 and an int at id 2.
                int entryEnd = SafeParcelReader.validateObjectHeader(parcel);
                String entryText = null;
                int entryNumber = 0;
                while (parcel.dataPosition() < entryEnd) {
                    int entryHeader = parcel.readInt();
                    char entryField = (char) entryHeader;
                    if (entryField == 1) {
                        entryText = SafeParcelReader.createString(parcel, entryHeader);
                    } else if (entryField != 2) {
                        SafeParcelReader.skipUnknownField(parcel, entryHeader);
                    } else {
                        // Absent field 2 leaves the number at 0, which looks the same as an
                        // explicit 0.
                        entryNumber = SafeParcelReader.readInt(parcel, entryHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, entryEnd);
                return new zzc(entryText, entryNumber);
            case 10:
                int transferEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Records each field id actually read, so the built object gets which fields were
                // present besides their values; a repeated id is stored once, since it is a set.
                HashSet transferFields = new HashSet();
                int transferFirstValue = 0;
                ArrayList transferItems = null;
                zzs transferLists = null;
                int transferSecondValue = 0;
                // Four known fields: int at 1, a typed list at 2, int at 3 and a nested parcelable
                // at 4; the nested ifs test them out of numeric order but each id still maps to
                // one variable.
                while (parcel.dataPosition() < transferEnd) {
                    int transferHeader = parcel.readInt();
                    char transferField = (char) transferHeader;
                    if (transferField == 1) {
                        transferFirstValue = SafeParcelReader.readInt(parcel, transferHeader);
                        transferFields.add(1);
                    } else if (transferField == 2) {
                        // List elements are each read with the CREATOR that zzu exposes.
                        transferItems = SafeParcelReader.createTypedList(parcel, transferHeader, zzu.CREATOR);
                        transferFields.add(2);
                    } else if (transferField != 3) {
                        if (transferField != 4) {
                            SafeParcelReader.skipUnknownField(parcel, transferHeader);
                        } else {
                            // Field 4 is one nested object read with the CREATOR that zzs exposes;
                            // it stays null if absent.
                            transferLists = (zzs) SafeParcelReader.createParcelable(parcel, transferHeader, zzs.CREATOR);
                            transferFields.add(4);
                        }
                    } else {
                        transferSecondValue = SafeParcelReader.readInt(parcel, transferHeader);
                        transferFields.add(3);
                    }
                }
                // The loop exits only once the position is at or beyond the end, so a mismatch
                // here means a field read ran past it; with an end of 120 and a last field leaving
                // the position at 124, this throws instead of building.
                if (parcel.dataPosition() == transferEnd) {
                    return new zzo(transferFields, transferFirstValue, transferItems, transferSecondValue, transferLists);
                }
                // The helper combines the end position with the prefix text to form the exception
                // message, which is thrown along with the parcel.
                throw new SafeParcelReader.ParseException(CursorUtil$$ExternalSyntheticOutline0.m(transferEnd, "Overread allowed size end="), parcel);
            case 11:
                // Six tagged fields: an int at id 1 and five string lists at ids 2 to 6, passed to
                // the constructor in id order.
                int listsEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                int listsValue = 0;
                while (parcel.dataPosition() < listsEnd) {
                    int listsHeader = parcel.readInt();
                    // Switches on the low 16 bits of the header, the field id, as the if chains
                    // elsewhere do.
                    switch ((char) listsHeader) {
                        case 1:
                            listsValue = SafeParcelReader.readInt(parcel, listsHeader);
                            break;
                        case 2:
                            firstList = SafeParcelReader.createStringList(parcel, listsHeader);
                            break;
                        case 3:
                            secondList = SafeParcelReader.createStringList(parcel, listsHeader);
                            break;
                        case 4:
                            thirdList = SafeParcelReader.createStringList(parcel, listsHeader);
                            break;
                        case 5:
                            fourthList = SafeParcelReader.createStringList(parcel, listsHeader);
                            break;
                        case 6:
                            fifthList = SafeParcelReader.createStringList(parcel, listsHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, listsHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, listsEnd);
                // Any list whose field never appeared is passed as null rather than an empty list.
                return new zzs(listsValue, firstList, secondList, thirdList, fourthList, fifthList);
            case 12:
                int infoEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Field-presence set for this type, filled the same way as for id 10 and passed
                // first to the constructor.
                HashSet infoFields = new HashSet();
                int infoValue = 0;
                zzw infoDetails = null;
                String infoFirstText = null;
                String infoSecondText = null;
                String infoThirdText = null;
                while (parcel.dataPosition() < infoEnd) {
                    int infoHeader = parcel.readInt();
                    char infoField = (char) infoHeader;
                    // Ids map as 1 int, 2 nested object, 3, 4 and 5 strings; ids 4 and 5 are
                    // reached through the nested else branches below.
                    if (infoField == 1) {
                        infoValue = SafeParcelReader.readInt(parcel, infoHeader);
                        infoFields.add(1);
                    } else if (infoField == 2) {
                        // The nested object at id 2 is read with the CREATOR that zzw exposes.
                        infoDetails = (zzw) SafeParcelReader.createParcelable(parcel, infoHeader, zzw.CREATOR);
                        infoFields.add(2);
                    } else if (infoField == 3) {
                        infoFirstText = SafeParcelReader.createString(parcel, infoHeader);
                        infoFields.add(3);
                    } else if (infoField != 4) {
                        if (infoField != 5) {
                            SafeParcelReader.skipUnknownField(parcel, infoHeader);
                        } else {
                            infoThirdText = SafeParcelReader.createString(parcel, infoHeader);
                            infoFields.add(5);
                        }
                    } else {
                        // Field 4 fills the second string and field 5 the third, so constructor
                        // order follows field ids despite the branch order.
                        infoSecondText = SafeParcelReader.createString(parcel, infoHeader);
                        infoFields.add(4);
                    }
                }
                // Same overrun check as id 10: reaching here with the position past the end throws
                // rather than returning.
                if (parcel.dataPosition() == infoEnd) {
                    return new zzu(infoFields, infoValue, infoDetails, infoFirstText, infoSecondText, infoThirdText);
                }
                throw new SafeParcelReader.ParseException(CursorUtil$$ExternalSyntheticOutline0.m(infoEnd, "Overread allowed size end="), parcel);
            case 13:
                int detailsEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Six tagged fields, each also recorded in the presence set: ints at 1 and 3, a
                // string at 2, a byte array at 4 and two nested parcelables at 5 and 6.
                HashSet detailsFields = new HashSet();
                String detailsText = null;
                byte[] detailsBytes = null;
                PendingIntent detailsIntent = null;
                DeviceMetaData detailsMetaData = null;
                int detailsSecondValue = 0;
                // Declared after the second value but filled from field 1 and passed first to the
                // constructor.
                int detailsFirstValue = 0;
                while (parcel.dataPosition() < detailsEnd) {
                    int detailsHeader = parcel.readInt();
                    switch ((char) detailsHeader) {
                        case 1:
                            detailsFirstValue = SafeParcelReader.readInt(parcel, detailsHeader);
                            detailsFields.add(1);
                            break;
                        case 2:
                            detailsText = SafeParcelReader.createString(parcel, detailsHeader);
                            detailsFields.add(2);
                            break;
                        case 3:
                            detailsSecondValue = SafeParcelReader.readInt(parcel, detailsHeader);
                            detailsFields.add(3);
                            break;
                        case 4:
                            // Reads a length-prefixed byte array; stays null if field 4 is absent.
                            detailsBytes = SafeParcelReader.createByteArray(parcel, detailsHeader);
                            detailsFields.add(4);
                            break;
                        case 5:
                            // Nested PendingIntent read through its platform CREATOR.
                            detailsIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, detailsHeader, PendingIntent.CREATOR);
                            detailsFields.add(5);
                            break;
                        case 6:
                            // Nested DeviceMetaData read through its own CREATOR; its fields are
                            // the ones id 14 parses.
                            detailsMetaData = (DeviceMetaData) SafeParcelReader.createParcelable(parcel, detailsHeader, DeviceMetaData.CREATOR);
                            detailsFields.add(6);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, detailsHeader);
                            break;
                    }
                }
                // Overrun check as for ids 10 and 12; the built object receives the set of ids
                // seen.
                if (parcel.dataPosition() == detailsEnd) {
                    return new zzw(detailsFields, detailsFirstValue, detailsText, detailsSecondValue, detailsBytes, detailsIntent, detailsMetaData);
                }
                throw new SafeParcelReader.ParseException(CursorUtil$$ExternalSyntheticOutline0.m(detailsEnd, "Overread allowed size end="), parcel);
            case 14:
                // Four tagged fields: int at 1, booleans at 2 and 4, a long at 3; none tracks
                // presence, so absent ones are indistinguishable from false or 0.
                int metaEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean metaFirstFlag = false;
                boolean metaSecondFlag = false;
                long metaLong = 0;
                int metaValue = 0;
                while (parcel.dataPosition() < metaEnd) {
                    int metaHeader = parcel.readInt();
                    char metaField = (char) metaHeader;
                    if (metaField == 1) {
                        metaValue = SafeParcelReader.readInt(parcel, metaHeader);
                    } else if (metaField == 2) {
                        metaFirstFlag = SafeParcelReader.readBoolean(parcel, metaHeader);
                    } else if (metaField == 3) {
                        // The long field keeps 0 if absent.
                        metaLong = SafeParcelReader.readLong(parcel, metaHeader);
                    } else if (metaField != 4) {
                        SafeParcelReader.skipUnknownField(parcel, metaHeader);
                    } else {
                        metaSecondFlag = SafeParcelReader.readBoolean(parcel, metaHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, metaEnd);
                // Constructor order follows field ids 1 to 4.
                return new DeviceMetaData(metaValue, metaFirstFlag, metaLong, metaSecondFlag);
            case 15:
                // Ten tagged fields, ids 1 to 10, each mapped to one local in the switch below.
                int authEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList requestedScopes = null;
                String authFirstText = null;
                Account account = null;
                String authSecondText = null;
                String authThirdText = null;
                Bundle bundle = null;
                // Declared first but filled only from field 10, the last argument to the
                // constructor.
                boolean authLastFlag = false;
                boolean authFirstFlag = false;
                boolean authSecondFlag = false;
                boolean authThirdFlag = false;
                while (parcel.dataPosition() < authEnd) {
                    int authHeader = parcel.readInt();
                    switch ((char) authHeader) {
                        case 1:
                            // Field 1 is a list of Scope objects, each read with Scope.CREATOR;
                            // null if absent.
                            requestedScopes = SafeParcelReader.createTypedList(parcel, authHeader, Scope.CREATOR);
                            break;
                        case 2:
                            authFirstText = SafeParcelReader.createString(parcel, authHeader);
                            break;
                        case 3:
                            authFirstFlag = SafeParcelReader.readBoolean(parcel, authHeader);
                            break;
                        case 4:
                            authSecondFlag = SafeParcelReader.readBoolean(parcel, authHeader);
                            break;
                        case 5:
                            // The account is read through the platform Account CREATOR.
                            account = (Account) SafeParcelReader.createParcelable(parcel, authHeader, Account.CREATOR);
                            break;
                        case 6:
                            authSecondText = SafeParcelReader.createString(parcel, authHeader);
                            break;
                        case 7:
                            authThirdText = SafeParcelReader.createString(parcel, authHeader);
                            break;
                        case 8:
                            authThirdFlag = SafeParcelReader.readBoolean(parcel, authHeader);
                            break;
                        case 9:
                            // Field 9 is read as a Bundle; it stays null if absent.
                            bundle = SafeParcelReader.createBundle(parcel, authHeader);
                            break;
                        case 10:
                            authLastFlag = SafeParcelReader.readBoolean(parcel, authHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, authHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, authEnd);
                // Arguments follow field ids 1 to 10 in order, so a new field added to the switch
                // must also be placed at the matching position here.
                return new AuthorizationRequest(requestedScopes, authFirstText, authFirstFlag, authSecondFlag, account, authSecondText, authThirdText, authThirdFlag, bundle, authLastFlag);
            case 16:
                // Six tagged fields: three strings, a string list, a sign-in account and a
                // PendingIntent, ids 1 to 6.
                int resultEnd = SafeParcelReader.validateObjectHeader(parcel);
                String resultFirstText = null;
                String resultSecondText = null;
                String resultThirdText = null;
                ArrayList resultList = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent resultIntent = null;
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    switch ((char) resultHeader) {
                        case 1:
                            resultFirstText = SafeParcelReader.createString(parcel, resultHeader);
                            break;
                        case 2:
                            resultSecondText = SafeParcelReader.createString(parcel, resultHeader);
                            break;
                        case 3:
                            resultThirdText = SafeParcelReader.createString(parcel, resultHeader);
                            break;
                        case 4:
                            resultList = SafeParcelReader.createStringList(parcel, resultHeader);
                            break;
                        case 5:
                            // The account is read with GoogleSignInAccount.CREATOR; absent leaves
                            // null.
                            googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, resultHeader, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            resultIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, resultHeader, PendingIntent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, resultHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, resultEnd);
                // Constructor order matches field ids 1 to 6.
                return new AuthorizationResult(resultFirstText, resultSecondText, resultThirdText, resultList, googleSignInAccount, resultIntent);
            case 17:
                // Eight tagged fields; four of them are option objects parsed by their own
                // CREATORs, and ids 23 to 26 of this creator build those same option types.
                int signInEnd = SafeParcelReader.validateObjectHeader(parcel);
                BeginSignInRequest.PasswordRequestOptions passwordRequestOptions = null;
                BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
                String signInText = null;
                BeginSignInRequest.PasskeysRequestOptions passkeysRequestOptions = null;
                BeginSignInRequest.PasskeyJsonRequestOptions passkeyJsonRequestOptions = null;
                boolean signInFirstFlag = false;
                int signInValue = 0;
                boolean signInSecondFlag = false;
                while (parcel.dataPosition() < signInEnd) {
                    int signInHeader = parcel.readInt();
                    switch ((char) signInHeader) {
                        case 1:
                            // A missing option field leaves that option null; this reader does not
                            // substitute a default object.
                            passwordRequestOptions = (BeginSignInRequest.PasswordRequestOptions) SafeParcelReader.createParcelable(parcel, signInHeader, BeginSignInRequest.PasswordRequestOptions.CREATOR);
                            break;
                        case 2:
                            googleIdTokenRequestOptions = (BeginSignInRequest.GoogleIdTokenRequestOptions) SafeParcelReader.createParcelable(parcel, signInHeader, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            signInText = SafeParcelReader.createString(parcel, signInHeader);
                            break;
                        case 4:
                            signInFirstFlag = SafeParcelReader.readBoolean(parcel, signInHeader);
                            break;
                        case 5:
                            // Field 5 is an int that stays 0 if absent.
                            signInValue = SafeParcelReader.readInt(parcel, signInHeader);
                            break;
                        case 6:
                            passkeysRequestOptions = (BeginSignInRequest.PasskeysRequestOptions) SafeParcelReader.createParcelable(parcel, signInHeader, BeginSignInRequest.PasskeysRequestOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonRequestOptions = (BeginSignInRequest.PasskeyJsonRequestOptions) SafeParcelReader.createParcelable(parcel, signInHeader, BeginSignInRequest.PasskeyJsonRequestOptions.CREATOR);
                            break;
                        case 8:
                            signInSecondFlag = SafeParcelReader.readBoolean(parcel, signInHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, signInHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, signInEnd);
                // Arguments follow field ids 1 to 8 in order.
                return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, signInText, signInFirstFlag, signInValue, passkeysRequestOptions, passkeyJsonRequestOptions, signInSecondFlag);
            case 18:
                // Single known field, a PendingIntent at id 1; any other id is skipped.
                int beginResultEnd = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent beginResultIntent = null;
                while (parcel.dataPosition() < beginResultEnd) {
                    int beginResultHeader = parcel.readInt();
                    if ((char) beginResultHeader != 1) {
                        SafeParcelReader.skipUnknownField(parcel, beginResultHeader);
                    } else {
                        beginResultIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, beginResultHeader, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, beginResultEnd);
                // The result holds null if field 1 never appeared.
                return new BeginSignInResult(beginResultIntent);
            case 19:
                // Two fields: a string at id 1 and a boolean at id 2.
                int claimEnd = SafeParcelReader.validateObjectHeader(parcel);
                String claimText = null;
                boolean claimFlag = false;
                while (parcel.dataPosition() < claimEnd) {
                    int claimHeader = parcel.readInt();
                    char claimField = (char) claimHeader;
                    if (claimField == 1) {
                        claimText = SafeParcelReader.createString(parcel, claimHeader);
                    } else if (claimField != 2) {
                        SafeParcelReader.skipUnknownField(parcel, claimHeader);
                    } else {
                        claimFlag = SafeParcelReader.readBoolean(parcel, claimHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, claimEnd);
                return new Claim(claimText, claimFlag);
            case 20:
                // Two string fields at ids 1 and 2, either left null if absent.
                int clearEnd = SafeParcelReader.validateObjectHeader(parcel);
                String clearFirstText = null;
                String clearSecondText = null;
                while (parcel.dataPosition() < clearEnd) {
                    int clearHeader = parcel.readInt();
                    char clearField = (char) clearHeader;
                    if (clearField == 1) {
                        clearFirstText = SafeParcelReader.createString(parcel, clearHeader);
                    } else if (clearField != 2) {
                        SafeParcelReader.skipUnknownField(parcel, clearHeader);
                    } else {
                        clearSecondText = SafeParcelReader.createString(parcel, clearHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, clearEnd);
                return new ClearTokenRequest(clearFirstText, clearSecondText);
            case 21:
                // Single int field at id 1; the request gets 0 if it is absent.
                int hintEnd = SafeParcelReader.validateObjectHeader(parcel);
                int hintValue = 0;
                while (parcel.dataPosition() < hintEnd) {
                    int hintHeader = parcel.readInt();
                    if ((char) hintHeader != 1) {
                        SafeParcelReader.skipUnknownField(parcel, hintHeader);
                    } else {
                        hintValue = SafeParcelReader.readInt(parcel, hintHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, hintEnd);
                return new GetPhoneNumberHintIntentRequest(hintValue);
            case 22:
                // Seven tagged fields: four strings, a boolean, an int and a list of Claim objects
                // at id 7.
                int intentRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
                String intentRequestFirstText = null;
                String intentRequestSecondText = null;
                String intentRequestThirdText = null;
                String intentRequestFourthText = null;
                ArrayList intentRequestClaims = null;
                boolean intentRequestFlag = false;
                int intentRequestValue = 0;
                while (parcel.dataPosition() < intentRequestEnd) {
                    int intentRequestHeader = parcel.readInt();
                    switch ((char) intentRequestHeader) {
                        case 1:
                            intentRequestFirstText = SafeParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 2:
                            intentRequestSecondText = SafeParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 3:
                            intentRequestThirdText = SafeParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 4:
                            intentRequestFourthText = SafeParcelReader.createString(parcel, intentRequestHeader);
                            break;
                        case 5:
                            intentRequestFlag = SafeParcelReader.readBoolean(parcel, intentRequestHeader);
                            break;
                        case 6:
                            intentRequestValue = SafeParcelReader.readInt(parcel, intentRequestHeader);
                            break;
                        case 7:
                            // Each element is read with Claim.CREATOR, the type id 19 builds field
                            // by field.
                            intentRequestClaims = SafeParcelReader.createTypedList(parcel, intentRequestHeader, Claim.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, intentRequestHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, intentRequestEnd);
                // Arguments follow field ids 1 to 7.
                return new GetSignInIntentRequest(intentRequestFirstText, intentRequestSecondText, intentRequestThirdText, intentRequestFourthText, intentRequestFlag, intentRequestValue, intentRequestClaims);
            case 23:
                // Eight tagged fields; field 1 is a boolean, not a string, which is why the
                // first-flag local is filled by case 1.
                int idTokenEnd = SafeParcelReader.validateObjectHeader(parcel);
                String idTokenFirstText = null;
                String idTokenSecondText = null;
                String idTokenThirdText = null;
                ArrayList idTokenStrings = null;
                ArrayList idTokenClaims = null;
                boolean idTokenSecondFlag = false;
                boolean idTokenThirdFlag = false;
                boolean idTokenFirstFlag = false;
                while (parcel.dataPosition() < idTokenEnd) {
                    int idTokenHeader = parcel.readInt();
                    switch ((char) idTokenHeader) {
                        case 1:
                            idTokenFirstFlag = SafeParcelReader.readBoolean(parcel, idTokenHeader);
                            break;
                        case 2:
                            idTokenFirstText = SafeParcelReader.createString(parcel, idTokenHeader);
                            break;
                        case 3:
                            idTokenSecondText = SafeParcelReader.createString(parcel, idTokenHeader);
                            break;
                        case 4:
                            idTokenSecondFlag = SafeParcelReader.readBoolean(parcel, idTokenHeader);
                            break;
                        case 5:
                            idTokenThirdText = SafeParcelReader.createString(parcel, idTokenHeader);
                            break;
                        case 6:
                            // Field 6 is a plain string list, distinct from the Claim list at
                            // field 8.
                            idTokenStrings = SafeParcelReader.createStringList(parcel, idTokenHeader);
                            break;
                        case 7:
                            idTokenThirdFlag = SafeParcelReader.readBoolean(parcel, idTokenHeader);
                            break;
                        case 8:
                            idTokenClaims = SafeParcelReader.createTypedList(parcel, idTokenHeader, Claim.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, idTokenHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, idTokenEnd);
                // Arguments follow field ids 1 to 8, starting with the flag from field 1.
                return new BeginSignInRequest.GoogleIdTokenRequestOptions(idTokenFirstFlag, idTokenFirstText, idTokenSecondText, idTokenSecondFlag, idTokenThirdText, idTokenStrings, idTokenThirdFlag, idTokenClaims);
            case 24:
                // Two fields: a boolean at id 1 and a string at id 2, passed in that order.
                int passkeyJsonEnd = SafeParcelReader.validateObjectHeader(parcel);
                String passkeyJsonText = null;
                boolean passkeyJsonFlag = false;
                while (parcel.dataPosition() < passkeyJsonEnd) {
                    int passkeyJsonHeader = parcel.readInt();
                    char passkeyJsonField = (char) passkeyJsonHeader;
                    if (passkeyJsonField == 1) {
                        passkeyJsonFlag = SafeParcelReader.readBoolean(parcel, passkeyJsonHeader);
                    } else if (passkeyJsonField != 2) {
                        SafeParcelReader.skipUnknownField(parcel, passkeyJsonHeader);
                    } else {
                        passkeyJsonText = SafeParcelReader.createString(parcel, passkeyJsonHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, passkeyJsonEnd);
                return new BeginSignInRequest.PasskeyJsonRequestOptions(passkeyJsonFlag, passkeyJsonText);
            case 25:
                // Three fields: a boolean at id 1, a byte array at id 2 and a string at id 3.
                int passkeysEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean passkeysFlag = false;
                byte[] passkeysBytes = null;
                String passkeysText = null;
                while (parcel.dataPosition() < passkeysEnd) {
                    int passkeysHeader = parcel.readInt();
                    char passkeysField = (char) passkeysHeader;
                    if (passkeysField == 1) {
                        passkeysFlag = SafeParcelReader.readBoolean(parcel, passkeysHeader);
                    } else if (passkeysField == 2) {
                        passkeysBytes = SafeParcelReader.createByteArray(parcel, passkeysHeader);
                    } else if (passkeysField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, passkeysHeader);
                    } else {
                        passkeysText = SafeParcelReader.createString(parcel, passkeysHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, passkeysEnd);
                // Argument order differs from field ids: bytes from field 2, then the string from
                // field 3, then the flag from field 1; reordering these would silently swap values
                // of different types only at compile time, so match each to its field id.
                return new BeginSignInRequest.PasskeysRequestOptions(passkeysBytes, passkeysText, passkeysFlag);
            case 26:
                // Single boolean field at id 1; the options get false if it is absent.
                int passwordEnd = SafeParcelReader.validateObjectHeader(parcel);
                boolean passwordFlag = false;
                while (parcel.dataPosition() < passwordEnd) {
                    int passwordHeader = parcel.readInt();
                    if ((char) passwordHeader != 1) {
                        SafeParcelReader.skipUnknownField(parcel, passwordHeader);
                    } else {
                        passwordFlag = SafeParcelReader.readBoolean(parcel, passwordHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, passwordEnd);
                return new BeginSignInRequest.PasswordRequestOptions(passwordFlag);
            case 27:
                // Three fields: Scope list at 1, Account at 2, string at 3, passed in that order.
                int revokeEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList revokeScopes = null;
                Account revokeAccount = null;
                String revokeText = null;
                while (parcel.dataPosition() < revokeEnd) {
                    int revokeHeader = parcel.readInt();
                    char revokeField = (char) revokeHeader;
                    if (revokeField == 1) {
                        revokeScopes = SafeParcelReader.createTypedList(parcel, revokeHeader, Scope.CREATOR);
                    } else if (revokeField == 2) {
                        revokeAccount = (Account) SafeParcelReader.createParcelable(parcel, revokeHeader, Account.CREATOR);
                    } else if (revokeField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, revokeHeader);
                    } else {
                        revokeText = SafeParcelReader.createString(parcel, revokeHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, revokeEnd);
                return new RevokeAccessRequest(revokeScopes, revokeAccount, revokeText);
            case 28:
                // Six tagged fields: a PendingIntent at 1, strings at 2, 3 and 5, a string list at
                // 4 and an int at 6.
                int saveEnd = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent saveIntent = null;
                String saveFirstText = null;
                String saveSecondText = null;
                ArrayList saveList = null;
                String saveThirdText = null;
                int saveValue = 0;
                while (parcel.dataPosition() < saveEnd) {
                    int saveHeader = parcel.readInt();
                    switch ((char) saveHeader) {
                        case 1:
                            saveIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, saveHeader, PendingIntent.CREATOR);
                            break;
                        case 2:
                            saveFirstText = SafeParcelReader.createString(parcel, saveHeader);
                            break;
                        case 3:
                            saveSecondText = SafeParcelReader.createString(parcel, saveHeader);
                            break;
                        case 4:
                            saveList = SafeParcelReader.createStringList(parcel, saveHeader);
                            break;
                        case 5:
                            saveThirdText = SafeParcelReader.createString(parcel, saveHeader);
                            break;
                        case 6:
                            saveValue = SafeParcelReader.readInt(parcel, saveHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, saveHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, saveEnd);
                // Arguments follow field ids 1 to 6.
                return new SaveAccountLinkingTokenRequest(saveIntent, saveFirstText, saveSecondText, saveList, saveThirdText, saveValue);
            default:
                // Reached for id 29 and for every id outside 0 to 28, negative ones included;
                // reads a single PendingIntent field at id 1.
                int saveResultEnd = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent saveResultIntent = null;
                while (parcel.dataPosition() < saveResultEnd) {
                    int saveResultHeader = parcel.readInt();
                    if ((char) saveResultHeader != 1) {
                        SafeParcelReader.skipUnknownField(parcel, saveResultHeader);
                    } else {
                        saveResultIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, saveResultHeader, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, saveResultEnd);
                // The result holds null if field 1 never appeared.
                return new SaveAccountLinkingTokenResult(saveResultIntent);
        }
    }

    /**
     * Returns an array of the element type createFromParcel builds for the same id, with every
     * slot null. A negative size throws NegativeArraySizeException, and zero gives an empty array.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.$r8$classId) {
            case 0:
                return new zza[size];
            case 1:
                return new ParcelableUpdateRequest[size];
            case 2:
                return new ParcelableWorkContinuationImpl[size];
            case 3:
                return new ParcelableWorkInfo[size];
            case 4:
                return new ParcelableWorkInfos[size];
            case 5:
                return new ParcelableWorkQuery[size];
            case 6:
                return new ParcelableWorkRequest[size];
            case 7:
                return new ParcelableWorkRequests[size];
            case 8:
                return new ParcelableWorkerParameters[size];
            case 9:
                return new zzc[size];
            case 10:
                return new zzo[size];
            case 11:
                return new zzs[size];
            case 12:
                return new zzu[size];
            case 13:
                return new zzw[size];
            case 14:
                return new DeviceMetaData[size];
            case 15:
                return new AuthorizationRequest[size];
            case 16:
                return new AuthorizationResult[size];
            case 17:
                return new BeginSignInRequest[size];
            case 18:
                return new BeginSignInResult[size];
            case 19:
                return new Claim[size];
            case 20:
                return new ClearTokenRequest[size];
            case 21:
                return new GetPhoneNumberHintIntentRequest[size];
            case 22:
                return new GetSignInIntentRequest[size];
            case 23:
                return new BeginSignInRequest.GoogleIdTokenRequestOptions[size];
            case 24:
                return new BeginSignInRequest.PasskeyJsonRequestOptions[size];
            case 25:
                return new BeginSignInRequest.PasskeysRequestOptions[size];
            case 26:
                return new BeginSignInRequest.PasswordRequestOptions[size];
            case 27:
                return new RevokeAccessRequest[size];
            case 28:
                return new SaveAccountLinkingTokenRequest[size];
            // Matches the default case of createFromParcel, so unlisted ids stay consistent across
            // both methods.
            default:
                return new SaveAccountLinkingTokenResult[size];
        }
    }
}
