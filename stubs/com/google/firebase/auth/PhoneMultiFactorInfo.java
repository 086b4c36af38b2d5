/* Stand-in for Firebase Auth (firebase-auth is not served): an enrolled phone second factor. */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import authapi.SafeParcels;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Carries no display name or enrollment timestamp, which Firebase's PhoneMultiFactorInfo also has.
 */
public class PhoneMultiFactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = SafeParcels.creator(
            f -> new PhoneMultiFactorInfo((String) f[0], (String) f[1]), PhoneMultiFactorInfo[]::new, String.class, String.class);

    private final String uid;
    private final String phoneNumber;

    public PhoneMultiFactorInfo(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcels.write(out, uid, phoneNumber);
    }
}
