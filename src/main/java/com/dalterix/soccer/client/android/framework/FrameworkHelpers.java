/*
 * Declares an empty final class with no members.
 */
package com.dalterix.soccer.client.android.framework;

public final class FrameworkHelpers {
}
