/*
 * Part of the backend stand-in (see Backend): the class posts (replays): list, detail, publish, edit, comments, likes, files and tags.
 */
package backend;

final class ReplayApi {
    private ReplayApi() {
    }

    static void register() {
    }
}
