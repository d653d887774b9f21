/*
 * Part of the backend stand-in (see Backend): login by SMS code, and the school's face-recognition support.
 */
package backend;

final class AccountApi {
    private AccountApi() {
    }

    static void register() {
    }
}
