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

import kotlin.io.ByteStreamsKt;

// One creator shared by many parcelable types; the id picks which type is read.
public final class zzb implements Parcelable.Creator {
    /**
     * Selects which parcelable type this creator builds. The same number must be used by
     * createFromParcel and newArray, or the element type of the array will not match the objects
     * it holds.
     */
    public final int $r8$classId;

    /**
     * The id is fixed at construction. Ids 0 through 28 each map to one type, and any other value
     * falls through to the SaveAccountLinkingTokenResult branch in both methods.
     */
    public zzb(int i) {
        this.$r8$classId = i;
    }

    /**
     * Reads one object at the parcel's current position. Most branches read a length-prefixed
     * object made of tagged fields. Branches 1 and 3 to 8 pass the parcel to a constructor
     * instead, and branch 2 reads a fixed sequence of plain values.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int id = this.$r8$classId;
        // The parent counter is declared here, outside the switch, so branch 2 can use it. Nothing
        // else in the method touches it.
        int parentIndex = 0;
        // Stays null unless branch 2 finds the parent list marked as present. A null list and an
        // empty list are therefore not the same thing.
        ArrayList parents = null;
        switch (id) {
            case 0:
                // Returns the absolute end position of the object. Every field read must stop
                // there, and the loop below runs until the parcel reaches it.
                int pairEnd = ByteStreamsKt.validateObjectHeader(parcel);
                String pairFirst = null;
                String pairSecond = null;
                while (parcel.dataPosition() < pairEnd) {
                    int pairHeader = parcel.readInt();
                    // The low 16 bits of the header are the field number, so casting to char keeps
                    // just that number. The full header still goes to each reader, which takes the
                    // field size from it.
                    char pairField = (char) pairHeader;
                    if (pairField == 1) {
                        pairFirst = ByteStreamsKt.createString(parcel, pairHeader);
                    } else if (pairField != 2) {
                        // Skipping unknown numbers lets a writer add fields without breaking this
                        // reader. The skip uses the size stored in the header, so the position
                        // stays aligned on the next field.
                        ByteStreamsKt.skipUnknownField(parcel, pairHeader);
                    } else {
                        pairSecond = ByteStreamsKt.createString(parcel, pairHeader);
                    }
                }
                // Throws if reading went past the end. A field that runs over the declared size
                // makes the whole object fail rather than returning partial data.
                ByteStreamsKt.ensureAtEnd(parcel, pairEnd);
                // A missing field keeps its default, here null. Field order in the parcel does not
                // matter, and if a number repeats, the last value wins.
                return new zza(pairFirst, pairSecond);
            case 1:
                return new ParcelableUpdateRequest(parcel);
            case 2:
                ParcelableWorkContinuationImpl parcelableWorkContinuationImpl = new ParcelableWorkContinuationImpl();
                // A leading int of 1 marks the string as present. Any other value means null, and
                // no string follows.
                String readString = parcel.readInt() == 1 ? parcel.readString() : null;
                // This is an index into sValues, not the value itself. An index outside the array
                // throws ArrayIndexOutOfBoundsException.
                int valueIndex = parcel.readInt();
                int[] values = ParcelableWorkContinuationImpl.sValues;
                int value = values[valueIndex];
                // The writer must put this count before the requests. A negative count makes the
                // ArrayList constructor throw.
                int requestCount = parcel.readInt();
                ArrayList requests = new ArrayList(requestCount);
                // The class loader of ParcelableWorkContinuationImpl is used for both the requests
                // and the parents, so their classes must be reachable from it.
                ClassLoader classLoader = ParcelableWorkContinuationImpl.class.getClassLoader();
                for (int requestIndex = 0; requestIndex < requestCount; requestIndex++) {
                    // A null entry here would cause a NullPointerException on the next line,
                    // because the request is unwrapped straight away.
                    ParcelableWorkRequest parcelableWorkRequest = (ParcelableWorkRequest) parcel.readParcelable(classLoader);
                    requests.add((WorkRequestHolder) parcelableWorkRequest.mWorkRequest);
                }
                // Parents follow the same pattern: a marker of 1, then a count, then the items.
                // The parents are read only after all requests, so the writer must keep that
                // order.
                if (parcel.readInt() == 1) {
                    int parentCount = parcel.readInt();
                    parents = new ArrayList(parentCount);
                    while (parentIndex < parentCount) {
                        // Each parent is written as a whole continuation, but only its info is
                        // kept. This builds the graph of parents recursively, one level per nested
                        // object.
                        parents.add(((ParcelableWorkContinuationImpl) parcel.readParcelable(classLoader)).mInfo);
                        parentIndex++;
                    }
                }
                // The four values must be passed in the order they were read. A wrong order would
                // swap fields silently, with no error.
                parcelableWorkContinuationImpl.mInfo = new ParcelableWorkContinuationImpl.WorkContinuationImplInfo(readString, value, requests, parents);
                return parcelableWorkContinuationImpl;
            case 3:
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
                int entryEnd = ByteStreamsKt.validateObjectHeader(parcel);
                String entryText = null;
                int entryNumber = 0;
                while (parcel.dataPosition() < entryEnd) {
                    int entryHeader = parcel.readInt();
                    char entryField = (char) entryHeader;
                    if (entryField == 1) {
                        entryText = ByteStreamsKt.createString(parcel, entryHeader);
                    } else if (entryField != 2) {
                        ByteStreamsKt.skipUnknownField(parcel, entryHeader);
                    } else {
                        entryNumber = ByteStreamsKt.readInt(parcel, entryHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, entryEnd);
                return new zzc(entryText, entryNumber);
            case 10:
                int transferEnd = ByteStreamsKt.validateObjectHeader(parcel);
                // Records which field numbers actually appeared, so the object can tell a field
                // that was absent from one that was sent with its default value. A repeated number
                // is stored only once.
                HashSet transferFields = new HashSet();
                int transferFirstValue = 0;
                ArrayList transferItems = null;
                zzs transferLists = null;
                int transferSecondValue = 0;
                while (parcel.dataPosition() < transferEnd) {
                    int transferHeader = parcel.readInt();
                    char transferField = (char) transferHeader;
                    if (transferField == 1) {
                        transferFirstValue = ByteStreamsKt.readInt(parcel, transferHeader);
                        transferFields.add(1);
                    } else if (transferField == 2) {
                        // Field 2 is a list of zzu objects. Each element is read through the same
                        // creator as branch 12.
                        transferItems = ByteStreamsKt.createTypedList(parcel, transferHeader, zzu.CREATOR);
                        transferFields.add(2);
                    } else if (transferField != 3) {
                        if (transferField != 4) {
                            ByteStreamsKt.skipUnknownField(parcel, transferHeader);
                        } else {
                            // Field 4 nests a zzs object, read through the branch 11 layout.
                            transferLists = (zzs) ByteStreamsKt.createParcelable(parcel, transferHeader, zzs.CREATOR);
                            transferFields.add(4);
                        }
                    } else {
                        transferSecondValue = ByteStreamsKt.readInt(parcel, transferHeader);
                        transferFields.add(3);
                    }
                }
                // The same end check as ensureAtEnd, written inline. A parcel still short of the
                // end cannot happen here, because the loop only exits at or past it.
                if (parcel.dataPosition() == transferEnd) {
                    return new zzo(transferFields, transferFirstValue, transferItems, transferSecondValue, transferLists);
                }
                // The message includes the declared end position. This helps tell an overrun apart
                // from a bad header.
                throw new SafeParcelReader.ParseException(CursorUtil$$ExternalSyntheticOutline0.m(transferEnd, "Overread allowed size end="), parcel);
            case 11:
                int listsEnd = ByteStreamsKt.validateObjectHeader(parcel);
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                int listsValue = 0;
                while (parcel.dataPosition() < listsEnd) {
                    int listsHeader = parcel.readInt();
                    // This branch uses a switch instead of an if-chain because it has six known
                    // fields. The behavior for unknown numbers is the same.
                    switch ((char) listsHeader) {
                        case 1:
                            listsValue = ByteStreamsKt.readInt(parcel, listsHeader);
                            break;
                        case 2:
                            firstList = ByteStreamsKt.createStringList(parcel, listsHeader);
                            break;
                        case 3:
                            secondList = ByteStreamsKt.createStringList(parcel, listsHeader);
                            break;
                        case 4:
                            thirdList = ByteStreamsKt.createStringList(parcel, listsHeader);
                            break;
                        case 5:
                            fourthList = ByteStreamsKt.createStringList(parcel, listsHeader);
                            break;
                        case 6:
                            fifthList = ByteStreamsKt.createStringList(parcel, listsHeader);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, listsHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, listsEnd);
                return new zzs(listsValue, firstList, secondList, thirdList, fourthList, fifthList);
            case 12:
                int infoEnd = ByteStreamsKt.validateObjectHeader(parcel);
                // As in branch 10, this set records which fields were present and is passed to the
                // object.
                HashSet infoFields = new HashSet();
                int infoValue = 0;
                zzw infoDetails = null;
                String infoFirstText = null;
                String infoSecondText = null;
                String infoThirdText = null;
                while (parcel.dataPosition() < infoEnd) {
                    int infoHeader = parcel.readInt();
                    char infoField = (char) infoHeader;
                    if (infoField == 1) {
                        infoValue = ByteStreamsKt.readInt(parcel, infoHeader);
                        infoFields.add(1);
                    } else if (infoField == 2) {
                        // Field 2 nests a zzw object, which is decoded by branch 13.
                        infoDetails = (zzw) ByteStreamsKt.createParcelable(parcel, infoHeader, zzw.CREATOR);
                        infoFields.add(2);
                    } else if (infoField == 3) {
                        infoFirstText = ByteStreamsKt.createString(parcel, infoHeader);
                        infoFields.add(3);
                    } else if (infoField != 4) {
                        if (infoField != 5) {
                            ByteStreamsKt.skipUnknownField(parcel, infoHeader);
                        } else {
                            infoThirdText = ByteStreamsKt.createString(parcel, infoHeader);
                            infoFields.add(5);
                        }
                    } else {
                        infoSecondText = ByteStreamsKt.createString(parcel, infoHeader);
                        infoFields.add(4);
                    }
                }
                if (parcel.dataPosition() == infoEnd) {
                    return new zzu(infoFields, infoValue, infoDetails, infoFirstText, infoSecondText, infoThirdText);
                }
                throw new SafeParcelReader.ParseException(CursorUtil$$ExternalSyntheticOutline0.m(infoEnd, "Overread allowed size end="), parcel);
            case 13:
                int detailsEnd = ByteStreamsKt.validateObjectHeader(parcel);
                // Presence is tracked for all six fields, including the byte array and the nested
                // objects. A null value alone cannot show whether a field was sent.
                HashSet detailsFields = new HashSet();
                String detailsText = null;
                byte[] detailsBytes = null;
                PendingIntent detailsIntent = null;
                DeviceMetaData detailsMetaData = null;
                int detailsSecondValue = 0;
                int detailsFirstValue = 0;
                while (parcel.dataPosition() < detailsEnd) {
                    int detailsHeader = parcel.readInt();
                    switch ((char) detailsHeader) {
                        case 1:
                            detailsFirstValue = ByteStreamsKt.readInt(parcel, detailsHeader);
                            detailsFields.add(1);
                            break;
                        case 2:
                            detailsText = ByteStreamsKt.createString(parcel, detailsHeader);
                            detailsFields.add(2);
                            break;
                        case 3:
                            detailsSecondValue = ByteStreamsKt.readInt(parcel, detailsHeader);
                            detailsFields.add(3);
                            break;
                        case 4:
                            detailsBytes = ByteStreamsKt.createByteArray(parcel, detailsHeader);
                            detailsFields.add(4);
                            break;
                        case 5:
                            // PendingIntent is read with its own platform creator, so its layout
                            // is not checked here.
                            detailsIntent = (PendingIntent) ByteStreamsKt.createParcelable(parcel, detailsHeader, PendingIntent.CREATOR);
                            detailsFields.add(5);
                            break;
                        case 6:
                            // The metadata nests a DeviceMetaData object, which is decoded by
                            // branch 14.
                            detailsMetaData = (DeviceMetaData) ByteStreamsKt.createParcelable(parcel, detailsHeader, DeviceMetaData.CREATOR);
                            detailsFields.add(6);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, detailsHeader);
                            break;
                    }
                }
                if (parcel.dataPosition() == detailsEnd) {
                    return new zzw(detailsFields, detailsFirstValue, detailsText, detailsSecondValue, detailsBytes, detailsIntent, detailsMetaData);
                }
                throw new SafeParcelReader.ParseException(CursorUtil$$ExternalSyntheticOutline0.m(detailsEnd, "Overread allowed size end="), parcel);
            case 14:
                int metaEnd = ByteStreamsKt.validateObjectHeader(parcel);
                boolean metaFirstFlag = false;
                boolean metaSecondFlag = false;
                // Stays 0 when field 3 is absent. Callers cannot tell an absent field from an
                // explicit zero, because this type keeps no presence set.
                long metaLong = 0;
                int metaValue = 0;
                while (parcel.dataPosition() < metaEnd) {
                    int metaHeader = parcel.readInt();
                    char metaField = (char) metaHeader;
                    if (metaField == 1) {
                        metaValue = ByteStreamsKt.readInt(parcel, metaHeader);
                    } else if (metaField == 2) {
                        metaFirstFlag = ByteStreamsKt.readBoolean(parcel, metaHeader);
                    } else if (metaField == 3) {
                        metaLong = ByteStreamsKt.readLong(parcel, metaHeader);
                    } else if (metaField != 4) {
                        ByteStreamsKt.skipUnknownField(parcel, metaHeader);
                    } else {
                        metaSecondFlag = ByteStreamsKt.readBoolean(parcel, metaHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, metaEnd);
                return new DeviceMetaData(metaValue, metaFirstFlag, metaLong, metaSecondFlag);
            case 15:
                int authEnd = ByteStreamsKt.validateObjectHeader(parcel);
                ArrayList requestedScopes = null;
                String authFirstText = null;
                Account account = null;
                String authSecondText = null;
                String authThirdText = null;
                Bundle bundle = null;
                boolean authLastFlag = false;
                boolean authFirstFlag = false;
                boolean authSecondFlag = false;
                boolean authThirdFlag = false;
                while (parcel.dataPosition() < authEnd) {
                    int authHeader = parcel.readInt();
                    // Ten field numbers, 1 to 10, are handled. Each flag defaults to false when
                    // its field is absent.
                    switch ((char) authHeader) {
                        case 1:
                            requestedScopes = ByteStreamsKt.createTypedList(parcel, authHeader, Scope.CREATOR);
                            break;
                        case 2:
                            authFirstText = ByteStreamsKt.createString(parcel, authHeader);
                            break;
                        case 3:
                            authFirstFlag = ByteStreamsKt.readBoolean(parcel, authHeader);
                            break;
                        case 4:
                            authSecondFlag = ByteStreamsKt.readBoolean(parcel, authHeader);
                            break;
                        case 5:
                            account = (Account) ByteStreamsKt.createParcelable(parcel, authHeader, Account.CREATOR);
                            break;
                        case 6:
                            authSecondText = ByteStreamsKt.createString(parcel, authHeader);
                            break;
                        case 7:
                            authThirdText = ByteStreamsKt.createString(parcel, authHeader);
                            break;
                        case 8:
                            authThirdFlag = ByteStreamsKt.readBoolean(parcel, authHeader);
                            break;
                        case 9:
                            // The bundle is read with the parcel's default class loading. Custom
                            // parcelable values inside it may need a class loader set later by the
                            // caller.
                            bundle = ByteStreamsKt.createBundle(parcel, authHeader);
                            break;
                        case 10:
                            authLastFlag = ByteStreamsKt.readBoolean(parcel, authHeader);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, authHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, authEnd);
                // The constructor takes the flags in a different order from their declaration
                // above, so match each argument by name.
                return new AuthorizationRequest(requestedScopes, authFirstText, authFirstFlag, authSecondFlag, account, authSecondText, authThirdText, authThirdFlag, bundle, authLastFlag);
            case 16:
                int resultEnd = ByteStreamsKt.validateObjectHeader(parcel);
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
                            resultFirstText = ByteStreamsKt.createString(parcel, resultHeader);
                            break;
                        case 2:
                            resultSecondText = ByteStreamsKt.createString(parcel, resultHeader);
                            break;
                        case 3:
                            resultThirdText = ByteStreamsKt.createString(parcel, resultHeader);
                            break;
                        case 4:
                            resultList = ByteStreamsKt.createStringList(parcel, resultHeader);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) ByteStreamsKt.createParcelable(parcel, resultHeader, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            resultIntent = (PendingIntent) ByteStreamsKt.createParcelable(parcel, resultHeader, PendingIntent.CREATOR);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, resultHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, resultEnd);
                return new AuthorizationResult(resultFirstText, resultSecondText, resultThirdText, resultList, googleSignInAccount, resultIntent);
            case 17:
                int signInEnd = ByteStreamsKt.validateObjectHeader(parcel);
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
                    // The nested options in fields 1, 2, 6 and 7 are each read by their own
                    // CREATOR, which may be one of branches 23 to 26 of this class.
                    switch ((char) signInHeader) {
                        case 1:
                            passwordRequestOptions = (BeginSignInRequest.PasswordRequestOptions) ByteStreamsKt.createParcelable(parcel, signInHeader, BeginSignInRequest.PasswordRequestOptions.CREATOR);
                            break;
                        case 2:
                            googleIdTokenRequestOptions = (BeginSignInRequest.GoogleIdTokenRequestOptions) ByteStreamsKt.createParcelable(parcel, signInHeader, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            signInText = ByteStreamsKt.createString(parcel, signInHeader);
                            break;
                        case 4:
                            signInFirstFlag = ByteStreamsKt.readBoolean(parcel, signInHeader);
                            break;
                        case 5:
                            signInValue = ByteStreamsKt.readInt(parcel, signInHeader);
                            break;
                        case 6:
                            passkeysRequestOptions = (BeginSignInRequest.PasskeysRequestOptions) ByteStreamsKt.createParcelable(parcel, signInHeader, BeginSignInRequest.PasskeysRequestOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonRequestOptions = (BeginSignInRequest.PasskeyJsonRequestOptions) ByteStreamsKt.createParcelable(parcel, signInHeader, BeginSignInRequest.PasskeyJsonRequestOptions.CREATOR);
                            break;
                        case 8:
                            signInSecondFlag = ByteStreamsKt.readBoolean(parcel, signInHeader);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, signInHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, signInEnd);
                // Any options field that is absent is passed as null. Any defaulting is left to
                // the constructor.
                return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, signInText, signInFirstFlag, signInValue, passkeysRequestOptions, passkeyJsonRequestOptions, signInSecondFlag);
            case 18:
                int beginResultEnd = ByteStreamsKt.validateObjectHeader(parcel);
                PendingIntent beginResultIntent = null;
                while (parcel.dataPosition() < beginResultEnd) {
                    int beginResultHeader = parcel.readInt();
                    // Only field 1 is known. All other fields are skipped, so the result may be
                    // built with a null intent.
                    if ((char) beginResultHeader != 1) {
                        ByteStreamsKt.skipUnknownField(parcel, beginResultHeader);
                    } else {
                        beginResultIntent = (PendingIntent) ByteStreamsKt.createParcelable(parcel, beginResultHeader, PendingIntent.CREATOR);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, beginResultEnd);
                return new BeginSignInResult(beginResultIntent);
            case 19:
                int claimEnd = ByteStreamsKt.validateObjectHeader(parcel);
                String claimText = null;
                boolean claimFlag = false;
                while (parcel.dataPosition() < claimEnd) {
                    int claimHeader = parcel.readInt();
                    char claimField = (char) claimHeader;
                    if (claimField == 1) {
                        claimText = ByteStreamsKt.createString(parcel, claimHeader);
                    } else if (claimField != 2) {
                        ByteStreamsKt.skipUnknownField(parcel, claimHeader);
                    } else {
                        claimFlag = ByteStreamsKt.readBoolean(parcel, claimHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, claimEnd);
                return new Claim(claimText, claimFlag);
            case 20:
                int clearEnd = ByteStreamsKt.validateObjectHeader(parcel);
                String clearFirstText = null;
                String clearSecondText = null;
                while (parcel.dataPosition() < clearEnd) {
                    int clearHeader = parcel.readInt();
                    char clearField = (char) clearHeader;
                    if (clearField == 1) {
                        clearFirstText = ByteStreamsKt.createString(parcel, clearHeader);
                    } else if (clearField != 2) {
                        ByteStreamsKt.skipUnknownField(parcel, clearHeader);
                    } else {
                        clearSecondText = ByteStreamsKt.createString(parcel, clearHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, clearEnd);
                return new ClearTokenRequest(clearFirstText, clearSecondText);
            case 21:
                int hintEnd = ByteStreamsKt.validateObjectHeader(parcel);
                int hintValue = 0;
                while (parcel.dataPosition() < hintEnd) {
                    int hintHeader = parcel.readInt();
                    if ((char) hintHeader != 1) {
                        ByteStreamsKt.skipUnknownField(parcel, hintHeader);
                    } else {
                        hintValue = ByteStreamsKt.readInt(parcel, hintHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, hintEnd);
                return new GetPhoneNumberHintIntentRequest(hintValue);
            case 22:
                int intentRequestEnd = ByteStreamsKt.validateObjectHeader(parcel);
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
                            intentRequestFirstText = ByteStreamsKt.createString(parcel, intentRequestHeader);
                            break;
                        case 2:
                            intentRequestSecondText = ByteStreamsKt.createString(parcel, intentRequestHeader);
                            break;
                        case 3:
                            intentRequestThirdText = ByteStreamsKt.createString(parcel, intentRequestHeader);
                            break;
                        case 4:
                            intentRequestFourthText = ByteStreamsKt.createString(parcel, intentRequestHeader);
                            break;
                        case 5:
                            intentRequestFlag = ByteStreamsKt.readBoolean(parcel, intentRequestHeader);
                            break;
                        case 6:
                            intentRequestValue = ByteStreamsKt.readInt(parcel, intentRequestHeader);
                            break;
                        case 7:
                            // Claims are read with Claim.CREATOR, which may be branch 19.
                            intentRequestClaims = ByteStreamsKt.createTypedList(parcel, intentRequestHeader, Claim.CREATOR);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, intentRequestHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, intentRequestEnd);
                return new GetSignInIntentRequest(intentRequestFirstText, intentRequestSecondText, intentRequestThirdText, intentRequestFourthText, intentRequestFlag, intentRequestValue, intentRequestClaims);
            case 23:
                int idTokenEnd = ByteStreamsKt.validateObjectHeader(parcel);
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
                    // Field 1 is a flag here, not a string. Keep the numbers matched to the
                    // writer's numbering rather than to the order of the variable declarations.
                    switch ((char) idTokenHeader) {
                        case 1:
                            idTokenFirstFlag = ByteStreamsKt.readBoolean(parcel, idTokenHeader);
                            break;
                        case 2:
                            idTokenFirstText = ByteStreamsKt.createString(parcel, idTokenHeader);
                            break;
                        case 3:
                            idTokenSecondText = ByteStreamsKt.createString(parcel, idTokenHeader);
                            break;
                        case 4:
                            idTokenSecondFlag = ByteStreamsKt.readBoolean(parcel, idTokenHeader);
                            break;
                        case 5:
                            idTokenThirdText = ByteStreamsKt.createString(parcel, idTokenHeader);
                            break;
                        case 6:
                            idTokenStrings = ByteStreamsKt.createStringList(parcel, idTokenHeader);
                            break;
                        case 7:
                            idTokenThirdFlag = ByteStreamsKt.readBoolean(parcel, idTokenHeader);
                            break;
                        case 8:
                            idTokenClaims = ByteStreamsKt.createTypedList(parcel, idTokenHeader, Claim.CREATOR);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, idTokenHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, idTokenEnd);
                // The arguments follow the field numbers 1 to 8 in order.
                return new BeginSignInRequest.GoogleIdTokenRequestOptions(idTokenFirstFlag, idTokenFirstText, idTokenSecondText, idTokenSecondFlag, idTokenThirdText, idTokenStrings, idTokenThirdFlag, idTokenClaims);
            case 24:
                int passkeyJsonEnd = ByteStreamsKt.validateObjectHeader(parcel);
                String passkeyJsonText = null;
                boolean passkeyJsonFlag = false;
                while (parcel.dataPosition() < passkeyJsonEnd) {
                    int passkeyJsonHeader = parcel.readInt();
                    char passkeyJsonField = (char) passkeyJsonHeader;
                    if (passkeyJsonField == 1) {
                        passkeyJsonFlag = ByteStreamsKt.readBoolean(parcel, passkeyJsonHeader);
                    } else if (passkeyJsonField != 2) {
                        ByteStreamsKt.skipUnknownField(parcel, passkeyJsonHeader);
                    } else {
                        passkeyJsonText = ByteStreamsKt.createString(parcel, passkeyJsonHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, passkeyJsonEnd);
                // Field 1 is the flag and field 2 is the string, and the constructor takes them in
                // that same order.
                return new BeginSignInRequest.PasskeyJsonRequestOptions(passkeyJsonFlag, passkeyJsonText);
            case 25:
                int passkeysEnd = ByteStreamsKt.validateObjectHeader(parcel);
                boolean passkeysFlag = false;
                byte[] passkeysBytes = null;
                String passkeysText = null;
                while (parcel.dataPosition() < passkeysEnd) {
                    int passkeysHeader = parcel.readInt();
                    char passkeysField = (char) passkeysHeader;
                    if (passkeysField == 1) {
                        passkeysFlag = ByteStreamsKt.readBoolean(parcel, passkeysHeader);
                    } else if (passkeysField == 2) {
                        passkeysBytes = ByteStreamsKt.createByteArray(parcel, passkeysHeader);
                    } else if (passkeysField != 3) {
                        ByteStreamsKt.skipUnknownField(parcel, passkeysHeader);
                    } else {
                        passkeysText = ByteStreamsKt.createString(parcel, passkeysHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, passkeysEnd);
                // The constructor order, bytes then text then flag, differs from the field numbers
                // 2, 3 and 1.
                return new BeginSignInRequest.PasskeysRequestOptions(passkeysBytes, passkeysText, passkeysFlag);
            case 26:
                int passwordEnd = ByteStreamsKt.validateObjectHeader(parcel);
                boolean passwordFlag = false;
                while (parcel.dataPosition() < passwordEnd) {
                    int passwordHeader = parcel.readInt();
                    if ((char) passwordHeader != 1) {
                        ByteStreamsKt.skipUnknownField(parcel, passwordHeader);
                    } else {
                        passwordFlag = ByteStreamsKt.readBoolean(parcel, passwordHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, passwordEnd);
                return new BeginSignInRequest.PasswordRequestOptions(passwordFlag);
            case 27:
                int revokeEnd = ByteStreamsKt.validateObjectHeader(parcel);
                ArrayList revokeScopes = null;
                Account revokeAccount = null;
                String revokeText = null;
                while (parcel.dataPosition() < revokeEnd) {
                    int revokeHeader = parcel.readInt();
                    char revokeField = (char) revokeHeader;
                    if (revokeField == 1) {
                        revokeScopes = ByteStreamsKt.createTypedList(parcel, revokeHeader, Scope.CREATOR);
                    } else if (revokeField == 2) {
                        revokeAccount = (Account) ByteStreamsKt.createParcelable(parcel, revokeHeader, Account.CREATOR);
                    } else if (revokeField != 3) {
                        ByteStreamsKt.skipUnknownField(parcel, revokeHeader);
                    } else {
                        revokeText = ByteStreamsKt.createString(parcel, revokeHeader);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, revokeEnd);
                // Any of the three may be null if its field was not written.
                return new RevokeAccessRequest(revokeScopes, revokeAccount, revokeText);
            case 28:
                int saveEnd = ByteStreamsKt.validateObjectHeader(parcel);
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
                            saveIntent = (PendingIntent) ByteStreamsKt.createParcelable(parcel, saveHeader, PendingIntent.CREATOR);
                            break;
                        case 2:
                            saveFirstText = ByteStreamsKt.createString(parcel, saveHeader);
                            break;
                        case 3:
                            saveSecondText = ByteStreamsKt.createString(parcel, saveHeader);
                            break;
                        case 4:
                            saveList = ByteStreamsKt.createStringList(parcel, saveHeader);
                            break;
                        case 5:
                            saveThirdText = ByteStreamsKt.createString(parcel, saveHeader);
                            break;
                        case 6:
                            saveValue = ByteStreamsKt.readInt(parcel, saveHeader);
                            break;
                        default:
                            ByteStreamsKt.skipUnknownField(parcel, saveHeader);
                            break;
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, saveEnd);
                return new SaveAccountLinkingTokenRequest(saveIntent, saveFirstText, saveSecondText, saveList, saveThirdText, saveValue);
            // Id 29 lands here, and so does any id outside 0 to 28. An unexpected id therefore
            // decodes as SaveAccountLinkingTokenResult instead of failing.
            default:
                int saveResultEnd = ByteStreamsKt.validateObjectHeader(parcel);
                PendingIntent saveResultIntent = null;
                while (parcel.dataPosition() < saveResultEnd) {
                    int saveResultHeader = parcel.readInt();
                    if ((char) saveResultHeader != 1) {
                        ByteStreamsKt.skipUnknownField(parcel, saveResultHeader);
                    } else {
                        saveResultIntent = (PendingIntent) ByteStreamsKt.createParcelable(parcel, saveResultHeader, PendingIntent.CREATOR);
                    }
                }
                ByteStreamsKt.ensureAtEnd(parcel, saveResultEnd);
                return new SaveAccountLinkingTokenResult(saveResultIntent);
        }
    }

    /**
     * Must cover exactly the same ids as createFromParcel, so that an array built here can hold
     * the objects decoded there.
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
            // Matches the fallback in createFromParcel for any id outside 0 to 28.
            default:
                return new SaveAccountLinkingTokenResult[size];
        }
    }
}
