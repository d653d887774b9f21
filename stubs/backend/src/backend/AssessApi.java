/*
 * Part of the backend stand-in (see Backend): the star-development assessments' paths.
 */
package backend;

final class AssessApi {
    private AssessApi() {
    }

    static void register() {
    }
}
