/*
 * Stand-in for the old support library's FragmentActivity, which Glide 3.7.0 names but no
 * registry reachable here serves. Glide only tests a context against it; the app's screens are
 * AndroidX activities, so none is ever one of these.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
