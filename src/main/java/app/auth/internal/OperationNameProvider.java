/*
 * Lets an auth operation report a non-null name, possibly throwing AuthFailureException.
 */
package app.auth.internal;

import androidx.annotation.NonNull;

import exceptions.AuthFailureException;

public interface OperationNameProvider {
    @NonNull
    String getOperationName() throws AuthFailureException;
}
