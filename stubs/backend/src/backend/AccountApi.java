/*
 * Part of the backend stand-in (see Backend): login by SMS code, face photos, the invitation poster, growth books and terms.
 */
package backend;

final class AccountApi {
    private AccountApi() {
    }

    static void register() {
    }
}
