// Stand-in for the Firebase SDK, which is not served here; own code, public name only.
package com.google.firebase.remoteconfig;

/**
 * The remote config component handed to the performance module through a DeferredProvider.
 */
public class RemoteConfigComponent {
}
