/*
 * Part of the backend stand-in (see Backend): a child's profile and parents, growth-book page counts, feedback and complaints.
 */
package backend;

final class ChildApi {
    private ChildApi() {
    }

    static void register() {
    }
}
