/*
 * Part of the backend stand-in (see Backend): the observation records' paths.
 */
package backend;

final class ObservationApi {
    private ObservationApi() {
    }

    static void register() {
    }
}
