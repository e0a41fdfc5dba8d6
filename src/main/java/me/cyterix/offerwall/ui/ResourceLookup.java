/*
 * Finds a resource id by type and name in the app's package; getIdentifier gives 0 when there is
 * none.
 */
package me.cyterix.offerwall.ui;

final class ResourceLookup {
    static int getId(String type, String name) {
        OfferwallApp app = OfferwallApp.instance();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
