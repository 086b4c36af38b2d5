/*
 * Wraps the provider list in items, which stays null until something assigns it.
 */
package account;

import java.util.List;

/** The sign-in providers of a looked-up account. */
public class ProviderInfoList {
    public List<ProviderInfo> items;
}
