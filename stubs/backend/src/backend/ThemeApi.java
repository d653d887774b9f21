/*
 * Part of the backend stand-in (see Backend): themes (add, modify, delete, their posts) and creating examples.
 */
package backend;

final class ThemeApi {
    private ThemeApi() {
    }

    static void register() {
    }
}
