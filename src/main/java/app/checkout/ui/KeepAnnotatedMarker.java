/*
 * Empty marker interface whose Keep annotations stop ProGuard removing or renaming it.
 */
package app.checkout.ui;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public interface KeepAnnotatedMarker {

}
