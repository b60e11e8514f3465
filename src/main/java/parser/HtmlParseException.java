/*
 * Checked exception with no message, thrown by UiUtils.getSubString when a marker is missing.
 */
package parser;

public class HtmlParseException extends Exception {
}
