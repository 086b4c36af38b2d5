/* Stand-in for Firebase Auth (not served; the sign-in service is not rebuilt): turns an auth backend
   error code into a Status, an internal error whose message is the code. */
package errors;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusCodes {
    public static Status toStatus(String code) {
        return new Status(CommonStatusCodes.INTERNAL_ERROR, code);
    }
}
