/*
 * Holds the values of a phone sign-in credential, checks at construction that they form one of
 * four accepted combinations, and writes all seven to a parcel under ids 1 to 7. clone and copy
 * both go back through the constructor, so every copy passes the same check.
 */
package auth.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PhoneAuthCredential extends AuthCredential implements Cloneable{

    public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();
    public String verificationProof;
    public String phoneNumber;
    public boolean isTemporary;
    public String sessionInfo;
    public boolean isEnrollment;
    public String temporaryProof;
    public String enrollmentId;

    /**
     * Passes verificationId as verificationProof and verificationCode as phoneNumber, with
     * isTemporary false and isEnrollment true; since sessionInfo is null, the check passes only
     * when both arguments are non-empty.
     */
    public static PhoneAuthCredential createCredential(String verificationId, String verificationCode) {
        return new PhoneAuthCredential(verificationId, verificationCode, false, null, true, null, null);
    }

    public PhoneAuthCredential(String verificationProof, String phoneNumber, boolean isTemporary, String sessionInfo, boolean isEnrollment, String temporaryProof, String enrollmentId) {
        // && binds tighter than ||, giving four accepted cases: temporary with sessionInfo and no
        // enrollmentId, temporary with enrollmentId and no sessionInfo, verificationProof with
        // phoneNumber, or sessionInfo with temporaryProof; isEnrollment takes no part.
        com.google.android.gms.common.internal.Preconditions.checkArgument(isTemporary && !TextUtils.isEmpty(sessionInfo) && TextUtils.isEmpty(enrollmentId) || isTemporary && TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(enrollmentId) || !TextUtils.isEmpty(verificationProof) && !TextUtils.isEmpty(phoneNumber) || !TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(temporaryProof), "Cannot create PhoneAuthCredential without either verificationProof, " + "sessionInfo, temporary proof, or enrollment ID.");
        this.verificationProof = verificationProof;
        this.phoneNumber = phoneNumber;
        this.isTemporary = isTemporary;
        this.sessionInfo = sessionInfo;
        this.isEnrollment = isEnrollment;
        this.temporaryProof = temporaryProof;
        this.enrollmentId = enrollmentId;
    }

    @Override
    public Object clone() {
        return new PhoneAuthCredential(this.verificationProof, this.phoneNumber, this.isTemporary, this.sessionInfo, this.isEnrollment, this.temporaryProof, this.enrollmentId);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerSize = SafeParcelWriter.beginObjectHeader(out);
        // Strings use writeNull false, so a null value is left out of the parcel.
        SafeParcelWriter.writeString(out, 1, this.verificationProof, false);
        SafeParcelWriter.writeString(out, 2, this.phoneNumber, false);
        SafeParcelWriter.writeBoolean(out, 3, this.isTemporary);
        SafeParcelWriter.writeString(out, 4, this.sessionInfo, false);
        SafeParcelWriter.writeBoolean(out, 5, this.isEnrollment);
        SafeParcelWriter.writeString(out, 6, this.temporaryProof, false);
        SafeParcelWriter.writeString(out, 7, this.enrollmentId, false);
        SafeParcelWriter.finishObjectHeader(out, headerSize);
    }

    @Override
    public final AuthCredential copy() {
        return (PhoneAuthCredential) clone();
    }
}
