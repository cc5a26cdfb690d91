/*
 * Declares one public static final int constant and nothing else.
 */
package playservices.common.base.res.strings;

public final class StringIds {
    public static final int common_google_play_services_unknown_issue = 2131558428;
}
