/*
 * App update helper. HomeActivity only declares a field of this type and never creates or calls
 * it, so the class has no members.
 */
package com.lanvatec.ui.update;

public class UpdateManager {
}
