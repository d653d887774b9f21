/*
 * Part of the backend stand-in (see Backend): class administration — face photos, the invitation
 * poster, removing a child — growth books and the term list.
 */
package backend;

final class ClassApi {
    private ClassApi() {
    }

    static void register() {
    }
}
