/*
 * Single-method check whose Invoke reports its outcome as a boxed Boolean.
 */
package helpers.events;

public interface IValidation {
    Boolean Invoke();
}
