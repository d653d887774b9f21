/*
 * Part of the backend stand-in (see Backend): the home messages' (sendword) paths.
 */
package backend;

final class SendwordApi {
    private SendwordApi() {
    }

    static void register() {
    }
}
