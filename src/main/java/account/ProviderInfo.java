/*
 * Plain holder of one provider's id and phone number; both fields start null.
 */
package account;

/** One sign-in provider of a looked-up Firebase Auth account. */
public class ProviderInfo {
    public String providerId;
    public String phoneNumber;
}
