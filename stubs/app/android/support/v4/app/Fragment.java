/*
 * Stand-in for the old support library's Fragment, which Glide 3.7.0 names but no registry
 * reachable here serves. The app's fragments are AndroidX fragments and never hand one to Glide.
 */
package android.support.v4.app;

public class Fragment {
}
