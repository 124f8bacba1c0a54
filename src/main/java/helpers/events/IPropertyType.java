/*
 * Single-method callback that receives a clicked item as a plain Object.
 */
package helpers.events;

public interface IPropertyType {

    void OnClick(Object item);
}
