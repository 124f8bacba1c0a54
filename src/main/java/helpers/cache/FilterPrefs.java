/*
 * Declares an empty class with no fields or methods.
 */
package helpers.cache;

public class FilterPrefs {
}
