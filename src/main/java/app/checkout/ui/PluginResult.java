/*
 * Empty result type returned by PluginHandler.createPlugin, kept intact by the ProGuard
 * annotations.
 */
package app.checkout.ui;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
public class PluginResult {

}
