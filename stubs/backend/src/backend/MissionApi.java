/*
 * Part of the backend stand-in (see Backend): the parent-child missions' own paths.
 */
package backend;

final class MissionApi {
    private MissionApi() {
    }

    static void register() {
    }
}
